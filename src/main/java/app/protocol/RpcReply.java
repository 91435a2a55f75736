package app.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class RpcReply extends GeneratedMessageLite<RpcReply, RpcReply.RpcReplyBuilder> implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    private static final RpcReply DEFAULT_INSTANCE;
    private static volatile Parser<RpcReply> PARSER;
    public static final int RESULT_FIELD_NUMBER = 3;
    private ReplyError error_;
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
        RpcReply defaultInstance = DEFAULT_INSTANCE;
        ExtensionRegistryLite registry = ExtensionRegistryLite.a();
        GeneratedMessageLite message;
        parse: {
            int size;
            try {
                size = stream.read();
                if (size == -1) {
                    message = null;
                    break parse;
                }
                if ((size & 0x80) != 0) {
                    size &= 0x7f;
                    int shift = 7;
                    varint: while (true) {
                        if (shift >= 32) {
                            // Bytes beyond 32 bits are read and dropped
                            for (; shift < 64; shift += 7) {
                                int next = stream.read();
                                if (next == -1) {
                                    throw InvalidProtocolBufferException.h();
                                }
                                if ((next & 0x80) == 0) {
                                    break varint;
                                }
                            }
                            throw InvalidProtocolBufferException.d();
                        }
                        int next = stream.read();
                        if (next == -1) {
                            throw InvalidProtocolBufferException.h();
                        }
                        size |= (next & 0x7f) << shift;
                        if ((next & 0x80) == 0) {
                            break;
                        }
                        shift += 7;
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            AbstractMessageLite.Builder.LimitedInputStream limitedStream = new AbstractMessageLite.Builder.LimitedInputStream(stream, size);
            CodedInputStream.StreamDecoder decoder = new CodedInputStream.StreamDecoder(limitedStream);
            message = GeneratedMessageLite.parsePartialFrom(defaultInstance, decoder, registry);
            try {
                decoder.a(0);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(message);
                throw e;
            }
        }
        GeneratedMessageLite.checkMessageInitialized(message);
        return (RpcReply) message;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RpcReply();
            case NEW_BUILDER:
                return new RpcReplyBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "error_", "result_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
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

    public final ReplyError getError() {
        ReplyError error = this.error_;
        return error == null ? ReplyError.getDefaultInstance() : error;
    }

    public final int getId() {
        return this.id_;
    }

    public final ByteString getResult() {
        return this.result_;
    }

    public static final class RpcReplyBuilder extends GeneratedMessageLite.Builder<RpcReply, RpcReplyBuilder> implements MessageLiteOrBuilder {
        public RpcReplyBuilder(GeneratedMessageLite defaultInstance) {
            super((RpcReply) defaultInstance);
        }
    }
}
