// Stand-in for the vendor cleaning SDK: sets a file's unix mode as far as java.io.File allows (owner/others read, write, execute), written from NativeFuncsImpl.
package clear.sdk;

import java.io.File;

public class FilePermissionUtils {
    /** mode like 0755 (493); uid/gid are ignored (-1). Returns 0 on success, -1 on failure. */
    public static int setPermissions(String path, int mode, int uid, int gid) {
        File f = new File(path);
        if (!f.exists()) {
            return -1;
        }
        boolean ok = true;
        boolean othersRead = (mode & 0004) != 0;
        boolean othersWrite = (mode & 0002) != 0;
        boolean othersExec = (mode & 0001) != 0;
        ok &= f.setReadable((mode & 0400) != 0, !othersRead);
        ok &= f.setWritable((mode & 0200) != 0, !othersWrite);
        ok &= f.setExecutable((mode & 0100) != 0, !othersExec);
        return ok ? 0 : -1;
    }
}
