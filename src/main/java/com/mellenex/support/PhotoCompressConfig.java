/*
 * Output directory for compressed photos, computed once at class load under the external storage
 * root.
 */
package com.mellenex.support;

import android.os.Environment;

public class PhotoCompressConfig {
    public static final String compressDir = Environment.getExternalStorageDirectory()
        .getAbsolutePath() + "/MSSDK/photo_compress/";
}
