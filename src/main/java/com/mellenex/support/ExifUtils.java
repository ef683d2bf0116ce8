package com.mellenex.support;

import androidx.exifinterface.media.ExifInterface;

/**
 * EXIF helpers of the compressor. The UserComment tag marks a compressed image
 * ("NID:SIZE:<original size>"), so a photo is never compressed twice.
 */
public class ExifUtils {
    public static final String[] COPIED_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY
    };

    /** The UserComment of the image, or null when it has none or cannot be read. */
    public static String readComment(String path) {
        try {
            return new ExifInterface(path).getAttribute(ExifInterface.TAG_USER_COMMENT);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Copies the source's main EXIF tags onto the destination and sets its UserComment. Formats
     * whose EXIF cannot be written (PNG) throw, and callers ignore that.
     */
    public static void writeComment(String srcPath, String dstPath, String comment) throws Exception {
        ExifInterface dst = new ExifInterface(dstPath);
        try {
            ExifInterface src = new ExifInterface(srcPath);
            for (String tag : COPIED_TAGS) {
                String v = src.getAttribute(tag);
                if (v != null) {
                    dst.setAttribute(tag, v);
                }
            }
        } catch (Throwable ignored) {
        }
        dst.setAttribute(ExifInterface.TAG_USER_COMMENT, comment);
        dst.saveAttributes();
    }
}
