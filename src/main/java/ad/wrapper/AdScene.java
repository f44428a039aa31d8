/*
 * Maps each feature scene to the string keys of its ad placements: a back dialog, loading and
 * finish animations, two native-express page slots, and the result-back and result-insert slots.
 * Each constant is built through the masked constructor, which nulls the arguments whose bits are
 * set and then delegates to the plain constructor that stores all seven keys. The getters expose
 * the keys, and getAll lists every constant, NULL included.
 */
package ad.wrapper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum AdScene {
    /**
     * The twelve feature scenes from SIGNAL_BOOST to DOCTOR follow one pattern: no animation keys,
     * and the back-dialog key reused as the result-insert key. Mask 6 clears only the two
     * animation arguments, which are already null.
     */
    SIGNAL_BOOST("signal_boost_after_standalone", null, null, "signal_boost_native_express", "signal_boost_bellow_native_express", "signal_boost_return_standalone", "signal_boost_after_standalone", 6, null),
    NETWORK_DEVICES("network_devices_after_standalone", null, null, "network_devices_native_express", "network_devices_bellow_native_express", "network_devices_return_standalone", "network_devices_after_standalone", 6, null),
    SECURITY_CHECK("security_check_after_standalone", null, null, "security_check_native_express", "security_check_bellow_native_express", "security_check_return_standalone", "security_check_after_standalone", 6, null),
    /**
     * Constant names and key prefixes can differ: CHANNEL uses network_optimize keys, ASH_REMOVAL
     * uses clear_dust keys and DOCTOR uses net_diagnosis keys, so find a scene by its constant,
     * not by its key prefix.
     */
    CHANNEL("network_optimize_after_standalone", null, null, "network_optimize_native_express", "network_optimize_bellow_native_express", "network_optimize_return_standalone", "network_optimize_after_standalone", 6, null),
    ACCELERATE("accelerate_after_standalone", null, null, "accelerate_native_express", "accelerate_bellow_native_express", "accelerate_return_standalone", "accelerate_after_standalone", 6, null),
    POWER_ACCELERATE("power_accelerate_after_standalone", null, null, "power_accelerate_native_express", "power_accelerate_bellow_native_express", "power_accelerate_return_standalone", "power_accelerate_after_standalone", 6, null),
    BATTERY_SAVING("battery_saving_after_standalone", null, null, "battery_saving_native_express", "battery_saving_bellow_native_express", "battery_saving_return_standalone", "battery_saving_after_standalone", 6, null),
    ASH_REMOVAL("clear_dust_after_standalone", null, null, "clear_dust_native_express", "clear_dust_bellow_native_express", "clear_dust_return_standalone", "clear_dust_after_standalone", 6, null),
    TRASH_CLEAN("trash_clean_after_standalone", null, null, "trash_clean_native_express", "trash_clean_bellow_native_express", "trash_clean_return_standalone", "trash_clean_after_standalone", 6, null),
    WECHAT_CLEAN("wechat_clean_after_standalone", null, null, "wechat_clean_native_express", "wechat_clean_bellow_native_express", "wechat_clean_return_standalone", "wechat_clean_after_standalone", 6, null),
    SPEED_TEST("speed_test_after_standalone", null, null, "speed_test_native_express", "speed_test_bellow_native_express", "speed_test_return_standalone", "speed_test_after_standalone", 6, null),
    DOCTOR("net_diagnosis_after_standalone", null, null, "net_diagnosis_native_express", "net_diagnosis_bellow_native_express", "net_diagnosis_return_standalone", "net_diagnosis_after_standalone", 6, null),
    /**
     * Mask 16 clears only nativeAdPageB, so PHONE_NUMBER keeps a back-dialog key, a
     * loading-animation key and a result-insert key, and the last two are equal.
     */
    PHONE_NUMBER("mobile_number_return_standalone", "mobile_number_standalone", null, null, null, null, "mobile_number_standalone", 16, null),
    /**
     * Mask 126 is 2+4+8+16+32+64, which clears every key except backDialog.
     */
    TRAFFIC("network_monitor_return_standalone", null, null, null, null, null, null, 126, null),
    /**
     * Mask 127 sets all seven bits, so every key is null.
     */
    NULL(null, null, null, null, null, null, null, 127, null);
    
    /**
     * Each key field may be null, and is null for any argument passed as null or cleared by the
     * mask.
     */
    private final String backDialog;
    private final String finishAnim;
    private final String loadingAnim;
    private final String nativeAdPage;
    private final String nativeAdPageB;
    private final String resultBack;
    private final String resultInsert;

    AdScene(String backDialog, String loadingAnim, String finishAnim, String nativeAdPage, String nativeAdPageB, String resultBack, String resultInsert) {
        this.backDialog = backDialog;
        this.loadingAnim = loadingAnim;
        this.finishAnim = finishAnim;
        this.nativeAdPage = nativeAdPage;
        this.nativeAdPageB = nativeAdPageB;
        this.resultBack = resultBack;
        this.resultInsert = resultInsert;
    }

    // Each set bit in the mask replaces the matching argument with null.
    AdScene(String backDialog, String loadingAnim, String finishAnim, String nativeAdPage, String nativeAdPageB, String resultBack, String resultInsert, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values run 1, 2, 4 and so on up to 64 in parameter order, so bit 8 controls
        // nativeAdPage and bit 64 controls resultInsert.
        this((mask & 1) != 0 ? null : backDialog, (mask & 2) != 0 ? null : loadingAnim, (mask & 4) != 0 ? null : finishAnim, (mask & 8) != 0 ? null : nativeAdPage, (mask & 16) != 0 ? null : nativeAdPageB, (mask & 32) != 0 ? null : resultBack, (mask & 64) != 0 ? null : resultInsert);
    }

    public final String getBackDialog() {
        return this.backDialog;
    }

    public final String getFinishAnim() {
        return this.finishAnim;
    }

    public final String getLoadingAnim() {
        return this.loadingAnim;
    }

    public final String getNativeAdPage() {
        return this.nativeAdPage;
    }

    public final String getNativeAdPageB() {
        return this.nativeAdPageB;
    }

    public final String getResultBack() {
        return this.resultBack;
    }

    public final String getResultInsert() {
        return this.resultInsert;
    }

    /**
     * Builds a new array on each call in declaration order, so one caller can change it without
     * affecting another; NULL is the last element.
     */
    public static final AdScene[] getAll() {
        return new AdScene[]{SIGNAL_BOOST, NETWORK_DEVICES, SECURITY_CHECK, CHANNEL, ACCELERATE, POWER_ACCELERATE, BATTERY_SAVING, ASH_REMOVAL, TRASH_CLEAN, WECHAT_CLEAN, SPEED_TEST, DOCTOR, PHONE_NUMBER, TRAFFIC, NULL};
    }
}
