package com.zenralix.midevex.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Activity that hosts ads loaded without one of the app's activities. AdCache keeps ads bound
 * to it when it finishes or is destroyed.
 */
public class PlaceholderActivity extends Activity {
    /** The instance while one is running (AdsManager.getPlaceholderActivity). */
    public static PlaceholderActivity running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = this;
    }

    @Override
    protected void onDestroy() {
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }
}
