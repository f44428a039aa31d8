/*
 * The stand-in ad SDKs' placeholder ad (stubs/; no vendor code): what a stand-in fills a load with.
 * A view ad is a plain view showing 广告; a splash is that view, closing itself after its
 * countdown; a full-screen ad is a plain screen (Screen) showing 广告 that the user closes. A load
 * answers "no ad" only when the device has no network, as an SDK would.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class PlaceholderAd {
    /** How long a splash shows before it closes itself. */
    public static final long COUNTDOWN_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, Events> SCREENS = new HashMap<>();
    private static int nextScreen;

    /** The application context a stand-in SDK was started with, for SDK calls that take none. */
    public static Context application;

    /** What the user does with the ad, in the order it happens; each is ignored unless overridden. */
    public interface Events {
        default void onShown() {
        }

        default void onClicked() {
        }

        default void onClosed() {
        }
    }

    /** Answers a load on the main thread: the ad when the device has a network, else no ad. */
    public static void answer(Context context, Runnable loaded, Runnable noAd) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        MAIN.post(network != null && network.isConnected() ? loaded : noAd);
    }

    /** A view showing 广告: shown once it is first attached to a window, clicked when tapped. */
    public static TextView view(Context context, Events events) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(0xFFDDE3EA);
        view.setTextColor(0xFF333333);
        view.setOnClickListener(v -> events.onClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                events.onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** A splash: the view, closing itself COUNTDOWN_MILLIS after it shows. */
    public static TextView splash(Context context, Events events) {
        return view(context, new Events() {
            @Override
            public void onShown() {
                events.onShown();
                MAIN.postDelayed(events::onClosed, COUNTDOWN_MILLIS);
            }

            @Override
            public void onClicked() {
                events.onClicked();
            }
        });
    }

    /** A full-screen ad: opens a Screen, which tells events what the user does. */
    public static void screen(Context context, Events events) {
        int id = nextScreen++;
        SCREENS.put(id, events);
        Intent intent = new Intent(context, Screen.class).putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The full-screen placeholder: 广告 and a close button (关闭); back closes it too. */
    public static class Screen extends Activity {
        private Events events;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            events = SCREENS.remove(getIntent().getIntExtra("id", -1));
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(view(this, events), new LinearLayout.LayoutParams(-1, 0, 1));
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> onBackPressed());
            layout.addView(close);
            setContentView(layout);
        }

        @Override
        public void onBackPressed() {
            if (events != null) {
                events.onClosed();
                events = null;
            }
            finish();
        }
    }
}
