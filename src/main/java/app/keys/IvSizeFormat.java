/*
 * Holds a single integer IV size as a protobuf-lite message. A shared default instance, created
 * and registered in the static block, backs builders, the parser and getDefaultInstance.
 * dynamicMethod is the hook through which the protobuf-lite runtime asks for new instances,
 * builders, schema info and the parser. The class itself offers only a reader for the field.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class IvSizeFormat extends
        GeneratedMessageLite<
                IvSizeFormat, IvSizeFormat.Builder> implements
        MessageLiteOrBuilder {

    public static final int IV_SIZE_FIELD_NUMBER = 1;
    /**
     * Stays 0 until something writes it, so getIvSize on the default instance returns 0.
     */
    private int ivSize_;
    public final int getIvSize() {
        return ivSize_;
    }


    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IvSizeFormat();
            }
            case NEW_BUILDER: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Names the Java field the runtime binds to the schema described by info, so
                // renaming ivSize_ must be matched here.
                Object[] objects = new Object[] {
                        "ivSize_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: once a parser exists, the volatile read skips the
                // lock. If two threads both see null, the re-read under the lock stops the second
                // from building another parser.
                Parser<IvSizeFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (IvSizeFormat.class) {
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
                // Always reports the message as initialized, so no required-field check runs; the
                // setter case below has nothing to store.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final IvSizeFormat DEFAULT_INSTANCE;
    static {
        // Must be created and registered before any builder or parser runs, since both start from
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new IvSizeFormat();
        GeneratedMessageLite.registerDefaultInstance(
                IvSizeFormat.class, DEFAULT_INSTANCE);
    }

    public static IvSizeFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IvSizeFormat> PARSER;


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    IvSizeFormat, Builder> implements
            MessageLiteOrBuilder {
        /**
         * Casts the given message to IvSizeFormat, so passing any other message type throws
         * ClassCastException.
         */
        public Builder(GeneratedMessageLite lite) {
            super((IvSizeFormat) lite);
        }

    }

}
