/*
 * Removes all child views from the given group in one call.
 */
package lib.app.host.common.view;

import android.view.ViewGroup;

public class ViewGroupUtils {
    public static void clearViews(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }
}
