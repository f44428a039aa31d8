package com.zenralix.midevex.internal;

import android.app.Activity;

/**
 * The Activity that hosts ads loaded without one of the app's activities. AdCache keeps ads bound
 * to it when it finishes or is destroyed.
 */
public class PlaceholderActivity extends Activity {
}
