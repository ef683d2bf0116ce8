/*
 * Click handler for FCResultActivity in which the int kind selects one of three actions. Kind 0
 * builds an Intent for a ROM-specific permission screen, falling back step by step to the
 * app-details screen, starts it for result with request code 10 and dismisses the shortcut dialog.
 * Kind 1 logs a shortcut-popup analytics event and dismisses the same dialog. Any other kind
 * pushes CLOSE into the view model's stateLiveData.
 */
package com.mellenex.support;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.tool.shortcut.ShortcutHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ResultClickListener implements View.OnClickListener {

  /**
   * Values 0 and 1 pick explicit branches; any other value falls to the default branch.
   */
  public final int kind;
  public final FCResultActivity activity;

  public ResultClickListener(FCResultActivity fCResultActivity, int i) {
    this.kind = i;
    this.activity = fCResultActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    FCResultActivity fCResultActivity = this.activity;
    switch (i) {
      case 0: {
        // Set first, before any intent is built, so it holds even if a launch below fails.
        fCResultActivity.returnFromSettings = true;
        // Pick the vendor-specific permission screen for the current ROM
        Intent intent;
        // The ROM checks run in order and the first match wins; a ROM that matches none gets the
        // app-details intent.
        if (RomDetector.isRom("EMUI")) {
          intent = new Intent();
          intent.setComponent(new ComponentName("com.huawei.systemmanager",
              "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (RomDetector.isRom("MIUI")) {
          Application application = AppContextHolder.appContext;
          String versionName;
          BufferedReader reader = null;
          try {
            // Runs getprop to read the ROM version name; an IOException leaves an empty name,
            // which then takes the app-details path.
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            // Only the first output line is read; a null from empty output also counts as empty in
            // the isEmpty check below.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            versionName = reader.readLine();
          } catch (IOException e) {
            versionName = "";
          } finally {
            // reader is still null if exec threw, so only an opened reader is closed, and errors
            // from close are ignored.
            if (reader != null) {
              try {
                reader.close();
              } catch (IOException ignored) {
              }
            }
          }
          if (TextUtils.isEmpty(versionName)) {
            intent = ShortcutHelper.getAppDetailsIntent(application);
          } else {
            try {
              // Version names look like "V12"; drop the leading letter
              int version = Integer.parseInt(versionName.substring(1));
              // Example: "V12" parses to 12 and gets this explicit component; "V8" gives 8 and
              // gets the action-only intent; "V6" falls back to app details.
              if (version >= 9) {
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                intent.putExtra("extra_pkgname", application.getPackageName());
              } else if (version >= 7) {
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", application.getPackageName());
              } else {
                intent = ShortcutHelper.getAppDetailsIntent(application);
              }
            } catch (NumberFormatException e) {
              // A name whose tail is not a number, such as "V" or "Vx", ends up here and falls
              // back to app details.
              e.printStackTrace();
              intent = ShortcutHelper.getAppDetailsIntent(application);
            }
          }
        } else if (RomDetector.isRom("OPPO")) {
          Application application = AppContextHolder.appContext;
          intent = new Intent();
          // The extra is set before the component, so it stays when the fallback below swaps only
          // the component.
          intent.putExtra("packageName", application.getPackageName());
          intent.setClassName("com.oppo.launcher",
              "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
          // Switches to the second component only when nothing resolves the first; the second is
          // not checked, so the try around startActivityForResult covers it.
          if (!ShortcutHelper.canResolveIntent(application, intent)) {
            intent.setComponent(new ComponentName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity"));
          }
        } else if (RomDetector.isRom("VIVO")) {
          Application application = AppContextHolder.appContext;
          intent = new Intent();
          // This extra stays on the intent through each component swap below.
          intent.putExtra("packagename", application.getPackageName());
          intent.setComponent(new ComponentName("com.bbk.launcher2",
              "com.bbk.launcher2.installshortcut.PurviewActivity"));
          // Up to three components are tried in order, each checked before moving on; the last one
          // is used without a check.
          if (!ShortcutHelper.canResolveIntent(application, intent)) {
            intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
            if (!ShortcutHelper.canResolveIntent(application, intent)) {
              intent.setComponent(new ComponentName("com.iqoo.secure",
                  "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
            }
          }
        } else if (RomDetector.isRom("FLYME")) {
          // This branch and the final else produce the same app-details intent.
          intent = ShortcutHelper.getAppDetailsIntent(AppContextHolder.appContext);
        } else {
          intent = ShortcutHelper.getAppDetailsIntent(AppContextHolder.appContext);
        }
        // If the chosen screen fails to launch, the app-details screen is started instead with the
        // same request code 10; a failure on that second launch is not caught.
        try {
          fCResultActivity.startActivityForResult(intent, 10);
        } catch (Exception e) {
          e.printStackTrace();
          fCResultActivity.startActivityForResult(ShortcutHelper.getAppDetailsIntent(AppContextHolder.appContext), 10);
        }
        // Reached only when one of the two launches succeeded.
        fCResultActivity.shortcutDialog.dismiss();
        return;
      }
      case 1:
        // The event extras are the activity's fromPage and the type name stored under the view
        // model's retryCount; a missing key gives null.
        AnalyticsManager.getInstance().logEventWithParams("whatsapp", "shortcut_popup_click", fCResultActivity.fromPage, (String) NotificationTypeMap.typeNames.get(Integer.valueOf(fCResultActivity.viewModel.retryCount)));
        fCResultActivity.shortcutDialog.dismiss();
        return;
      default:
        // setValue must run on the main thread, and click callbacks run there.
        fCResultActivity.viewModel.stateLiveData.setValue(AdLoadViewModel.LoadState.CLOSE);
        return;
    }
  }
}
