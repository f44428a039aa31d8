/*
 * Pairs two mutable progress entries, top and bottom. Each holds display text, a float progress, a
 * show-default switch and an int flag. The outer bean keeps its two node references for life and
 * rejects null, but the nodes stay mutable through their setters. Equality and hashing cascade
 * from the bean into both nodes, so changing a node after the bean is put in a hash-based
 * collection changes the bean's hash.
 */
package app.signal.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ToolProgressBean {
    public final ProgressNode bottom;
    public final ProgressNode top;

    @Metadata
    public static final class ProgressNode {
        /**
         * Nullable; equals and hashCode handle null explicitly.
         */
        public CharSequence content;
        public int flag;
        public float progress;
        public boolean showDefault;

        /**
         * Mask 15 sets all four bits, so content is null, progress 0, showDefault false and flag 1
         * (not 0).
         */
        public ProgressNode() {
            this(null, 0.0f, false, 0, 15, null);
        }

        public ProgressNode(CharSequence content, float progress, boolean showDefault, int flag) {
            this.content = content;
            this.progress = progress;
            this.showDefault = showDefault;
            this.flag = flag;
        }

        public final CharSequence getContent() {
            return this.content;
        }

        public final float getProgress() {
            return this.progress;
        }

        public final boolean isShowDefault() {
            return this.showDefault;
        }

        public final int getFlag() {
            return this.flag;
        }

        public final void setContent(CharSequence content) {
            this.content = content;
        }

        public final void setProgress(float progress) {
            this.progress = progress;
        }

        public final void setShowDefault(boolean showDefault) {
            this.showDefault = showDefault;
        }

        public final void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Each mask bit picks the default for one argument: 1 content, 2 progress, 4 showDefault,
         * 8 flag. For example, mask 10 (2|8) keeps content and showDefault but uses progress 0 and
         * flag 1. The marker argument is ignored.
         */
        public ProgressNode(CharSequence content, float progress, boolean showDefault, int flag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : content, (mask & 2) != 0 ? 0.0f : progress, (mask & 4) != 0 ? false : showDefault, (mask & 8) != 0 ? 1 : flag);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProgressNode)) {
                return false;
            }
            ProgressNode progressNode = (ProgressNode) other;
            if (!Intrinsics.areEqual(this.content, progressNode.content)) {
                return false;
            }
            // This compares boxed Floats, so it follows Float.equals. Unlike ==, NaN equals NaN
            // and 0.0f differs from -0.0f.
            if (!Intrinsics.areEqual(Float.valueOf(this.progress), Float.valueOf(progressNode.progress))) {
                return false;
            }
            if (this.showDefault != progressNode.showDefault) {
                return false;
            }
            if (this.flag != progressNode.flag) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            CharSequence charSequence = this.content;
            int result = charSequence == null ? 0 : charSequence.hashCode();
            // floatToIntBits keeps the hash consistent with that Float equality.
            int result2 = ((result * 31) + Float.floatToIntBits(this.progress)) * 31;
            boolean showDefault = this.showDefault;
            // The boolean adds 1 or 0. For example, content null, progress 0, showDefault true and
            // flag 1 give ((0·31+0)·31+1)·31+1 = 32.
            return ((result2 + (showDefault ? 1 : showDefault ? 1 : 0)) * 31) + this.flag;
        }

        public String toString() {
            // Printed with the short names Node and showDef, not the field names.
            return "Node(content=" + this.content + ", progress=" + this.progress + ", showDef=" + this.showDefault + ", flag=" + this.flag + ")";
        }
    }

    /**
     * Both nodes must be non-null. They are stored as passed, so the caller and the bean share the
     * same mutable node objects.
     */
    public ToolProgressBean(ProgressNode top, ProgressNode bottom) {
        Intrinsics.checkNotNullParameter(top, "top");
        Intrinsics.checkNotNullParameter(bottom, "bottom");
        this.top = top;
        this.bottom = bottom;
    }

    public final ProgressNode getBottom() {
        return this.bottom;
    }

    public final ProgressNode getTop() {
        return this.top;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolProgressBean)) {
            return false;
        }
        ToolProgressBean toolProgressBean = (ToolProgressBean) other;
        if (!Intrinsics.areEqual(this.top, toolProgressBean.top)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottom, toolProgressBean.bottom)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // No null handling is needed here because the constructor rejects null nodes.
        return (this.top.hashCode() * 31) + this.bottom.hashCode();
    }

    public String toString() {
        // Logs under the text FreToolProgressBean.
        return "FreToolProgressBean(top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
