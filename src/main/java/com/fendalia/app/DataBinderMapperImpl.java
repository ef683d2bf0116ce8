/*
 * Resolves layout resources to data binding objects: a static SparseIntArray turns each of 68
 * layout ids into a small internal code, and getDataBinder switches on that code, checks the root
 * view's tag and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string such as "layout/view_empty_0" back to a resource id, and convertBrIdToString names a
 * numeric binding-variable id. collectDependencies supplies three further mappers for the data
 * binding library to combine with this one. Every table is filled in a static initializer, and
 * nothing in this class writes to it afterwards.
 */
package com.fendalia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.ActivityFc14PhotoListBinding;
import com.mellenex.support.ActivityFc15PhotoCompressSettingBinding;
import com.mellenex.support.ActivityFc1JunkCleanBinding;
import com.mellenex.support.ActivityFc5NotificationCleanAnimBinding;
import com.mellenex.support.ActivityFeedbackBinding;
import com.mellenex.support.ActivityPoliciesAndTermsBinding;
import com.mellenex.support.ActivityRecommendBinding;
import com.mellenex.support.ActivitySplashBinding;
import com.mellenex.support.ActivityVirusAppListBinding;
import com.mellenex.support.CleanResultBinding;
import com.mellenex.support.CleanScanBinding;
import com.mellenex.support.ClearResultBinding;
import com.mellenex.support.DialogAdLoadingBinding;
import com.mellenex.support.DialogConfirmBinding;
import com.mellenex.support.DialogFileInfoBinding;
import com.mellenex.support.DialogPermissionBinding;
import com.mellenex.support.DialogWifiPermissionBinding;
import com.mellenex.support.ExitDialogBinding;
import com.mellenex.support.FeedbackDialogBinding;
import com.mellenex.support.FileScanBinding;
import com.mellenex.support.HomeBinding;
import com.mellenex.support.FragmentHomeBindingImpl;
import com.mellenex.support.ItemCompressImgBinding;
import com.mellenex.support.ItemDateSelectBinding;
import com.mellenex.support.ItemFc5NotificationBinding;
import com.mellenex.support.ItemHomeBinding;
import com.mellenex.support.ItemJunkCleanBinding;
import com.mellenex.support.ItemNotificationWhiteListBinding;
import com.mellenex.support.ItemPhotoCompressGroupTypeBinding;
import com.mellenex.support.ItemPhotoListParentBinding;
import com.mellenex.support.ItemPhotoPreivewBinding;
import com.mellenex.support.ItemRecycleSonBinding;
import com.mellenex.support.ItemResultRecommendCardBinding;
import com.mellenex.support.ItemResultSmallAdBinding;
import com.mellenex.support.ItemScanFileLevel1Binding;
import com.mellenex.support.ItemScanFileLevel2Binding;
import com.mellenex.support.ItemToolBinding;
import com.mellenex.support.ItemTrashBinding;
import com.mellenex.support.ItemVideoCleanLevel2LayoutBinding;
import com.mellenex.support.ItemVirusAppListBinding;
import com.mellenex.support.ItemVirusWhitelistBinding;
import com.mellenex.support.JunkItemBinding;
import com.mellenex.support.LayoutDuplicateFileScanResultBinding;
import com.mellenex.support.LayoutFileRecyclerviewScanResultBinding;
import com.mellenex.support.LayoutFileScanResultBinding;
import com.mellenex.support.LayoutFileTypeDialogBinding;
import com.mellenex.support.LayoutPhotoTypeBinding;
import com.mellenex.support.NotificationCleanBinding;
import com.mellenex.support.NotifySettingBinding;
import com.mellenex.support.PhotoCompressBinding;
import com.mellenex.support.PhotoCompressResultBinding;
import com.mellenex.support.ProgressBindingImpl;
import com.mellenex.support.ResultBinding;
import com.mellenex.support.ResultPageBinding;
import com.mellenex.support.RiskResultBinding;
import com.mellenex.support.RiskWhitelistBinding;
import com.mellenex.support.ScanActivityBinding;
import com.mellenex.support.ScanResultBinding;
import com.mellenex.support.VideoCleanBinding;
import com.mellenex.support.SettingBinding;
import com.mellenex.support.ToolbarSettingsBinding;
import com.mellenex.support.ToolsListBinding;
import com.mellenex.support.UninstallAnimBinding;
import com.mellenex.support.ViewClearBinding;
import com.mellenex.support.ViewEmptyBinding;
import com.mellenex.support.ViewRaiusImageBinding;
import com.mellenex.support.ViewResultBinding;
import com.mellenex.support.VirusScanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding objects are created only in the two getDataBinder overloads; the other overrides are
 * table lookups. Adding a layout therefore means changing several places together: a code
 * constant, both static tables and the switch. If they disagree, the two directions of lookup no
 * longer match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 68 with no gaps. Starting at 1 matters because
   * SparseIntArray.get returns 0 for an absent key, so a result of 0 can only mean that the layout
   * is not handled here.
   */
  private static final int LAYOUT_ACTIVITYFC10WHATSAPP = 1;

  private static final int LAYOUT_ACTIVITYFC11VIRUSSCAN = 2;

  private static final int LAYOUT_ACTIVITYFC12RESIDUAL = 3;

  private static final int LAYOUT_ACTIVITYFC14PHOTOCLEARMAIN = 4;

  private static final int LAYOUT_ACTIVITYFC14PHOTOCLEARPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYFC14PHOTOLIST = 6;

  private static final int LAYOUT_ACTIVITYFC14PHOTORECYCLE = 7;

  private static final int LAYOUT_ACTIVITYFC14PHOTORECYCLEPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYFC15PHOTOCOMPRESS = 9;

  private static final int LAYOUT_ACTIVITYFC15PHOTOCOMPRESSRESULT = 10;

  private static final int LAYOUT_ACTIVITYFC15PHOTOCOMPRESSSETTING = 11;

  private static final int LAYOUT_ACTIVITYFC1JUNKCLEAN = 12;

  private static final int LAYOUT_ACTIVITYFC5NOTIFICATIONCLEAN = 13;

  private static final int LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANANIM = 14;

  private static final int LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANSETTING = 15;

  private static final int LAYOUT_ACTIVITYFC7DUPLICATIONFILE = 16;

  private static final int LAYOUT_ACTIVITYFC8BIGFILE = 17;

  private static final int LAYOUT_ACTIVITYFC9VIDEOCLEAN = 18;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYFUNCTIONRESULT = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 22;

  private static final int LAYOUT_ACTIVITYPOLICIESANDTERMS = 23;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYVIRUSAPPLIST = 27;

  private static final int LAYOUT_ACTIVITYVIRUSRESULT = 28;

  private static final int LAYOUT_ACTIVITYVIRUSWHITELIST = 29;

  private static final int LAYOUT_DIALOGADLOADING = 30;

  private static final int LAYOUT_DIALOGCOMMON = 31;

  private static final int LAYOUT_DIALOGCONFIRM = 32;

  private static final int LAYOUT_DIALOGEXIT = 33;

  private static final int LAYOUT_DIALOGFIVESTAR = 34;

  private static final int LAYOUT_DIALOGPERMISSION = 35;

  private static final int LAYOUT_DIALOGWIFIPERMISSION = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTTOOL = 38;

  private static final int LAYOUT_ITEMCOMPRESSIMG = 39;

  private static final int LAYOUT_ITEMFC5NOTIFICATION = 40;

  private static final int LAYOUT_ITEMHOME = 41;

  private static final int LAYOUT_ITEMJUNKCLEAN = 42;

  private static final int LAYOUT_ITEMNOTIFICATIONWHITELIST = 43;

  private static final int LAYOUT_ITEMPHOTOCOMPRESSGROUPTYPE = 44;

  private static final int LAYOUT_ITEMPHOTOLISTPARENT = 45;

  private static final int LAYOUT_ITEMPHOTOLISTSON = 46;

  private static final int LAYOUT_ITEMPHOTOPREIVEW = 47;

  private static final int LAYOUT_ITEMRECYCLEPARENT = 48;

  private static final int LAYOUT_ITEMRECYCLESON = 49;

  private static final int LAYOUT_ITEMRESULTRECOMMENDCARD = 50;

  private static final int LAYOUT_ITEMRESULTSMALLAD = 51;

  private static final int LAYOUT_ITEMSCANFILELEVEL1 = 52;

  private static final int LAYOUT_ITEMSCANFILELEVEL2 = 53;

  private static final int LAYOUT_ITEMTOOL = 54;

  private static final int LAYOUT_ITEMTOOLDETAIL = 55;

  private static final int LAYOUT_ITEMVIDEOCLEANLEVEL2LAYOUT = 56;

  private static final int LAYOUT_ITEMVIRUSAPPLIST = 57;

  private static final int LAYOUT_ITEMVIRUSWHITELIST = 58;

  private static final int LAYOUT_LAYOUTDUPLICATEFILESCANRESULT = 59;

  private static final int LAYOUT_LAYOUTFILERECYCLERVIEWSCANRESULT = 60;

  private static final int LAYOUT_LAYOUTFILESCANRESULT = 61;

  private static final int LAYOUT_LAYOUTFILETYPEDIALOG = 62;

  private static final int LAYOUT_LAYOUTPHOTOTYPE = 63;

  private static final int LAYOUT_VIEWCLEAR = 64;

  private static final int LAYOUT_VIEWEMPTY = 65;

  private static final int LAYOUT_VIEWRAIUSIMAGE = 66;

  private static final int LAYOUT_VIEWRESULT = 67;

  /**
   * The highest code, 68, equals the number of layouts. It also matches the initial capacities
   * given to both lookup tables below.
   */
  private static final int LAYOUT_VIEWSCANVIEW = 68;

  /**
   * Keyed by resource id and valued by internal code. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so 68 entries take at most about seven comparisons per lookup,
   * with no Integer boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs an R.layout id with the constant of the same layout, and the switch in
    // getDataBinder depends on these pairs. If a layout were put here with another layout's
    // constant, the wrong case would run, its tag literal would not match, and an
    // IllegalArgumentException would follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc10_whatsapp, LAYOUT_ACTIVITYFC10WHATSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc11_virus_scan, LAYOUT_ACTIVITYFC11VIRUSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc12_residual, LAYOUT_ACTIVITYFC12RESIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc14_photo_clear_main, LAYOUT_ACTIVITYFC14PHOTOCLEARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc14_photo_clear_preview, LAYOUT_ACTIVITYFC14PHOTOCLEARPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc14_photo_list, LAYOUT_ACTIVITYFC14PHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc14_photo_recycle, LAYOUT_ACTIVITYFC14PHOTORECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc14_photo_recycle_preview, LAYOUT_ACTIVITYFC14PHOTORECYCLEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc15_photo_compress, LAYOUT_ACTIVITYFC15PHOTOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc15_photo_compress_result, LAYOUT_ACTIVITYFC15PHOTOCOMPRESSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc15_photo_compress_setting, LAYOUT_ACTIVITYFC15PHOTOCOMPRESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc1_junk_clean, LAYOUT_ACTIVITYFC1JUNKCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc5_notification_clean, LAYOUT_ACTIVITYFC5NOTIFICATIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc5_notification_clean_anim, LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc5_notification_clean_setting, LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc7_duplication_file, LAYOUT_ACTIVITYFC7DUPLICATIONFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc8_big_file, LAYOUT_ACTIVITYFC8BIGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fc9_video_clean, LAYOUT_ACTIVITYFC9VIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_function_result, LAYOUT_ACTIVITYFUNCTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policies_and_terms, LAYOUT_ACTIVITYPOLICIESANDTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virus_app_list, LAYOUT_ACTIVITYVIRUSAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virus_result, LAYOUT_ACTIVITYVIRUSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virus_whitelist, LAYOUT_ACTIVITYVIRUSWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_loading, LAYOUT_DIALOGADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_five_star, LAYOUT_DIALOGFIVESTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_permission, LAYOUT_DIALOGWIFIPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress_img, LAYOUT_ITEMCOMPRESSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fc5_notification, LAYOUT_ITEMFC5NOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_junk_clean, LAYOUT_ITEMJUNKCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_white_list, LAYOUT_ITEMNOTIFICATIONWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_compress_group_type, LAYOUT_ITEMPHOTOCOMPRESSGROUPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_list_parent, LAYOUT_ITEMPHOTOLISTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_list_son, LAYOUT_ITEMPHOTOLISTSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_preivew, LAYOUT_ITEMPHOTOPREIVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_parent, LAYOUT_ITEMRECYCLEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_son, LAYOUT_ITEMRECYCLESON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_recommend_card, LAYOUT_ITEMRESULTRECOMMENDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_small_ad, LAYOUT_ITEMRESULTSMALLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_file_level1, LAYOUT_ITEMSCANFILELEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_file_level2, LAYOUT_ITEMSCANFILELEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_detail, LAYOUT_ITEMTOOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_clean_level2_layout, LAYOUT_ITEMVIDEOCLEANLEVEL2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virus_app_list, LAYOUT_ITEMVIRUSAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virus_whitelist, LAYOUT_ITEMVIRUSWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_duplicate_file_scan_result, LAYOUT_LAYOUTDUPLICATEFILESCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_recyclerview_scan_result, LAYOUT_LAYOUTFILERECYCLERVIEWSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_scan_result, LAYOUT_LAYOUTFILESCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_type_dialog, LAYOUT_LAYOUTFILETYPEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_type, LAYOUT_LAYOUTPHOTOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clear, LAYOUT_VIEWCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_raius_image, LAYOUT_VIEWRAIUSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result, LAYOUT_VIEWRESULT);
    // view_scan_view is the one layout that also has a multi-view path, in the View[] overload of
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan_view, LAYOUT_VIEWSCANVIEW);
  }

  /**
   * Builds a new list on each call, so a caller may keep or change the returned list without
   * affecting what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library's own base-adapters mapper is listed first. The other two are
    // mappers from this application's other packages, and each is constructed fresh here rather
    // than shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fendalia.app.ad.DataBinderMapperImpl());
    result.add(new com.fendalia.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding. An unknown layout id returns null
   * without touching view. For a known id the view must be non-null and tagged; otherwise getTag
   * throws a NullPointerException or the checks below throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.view_empty the table yields 65, which selects the LAYOUT_VIEWEMPTY
    // case. For an id never put in the table, get yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero code means the layout is not one of the 68 listed here. The method then falls through
    // to the final return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The root's tag records which layout file it was inflated from. It is read once and
      // compared through String.equals, so a tag of any non-String type never matches a case.
      final Object tag = view.getTag();
      // A null tag is rejected before any case is tried, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag. Callers can tell the two failures apart
      // only by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern. It compares the tag to "layout/" plus the layout name plus
      // "_0", constructs the binding with (view, component) on a match, and otherwise throws
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_fc10_whatsapp maps to code 1. A root tagged
        // "layout/activity_fc10_whatsapp_0" yields a ScanActivityBinding, while a root tagged
        // "layout/view_empty_0" throws, and that tag appears in the message.
        case  LAYOUT_ACTIVITYFC10WHATSAPP: {
          if ("layout/activity_fc10_whatsapp_0".equals(tag)) {
            return new ScanActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc10_whatsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC11VIRUSSCAN: {
          if ("layout/activity_fc11_virus_scan_0".equals(tag)) {
            return new VirusScanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc11_virus_scan is invalid. Received: " + tag);
        }
        // Binding class names here do not always follow layout names; activity_fc12_residual, for
        // example, is backed by UninstallAnimBinding. When tracing a screen, find the case by
        // layout name, not by class name.
        case  LAYOUT_ACTIVITYFC12RESIDUAL: {
          if ("layout/activity_fc12_residual_0".equals(tag)) {
            return new UninstallAnimBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc12_residual is invalid. Received: " + tag);
        }
        // The two photo-clear layouts, codes 4 and 5, bind through ScanResultBinding and
        // ClearResultBinding respectively.
        case  LAYOUT_ACTIVITYFC14PHOTOCLEARMAIN: {
          if ("layout/activity_fc14_photo_clear_main_0".equals(tag)) {
            return new ScanResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc14_photo_clear_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC14PHOTOCLEARPREVIEW: {
          if ("layout/activity_fc14_photo_clear_preview_0".equals(tag)) {
            return new ClearResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc14_photo_clear_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC14PHOTOLIST: {
          if ("layout/activity_fc14_photo_list_0".equals(tag)) {
            return new ActivityFc14PhotoListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc14_photo_list is invalid. Received: " + tag);
        }
        // Codes 7 and 8 use CleanResultBinding and ResultBinding. These are distinct from
        // ResultPageBinding (code 20) and ViewResultBinding (code 67), and each case returns
        // exactly one class.
        case  LAYOUT_ACTIVITYFC14PHOTORECYCLE: {
          if ("layout/activity_fc14_photo_recycle_0".equals(tag)) {
            return new CleanResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc14_photo_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC14PHOTORECYCLEPREVIEW: {
          if ("layout/activity_fc14_photo_recycle_preview_0".equals(tag)) {
            return new ResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc14_photo_recycle_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC15PHOTOCOMPRESS: {
          if ("layout/activity_fc15_photo_compress_0".equals(tag)) {
            return new PhotoCompressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc15_photo_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC15PHOTOCOMPRESSRESULT: {
          if ("layout/activity_fc15_photo_compress_result_0".equals(tag)) {
            return new PhotoCompressResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc15_photo_compress_result is invalid. Received: " + tag);
        }
        // Of the three fc15 layouts, only the setting screen uses a class named after its full
        // layout name, ActivityFc15PhotoCompressSettingBinding. The compress and compress-result
        // layouts use PhotoCompressBinding and PhotoCompressResultBinding.
        case  LAYOUT_ACTIVITYFC15PHOTOCOMPRESSSETTING: {
          if ("layout/activity_fc15_photo_compress_setting_0".equals(tag)) {
            return new ActivityFc15PhotoCompressSettingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc15_photo_compress_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC1JUNKCLEAN: {
          if ("layout/activity_fc1_junk_clean_0".equals(tag)) {
            return new ActivityFc1JunkCleanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc1_junk_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC5NOTIFICATIONCLEAN: {
          if ("layout/activity_fc5_notification_clean_0".equals(tag)) {
            return new NotificationCleanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc5_notification_clean is invalid. Received: " + tag);
        }
        // Among the fc5 layouts, only the anim layout keeps a name-matching class.
        // activity_fc5_notification_clean uses NotificationCleanBinding, and the setting layout
        // that follows uses SettingBinding.
        case  LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANANIM: {
          if ("layout/activity_fc5_notification_clean_anim_0".equals(tag)) {
            return new ActivityFc5NotificationCleanAnimBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc5_notification_clean_anim is invalid. Received: " + tag);
        }
        // SettingBinding is returned only for the notification-clean setting layout.
        // activity_setting, code 25, uses the separate ToolbarSettingsBinding.
        case  LAYOUT_ACTIVITYFC5NOTIFICATIONCLEANSETTING: {
          if ("layout/activity_fc5_notification_clean_setting_0".equals(tag)) {
            return new SettingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc5_notification_clean_setting is invalid. Received: " + tag);
        }
        // fc7 and fc8 map to CleanScanBinding and FileScanBinding; neither class name carries the
        // layout's fc number.
        case  LAYOUT_ACTIVITYFC7DUPLICATIONFILE: {
          if ("layout/activity_fc7_duplication_file_0".equals(tag)) {
            return new CleanScanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc7_duplication_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC8BIGFILE: {
          if ("layout/activity_fc8_big_file_0".equals(tag)) {
            return new FileScanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc8_big_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFC9VIDEOCLEAN: {
          if ("layout/activity_fc9_video_clean_0".equals(tag)) {
            return new VideoCleanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fc9_video_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONRESULT: {
          if ("layout/activity_function_result_0".equals(tag)) {
            return new ResultPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_function_result is invalid. Received: " + tag);
        }
        // activity_main is bound by HomeBinding, while fragment_home, code 37, uses
        // FragmentHomeBindingImpl. The two home-related class names therefore refer to different
        // layouts.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new NotifySettingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICIESANDTERMS: {
          if ("layout/activity_policies_and_terms_0".equals(tag)) {
            return new ActivityPoliciesAndTermsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_policies_and_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ToolbarSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRUSAPPLIST: {
          if ("layout/activity_virus_app_list_0".equals(tag)) {
            return new ActivityVirusAppListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_virus_app_list is invalid. Received: " + tag);
        }
        // The virus screens split: activity_virus_app_list keeps a matching class, while the
        // result and whitelist layouts use RiskResultBinding and RiskWhitelistBinding.
        case  LAYOUT_ACTIVITYVIRUSRESULT: {
          if ("layout/activity_virus_result_0".equals(tag)) {
            return new RiskResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_virus_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRUSWHITELIST: {
          if ("layout/activity_virus_whitelist_0".equals(tag)) {
            return new RiskWhitelistBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_virus_whitelist is invalid. Received: " + tag);
        }
        // In the dialog group, ad_loading, confirm, permission and wifi_permission keep
        // Dialog-prefixed classes matching their layout names; common, exit and five_star do not.
        case  LAYOUT_DIALOGADLOADING: {
          if ("layout/dialog_ad_loading_0".equals(tag)) {
            return new DialogAdLoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_loading is invalid. Received: " + tag);
        }
        // dialog_common is served by DialogFileInfoBinding, and this case is the only place in the
        // class that creates one.
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogFileInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new ExitDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        // dialog_five_star is backed by FeedbackDialogBinding. This is separate from
        // ActivityFeedbackBinding, which is used for activity_feedback under code 19.
        case  LAYOUT_DIALOGFIVESTAR: {
          if ("layout/dialog_five_star_0".equals(tag)) {
            return new FeedbackDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_five_star is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIPERMISSION: {
          if ("layout/dialog_wifi_permission_0".equals(tag)) {
            return new DialogWifiPermissionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_permission is invalid. Received: " + tag);
        }
        // One of two cases that construct an Impl-suffixed class directly; the other is
        // ProgressBindingImpl for view_scan_view.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new ToolsListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        // From here through item_virus_whitelist, the item layouts map to Item classes with
        // matching names. There are three exceptions: item_photo_list_son, item_recycle_parent and
        // item_tool_detail.
        case  LAYOUT_ITEMCOMPRESSIMG: {
          if ("layout/item_compress_img_0".equals(tag)) {
            return new ItemCompressImgBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_compress_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFC5NOTIFICATION: {
          if ("layout/item_fc5_notification_0".equals(tag)) {
            return new ItemFc5NotificationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_fc5_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUNKCLEAN: {
          if ("layout/item_junk_clean_0".equals(tag)) {
            return new ItemJunkCleanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_junk_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONWHITELIST: {
          if ("layout/item_notification_white_list_0".equals(tag)) {
            return new ItemNotificationWhiteListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_notification_white_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOCOMPRESSGROUPTYPE: {
          if ("layout/item_photo_compress_group_type_0".equals(tag)) {
            return new ItemPhotoCompressGroupTypeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_photo_compress_group_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOLISTPARENT: {
          if ("layout/item_photo_list_parent_0".equals(tag)) {
            return new ItemPhotoListParentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_photo_list_parent is invalid. Received: " + tag);
        }
        // item_photo_list_son is bound with JunkItemBinding, while item_junk_clean, code 42, has
        // its own ItemJunkCleanBinding.
        case  LAYOUT_ITEMPHOTOLISTSON: {
          if ("layout/item_photo_list_son_0".equals(tag)) {
            return new JunkItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_photo_list_son is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOPREIVEW: {
          if ("layout/item_photo_preivew_0".equals(tag)) {
            return new ItemPhotoPreivewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_photo_preivew is invalid. Received: " + tag);
        }
        // item_recycle_parent maps to ItemDateSelectBinding, while item_recycle_son in the next
        // case keeps the name-matching ItemRecycleSonBinding.
        case  LAYOUT_ITEMRECYCLEPARENT: {
          if ("layout/item_recycle_parent_0".equals(tag)) {
            return new ItemDateSelectBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recycle_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLESON: {
          if ("layout/item_recycle_son_0".equals(tag)) {
            return new ItemRecycleSonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recycle_son is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTRECOMMENDCARD: {
          if ("layout/item_result_recommend_card_0".equals(tag)) {
            return new ItemResultRecommendCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_result_recommend_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSMALLAD: {
          if ("layout/item_result_small_ad_0".equals(tag)) {
            return new ItemResultSmallAdBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_result_small_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANFILELEVEL1: {
          if ("layout/item_scan_file_level1_0".equals(tag)) {
            return new ItemScanFileLevel1Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_scan_file_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANFILELEVEL2: {
          if ("layout/item_scan_file_level2_0".equals(tag)) {
            return new ItemScanFileLevel2Binding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_scan_file_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOL: {
          if ("layout/item_tool_0".equals(tag)) {
            return new ItemToolBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
        }
        // item_tool_detail returns ItemTrashBinding, whereas item_tool just above uses
        // ItemToolBinding.
        case  LAYOUT_ITEMTOOLDETAIL: {
          if ("layout/item_tool_detail_0".equals(tag)) {
            return new ItemTrashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_tool_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCLEANLEVEL2LAYOUT: {
          if ("layout/item_video_clean_level2_layout_0".equals(tag)) {
            return new ItemVideoCleanLevel2LayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_video_clean_level2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIRUSAPPLIST: {
          if ("layout/item_virus_app_list_0".equals(tag)) {
            return new ItemVirusAppListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_virus_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIRUSWHITELIST: {
          if ("layout/item_virus_whitelist_0".equals(tag)) {
            return new ItemVirusWhitelistBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_virus_whitelist is invalid. Received: " + tag);
        }
        // The five layout_ entries, and the view_ entries through view_result, all use classes
        // named after their layouts; view_scan_view is the one exception.
        case  LAYOUT_LAYOUTDUPLICATEFILESCANRESULT: {
          if ("layout/layout_duplicate_file_scan_result_0".equals(tag)) {
            return new LayoutDuplicateFileScanResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_duplicate_file_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILERECYCLERVIEWSCANRESULT: {
          if ("layout/layout_file_recyclerview_scan_result_0".equals(tag)) {
            return new LayoutFileRecyclerviewScanResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_file_recyclerview_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILESCANRESULT: {
          if ("layout/layout_file_scan_result_0".equals(tag)) {
            return new LayoutFileScanResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_file_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILETYPEDIALOG: {
          if ("layout/layout_file_type_dialog_0".equals(tag)) {
            return new LayoutFileTypeDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_file_type_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOTYPE: {
          if ("layout/layout_photo_type_0".equals(tag)) {
            return new LayoutPhotoTypeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_photo_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLEAR: {
          if ("layout/view_clear_0".equals(tag)) {
            return new ViewClearBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for view_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        // The layout name appears three times in each case: in the case constant, the tag literal
        // and the exception message. All three must agree with the entries in both static tables.
        case  LAYOUT_VIEWRAIUSIMAGE: {
          if ("layout/view_raius_image_0".equals(tag)) {
            return new ViewRaiusImageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for view_raius_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULT: {
          if ("layout/view_result_0".equals(tag)) {
            return new ViewResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for view_result is invalid. Received: " + tag);
        }
        // The only layout whose binding takes (component, View[]). The single root is wrapped in a
        // one-element array so that the same constructor serves both this overload and the View[]
        // one below.
        case  LAYOUT_VIEWSCANVIEW: {
          if ("layout/view_scan_view_0".equals(tag)) {
            return new ProgressBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_scan_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the 68 codes in that table has a case that either returns or throws.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. A null or empty array returns null before
   * any lookup, and the tag is read only from views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so R.layout.view_scan_view again yields
    // code 68.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A null tag on views[0] throws even for layouts this overload has no case for, because the
      // tag check runs before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only code 68 has a case here. Any other code found in the table skips the switch and
      // returns null, so this overload produces a binding for view_scan_view alone.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSCANVIEW: {
          if ("layout/view_scan_view_0".equals(tag)) {
            // The whole array is passed on, not just views[0], so the binding receives every root
            // view.
            return new ProgressBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_scan_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layout ids and for every known layout except view_scan_view.
    return null;
  }

  /**
   * The reverse of the tag check: maps a root tag string to its R.layout id and returns 0 when
   * nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but a null tag is answered with 0 up front, so no map lookup
    // takes place.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/view_empty_0" returns R.layout.view_empty, while "layout/view_empty_1" or
    // any other unlisted string gets null from the map and becomes 0. The ternary avoids unboxing
    // a null Integer, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Ids 0 to 4 are known; any other id returns null,
   * because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 3 returns "model", and localId 5 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first reads sKeys.
   * Under Java's rules, a class is initialized on the first use of one of its static fields that
   * is not a compile-time constant.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", and ids 1 to 4 map to names in alphabetical order. Capacity 5 matches
      // the five puts.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "headModel");
      sKeys.put(3, "model");
      sKeys.put(4, "uiModel");
    }
  }

  /**
   * The inverse of the tag strings checked in getDataBinder. It is built lazily on the first
   * getLayoutId call with a non-null tag, because only that path reads InnerLayoutIdLookup.sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 68 up to 128 buckets, whose resize threshold at the default
     * 0.75 load factor is 96. The 68 entries below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key is the same literal that the matching getDataBinder case compares against, and
      // each value is the R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore
      // round-trips to an id and then to a code.
      sKeys.put("layout/activity_fc10_whatsapp_0", R.layout.activity_fc10_whatsapp);
      sKeys.put("layout/activity_fc11_virus_scan_0", R.layout.activity_fc11_virus_scan);
      sKeys.put("layout/activity_fc12_residual_0", R.layout.activity_fc12_residual);
      sKeys.put("layout/activity_fc14_photo_clear_main_0", R.layout.activity_fc14_photo_clear_main);
      sKeys.put("layout/activity_fc14_photo_clear_preview_0", R.layout.activity_fc14_photo_clear_preview);
      sKeys.put("layout/activity_fc14_photo_list_0", R.layout.activity_fc14_photo_list);
      sKeys.put("layout/activity_fc14_photo_recycle_0", R.layout.activity_fc14_photo_recycle);
      sKeys.put("layout/activity_fc14_photo_recycle_preview_0", R.layout.activity_fc14_photo_recycle_preview);
      sKeys.put("layout/activity_fc15_photo_compress_0", R.layout.activity_fc15_photo_compress);
      sKeys.put("layout/activity_fc15_photo_compress_result_0", R.layout.activity_fc15_photo_compress_result);
      sKeys.put("layout/activity_fc15_photo_compress_setting_0", R.layout.activity_fc15_photo_compress_setting);
      sKeys.put("layout/activity_fc1_junk_clean_0", R.layout.activity_fc1_junk_clean);
      sKeys.put("layout/activity_fc5_notification_clean_0", R.layout.activity_fc5_notification_clean);
      sKeys.put("layout/activity_fc5_notification_clean_anim_0", R.layout.activity_fc5_notification_clean_anim);
      sKeys.put("layout/activity_fc5_notification_clean_setting_0", R.layout.activity_fc5_notification_clean_setting);
      sKeys.put("layout/activity_fc7_duplication_file_0", R.layout.activity_fc7_duplication_file);
      sKeys.put("layout/activity_fc8_big_file_0", R.layout.activity_fc8_big_file);
      sKeys.put("layout/activity_fc9_video_clean_0", R.layout.activity_fc9_video_clean);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_function_result_0", R.layout.activity_function_result);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_policies_and_terms_0", R.layout.activity_policies_and_terms);
      sKeys.put("layout/activity_recommend_0", R.layout.activity_recommend);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_virus_app_list_0", R.layout.activity_virus_app_list);
      sKeys.put("layout/activity_virus_result_0", R.layout.activity_virus_result);
      sKeys.put("layout/activity_virus_whitelist_0", R.layout.activity_virus_whitelist);
      sKeys.put("layout/dialog_ad_loading_0", R.layout.dialog_ad_loading);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_five_star_0", R.layout.dialog_five_star);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_wifi_permission_0", R.layout.dialog_wifi_permission);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/item_compress_img_0", R.layout.item_compress_img);
      sKeys.put("layout/item_fc5_notification_0", R.layout.item_fc5_notification);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_junk_clean_0", R.layout.item_junk_clean);
      sKeys.put("layout/item_notification_white_list_0", R.layout.item_notification_white_list);
      sKeys.put("layout/item_photo_compress_group_type_0", R.layout.item_photo_compress_group_type);
      sKeys.put("layout/item_photo_list_parent_0", R.layout.item_photo_list_parent);
      sKeys.put("layout/item_photo_list_son_0", R.layout.item_photo_list_son);
      sKeys.put("layout/item_photo_preivew_0", R.layout.item_photo_preivew);
      sKeys.put("layout/item_recycle_parent_0", R.layout.item_recycle_parent);
      sKeys.put("layout/item_recycle_son_0", R.layout.item_recycle_son);
      sKeys.put("layout/item_result_recommend_card_0", R.layout.item_result_recommend_card);
      sKeys.put("layout/item_result_small_ad_0", R.layout.item_result_small_ad);
      sKeys.put("layout/item_scan_file_level1_0", R.layout.item_scan_file_level1);
      sKeys.put("layout/item_scan_file_level2_0", R.layout.item_scan_file_level2);
      sKeys.put("layout/item_tool_0", R.layout.item_tool);
      sKeys.put("layout/item_tool_detail_0", R.layout.item_tool_detail);
      sKeys.put("layout/item_video_clean_level2_layout_0", R.layout.item_video_clean_level2_layout);
      sKeys.put("layout/item_virus_app_list_0", R.layout.item_virus_app_list);
      sKeys.put("layout/item_virus_whitelist_0", R.layout.item_virus_whitelist);
      sKeys.put("layout/layout_duplicate_file_scan_result_0", R.layout.layout_duplicate_file_scan_result);
      sKeys.put("layout/layout_file_recyclerview_scan_result_0", R.layout.layout_file_recyclerview_scan_result);
      sKeys.put("layout/layout_file_scan_result_0", R.layout.layout_file_scan_result);
      sKeys.put("layout/layout_file_type_dialog_0", R.layout.layout_file_type_dialog);
      sKeys.put("layout/layout_photo_type_0", R.layout.layout_photo_type);
      sKeys.put("layout/view_clear_0", R.layout.view_clear);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_raius_image_0", R.layout.view_raius_image);
      sKeys.put("layout/view_result_0", R.layout.view_result);
      // All keys are distinct strings, so no put overwrites another and the map ends up holding 68
      // entries.
      sKeys.put("layout/view_scan_view_0", R.layout.view_scan_view);
    }
  }
}
