package app.ads.bidding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A thread for a run of tasks: the first time its queue is empty it calls onFinished(), runs the
 * tasks posted by then and ends. Posting to it is safe only while its owner still hands it out,
 * which RtbProvider ensures by removing it in onFinished() under the lock it posts under.
 */
public class WorkerThread extends HandlerThread {

    public WorkerThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        Looper.myQueue().addIdleHandler(() -> {
            onFinished();
            quitSafely();
            return false;
        });
    }

    public void post(Runnable task) {
        new Handler(getLooper()).post(task);
    }

    public void onFinished() {
    }
}
