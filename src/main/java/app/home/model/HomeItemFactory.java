/*
 * Builds HomeItem instances from drawable resource names, looking each name up in the app's own
 * package through the LibraryApp context.
 */
package app.home.model;

import app.core.LibraryApp;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class HomeItemFactory {
    // Resource names are resolved to drawable ids of the app package
    public static final HomeItem create(int id, String str, String str2, String str3, int type, String str4, boolean z, String str5) {
        Intrinsics.checkNotNullParameter(str, "warnRes");
        Intrinsics.checkNotNullParameter(str2, "iconRes");
        Intrinsics.checkNotNullParameter(str3, "title");
        Intrinsics.checkNotNullParameter(str4, "content");
        Intrinsics.checkNotNullParameter(str5, "cleanedCon");
        LibraryApp.Companion app = LibraryApp.Companion;
        // getIdentifier returns 0 when no drawable has that name, so an unknown or empty name
        // yields a 0 resource id.
        int warnId = app.getContext().getResources().getIdentifier(str, "drawable", app.getContext().getPackageName());
        int iconId = app.getContext().getResources().getIdentifier(str2, "drawable", app.getContext().getPackageName());
        return new HomeItem(id, warnId, iconId, str3, str4, z, type, str5);
    }

    /**
     * Mask bits swap in defaults: 2, 4, 8, 32 and 128 make warnRes, iconRes, title, content and
     * cleanedCon empty strings. Bit 16 makes type 0 and bit 64 makes the flag false. obj is not
     * read.
     */
    public static HomeItem createDefault(int id, String str, String str2, String str3, int type, String str4, boolean z, String str5, int mask, Object obj) {
        return create(id, (mask & 2) != 0 ? "" : str, (mask & 4) != 0 ? "" : str2, (mask & 8) != 0 ? "" : str3, (mask & 16) != 0 ? 0 : type, (mask & 32) != 0 ? "" : str4, (mask & 64) != 0 ? false : z, (mask & 128) != 0 ? "" : str5);
    }
}
