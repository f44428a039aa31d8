/*
 * Immutable holder for one feature card: its title, a drawable resource id, a possibly styled
 * description, and the FeatureType used to route clicks. equals and hashCode cover all four
 * fields, and toString uses different labels for the fields.
 */
package app.traffic.funcs.model;

import app.cleaning.result.FeatureType;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FuncItemData {
    public final String title;
    public final int iconRes;
    public final CharSequence desc;
    public final FeatureType funcType;

    public FuncItemData(String title, int iconRes, CharSequence desc, FeatureType funcType) {
        // Only funcType is null-checked, under the label "id". title and desc may be null, and
        // hashCode counts a null as 0.
        Intrinsics.checkNotNullParameter(funcType, "id");
        this.title = title;
        this.iconRes = iconRes;
        this.desc = desc;
        this.funcType = funcType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuncItemData)) {
            return false;
        }
        FuncItemData funcItemData = (FuncItemData) obj;
        // funcType is compared by reference, while title and desc go through equals with null
        // handling.
        return Intrinsics.areEqual(this.title, funcItemData.title) && this.iconRes == funcItemData.iconRes && Intrinsics.areEqual(this.desc, funcItemData.desc) && this.funcType == funcItemData.funcType;
    }

    public final CharSequence getDesc() {
        return this.desc;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        int hashCode = ((this.title == null ? 0 : this.title.hashCode()) * 31) + Integer.hashCode(this.iconRes);
        return (((hashCode * 31) + (this.desc != null ? this.desc.hashCode() : 0)) * 31) + this.funcType.hashCode();
    }

    public String toString() {
        return "FuncItemData(funcName=" + this.title + ", funcIconRes=" + this.iconRes + ", funcDesc=" + this.desc + ", id=" + this.funcType + ')';
    }

    public final FeatureType getFuncType() {
        return this.funcType;
    }
}
