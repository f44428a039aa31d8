package com.ralrarel.server.ctshost.cleanlib.function.main;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrarel.server.ctshost.cleanlib.function.phonemanager.PhoneManagerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.util.PreferenceStore;
import app.core.util.StorageUtils;
import app.garbage.clean.GarbageCleanManager;
import app.home.model.ThorCache;
import app.home.model.ToggleItemConfig;
import app.clean.android.common.impl.feature.security.SecurityScanner;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

/**
 * Backs the home card list. Each ToggleItemConfig pairs a card id with a due check and two text
 * builders, and the ordered list is published through orderListLiveData.
 */
@Metadata
public final class ThorHomeViewModel extends ViewModel {
    /**
     * The base order is built once. Each reorder starts again from this list, never from the
     * previously published one.
     */
    private ArrayList<ToggleItemConfig> cacheOrderList;
    private final MutableLiveData<ArrayList<ToggleItemConfig>> orderListLiveData = new MutableLiveData<>();
    /**
     * Caches card text by card id, using ids 2 and 3. Random figures stay the same across redraws
     * until that card's enable state changes.
     */
    private final ArrayMap<Integer, ThorCache> mArrayMap = new ArrayMap<>();

    private final ToggleItemConfig getAntiVirusBean() {
        return new ToggleItemConfig(3, AntiVirusDue.INSTANCE, new AntiVirusStatusText(), AntiVirusText.INSTANCE);
    }

    private final ToggleItemConfig getAsh() {
        return new ToggleItemConfig(5, AshEnabled.INSTANCE, AshText.INSTANCE, AshDetail.INSTANCE);
    }

    private final ToggleItemConfig getGarbageClean() {
        return new ToggleItemConfig(2, GarbageCleanDue.INSTANCE, new GarbageCleanStatusText(), GarbageCleanText.INSTANCE);
    }

    private final ToggleItemConfig getNetAccelerate() {
        return new ToggleItemConfig(4, NetAccelerateDue.INSTANCE, NetAccelerateText.INSTANCE, NetAccelerateAction.INSTANCE);
    }

    private final ToggleItemConfig getPhoneManagerBean() {
        return new ToggleItemConfig(1, PhoneManagerDue.INSTANCE, PhoneManagerText.INSTANCE, PhoneManagerAdvice.INSTANCE);
    }

    /**
     * Builds ids 1 to 5 in fixed order, leaving out card 4 when shouldClean is true. Only the
     * first reOrder call reads shouldClean.
     */
    private final ArrayList<ToggleItemConfig> initOrderList(boolean shouldClean) {
        ArrayList<ToggleItemConfig> orderList = new ArrayList<>();
        orderList.add(getPhoneManagerBean());
        orderList.add(getGarbageClean());
        orderList.add(getAntiVirusBean());
        if (!shouldClean) {
            orderList.add(getNetAccelerate());
        }
        orderList.add(getAsh());
        return orderList;
    }

    /**
     * Only the first due card moves to the front; the rest keep the base order. For example, base
     * [1,2,3,4,5] with 2 and 4 due gives [2,1,3,4,5]. Card 5 is always due, so when none of 1 to 4
     * is due the result is [5,1,2,3,4].
     */
    private final void reOrderInternal() {
        boolean has = false;
        ArrayList<ToggleItemConfig> orderList = new ArrayList<>();
        ArrayList<ToggleItemConfig> arrayList = this.cacheOrderList;
        if (arrayList != null) {
            // the first item that needs attention moves to the front
            for (ToggleItemConfig item : arrayList) {
                // Once a card has moved, the due checks of the remaining cards are not evaluated.
                if (has || !((Boolean) item.getCheckEnable().invoke()).booleanValue()) {
                    orderList.add(item);
                } else {
                    has = true;
                    orderList.add(0, item);
                }
            }
            this.orderListLiveData.setValue(orderList);
            return;
        }
        // Only reached if cacheOrderList is unset. reOrder sets it before the live value can
        // become non-null.
        Intrinsics.throwUninitializedPropertyAccessException("cacheOrderList");
        throw null;
    }

    public final LiveData<ArrayList<ToggleItemConfig>> getLiveData() {
        return this.orderListLiveData;
    }

    /**
     * The first call publishes a copy of the base list without reordering, so later reorders never
     * change the list already published. Later calls reorder by the current due state.
     */
    public final void reOrder(boolean shouldClean) {
        if (this.orderListLiveData.getValue() == null) {
            this.cacheOrderList = initOrderList(shouldClean);
            MutableLiveData<ArrayList<ToggleItemConfig>> mutableLiveData = this.orderListLiveData;
            ArrayList<ToggleItemConfig> arrayList = this.cacheOrderList;
            if (arrayList != null) {
                mutableLiveData.setValue(new ArrayList<>(arrayList));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cacheOrderList");
                throw null;
            }
        } else {
            reOrderInternal();
        }
    }

