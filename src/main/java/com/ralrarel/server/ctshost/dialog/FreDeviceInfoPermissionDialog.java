/*
 * Dialog for the READ_PHONE_STATE permission built on the permission base dialog. The grant is
 * checked with checkSelfPermission and permanent denial with EasyPermissions. The hint comes from
 * the constructor field, then the "hint_text" argument, then a default built from a string
 * resource. The factory stores both the hint and the "devices_info" tag in the arguments, so
 * parseBundle adopts that tag as the fragment-manager tag and the find-or-create methods can look
 * an existing dialog up by it.
 */
package com.ralrarel.server.ctshost.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;

import java.lang.ref.WeakReference;

import app.signal2.resources.DrawableResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pub.devrel.easypermissions.EasyPermissions;

public final class FreDeviceInfoPermissionDialog extends FreBaseRequirePermissionDialog {

    private final String hintText;
    private static final java.lang.String TAG = "devices_info";
    public static final DeviceInfoDialogFactory Companion = new DeviceInfoDialogFactory(null);

    @Override
    public boolean checkPermissionDenyPerpetual(WeakReference<FragmentActivity> weakReference) {
        // A cleared activity reference counts as not permanently denied, so autoShow stays on the
        // request path.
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
        // After recreation through the no-arg constructor the field is null, so the hint is read
        // from the arguments instead.
        if (hintText == null && getArguments() != null) {
            return getArguments().getString("hint_text");
        }
        return hintText;
    }

    @Override
    public String getHintContent() {
        String hint = getHintText();
        if (hint == null) {
            // Default hint: the string resource followed by fixed text; the base class appends the
            // label and "权限。".
            hint = Intrinsics.stringPlus(DrawableResources.getAppContext(App.Companion).getResources().getString(
                            R.string.phone_permission_dialog_title), 
                    "可以帮您管理流量使用，若您需要继续，请授予本应用获取");
        }
        return hint;
    }

    @Override
    public RequestPermissionInfo getPermissionInfo() {
        // Because this is the phone-state entry, getDes does not add the phone-state label a
        // second time.
        return FreBaseRequirePermissionDialog.Companion.getPhoneStateInfo();
    }

    public FreDeviceInfoPermissionDialog() {
        this(null);
    }

    public FreDeviceInfoPermissionDialog(String hintText) {
        this.hintText = hintText;
    }

    public static final class DeviceInfoDialogFactory {

        public DeviceInfoDialogFactory() {
        }

        /**
         * Arguments carry the tag read by parseBundle and the hint read by getHintText after
         * recreation.
         */
        public final FreDeviceInfoPermissionDialog newInstance(String hintText) {
            FreDeviceInfoPermissionDialog deviceInformationPermissionDialog = 
                    new FreDeviceInfoPermissionDialog(hintText);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("fragment_tag", TAG);
            bundle.putString("hint_text", hintText);
            deviceInformationPermissionDialog.setArguments(bundle);
            return deviceInformationPermissionDialog;
        }

        /**
         * Mask bit 2 means no hint was given, so the default hint is used.
         */
        public static /* synthetic */ FreDeviceInfoPermissionDialog findOrCreateByFragment$default(DeviceInfoDialogFactory companion, Fragment fragment, String hintText, int mask, java.lang.Object marker) {
            if ((mask & 2) != 0) {
                hintText = null;
            }
            return companion.findOrCreateByFragment(fragment, hintText);
        }

        public final FreDeviceInfoPermissionDialog findOrCreateByFragment(Fragment fragment, String hintText) {
            Fragment existing = fragment.getChildFragmentManager().findFragmentByTag(TAG);
            // An existing dialog is reused as is; hintText is ignored then and its original hint stays.
            if (existing instanceof FreDeviceInfoPermissionDialog) {
                return (FreDeviceInfoPermissionDialog) existing;
            }
            return newInstance(hintText);
        }

        public static /* synthetic */ FreDeviceInfoPermissionDialog findOrCreateByActivity$default(
                DeviceInfoDialogFactory companion, FragmentActivity fragmentActivity, String hintText, int mask, java.lang.Object marker) {
            if ((mask & 2) != 0) {
                hintText = null;
            }
            return companion.findOrCreateByActivity(fragmentActivity, hintText);
        }

        /**
         * Looks in the activity's fragment manager rather than a child manager; as with the
         * fragment version, a dialog found there keeps its own hint and hintText is ignored.
         */
        public final FreDeviceInfoPermissionDialog findOrCreateByActivity(FragmentActivity fragmentActivity, String hintText) {
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment instanceof FreDeviceInfoPermissionDialog) {
                return (FreDeviceInfoPermissionDialog) fragment;
            }
            return newInstance(hintText);
        }
        public /*synthetic*/ DeviceInfoDialogFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
