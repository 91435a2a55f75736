/*
 * Decodes a protocol-buffer message with four fields (two strings, a boolean and an int) from a
 * byte array, and exposes only the boolean and the int through getters. The static block creates
 * and registers the shared default instance. The byte-array parseFrom, the builder and the lazily
 * built parser all start from that instance. The protobuf-lite runtime reaches every other
 * behaviour by calling dynamicMethod with a MethodToInvoke value.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectResult extends GeneratedMessageLite<ConnectResult, ConnectResult.ConnectResultBuilder> implements MessageLiteOrBuilder {
    /**
     * Wire tag numbers are client 1, version 2, expires 3 and ttl 4. The two string fields are
     * decoded but have no getter, so they cannot be read from outside.
     */
    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int EXPIRES_FIELD_NUMBER = 3;
    private static final ConnectResult DEFAULT_INSTANCE;
    private static volatile Parser<ConnectResult> PARSER;
    public static final int TTL_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 2;
    private boolean expires_;
    private int ttl_;
    private String client_ = "";
    private String version_ = "";

    static {
        ConnectResult connectResult = new ConnectResult();
        DEFAULT_INSTANCE = connectResult;
        GeneratedMessageLite.registerDefaultInstance(ConnectResult.class, connectResult);
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a well-formed message. An empty
     * array yields a message with every field at its default: false, 0 and empty strings.
     */
    public static ConnectResult parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectResult();
            case NEW_BUILDER:
                return new ConnectResultBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in ascending tag order, client_ (1) through ttl_ (4). The
                // runtime looks these names up on the class's fields, so renaming a field means
                // changing its name here too.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"client_", "version_", "expires_", "ttl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read lets threads skip the lock once a
                // parser exists. The second read inside the lock stops two racing threads from
                // each installing their own parser.
                Parser<ConnectResult> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectResult.class) {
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

    public final boolean getExpires() {
        return this.expires_;
    }

    public final int getTtl() {
        return this.ttl_;
    }

    public static final class ConnectResultBuilder extends GeneratedMessageLite.Builder<ConnectResult, ConnectResultBuilder> implements MessageLiteOrBuilder {
        public ConnectResultBuilder(GeneratedMessageLite defaultInstance) {
            super((ConnectResult) defaultInstance);
        }
    }
}
