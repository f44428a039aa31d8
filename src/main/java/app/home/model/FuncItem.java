/*
 * Mutable card model holding an integer id, a background value and two description strings. Only
 * desc1 has a setter, while bgRes and desc2 remain public mutable fields.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FuncItem {

    public final int id;

    public int bgRes;

    public String desc1;
    public String desc2;

    public FuncItem(int id, int bgRes, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "desc1");
        Intrinsics.checkNotNullParameter(str2, "desc2");
        this.id = id;
        this.bgRes = bgRes;
        this.desc1 = str;
        this.desc2 = str2;
    }

    /**
     * Rejecting null keeps the non-null rule the constructor also enforces, which hashCode relies
     * on when it calls desc1.hashCode().
     */
    public final void setDesc1(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.desc1 = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuncItem)) {
            return false;
        }
        FuncItem funcItem = (FuncItem) obj;
        if (this.id != funcItem.id) {
            return false;
        }
        if (this.bgRes != funcItem.bgRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc1, funcItem.desc1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc2, funcItem.desc2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every field, including the mutable ones, feeds the hash. Changing desc1, desc2 or bgRes
        // after storing the item in a hash-based set or map leaves it filed under its old hash.
        return (((((this.id * 31) + this.bgRes) * 31) + this.desc1.hashCode()) * 31) + this.desc2.hashCode();
    }

    @Override
    public String toString() {
        return "FuncItem(id=" + this.id + ", bgRes=" + this.bgRes + ", desc1=" + this.desc1 + ", desc2=" + this.desc2 + ')';
    }
}
