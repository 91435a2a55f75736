/*
 * Stand-in for the app's REST server (the `v1/...` endpoints of IAPIClient) and, through ChatNode,
 * its realtime chat node. The real servers cannot be had; this one keeps members, sessions, lives,
 * bookmarks, blocks, messages, hearts, items, missions, votes, enquiries and push settings in
 * memory, starting from stubs/server/data.json, and answers form-encoded requests with JSON in the
 * BaseResponse envelope (result, message, errorData). Start alone: main(port), default 8080, on
 * 127.0.0.1 only; tests use ApiServer.start(0).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Answers the app's requests from memory alone, seeded from the data file at start. Every member,
 * session, message, balance and upload made while it runs is lost when it stops, unlike a server
 * that keeps its data. Each routed handler runs while holding the lock on this object, so at most
 * one routed request changes that state at a time. Google Play purchases are never confirmed, so
 * hearts can't be bought here: members get them only from what the data file seeds, the 100 given
 * on joining, heart gifts and heart items.
 */
public final class ApiServer {
    static final String COOKIE = "SID";
    static final String[] PUSH_FLAGS = {"bjLivePushYN", "bjLiveAlarmYN", "bjNoticePushYN", "bjNoticeAlarmYN", "postPushYN",
            "postAlarmYN", "giftPushYN", "giftAlarmYN", "eventPushYN", "eventAlarmYN", "eventNightlyYN"};
    static final String[] LINKS = {"adultAuth", "chargeHeart", "coupon", "event", "faq", "gift", "heartLog", "itemLog", "notice",
            "payment", "reportCenter", "policyService", "policyPrivacy", "policyYouth", "policyCollectPreview", "policyConsignPreview"};

    static final class Member {
        long idx, coin, coinUse;
        String id, pw, nick, gender = "U", social, img = "", appToken = "", bjInfo;
        boolean bj, adult;
        String sms = "N", marketing = "N", genderHide = "N", overseaBlock = "N", postLimitYN = "N";
        int postLimitLevel;
        final Map<String, String> push = new LinkedHashMap<>();
        final Map<String, Integer> items = new LinkedHashMap<>();
        final Set<Long> bookmarks = new LinkedHashSet<>(), hiddenFans = new HashSet<>(), hiddenGifts = new HashSet<>();
        final Map<Long, Long> watched = new LinkedHashMap<>(), gifted = new HashMap<>();
    }

    static final class Live {
        String code, title, password, channel;
        long bj, start;
        boolean adult, newBj;
        int userLimit, user, playCnt, likeCnt;
        boolean freeze, blind;
        final Set<Long> liked = new HashSet<>(), managers = new HashSet<>();
        final Map<Long, Long> roomHearts = new HashMap<>(), muted = new HashMap<>();
    }

    static final class Row extends LinkedHashMap<String, Object> {
        Row put2(String k, Object v) { put(k, v); return this; }
        long l(String k) { return ((Number) get(k)).longValue(); }
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
    }

    final ObjectMapper json = new ObjectMapper();
    final AtomicLong seq = new AtomicLong(5000);
    final Map<Long, Member> members = new ConcurrentHashMap<>();
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** reCAPTCHA tokens already spent, and the ids whose last login had a wrong password (they need the check). */
    final Set<String> spentCaptchas = ConcurrentHashMap.newKeySet(), captchaIds = ConcurrentHashMap.newKeySet();
    /** The identity page's sessions not yet used, each with the member it was issued to (0 for a guest). */
    final Map<String, Long> identities = new ConcurrentHashMap<>();
    final Map<String, Live> lives = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();   // web path -> the bytes of a file uploaded there
    final Map<String, Object[]> grants = new ConcurrentHashMap<>();   // chat token -> {member idx (0 guest), channel, session}
    final List<Row> notices = new ArrayList<>(), blocks = new ArrayList<>(), posts = new ArrayList<>(), missions = new ArrayList<>(),
            votes = new ArrayList<>(), qnas = new ArrayList<>(), signatures = new ArrayList<>(), reports = new ArrayList<>();
    final JsonNode data;
    /** The player version below which v1/config/app makes the app update first (a test sets it). */
    public volatile String forceVersion = "0.0.0";
    /** Whether v1/config/app says the cast app is out (a test sets it); it is not installed here. */
    public volatile boolean castReleased;
    /** Whether the lives' streams are down: their playlists answer an error, 404 (a test sets it). */
    public volatile boolean streamDown;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    HttpServer http;
    ChatNode chat;
    String base;

    ApiServer(JsonNode data) {
        this.data = data;
        for (JsonNode b : data.get("bjs")) {
            Member m = new Member();
            m.idx = b.get("idx").asLong(); m.id = b.get("id").asText(); m.pw = b.get("pw").asText(); m.nick = b.get("nick").asText();
            m.gender = b.get("gender").asText(); m.coin = b.get("coin").asLong(); m.coinUse = b.path("coinUse").asLong(); m.bj = true; m.adult = true;
            initMember(m);
        }
        long now = System.currentTimeMillis();
        for (JsonNode l : data.get("lives")) {
            Live v = new Live();
            v.code = l.get("code").asText(); v.bj = l.get("bj").asLong(); v.title = l.get("title").asText();
            v.adult = l.get("isAdult").asBoolean(); v.password = l.get("password").asText(); v.userLimit = l.get("userLimit").asInt();
            v.user = l.get("user").asInt(); v.playCnt = l.get("playCnt").asInt(); v.likeCnt = l.get("likeCnt").asInt();
            v.start = now - l.get("minutesAgo").asLong() * 60000; v.newBj = l.get("newBj").asBoolean(); v.channel = "room:" + v.code;
            lives.put(v.code, v);
        }
        for (JsonNode n : data.get("notices"))
            notices.add(new Row().put2("idx", seq.incrementAndGet()).put2("userIdx", n.get("bj").asLong()).put2("subject", n.get("subject").asText())
                    .put2("contents", n.get("contents").asText()).put2("insertDateTime", now).put2("likeCnt", 0).put2("isNotice", "Y"));
        Live first = lives.get("M1001");
        if (first != null)
            votes.add(new Row().put2("idx", seq.incrementAndGet()).put2("userIdx", first.bj).put2("mediaCode", first.code)
                    .put2("title", "Next song?").put2("multipleYN", "N").put2("withdrawYN", "N").put2("previewYN", "Y")
                    .put2("insertDateTime", now).put2("endDateTime", now + 3 * 86_400_000L + 1_800_000L).put2("items", new ArrayList<>(Arrays.asList("Ballad", "Rock", "Jazz")))
                    .put2("attend", new HashMap<Long, List<Long>>()));
        routes();
    }

