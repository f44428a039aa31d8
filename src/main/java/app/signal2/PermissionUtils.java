package app.signal2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限帮助类
 */
public class PermissionUtils {
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /** Remembers which permissions were asked for, one boolean per permission name. */
    private static final String REQUESTED_PREFS = "permission_requested";
    private static final int REQUEST_CODE = 1000;

    /**
     * 检测权限
     *
     * @param permission 需要检测的权限
     */
    public static int checkPermission(Context context, String permission) {
        // Below Android 6.0 permissions are granted at install, so this reports granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return PackageManager.PERMISSION_GRANTED;
        // A null context or an empty permission counts as denied.
        if (context == null || TextUtils.isEmpty(permission)) return PackageManager.PERMISSION_DENIED;
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context context) {
        return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isStoragePermanentlyDenied(FragmentActivity activity) {
        return EasyPermissions.permissionPermanentlyDenied(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Storage-only mode: the permission screens ask for storage alone. Nothing in the app turns it
     * on.
     */
    public static boolean isStyleMode() {
        return false;
    }

    /**
     * Phone state switched off regardless of the permission. Nothing in the app switches it off.
     */
    public static boolean isPhoneStateDisabled() {
        return false;
    }

    public static boolean isPermissionRequested(Context context, String permission) {
        return context.getSharedPreferences(REQUESTED_PREFS, Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    public static void markRequested(Context context, String[] permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(REQUESTED_PREFS, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
    }

    public static void requestPermission(Activity activity, String permission) {
        requestPermissions(activity, new String[]{permission});
    }

    /**
     * Records the permissions as requested and asks for them from the activity behind context (a
     * dialog's views carry a wrapper of it); the answer goes to that activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(Context context, String[] permissions) {
        markRequested(context, permissions);
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        }
    }
}
