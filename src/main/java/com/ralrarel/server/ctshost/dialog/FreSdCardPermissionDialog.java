/*
 * Storage-permission variant of FreBaseRequirePermissionDialog. It answers the base dialog's
 * checks with PermissionUtils storage queries, builds its hint text and returns the file-storage
 * permission info. The factory takes a fragment's child manager or an activity's support manager
 * and passes either one to findOrCreate, which looks up the "write_storage" tag. A dialog found
 * that way is dismissed first if it is showing, then returned.
 */
package com.ralrarel.server.ctshost.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralrarel.server.ctshost.App;
import com.ralrarel.server.ctshost.R;

import java.lang.ref.WeakReference;

import app.signal2.PermissionUtils;
import app.signal2.resources.DrawableResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SdCard dialog
 *
 */
public final class FreSdCardPermissionDialog extends FreBaseRequirePermissionDialog {

    public static final SdCardDialogFactory Companion = new SdCardDialogFactory(null);

    /**
     * findOrCreate looks up this tag, and new dialogs store it as their "fragment_tag" argument.
     */
    private static final String TAG_SD_CARD = "write_storage";

    public static final class SdCardDialogFactory {
        public SdCardDialogFactory() {
        }

        public SdCardDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FreSdCardPermissionDialog findOrCreateByFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            // Throws at once, naming the expression, if the framework returned null.
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            return findOrCreate(childFragmentManager);
        }

        public final FreSdCardPermissionDialog findOrCreateByActivity(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            return findOrCreate(supportFragmentManager);
        }

        /**
         * A dialog found under "write_storage" whose isShowing is true is dismissed, and that same
         * object is returned. A found dialog that is not showing is returned untouched. A null
         * result, or a fragment of another class, gives a new dialog that is not added to the
         * manager.
         */
        public final FreSdCardPermissionDialog findOrCreate(FragmentManager fragmentManager) {
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(FreSdCardPermissionDialog.TAG_SD_CARD);
            if (findFragmentByTag instanceof FreSdCardPermissionDialog) {
                FreSdCardPermissionDialog freSdCardPermissionDialog = (FreSdCardPermissionDialog) findFragmentByTag;
                if (freSdCardPermissionDialog.isShowing()) {
                    freSdCardPermissionDialog.dismiss();
                }
                return (FreSdCardPermissionDialog) findFragmentByTag;
            }
            FreSdCardPermissionDialog sdCardPermissionDialog = new FreSdCardPermissionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("fragment_tag", FreSdCardPermissionDialog.TAG_SD_CARD);
            sdCardPermissionDialog.setArguments(bundle);
            return sdCardPermissionDialog;
        }
    }

    @Override
    public boolean checkPermissionDenyPerpetual(WeakReference<FragmentActivity> activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentActivity fragmentActivity = activity.get();
        if (fragmentActivity != null) {
            return PermissionUtils.INSTANCE.isStoragePermanentlyDenied(fragmentActivity);
        } else {
            return false;
        }
    }

    @Override
    public boolean checkPermissionEnable() {
        Context context = getContext();
        if (context != null) {
            return PermissionUtils.INSTANCE.hasStoragePermission(context);
        } else {
            return false;
        }
    }

    @Override
    public String getHintContent() {
        // The resource string and the fixed sentence are joined with no separator.
        String string = DrawableResources.getContext(App.Companion).getResources().getString(R.string.common_fre_dialog_hint_content);
        return Intrinsics.stringPlus(string, "可以帮您清理手机垃圾，若您需要继续，请授予本应用获取");
    }

    @Override
    public FreBaseRequirePermissionDialog.RequestPermissionInfo getPermissionInfo() {
        return FreBaseRequirePermissionDialog.Companion.getFileStorageStateInfo();
    }
}
