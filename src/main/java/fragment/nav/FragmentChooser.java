/*
 * Chooses which page fragment class to build and returns it with its simple class name as the page
 * name and an empty argument bundle.
 */
package fragment.nav;

import android.os.Bundle;

import com.ralrarel.server.ctshost.function.god.FreGod2TopFragment;
import com.ralrarel.server.ctshost.function.god.FreGodFragment;
import com.ralrarel.server.ctshost.function.god.FreGodNewFragment;

import lockscreen.core.PageProvider;

import kotlin.Metadata;

@Metadata
public final class FragmentChooser implements PageProvider  {
    @Override
    public PageProvider.PageInfo createPage(boolean flag, boolean useLegacyPage, int pageType) {
        PageProvider.PageInfo result = new PageProvider.PageInfo();
        // The top fragment is used only for pageType 1 with a legacy page. Other legacy pages get
        // the base fragment, and non-legacy pages always get the new fragment, so createPage(x,
        // false, 1) yields FreGodNewFragment.
        if (pageType == 1 && useLegacyPage) {
            result.fragmentClass = FreGod2TopFragment.class;
        } else {
            if (useLegacyPage) {
                result.fragmentClass = FreGodFragment.class;
            } else {
                result.fragmentClass = FreGodNewFragment.class;
            }
        }
        result.name = result.fragmentClass.getSimpleName();
        result.arguments = new Bundle();
        return result;
    }
}
