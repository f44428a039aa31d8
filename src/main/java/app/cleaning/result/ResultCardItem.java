/*
 * An immutable list entry for a result screen card. It holds icon, title and description resource
 * ids, a FeatureType and an optional description text. It reports view type 2 to the multi-item
 * adapter library. Equality and hashing cover all five fields, so two cards built from the same
 * arguments compare equal.
 */
package app.cleaning.result;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ResultCardItem implements MultiItemEntity {
    public final CharSequence description;
    public final int iconResId;
    public final int descResId;
    public final int titleResId;

    public final FeatureType type;

    /**
     * Only type is null-checked; desStr may be null, and the resource ids are stored as given.
     */
    public ResultCardItem(@DrawableRes int leftIconResId, @StringRes int titleResId, @StringRes int desResId, FeatureType type, CharSequence desStr) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.iconResId = leftIconResId;
        this.titleResId = titleResId;
        this.descResId = desResId;
        this.type = type;
        this.description = desStr;
    }

    public final int getDescResId() {
        return this.descResId;
    }

    public final CharSequence getDescription() {
        return this.description;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final FeatureType getType() {
        return this.type;
    }

    // Default-argument constructor: bit 0x10 of the mask leaves the description null.
    public ResultCardItem(int leftIconResId, int titleResId, int desResId, FeatureType type, CharSequence desStr, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 16 gives a null description whatever desStr holds, while a mask of 0
        // passes desStr through unchanged.
        this(leftIconResId, titleResId, desResId, type, (mask & 16) != 0 ? null : desStr);
    }

    // Without a description string, as Kotlin callers write it.
    public ResultCardItem(int leftIconResId, int titleResId, int desResId, FeatureType type) {
        this(leftIconResId, titleResId, desResId, type, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultCardItem)) {
            return false;
        }
        ResultCardItem resultCardItem = (ResultCardItem) other;
        if (this.iconResId != resultCardItem.iconResId) {
            return false;
        }
        if (this.titleResId != resultCardItem.titleResId) {
            return false;
        }
        if (this.descResId != resultCardItem.descResId) {
            return false;
        }
        if (this.type != resultCardItem.type) {
            return false;
        }
        // Two null descriptions are equal; otherwise CharSequence equals decides, so a String and
        // another CharSequence type with the same text can compare unequal.
        return Intrinsics.areEqual(this.description, resultCardItem.description);
    }

    @Override
    public int getItemType() {
        // Every card reports view type 2, so an adapter keyed on item type treats all cards alike.
        return 2;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order equals checks them, using the usual multiplier 31;
        // int overflow simply wraps.
        int hash = ((((((this.iconResId * 31) + this.titleResId) * 31) + this.descResId) * 31) + this.type.hashCode()) * 31;
        CharSequence charSequence = this.description;
        // A null description adds 0, so equal cards get equal hashes.
        return hash + (charSequence == null ? 0 : charSequence.hashCode());
    }

    @Override
    public String toString() {
        return "FreResultBean(leftIconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", desResId=" + this.descResId + ", type=" + this.type + ", desStr=" + this.description + ")";
    }
}
