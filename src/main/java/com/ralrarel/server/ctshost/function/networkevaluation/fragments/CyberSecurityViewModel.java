/*
 * Runs a timed, simulated four-row security check that a screen observes through LiveData.
 * loadData publishes the starting rows, and startRunTask then posts the first step message and
 * starts the progress ticks. Every message is handled on the main-thread Handler, which calls
 * refreshDataInfo or notifyFunctionProgress. Each step rebuilds the four rows from one count and
 * schedules the next step. Step 5 stops the ticks and sets the complete flag, and onCleared drops
 * whatever is still pending.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.wifi.evaluation.model.EvaluationCommonInfo;
import app.wifi.evaluation.model.EvaluationState;

public final class CyberSecurityViewModel extends BaseViewModel {
    public static final CyberSecurityViewModel.Companion Companion = new CyberSecurityViewModel.Companion();
    /**
     * The what values of the messages that handleMessage handles.
     */
    private static final int MSG_INTERNET_INFORMATION = 1068;
    private static final int MSG_NOTIFY_PROGRESS = 2068;
    private static final long INTERNET_INFORMATION_DURATION = 2000L;
    private static final long JUMP_NEXT_DURATION = 1000L;
    private final MutableLiveData<List<EvaluationCommonInfo>> data = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCompleteState = new MutableLiveData<>();
    private final MutableLiveData<Float> mRunProgress = new MutableLiveData<>();
    /**
     * Bound to the main looper so each step and tick runs on the main thread, where
     * MutableLiveData.setValue must be called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> handleMessage(this, msg));

    public final MutableLiveData<List<EvaluationCommonInfo>> getData() {
        return this.data;
    }

    public final MutableLiveData<Boolean> getMCompleteState() {
        return this.mCompleteState;
    }

    public final MutableLiveData<Float> getMRunProgress() {
        return this.mRunProgress;
    }

    /**
     * Dispatches by what and ignores other values. Returning false lets the Handler's own
     * handleMessage run as well, and a plain Handler leaves that empty.
     */
    private static boolean handleMessage(CyberSecurityViewModel viewModel, Message msg) {
        if (msg.what == MSG_INTERNET_INFORMATION) {
            viewModel.refreshDataInfo(msg.arg1);
        } else if (msg.what == MSG_NOTIFY_PROGRESS) {
            viewModel.notifyFunctionProgress();
        }

        return false;
    }

    /**
     * Reschedules itself every 90 ms until step 5 or onCleared removes the messages, adding 0.01
     * per tick, so it reaches about 1.0 after about 100 ticks, roughly 9 s.
     */
    private final void notifyFunctionProgress() {
        // Queues the next tick before updating, so the chain keeps going until removeMessages or
        // onCleared clears it.
        this.mHandler.sendEmptyMessageDelayed(MSG_NOTIFY_PROGRESS, 90L);
        // On the first tick, observers see 0.0 and then 0.01.
        if (this.mRunProgress.getValue() == null) {
            this.mRunProgress.setValue(0.0F);
        }

        Float value = this.mRunProgress.getValue();
        if (value != null) {
            float progress = value.floatValue();
            MutableLiveData<Float> runProgress = this.getMRunProgress();
            float nextProgress = progress + 0.01F;
            runProgress.setValue(nextProgress);
        }

    }

    /**
     * Rebuilds all four rows from completeSize: rows numbered up to completeSize are COMPLETE, the
     * next row is LOADING and later rows are NORMAL. With 2, rows 1 and 2 are COMPLETE, row 3 is
     * LOADING and row 4 is NORMAL; with 4 or more, all rows are COMPLETE.
     */
    private final void refreshDataInfo(int completeSize) {
        Application context = App.Companion.getInstance();
        List<EvaluationCommonInfo> data = new ArrayList<>();
        EvaluationState state = completeSize >= 1 ? EvaluationState.COMPLETE : EvaluationState.LOADING;
        String title = context.getString(R.string.fre_cyber_security_item_1);
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 2) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 2) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        title = context.getString(R.string.fre_cyber_security_item_2);
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 3) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 3) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        title = context.getString(R.string.fre_cyber_security_item_3);
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 4) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 4) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        title = context.getString(R.string.fre_cyber_security_item_4);
        data.add(new EvaluationCommonInfo(state, title));
        this.data.setValue(data);
        // Step 5 is the last: it republishes the all-COMPLETE list that step 4 built, stops the
        // ticks and signals completion.
        if (completeSize > 4) {
            this.mHandler.removeMessages(MSG_NOTIFY_PROGRESS);
            this.mCompleteState.setValue(true);
        } else {
            Message message = this.mHandler.obtainMessage();
            message.what = MSG_INTERNET_INFORMATION;
            message.arg1 = completeSize + 1;
            // Steps 1 to 4 are 2 s apart and step 5 follows step 4 by 1 s. Counted from
            // startRunTask, step 5 lands at 9 s, which is about when the ticks reach 1.0.
            this.mHandler.sendMessageDelayed(message, completeSize < 4 ? 2000L : 1000L);
        }

    }

    /**
     * Publishes the same rows refreshDataInfo(0) would give: row 1 LOADING and the rest NORMAL. It
     * schedules nothing; the run begins only with startRunTask.
     */
    public final void loadData() {
        Application context = App.Companion.getInstance();
        List<EvaluationCommonInfo> data = new ArrayList<>();
        EvaluationState state = EvaluationState.LOADING;
        String title = context.getString(R.string.fre_cyber_security_item_1);
        data.add(new EvaluationCommonInfo(state, title));
        state = EvaluationState.NORMAL;
        title = context.getString(R.string.fre_cyber_security_item_2);
        data.add(new EvaluationCommonInfo(state, title));
        title = context.getString(R.string.fre_cyber_security_item_3);
        data.add(new EvaluationCommonInfo(state, title));
        title = context.getString(R.string.fre_cyber_security_item_4);
        data.add(new EvaluationCommonInfo(state, title));
        this.data.setValue(data);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // A null token removes every pending step and tick message, so nothing sets LiveData after
        // the ViewModel is cleared.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Call once, on the main thread. A second call starts a second step chain and a second tick
     * chain, which doubles the tick rate.
     */
    public final void startRunTask() {
        Message firstMsg = this.mHandler.obtainMessage();
        firstMsg.what = MSG_INTERNET_INFORMATION;
        firstMsg.arg1 = 1;
        this.mHandler.sendMessageDelayed(firstMsg, 2000L);
        this.notifyFunctionProgress();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
