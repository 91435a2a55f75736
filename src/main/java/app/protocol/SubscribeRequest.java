/*
 * Carries three strings, a boolean and a long in a protocol-buffer message that callers fill in
 * through static setters writing straight into a given instance. newBuilder reaches the builder
 * through createBuilder and dynamicMethod's NEW_BUILDER case. That builder starts from the shared
 * default instance created in the static block. The class declares no parse method of its own; the
 * runtime still obtains a parser through the GET_PARSER case.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class SubscribeRequest extends GeneratedMessageLite<SubscribeRequest, SubscribeRequest.SubscribeRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Tags in use are 1, 2, 3, 6 and 7. Tags 4 and 5 are not mapped to any field here.
     */
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final SubscribeRequest DEFAULT_INSTANCE;
    public static final int EPOCH_FIELD_NUMBER = 6;
    public static final int OFFSET_FIELD_NUMBER = 7;
    private static volatile Parser<SubscribeRequest> PARSER;
    public static final int RECOVER_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private long offset_;
    private boolean recover_;
    private String channel_ = "";
    private String token_ = "";
    private String epoch_ = "";

    /**
     * Every setter writes in place to whatever instance it receives, including the shared one from
     * getDefaultInstance, which builders and default lookups also read. A null request or null
     * string throws NullPointerException before anything is written.
     */
    public static void setChannel(SubscribeRequest subscribeRequest, String str) {
        Objects.requireNonNull(subscribeRequest);
        Objects.requireNonNull(str);
        subscribeRequest.channel_ = str;
    }

    public static void setEpoch(SubscribeRequest subscribeRequest, String str) {
        Objects.requireNonNull(subscribeRequest);
        Objects.requireNonNull(str);
        subscribeRequest.epoch_ = str;
    }

    /**
     * Accepts any long, including negatives. A null request throws NullPointerException at the
     * field write.
     */
    public static void setOffset(SubscribeRequest subscribeRequest, long j) {
        subscribeRequest.offset_ = j;
    }

    /**
     * Can only turn recover on. Nothing in this class sets it back to false, so false comes only
     * from an instance that was never passed here.
     */
    public static void setRecover(SubscribeRequest subscribeRequest) {
        subscribeRequest.recover_ = true;
    }

    public static void setToken(SubscribeRequest subscribeRequest, String str) {
        Objects.requireNonNull(subscribeRequest);
        Objects.requireNonNull(str);
        subscribeRequest.token_ = str;
    }

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the very same object as getDefaultInstance.
     */
    public static SubscribeRequest getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscribeRequestBuilder newBuilder() {
        // createBuilder leads to the NEW_BUILDER case, which returns a SubscribeRequestBuilder, so
        // the cast holds.
        return (SubscribeRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        DEFAULT_INSTANCE = subscribeRequest;
        GeneratedMessageLite.registerDefaultInstance(SubscribeRequest.class, subscribeRequest);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SubscribeRequest();
            case NEW_BUILDER:
                // The no-argument builder fetches the default instance itself, which is why
                // DEFAULT_INSTANCE is not passed in here.
                return new SubscribeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                // Names follow ascending tag order: channel_ (1), token_ (2), recover_ (3), epoch_
                // (6), offset_ (7).
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"channel_", "token_", "recover_", "epoch_", "offset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubscribeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class SubscribeRequestBuilder extends GeneratedMessageLite.Builder<SubscribeRequest, SubscribeRequestBuilder> implements MessageLiteOrBuilder {
        public SubscribeRequestBuilder() {
            // Reads DEFAULT_INSTANCE through getDefaultInstance. Class initialization runs the
            // static block before any builder can be constructed.
            super(SubscribeRequest.getDefaultInstance());
        }
    }
}
