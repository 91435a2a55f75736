/*
 * Decodes a protocol-buffer message from a byte array: a repeated list of Publication messages, a
 * string, a long, bytes, an int and four booleans. Getters expose the string, the long, one
 * boolean, and the publication list with its size. The other fields are decoded but have no
 * accessor. The static block registers the shared default instance, which getDefaultInstance
 * returns and which parseFrom, the builder and the lazily built parser all start from.
 */
package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HistoryResult extends GeneratedMessageLite<HistoryResult, HistoryResult.HistoryResultBuilder> implements MessageLiteOrBuilder {
    /**
     * Tags in use run 1 to 3 and 6 to 11. Tags 4 and 5 are not mapped to any field in this class.
     */
    public static final int DATA_FIELD_NUMBER = 11;
    public static final int EPOCH_FIELD_NUMBER = 6;
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private static final HistoryResult DEFAULT_INSTANCE;
    public static final int OFFSET_FIELD_NUMBER = 9;
    private static volatile Parser<HistoryResult> PARSER;
    public static final int POSITIONED_FIELD_NUMBER = 10;
    public static final int PUBLICATIONS_FIELD_NUMBER = 7;
    public static final int RECOVERABLE_FIELD_NUMBER = 3;
    public static final int RECOVERED_FIELD_NUMBER = 8;
    public static final int TTL_FIELD_NUMBER = 2;
    /**
     * A field absent from the input keeps its initial value after parsing: empty bytes, empty
     * string, empty list, false or 0.
     */
    private ByteString data_ = ByteString.EMPTY;
    private boolean expires_;
    private String epoch_ = "";
    private Internal.ProtobufList<Publication> publications_ = emptyProtobufList();
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;
    private boolean recovered_;
    private int ttl_;

    static {
        HistoryResult historyResult = new HistoryResult();
        DEFAULT_INSTANCE = historyResult;
        GeneratedMessageLite.registerDefaultInstance(HistoryResult.class, historyResult);
    }

    public static HistoryResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HistoryResult parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes. An empty array gives a result
        // equal in content to the default instance.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HistoryResult();
            case NEW_BUILDER:
                return new HistoryResultBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names run in ascending tag order, expires_ (1) through data_ (11).
                // Publication.class, placed right after publications_, tells the runtime which
                // message type to decode for each element of that repeated field.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"expires_", "ttl_", "recoverable_", "epoch_", "publications_", Publication.class, "recovered_", "offset_", "positioned_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same double-checked pattern as the other messages: a volatile read first, then a
                // second read under the class lock, so only one parser is ever installed.
                Parser<HistoryResult> parser = PARSER;
                if (parser == null) {
                    synchronized (HistoryResult.class) {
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

    public final String getEpoch() {
        return this.epoch_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    /**
     * Returns 0 when the input carried no publications, because the list starts empty rather than
     * null.
     */
    public final int getPublicationsCount() {
        return this.publications_.size();
    }

    public final Internal.ProtobufList<Publication> getPublicationsList() {
        return this.publications_;
    }

    public final boolean isRecoverable() {
        return this.recoverable_;
    }

    public static final class HistoryResultBuilder extends GeneratedMessageLite.Builder<HistoryResult, HistoryResultBuilder> implements MessageLiteOrBuilder {
        public HistoryResultBuilder(GeneratedMessageLite defaultInstance) {
            super((HistoryResult) defaultInstance);
        }
    }
}
