/*
 * Pairs an integer version with key bytes as a protobuf-lite message, with static helpers to clear
 * the version, set the bytes, build and parse. A registered default instance underlies newBuilder,
 * the parser and parseFrom. dynamicMethod serves the runtime's requests for instances, builders,
 * schema info and the parser. The two static mutators write straight into the instance they are
 * given rather than going through a builder.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedKeyValue extends
        GeneratedMessageLite<
                VersionedKeyValue, VersionedKeyValue.Builder> implements
        MessageLiteOrBuilder {

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public final int getVersion() {
        return version_;
    }

    /**
     * Field numbers go from 1 to 3; in serialized data the tag number, not the Java declaration
     * order, identifies each field.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Starts as the empty byte string rather than null, so getKeyValue on a fresh or default
     * message returns zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    public final ByteString getKeyValue() {
        return keyValue_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValue();
            }
            case NEW_BUILDER: {
                // The no-arg Builder wraps getDefaultInstance, so a new builder starts with
                // version 0 and empty key bytes.
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Order matters: these names are paired with the fields described by info, so keep
                // them in step with the declared fields.
                Object[] objects = new Object[]{
                        "version_",
                        "keyValue_",
                };
                String info =
                                "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily creates one shared parser; the re-read inside the lock keeps two racing
                // threads from each publishing their own.
                Parser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final VersionedKeyValue DEFAULT_INSTANCE;

    static {
        // Runs before any builder or parse can start from DEFAULT_INSTANCE; registering lets the
        // runtime look the default up by class.
        DEFAULT_INSTANCE = new VersionedKeyValue();
        GeneratedMessageLite.registerDefaultInstance(
                VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VersionedKeyValue> PARSER;

    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        // Resets the version to 0 directly on the given instance; every holder of that same
        // instance sees the change.
        versionedKeyValue.version_ = 0;
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VersionedKeyValue, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(getDefaultInstance());
        }
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteString value) {
        // Throws NullPointerException when the message is null, before any field is touched.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = value;
    }

    public static Builder newBuilder() {
        // The cast holds because createBuilder goes through the NEW_BUILDER case of dynamicMethod,
        // which returns this class's Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses using the default instance as the template. Malformed bytes raise
        // InvalidProtocolBufferException, and fields absent from the data keep their defaults of 0
        // and empty bytes.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

}
