/*
 * Static entry point to the SDK. init creates the single manager and stores an optional event
 * listener. onEvent forwards each ad event to that listener, then reportEvent picks out show,
 * interaction and reward verification events. Each picked event becomes an AdReportTask that runs
 * on a one-thread executor and is posted over the network with the manager's application, so init
 * must have run before any task executes.
 */
package ads.core;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.common.GlobalConfig;
import app.ads.net.NetworkClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import policy.nano.Report;

public class AdsSdk {

    public static ads.core2.AdsManager instance;

    public static AdEventListener eventListener;

    /**
     * A single worker thread runs report tasks one at a time, in the order they were submitted.
     */
    public static final Executor REPORT_EXECUTOR = Executors.newFixedThreadPool(1);

    public static ads.core2.AdsManager getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as the ads.core AdsManager interface; it is
     * null until init has run.
     */
    public static AdsManager getManager() {
        return instance;
    }

    public synchronized static void init(Application app) {
        init(app, null);
    }

    /**
     * The null check runs inside the synchronized method, so repeated or concurrent calls create
     * only one manager, and a listener passed to a later call is ignored.
     */
    public synchronized static void init(Application app, AdEventListener listener) {
        if (instance == null) {
            AdsSdk.eventListener = listener;
            instance = new ads.core2.AdsManager(app);
        }
    }

    public static void onEvent(String event, Map<String, Object> params) {
        if (AdsSdk.eventListener != null) {
            AdsSdk.eventListener.onEvent(event, params);
        }

        reportEvent(event, params);
    }

    /**
     * 上报展示、交互及奖励验证事件, 其余事件忽略
     */
    public static void reportEvent(String event, Map<String, Object> params) {
        // Report type codes are 1 for show, 2 for interaction and 3 for a raw event whose
        // raw_event_name is reward_verify; 0 means the event is not reported.
        int type = 0;
        switch (event) {
            case "event_ad_show":
                type = 1;
                break;
            case "event_ad_interaction":
                type = 2;
                break;
            case "event_ad_raw":
                String rawEventName = getParam(params, "raw_event_name", "");
                if (TextUtils.equals("reward_verify", rawEventName)) {
                    type = 3;
                }
                break;
        }

        if (type != 0) {
            String pageName = getParam(params, "page_name", "");
            String placementId = getParam(params, "placement", "");
            // Missing entries fall back to an empty string, the TT channel and an ecpm of 0.
            Ads.AdsProvider adsProvider = getParam(params, "ad_provider", Ads.AdsProvider.TT);
            int ecpm = getParam(params, "ecpm", 0);
            int providerValue;
            // This explicit table, not the enum values, turns channels into report codes; RTB and
            // UMENG hit the default branch, so their events are dropped without a report.
            switch (adsProvider) {
                case TT: providerValue = 0; break;
                case GDT: providerValue = 1; break;
                case BAIDU: providerValue = 2; break;
                case MOBRAIN: providerValue = 3; break;
                case KS: providerValue = 4; break;
                case DP: providerValue = 5; break;
                case SIGMOB: providerValue = 6; break;
                case KS_CONTENT: providerValue = 7; break;
                case KLEVIN: providerValue = 8; break;
                case MTG: providerValue = 9; break;
                default:
                    return;
            }

            REPORT_EXECUTOR.execute(new AdReportTask(type, pageName, placementId, providerValue, ecpm));
        }
    }

    public static class AdReportTask implements Runnable {
        public int eventType;
        public String pageName;
        public String placement;
        public int provider;
        public int ecpm;

        public AdReportTask(int eventType, String pageName, String placement, int provider, int ecpm) {
            this.eventType = eventType;
            this.pageName = pageName;
            this.placement = placement;
            this.provider = provider;
            this.ecpm = ecpm;
        }

        @Override
        public void run() {
            // Any failure while building or posting the report is swallowed, so a report never
            // throws on the executor thread.
            try {
                Report.AdReportRequest reportRequest = new Report.AdReportRequest();
                reportRequest.eventType = eventType;
                reportRequest.pageName = pageName;
                reportRequest.placement = placement;
                reportRequest.provider = provider;
                reportRequest.ecpm = ecpm;
                reportRequest.elapsedTime = SystemClock.elapsedRealtime();

                String reportPath;
                // The key_channel entry of GlobalConfig picks the endpoint: one fixed value
                // selects the alternate host, and any other value, including a missing one, uses
                // the default host.
                if (TextUtils.equals((String) GlobalConfig.values.get("key_channel"), "A0")) {
                    reportPath = "https://staging.example/cm/ad-report";
                } else {
                    reportPath = "https://api.example/cm/ad-report";
                }
                NetworkClient.post(getInstance().getApp(), reportPath, reportRequest, Report.AdReportResponse.class);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the stored value cast to the caller's expected type, or defaultVal when the key is
     * absent or maps to null; the cast is unchecked, so a value of another type fails only where
     * the result is used.
     */
    public static <T> T getParam(Map<String, Object> params, String key, T defaultVal) {
        Object value = params.get(key);
        if (null != value) {
            return (T) value;
        }

        return defaultVal;
    }
}
