package app.wifi.icon;

import android.text.TextUtils;

/**
 * Maps a numeric status code to a drawable resource id. Empty and unknown codes
 * get the default drawable of each mapping.
 */
public final class StatusIconMapper {
    public static final StatusIconMapper instance = new StatusIconMapper();

    /**
     * Small icon per status code. The codes are grouped the same way as in iconForStatusBadge, so
     * a code added here belongs in the matching badge group too.
     */
    public final int iconForStatusSmall(String str) {
        // Null and empty input get the same drawable as code 0 and the default branch.
        if (TextUtils.isEmpty(str)) {
            return 2131230900;
        }
        // Text that is not a decimal int, such as "3a" or "99999999999", throws
        // NumberFormatException. Negative and unlisted codes, such as 36–48, fall to default.
        switch (Integer.parseInt(str)) {
            case 0:
                return 2131230900;
            case 1:
            case 2:
                return 2131230893;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return 2131230895;
            case 4:
            case 5:
                return 2131230894;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return 2131230898;
            case 18:
            case 32:
            case 34:
            case 35:
                return 2131230897;
            case 20:
            case 29:
            case 30:
            case 31:
                return 2131230896;
            case 33:
                return 2131230899;
            // 49 and 53–58 share the drawable of the 18, 32, 34, 35 group.
            case 49:
                return 2131230897;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return 2131230897;
            // 301 joins the group of 3, and 302 the group of 6.
            case 301:
                return 2131230895;
            case 302:
                return 2131230898;
            default:
                return 2131230900;
        }
    }

    /**
     * Large icon per status code. Its groups are finer than in the small and badge mappings; for
     * example, 1 and 2 get different drawables here but share one there.
     */
    public final int iconForStatusLarge(String str) {
        if (TextUtils.isEmpty(str)) {
            return 2131231026;
        }
        // Same parsing rules as the small mapping: non-numeric text throws, and unlisted codes
        // fall to default.
        switch (Integer.parseInt(str)) {
            case 0:
                return 2131231026;
            case 1:
                return 2131231007;
            case 2:
                return 2131231020;
            case 3:
                return 2131231022;
            case 4:
                return 2131231027;
            case 5:
                return 2131231028;
            case 6:
            case 19:
                return 2131231023;
            case 7:
            case 21:
                return 2131231015;
            case 8:
            case 22:
                return 2131231018;
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return 2131231013;
            case 13:
            case 14:
            case 26:
                return 2131231016;
            case 15:
            case 27:
                return 2131231019;
            case 16:
            case 17:
            case 28:
                return 2131231014;
            case 18:
            case 35:
                return 2131231012;
            case 20:
            case 30:
                return 2131231009;
            case 29:
            case 31:
                return 2131231021;
            case 32:
            case 34:
                return 2131231008;
            case 33:
                return 2131231029;
            case 49:
                return 2131231012;
            case 53:
            case 54:
            case 55:
            case 56:
                return 2131231010;
            case 57:
            case 58:
                return 2131231012;
            case 301:
                return 2131231018;
            case 302:
                return 2131231019;
            default:
                return 2131231026;
        }
    }

    /**
     * Badge icon per status code; its groups match iconForStatusSmall one to one.
     */
    public final int iconForStatusBadge(String str) {
        if (TextUtils.isEmpty(str)) {
            return 2131230973;
        }
        switch (Integer.parseInt(str)) {
            case 0:
                return 2131230973;
            case 1:
            case 2:
                return 2131230966;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return 2131230968;
            case 4:
            case 5:
                return 2131230967;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return 2131230971;
            case 18:
            case 32:
            case 34:
            case 35:
                return 2131230970;
            case 20:
            case 29:
            case 30:
            case 31:
                return 2131230969;
            case 33:
                return 2131230972;
            case 49:
                return 2131230970;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return 2131230970;
            case 301:
                return 2131230968;
            case 302:
                return 2131230971;
            default:
                return 2131230973;
        }
    }
}
