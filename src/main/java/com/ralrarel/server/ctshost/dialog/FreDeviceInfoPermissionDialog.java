package com.ralrarel.server.ctshost.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.App;

import java.lang.ref.WeakReference;

import app.signal2.resources.DrawableResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Phone-state permission dialog; all checks target READ_PHONE_STATE.
 */
public final class FreDeviceInfoPermissionDialog extends FreBaseRequirePermissionDialog {

    private final String hintText;
    private static final java.lang.String TAG = "devices_info";
    public static final DeviceInfoDialogFactory Companion = new DeviceInfoDialogFactory(null);

    @Override
    public boolean checkPermissionDenyPerpetual(WeakReference<FragmentActivity> weakReference) {
        // Treats a collected activity as not permanently denied.
        FragmentActivity fragmentActivity = weakReference.get();
        if (fragmentActivity == null) {
            return false;
        }
        return EasyPermissions.permissionPermanentlyDenied(fragmentActivity, "android.permission.READ_PHONE_STATE");
    }

    @Override
    public boolean checkPermissionEnable() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0;
    }

    public final String getHintText() {
        if (hintText == null && getArguments() != null) {
            return getArguments().getString("hint_text");
        }
        return hintText;
    }

    @Override
    public String getHintContent() {
        // A null hint falls back to a resource string plus a fixed sentence. The base then appends
        // the label and "权限。".
        String str = getHintText();
        if (str == null) {
            str = Intrinsics.stringPlus(DrawableResources.getAppContext(App.Companion).getResources().getString(
                            2131821275), 
                    "可以帮您管理流量使用，若您需要继续，请授予本应用获取");
        }
        return str;
    }

    @Override
    public RequestPermissionInfo getPermissionInfo() {
        return FreBaseRequirePermissionDialog.Companion.getPhoneStateInfo();
    }

    public FreDeviceInfoPermissionDialog() {
        this(null);
    }

    public FreDeviceInfoPermissionDialog(String str) {
        hintText = str;
    }

    public static final class DeviceInfoDialogFactory {

        public DeviceInfoDialogFactory() {
        }

        /**
         * The "devices_info" tag passes through the fragment_tag argument, so the dialog is shown
         * under the same tag the find methods search for.
         */
        public final FreDeviceInfoPermissionDialog newInstance(String str) {
            FreDeviceInfoPermissionDialog deviceInformationPermissionDialog = 
                    new FreDeviceInfoPermissionDialog(str);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("fragment_tag", TAG);
            bundle.putString("hint_text", str);
            deviceInformationPermissionDialog.setArguments(bundle);
            return deviceInformationPermissionDialog;
        }

        public static /* synthetic */ FreDeviceInfoPermissionDialog findOrCreateByFragment$default(DeviceInfoDialogFactory companion, Fragment fragment, String str, int i, java.lang.Object obj) {
            // Bit 2 of the mask drops the hint, so the default text is used.
            if ((i & 2) != 0) {
                str = null;
            }
            return companion.findOrCreateByFragment(fragment, str);
        }

        public final FreDeviceInfoPermissionDialog findOrCreateByFragment(Fragment fragment, String str) {
            Fragment fragment2 = fragment.getChildFragmentManager().findFragmentByTag(TAG);
            // An existing dialog is reused as is; str is ignored then and its original hint stays.
            if (fragment2 instanceof FreDeviceInfoPermissionDialog) {
                return (FreDeviceInfoPermissionDialog) fragment2;
            }
            return newInstance(str);
        }

        public static /* synthetic */ FreDeviceInfoPermissionDialog findOrCreateByActivity$default(
                DeviceInfoDialogFactory companion, FragmentActivity fragmentActivity, String str, int i, java.lang.Object obj) {
            if ((i & 2) != 0) {
                str = null;
            }
            return companion.findOrCreateByActivity(fragmentActivity, str);
        }

        public final FreDeviceInfoPermissionDialog findOrCreateByActivity(FragmentActivity fragmentActivity, String str) {
            // This searches the activity's fragment manager, separate from the child manager
            // searched above.
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment instanceof FreDeviceInfoPermissionDialog) {
                return (FreDeviceInfoPermissionDialog) fragment;
            }
            return newInstance(str);
        }
        public /*synthetic*/ DeviceInfoDialogFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
