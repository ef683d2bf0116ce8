// Stand-in for the vendor cleaning SDK's com.qihoo.cleandroid.sdk.ClearSDKException, written from its callers (AppInitializer, TrashClearHelper): a setting the SDK module refuses.
package com.qihoo.cleandroid.sdk;

public class ClearSDKException extends Exception {
    public ClearSDKException(String message) {
        super(message);
    }
}
