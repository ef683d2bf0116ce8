// Stand-in for the vendor cleaning SDK: the native helper library's entry points, written from NativeFuncsImpl (the library itself is not shipped).
package com.qihoo.cleandroid.sdk.i.plugins;

public interface INativeFuncs {
    boolean tryLoadNativeLib();
    boolean nativeLibLoaded();
    byte[] native_f10000(byte[] data, int offset, int length, boolean flag);
    byte[] native_f10001(byte[] data, int offset, int length, int mode, boolean flag);
    byte[] native_f16(String str, int value);
    byte[] native_f17(String str);
    boolean native_f18(String str);
    long native_f19(String str);
    int native_f20001(String str);
    void native_f20002(int id);
    boolean native_f20003(String str, byte[] data);
    boolean native_f20004(int id, String str);
    byte[] native_f20005(int id, byte[] data);
    byte[] native_f20006(int id, String str);
    byte[] native_f20007(int id);
    byte[] native_f20008(int id, int value);
    byte[] native_f20009(int id);
    byte[] native_f20010(int id, String str);
    long native_f20011(int id);
    void native_f20012(int id);
    long native_f20013(int id);
    void native_f20014(int id, byte[] data);
    void native_f20015(int id, int value, byte[] data);
    void native_f20016(int id, String str, byte[] data);
    void native_f20017(int id);
    void native_f20018(int id);
    boolean native_f20019(int id);
    int native_f25(int value);
    String native_f26(long value);
    String native_f27(long value);
    int native_f28(String str, int value);
    int native_f29(String str, int value);
    int native_f30(String str, String other);
    boolean native_f30001(byte[] data);
    byte[] native_f30002(byte[] data);
    int native_f31(String str, boolean flag);
    boolean native_f32(boolean flag);
    int native_f40001();
    int native_f40002(int id, Object obj, byte[] data);
    void native_f40003(int id);
    void native_f40023(boolean flag);
}