    /**
     * Builds the status text for card 3. It shows the scanner's risk count when that count is
     * non-empty, and otherwise a random 2 to 4 that is cached until the enable state flips.
     */
    @Metadata
    public final class AntiVirusStatusText extends Lambda implements Function1 {
        public AntiVirusStatusText() {
            super(1);
        }

        @Override
        public Object invoke(Object enable) {
            return invoke(((Boolean) enable).booleanValue());
        }

        public final String invoke(boolean enable) {
            boolean sameState = true;
            Integer num = 3;
            ThorCache thorCache = (ThorCache) ThorHomeViewModel.this.mArrayMap.get(num);
            // A state flip clears the cached content, so the empty check below draws a new figure.
            if (thorCache == null || thorCache.isEnable() != enable) {
                sameState = false;
            }
            if (!sameState) {
                if (thorCache != null) {
                    thorCache.setContent("");
                }
                if (thorCache != null) {
                    thorCache.setEnable(enable);
                }
            }
            if (enable) {
                List riskItems = SecurityScanner.Companion.getInstance().getRiskItems();
                if (!riskItems.isEmpty()) {
                    // The number and its unit are joined by "@".
                    return riskItems.size() + "@项";
                } else if (thorCache == null || thorCache.isEnable() != enable || TextUtils.isEmpty(thorCache.getContent())) {
                    int nextInt = Random.Default.nextInt(3) + 2;
                    ThorHomeViewModel.this.mArrayMap.put(num, new ThorCache(enable, nextInt + "@项"));
                    return nextInt + "@项";
                } else {
                    return thorCache.getContent();
                }
            } else {
                return "手机已经";
            }
        }
    }

    /**
     * Builds the status text for card 2: a size from total memory plus the garbage manager's
     * total. It is cached until the enable state flips.
     */
    @Metadata
    public final class GarbageCleanStatusText extends Lambda implements Function1 {
        public GarbageCleanStatusText() {
            super(1);
        }

        @Override
        public Object invoke(Object enable) {
            return invoke(((Boolean) enable).booleanValue());
        }

        public final String invoke(boolean enable) {
            boolean sameState = true;
            Integer num = 2;
            ThorCache thorCache = (ThorCache) ThorHomeViewModel.this.mArrayMap.get(num);
            if (thorCache == null || thorCache.isEnable() != enable) {
                sameState = false;
            }
            if (!sameState) {
                if (thorCache != null) {
                    thorCache.setContent("");
                }
                if (thorCache != null) {
                    thorCache.setEnable(enable);
                }
            }
            if (enable) {
                if (thorCache == null || thorCache.isEnable() != enable || TextUtils.isEmpty(thorCache.getContent())) {
                    long old_size = GarbageCleanManager.companion.getInstance().getTotalSize();
                    // The percentage 40 to 79 is scaled by 1024 in int arithmetic, and the
                    // division truncates. For example, 50 gives 50*1024/100 = 512, which then
                    // multiplies total memory.
                    String[] content = StorageUtils.INSTANCE.formatSizeBinaryParts(StorageUtils.INSTANCE.getTotalMemory() * ((Random.Default.nextInt(40) + 40) * 1024 / 100) + old_size, false);
                    ThorHomeViewModel.this.mArrayMap.put(num, new ThorCache(enable, content[0] + "@" + content[1]));
                    return content[0] + "@" + content[1];
                }
                return thorCache.getContent();
            }
            // In the disabled state the text is fixed and no new figure is cached.
            return "手机已经";
        }
    }

    /**
     * The card is due when more than six hours have passed since the stored anti-virus time. A missing
     * key reads as 0, so it stays due until the first save.
     */
    @Metadata
    public static final class AntiVirusDue extends Lambda<Boolean> implements Function0<Boolean> {
        public static final AntiVirusDue INSTANCE = new AntiVirusDue();

