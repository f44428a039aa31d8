/*
 * Declares how a lock-screen page is picked: createPage returns a PageInfo that names the Fragment
 * class to show, its name and its arguments.
 */
package lockscreen.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;

/** Chooses the fragment a lock-screen page shows. */
@Metadata
public interface PageProvider {
    PageInfo createPage(boolean flag, boolean useLegacyPage, int pageType);

    @Metadata
    final class PageInfo {
        public Class<? extends Fragment> fragmentClass;
        public String name;
        public Bundle arguments;
    }
}
