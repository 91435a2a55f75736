/*
 * Decodes a protocol-buffer message holding bytes, a nested ClientInfo message and a long, and
 * exposes all three through getters. parseFrom accepts a ByteString, so a payload taken straight
 * from another message's bytes field can be decoded without copying it into an array first.
 * HistoryResult also decodes this type for each element of its repeated list. The static block
 * registers the shared default instance that parsing and the lazily built parser start from.
 */
package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ClientInfo;

public final class Publication extends GeneratedMessageLite<Publication, Publication.PublicationBuilder> implements MessageLiteOrBuilder {
    /**
     * Tags in use are 4, 5 and 6. Tags 1 to 3 are not mapped to any field here.
     */
    public static final int DATA_FIELD_NUMBER = 4;
    private static final Publication DEFAULT_INSTANCE;
    public static final int INFO_FIELD_NUMBER = 5;
    public static final int OFFSET_FIELD_NUMBER = 6;
    private static volatile Parser<Publication> PARSER;
    private ByteString data_ = ByteString.EMPTY;
    /**
     * Remains null when the nested message is missing from the input; getInfo hides this from
     * callers.
     */
    private ClientInfo info_;
    private long offset_;

    static {
        Publication defaultInstance = new Publication();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Publication.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Publication();
            case NEW_BUILDER:
                return new PublicationBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names follow ascending tag order: data_ (4), info_ (5), offset_ (6). The runtime
                // resolves them against the fields by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"data_", "info_", "offset_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Publication> parser = PARSER;
                if (parser == null) {
                    // A second read under the class lock keeps a racing thread from creating a
                    // second parser after the first volatile read saw null.
                    synchronized (Publication.class) {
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

    public final ByteString getData() {
        return this.data_;
    }

    public final ClientInfo getInfo() {
        ClientInfo info = this.info_;
        // Falls back to ClientInfo's default instance, so callers never get null. It also means
        // this getter alone cannot tell an absent ClientInfo from an empty one.
        return info == null ? ClientInfo.getDefaultInstance() : info;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public static final class PublicationBuilder extends GeneratedMessageLite.Builder<Publication, PublicationBuilder> implements MessageLiteOrBuilder {
        public PublicationBuilder(GeneratedMessageLite defaultInstance) {
            super((Publication) defaultInstance);
        }
    }

    /**
     * Throws InvalidProtocolBufferException for malformed input. An empty ByteString gives empty
     * data, the default ClientInfo and offset 0.
     */
    public static Publication parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }
}
