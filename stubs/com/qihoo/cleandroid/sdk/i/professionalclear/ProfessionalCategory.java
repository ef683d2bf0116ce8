// Stand-in for the vendor cleaning SDK: one kind of an app's files (e.g. WhatsApp images), written from its callers (ProfessionalCategoryIcon, FileScanAdapter, WhatsAppCleanWorker, FC10).
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;

public class ProfessionalCategory {
    /** Text id of the category (2305 images, 3833 documents, 3998 voice notes, 6040 videos, 6996 audio, 186357 stickers, 2675 backups). */
    public int descID;
    public String desc;
    public long size;
    public int count;
    /** 1 = files are picked one by one, 2 = the category is cleaned whole. */
    public int clearType = 1;
    /** 3 = list of voice items; 1 = plain file list. */
    public int viewType = 1;
    public boolean isSelected;
    /** Folders the category covers. */
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<ProfessionalInfo> professionalInfoList = new ArrayList<>();
}
