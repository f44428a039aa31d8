/*
 * Asks the user for one runtime permission, sometimes together with phone state, and reports the
 * request tag back once the permission is granted. autoShow stores the tag in mRequestTag and
 * builds a runnable that sets the confirm button and the description text. The runnable runs at
 * once if initView has already run (isCreate), otherwise it is saved and initView runs it.
 * initView registers two launchers, one that opens the settings page and one that requests
 * permissions. Both result callbacks re-check the grant, pass the tag to mResultListener on
 * success, clear the tag and dismiss. Subclasses decide which permission is asked for and how its
 * grant and permanent denial are detected.
 */
package com.ralrarel.server.ctshost.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseDialogFragment;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreDialogRequirePermissionBinding;

import java.lang.ref.WeakReference;

import app.signal2.LocationPermissionHelper;
import app.signal2.PermissionUtils;
import app.signal2.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 依赖 [autoShow] 方法传递的 tag，授予权限之后调用 [bindSuccessCallback] 中的回调；
 *
 * Dialog 创建之前调用 [autoShow] 时，先保存待执行的逻辑，在 initView 中执行。
 */
public abstract class FreBaseRequirePermissionDialog 
    extends FreBaseDialogFragment<FreBaseViewModel, FreDialogRequirePermissionBinding> {

    /**
     * Same literal as the argument key that parseBundle reads.
     */
    public static final String KEY_TAG = "fragment_tag";
    /**
     * Input handed to the settings launcher; createToSettingIntent does not read it.
     */
    public static final String TO_SETTING = "setting";
    public static final Companion Companion = new Companion(null);

    /**
     * Each entry pairs a permission with the label that getDes inserts; the phone-state entry is
     * also added to requests in autoShow.
     */
    private static final RequestPermissionInfo sPhoneStateInfo =
            new RequestPermissionInfo("android.permission.READ_PHONE_STATE", "设备信息");
    private static final RequestPermissionInfo sLocationStateInfo =
            new RequestPermissionInfo("android.permission.ACCESS_FINE_LOCATION", "地理位置");
    private static final RequestPermissionInfo sFileStorageStateInfo =
            new RequestPermissionInfo("android.permission.WRITE_EXTERNAL_STORAGE", "手机存储");
    private static final RequestPermissionInfo sUsage =
            new RequestPermissionInfo("android.permission.PACKAGE_USAGE_STATS", "用户使用情况");

    /** 前往系统设置界面 */
    private androidx.activity.result.ActivityResultLauncher<String> mToSettingLauncher;
    /** 请求权限 */
    private androidx.activity.result.ActivityResultLauncher<String[]> mRequestPermissionLauncher;
    /** [autoShow] 传入的 functionTag */
    private final androidx.lifecycle.MutableLiveData<String> mRequestTag =
            new androidx.lifecycle.MutableLiveData<>();
    /**
     * True from the end of initView until onDestroyView; autoShow uses it to choose between
     * running its runnable now or saving it.
     */
    private boolean isCreate;
    /**
     * Tag passed to show; replaced by the "fragment_tag" argument when parseBundle finds one.
     */
    private String mFragmentManagerTag = "permission";
    /**
     * Runnable that autoShow saves while the view does not exist yet; initView runs it once the
     * launchers are registered.
     */
    private Runnable saveRunnable;
    /**
     * Receives the request tag after a grant is confirmed; there is one slot, so each
     * bindSuccessCallback replaces the previous listener.
     */
    private kotlin.jvm.functions.Function1<? super String, Unit> mResultListener;
    /**
     * Invoked from onDestroy, not on each dismiss call.
     */
    private kotlin.jvm.functions.Function0<Unit> mOnDismissListener;

    public static final RequestPermissionInfo getUsageInfo() {
        return sUsage;
    }

    /**
     * Only fine location is checked against the location service; any other permission passes.
     * Example: ACCESS_FINE_LOCATION with the service off gives false, READ_PHONE_STATE gives true.
     */
    private final boolean isLocationEnable(String permission, Context context) {
        if (Intrinsics.areEqual(permission, "android.permission.ACCESS_FINE_LOCATION") 
            && !LocationPermissionHelper.INSTANCE.isLocationServiceEnabled(context)) {
            return false;
        }
        return true;
    }

    /**
     * A missing bundle or a null tag value keeps the current mFragmentManagerTag.
     */
    private final void parseBundle() {
        android.os.Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("fragment_tag")) {
            String tag = bundle.getString("fragment_tag");
            if (tag == null) {
                tag = mFragmentManagerTag;
            }
            mFragmentManagerTag = tag;
        }
    }

    public final void bindSuccessCallback(kotlin.jvm.functions.Function1<? super String, Unit> listener) {
        mResultListener = listener;
    }

    /**
     * Opens this app's details page in system settings; toSettingTag has no effect on the intent.
     */
    public android.content.Intent createToSettingIntent(Context context, String toSettingTag) {
        android.content.Intent intent = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(android.net.Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
        return intent;
    }

    @Override
    public void initView() {
        // Parsed first so the tag from the arguments is in place before anything else here runs.
        parseBundle();
        FreBaseRequirePermissionDialog dialog = this;
        // parseResult ignores resultCode and asks checkPermissionEnable again, so the callback
        // sees the real grant state however the user leaves the settings page.
        androidx.activity.result.ActivityResultLauncher<String> launcher = 
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContract<String, Boolean>() {
            @Override
            public android.content.Intent createIntent(Context context, String toSettingTag) {
                return createToSettingIntent(context, toSettingTag);
            }

            @Override
            public Boolean parseResult(int resultCode, android.content.Intent intent) {
                return Boolean.valueOf(checkPermissionEnable());
            }
        }, (androidx.activity.result.ActivityResultCallback<Boolean>) aBoolean -> {
            // Returning early here leaves mRequestTag unchanged and the dialog open.
            Context context = getContext();
            if (context == null) {
                return;
            }
            String tag = mRequestTag.getValue();
            if (aBoolean && tag != null) {
                if (isLocationEnable(getPermissionInfo().getPermission(), context)) {
                    kotlin.jvm.functions.Function1<? super String, Unit> listener = mResultListener;
                    if (listener != null) {
                        listener.invoke(tag);
                    }
                }
            }
            // Clearing the tag keeps a later result from reaching the listener unless autoShow
            // sets a new tag.
            mRequestTag.setValue(null);
            if (isShowing()) {
                dismiss();
            }
            return;
        });
        mToSettingLauncher = launcher;
        androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            (androidx.activity.result.ActivityResultCallback<java.util.Map<String, Boolean>>) it -> {
            String tag = mRequestTag.getValue();
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (checkPermissionEnable() && tag != null
                && isLocationEnable(getPermissionInfo().getPermission(), context)) {
                kotlin.jvm.functions.Function1<? super String, Unit> listener = mResultListener;
                if (listener != null) {
                    listener.invoke(tag);
                }
            }
            mRequestTag.setValue(null);
            if (isShowing()) {
                dismiss();
            }
        });

        mRequestPermissionLauncher = permissionLauncher;
        // Set after both launchers are stored, because the saved runnable's click listeners launch
        // them.
        isCreate = true;
        if (saveRunnable != null) {
            saveRunnable.run();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fre_dialog_require_permission;
    }

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    /**
     * Whether the dialog's main permission is currently granted; both launcher callbacks and
     * autoShow depend on it.
     */
    public abstract boolean checkPermissionEnable();

    /**
     * Text placed before the coloured permission labels in getDes.
     */
    public abstract String getHintContent();

    /**
     * Permission asked for and its label; also passed to isLocationEnable.
     */
    public abstract RequestPermissionInfo getPermissionInfo();

    /**
     * Whether the permission can no longer be asked for; when true, already requested and not
     * granted, autoShow switches to the settings button.
     */
    public abstract boolean checkPermissionDenyPerpetual(WeakReference<FragmentActivity> weakReference);

    /**
     * Removes the dim and hides the card while leaving the dialog attached; the launcher callbacks
     * dismiss it later.
     */
    private final void fakeDismiss() {
        android.view.Window window;
        android.view.WindowManager.LayoutParams layoutParams = null;
        android.app.Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.dimAmount = 0.0f;
            android.app.Dialog dialog2 = getDialog();
            android.view.Window w = null;
            if (dialog2 != null) {
                w = dialog2.getWindow();
            }
            if (w != null) {
                w.setAttributes(layoutParams);
            }
        }
        androidx.cardview.widget.CardView cardView = getBinding().rootView;
        ViewUtils.hide(cardView);
    }

    /**
     * Launches the settings launcher with TO_SETTING; context is not used here, but overrides may
     * use it.
     */
    public void openSettingPage(Context context,
            final androidx.activity.result.ActivityResultLauncher<String> activityResultLauncher){
        activityResultLauncher.launch(TO_SETTING);
    }

    public final void autoShow(FragmentActivity fragmentActivity, String tag) {
        // Set before the runnable so the launcher callbacks can read the tag whenever the result
        // arrives.
        mRequestTag.setValue(tag);

        FreBaseRequirePermissionDialog dialog = this;
        Runnable runnable = () -> {
            boolean withPhoneState;
            boolean locationEnable;
            boolean checkPermissionEnable;
            boolean checkPermissionDenyPerpetual;
            boolean permissionRequested;
            boolean permissionEnable;
            // Taken once, when the runnable runs; a click later uses this value to choose the
            // permissions to request.
            boolean readPhoneStateEnable = isReadPhoneStateEnable(fragmentActivity);

            WeakReference<FragmentActivity> weakReference = new WeakReference<>(fragmentActivity);
            checkPermissionEnable = checkPermissionEnable();
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            permissionRequested = permissionUtils.isPermissionRequested(fragmentActivity, 
                getPermissionInfo().getPermission());
            checkPermissionDenyPerpetual = checkPermissionDenyPerpetual(weakReference);
            locationEnable = isLocationEnable(getPermissionInfo().getPermission(), fragmentActivity);

            withPhoneState = false;
            // The request path is used unless the permission is permanently denied, already
            // requested and not granted. Example: denied forever, requested before, not granted
            // gives the "前往设置" button. Granted with location off calls fakeDismiss and
            // toOpenLocationService. Granted with location on leaves the button unchanged.
            if (!checkPermissionDenyPerpetual || !permissionRequested || checkPermissionEnable) {
                if (!checkPermissionEnable) {
                    getBinding().tvConfirm.setText("去使用");
                    getBinding().tvConfirm
                    .setOnClickListener(view -> {
                        Context context = view.getContext();

                        RequestPermissionInfo requestPermissionInfo = getPermissionInfo();
                        
                        // Both permissions are marked as requested, even when phone state is left
                        // out of the launch below.
                        permissionUtils.markRequested(context, 
                            new String[]{requestPermissionInfo.getPermission(), sPhoneStateInfo.getPermission()});

                        // Phone state is added only when readPhoneStateEnable is false, which
                        // includes the case where isPhoneStateDisabled reports true.
                        String[] permissions = readPhoneStateEnable
                            ? new String[]{requestPermissionInfo.getPermission()}
                            : new String[]{requestPermissionInfo.getPermission(), sPhoneStateInfo.getPermission()};

                        mRequestPermissionLauncher.launch(permissions);
                        dialog.fakeDismiss();
                    });
                } else if (!locationEnable) {
                    dialog.fakeDismiss();
                    dialog.toOpenLocationService(fragmentActivity, mToSettingLauncher);
                }
            } else {
                getBinding().tvConfirm.setText("前往设置");
                getBinding().tvConfirm
                .setOnClickListener(view -> {
                    Context context = view.getContext();
                    dialog.openSettingPage(context, mToSettingLauncher);
                    dialog.fakeDismiss();
                });
            }

            // withPhoneState appends the phone-state label. It is true when phone state is not
            // granted, unless it was requested before and isPhoneStateEnabled reports true. Example:
            // not granted and never requested gives withPhoneState = true.
            boolean isPermissionRequested = permissionUtils.isPermissionRequested(fragmentActivity, 
                "android.permission.READ_PHONE_STATE");
            boolean isPhoneStateEnabled = PermissionUtils.INSTANCE.hasPhoneStatePermission(fragmentActivity);

            if (!readPhoneStateEnable) {
                permissionEnable = true;
                if (isPermissionRequested && isPhoneStateEnabled) {
                    permissionEnable = false;
                }
                if (permissionEnable) {
                    withPhoneState = true;
                }
            }
            getBinding().tvDes.setText(getDes(withPhoneState, getPermissionInfo()));
        };
        // Before initView the binding and the launchers are not ready, so the work is saved for
        // initView.
        if (isCreate) {
            runnable.run();
        } else {
            this.saveRunnable = runnable;
        }
        // Shown every time, with whatever mFragmentManagerTag holds at this point.
        show(fragmentActivity, mFragmentManagerTag);
    }

    /**
     * False whenever isPhoneStateDisabled reports true; otherwise true only when
     * checkSelfPermission returns 0, i.e. PERMISSION_GRANTED.
     */
    private final boolean isReadPhoneStateEnable(Context context) {
        boolean permissionDisabled = PermissionUtils.INSTANCE.isPhoneStateDisabled();
        if (permissionDisabled) {
            return false;
        }
        boolean permissionEnable = ContextCompat.checkSelfPermission(context,
         "android.permission.READ_PHONE_STATE") == 0;
        
        if (permissionEnable) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    public final void autoShow(Fragment fragment, String tag) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        autoShow(activity, tag);
    }

    /**
     * Builds hint + label(s) + "权限。" and colours only the labels. Example: hint of length 10,
     * label "地理位置", withPhoneState true gives "…地理位置、设备信息权限。" with the span from 10 to just
     * before "权限。".
     */
    private final CharSequence getDes(boolean withPhoneState, RequestPermissionInfo requestPermissionInfo) {
        // Returns an empty string when the fragment is detached.
        Context context = getContext();
        if (context == null) {
            return "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getHintContent());
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(requestPermissionInfo.getDes());
        // Skips the phone-state label when the main permission is already phone state, so it is
        // not listed twice.
        if (withPhoneState && !Intrinsics.areEqual(requestPermissionInfo, sPhoneStateInfo)) {
            spannableStringBuilder.append("、").append(sPhoneStateInfo.getDes());
        }
        spannableStringBuilder.append("权限。");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 
                R.color.fre_link_text_color)), 
            length, spannableStringBuilder.length() - "权限。".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Empty hook; autoShow calls it when the permission is granted but the location service is
     * off.
     */
    public void toOpenLocationService(Context context, final androidx.activity.result.ActivityResultLauncher<String> activityResultLauncher) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kotlin.jvm.functions.Function0<Unit> listener = mOnDismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final void setOnDismissListener(kotlin.jvm.functions.Function0<Unit> listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void applyDialog(android.app.Dialog dialog) {
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the custom theme applied.
        setStyle(0, 
            R.style.fre_require_permission_dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a later autoShow saves its runnable instead of touching a destroyed
        // binding.
        isCreate = false;
    }

    /**
     * Value holder; equals compares both fields, and getDes relies on this to detect the
     * phone-state entry.
     */
    public static final class RequestPermissionInfo {
        public final String permission;
        public final String des;

        public RequestPermissionInfo(String permission, String des) {
            this.permission = permission;
            this.des = des;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestPermissionInfo)) {
                return false;
            }
            RequestPermissionInfo requestPermissionInfo = (RequestPermissionInfo) obj;
            return Intrinsics.areEqual(this.permission, requestPermissionInfo.permission) && Intrinsics.areEqual(this.des, requestPermissionInfo.des);
        }

        public final String getDes() {
            return this.des;
        }

        public final String getPermission() {
            return this.permission;
        }

        @Override
        public int hashCode() {
            return (this.permission.hashCode() * 31) + this.des.hashCode();
        }

        @Override
        public String toString() {
            return "RequestPermissionInfo(permission=" + this.permission + ", des=" + this.des + ')';
        }
    }

    /**
     * Gives access to the shared permission entries.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final RequestPermissionInfo getPhoneStateInfo() {
            return FreBaseRequirePermissionDialog.sPhoneStateInfo;
        }

        public final RequestPermissionInfo getLocationStateInfo() {
            return FreBaseRequirePermissionDialog.sLocationStateInfo;
        }

        public final RequestPermissionInfo getFileStorageStateInfo() {
            return FreBaseRequirePermissionDialog.sFileStorageStateInfo;
        }
    }
}
