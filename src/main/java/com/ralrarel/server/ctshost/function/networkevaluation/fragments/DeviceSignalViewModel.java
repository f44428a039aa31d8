/*
 * Runs a timed four-step Wi-Fi check whose rows show a signal level, a fixed second item, the
 * count of devices from a network scan and the number of nearby Wi-Fi networks. loadData publishes
 * placeholder rows, records the current connection and starts two scans. startRunTask then runs
 * step messages and progress ticks on a main-thread Handler. Each step rebuilds the rows and fills
 * in a value only once its row is complete. The values come from state the scans have set by then:
 * mWifiInfo, the device list filled by scanOver, and the controller's scan results. onCleared
 * cancels pending messages and stops the device scan.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel;
import com.ralrarel.server.ctshost.function.network.FreIWifiInfo;
import com.ralrarel.server.ctshost.function.network.FreWifiInfoImpl;
import com.ralrarel.server.ctshost.function.networkevaluation.model.FreDeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.network.WifiController;
import app.util.network.WifiUtils;
import app.wifi.ScanCallback;
import app.wifi.ScanManager;
import app.wifi.evaluation.model.EvaluationCommonInfo;
import app.wifi.evaluation.model.EvaluationState;

public final class DeviceSignalViewModel extends BaseViewModel implements ScanCallback {
    public static final DeviceSignalViewModel.Companion Companion = new DeviceSignalViewModel.Companion();
    private static final String TAG = "DeviceSignalViewModel";
    /**
     * The what values of the messages that handleMessage handles.
     */
    private static final int MSG_INTERNET_INFORMATION = 1888;
    private static final int MSG_NOTIFY_PROGRESS = 2888;
    private static final long INTERNET_INFORMATION_DURATION = 2000L;
    private static final long JUMP_NEXT_DURATION = 1000L;
    private final MutableLiveData<List<EvaluationCommonInfo>> data = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCompleteState = new MutableLiveData<>();
    private final MutableLiveData<Float> mRunProgress = new MutableLiveData<>();
    /**
     * Bound to the main looper so steps and ticks run on the main thread, as
     * MutableLiveData.setValue requires.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> handleMessage(this, msg));
    /**
     * Filled only by scanOver. It starts empty, so the device count reads 0 if no scan has ended
     * by step 3.
     */
    private List<FreDeviceBean> mDeviceBeanList = new ArrayList<>();
    /**
     * Set by loadData from the active connection; it is null when there is no connection.
     */
    private FreIWifiInfo mWifiInfo;

    public final MutableLiveData<List<EvaluationCommonInfo>> getData() {
        return this.data;
    }

    public final MutableLiveData<Boolean> getMCompleteState() {
        return this.mCompleteState;
    }

    public final MutableLiveData<Float> getMRunProgress() {
        return this.mRunProgress;
    }

    public final FreIWifiInfo getMWifiInfo() {
        return this.mWifiInfo;
    }

    public final void setMWifiInfo(FreIWifiInfo mWifiInfo) {
        this.mWifiInfo = mWifiInfo;
    }

    /**
     * Dispatches by what and ignores other values; returning false lets the Handler's own empty
     * handleMessage run too.
     */
    private static boolean handleMessage(DeviceSignalViewModel viewModel, Message msg) {
        if (msg.what == MSG_INTERNET_INFORMATION) {
            viewModel.refreshDataInfo(msg.arg1);
        } else if (msg.what == MSG_NOTIFY_PROGRESS) {
            viewModel.notifyFunctionProgress();
        }

        return false;
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void scanStart(List<String> ips) {
        Log.d("DeviceSignalViewModel", "scanStart() called with: ips = " + ips);
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void scanOver(List<FreDeviceBean> infos) {
        Log.d("DeviceSignalViewModel", "scanOver() called with: infos = " + infos);
        // Replaces the list rather than appending, so a restarted scan does not add its results on
        // top of earlier ones.
        this.mDeviceBeanList.clear();
        this.mDeviceBeanList.addAll(infos);
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void scanOne(FreDeviceBean info) {
        Log.d("DeviceSignalViewModel", "scanOne() called with: info = " + info);
    }

    /**
     * The controller scan refreshes the scan results that step 4 counts. The ScanManager scan
     * reports to this object through the callbacks above, and scanOver feeds the device count.
     */
    private final void loadWifiData() {
        WifiController.Companion.getInstance().startScan();
        ScanManager.Companion scanManager = ScanManager.companion;
        scanManager.getInstance().setListener(this);
        scanManager.getInstance().restartScan();
    }

    /**
     * Ticks add 0.01 every 90 ms until step 5. Each step in refreshDataInfo overwrites the value
     * with completeSize / 4, so progress jumps to 0.25, 0.5 and so on between ticks.
     */
    private final void notifyFunctionProgress() {
        // Queues the next tick before updating, so ticks continue until step 5 or onCleared
        // removes them.
        this.mHandler.sendEmptyMessageDelayed(MSG_NOTIFY_PROGRESS, 90L);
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
     * Row states follow completeSize: rows up to completeSize are COMPLETE, the next row is
     * LOADING and later rows are NORMAL. A row's value goes into its format only once that row is
     * COMPLETE, otherwise an empty string does. With 3, the signal text and device count show,
     * while the nearby count is still blank.
     */
    private final void refreshDataInfo(int completeSize) {
        Application context = App.Companion.getInstance();
        List<EvaluationCommonInfo> data = new ArrayList<>();
        EvaluationState state = completeSize >= 1 ? EvaluationState.COMPLETE : EvaluationState.LOADING;
        FreIWifiInfo wifiInfo = this.getMWifiInfo();
        // Uses the level captured in loadData; when mWifiInfo is null, null is passed to the
        // format instead.
        String title = completeSize >= 1 ? (wifiInfo == null ? null : WifiUtils.INSTANCE.levelToText(wifiInfo.level())) : "";
        title = context.getString(R.string.fre_device_signal_level, new Object[]{title});
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 2) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 2) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        title = context.getString(R.string.fre_device_signal_item_2);
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 3) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 3) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        // Counts whatever scanOver has stored by step 3, 6 s after startRunTask.
        String childCount = completeSize >= 3 ? String.valueOf(this.mDeviceBeanList.size()) : "";
        title = context.getString(R.string.fre_device_signal_device_count, new Object[]{childCount});
        data.add(new EvaluationCommonInfo(state, title));
        if (completeSize >= 4) {
            state = EvaluationState.COMPLETE;
        } else if (completeSize + 1 >= 4) {
            state = EvaluationState.LOADING;
        } else {
            state = EvaluationState.NORMAL;
        }

        String nearbyCount = "";
        if (completeSize >= 4) {
            // Read live at step 4 and again at step 5, so the shown count can change between the
            // two.
            nearbyCount = String.valueOf(WifiController.Companion.getInstance().getScanResults().size());
        }

        title = context.getString(R.string.fre_device_signal_nearby_wifi, new Object[]{nearbyCount});
        data.add(new EvaluationCommonInfo(state, title));
        this.data.setValue(data);
        // Overrides the ticking value: step 1 gives 0.25, step 4 gives 1.0 and step 5 gives 1.25.
        this.getMRunProgress().setValue((float) completeSize / 4.0F);
        if (completeSize > 4) {
            this.mHandler.removeMessages(MSG_NOTIFY_PROGRESS);
            this.mCompleteState.setValue(true);
        } else {
            Message message = this.mHandler.obtainMessage();
            message.what = MSG_INTERNET_INFORMATION;
            message.arg1 = completeSize + 1;
            // Steps 1 to 4 are 2 s apart and step 5 follows step 4 by 1 s, which puts it 9 s after
            // startRunTask.
            this.mHandler.sendMessageDelayed(message, completeSize < 4 ? 2000L : 1000L);
        }

    }

    /**
     * Publishes rows with empty values in the starting states: row 1 LOADING and the rest NORMAL.
     * Run it before startRunTask so that mWifiInfo and the scans are in place when step 1 reads
     * them, 2 s later.
     */
    public final void loadData() {
        Application context = App.Companion.getInstance();
        List<EvaluationCommonInfo> data = new ArrayList<>();
        EvaluationState state = EvaluationState.LOADING;
        String title = context.getString(R.string.fre_device_signal_level, new Object[]{""});
        data.add(new EvaluationCommonInfo(state, title));
        state = EvaluationState.NORMAL;
        title = context.getString(R.string.fre_device_signal_item_2);
        data.add(new EvaluationCommonInfo(state, title));
        title = context.getString(R.string.fre_device_signal_device_count, new Object[]{""});
        data.add(new EvaluationCommonInfo(state, title));
        title = context.getString(R.string.fre_device_signal_nearby_wifi, new Object[]{""});
        data.add(new EvaluationCommonInfo(state, title));
        this.data.setValue(data);
        // Taken before loadWifiData starts a new scan, so it matches against the controller's
        // earlier scan results.
        this.mWifiInfo = this.getCurrentFreIWifiInfo();
        this.loadWifiData();
    }

    /**
     * Returns the scan result whose SSID equals the active connection's. If none matches, it
     * builds a record from the connection itself, or returns null when there is no connection.
     * With no connection, a scan result matches only if its SSID is null.
     */
    private final FreIWifiInfo getCurrentFreIWifiInfo() {
        WifiController wifiController = WifiController.Companion.getInstance();
        WifiInfo info = wifiController.getActiveConnection();
        List<FreIWifiInfo> connectResults = wifiController.getScanResults();
        if (!connectResults.isEmpty()) {
            for (FreIWifiInfo result : connectResults) {
                if (TextUtils.equals(result.getSsid(), info == null ? null : info.getSSID())) {
                    return result;
                }
            }
        }

        FreWifiInfoImpl wifiInfo;
        String ip;
        if (info == null) {
            wifiInfo = null;
        } else {
            wifiInfo = new FreWifiInfoImpl();
            wifiInfo.setSsid(info.getSSID());
            wifiInfo.setName(info.getSSID());
            wifiInfo.setHidden(true);
            int ipAddress = info.getIpAddress();
            // getIpAddress holds the first octet in the lowest byte, so the bytes are read low to
            // high: 0x0101A8C0 becomes 192.168.1.1.
            ip = String.format("%d.%d.%d.%d", Arrays.copyOf(new Object[]{ipAddress & 255, ipAddress >> 8 & 255, ipAddress >> 16 & 255, ipAddress >> 24 & 255}, 4));
            wifiInfo.setIpAddress(ip);
        }

        return wifiInfo;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.mHandler.removeCallbacksAndMessages(null);
        // Also stops the ScanManager scan that loadWifiData restarted.
        ScanManager.companion.getInstance().stopScan();
    }

    /**
     * Call once, on the main thread and after loadData; a second call starts duplicate step and
     * tick chains.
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
