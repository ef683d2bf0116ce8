// Stand-in for the vendor cleaning SDK: ids of the SDK's built-in texts, written from TrashClearSDKHelper.
package clear.sdk;

public class TextIds {
    public static final int data = 1;
    public static final int systemCache = 2;
    public static final int appCache = 3;
    public static final int tempFiles = 4;
    public static final int logFiles = 5;
    public static final int emptyFolders = 6;
    public static final int apkFiles = 7;
    public static final int leftovers = 8;
    public static final int bigFiles = 9;
    public static final int thumbnails = 10;
}
