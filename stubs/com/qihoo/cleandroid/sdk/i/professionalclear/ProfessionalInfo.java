// Stand-in for the vendor cleaning SDK: one file of an app's category (e.g. a WhatsApp picture), written from its callers.
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalInfo {
    public String path;
    public long size;
    public boolean isSelected;
    public long modifyTime;
}
