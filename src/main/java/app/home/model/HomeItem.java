/*
 * Mutable row model for a home list. It holds a fixed id, resource ids, title and type, plus
 * content, a warning flag and a cleaned text that setters can change later. HomeItemFactory builds
 * instances by resolving drawable names, and a second constructor fills defaults from a bit mask.
 * content and cleanedCon may be null, unlike title.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class HomeItem {

    public final int itemId;

    public final int warnRes;

    public final int iconRes;

    public final String title;

    /**
     * This field is nullable because the main constructor does not check it; hashCode maps null to
     * 0.
     */
    public String content;

    public boolean warning;

    public final int type;

    public String cleanedCon;

    public HomeItem(int id, int warnRes, int iconRes, String str, String str2, boolean warning, int type, String cleanedCon) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.itemId = id;
        this.warnRes = warnRes;
        this.iconRes = iconRes;
        this.title = str;
        this.content = str2;
        this.warning = warning;
        this.type = type;
        this.cleanedCon = cleanedCon;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setCleanedCon(String str) {
        this.cleanedCon = str;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setWarning(boolean z) {
        this.warning = z;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Mask bits pick defaults per parameter: 2 sets warnRes to 0, 4 sets iconRes to 0, 16 sets
     * content to empty, 32 sets warning to false, 64 sets type to 0 and 128 sets cleanedCon to
     * empty. id and title are taken from the arguments whatever the mask. For mask 48, content
     * becomes empty and warning false.
     */
    public HomeItem(int id, int warnRes, int iconRes, String str, String str2, boolean z, int num, String str3, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0 : warnRes, (mask & 4) != 0 ? 0 : iconRes, str, (mask & 16) != 0 ? "" : str2, (mask & 32) != 0 ? false : z, (mask & 64) != 0 ? 0 : num, (mask & 128) != 0 ? "" : str3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeItem)) {
            return false;
        }
        HomeItem homeItem = (HomeItem) obj;
        if (this.itemId != homeItem.itemId) {
            return false;
        }
        if (this.warnRes != homeItem.warnRes) {
            return false;
        }
        if (this.iconRes != homeItem.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, homeItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, homeItem.content)) {
            return false;
        }
        if (this.warning != homeItem.warning) {
            return false;
        }
        if (this.type != homeItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cleanedCon, homeItem.cleanedCon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because content, warning and cleanedCon can change, the hash changes with them, so the
        // item should not be mutated while used as a hash key.
        int result = ((((((this.itemId * 31) + this.warnRes) * 31) + this.iconRes) * 31) + this.title.hashCode()) * 31;
        String str = this.content;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        int warningHash = this.warning ? 1 : 0;
        int result2 = (((hashCode + warningHash) * 31) + this.type) * 31;
        String str2 = this.cleanedCon;
        return result2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeItem(id=" + this.itemId + ", warnRes=" + this.warnRes + ", iconRes=" + this.iconRes + ", title=" + this.title + ", content=" + this.content + ", warning=" + this.warning + ", type=" + this.type + ", cleanedCon=" + this.cleanedCon + ')';
    }
}
