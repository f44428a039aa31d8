package com.ralrarel.server.ctshost.cleanlib.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.core.util.PreferenceStore;
import app.core.util.StorageUtils;
import app.home.model.SpeedItemBean;

import kotlin.Metadata;
import kotlin.random.Random;

/**
 * Supplies a random speed-up item and an estimated release size. The size is non-zero only when
 * more than five minutes have passed since the last recorded clean.
 */
@Metadata
public final class NewSpeedViewModel extends ViewModel {
    private final MutableLiveData<Long> speedSize = new MutableLiveData<>();
    private ArrayList<SpeedItemBean> speedItemList;

    /**
     * Builds a fixed set of five items. getNextSpeedItem picks an index from 0 to 4, so the list
     * must keep at least five entries.
     */
    private final ArrayList<SpeedItemBean> initSpeedItemList() {
        ArrayList<SpeedItemBean> mList = new ArrayList<>(5);
        mList.add(new SpeedItemBean("\u7acb\u5373\u52a0\u901f  \u624b\u673a\u8fd0\u884c\u66f4\u5feb\u901f", "\u4e00\u952e\u52a0\u901f"));
        mList.add(new SpeedItemBean("\u4e00\u952e\u63d0\u901f  \u8ba9\u624b\u673a\u98de\u901f\u8fd0\u884c", "\u4e00\u952e\u63d0\u901f"));
        mList.add(new SpeedItemBean("\u91ca\u653e\u5185\u5b58  \u624b\u673a\u8fd0\u884c\u66f4\u987a\u7545", "\u4e00\u952e\u91ca\u653e"));
        mList.add(new SpeedItemBean("\u8ba9\u60a8\u611f\u53d7\u98de\u4e00\u822c\u7684\u901f\u5ea6", "\u8d85\u7ea7\u52a0\u901f"));
        mList.add(new SpeedItemBean("\u4ee4\u4f17\u591a\u7528\u6237\u4fe1\u8d56\u7684\u624b\u673a\u6e05\u7406\u5de5\u5177", "\u653e\u5fc3\u52a0\u901f"));
        return mList;
    }

    /**
     * Builds the list on the first call, then returns an item chosen at random, so two calls in a
     * row can return the same item.
     */
    public final SpeedItemBean getNextSpeedItem() {
        if (this.speedItemList == null) {
            this.speedItemList = initSpeedItemList();
        }
        return this.speedItemList.get(Random.Default.nextInt(5));
    }

    public final LiveData<Long> getSpeedSize() {
        return this.speedSize;
    }

    public final void loadData() {
        // reads the key using the getter's default value
        long lastTime = PreferenceStore.PrefsAccessor.getLong$default(PreferenceStore.Companion, "speed_clean_time", 0L, 2, null);
        // A missing key reads as 0, so the first load after install always gets a figure.
        if (System.currentTimeMillis() - lastTime > TimeUnit.MINUTES.toMillis(5)) {
            // The percentage is 30 to 69. For example, total memory 8,000,000 at 45 gives
            // 3,600,000; multiplying before dividing keeps the precision.
            int progress = Random.Default.nextInt(40) + 30;
            this.speedSize.setValue(Long.valueOf((StorageUtils.INSTANCE.getTotalMemory() * ((long) progress)) / ((long) 100)));
            return;
        }
        this.speedSize.setValue(0L);
    }

    /**
     * Writes the timestamp that loadData compares against.
     */
    public final void updateCleanTime() {
        PreferenceStore.Companion.putLong("speed_clean_time", System.currentTimeMillis());
    }
}
