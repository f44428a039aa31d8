/*
 * Extends the task-running base view model with one LiveData holder for the camera scan's
 * FreCameraResultBean list, exposed through getScanResults.
 */
package com.ralrarel.server.ctshost.function.camera;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel;

import java.util.ArrayList;

public final class ScanCameraViewModel extends FreBaseTaskRunViewModel {
    private final MutableLiveData<ArrayList<FreCameraResultBean>> scanResults = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<FreCameraResultBean>> getScanResults() {
        return this.scanResults;
    }
}
