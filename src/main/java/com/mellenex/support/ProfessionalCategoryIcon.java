/*
 * Picks an icon resource for a cleaning category from its clear type, view type and description
 * id, and stores the choice in iconRes.
 */
package com.mellenex.support;

import android.content.Context;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;

public class ProfessionalCategoryIcon {
    /**
     * Always ends up holding one of the mipmap resources assigned in the constructor.
     */
    public int iconRes;

    /**
     * The icon starts at the received-files image. A non-2 clearType with viewType 3 switches it
     * to voice. The descID cases then override it, and unknown ids keep the earlier choice.
     * AppContextHolder.appContext must already be set.
     */
    public ProfessionalCategoryIcon(ProfessionalCategory category) {
        String.valueOf(category.count);
        FormatUtils.formatTrashSize(category.size);
        iconRes = R.mipmap.icon_category_files_received;
        Context appContext = AppContextHolder.appContext;
        // This check runs before the switch; for example, clearType 1 with viewType 3 gives voice
        // here, and that choice stands only if descID matches no case.
        if (category.clearType != 2 && category.viewType == 3) {
            this.iconRes = R.mipmap.icon_category_voice;
            appContext.getString(R.string.txt_whatsapp_category_voice);
        }
        // A worked example: clearType 1, viewType 3 and descID 2675 first pick voice, and the
        // switch then replaces it with chat history. With descID 3998, voice is chosen whatever
        // the clear type. With descID 6996, the audios-received icon is chosen.
        switch (category.descID) {
            case 2305:
            case 2383:
            case 3857:
            case 4006:
                iconRes = R.mipmap.icon_category_gallery;
                appContext.getString(R.string.txt_file_type_photo);
                break;
            case 2675:
            case 152965:
                this.iconRes = R.mipmap.icon_category_chat_history;
                break;
            case 3833:
            case 7723:
                iconRes = R.mipmap.icon_category_files_received;
                appContext.getString(R.string.txt_whatsapp_category_file_receive);
                break;
            case 3998:
                this.iconRes = R.mipmap.icon_category_voice;
                appContext.getString(R.string.txt_whatsapp_category_audio_receive);
                break;
            case 6040:
            case 43035:
            case 202199:
                this.iconRes = R.mipmap.icon_category_video;
                appContext.getString(R.string.txt_whatsapp_category_video_receive);
                break;
            case 6996:
                this.iconRes = R.mipmap.icon_categroy_audios_received;
                appContext.getString(R.string.txt_whatsapp_category_video_receive);
                break;
            case 186357:
            case 186358:
                iconRes = R.mipmap.icon_category_stickers;
                appContext.getString(R.string.txt_whatsapp_category_stickers);
                break;
            default:
                break;
        }
    }
}
