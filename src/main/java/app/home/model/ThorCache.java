/*
 * Mutable holder of an enable flag and a non-null content string, with getters, setters and
 * value-based equality over both fields.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ThorCache {
    /**
     * Both fields are public and mutable, so the hash changes whenever either one is set.
     */
    public boolean isEnable;
    public String content;

    public ThorCache(boolean isEnable, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.isEnable = isEnable;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    /**
     * The null check keeps content non-null after construction, which hashCode depends on.
     */
    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    public final void setEnable(boolean z) {
        this.isEnable = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThorCache)) {
            return false;
        }
        ThorCache thorCache = (ThorCache) obj;
        if (this.isEnable != thorCache.isEnable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, thorCache.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true counts as 1 and false as 0. With content "a" (hash 97), an enabled cache hashes to
        // 31 + 97 = 128 and a disabled one to 97.
        int enableHash = this.isEnable ? 1 : 0;
        return (enableHash * 31) + this.content.hashCode();
    }

    @Override
    public String toString() {
        return "ThorCache(isEnable=" + this.isEnable + ", content=" + this.content + ')';
    }
}
