/*
 * Accepts files whose names start with preview_image_, the prefix createPreview writes.
 */
package pritania.sdk;

import java.io.File;
import java.io.FileFilter;

class PreviewFileFilter implements FileFilter {
    public PreviewFileFilter() {
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().startsWith("preview_image_");
    }
}
