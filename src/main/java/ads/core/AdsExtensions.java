/*
 * Collects the listener interfaces and extension keys that callers can attach to an ad request. It
 * also keeps a static registry that maps each extension key to the class its value must be an
 * instance of. AdsParams.putExtra checks getExtension and rejects values for keys that are missing
 * here, so any other key must go through registerExtension first.
 */
package ads.core;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AdsExtensions {
    public interface ExtensionHost {
        void dispatchEvent(String name);

        Activity getActivity();
    }

    public interface VideoPlaybackListener {
        void onVideoAdComplete();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoError(int errorCode, int extra);

        void onVideoLoad();

        void onClickRetry();
    }

    public interface LandingPageListener {
        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface RewardVerifyListener {
        void onRewardVerify(boolean isVerify, int amount, String reward_name, int errorCode, String error);
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface ZoomListener {
        void onZoomOut();
    }

    public interface ViewClickListener {
        void onClick(View view);
    }

    public enum Theme {
        LIGHT, DARK
    }

    public static String GDT_SPLASH_ZOOM = "gdt_splash_zoom";

    public static String SKIP_VIDEO = "skip_video";

    public static String REWARD_VERIFY = "reward_verify";

    public static String DISLIKE_DIALOG = "dislike_dialog";

    public static String BAIDU_FEED_AD_LISTENER = "baidu_feed_ad_listener";

    public static String TT_EXPRESS_VIDEO_LISTENER = "tt_express_video_listener";

    public static String SCROLLABLE_VIEW_LISTENER = "scrollable_view_listener";

    public static String CONTENT_THEME = "content_theme";

    /**
     * Backs both getExtension and registerExtension; registering an existing key again replaces
     * its previous class.
     */
    public static final Map<String, Class<?>> extensions = new HashMap<>();

    static {
        // Only the scrollable view listener and content theme keys are preregistered; the other
        // key constants map to no class until someone registers them.
        extensions.put(SCROLLABLE_VIEW_LISTENER, ViewClickListener.class);
        extensions.put(CONTENT_THEME, Theme.class);
    }

    /**
     * Returns null for an unregistered key.
     */
    public static Class<?> getExtension(String key) {
        return extensions.get(key);
    }

    public static void registerExtension(String key, Class<?> clss) {
        extensions.put(key, clss);
    }
}
