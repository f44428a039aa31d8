/*
 * Immutable preview entry for one file: its MediaFile type code, its path, a hidden-file count and
 * the owning group's type string. Equality and hashing cover all four fields.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FileShowItem {

    /**
     * This is copied from MediaFile.getType() by FileGroupUtil and is distinct from fileType,
     * which is the group's type string.
     */
    public final int type;

    public final String filePath;

    /**
     * Set by FileGroupUtil: the last item shown (index limit - 1) holds list.size() minus the limit,
     * and every other item 0.
     */
    public final int number;

    /**
     * This is the same string as the owning FileGroup's type, passed in through buildFileItems.
     */
    public final String fileType;

    public FileShowItem(int type, String str, int number, String str2) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(str2, "fileType");
        this.type = type;
        this.filePath = str;
        this.number = number;
        this.fileType = str2;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileShowItem)) {
            return false;
        }
        FileShowItem fileShowItem = (FileShowItem) obj;
        if (this.type != fileShowItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, fileShowItem.filePath)) {
            return false;
        }
        if (this.number != fileShowItem.number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileType, fileShowItem.fileType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with the 31 multiplier, consistent with the
        // fields equals compares.
        return (((((this.type * 31) + this.filePath.hashCode()) * 31) + this.number) * 31) + this.fileType.hashCode();
    }

    @Override
    public String toString() {
        return "FileShowData(type=" + this.type + ", filePath=" + this.filePath + ", number=" + this.number + ", fileType=" + this.fileType + ')';
    }
}
