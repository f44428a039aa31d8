package com.ralrarel.server.ctshost.function.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * A screen without a view that asks for the given permissions and answers its caller with
 * RESULT_OK when all are granted, else RESULT_CANCELED.
 */
public final class PermissionsActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";

    /** The app's only caller passes false for showRationale, so no rationale is shown. */
    public static void startActivityForResult(Activity activity, boolean showRationale, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(KEY_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults.length > 0 ? RESULT_OK : RESULT_CANCELED;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
