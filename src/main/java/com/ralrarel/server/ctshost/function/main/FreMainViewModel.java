/*
 * Holds two one-shot events that FreMainActivity observes: a permission request and a tab-change
 * ad trigger. Each is posted as true by its method.
 */
package com.ralrarel.server.ctshost.function.main;

import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.extensions.SingleLiveData;

public final class FreMainViewModel extends FreBaseViewModel {
    private final SingleLiveData<Boolean> permissionRequire = new SingleLiveData<>();
    private final SingleLiveData<Boolean> mTabChange = new SingleLiveData<>();

    public final SingleLiveData<Boolean> getMTabChange() {
        return this.mTabChange;
    }

    public final SingleLiveData<Boolean> getPermissionRequire() {
        return this.permissionRequire;
    }

    public final void onRequireTotalPermissionClick() {
        this.permissionRequire.postValue(true);
    }

    public final void loadTabChangeAd() {
        this.mTabChange.postValue(true);
    }
}
