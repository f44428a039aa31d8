/*
 * Keeps the app's current ScanTask and hands a ScanCallback to it. The shared instance comes from
 * a synchronized Lazy built by ScanManagerFactory. Call setListener before restartScan, because
 * the listener reaches a task only when that task is created. A later setListener does not change
 * the task that is already running.
 */
package app.wifi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScanManager {
    public static final Lazy<ScanManager> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScanManagerFactory.INSTANCE);
    public static final Companion companion = new Companion(null);
    public ScanCallback listener;
    public ScanTask scanTask;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ScanManager getInstance() {
            return (ScanManager) getLazyInstance().getValue();
        }
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public ScanManager() {
    }

    public ScanManager(DefaultConstructorMarker marker) {
        this();
    }

    public final void setListener(ScanCallback listener) {
        this.listener = listener;
    }

    /**
     * The previous task is stopped before the field is replaced; once replaced, it could no longer
     * be reached to stop it.
     */
    public final void restartScan() {
        ScanTask scanTask = this.scanTask;
        if (scanTask != null)
            scanTask.stop();
        this.scanTask = new ScanTask();
        ScanTask scanTask2 = this.scanTask;
        // These null checks follow a fresh assignment, so they cannot fail; they only guard the
        // reads of the field.
        if (scanTask2 != null)
            scanTask2.setListener(listener);
        ScanTask scanTask3 = this.scanTask;
        if (scanTask3 != null)
            scanTask3.start();
    }

    /**
     * Stops the current task but keeps it in scanTask, so a later restartScan calls stop on it
     * again before replacing it.
     */
    public final void stopScan() {
        ScanTask scanTask = this.scanTask;
        if (scanTask != null)
            scanTask.stop();
    }
}
