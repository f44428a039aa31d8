/*
 * Turns the SDK's download callbacks into raw log events of the given ad. The active flag makes
 * the stream of progress reports log a single start: the first onDownloadActive sets it, and idle,
 * pause, failure and finish clear it. A resumed download therefore logs a new start. Installation
 * leaves the flag as it is.
 */
package ads.tt2;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs the download of the advertised app as raw events of its ad: its start (the first progress
 * report after idle), pause, failure, finish and install.
 */
public class TtDownloadListener implements TTAppDownloadListener {
    public final AdBase ad;
    /**
     * Starts false, so the first progress report this listener receives logs a start.
     */
    public boolean active;

    public TtDownloadListener(AdBase ad) {
        this.ad = ad;
    }

    @Override
    public void onIdle() {
        active = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        if (!active) {
            active = true;
            // Only the file name is logged with the start; the byte counts of progress reports are
            // not.
            ad.rawEventLogger("tt_download_start").put("file_name", fileName).report();
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        active = false;
        // Paused and failed events carry the byte counts at that moment, while start, finish and
        // install carry only the file name.
        ad.rawEventLogger("tt_download_paused").put("current_bytes", currentBytes).put("total_bytes", totalBytes).report();
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        active = false;
        ad.rawEventLogger("tt_download_failed").put("current_bytes", currentBytes).put("total_bytes", totalBytes).report();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        active = false;
        ad.rawEventLogger("tt_download_finished").put("file_name", fileName).report();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ad.rawEventLogger("tt_installed").put("file_name", fileName).report();
    }
}
