/*
 * Turns a MediaFile list into at most four FileShowItem previews tagged with a group type string.
 * When a fourth preview exists, it carries the count of files beyond the four shown.
 */
package app.home.model;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.main.feature.clean.file.model.MediaFile;
import kotlin.Metadata;
import kotlin.ranges.RangesKt;

@Metadata
public final class FileGroupUtil {
    public static final List buildFileItems(List list, String str) {
        return buildFileItemsLimited(list, str);
    }

    public static final List<FileShowItem> buildFileItemsLimited(List<MediaFile> list, String str) {
        int size;
        int limit = 4;
        if (list.size() < limit) {
            size = list.size();
        } else {
            size = RangesKt.coerceAtMost(limit, list.size());
        }
        List<FileShowItem> linkedList = new ArrayList<FileShowItem>();
        if (size > 0) {
            int i = 0;
            do {
                int next = i + 1;
                // Only index 3 gets a remainder. For example, 6 files give four items, the fourth
                // with number 6 - 4 = 2, while 3 files give three items, each with 0.
                linkedList.add(new FileShowItem(list.get(i).getType(), list.get(i).getPath(), i == limit - 1 ? list.size() - limit : 0, str));
                i = next;
                if (i >= size) {
                    break;
                }
            } while (true);
        }
        return linkedList;
    }
}
