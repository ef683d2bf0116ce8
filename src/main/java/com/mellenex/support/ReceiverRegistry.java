package com.mellenex.support;

/**
 * Keeps the receivers AppInitializer registers on the app context for the life of the process.
 */
public class ReceiverRegistry {
    public static HomeKeyReceiver homeKeyReceiver;
    public static NotificationClickReceiver clickReceiver;
}
