/*
 * Decodes a protocol-buffer message with five fields (a boolean, a string, a long, a second
 * boolean and bytes) from a ByteString. Getters expose the first boolean, the string and the long;
 * the second boolean and the bytes are decoded but not readable from outside. The static block
 * registers the shared default instance. parseFrom, the builder and the parser built on first
 * request all start from that instance.
 */
package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecoverResult extends GeneratedMessageLite<RecoverResult, RecoverResult.RecoverResultBuilder> implements MessageLiteOrBuilder {
    /**
     * Tags in use are 1 and 4 to 7. Tags 2 and 3 are not mapped to any field in this class.
     */
    public static final int DATA_FIELD_NUMBER = 7;
    public static final int EPOCH_FIELD_NUMBER = 4;
    private static final RecoverResult DEFAULT_INSTANCE;
    public static final int OFFSET_FIELD_NUMBER = 5;
    private static volatile Parser<RecoverResult> PARSER;
    public static final int POSITIONED_FIELD_NUMBER = 6;
    public static final int RECOVERABLE_FIELD_NUMBER = 1;
    /**
     * Fields missing from the input keep these starting values: empty bytes, empty string, 0 and
     * false.
     */
    private ByteString data_ = ByteString.EMPTY;
    private String epoch_ = "";
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;

    static {
        RecoverResult recoverResult = new RecoverResult();
        DEFAULT_INSTANCE = recoverResult;
        GeneratedMessageLite.registerDefaultInstance(RecoverResult.class, recoverResult);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RecoverResult();
            case NEW_BUILDER:
                return new RecoverResultBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names follow ascending tag order: recoverable_ (1), epoch_ (4), offset_ (5),
                // positioned_ (6), data_ (7). A field renamed in the class must be renamed here as
                // well.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"recoverable_", "epoch_", "offset_", "positioned_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Volatile read, then a recheck under the class lock, so concurrent first callers
                // end up sharing one parser.
                Parser<RecoverResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RecoverResult.class) {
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

    public final boolean isRecoverable() {
        return this.recoverable_;
    }

    public static final class RecoverResultBuilder extends GeneratedMessageLite.Builder<RecoverResult, RecoverResultBuilder> implements MessageLiteOrBuilder {
        public RecoverResultBuilder(GeneratedMessageLite defaultInstance) {
            super((RecoverResult) defaultInstance);
        }
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes. An empty ByteString decodes to
     * all defaults, so isRecoverable returns false.
     */
    public static RecoverResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }
}
