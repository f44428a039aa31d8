/*
 * Immutable pair of a title and button text, both required non-null and compared and hashed by
 * value.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SpeedItemBean {

    public final String title;

    public final String btnContent;

    public SpeedItemBean(String title, String btnContent) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(btnContent, "btnContent");
        this.title = title;
        this.btnContent = btnContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedItemBean)) {
            return false;
        }
        SpeedItemBean speedItemBean = (SpeedItemBean) obj;
        // The strings compare by content through Intrinsics.areEqual, so two beans built from
        // equal texts are equal even when they are distinct objects.
        if (!Intrinsics.areEqual(this.title, speedItemBean.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnContent, speedItemBean.btnContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both string hashes with the 31 multiplier; because the constructor rejects
        // null, no null check is needed here.
        return (this.title.hashCode() * 31) + this.btnContent.hashCode();
    }

    @Override
    public String toString() {
        return "SpeedItemBean(title=" + this.title + ", btnContent=" + this.btnContent + ')';
    }
}
