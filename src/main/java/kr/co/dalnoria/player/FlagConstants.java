package kr.co.dalnoria.player;

public final class FlagConstants {
    public static final Boolean DEFAULT_FLAG;
    public static final Boolean DEFAULT_FLAG_COPY;

    static {
        // Both constants refer to the same Boolean.FALSE instance, so even a reference comparison
        // between them holds.
        Boolean bool = Boolean.FALSE;
        DEFAULT_FLAG = bool;
        DEFAULT_FLAG_COPY = bool;
    }
}