        public AntiVirusDue() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            long lastTime = PreferenceStore.Companion.getLong("pre_anti_virus_time", 0L);
            return System.currentTimeMillis() - lastTime > TimeUnit.HOURS.toMillis(6);
        }
    }

    /**
     * Gives the label for the antivirus card: one fixed string when due and another when not. It keeps
     * no state.
     */
    @Metadata
    public static final class AntiVirusText extends Lambda<String> implements Function1<Boolean, String> {
        public static final AntiVirusText INSTANCE = new AntiVirusText();

        public AntiVirusText() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return enable ? "安全威胁" : "很安全了";
        }
    }

    /**
     * Always returns an empty string, whether the flag is true or false.
     */
    @Metadata
    public static final class AshDetail extends Lambda<String> implements Function1<Boolean, String> {
        public static final AshDetail INSTANCE = new AshDetail();

        public AshDetail() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return "";
        }
    }

    /**
     * Always reports due, so in reOrderInternal this card moves to the front whenever no earlier card
     * is due.
     */
    @Metadata
    public static final class AshEnabled extends Lambda<Boolean> implements Function0<Boolean> {
        public static final AshEnabled INSTANCE = new AshEnabled();

        public AshEnabled() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            return true;
        }
    }

    /**
     * Returns the same label in either state and ignores the flag entirely.
     */
    @Metadata
    public static final class AshText extends Lambda<String> implements Function1<Boolean, String> {
        public static final AshText INSTANCE = new AshText();

        public AshText() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return "清灰排水";
        }
    }

    /**
     * The card is due after five minutes since the stored garbage-clean time. This window is much
     * shorter than the six hours used for the antivirus and network cards.
     */
    @Metadata
    public static final class GarbageCleanDue extends Lambda<Boolean> implements Function0<Boolean> {
        public static final GarbageCleanDue INSTANCE = new GarbageCleanDue();

        public GarbageCleanDue() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            long lastTime = PreferenceStore.Companion.getLong("pre_garbage_clean_time", 0L);
            return System.currentTimeMillis() - lastTime > TimeUnit.MINUTES.toMillis(5);
        }
    }

    /**
     * Gives the label for the garbage card, chosen by the flag alone. It does no caching and has no
     * side effects.
     */
    @Metadata
    public static final class GarbageCleanText extends Lambda<String> implements Function1<Boolean, String> {
        public static final GarbageCleanText INSTANCE = new GarbageCleanText();

        public GarbageCleanText() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return enable ? "垃圾待清理" : "很干净了";
        }
    }

    /**
     * Returns action text only when the card is due, and an empty string otherwise.
     */
    @Metadata
    public static final class NetAccelerateAction extends Lambda<String> implements Function1<Boolean, String> {
        public static final NetAccelerateAction INSTANCE = new NetAccelerateAction();

        public NetAccelerateAction() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return enable ? "立即加速" : "";
        }
    }

    /**
     * The card is due when more than six hours have passed since the stored network time. An absent
     * key reads as 0, so it is due until the first save.
     */
    @Metadata
    public static final class NetAccelerateDue extends Lambda<Boolean> implements Function0<Boolean> {
        public static final NetAccelerateDue INSTANCE = new NetAccelerateDue();

        public NetAccelerateDue() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            long lastTime = PreferenceStore.Companion.getLong("pre_wifi_accelerate_time", 0L);
            return System.currentTimeMillis() - lastTime > TimeUnit.HOURS.toMillis(6);
        }
    }

    /**
     * Gives the label for the network card, chosen by the flag alone. It keeps no state.
     */
    @Metadata
    public static final class NetAccelerateText extends Lambda<String> implements Function1<Boolean, String> {
        public static final NetAccelerateText INSTANCE = new NetAccelerateText();

        public NetAccelerateText() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return enable ? "网络延迟" : "网络已是最佳";
        }
    }

    /**
     * Gives the advice text, chosen by the flag alone. It keeps no state and has no side effects.
     */
    @Metadata
    public static final class PhoneManagerAdvice extends Lambda<String> implements Function1<Boolean, String> {
        public static final PhoneManagerAdvice INSTANCE = new PhoneManagerAdvice();

        public PhoneManagerAdvice() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            return enable ? "请立即优化" : "已优化至最佳";
        }
    }

    /**
     * Delegates entirely to PhoneManagerViewModel.needOptimize and has no time window of its own.
     */
    @Metadata
    public static final class PhoneManagerDue extends Lambda<Boolean> implements Function0<Boolean> {
        public static final PhoneManagerDue INSTANCE = new PhoneManagerDue();

        public PhoneManagerDue() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Boolean invoke() {
            return PhoneManagerViewModel.Companion.needOptimize();
        }
    }

    @Metadata
    public static final class PhoneManagerText extends Lambda implements Function1<Boolean, String> {
        public static final PhoneManagerText INSTANCE = new PhoneManagerText();

        public PhoneManagerText() {
            super(1);
        }

        @Override
        public String invoke(Boolean bool) {
            return invoke(bool.booleanValue());
        }

        public final String invoke(boolean enable) {
            // The scores are refreshed on every call before either is read. The flag then chooses
            // between the before-optimise and after-optimise score.
            PhoneManagerViewModel.Companion.refreshScores();
            if (enable) {
                return PhoneManagerViewModel.Companion.getScoreBeforeOptimize() + "@分";
            }
            return PhoneManagerViewModel.Companion.getScoreAfterOptimize() + "@分";
        }
    }
}
