/*
 * Installs three fake launchable apps, sets the usage stats app-op, and follows deep speed-up from
 * the speed tab. The path runs through the usage permission dialog, the scan list, the ending of
 * background processes and the result message. The second test closes the dialog instead, then
 * shows that right after a clean the speed tab goes straight to the result. install, usageAccess
 * and usageDialog set up and reach the fake apps, the app-op and the dialog. message checks that
 * an intent targets the result page and reads its header message.
 */
package com.ralrarel.server.ctshost.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.cleanlib.function.locker.data.AppInfo;
import com.ralrarel.server.ctshost.function.deepacc.DeepAccResultProvider;
import com.ralrarel.server.ctshost.function.deepacc.DeepAccViewModel;
import com.ralrarel.server.ctshost.function.deepacc.FreDeepAccActivity;
import com.ralrarel.server.ctshost.function.deepacc.FreUsageSettingActivity;
import com.ralrarel.server.ctshost.function.result.FreResultActivity;

import java.util.ArrayList;
import java.util.List;

import clean.timer.CleanTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeepSpeedUpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void apps() {
        // The last deep clean is kept in utilcodex's SPUtils, which outlives one test's application.
        SPUtils.getInstance().remove("DEEP_ACC_CLEAN_TIME");
        // Mail and Maps are running apps, and Idle is flagged as stopped.
        install("com.example.mail", "Mail", false);
        install("com.example.maps", "Maps", false);
        install("com.example.idle", "Idle", true);
    }

    /**
     * Each app gets package info, a main activity and a launcher intent filter, so it answers a
     * launcher query like an installed app.
     */
    private void install(String pkg, String label, boolean stopped) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = stopped ? ApplicationInfo.FLAG_STOPPED : 0;
        ActivityInfo main = new ActivityInfo();
        main.packageName = pkg;
        main.name = pkg + ".Main";
        main.applicationInfo = ai;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = ai;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, main.name), launcher);
    }

    private void usageAccess(int mode) {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The mode is set for this app's own uid and package, which is the pair the usage stats
        // check covers.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private ActivityController<FreDeepAccActivity> open() {
        Intent start = SpeedTab.click(R.id.tv_speed_fun_deep_speed);
        assertEquals(FreDeepAccActivity.class.getName(), start.getComponent().getClassName());
        return SpeedTab.shown(Robolectric.buildActivity(FreDeepAccActivity.class, start).setup());
    }

    private static DialogFragment usageDialog(FreDeepAccActivity screen) {
        // The permission dialog is found by its fragment tag "usage-permission".
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("usage-permission");
    }

    @Test
    public void deepSpeedUpListsRunningAppsAndEndsThemAfterUsageAccess() throws Exception {
        // Usage access is denied first, so opening the page shows the permission dialog.
        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<FreDeepAccActivity> controller = open();
        FreDeepAccActivity screen = controller.get();
        // Continue sends the user to the usage settings page.
        usageDialog(screen).getDialog().findViewById(R.id.tv_continue).performClick();
        assertEquals(FreUsageSettingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming after access is allowed lets the page see the new mode and start
        // its scan.
        controller.pause().resume();
        DeepAccViewModel model = screen.getViewModel();
        // The scan posts its list later, so the test waits until the value is set.
        AppRun.waitFor(() -> model.getScanResult().getValue() != null);
        List<String> listed = new ArrayList<>();
        for (AppInfo info : model.getScanResult().getValue()) {
            listed.add(info.getName() + " " + info.getPackageName());
        }
        // The stopped app and the app itself are left out.
        assertEquals(List.of("Mail com.example.mail", "Maps com.example.maps"), listed);
        // The count on screen matches the two listed apps.
        assertEquals("2", ((TextView) screen.findViewById(R.id.att_device_count)).getText().toString());

        screen.findViewById(R.id.bottom_btn).performClick();
        assertEquals("深度加速已完成", message(AppRun.next(FreResultActivity.class).getIntent()));
        // Each listed app's processes were ended (the shadow keeps the last package).
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.maps", shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void closingTheUsageAskEndsItAndARecentCleanOpensTheResultAtOnce() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        FreDeepAccActivity screen = open().get();
        // Closing the dialog finishes the page rather than leaving it open without access.
        usageDialog(screen).getDialog().findViewById(R.id.tv_ext).performClick();
        assertTrue(screen.isFinishing());

        // Marking a clean makes the tab's click return the result intent directly, with the
        // already-fast message.
        CleanTimer.instance.markCleaned();
        assertEquals("您的手机已经飞快", message(SpeedTab.click(R.id.tv_speed_fun_deep_speed)));
    }

    private static String message(Intent result) {
        assertEquals(FreResultActivity.class.getName(), result.getComponent().getClassName());
        return ((DeepAccResultProvider) result.getParcelableExtra("key_header_provider")).message;
    }
}
