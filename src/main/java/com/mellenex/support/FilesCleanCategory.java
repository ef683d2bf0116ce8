/*
 * Function item that groups the file-cleaning cards. It supplies only a title resource, returns 0
 * for subtitle, button text and icon, and ignores clicks. createItems builds the child cards in a
 * fixed order.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;

import java.util.ArrayList;

public class FilesCleanCategory extends BaseFunctionItem{

    public FilesCleanCategory(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_files_clean;
    }

    @Override
    public final int getSubtitleRes() {
        return 0;
    }

    @Override
    public final int getButtonTextRes() {
        return 0;
    }

    @Override
    public final int getIconRes() {
        return 0;
    }

    @Override
    public final ArrayList createItems() {
        // The order is photo, video, duplicate files and big files, so the list holds four
        // entries.
        ArrayList cates=new ArrayList();
        cates.add(new PhotoCleanCardItem(this.activity));
        cates.add(new VideoCleanItem(this.activity));
        cates.add(new DuplicateFileItem(this.activity));
        cates.add(new BigFileFunctionItem(this.activity));
        // A fifth WhatsApp entry is added at the end only when com.whatsapp is installed.
        if(AttributionUtils.isPackageInstalled("com.whatsapp")) cates.add(new WhatsappCleanItem(this.activity));
        return cates;
    }

    @Override
    public final void onItemClick(boolean isOtherClick) {

    }
}
