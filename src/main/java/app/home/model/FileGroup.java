/*
 * Immutable value pairing a group type string with the FileShowItem previews built for it;
 * FileGroupObserver publishes instances of it through LiveData.
 */
package app.home.model;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FileGroup {

    public final String type;
    public final List<FileShowItem> dataList;

    public FileGroup(String str, List<FileShowItem> dataList) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.type = str;
        this.dataList = dataList;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileGroup)) {
            return false;
        }
        FileGroup fileGroup = (FileGroup) obj;
        if (!Intrinsics.areEqual(this.type, fileGroup.type)) {
            return false;
        }
        // The lists compare element by element through FileShowItem.equals, so groups with the
        // same items in the same order are equal.
        if (!Intrinsics.areEqual(this.dataList, fileGroup.dataList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the type and list hashes with the 31 multiplier over exactly the two fields equals
        // compares, so equal groups hash alike.
        return (this.type.hashCode() * 31) + this.dataList.hashCode();
    }

    @Override
    public String toString() {
        return "FileDataInner(type=" + this.type + ", dataList=" + this.dataList + ')';
    }
}
