/*
 * Holds two feature switches, both set to the same Boolean.FALSE value in the static initializer.
 */
package kr.co.dalnoria.player;

public final class FlagConstants {
    public static final Boolean FIREBASE_ANALYTICS_ENABLE;
    public static final Boolean SELVEDEX_ENABLE;

    static {
        Boolean bool = Boolean.FALSE;
        FIREBASE_ANALYTICS_ENABLE = bool;
        SELVEDEX_ENABLE = bool;
    }
}
