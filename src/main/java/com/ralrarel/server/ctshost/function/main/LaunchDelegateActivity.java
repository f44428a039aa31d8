/*
 * Opens the splash screen and finishes at once, so this activity shows nothing and leaves no entry
 * in the back stack.
 */
package com.ralrarel.server.ctshost.function.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrarel.server.ctshost.function.splash.FreSplashActivity;

public final class LaunchDelegateActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, FreSplashActivity.class));
        finish();
    }
}