    void initMember(Member m) {
        for (String f : PUSH_FLAGS) m.push.put(f, "Y");
        m.items.put("ticket1", 2);
        m.items.put("pass30", 1);
        members.put(m.idx, m);
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port), with its chat node on a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(new ObjectMapper().readTree(dataFile()));
        s.chat = new ChatNode(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; }));
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    static byte[] dataFile() throws IOException {
        String given = System.getProperty("server.data");
        for (String p : new String[]{given, "stubs/server/data.json", "../stubs/server/data.json"})
            if (p != null && new File(p).isFile()) return Files.readAllBytes(new File(p).toPath());
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IOException("stubs/server/data.json not found (set -Dserver.data=<path>)");
            return in.readAllBytes();
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); chat.stop(); }

    /** The push token that the device of member {@code id} registered last ("" once withdrawn), where its pushes go. */
    public String appToken(String id) { Member m = byId(id); return m == null ? null : m.appToken; }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("REST stand-in at " + s.base + ", chat node at " + s.chat.url());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    final class Req {
        final Map<String, List<String>> p = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] file;   // the bytes of the request's file part
        String session, setCookie;

        String s(String k) { List<String> v = p.get(k); return v == null || v.isEmpty() ? "" : v.get(0); }
        long l(String k) { try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
        int i(String k) { return (int) l(k); }
        int limit() { int n = i("limit"); return n <= 0 ? 20 : n; }
        boolean yes(String k) { return s(k).equalsIgnoreCase("Y"); }
        List<Long> ls(String k) {
            List<Long> out = new ArrayList<>();
            for (String v : p.getOrDefault(k, Collections.emptyList())) for (String x : v.split(",")) if (x.trim().matches("-?\\d+")) out.add(Long.parseLong(x.trim()));
            return out;
        }
        Member me() { Long idx = session == null ? null : sessions.get(session); return idx == null ? null : members.get(idx); }
        void add(String k, String v) { p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    }

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        parse(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else parse(r, new String(body, StandardCharsets.UTF_8));
        String cookie = ex.getRequestHeaders().getFirst("Cookie"), auth = ex.getRequestHeaders().getFirst("Authorization");
        if (cookie != null) for (String c : cookie.split(";\\s*")) if (c.startsWith(COOKIE + "=")) r.session = c.substring(COOKIE.length() + 1);
        if (auth != null && auth.startsWith("Bearer ")) r.session = auth.substring(7);
        if (!r.s("session").isEmpty() && sessions.containsKey(r.s("session"))) r.session = r.s("session");
        Object out;
        String ctype = "application/json; charset=utf-8";
        Function<Req, Object> h = routes.get(path);
        int status = 200;
        if (h != null) {
            try {
                synchronized (this) { out = h.apply(r); }
            } catch (RuntimeException e) {
                status = 500;
                out = fail("server", "The request could not be handled: " + e);
            }
        } else if (uploads.containsKey(path)) {
            ctype = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            out = uploads.get(path);
        } else if (path.startsWith("web/profile/") || path.startsWith("web/") && path.endsWith(".png")) {
            ctype = "image/png";
            out = PICTURE;
        } else if (path.equals("web/adultAuth")) {
            // The identity page: it asks for the birth date (its form sends it back as birth, yyyy-mm-dd) and only for an
            // adult, 19 or older this day, issues a session, handed to the app's bridge; for a minor it issues none.
            ctype = "text/html; charset=utf-8";
            String form = "<form><input type=\"date\" name=\"birth\"><button>Verify</button></form>";
            if (r.s("birth").isEmpty()) out = "<html><body><h1>adultAuth</h1><p>Enter your birth date.</p>" + form + "</body></html>";
            else if (!adult(r.s("birth"))) out = "<html><body><h1>adultAuth</h1><p>Only adults (19 or older) can be verified.</p>" + form + "</body></html>";
            else {
                String id = UUID.randomUUID().toString();
                Member m = r.me();
                identities.put(id, m == null ? 0L : m.idx);
                out = "<html><body><h1>adultAuth</h1><script>Android.adultAuth('" + id + "')</script></body></html>";
            }
        } else if (path.startsWith("web/")) {
            ctype = "text/html; charset=utf-8";
            out = "<html><body><h1>" + path.substring(4).replaceAll("[<>&]", "") + "</h1><p>Page of the server stand-in.</p></body></html>";
        } else if (path.startsWith("stream/") && !streamDown) {
            ctype = "application/vnd.apple.mpegurl";
            // The playlists served here hold no media segments: a live's master playlist points to
            // one rendition, and that rendition lists none. A player that loads them has nothing
            // to show, unlike a real live stream.
            String name = path.substring(7).replace(".m3u8", "");
            // a live's stream lists its one rendition (the 720p entry of playList); a rendition is a plain media playlist
            out = room(name) != null ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,FRAME-RATE=30.000,VIDEO=\"720p30\"\n" + name + "_720.m3u8\n"
                    : "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out instanceof String ? ((String) out).getBytes(StandardCharsets.UTF_8) : json.writeValueAsBytes(out);
        ex.getResponseHeaders().set("Content-Type", ctype);
        if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.setCookie + "; Path=/");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Keeps the request's file (its part's value, file:name) at an address of its own under web/folder/ and gives that address. */
    String upload(Req r, String folder, String file) {
        String at = "web/" + folder + "/" + seq.incrementAndGet() + "/", name = file.substring(5);
        uploads.put(at + name, r.file);
        return url(at + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
    }

    /** The pictures the stand-in seeds (profiles, banners and other .png files under web/): one plain grey square. */
    static final byte[] PICTURE = picture();

    static byte[] picture() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x808080);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", png); } catch (IOException e) { throw new IllegalStateException(e); }
        return png.toByteArray();
    }

    static void parse(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e < 0) continue;
            r.add(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; a file part becomes its file name under its part name, its bytes the request's file. */
    static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            boolean isFile = file.find();
            if (isFile) r.file = value.getBytes(StandardCharsets.ISO_8859_1);
            r.add(name.group(1), isFile ? "file:" + file.group(1) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- answers

    static Row ok(Object... kv) {
        Row r = new Row().put2("result", true).put2("message", "");
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Row fail(String code, String message) {
        return new Row().put2("result", false).put2("message", message)
                .put2("errorData", new Row().put2("code", code).put2("fanName", "").put2("coin", 0).put2("url", "").put2("idx", 0));
    }

    static final Row LOGIN_MUST = fail("loginMust", "Please log in.");

    static Row page(List<?> all, Req r, String key) {
        int limit = r.limit(), offset = Math.max(0, r.i("offset"));
        List<?> slice = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        Row page = new Row().put2("offset", offset).put2("limit", limit).put2("total", all.size()).put2("page", offset / limit + 1)
                .put2("lastPage", Math.max(1, (all.size() + limit - 1) / limit));
        return ok(key, slice, "page", page);
    }

    String url(String tail) { return base + tail; }

    Row userInfo(Member m) {
        Row have = new Row();
        m.items.forEach((code, cnt) -> {
            JsonNode it = item(code);
            if (cnt > 0 && it != null) have.put(code, new Row().put2("itemCode", code).put2("itemType", it.get("itemType").asText())
                    .put2("itemName", it.get("itemName").asText()).put2("itemHaveCnt", cnt).put2("option", new Row().put2("coin", it.get("coin").asInt())));
        });
        long unread = posts.stream().filter(p -> p.l("to") == m.idx && !(Boolean) p.get("read") && !(Boolean) p.get("cancelled")).count();
        Row info = new Row();
        for (int lv = 1; lv <= 5; lv++) info.put("fanLv" + lv + "Name", "Fan level " + lv);   // the level names a member's fans carry
        return info.put2("idx", m.idx).put2("id", m.id).put2("nick", m.nick).put2("gender", m.gender).put2("genderHide", m.genderHide)
                .put2("coinHave", m.coin).put2("coinUse", m.coinUse).put2("authBirthdayAdultYN", m.adult ? "Y" : "N").put2("isBJ", m.bj ? "Y" : "N")
                .put2("imgProfile", m.img).put2("imgProfileYN", m.img.isEmpty() ? "N" : "Y").put2("introEffect", "").put2("postCountReadN", unread)
                .put2("agreeSmsYN", m.sms).put2("AndPushMarketing", m.marketing).put2("overseaLoginBlock", m.overseaBlock)
                .put2("social", m.social == null ? "" : m.social.split(":")[0]).put2("itemInfo", new Row().put2("haveItem", have));
    }

    Row login(Req r, Member m) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, m.idx);
        r.session = r.setCookie = token;
        return ok("userInfo", userInfo(m), "session", token);
    }

    JsonNode item(String code) {
        for (JsonNode it : data.get("items")) if (it.get("itemCode").asText().equals(code)) return it;
        return null;
    }

    Member byId(String id) {
        return members.values().stream().filter(m -> m.id.equalsIgnoreCase(id)).findFirst().orElse(null);
    }

    /** A room by its media code or its channel name (the app sends either as mediaCode/roomid). */
    Live room(String key) { return lives.values().stream().filter(l -> l.code.equals(key) || l.channel.equals(key)).findFirst().orElse(null); }

    Live liveOf(long bj) { return lives.values().stream().filter(l -> l.bj == bj).findFirst().orElse(null); }

    boolean blockWord(String text) {
        for (JsonNode w : data.get("blockWords")) if (text.toLowerCase().contains(w.asText())) return true;
        return false;
    }

    /** The live-card shape (http.model.base.MediaInfo and the list items built on it). */
    Row media(Live l, Member viewer) {
        Member bj = members.get(l.bj);
        return new Row().put2("code", l.code).put2("mediaCode", l.code).put2("userIdx", bj.idx).put2("userId", bj.id).put2("userNick", bj.nick)
                .put2("userImg", url("web/profile/" + bj.idx)).put2("thumbUrl", url("web/thumb/" + l.code)).put2("ivsThumbnail", url("web/thumb/" + l.code))
                .put2("title", l.title).put2("isAdult", l.adult).put2("isPw", !l.password.isEmpty()).put2("user", l.user).put2("userLimit", l.userLimit)
                .put2("playCnt", l.playCnt).put2("likeCnt", l.likeCnt).put2("heart", l.roomHearts.values().stream().mapToLong(x -> x).sum())
                .put2("fanLevel", viewer == null ? 0 : fanLevel(viewer, bj.idx)).put2("browser", "android").put2("listUp", "").put2("listDeco", 0)
                .put2("type", "live").put2("liveType", "normal").put2("rank", 0).put2("isBookmark", viewer != null && viewer.bookmarks.contains(bj.idx))
                .put2("startTime", l.start).put2("startDateTime", l.start).put2("quality", 720).put2("newBjYN", l.newBj ? "Y" : "N").put2("isLive", true)
                .put2("channel", l.channel);
    }

    /** A BJ card whether or not the BJ is live (pick, ranking, search and BJ-info lists). */
    Row bjCard(Member bj, Member viewer) {
        Live l = liveOf(bj.idx);
        Row r = l != null ? media(l, viewer) : new Row().put2("userIdx", bj.idx).put2("userId", bj.id).put2("userNick", bj.nick)
                .put2("userImg", url("web/profile/" + bj.idx)).put2("thumbUrl", "").put2("title", "").put2("isLive", false)
                .put2("isBookmark", viewer != null && viewer.bookmarks.contains(bj.idx)).put2("fanLevel", viewer == null ? 0 : fanLevel(viewer, bj.idx));
        r.put("media", l == null ? null : media(l, viewer));
        r.put("info", r.get("media"));
        r.put("isFan", viewer != null && viewer.gifted.getOrDefault(bj.idx, 0L) > 0);
        r.put("giftHeart", viewer == null ? 0 : viewer.gifted.getOrDefault(bj.idx, 0L));
        r.put("totalCoin", received(bj.idx));
        r.put("bookmarkCnt", members.values().stream().filter(m -> m.bookmarks.contains(bj.idx)).count());
        return r;
    }

    long received(long bj) { return members.values().stream().mapToLong(m -> m.gifted.getOrDefault(bj, 0L)).sum(); }

    int fanLevel(Member m, long bj) {
        long g = m.gifted.getOrDefault(bj, 0L);
        return g >= 1000 ? 4 : g >= 500 ? 3 : g >= 100 ? 2 : g > 0 ? 1 : 0;
    }

    List<Member> bjs() { return members.values().stream().filter(m -> m.bj).sorted(Comparator.comparingLong(m -> m.idx)).collect(Collectors.toList()); }

    List<Live> liveList(Req r, Member me) {
        String order = r.s("orderBy").isEmpty() ? r.s("orderby") : r.s("orderBy");
        String search = r.s("searchVal").toLowerCase();
        return lives.values().stream()
                .filter(l -> r.yes("adultShowYN") || !l.adult)
                .filter(l -> !r.yes("onlyNewBj") || l.newBj)
                .filter(l -> search.isEmpty() || l.title.toLowerCase().contains(search) || members.get(l.bj).nick.toLowerCase().contains(search))
                .filter(l -> me == null || blocks.stream().noneMatch(b -> b.l("owner") == me.idx && b.l("toUserIdx") == l.bj && b.s("type").equals("bj")))
                .sorted(order.contains("new") || order.contains("start") ? Comparator.comparingLong((Live l) -> -l.start) : Comparator.comparingInt((Live l) -> -l.user))
                .collect(Collectors.toList());
    }

    List<Row> cards(List<Live> ls, Member me) {
        List<Row> out = new ArrayList<>();
        for (Live l : ls) out.add(media(l, me).put2("rank", out.size() + 1));
        return out;
    }

    /** A mission's status as the app's rows show it in words. */
    static final Map<String, String> STAT_WORDS = Map.of("wait", "대기", "running", "진행 중", "success", "성공", "fail", "실패", "cancel", "취소");

    Row mission(Row m) {
        long now = System.currentTimeMillis();
        if (m.s("stat").equals("wait") && m.l("insertDateTime") + m.l("limitTime") * 1000 < now) m.put2("stat", "fail").put("statChangeDateTime", now);
        long spon = ((List<?>) m.get("sponInfo")).stream().mapToLong(s -> ((Row) s).l("coin")).sum();
        Member bj = members.get(m.l("bjUserIdx"));
        return new Row().put2("idx", m.get("idx")).put2("missionIdx", m.get("idx")).put2("title", m.get("title")).put2("coin", spon)
                .put2("bjUserIdx", bj.idx).put2("bjId", bj.id).put2("bjNick", bj.nick).put2("stat", m.get("stat")).put2("statHuman", STAT_WORDS.get(m.s("stat")))
                .put2("limitTime", m.get("limitTime")).put2("limitDateTime", m.l("insertDateTime") + m.l("limitTime") * 1000)
                .put2("insertDateTime", m.get("insertDateTime")).put2("statChangeDateTime", m.get("statChangeDateTime")).put2("sponInfo", m.get("sponInfo"));
    }

    Row vote(Row v, Member me) {
        @SuppressWarnings("unchecked") Map<Long, List<Long>> attend = (Map<Long, List<Long>>) v.get("attend");
        @SuppressWarnings("unchecked") List<String> names = (List<String>) v.get("items");
        List<Row> items = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            long idx = i + 1;
            long cnt = attend.values().stream().filter(a -> a.contains(idx)).count();
            items.add(new Row().put2("idx", idx).put2("contents", names.get(i)).put2("keyword", names.get(i)).put2("imageUrl", "").put2("totalCount", cnt));
        }
        boolean ended = v.l("endDateTime") < System.currentTimeMillis();
        return new Row().put2("idx", v.get("idx")).put2("title", v.get("title")).put2("stat", ended ? "end" : "success")
                .put2("multipleYN", v.get("multipleYN")).put2("withdrawYN", v.get("withdrawYN")).put2("previewYN", v.get("previewYN"))
                .put2("insertDateTime", v.get("insertDateTime")).put2("endDateTime", v.get("endDateTime")).put2("totalCount", attend.size()).put2("withdrawCount", 0).put2("items", items)
                .put2("attendItemIdx", me == null ? Collections.emptyList() : attend.getOrDefault(me.idx, Collections.emptyList()));
    }

    Row chatUser(Member m, Live l) {
        return new Row().put2("id", m.id).put2("idx", m.idx).put2("nick", m.nick).put2("nk", m.nick).put2("sex", m.gender).put2("ndc", 0).put2("vdc", 0)
                .put2("fan", new Row().put2("name", "").put2("lev", fanLevel(m, l.bj)).put2("rk", -1))
                .put2("isManager", l.managers.contains(m.idx) ? "Y" : "N").put2("isRoomMaster", m.idx == l.bj ? "Y" : "N").put2("nickDeco", 0);
    }

    /** Publishes a JSON event to the room's channel over the chat node. */
    void publish(Live l, Row event) {
        event.put("channel", l.channel);
        event.put("roomid", l.code);
        try { chat.publish(l.channel, json.writeValueAsBytes(event)); } catch (IOException ignored) { }
    }

    /** Tells the viewers of the BJ's own live [type] (CastPause, CastResume, RoomEnd); RoomEnd takes the live off the lists. */
    Object cast(Req r, String type) {
        Member m = r.me();
        if (m == null) return LOGIN_MUST;
        Live l = liveOf(m.idx);
        if (l == null) return fail("notLive", "You are not live now.");
        if (type.equals("RoomEnd")) lives.remove(l.code);
        publish(l, new Row().put2("type", type).put2("message", type.equals("RoomEnd") ? "The broadcast has ended." : r.s("message").isEmpty() ? null : r.s("message")));
        return ok();
    }

    Row chatEvent(String type, Member m, Live l) {
        Row u = chatUser(m, l);
        return new Row().put2("type", type).put2("id", m.id).put2("idx", m.idx).put2("nk", m.nick).put2("sex", m.gender).put2("ndc", 0).put2("vdc", 0)
                .put2("lev", fanLevel(m, l.bj)).put2("rk", -1).put2("ut", type).put2("userInfo", u);
    }

    Row mapEvent(String type, Member m, Object... kv) {
        Row r = new Row().put2("type", type).put2("idx", String.valueOf(m.idx)).put2("nk", m.nick);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], String.valueOf(kv[i + 1]));
        return r;
    }

    String playToken(Member me, Live l, String session) {
        String token = UUID.randomUUID().toString();
        grants.put(token, new Object[]{me == null ? 0L : me.idx, l.channel, session});
        return token;
    }

    /** The room's entries: the IVS stream (auto quality) first, then its HLS rendition for the media3 player. */
    Row playList(Live l) {
        Row auto = new Row().put2("name", "auto").put2("url", url("stream/" + l.code + ".m3u8")).put2("isIvs", true).put2("type", "ivs")
                .put2("width", 1280).put2("height", 720);
        Row hls = new Row().put2("name", "720p").put2("url", url("stream/" + l.code + "_720.m3u8")).put2("isIvs", false).put2("type", "hls")
                .put2("width", 1280).put2("height", 720);
        return new Row().put2("list", List.of(auto, hls));
    }

    // ---------------------------------------------------------------- the endpoints

    void routes() {
        Map<String, Function<Req, Object>> R = routes;
        // member
        R.put("v1/member/join", r -> captcha(r) ? join(r, null) : fail("recaptcha", "Verify that you are not a robot."));
        R.put("v1/member/socialJoin", r -> join(r, r.s("sns") + ":" + r.s("token")));
        R.put("v1/member/check_id", r -> r.s("id").length() < 4 ? fail("wrongId", "The id must have at least 4 characters.")
                : byId(r.s("id")) != null ? fail("overlapId", "This id is already in use.") : ok());
        R.put("v1/member/check_nick", r -> checkNick(r.s("nick"), r.me()));
        R.put("v1/member/specialChar", r -> {
            List<Row> list = new ArrayList<>();
            for (JsonNode c : data.get("specialChars")) list.add(new Row().put2("idx", list.size() + 1).put2("char", c.asText()).put2("specialChar", c.asText()));
            return ok("data", list, "list", list);
        });
        R.put("v1/member/login", r -> {
            Member m = byId(r.s("id"));
            if (m == null || m.pw == null) return fail("noid", "No member has this id.");
            if (captchaIds.contains(m.id) && !captcha(r)) return fail("recaptcha", "Verify that you are not a robot.");
            if (!m.pw.equals(r.s("pw"))) { captchaIds.add(m.id); return fail("wrongPw", "The password is wrong."); }
            captchaIds.remove(m.id);
            return login(r, m);
        });
        R.put("v1/member/social", r -> {
            String key = r.s("sns") + ":" + r.s("token");
            for (Member m : members.values()) if (key.equals(m.social)) return login(r, m);
            return fail("notJoinUser", "Sign up first.");
        });
        R.put("v1/member/logout", r -> { if (r.session != null) sessions.remove(r.session); r.setCookie = ""; return ok(); });
        R.put("v1/member/info", r -> r.me() == null ? LOGIN_MUST : ok("userInfo", userInfo(r.me())));
        R.put("v1/member/auth", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (!Long.valueOf(m.idx).equals(identities.get(r.s("session")))) return fail("authFail", "The identity check did not pass.");
            if (!captcha(r)) return fail("recaptcha", "Verify that you are not a robot.");
            identities.remove(r.s("session"));
            m.adult = true;
            return ok("userInfo", userInfo(m));
        });
        R.put("v1/member/edit_info", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (!r.s("pw").isEmpty()) {
                if (m.pw == null || !m.pw.equals(r.s("pwOld"))) return fail("wrongPw", "The current password is wrong.");
                if (!r.s("pw").equals(r.s("pwRe"))) return fail("pwRe", "The passwords differ.");
                m.pw = r.s("pw");
            }
            if (!r.s("nick").isEmpty() && !r.s("nick").equals(m.nick)) {
                Row check = checkNick(r.s("nick"), m);
                if (!(Boolean) check.get("result")) return check;
                m.nick = r.s("nick");
            }
            if (!r.s("agreeSmsYN").isEmpty()) m.sms = r.s("agreeSmsYN").toUpperCase();
            if (!r.s("AndPushMarketing").isEmpty()) m.marketing = r.s("AndPushMarketing").toUpperCase();
            if (!r.s("genderHide").isEmpty()) m.genderHide = r.s("genderHide").toUpperCase();
            if (!r.s("overseaLoginBlock").isEmpty()) m.overseaBlock = r.s("overseaLoginBlock").toUpperCase();
            return ok("userInfo", userInfo(m));
        });
        R.put("v1/member/upload_profile", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            String file = r.p.values().stream().flatMap(List::stream).filter(v -> v.startsWith("file:")).findFirst().orElse("");
            if (file.isEmpty()) return fail("noFile", "Choose a picture.");
            m.img = upload(r, "profile", file);
            return ok("userInfo", userInfo(m), "imgProfile", m.img).put2("message", "The profile picture was changed.");
        });
        R.put("v1/member/delete_profile", r -> { Member m = r.me(); if (m == null) return LOGIN_MUST; m.img = ""; return ok("userInfo", userInfo(m)); });
        R.put("v1/member/app_token", r -> { Member m = r.me(); if (m != null) m.appToken = r.s("token"); return ok(); });
        R.put("v1/member/bj", r -> {
            Member m = r.me(), b = members.get(r.l("userIdx"));
            if (b != null && b.bj) return ok("bjInfo", bjInfo(b, m), "isBookmark", m != null && m.bookmarks.contains(b.idx));
            if (m == null) return LOGIN_MUST;
            if (b != m) return fail("noBj", "No such BJ.");
            m.bjInfo = r.s("info");
            return ok();
        });

        // lives and lists
        R.put("v1/live/index", r -> blockWord(r.s("searchVal")) ? fail("blockWord", "The search contains a blocked word.")
                : page(cards(liveList(r, r.me()), r.me()), r, "list"));
        R.put("v1/live/cache", r -> page(ranking(r.s("type"), r.me()).stream().filter(c -> r.yes("adultShowYN") || !Boolean.TRUE.equals(c.get("isAdult")))
                .collect(Collectors.toList()), r, "list"));
        R.put("v1/live/recom", r -> ok("list", cards(lives.values().stream().filter(l -> !l.code.equals(r.s("mediaCode")) && !l.adult)
                .collect(Collectors.toList()), r.me())));
        R.put("v1/live/bj_list", r -> {
            if (blockWord(r.s("searchVal"))) return fail("blockWord", "The search contains a blocked word.");
            String q = r.s("searchVal").toLowerCase();
            return page(bjs().stream().filter(b -> b.nick.toLowerCase().contains(q) || b.id.toLowerCase().contains(q)).map(b -> bjCard(b, r.me()))
                    .collect(Collectors.toList()), r, "list");
        });
        R.put("v1/live/info", r -> {
            Member bj = members.get(r.l("userIdx"));
            Live l = bj == null ? null : liveOf(bj.idx);
            if (l == null) return fail("notLive", "The BJ is not live now.");
            Row media = media(l, r.me());
            return ok("media", media, "info", media);
        });
        R.put("v1/live/play", this::play);
        R.put("v1/live/url", r -> {
            Live l = room(r.s("mediaCode"));
            if (l == null) return fail("roomEnd", "The broadcast has ended.");
            if (!grants.containsKey(r.s("token"))) return fail("wrongToken", "Enter the room again.");
            return ok("playList", playList(l));
        });
        // the BJ's broadcaster app (not this one) pauses, resumes and ends the BJ's own broadcast
        R.put("v1/cast/pause", r -> cast(r, "CastPause"));
        R.put("v1/cast/resume", r -> cast(r, "CastResume"));
        R.put("v1/cast/end", r -> cast(r, "RoomEnd"));
        R.put("v1/cast/alert", r -> cast(r, "UserAlert"));
        // the chat frozen (on=Y) or thawed for all but the BJ, the managers (managerExcept=Y) and the fans named (fanExcept)
        R.put("v1/cast/freeze", r -> {
            Live l = r.me() == null ? null : liveOf(r.me().idx);
            if (l == null) return r.me() == null ? LOGIN_MUST : fail("notLive", "You are not live now.");
            chat.freeze(l.code, r.yes("on"), r.yes("managerExcept"), r.s("fanExcept"));
            return ok();
        });
        // the BJ's video hidden from the viewers (on=Y) or shown again
        R.put("v1/cast/blind", r -> {
            Live l = r.me() == null ? null : liveOf(r.me().idx);
            if (l == null) return r.me() == null ? LOGIN_MUST : fail("notLive", "You are not live now.");
            l.blind = r.yes("on");
            publish(l, mapEvent(l.blind ? "BlindOn" : "BlindOff", members.get(l.bj)));
            return ok();
        });
        R.put("v1/live/room_rank", r -> {
            Live l = room(r.s("mediaCode"));
            if (l == null) return fail("roomEnd", "The broadcast has ended.");
            List<Row> list = l.roomHearts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(r.limit())
                    .map(e -> { Member m = members.get(e.getKey()); return new Row().put2("userIdx", m.idx).put2("userId", m.id)
                            .put2("userNick", m.nick).put2("totalCoin", e.getValue()).put2("userProfileImg", m.img).put2("fanLevel", fanLevel(m, l.bj)); })
                    .collect(Collectors.toList());
            for (int i = 0; i < list.size(); i++) list.get(i).put("rank", i + 1);
            // the ranking is shown to the room as a LiveRoomRank chat line (opt: [{userIdx, userId, userNick, totalCoin}])
            List<Row> opt = list.stream().map(x -> new Row().put2("userIdx", x.get("userIdx")).put2("userId", x.get("userId"))
                    .put2("userNick", x.get("userNick")).put2("totalCoin", x.get("totalCoin"))).collect(Collectors.toList());
            try { publish(l, new Row().put2("type", "LiveRoomRank").put2("nick", "").put2("message", "").put2("opt", json.writeValueAsString(opt))); } catch (IOException ignored) { }
            return ok("list", list);
        });
        R.put("v1/live/watch", r -> pick(r, m -> new ArrayList<>(m.watched.keySet()), m -> m.watched));
        R.put("v1/live/gift", r -> pick(r, m -> m.gifted.keySet().stream().filter(b -> !m.hiddenGifts.contains(b)).collect(Collectors.toList()), m -> m.gifted));
        R.put("v1/live/bookmark", r -> pick(r, m -> new ArrayList<>(m.bookmarks), m -> Collections.emptyMap()));
        R.put("v1/live/fan", r -> {
            Row out = pick(r, m -> m.gifted.keySet().stream().filter(b -> r.yes("hideOnly") == m.hiddenFans.contains(b))
                    .sorted(Comparator.comparingLong(b -> -m.gifted.get(b))).collect(Collectors.toList()), m -> m.gifted);
            return r.me() == null ? out : out.put2("hideCount", r.me().hiddenFans.size());
        });
        R.put("v1/watch/delete", r -> edit(r, "Removed from the watched list.", m -> r.ls("userIdx[]").forEach(m.watched::remove)));
        R.put("v1/gift/delete", r -> edit(r, "Removed from the gifted list.", m -> m.hiddenGifts.addAll(r.ls("userIdx[]"))));
        R.put("v1/pick/fan_hide_add", r -> edit(r, "Hidden from the fan list.", m -> m.hiddenFans.addAll(r.ls("toUserIdx[]"))));
        R.put("v1/pick/fan_hide_delete", r -> edit(r, "Shown in the fan list again.", m -> m.hiddenFans.removeAll(r.ls("toUserIdx[]"))));
        R.put("v1/bookmark/add", r -> {
            Member m = r.me(), bj = members.get(r.l("userIdx"));
            if (m == null) return LOGIN_MUST;
            if (bj == null || !bj.bj) return fail("noBj", "No such BJ.");
            if (!m.bookmarks.add(bj.idx)) return fail("overlap", "Already bookmarked.");
            return ok("userIdx", bj.idx, "isBookmark", true, "action", "add").put2("message", bj.nick + " was bookmarked.");
        });
        R.put("v1/bookmark/delete", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            List<Long> ids = r.ls("userIdx[]");
            m.bookmarks.removeAll(ids);
            return ok("userIdx", ids.isEmpty() ? 0 : ids.get(0), "userIdxList", ids, "isBookmark", false, "action", "delete").put2("message", "The bookmark was removed.");
        });
        R.put("v1/fan/index", r -> {
            Member b = members.get(r.l("userIdx")), me = r.me();
            if (b == null || !b.bj) return fail("noBj", "No such BJ.");
            return page(fans(b.idx), r, "list").put2("bjInfo", bjInfo(b, me)).put2("isBookmark", me != null && me.bookmarks.contains(b.idx));
        });
        R.put("v1/bj_notice/index", r -> page(notices.stream().filter(n -> n.l("userIdx") == r.l("userIdx")).map(n -> {
            Member bj = members.get(n.l("userIdx"));
            Row c = new Row(); c.putAll(n); c.put("voteIdx", votes.stream().filter(v -> v.l("userIdx") == bj.idx).mapToLong(v -> v.l("idx")).max().orElse(0));
            votes.stream().filter(v -> v.l("idx") == c.l("voteIdx")).findFirst()
                    .ifPresent(v -> c.put("voteStat", v.l("endDateTime") < System.currentTimeMillis() ? "end" : "success"));
            return c.put2("userId", bj.id).put2("userNick", bj.nick).put2("userImg", url("web/profile/" + bj.idx));
        }).collect(Collectors.toList()), r, "list"));
        R.put("v1/livePick/add", r -> {
            Member m = r.me();
            Live l = room(r.s("mediaCode"));
            if (m == null) return LOGIN_MUST;
            if (l == null) return fail("roomEnd", "The broadcast has ended.");
            if (!l.liked.add(m.idx)) return fail("overlap", "You already recommended this broadcast.");
            l.likeCnt++;
            publish(l, new Row().put2("type", "MediaUpdate").put2("likeCnt", l.likeCnt));
            return ok("likeCnt", l.likeCnt);
        });

        // reports
        R.put("v1/bbs/police/check", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            String type = r.s("type").toLowerCase();
            for (Row p : reports)
                if (p.l("owner") == m.idx && p.s("type").equals(type) && p.s("mediaCode").equals(r.s("mediaCode")) && p.l("boardIdx") == r.l("boardIdx"))
                    return fail("overlap", "You already reported this.");
            Row post = posts.stream().filter(p -> String.valueOf(p.get("idx")).equals(r.s("boardIdx"))).findFirst().orElse(null);
            Row board = post == null ? null : new Row().put2("contents", post.get("message")).put2("insertDate", post.get("insertDateTime"))
                    .put2("sendUser", new Row().put2("userNick", members.get(post.l("from")).nick).put2("userIdx", post.l("from")));
            return ok("boardInfo", board, "writerId", post == null ? "" : members.get(post.l("from")).id);
        });
        R.put("v1/bbs/police/write", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (r.s("contents").isBlank() && r.s("category").isBlank()) return fail("empty", "Write what happened.");
            reports.add(new Row().put2("idx", seq.incrementAndGet()).put2("owner", m.idx).put2("type", r.s("type").toLowerCase()).put2("mediaCode", r.s("mediaCode"))
                    .put2("boardIdx", r.l("boardIdx")).put2("toUserIdx", r.l("toUserIdx")).put2("subject", r.s("subject")).put2("contents", r.s("contents")));
            return ok().put2("message", "The report was received.");
        });

        // hearts, gifts, missions, votes
        R.put("v1/live/spon", this::spon);
        R.put("v1/heart/index", r -> {
            Row one = new Row();
            for (JsonNode h : data.get("hearts")) {
                String n = h.get("heart").asText();
                one.put(n, new Row().put2("image", url("web/heart/" + n + ".png")).put2("json", null).put2("name", h.get("name").asText()));
            }
            Row once = new Row();
            for (JsonNode it : data.get("items")) if (it.get("itemType").asText().equals("onceCoin"))
                once.put(it.get("coin").asText(), new Row().put2("image", url("web/heart/" + it.get("coin").asText() + ".png")).put2("json", null));
            return ok("info", new Row().put2("one", one).put2("oneBj", one).put2("range", new Row()).put2("rangeBj", new Row()).put2("onceCoin", once)
                    .put2("default", new Row().put2("image", url("web/heart/default.png")).put2("json", null)));
        });
        R.put("v1/gift/heart", r -> {
            Member m = r.me(), to = members.get(r.l("userIdx"));
            long heart = r.l("heart");
            if (m == null) return LOGIN_MUST;
            if (to == null || to == m) return fail("noUser", "No such member.");
            if (heart <= 0) return fail("heart", "Enter the number of hearts.");
            if (m.coin < heart) return needCoin(heart);
            m.coin -= heart; m.coinUse += heart; to.coin += heart;
            return ok("userInfo", userInfo(m), "coinHave", m.coin).put2("message", heart + " hearts were sent to " + to.nick + ".");
        });
        R.put("v1/mission/add", r -> {
            Member m = r.me(), bj = members.get(r.l("bjUserIdx"));
            long coin = r.l("coin");
            if (m == null) return LOGIN_MUST;
            if (bj == null || !bj.bj) return fail("noBj", "No such BJ.");
            if (r.s("title").isBlank()) return fail("title", "Enter the mission.");
            if (coin <= 0) return fail("coin", "Enter the number of hearts.");
            if (m.coin < coin) return needCoin(coin);
            m.coin -= coin; m.coinUse += coin;
            Row mis = new Row().put2("idx", seq.incrementAndGet()).put2("bjUserIdx", bj.idx).put2("owner", m.idx).put2("title", r.s("title"))
                    .put2("limitTime", r.l("limitTime")).put2("insertDateTime", System.currentTimeMillis()).put2("statChangeDateTime", null)
                    .put2("stat", "wait").put2("sponInfo", new ArrayList<>(List.of(spon(m, coin))));
            missions.add(mis);
            missionEvent("ADD", mis, m, coin);
            return ok("missionIdx", mis.get("idx"), "mission", mission(mis), "userInfo", userInfo(m)).put2("message", "The mission was requested.");
        });
        R.put("v1/mission/add_heart", r -> {
            Member m = r.me();
            Row mis = findMission(r.l("missionIdx"));
            long coin = r.l("coin");
            if (m == null) return LOGIN_MUST;
            if (mis == null) return fail("noMission", "No such mission.");
            mission(mis);
            if (!mis.s("stat").equals("wait") && !mis.s("stat").equals("running")) return fail("missionEnd", "The mission has ended.");
            if (coin <= 0) return fail("coin", "Enter the number of hearts.");
            if (m.coin < coin) return needCoin(coin);
            m.coin -= coin; m.coinUse += coin;
            @SuppressWarnings("unchecked") List<Row> spons = (List<Row>) mis.get("sponInfo");
            spons.add(spon(m, coin));
            missionEvent("SPON", mis, m, coin);
            return ok("mission", mission(mis), "userInfo", userInfo(m)).put2("message", coin + " hearts were added to the mission.");
        });
        R.put("v1/mission/mission_info", r -> { Row mis = findMission(r.l("missionIdx")); return mis == null ? fail("noMission", "No such mission.") : ok("mission", mission(mis)); });
        R.put("v1/mission/user_get_mission", r -> {
            Member m = r.me();
            boolean mine = r.s("type").equalsIgnoreCase("my");
            if (mine && m == null) return LOGIN_MUST;
            List<Row> list = missions.stream().filter(x -> x.l("bjUserIdx") == r.l("bjUserIdx"))
                    .filter(x -> r.l("missionIdx") == 0 || x.l("idx") == r.l("missionIdx"))
                    .filter(x -> !mine || ((List<?>) x.get("sponInfo")).stream().anyMatch(s -> ((Row) s).l("userIdx") == m.idx))
                    .map(this::mission).collect(Collectors.toList());
            return ok("list", list, "mission", list.isEmpty() ? null : list.get(0));
        });
        R.put("v1/mission/my_mission_spon", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            List<Row> list = new ArrayList<>();
            for (Row x : missions) for (Object s : (List<?>) x.get("sponInfo")) if (((Row) s).l("userIdx") == m.idx) {
                Row info = mission(x);
                info.put("coin", ((Row) s).get("coin"));
                info.put("insertDateTime", ((Row) s).get("insertDateTime"));
                list.add(info);
            }
            return page(list, r, "list");
        });
        R.put("v1/vote/get", r -> {
            Row v = votes.stream().filter(x -> r.l("voteIdx") != 0 ? x.l("idx") == r.l("voteIdx")
                    : r.s("type").equalsIgnoreCase("live") ? x.s("mediaCode").equals(r.s("mediaCode")) : x.l("userIdx") == r.l("userIdx"))
                    .reduce((a, b) -> b).orElse(null);
            return v == null ? fail("noVote", "There is no vote.") : ok("data", vote(v, r.me()));
        });
        R.put("v1/vote/attend", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            Row v = votes.stream().filter(x -> x.l("idx") == r.l("voteIdx")).findFirst().orElse(null);
            if (v == null) return fail("noVote", "There is no vote.");
            if (v.l("endDateTime") < System.currentTimeMillis()) return fail("voteEnd", "The vote has ended.");
            List<Long> items = r.ls("itemIdx[]");
            @SuppressWarnings("unchecked") List<String> names = (List<String>) v.get("items");
            if (items.isEmpty() || items.stream().anyMatch(i -> i < 1 || i > names.size())) return fail("voteItem", "Choose an item.");
            if (items.size() > 1 && !v.s("multipleYN").equals("Y")) return fail("voteItem", "Choose one item.");
            @SuppressWarnings("unchecked") Map<Long, List<Long>> attend = (Map<Long, List<Long>>) v.get("attend");
            if (attend.containsKey(m.idx) && !v.s("withdrawYN").equals("Y")) return fail("voteEdit", "You already voted.");
            attend.put(m.idx, items);
            return ok("data", vote(v, m)).put2("message", "Your vote was counted.");
        });

        // chat
        R.put("v1/chat/channel_user_count", r -> ok("count", chat.count(r.s("channel"))));
        R.put("v1/chat/channel_user_list", r -> {
            Live l = lives.values().stream().filter(x -> x.channel.equals(r.s("channel"))).findFirst().orElse(null);
            if (l == null) return fail("roomEnd", "The broadcast has ended.");
            Set<Long> in = new LinkedHashSet<>(chat.users(l.channel));
            for (Object[] g : grants.values()) if (g[1].equals(l.channel)) in.add((Long) g[0]);   // and who entered with v1/live/play
            List<Row> list = in.stream().map(members::get).filter(x -> x != null).map(m -> chatUser(m, l)).collect(Collectors.toList());
            return ok("list", list);
        });
        R.put("v1/chat/refresh_token", r -> {
            Object[] g = grants.get(r.s("token"));
            if (g == null || !g[1].equals(r.s("channel"))) return fail("wrongToken", "Enter the room again.");
            String token = UUID.randomUUID().toString();
            grants.put(token, g);
            return ok("token", token, "channel", g[1], "t", System.currentTimeMillis());
        });
        R.put("v1/chat/message", this::chatMessage);
        R.put("v1/chat/saveAdChat", r -> ok());

        // private messages
        R.put("v1/post/index", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            boolean sent = r.s("type").toLowerCase().startsWith("send");
            String q = r.s("searchId").toLowerCase();
            List<Row> list = posts.stream().filter(p -> p.l(sent ? "from" : "to") == m.idx && !(Boolean) p.get(sent ? "deletedFrom" : "deletedTo"))
                    .filter(p -> !r.yes("keepYN") || (Boolean) p.get(sent ? "keepFrom" : "keepTo"))
                    .filter(p -> { Member o = members.get(p.l(sent ? "to" : "from")); return q.isEmpty() || o.id.toLowerCase().contains(q) || o.nick.toLowerCase().contains(q); })
                    .sorted(Comparator.comparingLong(p -> -p.l("idx"))).map(p -> post(p, m)).collect(Collectors.toList());
            return page(list, r, "list");
        });
        R.put("v1/post/info", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            Row p = findPost(r.l("idx"), m);
            if (p == null) return fail("noPost", "The message is gone.");
            if (p.l("to") == m.idx) p.put("read", true);
            return ok("info", post(p, m), "data", post(p, m));
        });
        R.put("v1/post/delete", r -> edit(r, "Deleted.", m -> r.ls("idx[]").forEach(i -> { Row p = findPost(i, m); if (p != null) p.put(p.l("from") == m.idx ? "deletedFrom" : "deletedTo", true); })));
        R.put("v1/post/keep", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            Row p = findPost(r.l("idx"), m);
            if (p == null) return fail("noPost", "The message is gone.");
            p.put(p.l("from") == m.idx ? "keepFrom" : "keepTo", !r.s("action").equalsIgnoreCase("delete"));
            return ok("info", post(p, m));
        });
        R.put("v1/post/cancel", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            Row p = findPost(r.l("idx"), m);
            if (p == null || p.l("from") != m.idx) return fail("noPost", "The message is gone.");
            if ((Boolean) p.get("read")) return fail("readPost", "The message was already read.");
            p.put("cancelled", true);
            return ok("info", post(p, m));
        });
        R.put("v1/post/block", r -> edit(r, "Blocked.", m -> {
            List<Long> ids = new ArrayList<>(r.ls("toUserIdx[]"));
            for (String id : r.p.getOrDefault("toUserId[]", Collections.emptyList())) { Member o = byId(id); if (o != null) ids.add(o.idx); }
            for (long id : ids) if (members.containsKey(id) && findBlock(m.idx, id, "postban") == null) block(m, id, "postban", 0, "");
        }));
        R.put("v1/post/config", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (!r.s("action").equalsIgnoreCase("get") && !r.s("action").isEmpty()) {
                if (!r.s("limitYN").isEmpty()) m.postLimitYN = r.s("limitYN").toUpperCase();
                m.postLimitLevel = r.i("limitLevel");
            }
            Row cfg = new Row().put2("limitYN", m.postLimitYN).put2("limitLevel", m.postLimitLevel);
            return ok("config", cfg, "limitYN", m.postLimitYN, "limitLevel", m.postLimitLevel);
        });
        R.put("v1/post/send_message", r -> {
            Member m = r.me(), to = byId(r.s("userId"));
            if (m == null) return LOGIN_MUST;
            if (to == null) return fail("noid", "No member has this id.");
            if (r.s("message").isBlank()) return fail("empty", "Write a message.");
            if (findBlock(to.idx, m.idx, "postban") != null) return fail("blockUser", "This member does not take your messages.");
            if (to.postLimitYN.equals("Y") && fanLevel(m, to.idx) < to.postLimitLevel) return fail("limitLevel", "This member takes messages from fans only.");
            Row p = new Row().put2("idx", seq.incrementAndGet()).put2("from", m.idx).put2("to", to.idx).put2("message", r.s("message"))
                    .put2("insertDateTime", System.currentTimeMillis()).put2("read", false).put2("cancelled", false)
                    .put2("keepFrom", false).put2("keepTo", false).put2("deletedFrom", false).put2("deletedTo", false);
            posts.add(p);
            return ok("info", post(p, m));
        });

        // settings
        R.put("v1/noti/config", r -> r.me() == null ? LOGIN_MUST : ok("config", new LinkedHashMap<>(r.me().push)));
        R.put("v1/noti/edit_config", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            for (String f : PUSH_FLAGS) if (!r.s(f).isEmpty()) m.push.put(f, r.yes(f) ? "Y" : "N");
            return ok("config", new LinkedHashMap<>(m.push));
        });
        R.put("v1/config/app", r -> configApp());
        R.put("v1/config/block", r -> {
            List<String> words = new ArrayList<>();
            data.get("blockWords").forEach(w -> words.add(w.asText()));
            return ok("words", words, "type", r.s("type").toLowerCase());
        });
        R.put("v1/config/app_banner", r -> r.me() == null ? LOGIN_MUST : ok("banner", banner()));
        R.put("v1/main/app_main", r -> {
            Member m = r.me();
            List<Row> none = Collections.emptyList();
            List<Live> all = liveList(r, m);
            return ok("liveCustomListGift", m == null ? none : picks(m, new ArrayList<>(m.gifted.keySet()), m.gifted),
                    "liveCustomListWatch", m == null ? none : picks(m, new ArrayList<>(m.watched.keySet()), m.watched),
                    "liveCustomListBookmark", m == null ? none : picks(m, new ArrayList<>(m.bookmarks), Collections.emptyMap()),
                    "newBjList", cards(all.stream().filter(l -> l.newBj).collect(Collectors.toList()), m),
                    "popularList", cards(all, m), "recommend", cards(all.stream().filter(l -> !l.adult).collect(Collectors.toList()), m),
                    "bjRank", bjs().stream().map(b -> bjCard(b, m)).sorted(Comparator.comparingLong(c -> -c.l("totalCoin"))).collect(Collectors.toList()));
        });

        // enquiries
        R.put("v1/bbs/qna", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            // Each category's code and name; a template, keyed by the name as the app looks it up, only where one is written.
            Map<String, String> cats = new LinkedHashMap<>(), templates = new LinkedHashMap<>();
            data.get("qnaCategory").forEach(c -> {
                cats.put(c.get("code").asText(), c.get("name").asText());
                if (c.has("template")) templates.put(c.get("name").asText(), c.get("template").asText());
            });
            return page(qnas.stream().filter(q -> q.l("owner") == m.idx).sorted(Comparator.comparingLong(q -> -q.l("idx"))).collect(Collectors.toList()), r, "list")
                    .put2("category", cats).put2("categoryContents", templates);
        });
        R.put("v1/bbs/qna/write", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (r.s("subject").isBlank() || r.s("contents").isBlank()) return fail("empty", "Write the subject and the question.");
            String file = r.p.values().stream().flatMap(List::stream).filter(v -> v.startsWith("file:")).findFirst().orElse("");
            Row q = new Row().put2("idx", seq.incrementAndGet()).put2("owner", m.idx).put2("subject", r.s("subject")).put2("contents", r.s("contents"))
                    .put2("category", r.s("category")).put2("insertDateTime", System.currentTimeMillis()).put2("isAnswer", false).put2("ans", null)
                    .put2("imgMainSrc", file.isEmpty() ? "" : upload(r, "qna", file));
            qnas.add(q);
            return ok("idx", q.get("idx"));
        });
        R.put("v1/bbs/qna/delete", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            return qnas.removeIf(q -> q.l("idx") == r.l("idx") && q.l("owner") == m.idx) ? ok("idx", r.l("idx")) : fail("noQna", "The enquiry is gone.");
        });

        // items and signature emoticons
        R.put("v1/item/item_giftable_list", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            Map<String, List<Row>> byType = new LinkedHashMap<>();
            for (JsonNode it : data.get("items")) if (it.get("giftable").asBoolean()) {
                int cnt = m.items.getOrDefault(it.get("itemCode").asText(), 0);
                byType.computeIfAbsent(it.get("itemType").asText(), k -> new ArrayList<>()).add(new Row().put2("itemCode", it.get("itemCode").asText())
                        .put2("name", it.get("itemName").asText()).put2("itemType", it.get("itemType").asText()).put2("itemCnt", cnt).put2("giftAbleCnt", cnt).put2("etcItemCount", 0));
            }
            return ok("itemList", new Row().put2("userList", byType).put2("bjList", m.bj ? byType : Collections.emptyMap()));
        });
        R.put("v1/item/send_item_gift", r -> {
            Member m = r.me(), to = byId(r.s("toUserId"));
            long cnt = r.l("itemCnt");
            if (m == null) return LOGIN_MUST;
            if (to == null || to == m) return fail("noid", "No member has this id.");
            if (item(r.s("itemCode")) == null || cnt <= 0) return fail("noItem", "Choose an item.");
            int have = m.items.getOrDefault(r.s("itemCode"), 0);
            if (have < cnt) return fail("noItem", "You do not have enough of this item.");
            m.items.put(r.s("itemCode"), have - (int) cnt);
            to.items.merge(r.s("itemCode"), (int) cnt, Integer::sum);
            return ok("userInfo", userInfo(m)).put2("message", "The item was sent to " + to.nick + ".");
        });
        R.put("v1/item/use", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            JsonNode it = item(r.s("itemCode"));
            int have = m.items.getOrDefault(r.s("itemCode"), 0);
            if (it == null || have <= 0) return fail("noItem", "You do not have this item.");
            m.items.put(r.s("itemCode"), have - 1);
            if (it.get("itemType").asText().equals("onceCoin")) m.coin += it.get("coin").asLong();
            return ok("userInfo", userInfo(m), "itemCode", r.s("itemCode"), "itemUseIdx", r.s("itemUseIdx"));
        });
        R.put("v1/signature_emoticon/add", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            if (!r.yes("agree")) return fail("agree", "Agree to the terms first.");
            String file = r.p.values().stream().flatMap(List::stream).filter(v -> v.startsWith("file:")).findFirst().orElse("");
            if (file.isEmpty()) return fail("noFile", "Choose a picture.");
            if (r.l("heart") <= 0) return fail("heart", "Enter the number of hearts.");
            Row s = new Row().put2("idx", seq.incrementAndGet()).put2("owner", m.idx).put2("heart", r.l("heart")).put2("userType", r.s("userType").toLowerCase())
                    .put2("img", upload(r, "signature", file)).put2("stat", "ready").put2("statHuman", "검토 중").put2("insertDateTime", System.currentTimeMillis());
            signatures.add(s);
            return ok("idx", s.get("idx")).put2("message", "The emoticon was added; it is checked before use.");
        });
        R.put("v1/signature_emoticon/index", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            return ok("list", signatures.stream().filter(s -> s.l("owner") == m.idx && s.s("userType").equalsIgnoreCase(r.s("userType"))).collect(Collectors.toList()));
        });
        R.put("v1/signature_emoticon/delete", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            return signatures.removeIf(s -> s.l("idx") == r.l("idx") && s.l("owner") == m.idx) ? ok() : fail("noSignature", "The emoticon is gone.");
        });

        // blocks
        R.put("v1/block/index", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            String q = r.s("searchVal").toLowerCase();
            return page(blocks.stream().filter(b -> b.l("owner") == m.idx && b.s("type").equalsIgnoreCase(r.s("type")))
                    .filter(b -> q.isEmpty() || b.s("toUserId").toLowerCase().contains(q) || b.s("toUserNick").toLowerCase().contains(q)).collect(Collectors.toList()), r, "list");
        });
        R.put("v1/block/add", r -> {
            Member m = r.me(), to = members.get(r.l("toUserIdx"));
            if (m == null) return LOGIN_MUST;
            if (to == null || to == m) return fail("noUser", "No such member.");
            Live l = room(r.s("mediaCode"));
            if (l != null && m.idx != l.bj && !l.managers.contains(m.idx)) return fail("noAuth", "Only the BJ and managers can do this.");
            if (l != null && to.idx == l.bj) return fail("noAuth", "The BJ cannot be blocked in the room.");
            String type = r.s("type");
            if (findBlock(m.idx, to.idx, type) != null) return fail("overlap", "Already blocked.");
            Row b = block(m, to.idx, type, r.i("expDay"), l == null ? "" : l.code);
            if (l != null) {
                if (type.startsWith("mute")) {
                    long until = System.currentTimeMillis() + 5 * 60_000L;
                    l.muted.put(to.idx, until);
                    publish(l, mapEvent("MuteOn", to, "muteTime", until));
                } else publish(l, mapEvent("MemberKickOut", to));
            }
            return ok("idx", b.get("idx"));
        });
        // the BJ's broadcast tool makes a viewer a manager of the room (Y) or takes it back (N)
        R.put("v1/live/manager", r -> {
            Member m = r.me(), to = members.get(r.l("toUserIdx"));
            Live l = room(r.s("mediaCode"));
            if (m == null) return LOGIN_MUST;
            if (l == null || l.bj != m.idx) return fail("noAuth", "Only the BJ can do this.");
            if (to == null) return fail("noUser", "No such member.");
            try { chat.manager(l.code, to.idx, r.yes("on")); } catch (IOException e) { return fail("chat", e.getMessage()); }
            return ok();
        });
        R.put("v1/block/cancel", r -> {
            Member m = r.me();
            if (m == null) return LOGIN_MUST;
            List<Long> ids = r.ls("idx[]");
            long to = r.l("toUserIdx");
            Live l = room(r.s("mediaCode"));
            List<Row> gone = blocks.stream().filter(b -> b.l("owner") == m.idx || (l != null && b.s("mediaCode").equals(l.code)))
                    .filter(b -> ids.contains(b.l("idx")) || (to != 0 && b.l("toUserIdx") == to && (r.s("type").isEmpty() || b.s("type").equals(r.s("type")))))
                    .collect(Collectors.toList());
            if (gone.isEmpty()) return fail("noBlock", "Nothing to unblock.");
            blocks.removeAll(gone);
            if (l != null) for (Row b : gone) if (b.s("type").startsWith("mute") && l.muted.remove(b.l("toUserIdx")) != null)
                publish(l, mapEvent("MuteOff", members.get(b.l("toUserIdx"))));
            return ok("idxList", gone.stream().map(b -> b.get("idx")).collect(Collectors.toList())).put2("message", "Unblocked.");
        });

        // payment: Google Play purchases cannot be verified here, so they stay unpaid
        R.put("v1/payment/googlePayment", r -> {
            if (r.me() == null) return LOGIN_MUST;
            if (r.s("action").equalsIgnoreCase("ready")) return ok("productId", r.s("productId"));
            return fail("notVerified", "The purchase could not be verified.");
        });
    }

    /** Whether a birth date (yyyy-mm-dd) is an adult's: 19 or older on this day. */
    static boolean adult(String birth) {
        try { return !LocalDate.parse(birth).plusYears(19).isAfter(LocalDate.now()); } catch (DateTimeParseException e) { return false; }
    }

    /** The reCAPTCHA client's token: each is good once. */
    boolean captcha(Req r) {
        // Unlike reCAPTCHA's own server-side check, which asks Google whether a token is valid for
        // the site, this passes any non-empty token that hasn't been seen before. The set add both
        // tests the token and spends it, so sending the same token twice fails the second time.
        return !r.s("recaptcha").isEmpty() && spentCaptchas.add(r.s("recaptcha"));
    }

    Row join(Req r, String social) {
        String id = social == null ? r.s("id") : "sns" + seq.incrementAndGet();
        if (social != null && members.values().stream().anyMatch(m -> social.equals(m.social))) return fail("overlap", "You have already signed up.");
        if (social == null) {
            if (id.length() < 4) return fail("wrongId", "The id must have at least 4 characters.");
            if (byId(id) != null) return fail("overlapId", "This id is already in use.");
            if (r.s("pw").length() < 4) return fail("pw", "The password must have at least 4 characters.");
            if (!r.s("pw").equals(r.s("pwRe"))) return fail("pwRe", "The passwords differ.");
            Row nick = checkNick(r.s("nick"), null);
            if (!(Boolean) nick.get("result")) return nick;
        }
        Member m = new Member();
        m.idx = seq.incrementAndGet(); m.id = id; m.pw = social == null ? r.s("pw") : null; m.social = social;
        m.nick = r.s("nick").isEmpty() ? "user" + m.idx : r.s("nick");
        m.sms = r.yes("agreeSmsYN") ? "Y" : "N";
        m.coin = 100;
        initMember(m);
        return login(r, m);
    }

    Row checkNick(String nick, Member self) {
        if (nick.length() < 2) return fail("nick", "The nickname must have at least 2 characters.");
        if (blockWord(nick)) return fail("blockWord", "The nickname contains a blocked word.");
        for (Member m : members.values()) if (m != self && m.nick.equalsIgnoreCase(nick)) return fail("overlapNick", "This nickname is already in use.");
        return ok();
    }

    Row needCoin(long need) {
        Row f = fail("needCoin", "You do not have enough hearts.");
        ((Row) f.get("errorData")).put("coin", need);
        return f;
    }

    Row edit(Req r, java.util.function.Consumer<Member> change) { return edit(r, "", change); }

    /** The member's change, answered with [done], what happened. */
    Row edit(Req r, String done, java.util.function.Consumer<Member> change) {
        Member m = r.me();
        if (m == null) return LOGIN_MUST;
        change.accept(m);
        return ok().put2("message", done);
    }

    Row pick(Req r, Function<Member, List<Long>> ids, Function<Member, Map<Long, Long>> amounts) {
        Member m = r.me();
        if (m == null) return LOGIN_MUST;
        List<Row> list = picks(m, ids.apply(m), amounts.apply(m));
        String live = r.s("isLive").toUpperCase();
        if (live.equals("Y") || live.equals("N")) list.removeIf(c -> (Boolean) c.get("isLive") != live.equals("Y"));
        if (!r.yes("adultShowYN")) list.removeIf(c -> Boolean.TRUE.equals(c.get("isAdult")));
        return page(list, r, "list");
    }

    List<Row> picks(Member m, List<Long> ids, Map<Long, Long> amounts) {
        List<Row> out = new ArrayList<>();
        for (long id : ids) {
            Member bj = members.get(id);
            if (bj == null) continue;
            Row c = bjCard(bj, m);
            c.put("lastDateTime", amounts.getOrDefault(id, 0L));
            c.put("rank", out.size() + 1);
            out.add(c);
        }
        return out;
    }

    Row bjInfo(Member b, Member me) {
        return new Row().put2("idx", b.idx).put2("id", b.id).put2("nick", b.nick).put2("thumbUrl", url("web/profile/" + b.idx))
                .put2("blockService", new Row().put2("post", me != null && findBlock(b.idx, me.idx, "postban") != null).put2("live", false))
                .put2("fanCnt", fans(b.idx).size()).put2("scoreBookmark", members.values().stream().filter(m -> m.bookmarks.contains(b.idx)).count())
                .put2("scoreLike", lives.values().stream().filter(l -> l.bj == b.idx).mapToLong(l -> l.likeCnt).sum())
                .put2("rank", ranking("rankingPopular", me).stream().filter(c -> c.l("userIdx") == b.idx).mapToLong(c -> c.l("rank")).findFirst().orElse(-1));
    }

    /**
     * The BJ ranking of a type (v1/live/cache): rankingWatch by the members who watched the BJ, rankingRecom by the likes of
     * the BJ's broadcasts, rankingList by the total of the BJs live now, the others (rankingPopular, rankingPopularMonth) by
     * the total, the sum of hearts received, watchers and likes.
     */
    List<Row> ranking(String type, Member me) {
        String score = type.equals("rankingWatch") ? "scoreWatch" : type.equals("rankingRecom") ? "scoreLike" : "scoreTotal";
        List<Row> list = bjs().stream().filter(b -> !type.equals("rankingList") || liveOf(b.idx) != null).map(b -> {
            long watch = members.values().stream().filter(m -> m.watched.containsKey(b.idx)).count();
            long like = lives.values().stream().filter(l -> l.bj == b.idx).mapToLong(l -> l.likeCnt).sum();
            return bjCard(b, me).put2("scoreSpon", received(b.idx)).put2("scoreWatch", watch).put2("scoreLike", like)
                    .put2("scoreTotal", received(b.idx) + watch + like);
        }).sorted(Comparator.comparingLong(c -> -c.l(score))).collect(Collectors.toList());
        for (int i = 0; i < list.size(); i++) list.get(i).put2("rank", i + 1).put2("rankingNumber", i + 1).put2("preRankingNumber", i + 1);
        return list;
    }

    List<Row> fans(long bj) {
        List<Row> fans = members.values().stream().filter(m -> m.gifted.getOrDefault(bj, 0L) > 0)
                .sorted(Comparator.comparingLong(m -> -m.gifted.get(bj))).map(m -> new Row().put2("userIdx", m.idx).put2("userId", m.id)
                        .put2("userNick", m.nick).put2("userProfileImg", m.img).put2("userProfileImgHash", m.img.isEmpty() ? "" : Integer.toHexString(m.img.hashCode()))
                        .put2("fanLevel", fanLevel(m, bj)).put2("heart", m.gifted.get(bj))).collect(Collectors.toList());
        for (int i = 0; i < fans.size(); i++) fans.get(i).put("rank", i + 1);
        return fans;
    }

    Row spon(Member m, long coin) {
        return new Row().put2("userIdx", m.idx).put2("userId", m.id).put2("userNick", m.nick).put2("coin", coin).put2("insertDateTime", System.currentTimeMillis());
    }

    Row findMission(long idx) { return missions.stream().filter(x -> x.l("idx") == idx).findFirst().orElse(null); }

    void missionEvent(String kind, Row mis, Member m, long coin) {
        Live l = liveOf(mis.l("bjUserIdx"));
        if (l == null) return;
        Row info = chatEvent("Mission", m, l).put2("missionIdx", mis.get("idx")).put2("coin", coin).put2("title", mis.get("title"));
        try {
            publish(l, new Row().put2("type", "Mission").put2("missionType", kind).put2("missionIdx", mis.get("idx")).put2("data", json.writeValueAsString(info)));
        } catch (IOException ignored) { }
    }

    Row findPost(long idx, Member m) {
        return posts.stream().filter(p -> p.l("idx") == idx && (p.l("from") == m.idx || p.l("to") == m.idx)).findFirst().orElse(null);
    }

    Row post(Row p, Member viewer) {
        Member from = members.get(p.l("from")), to = members.get(p.l("to"));
        boolean sent = from == viewer;
        return new Row().put2("idx", p.get("idx")).put2("message", (Boolean) p.get("cancelled") && !sent ? "" : p.get("message"))
                .put2("userIdx", sent ? to.idx : from.idx).put2("userId", sent ? to.id : from.id).put2("userNick", sent ? to.nick : from.nick)
                .put2("sendUserIdx", from.idx).put2("sendUserId", from.id).put2("sendUserNick", from.nick).put2("receiveUserIdx", to.idx).put2("receiveUserId", to.id).put2("receiveUserNick", to.nick)
                .put2("insertDateTime", p.get("insertDateTime")).put2("readYN", (Boolean) p.get("read") ? "Y" : "N")
                .put2("keepYN", (Boolean) p.get(sent ? "keepFrom" : "keepTo") ? "Y" : "N").put2("cancelYN", (Boolean) p.get("cancelled") ? "Y" : "N")
                .put2("type", sent ? "send" : "receive");
    }

    Row findBlock(long owner, long to, String type) {
        return blocks.stream().filter(b -> b.l("owner") == owner && b.l("toUserIdx") == to && b.s("type").equals(type)).findFirst().orElse(null);
    }

    Row block(Member owner, long to, String type, int expDay, String mediaCode) {
        Member t = members.get(to);
        long now = System.currentTimeMillis();
        Row b = new Row().put2("idx", seq.incrementAndGet()).put2("owner", owner.idx).put2("toUserIdx", to).put2("toUserId", t.id).put2("toUserNick", t.nick)
                .put2("type", type).put2("expDay", expDay).put2("mediaCode", mediaCode).put2("insertDateTime", now)
                .put2("expDateTime", expDay > 0 ? now + expDay * 86_400_000L : null);
        blocks.add(b);
        return b;
    }

    Row play(Req r) {
        Member me = r.me();
        Live l = room(r.s("mediaCode"));
        if (l == null) return fail("roomEnd", "The broadcast has ended.");
        if (l.adult && me == null) return fail("needLogin", "Log in to watch this broadcast.");
        if (me != null && me.idx != l.bj && blocks.stream().anyMatch(b -> b.s("mediaCode").equals(l.code) && b.l("toUserIdx") == me.idx && b.s("type").equals("ban")))
            return fail("banUser", "You were sent out of this room.");
        if (!l.password.isEmpty() && (me == null || me.idx != l.bj)) {
            if (r.s("password").isEmpty()) return fail("needPw", "Enter the room password.");
            if (!r.s("password").equals(l.password)) return fail("wrongPw", "The room password is wrong.");
        }
        if (l.user >= l.userLimit && (me == null || me.idx != l.bj)) return fail("full", "The room is full.");
        String token = playToken(me, l, r.session), chatToken = UUID.randomUUID().toString();
        grants.put(chatToken, grants.get(token));
        long now = System.currentTimeMillis();
        if (me != null) { me.watched.remove(l.bj); me.watched.put(l.bj, now); }
        l.playCnt++;
        Row fan = new Row().put2("isFan", me != null && me.gifted.getOrDefault(l.bj, 0L) > 0).put2("fanLevel", me == null ? 0 : fanLevel(me, l.bj)).put2("fanName", "");
        Row vote = votes.stream().filter(v -> v.s("mediaCode").equals(l.code)).map(v -> vote(v, me)).reduce((a, b) -> b).orElse(null);
        if (me != null) {
            // the member in a room from another login is told of this one; a VIP's entrance shows to the room
            try { chat.overlapLogin(me.idx, r.session); } catch (IOException ignored) { }
            if (vip(me)) publish(l, new Row().put2("type", "IntroEffect").put2("id", me.id).put2("idx", me.idx).put2("nk", me.nick).put2("ie", 0)
                    .put2("vie", 1).put2("fanName", "").put2("lev", fanLevel(me, l.bj)).put2("rk", -1));
        }
        return ok("media", media(l, me), "playList", playList(l), "token", token, "isBookmark", me != null && me.bookmarks.contains(l.bj),
                "chatServer", new Row().put2("t", now).put2("token", chatToken).put2("node", chat.url()).put2("channel", l.channel),
                "roomInfo", l.channel, "channel", l.channel, "html5", null, "playMode", "live", "eventRank", Collections.emptyList(),
                "fanList", fans(l.bj), "roomFreezeInfo", new Row().put2("freeze", l.freeze ? "Y" : "N"),
                "roomBlindInfo", new Row().put2("blind", l.blind ? "Y" : "N"), "banUserList", l.muted.keySet(), "adultOut", false,
                "excelBroadcast", new Row().put2("stat", "off").put2("bjList", Collections.emptyList()).put2("minCoin", 0),
                "voteInfo", vote, "fan", fan, "vipDeco", null, "enterChat", Collections.emptyList(),
                "mission", missions.stream().filter(x -> x.l("bjUserIdx") == l.bj).map(this::mission).collect(Collectors.toList()),
                "isManager", me != null && l.managers.contains(me.idx), "userInfo", me == null ? null : userInfo(me));
    }

    Row spon(Req r) {
        Member m = r.me();
        Live l = room(r.s("mediaCode"));
        long heart = r.l("heart");
        if (m == null) return LOGIN_MUST;
        if (l == null) return fail("roomEnd", "The broadcast has ended.");
        long to = r.l("userIdx") != 0 ? r.l("userIdx") : l.bj;
        if (members.get(to) == null) return fail("noBj", "No such BJ.");
        if (heart <= 0) return fail("heart", "Enter the number of hearts.");
        String code = r.s("itemCode");
        if (!code.isEmpty()) {
            // A special heart spends one of the member's heart tickets, worth its hearts, instead of hearts.
            JsonNode ticket = item(code);
            int have = m.items.getOrDefault(code, 0);
            if (ticket == null || have <= 0) return fail("noItem", "You do not have this item.");
            m.items.put(code, have - 1);
            heart = ticket.get("coin").asLong();
        } else {
            if (m.coin < heart) return needCoin(heart);
            m.coin -= heart; m.coinUse += heart;
        }
        members.get(to).coin += heart;
        m.gifted.merge(to, heart, Long::sum);
        l.roomHearts.merge(m.idx, heart, Long::sum);
        Row gift = chatEvent(code.isEmpty() ? "SponCoin" : "ItemCoin", m, l).put2("coin", heart).put2("heartMessage", r.s("message")).put2("message", r.s("message"))
                .put2("excelType", r.s("excelType"));
        // Only a signature heart carries its heart's art.
        if (!r.s("signature").isEmpty()) gift.put("heart", new Row().put2("image", url("web/heart/" + heart + ".png")).put2("json", ""));
        publish(l, gift);
        if (vip(m)) {   // a VIP's hearts: its heart icon over the room's player (a list, the first shown)
            Row icon = new Row().put2("url", url("web/vip/heart.png")).put2("type", "PNG").put2("sec", 3);
            try { chat.publish(l.channel, json.writeValueAsBytes(List.of(new Row().put2("type", "HeartIconVip").put2("channel", l.channel).put2("ml", icon).put2("mp", icon)))); } catch (IOException ignored) { }
        }
        return ok("userInfo", userInfo(m), "coinHave", m.coin);
    }

    /** A VIP: a member who has given 3,000,000 hearts or more. */
    boolean vip(Member m) { return m.coinUse >= 3_000_000L; }

    Row chatMessage(Req r) {
        Member m = r.me();
        Object[] g = grants.get(r.s("chatToken"));
        if (g == null) g = grants.get(r.s("token"));
        if (m == null) return LOGIN_MUST;
        String channel = g == null ? "" : (String) g[1];
        Live l = lives.values().stream().filter(x -> x.channel.equals(channel)).findFirst().orElse(null);
        if (l == null) return fail("wrongToken", "Enter the room again.");
        String text = r.s("message").trim();
        if (text.isEmpty()) return fail("empty", "Write a message.");
        Long until = l.muted.get(m.idx);
        if (until != null && until > System.currentTimeMillis()) {
            Row f = fail("MuteOn", "You are muted.");
            ((Row) f.get("errorData")).put("muteTime", until);
            return f;
        }
        if (l.freeze && m.idx != l.bj && !l.managers.contains(m.idx)) return fail("FreezeOn", "The chat is frozen.");
        if (blockWord(text)) return fail("blockWord", "The message contains a blocked word.");
        String type = m.idx == l.bj ? "bj" : l.managers.contains(m.idx) ? "manager" : "chatter";
        // The app reads both through fromHtml: each is published escaped, so a line shows as written.
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        publish(l, chatEvent(type, m, l).put2("message", html).put2("messageHTML", html));
        return ok();
    }

    Row banner() {
        List<Row> main = new ArrayList<>(), free = new ArrayList<>();
        main.add(new Row().put2("img", url("web/banner/main.png")).put2("url", url("web/event")).put2("type", "link").put2("title", "Event"));
        main.add(new Row().put2("img", url("web/banner/freecoin.png")).put2("url", url("web/freecoin")).put2("type", "popup").put2("title", "Free hearts"));
        free.add(new Row().put2("img", url("web/banner/freecoin.png")).put2("url", url("web/freecoin")).put2("type", "link").put2("title", "Free hearts"));
        return new Row().put2("android", new Row().put2("main", main).put2("freeCoin", free));
    }

    Row configApp() {
        Row link = new Row();
        for (String k : LINKS) link.put(k, url("web/" + k));
        Row replace = new Row();
        for (String e : new String[]{"KingFanIn", "KingFanOut", "FanIn", "FanOut", "VipIn", "VipOut", "ManagerIn", "ManagerOut", "ManagerOn", "ManagerOff",
                "FanUp", "KingFanUp", "MuteOn", "MuteOff", "BlindOn", "BlindOff", "FreezeOn", "FreezeOff", "MemberKickOut", "Recommend", "Info", "CastGuestImgBlindOn"})
            replace.put(e, new Row().put2("message", "#{nk} " + e.replaceAll("([A-Z])", " $1").trim().toLowerCase()).put2("replace", List.of("nk")));
        Row player = new Row().put2("isForceVersion", forceVersion).put2("showUpdatePopupVersion", "0.0.0").put2("version", "0.0.0").put2("message", null)
                .put2("link", url("web/update")).put2("uninstallPackageName", Collections.emptyList());
        Row cast = new Row().put2("release", castReleased).put2("packageName", "").put2("link", url("web/cast")).put2("isForceVersion", "0.0.0")
                .put2("showUpdatePopupVersion", "0.0.0").put2("message", null).put2("uninstallPackageName", Collections.emptyList());
        return ok("update", new Row().put2("player", player).put2("cast", cast), "banner", banner(), "link", link, "domain", base, "webDomain", base,
                "newChat", new Row().put2("node", chat.url()), "chatMessageReplace", new Row().put2("ko", replace),
                "adultCheck", new Row().put2("post", true), "externalMarketing", new Row().put2("selvedex", false),
                "isHeartMessage", true, "isAndroidThumb", false, "showNewBj", true, "overseaLoginBlock", true, "isMission", true,
                "liveSortValue", "hot", "isSendAdId", false, "isItemGift", true, "isGoWebShop", true);
    }
}
