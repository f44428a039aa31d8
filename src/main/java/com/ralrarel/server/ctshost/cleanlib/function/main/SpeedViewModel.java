package com.ralrarel.server.ctshost.cleanlib.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.util.PreferenceStore;
import app.core.util.StorageUtils;

import kotlin.Metadata;
import kotlin.random.Random;

@Metadata
public final class SpeedViewModel extends ViewModel {
    private final MutableLiveData<Long> speedSize = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public final LiveData<Integer> getProgress() {
        return this.progress;
    }

    public final LiveData<Long> getSpeedSize() {
        return this.speedSize;
    }

    public final void loadData() {
        // The percentage is 30 to 69 and is published as progress alongside the size.
        int sps = Random.Default.nextInt(40) + 30;
        this.progress.setValue(Integer.valueOf(sps));
        // This also scales by 1024. For example, 8,000,000 at 50 gives 4,096,000,000; the long
        // arithmetic keeps this from overflowing an int.
        this.speedSize.setValue(Long.valueOf((StorageUtils.INSTANCE.getTotalMemory() * ((long) sps) * 1024) / ((long) 100)));
    }

    /**
     * This shares the key with NewSpeedViewModel, so a clean here also zeroes that model's next
     * loadData.
     */
    public final void updateCleanTime() {
        PreferenceStore.Companion.putLong("speed_clean_time", System.currentTimeMillis());
    }
}
