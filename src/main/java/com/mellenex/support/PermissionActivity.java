/*
 * Base for feature screens that must hold storage or location permission before proceed() starts
 * their content. initViews caches the page code and the intent's result function code. For
 * storage-dependent pages without storage access it shows a non-cancelable dialog and stops; for
 * page code 6 it stops unless location is granted. Storage requests use code 1011, fine location
 * 1012 and background location 1013, and app settings reuses these codes. Both result callbacks
 * route grants into onStoragePermissionGranted or onLocationEnabled, which log an analytics event
 * and then call proceed().
 */
package com.mellenex.support;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.permission.PermissionTransitionActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ToastUtils;

import java.util.HashMap;

public abstract class PermissionActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> {

    /**
     * Requested together at runtime under code 1011 on devices below API 30.
     */
    public final static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The permission dialog currently tracked. It is set whenever a dialog is built and is cleared
     * only by dismissDialog, and only while the dialog is visible.
     */
    public CommonDialog dialog;
    /**
     * Page code cached in initViews from getPageType. Codes 14 and 15 pick their own dialog texts
     * both in initViews and in onRequestPermissionsResult.
     */
    public int pageCode;
    /**
     * Function code read from the key_result_page_func_code extra, or 0 when the extra is absent.
     * It is looked up in NotificationTypeMap.typeNames to fill the analytics parameters.
     */
    public int resultFuncCode = 0;

    /**
     * Supplied by each subclass. It decides which permission checks initViews applies and names
     * the page in analytics events.
     */
    public abstract int getPageType();

    /**
     * Subclasses return false to skip every permission check, so initViews calls proceed() at
     * once.
     */
    public boolean needsPermissionDialog() {
        return true;
    }

    /**
     * Starts the page's real work. It is called from initViews when no check blocks it, and later
     * from onStoragePermissionGranted or onLocationEnabled after a grant.
     */
    public abstract void proceed();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Assigned before any dialog is built, because the dialog texts here and the later results
        // in onRequestPermissionsResult read this.pageCode.
        this.pageCode = getPageType();
        this.resultFuncCode = getIntent().getIntExtra("key_result_page_func_code", 0);

