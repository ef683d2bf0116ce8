package com.mellenex.support;

/**
 * Remote "app_update_config": whether and how the self-update dialog is offered.
 * updateType 1001 opens the app's own store page, any other value the page of appPackageName.
 */
public class AppUpdateConfig implements Cloneable {
    public boolean updateEnabled;
    public boolean forceUpdate;
    /** Minutes between two non-forced dialogs. */
    public int popupIntervalTime;
    public int updateType;
    public int versionCode;
    public String appPackageName;
    public String updatePopupInfo;

    @Override
    public AppUpdateConfig clone() {
        try {
            return (AppUpdateConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
