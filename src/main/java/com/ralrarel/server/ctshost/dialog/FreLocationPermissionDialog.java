/*
 * Location-permission variant of FreBaseRequirePermissionDialog that supplies the permission
 * checks, hint text, permission info and settings routing the base dialog calls. The Companion
 * factory reuses a dialog already registered under the "location" tag in a fragment's child
 * manager or an activity's support manager, and otherwise builds a new one whose "fragment_tag"
 * argument holds that same tag. Opening location services sends the "gps" tag through the
 * launcher, and createToSettingIntent maps that tag to the system location-source settings screen;
 * every other tag falls back to the base class.
 */
package com.ralrarel.server.ctshost.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;

import java.lang.ref.WeakReference;

import app.signal2.LocationPermissionHelper;
import app.signal2.resources.DrawableResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Location dialog
 *
 */
public final class FreLocationPermissionDialog extends FreBaseRequirePermissionDialog {

    /**
     * Shared factory instance; the marker argument has no effect and only reaches the no-argument
     * constructor.
     */
    public static final LocationDialogFactory Companion = new LocationDialogFactory(null);

    /**
     * The factory lookups search for this tag, and new dialogs store it as their "fragment_tag"
     * argument.
     */
    private static final String TAG_LOCATION = "location";
    /**
     * toOpenLocationService sends this tag through the launcher, and createToSettingIntent matches
     * it.
     */
    private static final String SETTING_TO_GPS = "gps";

    public static final class LocationDialogFactory {
        public LocationDialogFactory() {
        }

        public LocationDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the dialog already registered under "location" in this fragment's child manager.
         * A null result, or a fragment of another class, yields a new instance instead, and that
         * instance is not added to any manager here.
         */
        public final FreLocationPermissionDialog findOrCreateByFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Fragment findFragmentByTag =
                fragment.getChildFragmentManager().findFragmentByTag(FreLocationPermissionDialog.TAG_LOCATION);
            return findFragmentByTag instanceof FreLocationPermissionDialog ?
                (FreLocationPermissionDialog) findFragmentByTag : createInstance();
        }

        /**
         * Same lookup as findOrCreateByFragment, but in the activity's support fragment manager.
         */
        public final FreLocationPermissionDialog findOrCreateByActivity(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            Fragment findFragmentByTag =
                fragmentActivity.getSupportFragmentManager().findFragmentByTag(FreLocationPermissionDialog.TAG_LOCATION);
            return findFragmentByTag instanceof FreLocationPermissionDialog ?
                (FreLocationPermissionDialog) findFragmentByTag : createInstance();
        }

        /**
         * The tag goes into the arguments bundle, so the framework keeps it when it recreates the
         * fragment.
         */
        public final FreLocationPermissionDialog createInstance() {
            FreLocationPermissionDialog locationPermissionDialog = new FreLocationPermissionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("fragment_tag", FreLocationPermissionDialog.TAG_LOCATION);
            locationPermissionDialog.setArguments(bundle);
            return locationPermissionDialog;
        }
    }

    @Override
    public boolean checkPermissionDenyPerpetual(WeakReference<FragmentActivity> activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentActivity fragmentActivity = activity.get();
        if (fragmentActivity != null) {
            return LocationPermissionHelper.INSTANCE.isLocationPermanentlyDenied(fragmentActivity);
        } else {
            return false;
        }
    }

    @Override
    public boolean checkPermissionEnable() {
        Context context = getContext();
        if (context != null) {
            return LocationPermissionHelper.INSTANCE.hasFineLocationPermission(context);
        } else {
            return false;
        }
    }

    @Override
    public String getHintContent() {
        // Reads the resource through the application context, not the fragment's. It then appends
        // a fixed sentence directly, with no separator between the two parts.
        String string = DrawableResources.getContext(App.Companion).getResources().getString(R.string.common_fre_dialog_hint_content);

        return Intrinsics.stringPlus(string ,"可以帮您扫描附近的免费Wi-Fi，若您需要继续，请授予本应用获取");
    }

    @Override
    public Intent createToSettingIntent(Context context, String toSettingTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Intrinsics.areEqual(toSettingTag, SETTING_TO_GPS)) {
            return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        }
        return super.createToSettingIntent(context, toSettingTag);
    }

    @Override
    public FreBaseRequirePermissionDialog.RequestPermissionInfo getPermissionInfo() {
        return FreBaseRequirePermissionDialog.Companion.getLocationStateInfo();
    }

    @Override
    public void openSettingPage(Context context, ActivityResultLauncher<String> activityResultObj) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityResultObj, "launcher");
        super.openSettingPage(context, activityResultObj);
    }

    @Override
    public void toOpenLocationService(Context context, ActivityResultLauncher<String> activityResultLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityResultLauncher, "launcher");
        activityResultLauncher.launch(SETTING_TO_GPS);
    }
}
