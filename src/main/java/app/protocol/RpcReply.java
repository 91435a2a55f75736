/*
 * Reads protocol-buffer messages holding an int id, a nested Protocol.Error and a bytes result,
 * one length-prefixed message at a time from a byte stream. Getters expose all three fields. When
 * no error was sent, getError falls back to Error's default instance rather than returning null.
 * The static block registers the shared default instance that parseDelimitedFrom and the parser
 * built on first request start from.
 */
package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class RpcReply extends GeneratedMessageLite<RpcReply, RpcReply.RpcReplyBuilder> implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    private static final RpcReply DEFAULT_INSTANCE;
    private static volatile Parser<RpcReply> PARSER;
    public static final int RESULT_FIELD_NUMBER = 3;
    /**
     * Stays null unless the input carried tag 2; getError is what keeps that null from reaching
     * callers.
     */
    private Protocol.Error error_;
    private int id_;
    private ByteString result_ = ByteString.EMPTY;

    static {
        RpcReply rpcReply = new RpcReply();
        DEFAULT_INSTANCE = rpcReply;
        GeneratedMessageLite.registerDefaultInstance(RpcReply.class, rpcReply);
    }

    /**
     * Reads a varint length prefix and then a message of that length; returns null at the end of the stream.
     */
    public static RpcReply parseDelimitedFrom(ByteArrayInputStream stream) throws IOException {
        // Each call consumes exactly one frame and leaves the stream positioned at the next, so
        // repeated calls walk through replies written back to back. A frame cut short raises
        // IOException.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RpcReply();
            case NEW_BUILDER:
                return new RpcReplyBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names are in tag order: id_ (1), error_ (2), result_ (3).
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"id_", "error_", "result_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // After the volatile read finds null, the class lock and a second read ensure that
                // only one parser is ever stored.
                Parser<RpcReply> parser = PARSER;
                if (parser == null) {
                    synchronized (RpcReply.class) {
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

    public final Protocol.Error getError() {
        Protocol.Error error = this.error_;
        // The fallback has every field at its default, so callers can read from it without a null
        // check.
        return error == null ? Protocol.Error.getDefaultInstance() : error;
    }

    public final int getId() {
        return this.id_;
    }

    /**
     * ByteString.EMPTY when tag 3 was absent, never null.
     */
    public final ByteString getResult() {
        return this.result_;
    }

    public static final class RpcReplyBuilder extends GeneratedMessageLite.Builder<RpcReply, RpcReplyBuilder> implements MessageLiteOrBuilder {
        public RpcReplyBuilder(GeneratedMessageLite defaultInstance) {
            super((RpcReply) defaultInstance);
        }
    }
}
