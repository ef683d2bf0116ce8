// Stand-in for the vendor cleaning SDK: the SDK's file type (a plain java.io.File), written from NativeFuncsImpl.
package clear.sdk;

import java.io.File;

public class SdkFile extends File {
    public SdkFile(String path) {
        super(path);
    }

    public SdkFile(File parent, String child) {
        super(parent, child);
    }
}
