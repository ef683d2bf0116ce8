// Stand-in for the vendor cleaning SDK: SDK switches, written from TrashClearSDKHelper. Debris scanning and the automatic clean after a scan are off.
package clear.sdk;

public class SdkConfig {
    public static volatile boolean debrisScanEnabled = false;
    public static volatile boolean autoClearEnabled = false;
}
