/*
 * Carries one string field, tag 1, in a protocol-buffer message. Callers set the string in place
 * through a static setter, or start a builder from the shared default instance. newBuilder goes
 * through createBuilder to dynamicMethod's NEW_BUILDER case, which constructs a builder around the
 * instance returned by getDefaultInstance. The static block creates and registers that instance
 * before any of these paths can run.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class TokenRequest extends GeneratedMessageLite<TokenRequest, TokenRequest.TokenRequestBuilder> implements MessageLiteOrBuilder {
    private static final TokenRequest DEFAULT_INSTANCE;
    private static volatile Parser<TokenRequest> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    /**
     * Writes into the given instance in place, including the shared default instance if that is
     * what is passed. A null request throws NullPointerException.
     */
    public static void setToken(TokenRequest tokenRequest, String str) {
        Objects.requireNonNull(tokenRequest);
        tokenRequest.token_ = str;
    }

    public static TokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenRequestBuilder newBuilder() {
        // The cast holds because the NEW_BUILDER case always returns a TokenRequestBuilder.
        return (TokenRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        TokenRequest tokenRequest = new TokenRequest();
        DEFAULT_INSTANCE = tokenRequest;
        GeneratedMessageLite.registerDefaultInstance(TokenRequest.class, tokenRequest);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenRequest();
            case NEW_BUILDER:
                return new TokenRequestBuilder();
            case BUILD_MESSAGE_INFO:
                // token_ is the only name; the runtime matches it to the private field by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile read skips locking once a parser exists. The recheck under the lock
                // keeps two first callers from each creating one.
                Parser<TokenRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message has no required fields, so every instance reports as initialized and
                // there is nothing to memoize.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TokenRequestBuilder extends GeneratedMessageLite.Builder<TokenRequest, TokenRequestBuilder> implements MessageLiteOrBuilder {
        public TokenRequestBuilder() {
            super(TokenRequest.getDefaultInstance());
        }
    }
}
