/*
 * Connects the app's layout resource ids to their binding classes for the androidx data binding
 * library. A static block fills INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout id into a
 * local number from 1 to 95. getDataBinder uses that number to pick a case, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching BindingImpl.
 * getLayoutId works the other way, from a tag string through InnerLayoutIdLookup back to an
 * R.layout id. convertBrIdToString names variable ids through InnerBrLookup, and
 * collectDependencies returns the other mappers that handle ids this table lacks.
 */
package com.ralrarel.server.ctshost;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.databinding.FreActivityAccSpeedBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityAdConfigurationBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityAppExitBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityAshRemovalBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityBatteryOptBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityCameraResultListBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityChannelBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityChannelCourseBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityDuplicateFileBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityDuplicatePreviewFileBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityFmImageVideoBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityFmPreviewBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityLogoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityMainBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityMobileTipsBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityNetworkEvaluationLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityNewsLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityOptResultBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityPhoneNumberLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivityScanCameraBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivitySettingBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivitySplashBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreActivitySuggestCommitBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreAdapterBatteryInfoItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreAdapterFunctionResultBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreAdapterMainToolBottomItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreAdapterPermissionDialogBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreAppActivityCameraTipBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreCameraScanResultListItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDeepAccActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDeepAccCleaningFragmentBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDeepAccListItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDeepAccScanResultFramentBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogConfirmTipsBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogDeleteConfirmLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogOutsidePowerBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogPermissionBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogProgressBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogRequirePermissionBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogTaskBackBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogTowBtnHBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreDialogUsagePermissionBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentAgreementLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentBatteryInfoBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentBatteryOptBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentCyberSecurityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentDeviceSignalBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentGod2TopBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentGodBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentGodNewBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentInfomationBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentInternetInformationBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentInternetSpeedBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentPrivacyPolicyLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentSplashAdBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentSplashAgreeBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreFragmentToolManagerBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemDupliateFileLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemDuplicateContentBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemDuplicateTopLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFloatingNewsExpansionMultiPicLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFloatingNewsExpansionNormalLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFmCleanLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFmFilePreviewBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFmImageVideoBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemFmOtherFileBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreItemInternetInformationLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreLayoutCommonTitleBarBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreSignalActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreSignalInfoFragmentBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreSignalOptingActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreTrafficActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreTrafficFragmentBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreTrafficRecommendFuncItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreTrafficSettingActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreTrafficSwitcherBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewFileCleanOutsideItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingNewsCollapseLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingNewsExpansionLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingWeatherExpansionLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewFloatingWeatherPackUpLayoutBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewNetworkEvaluationTabBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultAccSpeedHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultAshHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultBatteryHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultBottomBtnBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultChannelHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultNetworkEvaluationHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultScanCameraHeaderBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreViewResultTitleBarRightTvBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreWifiDetailAdpItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreWifiDetailsBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreWifiListActivityBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreWifiListItemBindingImpl;
import com.ralrarel.server.ctshost.databinding.FreWifiPwdInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Every method answers from static tables or fresh
 * objects, so an instance carries no state of its own, and any two instances give the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 95, with no gaps and no repeats. Zero is left out on
   * purpose, because SparseIntArray.get returns 0 for a key it does not hold, so 0 is the
   * not-found signal in getDataBinder. Adding a layout takes four matching edits: a fresh number
   * here, a put in the static block, a case in the switch and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_FREACTIVITYACCSPEED = 1;

  /**
   * Each constant is private static final int, which lets the switch in getDataBinder use it as a
   * case label. It must stay a compile-time constant, distinct from the other 94, or the switch
   * will not compile.
   */
  private static final int LAYOUT_FREACTIVITYADCONFIGURATION = 2;

  /**
   * Each constant name is the resource name upper-cased, with its underscores removed and LAYOUT_
   * put in front. For example, fre_activity_app_exit becomes LAYOUT_FREACTIVITYAPPEXIT, with
   * number 3.
   */
  private static final int LAYOUT_FREACTIVITYAPPEXIT = 3;

  private static final int LAYOUT_FREACTIVITYASHREMOVAL = 4;

  private static final int LAYOUT_FREACTIVITYBATTERYOPT = 5;

  private static final int LAYOUT_FREACTIVITYCAMERARESULTLIST = 6;

  private static final int LAYOUT_FREACTIVITYCHANNEL = 7;

  private static final int LAYOUT_FREACTIVITYCHANNELCOURSE = 8;

  private static final int LAYOUT_FREACTIVITYDUPLICATEFILE = 9;

  private static final int LAYOUT_FREACTIVITYDUPLICATEPREVIEWFILE = 10;

  private static final int LAYOUT_FREACTIVITYFMIMAGEVIDEO = 11;

  private static final int LAYOUT_FREACTIVITYFMPREVIEW = 12;

  private static final int LAYOUT_FREACTIVITYLOGOUT = 13;

  /**
   * Number 14 is what R.layout.fre_activity_main turns into inside getDataBinder. These numbers
   * are private to this class, so renumbering changes nothing outside it, as long as the put and
   * the case label move together.
   */
  private static final int LAYOUT_FREACTIVITYMAIN = 14;

  private static final int LAYOUT_FREACTIVITYMOBILETIPS = 15;

  private static final int LAYOUT_FREACTIVITYNETWORKEVALUATIONLAYOUT = 16;

  private static final int LAYOUT_FREACTIVITYNEWSLAYOUT = 17;

  private static final int LAYOUT_FREACTIVITYOPTRESULT = 18;

  private static final int LAYOUT_FREACTIVITYPHONENUMBERLAYOUT = 19;

  private static final int LAYOUT_FREACTIVITYSCANCAMERA = 20;

  private static final int LAYOUT_FREACTIVITYSETTING = 21;

  /**
   * fre_activity_splash (22), fre_fragment_splash_ad (55) and fre_fragment_splash_agree (56) are
   * unrelated entries. Similar names get no shared handling; each has its own number, tag string
   * and binding class.
   */
  private static final int LAYOUT_FREACTIVITYSPLASH = 22;

  private static final int LAYOUT_FREACTIVITYSUGGESTCOMMIT = 23;

  /**
   * Adapter, dialog, fragment, item and view layouts share one numbering with the activity
   * layouts. The word after fre_ in a name plays no part in lookup; only the full resource id
   * matters.
   */
  private static final int LAYOUT_FREADAPTERBATTERYINFOITEM = 24;

  private static final int LAYOUT_FREADAPTERFUNCTIONRESULT = 25;

  private static final int LAYOUT_FREADAPTERMAINTOOLBOTTOMITEM = 26;

  private static final int LAYOUT_FREADAPTERPERMISSIONDIALOG = 27;

  private static final int LAYOUT_FREAPPACTIVITYCAMERATIP = 28;

  private static final int LAYOUT_FRECAMERASCANRESULTLISTITEM = 29;

  private static final int LAYOUT_FREDEEPACCACTIVITY = 30;

  private static final int LAYOUT_FREDEEPACCCLEANINGFRAGMENT = 31;

  private static final int LAYOUT_FREDEEPACCLISTITEM = 32;

  /**
   * The constant for fre_deep_acc_scan_result_frament (33) keeps the resource's spelling. The same
   * spelling has to appear in the put, the tag string and the InnerLayoutIdLookup key, or those
   * four places stop agreeing.
   */
  private static final int LAYOUT_FREDEEPACCSCANRESULTFRAMENT = 33;

  private static final int LAYOUT_FREDIALOGCONFIRMTIPS = 34;

  private static final int LAYOUT_FREDIALOGDELETECONFIRMLAYOUT = 35;

  private static final int LAYOUT_FREDIALOGOUTSIDEPOWER = 36;

  private static final int LAYOUT_FREDIALOGPERMISSION = 37;

  private static final int LAYOUT_FREDIALOGPROGRESS = 38;

  private static final int LAYOUT_FREDIALOGREQUIREPERMISSION = 39;

  private static final int LAYOUT_FREDIALOGTASKBACK = 40;

  private static final int LAYOUT_FREDIALOGTOWBTNH = 41;

  /**
   * Number 42 ends the run from 34 to 42, which holds every layout whose name starts with
   * fre_dialog.
   */
  private static final int LAYOUT_FREDIALOGUSAGEPERMISSION = 42;

  private static final int LAYOUT_FREFRAGMENTAGREEMENTLAYOUT = 43;

  private static final int LAYOUT_FREFRAGMENTBATTERYINFO = 44;

  private static final int LAYOUT_FREFRAGMENTBATTERYOPT = 45;

  private static final int LAYOUT_FREFRAGMENTCYBERSECURITY = 46;

  private static final int LAYOUT_FREFRAGMENTDEVICESIGNAL = 47;

  /**
   * The numbers follow the alphabetical order of the resource names. That is why fre_fragment_god
   * (48) comes before fre_fragment_god_2_top (49) and fre_fragment_god_new (50). No code reads
   * this order; a number only has to be unique and above zero.
   */
  private static final int LAYOUT_FREFRAGMENTGOD = 48;

  private static final int LAYOUT_FREFRAGMENTGOD2TOP = 49;

  private static final int LAYOUT_FREFRAGMENTGODNEW = 50;

  private static final int LAYOUT_FREFRAGMENTINFOMATION = 51;

  private static final int LAYOUT_FREFRAGMENTINTERNETINFORMATION = 52;

  private static final int LAYOUT_FREFRAGMENTINTERNETSPEED = 53;

  private static final int LAYOUT_FREFRAGMENTPRIVACYPOLICYLAYOUT = 54;

  private static final int LAYOUT_FREFRAGMENTSPLASHAD = 55;

  private static final int LAYOUT_FREFRAGMENTSPLASHAGREE = 56;

  private static final int LAYOUT_FREFRAGMENTTOOLMANAGER = 57;

  private static final int LAYOUT_FREITEMDUPLIATEFILELAYOUT = 58;

  private static final int LAYOUT_FREITEMDUPLICATECONTENT = 59;

  private static final int LAYOUT_FREITEMDUPLICATETOPLAYOUT = 60;

  /**
   * The multi-pic item layout (61) and the normal item layout (62) differ only in one middle word.
   * Each still needs its own case, so a view tagged for one layout and passed with the other's id
   * throws.
   */
  private static final int LAYOUT_FREITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT = 61;

  private static final int LAYOUT_FREITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT = 62;

  private static final int LAYOUT_FREITEMFMCLEANLAYOUT = 63;

  private static final int LAYOUT_FREITEMFMFILEPREVIEW = 64;

  private static final int LAYOUT_FREITEMFMIMAGEVIDEO = 65;

  private static final int LAYOUT_FREITEMFMOTHERFILE = 66;

  private static final int LAYOUT_FREITEMINTERNETINFORMATIONLAYOUT = 67;

  private static final int LAYOUT_FRELAYOUTCOMMONTITLEBAR = 68;

  private static final int LAYOUT_FRESIGNALACTIVITY = 69;

  private static final int LAYOUT_FRESIGNALINFOFRAGMENT = 70;

  private static final int LAYOUT_FRESIGNALOPTINGACTIVITY = 71;

  private static final int LAYOUT_FRETRAFFICACTIVITY = 72;

  private static final int LAYOUT_FRETRAFFICFRAGMENT = 73;

  private static final int LAYOUT_FRETRAFFICRECOMMENDFUNCITEM = 74;

  private static final int LAYOUT_FRETRAFFICSETTINGACTIVITY = 75;

  /**
   * Number 76 ends the run from 72 to 76, which holds the fre_traffic layouts.
   */
  private static final int LAYOUT_FRETRAFFICSWITCHER = 76;

  private static final int LAYOUT_FREVIEWFILECLEANOUTSIDEITEM = 77;

  private static final int LAYOUT_FREVIEWFLOATINGNEWSCOLLAPSELAYOUT = 78;

  private static final int LAYOUT_FREVIEWFLOATINGNEWSEXPANSIONLAYOUT = 79;

  private static final int LAYOUT_FREVIEWFLOATINGWEATHEREXPANSIONLAYOUT = 80;

  private static final int LAYOUT_FREVIEWFLOATINGWEATHERPACKUPLAYOUT = 81;

  private static final int LAYOUT_FREVIEWNETWORKEVALUATIONTAB = 82;

  private static final int LAYOUT_FREVIEWRESULTACCSPEEDHEADER = 83;

  private static final int LAYOUT_FREVIEWRESULTASHHEADER = 84;

  private static final int LAYOUT_FREVIEWRESULTBATTERYHEADER = 85;

  /**
   * fre_view_result_bottom_btn (86) sits among the fre_view_result header layouts (83 to 90) only
   * because of alphabetical order. Its handling is the same as every other entry's.
   */
  private static final int LAYOUT_FREVIEWRESULTBOTTOMBTN = 86;

  private static final int LAYOUT_FREVIEWRESULTCHANNELHEADER = 87;

  private static final int LAYOUT_FREVIEWRESULTNETWORKEVALUATIONHEADER = 88;

  private static final int LAYOUT_FREVIEWRESULTSCANCAMERAHEADER = 89;

  private static final int LAYOUT_FREVIEWRESULTTITLEBARRIGHTTV = 90;

  /**
   * Number 91 starts the final run, 91 to 95, which holds the fre_wifi layouts.
   */
  private static final int LAYOUT_FREWIFIDETAILADPITEM = 91;

  private static final int LAYOUT_FREWIFIDETAILS = 92;

  private static final int LAYOUT_FREWIFILISTACTIVITY = 93;

  private static final int LAYOUT_FREWIFILISTITEM = 94;

  /**
   * 95 is both the highest number and the number of entries. It matches the initial capacity of 95
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FREWIFIPWDINPUT = 95;

  /**
   * The key is the app-wide R.layout id and the value is the local number above. SparseIntArray
   * stores int keys without boxing them, and a capacity of 95 holds every entry without growing. A
   * layout missing from this table reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Each put pairs one resource with its local number. Without the put, getDataBinder returns
    // null for that layout even though a case exists for it, because the lookup yields 0 and the
    // switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_acc_speed, LAYOUT_FREACTIVITYACCSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_ad_configuration, LAYOUT_FREACTIVITYADCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_app_exit, LAYOUT_FREACTIVITYAPPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_ash_removal, LAYOUT_FREACTIVITYASHREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_battery_opt, LAYOUT_FREACTIVITYBATTERYOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_camera_result_list, LAYOUT_FREACTIVITYCAMERARESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_channel, LAYOUT_FREACTIVITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_channel_course, LAYOUT_FREACTIVITYCHANNELCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_duplicate_file, LAYOUT_FREACTIVITYDUPLICATEFILE);
    // Entry 10, fre_activity_duplicate_preview_file, is a separate key from entry 9,
    // fre_activity_duplicate_file. The two ids come from different resources, so one never
    // overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_duplicate_preview_file, LAYOUT_FREACTIVITYDUPLICATEPREVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_fm_image_video, LAYOUT_FREACTIVITYFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_fm_preview, LAYOUT_FREACTIVITYFMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_logout, LAYOUT_FREACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_main, LAYOUT_FREACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_mobile_tips, LAYOUT_FREACTIVITYMOBILETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_network_evaluation_layout, LAYOUT_FREACTIVITYNETWORKEVALUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_news_layout, LAYOUT_FREACTIVITYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_opt_result, LAYOUT_FREACTIVITYOPTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_phone_number_layout, LAYOUT_FREACTIVITYPHONENUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_scan_camera, LAYOUT_FREACTIVITYSCANCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_setting, LAYOUT_FREACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_splash, LAYOUT_FREACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_activity_suggest_commit, LAYOUT_FREACTIVITYSUGGESTCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_adapter_battery_info_item, LAYOUT_FREADAPTERBATTERYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_adapter_function_result, LAYOUT_FREADAPTERFUNCTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_adapter_main_tool_bottom_item, LAYOUT_FREADAPTERMAINTOOLBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_adapter_permission_dialog, LAYOUT_FREADAPTERPERMISSIONDIALOG);
    // fre_app_activity_camera_tip is number 28, between the adapter and camera entries, because
    // fre_app sorts after fre_adapter. Its place in this block has no effect on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_app_activity_camera_tip, LAYOUT_FREAPPACTIVITYCAMERATIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_camera_scan_result_list_item, LAYOUT_FRECAMERASCANRESULTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_deep_acc_activity, LAYOUT_FREDEEPACCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_deep_acc_cleaning_fragment, LAYOUT_FREDEEPACCCLEANINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_deep_acc_list_item, LAYOUT_FREDEEPACCLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_deep_acc_scan_result_frament, LAYOUT_FREDEEPACCSCANRESULTFRAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_confirm_tips, LAYOUT_FREDIALOGCONFIRMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_delete_confirm_layout, LAYOUT_FREDIALOGDELETECONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_outside_power, LAYOUT_FREDIALOGOUTSIDEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_permission, LAYOUT_FREDIALOGPERMISSION);
    // Put order does not matter here, since every key is a distinct resource id. What matters is
    // that each LAYOUT_ constant appears once as a value, so that every case in the switch can be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_progress, LAYOUT_FREDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_require_permission, LAYOUT_FREDIALOGREQUIREPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_task_back, LAYOUT_FREDIALOGTASKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_tow_btn_h, LAYOUT_FREDIALOGTOWBTNH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_dialog_usage_permission, LAYOUT_FREDIALOGUSAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_agreement_layout, LAYOUT_FREFRAGMENTAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_battery_info, LAYOUT_FREFRAGMENTBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_battery_opt, LAYOUT_FREFRAGMENTBATTERYOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_cyber_security, LAYOUT_FREFRAGMENTCYBERSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_device_signal, LAYOUT_FREFRAGMENTDEVICESIGNAL);
    // fre_fragment_god, fre_fragment_god_2_top and fre_fragment_god_new are three separate
    // resource ids with three separate numbers, 48, 49 and 50. A put that repeated a key would
    // silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_god, LAYOUT_FREFRAGMENTGOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_god_2_top, LAYOUT_FREFRAGMENTGOD2TOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_god_new, LAYOUT_FREFRAGMENTGODNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_infomation, LAYOUT_FREFRAGMENTINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_internet_information, LAYOUT_FREFRAGMENTINTERNETINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_internet_speed, LAYOUT_FREFRAGMENTINTERNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_privacy_policy_layout, LAYOUT_FREFRAGMENTPRIVACYPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_splash_ad, LAYOUT_FREFRAGMENTSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_splash_agree, LAYOUT_FREFRAGMENTSPLASHAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_fragment_tool_manager, LAYOUT_FREFRAGMENTTOOLMANAGER);
    // The key fre_item_dupliate_file_layout has to be spelled as the resource is. The same
    // spelling comes back in the tag string of case 58 and in the InnerLayoutIdLookup key, and all
    // of them must change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_dupliate_file_layout, LAYOUT_FREITEMDUPLIATEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_duplicate_content, LAYOUT_FREITEMDUPLICATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_duplicate_top_layout, LAYOUT_FREITEMDUPLICATETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_floating_news_expansion_multi_pic_layout, LAYOUT_FREITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_floating_news_expansion_normal_layout, LAYOUT_FREITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_fm_clean_layout, LAYOUT_FREITEMFMCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_fm_file_preview, LAYOUT_FREITEMFMFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_fm_image_video, LAYOUT_FREITEMFMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_fm_other_file, LAYOUT_FREITEMFMOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_item_internet_information_layout, LAYOUT_FREITEMINTERNETINFORMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_layout_common_title_bar, LAYOUT_FRELAYOUTCOMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_signal_activity, LAYOUT_FRESIGNALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_signal_info_fragment, LAYOUT_FRESIGNALINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_signal_opting_activity, LAYOUT_FRESIGNALOPTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_traffic_activity, LAYOUT_FRETRAFFICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_traffic_fragment, LAYOUT_FRETRAFFICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_traffic_recommend_func_item, LAYOUT_FRETRAFFICRECOMMENDFUNCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_traffic_setting_activity, LAYOUT_FRETRAFFICSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_traffic_switcher, LAYOUT_FRETRAFFICSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_file_clean_outside_item, LAYOUT_FREVIEWFILECLEANOUTSIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_floating_news_collapse_layout, LAYOUT_FREVIEWFLOATINGNEWSCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_floating_news_expansion_layout, LAYOUT_FREVIEWFLOATINGNEWSEXPANSIONLAYOUT);
    // Each floating layout (78 to 81) gets its own entry. A layout's collapsed and expanded views
    // are different resources, each with its own id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_floating_weather_expansion_layout, LAYOUT_FREVIEWFLOATINGWEATHEREXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_floating_weather_pack_up_layout, LAYOUT_FREVIEWFLOATINGWEATHERPACKUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_network_evaluation_tab, LAYOUT_FREVIEWNETWORKEVALUATIONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_acc_speed_header, LAYOUT_FREVIEWRESULTACCSPEEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_ash_header, LAYOUT_FREVIEWRESULTASHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_battery_header, LAYOUT_FREVIEWRESULTBATTERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_bottom_btn, LAYOUT_FREVIEWRESULTBOTTOMBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_channel_header, LAYOUT_FREVIEWRESULTCHANNELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_network_evaluation_header, LAYOUT_FREVIEWRESULTNETWORKEVALUATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_scan_camera_header, LAYOUT_FREVIEWRESULTSCANCAMERAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_view_result_title_bar_right_tv, LAYOUT_FREVIEWRESULTTITLEBARRIGHTTV);
    // Entry 91, fre_wifi_detail_adp_item, is separate from entry 92, fre_wifi_details. The two
    // must not share a key, or one of the two cases would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_wifi_detail_adp_item, LAYOUT_FREWIFIDETAILADPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_wifi_details, LAYOUT_FREWIFIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_wifi_list_activity, LAYOUT_FREWIFILISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_wifi_list_item, LAYOUT_FREWIFILISTITEM);
    // After this last put the table holds 95 entries, one for each constant. The static block runs
    // once, when the class is initialized, so the table is full before any instance method can
    // read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fre_wifi_pwd_input, LAYOUT_FREWIFIPWDINPUT);
  }

  /**
   * Handles a layout with a single root view. It turns layoutId into the local number, requires
   * the root view to carry a tag, and builds the BindingImpl whose tag string matches. It returns
   * null for a layout outside INTERNAL_LAYOUT_ID_LOOKUP, leaving that id to other mappers. For a
   * known layout it never returns null, because each case either returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that is not in the table, such as one handled by a dependency mapper, get
    // yields 0. The test below then skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is never a local number, so this test separates the layouts this mapper owns from all
    // others. A negative value cannot come out of the table, since every stored value lies between
    // 1 and 95.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused in the comparison and the message. getTag is called on
      // view directly, so view must not be null.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException before any case runs. Such a
      // root therefore never reaches a binding constructor.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a constant string of the form "layout/<resource name>_0",
      // passing the tag. A tag of another type, for example an Integer, fails the match instead of
      // causing a ClassCastException, and falls through to the IllegalArgumentException, whose
      // message echoes the received tag.
      switch(localizedLayoutId) {
        // Worked trace: R.layout.fre_activity_acc_speed maps to 1, so the switch lands here. The
        // tag "layout/fre_activity_acc_speed_0" builds FreActivityAccSpeedBindingImpl. A tag such
        // as "layout/fre_activity_main_0" instead throws, with that text after "Received: ".
        case  LAYOUT_FREACTIVITYACCSPEED: {
          if ("layout/fre_activity_acc_speed_0".equals(tag)) {
            // The component argument goes into the binding constructor unchanged. A new binding
            // object is built on every call; this method keeps no cache keyed by view.
            return new FreActivityAccSpeedBindingImpl(component, view);
          }
          // Throwing here, instead of returning null, means a wrong tag on a layout this mapper
          // owns surfaces at once. It is not treated as a layout that some other mapper might
          // handle.
          throw new IllegalArgumentException("The tag for fre_activity_acc_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYADCONFIGURATION: {
          if ("layout/fre_activity_ad_configuration_0".equals(tag)) {
            return new FreActivityAdConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_ad_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYAPPEXIT: {
          if ("layout/fre_activity_app_exit_0".equals(tag)) {
            return new FreActivityAppExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_app_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYASHREMOVAL: {
          if ("layout/fre_activity_ash_removal_0".equals(tag)) {
            return new FreActivityAshRemovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_ash_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYBATTERYOPT: {
          if ("layout/fre_activity_battery_opt_0".equals(tag)) {
            return new FreActivityBatteryOptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_battery_opt is invalid. Received: " + tag);
        }
        // Case 6 compares the exact string, and the comparison is case-sensitive.
        // "Layout/fre_activity_camera_result_list_0", with a capital L, would fail and throw.
        case  LAYOUT_FREACTIVITYCAMERARESULTLIST: {
          if ("layout/fre_activity_camera_result_list_0".equals(tag)) {
            return new FreActivityCameraResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_camera_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYCHANNEL: {
          if ("layout/fre_activity_channel_0".equals(tag)) {
            return new FreActivityChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_channel is invalid. Received: " + tag);
        }
        // Case 8 needs the whole string "layout/fre_activity_channel_course_0". The tag of case 7,
        // "layout/fre_activity_channel_0", does not match here, because equals compares whole
        // strings, not prefixes.
        case  LAYOUT_FREACTIVITYCHANNELCOURSE: {
          if ("layout/fre_activity_channel_course_0".equals(tag)) {
            return new FreActivityChannelCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_channel_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYDUPLICATEFILE: {
          if ("layout/fre_activity_duplicate_file_0".equals(tag)) {
            return new FreActivityDuplicateFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_duplicate_file is invalid. Received: " + tag);
        }
        // Cases 9 and 10 differ only in the word preview. A view inflated from
        // fre_activity_duplicate_file but passed with the id of
        // fre_activity_duplicate_preview_file throws here.
        case  LAYOUT_FREACTIVITYDUPLICATEPREVIEWFILE: {
          if ("layout/fre_activity_duplicate_preview_file_0".equals(tag)) {
            return new FreActivityDuplicatePreviewFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_duplicate_preview_file is invalid. Received: " + tag);
        }
        // fre_activity_fm_image_video (11) and fre_item_fm_image_video (65) share a tail but have
        // different tags and different binding classes. The fre_activity or fre_item part of the
        // name decides which one is built.
        case  LAYOUT_FREACTIVITYFMIMAGEVIDEO: {
          if ("layout/fre_activity_fm_image_video_0".equals(tag)) {
            return new FreActivityFmImageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_fm_image_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYFMPREVIEW: {
          if ("layout/fre_activity_fm_preview_0".equals(tag)) {
            return new FreActivityFmPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_fm_preview is invalid. Received: " + tag);
        }
        // String.equals accepts only a String. A StringBuilder holding the same characters as
        // "layout/fre_activity_logout_0" fails the test and throws, and its contents still appear
        // in the message through string concatenation.
        case  LAYOUT_FREACTIVITYLOGOUT: {
          if ("layout/fre_activity_logout_0".equals(tag)) {
            return new FreActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_logout is invalid. Received: " + tag);
        }
        // Case 14 accepts only the _0 variant. A tag "layout/fre_activity_main_1" for the same
        // resource is rejected, with an IllegalArgumentException that names fre_activity_main.
        case  LAYOUT_FREACTIVITYMAIN: {
          if ("layout/fre_activity_main_0".equals(tag)) {
            return new FreActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYMOBILETIPS: {
          if ("layout/fre_activity_mobile_tips_0".equals(tag)) {
            return new FreActivityMobileTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_mobile_tips is invalid. Received: " + tag);
        }
        // fre_activity_network_evaluation_layout (16), fre_view_network_evaluation_tab (82) and
        // fre_view_result_network_evaluation_header (88) are three separate cases. A tag meant for
        // one of them always fails in the other two.
        case  LAYOUT_FREACTIVITYNETWORKEVALUATIONLAYOUT: {
          if ("layout/fre_activity_network_evaluation_layout_0".equals(tag)) {
            return new FreActivityNetworkEvaluationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_network_evaluation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYNEWSLAYOUT: {
          if ("layout/fre_activity_news_layout_0".equals(tag)) {
            return new FreActivityNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_news_layout is invalid. Received: " + tag);
        }
        // The test has no trimming, so "layout/fre_activity_opt_result_0 " with a trailing space
        // fails and throws. The message then shows the space after "Received: ".
        case  LAYOUT_FREACTIVITYOPTRESULT: {
          if ("layout/fre_activity_opt_result_0".equals(tag)) {
            return new FreActivityOptResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_opt_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYPHONENUMBERLAYOUT: {
          if ("layout/fre_activity_phone_number_layout_0".equals(tag)) {
            return new FreActivityPhoneNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_phone_number_layout is invalid. Received: " + tag);
        }
        // A tag from another resource folder, such as "layout-land/fre_activity_scan_camera_0",
        // does not equal the one string listed here and is rejected. No layout in this class lists
        // a second accepted string.
        case  LAYOUT_FREACTIVITYSCANCAMERA: {
          if ("layout/fre_activity_scan_camera_0".equals(tag)) {
            return new FreActivityScanCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_scan_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FREACTIVITYSETTING: {
          if ("layout/fre_activity_setting_0".equals(tag)) {
            return new FreActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_setting is invalid. Received: " + tag);
        }
        // Case 22 returns a new FreActivitySplashBindingImpl on every call. Calling twice with the
        // same view builds two distinct objects; identity is not preserved between calls.
        case  LAYOUT_FREACTIVITYSPLASH: {
          if ("layout/fre_activity_splash_0".equals(tag)) {
            return new FreActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_splash is invalid. Received: " + tag);
        }
        // Both exception types are unchecked, so callers are not forced to catch them. A bad tag
        // on fre_activity_suggest_commit ends the call with an IllegalArgumentException.
        case  LAYOUT_FREACTIVITYSUGGESTCOMMIT: {
          if ("layout/fre_activity_suggest_commit_0".equals(tag)) {
            return new FreActivitySuggestCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_activity_suggest_commit is invalid. Received: " + tag);
        }
        // Case 24: the view passed must be the one carrying this layout's tag. Passing any other
        // view, such as a parent that holds it, sends a different or null tag into the checks.
        case  LAYOUT_FREADAPTERBATTERYINFOITEM: {
          if ("layout/fre_adapter_battery_info_item_0".equals(tag)) {
            return new FreAdapterBatteryInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_adapter_battery_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREADAPTERFUNCTIONRESULT: {
          if ("layout/fre_adapter_function_result_0".equals(tag)) {
            return new FreAdapterFunctionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_adapter_function_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FREADAPTERMAINTOOLBOTTOMITEM: {
          if ("layout/fre_adapter_main_tool_bottom_item_0".equals(tag)) {
            return new FreAdapterMainToolBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_adapter_main_tool_bottom_item is invalid. Received: " + tag);
        }
        // fre_adapter_permission_dialog (27) is separate from the fre_dialog permission layouts
        // (37, 39, 42). Its tag must start with "layout/fre_adapter_", or this case throws.
        case  LAYOUT_FREADAPTERPERMISSIONDIALOG: {
          if ("layout/fre_adapter_permission_dialog_0".equals(tag)) {
            return new FreAdapterPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_adapter_permission_dialog is invalid. Received: " + tag);
        }
        // The exception text uses the bare resource name, fre_app_activity_camera_tip, while the
        // full received tag follows "Received: ". That makes a mismatch between the two easy to
        // read in a stack trace.
        case  LAYOUT_FREAPPACTIVITYCAMERATIP: {
          if ("layout/fre_app_activity_camera_tip_0".equals(tag)) {
            return new FreAppActivityCameraTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_app_activity_camera_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRECAMERASCANRESULTLISTITEM: {
          if ("layout/fre_camera_scan_result_list_item_0".equals(tag)) {
            return new FreCameraScanResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_camera_scan_result_list_item is invalid. Received: " + tag);
        }
        // Cases 30 to 33 cover the fre_deep_acc layouts, each with its own tag string. A view
        // tagged for the list item layout cannot be bound as the activity layout.
        case  LAYOUT_FREDEEPACCACTIVITY: {
          if ("layout/fre_deep_acc_activity_0".equals(tag)) {
            return new FreDeepAccActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_deep_acc_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDEEPACCCLEANINGFRAGMENT: {
          if ("layout/fre_deep_acc_cleaning_fragment_0".equals(tag)) {
            return new FreDeepAccCleaningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_deep_acc_cleaning_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDEEPACCLISTITEM: {
          if ("layout/fre_deep_acc_list_item_0".equals(tag)) {
            return new FreDeepAccListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_deep_acc_list_item is invalid. Received: " + tag);
        }
        // The tag string here keeps the resource's spelling, fre_deep_acc_scan_result_frament. If
        // the resource is renamed, this string, the exception text, the put and the
        // InnerLayoutIdLookup key all have to change with it.
        case  LAYOUT_FREDEEPACCSCANRESULTFRAMENT: {
          if ("layout/fre_deep_acc_scan_result_frament_0".equals(tag)) {
            return new FreDeepAccScanResultFramentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_deep_acc_scan_result_frament is invalid. Received: " + tag);
        }
        // Cases 34 to 42 hold the fre_dialog layouts. Like every layout in this class, they are
        // built only through this single-view method; the View[] overload has no case for them.
        case  LAYOUT_FREDIALOGCONFIRMTIPS: {
          if ("layout/fre_dialog_confirm_tips_0".equals(tag)) {
            return new FreDialogConfirmTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_confirm_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGDELETECONFIRMLAYOUT: {
          if ("layout/fre_dialog_delete_confirm_layout_0".equals(tag)) {
            return new FreDialogDeleteConfirmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_delete_confirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGOUTSIDEPOWER: {
          if ("layout/fre_dialog_outside_power_0".equals(tag)) {
            return new FreDialogOutsidePowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_outside_power is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGPERMISSION: {
          if ("layout/fre_dialog_permission_0".equals(tag)) {
            return new FreDialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_permission is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fre_dialog_progress gives 38. A root tagged
        // "layout/fre_dialog_progress_0" yields FreDialogProgressBindingImpl, while an untagged
        // root throws RuntimeException before reaching this case.
        case  LAYOUT_FREDIALOGPROGRESS: {
          if ("layout/fre_dialog_progress_0".equals(tag)) {
            return new FreDialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGREQUIREPERMISSION: {
          if ("layout/fre_dialog_require_permission_0".equals(tag)) {
            return new FreDialogRequirePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_require_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGTASKBACK: {
          if ("layout/fre_dialog_task_back_0".equals(tag)) {
            return new FreDialogTaskBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_task_back is invalid. Received: " + tag);
        }
        // The name fre_dialog_tow_btn_h is used as it stands, in both the tag string and the
        // message. A tag spelled any other way fails the equals test.
        case  LAYOUT_FREDIALOGTOWBTNH: {
          if ("layout/fre_dialog_tow_btn_h_0".equals(tag)) {
            return new FreDialogTowBtnHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_tow_btn_h is invalid. Received: " + tag);
        }
        case  LAYOUT_FREDIALOGUSAGEPERMISSION: {
          if ("layout/fre_dialog_usage_permission_0".equals(tag)) {
            return new FreDialogUsagePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_dialog_usage_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTAGREEMENTLAYOUT: {
          if ("layout/fre_fragment_agreement_layout_0".equals(tag)) {
            return new FreFragmentAgreementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_agreement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTBATTERYINFO: {
          if ("layout/fre_fragment_battery_info_0".equals(tag)) {
            return new FreFragmentBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_battery_info is invalid. Received: " + tag);
        }
        // fre_activity_battery_opt (5) and fre_fragment_battery_opt (45) differ only in the
        // activity or fragment word. The tags are not interchangeable, and each builds its own
        // class.
        case  LAYOUT_FREFRAGMENTBATTERYOPT: {
          if ("layout/fre_fragment_battery_opt_0".equals(tag)) {
            return new FreFragmentBatteryOptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_battery_opt is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTCYBERSECURITY: {
          if ("layout/fre_fragment_cyber_security_0".equals(tag)) {
            return new FreFragmentCyberSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_cyber_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTDEVICESIGNAL: {
          if ("layout/fre_fragment_device_signal_0".equals(tag)) {
            return new FreFragmentDeviceSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_device_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTGOD: {
          if ("layout/fre_fragment_god_0".equals(tag)) {
            return new FreFragmentGodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_god is invalid. Received: " + tag);
        }
        // The 2 inside fre_fragment_god_2_top belongs to the resource name. Only the final _0 is
        // the suffix that every tag here ends with.
        case  LAYOUT_FREFRAGMENTGOD2TOP: {
          if ("layout/fre_fragment_god_2_top_0".equals(tag)) {
            return new FreFragmentGod2TopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_god_2_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTGODNEW: {
          if ("layout/fre_fragment_god_new_0".equals(tag)) {
            return new FreFragmentGodNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_god_new is invalid. Received: " + tag);
        }
        // The tag spells the name fre_fragment_infomation exactly as the resource does, and it has
        // to keep matching the InnerLayoutIdLookup key of the same spelling.
        case  LAYOUT_FREFRAGMENTINFOMATION: {
          if ("layout/fre_fragment_infomation_0".equals(tag)) {
            return new FreFragmentInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_infomation is invalid. Received: " + tag);
        }
        // fre_fragment_internet_information (52) and fre_item_internet_information_layout (67) are
        // distinct layouts. The second has _layout in its name, so neither tag is a match for the
        // other case.
        case  LAYOUT_FREFRAGMENTINTERNETINFORMATION: {
          if ("layout/fre_fragment_internet_information_0".equals(tag)) {
            return new FreFragmentInternetInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_internet_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTINTERNETSPEED: {
          if ("layout/fre_fragment_internet_speed_0".equals(tag)) {
            return new FreFragmentInternetSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_internet_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTPRIVACYPOLICYLAYOUT: {
          if ("layout/fre_fragment_privacy_policy_layout_0".equals(tag)) {
            return new FreFragmentPrivacyPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_privacy_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTSPLASHAD: {
          if ("layout/fre_fragment_splash_ad_0".equals(tag)) {
            return new FreFragmentSplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_splash_ad is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fre_fragment_splash_agree gives 56. The tag
        // "layout/fre_fragment_splash_ad_0" fails here and throws, even though it belongs to the
        // neighbouring case 55.
        case  LAYOUT_FREFRAGMENTSPLASHAGREE: {
          if ("layout/fre_fragment_splash_agree_0".equals(tag)) {
            return new FreFragmentSplashAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_splash_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_FREFRAGMENTTOOLMANAGER: {
          if ("layout/fre_fragment_tool_manager_0".equals(tag)) {
            return new FreFragmentToolManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_fragment_tool_manager is invalid. Received: " + tag);
        }
        // Case 58 expects "layout/fre_item_dupliate_file_layout_0", spelled as the resource is.
        // The neighbouring duplicate layouts at 59 and 60 use the other spelling, so their tags
        // never match here.
        case  LAYOUT_FREITEMDUPLIATEFILELAYOUT: {
          if ("layout/fre_item_dupliate_file_layout_0".equals(tag)) {
            return new FreItemDupliateFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_dupliate_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMDUPLICATECONTENT: {
          if ("layout/fre_item_duplicate_content_0".equals(tag)) {
            return new FreItemDuplicateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_duplicate_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMDUPLICATETOPLAYOUT: {
          if ("layout/fre_item_duplicate_top_layout_0".equals(tag)) {
            return new FreItemDuplicateTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_duplicate_top_layout is invalid. Received: " + tag);
        }
        // Long names get no special handling. The full string
        // "layout/fre_item_floating_news_expansion_multi_pic_layout_0" must match character for
        // character.
        case  LAYOUT_FREITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT: {
          if ("layout/fre_item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
            return new FreItemFloatingNewsExpansionMultiPicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT: {
          if ("layout/fre_item_floating_news_expansion_normal_layout_0".equals(tag)) {
            return new FreItemFloatingNewsExpansionNormalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMFMCLEANLAYOUT: {
          if ("layout/fre_item_fm_clean_layout_0".equals(tag)) {
            return new FreItemFmCleanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_fm_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMFMFILEPREVIEW: {
          if ("layout/fre_item_fm_file_preview_0".equals(tag)) {
            return new FreItemFmFilePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_fm_file_preview is invalid. Received: " + tag);
        }
        // Case 65 builds FreItemFmImageVideoBindingImpl, a different class from case 11's
        // FreActivityFmImageVideoBindingImpl, even though the two resource names end the same way.
        case  LAYOUT_FREITEMFMIMAGEVIDEO: {
          if ("layout/fre_item_fm_image_video_0".equals(tag)) {
            return new FreItemFmImageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_fm_image_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMFMOTHERFILE: {
          if ("layout/fre_item_fm_other_file_0".equals(tag)) {
            return new FreItemFmOtherFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_fm_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FREITEMINTERNETINFORMATIONLAYOUT: {
          if ("layout/fre_item_internet_information_layout_0".equals(tag)) {
            return new FreItemInternetInformationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_item_internet_information_layout is invalid. Received: " + tag);
        }
        // Case 68 handles fre_layout_common_title_bar by the same rule as every other entry. Its
        // message holds the bare name without the layout/ prefix or the _0 suffix, and the
        // received tag follows it in full.
        case  LAYOUT_FRELAYOUTCOMMONTITLEBAR: {
          if ("layout/fre_layout_common_title_bar_0".equals(tag)) {
            return new FreLayoutCommonTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_layout_common_title_bar is invalid. Received: " + tag);
        }
        // Cases 69 to 71 cover the fre_signal layouts. The activity, info fragment and opting
        // activity each have their own tag string and binding class.
        case  LAYOUT_FRESIGNALACTIVITY: {
          if ("layout/fre_signal_activity_0".equals(tag)) {
            return new FreSignalActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_signal_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESIGNALINFOFRAGMENT: {
          if ("layout/fre_signal_info_fragment_0".equals(tag)) {
            return new FreSignalInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_signal_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRESIGNALOPTINGACTIVITY: {
          if ("layout/fre_signal_opting_activity_0".equals(tag)) {
            return new FreSignalOptingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_signal_opting_activity is invalid. Received: " + tag);
        }
        // Cases 72 to 76 cover the fre_traffic layouts. Each compares against its own tag string,
        // so no two layouts share a binding class.
        case  LAYOUT_FRETRAFFICACTIVITY: {
          if ("layout/fre_traffic_activity_0".equals(tag)) {
            return new FreTrafficActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_traffic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRETRAFFICFRAGMENT: {
          if ("layout/fre_traffic_fragment_0".equals(tag)) {
            return new FreTrafficFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_traffic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRETRAFFICRECOMMENDFUNCITEM: {
          if ("layout/fre_traffic_recommend_func_item_0".equals(tag)) {
            return new FreTrafficRecommendFuncItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_traffic_recommend_func_item is invalid. Received: " + tag);
        }
        // fre_traffic_setting_activity (75) sits between the recommend item (74) and the switcher
        // (76) only through alphabetical order. Its tag check stands alone.
        case  LAYOUT_FRETRAFFICSETTINGACTIVITY: {
          if ("layout/fre_traffic_setting_activity_0".equals(tag)) {
            return new FreTrafficSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_traffic_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRETRAFFICSWITCHER: {
          if ("layout/fre_traffic_switcher_0".equals(tag)) {
            return new FreTrafficSwitcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_traffic_switcher is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWFILECLEANOUTSIDEITEM: {
          if ("layout/fre_view_file_clean_outside_item_0".equals(tag)) {
            return new FreViewFileCleanOutsideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_file_clean_outside_item is invalid. Received: " + tag);
        }
        // The collapse and expansion layouts at 78 and 79 are separate resources with separate
        // tags. A view inflated from one cannot be bound with the other's class, because its tag
        // fails the other case.
        case  LAYOUT_FREVIEWFLOATINGNEWSCOLLAPSELAYOUT: {
          if ("layout/fre_view_floating_news_collapse_layout_0".equals(tag)) {
            return new FreViewFloatingNewsCollapseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_floating_news_collapse_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWFLOATINGNEWSEXPANSIONLAYOUT: {
          if ("layout/fre_view_floating_news_expansion_layout_0".equals(tag)) {
            return new FreViewFloatingNewsExpansionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_floating_news_expansion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWFLOATINGWEATHEREXPANSIONLAYOUT: {
          if ("layout/fre_view_floating_weather_expansion_layout_0".equals(tag)) {
            return new FreViewFloatingWeatherExpansionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_floating_weather_expansion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWFLOATINGWEATHERPACKUPLAYOUT: {
          if ("layout/fre_view_floating_weather_pack_up_layout_0".equals(tag)) {
            return new FreViewFloatingWeatherPackUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_floating_weather_pack_up_layout is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fre_view_network_evaluation_tab gives 82. The tag
        // "layout/fre_view_network_evaluation_tab_0" yields
        // FreViewNetworkEvaluationTabBindingImpl; any other non-null tag throws.
        case  LAYOUT_FREVIEWNETWORKEVALUATIONTAB: {
          if ("layout/fre_view_network_evaluation_tab_0".equals(tag)) {
            return new FreViewNetworkEvaluationTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_network_evaluation_tab is invalid. Received: " + tag);
        }
        // Cases 83 to 90 are the fre_view_result layouts. Like the rest, each returns a fresh
        // binding built around the view passed in, and this mapper itself does not walk any child
        // views.
        case  LAYOUT_FREVIEWRESULTACCSPEEDHEADER: {
          if ("layout/fre_view_result_acc_speed_header_0".equals(tag)) {
            return new FreViewResultAccSpeedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_acc_speed_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTASHHEADER: {
          if ("layout/fre_view_result_ash_header_0".equals(tag)) {
            return new FreViewResultAshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_ash_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTBATTERYHEADER: {
          if ("layout/fre_view_result_battery_header_0".equals(tag)) {
            return new FreViewResultBatteryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_battery_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTBOTTOMBTN: {
          if ("layout/fre_view_result_bottom_btn_0".equals(tag)) {
            return new FreViewResultBottomBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_bottom_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTCHANNELHEADER: {
          if ("layout/fre_view_result_channel_header_0".equals(tag)) {
            return new FreViewResultChannelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_channel_header is invalid. Received: " + tag);
        }
        // The tag string for case 88 adds "layout/" and "_0" around the resource name
        // fre_view_result_network_evaluation_header. Nothing else is added or changed.
        case  LAYOUT_FREVIEWRESULTNETWORKEVALUATIONHEADER: {
          if ("layout/fre_view_result_network_evaluation_header_0".equals(tag)) {
            return new FreViewResultNetworkEvaluationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_network_evaluation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTSCANCAMERAHEADER: {
          if ("layout/fre_view_result_scan_camera_header_0".equals(tag)) {
            return new FreViewResultScanCameraHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_scan_camera_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FREVIEWRESULTTITLEBARRIGHTTV: {
          if ("layout/fre_view_result_title_bar_right_tv_0".equals(tag)) {
            return new FreViewResultTitleBarRightTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_view_result_title_bar_right_tv is invalid. Received: " + tag);
        }
        // fre_wifi_detail_adp_item (91) and fre_wifi_details (92) differ in both wording and
        // suffix. Passing either layout's view with the other's id throws.
        case  LAYOUT_FREWIFIDETAILADPITEM: {
          if ("layout/fre_wifi_detail_adp_item_0".equals(tag)) {
            return new FreWifiDetailAdpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_wifi_detail_adp_item is invalid. Received: " + tag);
        }
        // Case 92 ends in a throw like every case, so a known layout can leave this switch only by
        // returning a binding or by an exception.
        case  LAYOUT_FREWIFIDETAILS: {
          if ("layout/fre_wifi_details_0".equals(tag)) {
            return new FreWifiDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_wifi_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FREWIFILISTACTIVITY: {
          if ("layout/fre_wifi_list_activity_0".equals(tag)) {
            return new FreWifiListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_wifi_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FREWIFILISTITEM: {
          if ("layout/fre_wifi_list_item_0".equals(tag)) {
            return new FreWifiListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_wifi_list_item is invalid. Received: " + tag);
        }
        // Case 95 has the highest number. The switch has no default, so a value outside 1 to 95
        // would leave the switch and reach return null, but the table never produces one.
        case  LAYOUT_FREWIFIPWDINPUT: {
          if ("layout/fre_wifi_pwd_input_0".equals(tag)) {
            return new FreWifiPwdInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fre_wifi_pwd_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not one of the 95
    // layouts. Returning null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for a binding over several root views; the tag is read from the first view. It
   * returns null for a null or empty array and for an unknown id. For a known id it runs the tag
   * check and then also returns null, because its switch holds no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: an unknown id gives 0 and leads to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, even though no case follows
      // the check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known id with a tagged first view falls out of the switch
      // and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload ends in null or an exception; no binding is ever built
    // here.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, returning 0 for a null or unknown tag. For
   * example, "layout/fre_wifi_list_item_0" yields R.layout.fre_wifi_list_item, while
   * "layout/fre_wifi_list_item_1" yields 0, since only _0 keys exist.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap accepts a null key, so get(null) would also return
    // null and lead to the same 0.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, which fills the
    // map before get runs. The Integer is unboxed only after the null test, so a miss cannot throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. Ids 0 to 4 give "_all", "select",
   * "selectAll", "state" and "vm". Any other id gives null, since SparseArray.get returns null for
   * an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult for ids this one does not know: the androidx base adapters
   * mapper and the mapper in the cleanlib package. Each call builds a new list holding new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP makes this mapper return null or 0.
    // Such ids are left to the two mappers listed here.
    result.add(new com.ralrarel.server.ctshost.cleanlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids, read by convertBrIdToString. The table is static, so every
   * mapper instance shares the one copy, filled when this nested class is first used.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 5 matches the five entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0, "_all", is the data binding library's name for all variables at once. The named
      // variables follow from 1, in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "select");
      sKeys.put(2, "selectAll");
      sKeys.put(3, "state");
      // "vm" at id 4 is the last entry. Ids 5 and above are absent and read back as null.
      sKeys.put(4, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. The keys are the same strings getDataBinder
   * compares tags against, so a renamed layout must be renamed in both places.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 95 up to 128 buckets, with a resize threshold of 96 at the
     * default load factor of 0.75. The 95 entries below therefore fit without rehashing; a 97th
     * entry would trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each value names R through its full package path, the same R the outer class uses. For
      // example, this key maps back to the id that INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/fre_activity_acc_speed_0", com.ralrarel.server.ctshost.R.layout.fre_activity_acc_speed);
      sKeys.put("layout/fre_activity_ad_configuration_0", com.ralrarel.server.ctshost.R.layout.fre_activity_ad_configuration);
      sKeys.put("layout/fre_activity_app_exit_0", com.ralrarel.server.ctshost.R.layout.fre_activity_app_exit);
      sKeys.put("layout/fre_activity_ash_removal_0", com.ralrarel.server.ctshost.R.layout.fre_activity_ash_removal);
      sKeys.put("layout/fre_activity_battery_opt_0", com.ralrarel.server.ctshost.R.layout.fre_activity_battery_opt);
      sKeys.put("layout/fre_activity_camera_result_list_0", com.ralrarel.server.ctshost.R.layout.fre_activity_camera_result_list);
      sKeys.put("layout/fre_activity_channel_0", com.ralrarel.server.ctshost.R.layout.fre_activity_channel);
      sKeys.put("layout/fre_activity_channel_course_0", com.ralrarel.server.ctshost.R.layout.fre_activity_channel_course);
      sKeys.put("layout/fre_activity_duplicate_file_0", com.ralrarel.server.ctshost.R.layout.fre_activity_duplicate_file);
      sKeys.put("layout/fre_activity_duplicate_preview_file_0", com.ralrarel.server.ctshost.R.layout.fre_activity_duplicate_preview_file);
      sKeys.put("layout/fre_activity_fm_image_video_0", com.ralrarel.server.ctshost.R.layout.fre_activity_fm_image_video);
      sKeys.put("layout/fre_activity_fm_preview_0", com.ralrarel.server.ctshost.R.layout.fre_activity_fm_preview);
      sKeys.put("layout/fre_activity_logout_0", com.ralrarel.server.ctshost.R.layout.fre_activity_logout);
      // Round trip: "layout/fre_activity_main_0" maps here to R.layout.fre_activity_main.
      // getDataBinder turns that id into 14 and accepts exactly this string as the tag.
      sKeys.put("layout/fre_activity_main_0", com.ralrarel.server.ctshost.R.layout.fre_activity_main);
      sKeys.put("layout/fre_activity_mobile_tips_0", com.ralrarel.server.ctshost.R.layout.fre_activity_mobile_tips);
      sKeys.put("layout/fre_activity_network_evaluation_layout_0", com.ralrarel.server.ctshost.R.layout.fre_activity_network_evaluation_layout);
      sKeys.put("layout/fre_activity_news_layout_0", com.ralrarel.server.ctshost.R.layout.fre_activity_news_layout);
      sKeys.put("layout/fre_activity_opt_result_0", com.ralrarel.server.ctshost.R.layout.fre_activity_opt_result);
      sKeys.put("layout/fre_activity_phone_number_layout_0", com.ralrarel.server.ctshost.R.layout.fre_activity_phone_number_layout);
      sKeys.put("layout/fre_activity_scan_camera_0", com.ralrarel.server.ctshost.R.layout.fre_activity_scan_camera);
      sKeys.put("layout/fre_activity_setting_0", com.ralrarel.server.ctshost.R.layout.fre_activity_setting);
      sKeys.put("layout/fre_activity_splash_0", com.ralrarel.server.ctshost.R.layout.fre_activity_splash);
      sKeys.put("layout/fre_activity_suggest_commit_0", com.ralrarel.server.ctshost.R.layout.fre_activity_suggest_commit);
      sKeys.put("layout/fre_adapter_battery_info_item_0", com.ralrarel.server.ctshost.R.layout.fre_adapter_battery_info_item);
      sKeys.put("layout/fre_adapter_function_result_0", com.ralrarel.server.ctshost.R.layout.fre_adapter_function_result);
      sKeys.put("layout/fre_adapter_main_tool_bottom_item_0", com.ralrarel.server.ctshost.R.layout.fre_adapter_main_tool_bottom_item);
      sKeys.put("layout/fre_adapter_permission_dialog_0", com.ralrarel.server.ctshost.R.layout.fre_adapter_permission_dialog);
      sKeys.put("layout/fre_app_activity_camera_tip_0", com.ralrarel.server.ctshost.R.layout.fre_app_activity_camera_tip);
      sKeys.put("layout/fre_camera_scan_result_list_item_0", com.ralrarel.server.ctshost.R.layout.fre_camera_scan_result_list_item);
      sKeys.put("layout/fre_deep_acc_activity_0", com.ralrarel.server.ctshost.R.layout.fre_deep_acc_activity);
      sKeys.put("layout/fre_deep_acc_cleaning_fragment_0", com.ralrarel.server.ctshost.R.layout.fre_deep_acc_cleaning_fragment);
      sKeys.put("layout/fre_deep_acc_list_item_0", com.ralrarel.server.ctshost.R.layout.fre_deep_acc_list_item);
      // The key keeps the spelling fre_deep_acc_scan_result_frament, matching case 33, so a tag
      // that case accepts also resolves here.
      sKeys.put("layout/fre_deep_acc_scan_result_frament_0", com.ralrarel.server.ctshost.R.layout.fre_deep_acc_scan_result_frament);
      sKeys.put("layout/fre_dialog_confirm_tips_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_confirm_tips);
      sKeys.put("layout/fre_dialog_delete_confirm_layout_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_delete_confirm_layout);
      sKeys.put("layout/fre_dialog_outside_power_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_outside_power);
      sKeys.put("layout/fre_dialog_permission_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_permission);
      sKeys.put("layout/fre_dialog_progress_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_progress);
      sKeys.put("layout/fre_dialog_require_permission_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_require_permission);
      sKeys.put("layout/fre_dialog_task_back_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_task_back);
      // The key "layout/fre_dialog_tow_btn_h_0" must equal the tag string in case 41 character for
      // character, or the lookup in getLayoutId and the check in getDataBinder disagree.
      sKeys.put("layout/fre_dialog_tow_btn_h_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_tow_btn_h);
      sKeys.put("layout/fre_dialog_usage_permission_0", com.ralrarel.server.ctshost.R.layout.fre_dialog_usage_permission);
      sKeys.put("layout/fre_fragment_agreement_layout_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_agreement_layout);
      sKeys.put("layout/fre_fragment_battery_info_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_battery_info);
      sKeys.put("layout/fre_fragment_battery_opt_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_battery_opt);
      sKeys.put("layout/fre_fragment_cyber_security_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_cyber_security);
      sKeys.put("layout/fre_fragment_device_signal_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_device_signal);
      // The three god entries come next, with distinct keys; "layout/fre_fragment_god_0" does not
      // match the two longer names, because HashMap compares whole keys.
      sKeys.put("layout/fre_fragment_god_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_god);
      sKeys.put("layout/fre_fragment_god_2_top_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_god_2_top);
      sKeys.put("layout/fre_fragment_god_new_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_god_new);
      // The key is spelled fre_fragment_infomation, as in case 51, so getLayoutId resolves exactly
      // the tag that getDataBinder accepts for that layout.
      sKeys.put("layout/fre_fragment_infomation_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_infomation);
      sKeys.put("layout/fre_fragment_internet_information_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_internet_information);
      sKeys.put("layout/fre_fragment_internet_speed_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_internet_speed);
      sKeys.put("layout/fre_fragment_privacy_policy_layout_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_privacy_policy_layout);
      sKeys.put("layout/fre_fragment_splash_ad_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_splash_ad);
      sKeys.put("layout/fre_fragment_splash_agree_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_splash_agree);
      sKeys.put("layout/fre_fragment_tool_manager_0", com.ralrarel.server.ctshost.R.layout.fre_fragment_tool_manager);
      // The key "layout/fre_item_dupliate_file_layout_0" keeps the resource's spelling. A tag
      // written with the other spelling returns 0 from getLayoutId.
      sKeys.put("layout/fre_item_dupliate_file_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_dupliate_file_layout);
      sKeys.put("layout/fre_item_duplicate_content_0", com.ralrarel.server.ctshost.R.layout.fre_item_duplicate_content);
      sKeys.put("layout/fre_item_duplicate_top_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_duplicate_top_layout);
      sKeys.put("layout/fre_item_floating_news_expansion_multi_pic_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_floating_news_expansion_multi_pic_layout);
      sKeys.put("layout/fre_item_floating_news_expansion_normal_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_floating_news_expansion_normal_layout);
      sKeys.put("layout/fre_item_fm_clean_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_fm_clean_layout);
      sKeys.put("layout/fre_item_fm_file_preview_0", com.ralrarel.server.ctshost.R.layout.fre_item_fm_file_preview);
      sKeys.put("layout/fre_item_fm_image_video_0", com.ralrarel.server.ctshost.R.layout.fre_item_fm_image_video);
      sKeys.put("layout/fre_item_fm_other_file_0", com.ralrarel.server.ctshost.R.layout.fre_item_fm_other_file);
      sKeys.put("layout/fre_item_internet_information_layout_0", com.ralrarel.server.ctshost.R.layout.fre_item_internet_information_layout);
      // The common title bar entry resolves like all the others. Its key ends in _0, as every key
      // in this map does.
      sKeys.put("layout/fre_layout_common_title_bar_0", com.ralrarel.server.ctshost.R.layout.fre_layout_common_title_bar);
      sKeys.put("layout/fre_signal_activity_0", com.ralrarel.server.ctshost.R.layout.fre_signal_activity);
      sKeys.put("layout/fre_signal_info_fragment_0", com.ralrarel.server.ctshost.R.layout.fre_signal_info_fragment);
      sKeys.put("layout/fre_signal_opting_activity_0", com.ralrarel.server.ctshost.R.layout.fre_signal_opting_activity);
      sKeys.put("layout/fre_traffic_activity_0", com.ralrarel.server.ctshost.R.layout.fre_traffic_activity);
      sKeys.put("layout/fre_traffic_fragment_0", com.ralrarel.server.ctshost.R.layout.fre_traffic_fragment);
      sKeys.put("layout/fre_traffic_recommend_func_item_0", com.ralrarel.server.ctshost.R.layout.fre_traffic_recommend_func_item);
      sKeys.put("layout/fre_traffic_setting_activity_0", com.ralrarel.server.ctshost.R.layout.fre_traffic_setting_activity);
      // Duplicate keys would overwrite earlier values silently. Every key in this block is a
      // distinct string, so each of the 95 puts adds a new entry.
      sKeys.put("layout/fre_traffic_switcher_0", com.ralrarel.server.ctshost.R.layout.fre_traffic_switcher);
      sKeys.put("layout/fre_view_file_clean_outside_item_0", com.ralrarel.server.ctshost.R.layout.fre_view_file_clean_outside_item);
      sKeys.put("layout/fre_view_floating_news_collapse_layout_0", com.ralrarel.server.ctshost.R.layout.fre_view_floating_news_collapse_layout);
      sKeys.put("layout/fre_view_floating_news_expansion_layout_0", com.ralrarel.server.ctshost.R.layout.fre_view_floating_news_expansion_layout);
      sKeys.put("layout/fre_view_floating_weather_expansion_layout_0", com.ralrarel.server.ctshost.R.layout.fre_view_floating_weather_expansion_layout);
      sKeys.put("layout/fre_view_floating_weather_pack_up_layout_0", com.ralrarel.server.ctshost.R.layout.fre_view_floating_weather_pack_up_layout);
      sKeys.put("layout/fre_view_network_evaluation_tab_0", com.ralrarel.server.ctshost.R.layout.fre_view_network_evaluation_tab);
      sKeys.put("layout/fre_view_result_acc_speed_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_acc_speed_header);
      sKeys.put("layout/fre_view_result_ash_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_ash_header);
      sKeys.put("layout/fre_view_result_battery_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_battery_header);
      // "layout/fre_view_result_bottom_btn_0" maps to the id that getDataBinder turns into 86.
      sKeys.put("layout/fre_view_result_bottom_btn_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_bottom_btn);
      sKeys.put("layout/fre_view_result_channel_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_channel_header);
      sKeys.put("layout/fre_view_result_network_evaluation_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_network_evaluation_header);
      sKeys.put("layout/fre_view_result_scan_camera_header_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_scan_camera_header);
      sKeys.put("layout/fre_view_result_title_bar_right_tv_0", com.ralrarel.server.ctshost.R.layout.fre_view_result_title_bar_right_tv);
      sKeys.put("layout/fre_wifi_detail_adp_item_0", com.ralrarel.server.ctshost.R.layout.fre_wifi_detail_adp_item);
      sKeys.put("layout/fre_wifi_details_0", com.ralrarel.server.ctshost.R.layout.fre_wifi_details);
      sKeys.put("layout/fre_wifi_list_activity_0", com.ralrarel.server.ctshost.R.layout.fre_wifi_list_activity);
      sKeys.put("layout/fre_wifi_list_item_0", com.ralrarel.server.ctshost.R.layout.fre_wifi_list_item);
      // With this last put the map holds 95 entries, one for each case in getDataBinder. Its keys
      // and the tag strings of those cases have to match one for one.
      sKeys.put("layout/fre_wifi_pwd_input_0", com.ralrarel.server.ctshost.R.layout.fre_wifi_pwd_input);
    }
  }
}