        if (needsPermissionDialog()) {
            int pageCode = this.pageCode;
            // 需要存储权限的功能页
            if (pageCode == 1
                    || pageCode == 7
                    || pageCode == 8
                    || pageCode == 9
                    || pageCode == 10
                    || (pageCode == 14 || pageCode == 15)
            ) {
                // Missing storage access shows a dialog and returns, so proceed() waits for a
                // grant reported through the result callbacks. For example, page code 14 on API 30
                // or later gets the txt_desc_all_file_dialog_photo_photo_clear message, while page
                // code 1 keeps the generic storage message.
                if (!PermissionChecker.hasStoragePermission()) {
                    // API 30 and later build the dialog with listener codes 4 and 5 and key
                    // listener code 1. Older releases use codes 0 and 1, key listener code 0, and
                    // the texts whose names end in 10.
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Any visible earlier dialog is dismissed first, so the dialog field
                        // refers to the one shown next.
                        dismissDialog();
                        int textId = R.string.txt_dialog_message_storage_permission;
                        if (this.pageCode == 14) {
                            textId = R.string.txt_desc_all_file_dialog_photo_photo_clear;
                        } else if (this.pageCode == 15) {
                            textId = R.string.txt_desc_all_file_dialog_photo_compress;
                        }

                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                        String title = getString(R.string.txt_dialog_head_storage_permission);
                        DialogParams params = builder.data;
                        params.title = title;
                        params.message = getString(textId);
                        // The allow text goes on the negative button, while the positive listener
                        // is set directly on the shared params object.
                        builder.setNegativeButton(getString(R.string.txt_dialog_btn_allow), new PermissionDialogListener(PermissionActivity.this, 4));
                        params.positiveListener = new PermissionDialogListener(PermissionActivity.this, 5);
                        CommonDialog commonDialog = dialog = builder.build();
                        params.keyListener = new PermissionDialogKeyListener(1);
                        // Made non-cancelable, so the dialog stays until a button handler or code
                        // dismisses it.
                        commonDialog.setCancelable(false);
                        dialog.show(getSupportFragmentManager(), "TAG-Permission");
                    } else {
                        dismissDialog();
                        int textId = R.string.txt_dialog_message_storage_permission;
                        if (pageCode == 14) {
                            textId = R.string.txt_desc_all_file_dialog_photo_photo_clear10;
                        } else if (pageCode == 15) {
                            textId = R.string.txt_desc_all_file_dialog_photo_compress10;
                        }
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                        String title = getString(R.string.txt_dialog_head_storage_permission1o);
                        DialogParams params = builder.data;
                        params.title = title;
                        params.message = getString(textId);
                        builder.setNegativeButton(getString(R.string.txt_dialog_btn_allow), new PermissionDialogListener(PermissionActivity.this, 0));
                        params.positiveListener = new PermissionDialogListener(PermissionActivity.this, 1);
                        CommonDialog commonDialog = dialog = builder.build();
                        params.keyListener = new PermissionDialogKeyListener(0);
                        commonDialog.setCancelable(false);
                        dialog.show(getSupportFragmentManager(), "TAG-Permission");
                    }
                    // Returning here skips proceed() and also skips the location check below.
                    return;
                }
            }
            // 需要定位权限的功能页
            if (pageCode == 6) {
                boolean locationGranted = isLocationGranted();
                if (!locationGranted) {
                    return;
                }
            }
        }
        // Reached when checks are turned off, when the page code is in neither list, or when the
        // needed permission is already held.
        proceed();
    }

    /**
     * Location counts as granted below API 28. On API 28 only fine location is checked, and on 29
     * and later both fine and background location are required. For example, API 29 with fine
     * granted but background denied returns false.
     */
    public static boolean isLocationGranted() {
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        if (!PermissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 29) {
            return true;
        }

        if (!PermissionChecker.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return false;
        }
        return true;
    }

    public final void dismissDialog() {
        // Only a visible dialog is dismissed and forgotten; a dialog that was built but is not
        // visible stays referenced. dismissAllowingStateLoss lets this run even after the activity
        // has saved its state.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    /**
     * Logs storage_permission_click with the page name, the fromPage field and the result function
     * name, then calls proceed(). Names missing from typeNames are passed as null.
     */
    public final void onStoragePermissionGranted() {
        String fromPage = this.fromPage;
        int pageType = getPageType();
        int funcCode = resultFuncCode;
        HashMap typeNames = NotificationTypeMap.typeNames;
        String resultFuncName = (String) typeNames.get(funcCode);
        AnalyticsManager.getInstance().logEventWithParams((String) typeNames.get(pageType), "storage_permission_click", new String[]{fromPage, resultFuncName});
        proceed();
    }

    /**
     * Follows the same pattern as onStoragePermissionGranted, but logs location_permission_enable.
     */
    public final void onLocationEnabled() {
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        String pageName = (String) NotificationTypeMap.typeNames.get(getPageType());
        String[] params = {fromPage, (String) NotificationTypeMap.typeNames.get(resultFuncCode)};
        analytics.logEventWithParams(pageName, "location_permission_enable", params);
        proceed();
    }

    public final void requestStoragePermission() {
        // API 30 and later hand the request to PermissionTransitionActivity with
        // key_permission_type 1, and the answer returns through onActivityResult. Older releases
        // use the runtime prompt, which is answered in onRequestPermissionsResult. Both paths use
        // code 1011.
        if (Build.VERSION.SDK_INT >= 30) {
            returnFromSettings = true;
            Intent intent = new Intent(PermissionActivity.this, PermissionTransitionActivity.class);
            intent.putExtra("key_permission_type", 1);
            PermissionActivity.this.startActivityForResult(intent, 1011);
        } else {
            ActivityCompat.requestPermissions(PermissionActivity.this, storagePermissions, 1011);
        }

        String fromPage = this.fromPage;
        int pageType = getPageType();
        int funcCode = resultFuncCode;
        HashMap typeNames = NotificationTypeMap.typeNames;
        String resultFuncName = (String) typeNames.get(funcCode);
        // storage_permission_show is logged after the request starts, on either path.
        AnalyticsManager.getInstance().logEventWithParams((String) typeNames.get(pageType), "storage_permission_show", new String[]{fromPage, resultFuncName});
    }

    public final void requestBackgroundLocation() {
        // Fine location is asked for first, under 1012. Background location is asked for under
        // 1013 only once fine location is held and only on API 29 or later. On API 28 with fine
        // location already held, no request is made.
        returnFromSettings = true;
        if (!PermissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1012);
            return;
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1013);
                return;
            }
        }
    }

    public final void openAppSettings(int requestCode) {
        // Opens the system details page for this app through a package:<package name> URI. The
        // result comes back to onActivityResult under the given request code.
        returnFromSettings = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On API 30 and later only RESULT_OK from the transition screen counts as a grant; below
        // that, the permission state itself is rechecked. Denials are only logged.
        if (requestCode == 1011) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (resultCode == RESULT_OK) {
                    onStoragePermissionGranted();
                } else {
                    Logger.debugJoined("TAG-Permission", "Android 11 及以上 权限拒绝，啥也不做");
                }
            } else {
                if (PermissionChecker.hasStoragePermission()) {
                    onStoragePermissionGranted();
                } else {
                    Logger.debugJoined("TAG-Permission", "Android 10   权限拒绝，啥也不做");
                }
            }
        } else if (requestCode == 1013) {
            boolean locationGranted = isLocationGranted();
            if (locationGranted) {
                onLocationEnabled();
            }
        } else if (requestCode == 1012) {
            boolean b = PermissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            if (b) {
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean b1 = PermissionChecker.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    if (b1) {
                        onLocationEnabled();
                    } else {
                        requestBackgroundLocation();
                    }
                } else {
                    onLocationEnabled();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            // getDeniedPermissions yields the denied subset; an empty result means every requested
            // storage permission was granted.
            String[] deniedPermissions = PermissionChecker.getDeniedPermissions(permissions, grantResults);
            if (deniedPermissions.length != 0) {
                boolean showRequestPermission = false;
                // The scan stops at the first denied permission whose rationale check returns
                // false, which Android reports when it will no longer show the prompt. For
                // example, READ denied with rationale true and WRITE denied with rationale false
                // leaves the flag true after the second step.
                for (int i = 0; i < deniedPermissions.length; i++) {
                    showRequestPermission = !ActivityCompat.shouldShowRequestPermissionRationale(PermissionActivity.this, deniedPermissions[i]);
                    if (showRequestPermission) {
                        break;
                    }
                }
                if (showRequestPermission) {
                    dismissDialog();
                    // Pages 14 and 15 reuse their own texts. Every other page gets the guide hint
                    // and the storage message joined by a newline.
                    StringBuilder sb = new StringBuilder();
                    if (this.pageCode == 14) {
                        sb.append(getString(R.string.txt_desc_all_file_dialog_photo_photo_clear));
                    } else if (this.pageCode == 15) {
                        sb.append(getString(R.string.txt_desc_all_file_dialog_photo_compress));
                    } else {
                        sb.append(getString(R.string.txt_hint_guide_storage_permission));
                        sb.append("\n");
                        sb.append(getString(R.string.txt_dialog_message_storage_permission));
                    }
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
                    String title = getString(R.string.txt_dialog_head_storage_permission);
                    DialogParams params = builder.data;
                    params.title = title;
                    params.message = sb.toString();
                    params.positiveListener = new PermissionDialogListener(PermissionActivity.this, 2);
                    // Listener codes 2 and 3 handle this dialog's buttons, and the negative button
                    // carries the go-to-settings text.
                    builder.setNegativeButton(getString(R.string.txt_dialog_btn_go_set), new PermissionDialogListener(PermissionActivity.this, 3));
                    (dialog = builder.build()).setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "TAG-Permission");
                } else {
                    Logger.debugJoined("TAG-Permission", "Android 11 以下: 权限拒绝，退出当前页面");
                    // When the prompt may still be shown again, the page closes instead of showing
                    // a dialog.
                    finish();
                }
            } else {
                onStoragePermissionGranted();
            }
        } else if (requestCode == 1012) {
            String[] deniedPermissions = PermissionChecker.getDeniedPermissions(permissions, grantResults);
            if (deniedPermissions.length == 0) {
                // On API 29 and later fine location is rechecked. If it is held, background
                // location must follow; otherwise the user is sent to app settings with a tip.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean b = PermissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                    if (b) {
                        boolean b1 = PermissionChecker.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        if (b1) {
                            onLocationEnabled();
                        } else {
                            requestBackgroundLocation();
                        }
                    } else {
                        openAppSettings(1012);
                        String tip = getString(R.string.wifi_location_permission_denied_tips);
                        // The shared toast in ToastUtils is cancelled before the new one replaces
                        // it, so only the latest tip stays on screen.
                        Toast lastToast = ToastUtils.toast;
                        if (lastToast != null) {
                            lastToast.cancel();
                        }
                        (ToastUtils.toast = Toast.makeText(PermissionActivity.this, tip, Toast.LENGTH_SHORT)).show();
                    }
                } else {
                    onLocationEnabled();
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                openAppSettings(1012);
                String tip = getString(R.string.wifi_location_permission_denied_tips);
                Toast lastToast = ToastUtils.toast;
                if (lastToast != null) {
                    lastToast.cancel();
                }
                (ToastUtils.toast = Toast.makeText(PermissionActivity.this, tip, Toast.LENGTH_SHORT)).show();
            }
        } else if (requestCode == 1013) {
            String[] deniedPermissions = PermissionChecker.getDeniedPermissions(permissions, grantResults);
            boolean showRequestPermission = false;
            // Uses the same first-false rationale scan as code 1011; when nothing is denied, the
            // flag stays false.
            for (int i = 0; i < deniedPermissions.length; i++) {
                showRequestPermission = !ActivityCompat.shouldShowRequestPermissionRationale(PermissionActivity.this, deniedPermissions[i]);
                if (showRequestPermission) {
                    break;
                }
            }
            if (showRequestPermission) {
                // The settings result comes back to onActivityResult under 1013.
                openAppSettings(1013);
                return;
            }
            // Otherwise, proceed only if isLocationGranted now holds for this API level.
            boolean granted = isLocationGranted();
            if (!granted) {
                return;
            }
            onLocationEnabled();
        }
    }
}
