package app.wifi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * 权限帮助类
 */
public class PermissionUtils {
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
}
