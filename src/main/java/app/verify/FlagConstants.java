/*
 * Compile-time switch values read by VerifyManager's static setup: strict verify mode defaults on,
 * and disabling the Android ID defaults off.
 */
package app.verify;

public final class FlagConstants {

    public static final Boolean DEFAULT_ON = true;

    public static final Boolean DEFAULT_OFF = false;

    /**
     * 是否禁止调android id逻辑
     */
    public static final Boolean DISABLE_ANDROIDID = false;

    public static final Boolean DISABLE_ANDROIDID_DEFAULT = DISABLE_ANDROIDID;

    public static final Boolean VERIFY_MODE_DEFAULT = DEFAULT_ON;

    /**
     * 是否默认采用严格安检模式
     */
    public static final Boolean VERIFY_MODE = VERIFY_MODE_DEFAULT;

}
