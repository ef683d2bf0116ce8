// Stand-in for the vendor cleaning SDK: copies a file from the app's assets to a target file, written from NativeFuncsImpl.
package clear.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceExtractor {
    /** true when the asset exists and was copied. */
    public static boolean extract(Context context, String assetName, File target) {
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
