// Stand-in for the vendor cleaning SDK: file helpers, written from ProcessClearUtils and the file engine.
package clear.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class FileUtils {
    public static Reader openReader(String path) throws IOException {
        return new BufferedReader(new FileReader(path));
    }

    /** Size of a file, or of every file under a folder. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Deletes a file, or a folder with all it holds; returns the bytes of the files that were deleted. */
    public static long delete(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long freed = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    freed += delete(child);
                }
            }
            file.delete();
            return freed;
        }
        long len = file.length();
        return file.delete() ? len : 0;
    }
}
