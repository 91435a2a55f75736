package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonNode post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readTree(c.getInputStream());
    }

    @Test
    public void signUpThenLoginAndRefuseWrongPassword() throws Exception {
        JsonNode join = post("v1/member/join", "id=newuser&pw=secret1&pwRe=secret1&nick=Newbie&agreeSmsYN=N&partner=&adid=&recaptcha=t");
        assertTrue(join.get("result").asBoolean());

        JsonNode login = post("v1/member/login", "id=newuser&pw=secret1&recaptcha=");
        assertTrue(login.get("result").asBoolean());
        assertEquals("Newbie", login.get("userInfo").get("nick").asText());

        JsonNode wrong = post("v1/member/login", "id=newuser&pw=nope&recaptcha=");
        assertFalse(wrong.get("result").asBoolean());
        assertEquals("wrongPw", wrong.get("errorData").get("code").asText());
    }
}
