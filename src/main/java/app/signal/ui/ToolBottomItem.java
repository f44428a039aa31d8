/*
 * Immutable value holding an int icon, a label and an int tag, with equals and hashCode over all
 * three fields.
 */
package app.signal.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ToolBottomItem {
    public final int icon;
    public final String label;
    public final int tag;

    /**
     * The parameter is called name but is stored as label. It must be non-null, so hashCode can
     * call label.hashCode() without a check.
     */
    public ToolBottomItem(int icon, String name, int tag) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.icon = icon;
        this.label = name;
        this.tag = tag;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getTag() {
        return this.tag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolBottomItem)) {
            return false;
        }
        ToolBottomItem toolBottomItem = (ToolBottomItem) other;
        if (this.icon != toolBottomItem.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, toolBottomItem.label)) {
            return false;
        }
        if (this.tag != toolBottomItem.tag) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 31. For example, icon 1, a label hash of 2 and tag 3
     * give (1·31+2)·31+3 = 1026.
     */
    public int hashCode() {
        int result = this.icon;
        return (((result * 31) + this.label.hashCode()) * 31) + this.tag;
    }

    /**
     * Logs under the text FreToolBottomFunBean, with the label shown as name=.
     */
    public String toString() {
        return "FreToolBottomFunBean(icon=" + this.icon + ", name=" + this.label + ", tag=" + this.tag + ")";
    }
}
