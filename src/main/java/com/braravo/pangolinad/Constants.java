package com.braravo.pangolinad;

/**
 * Holds the app id that InitSDK stores on the main thread.
 */
public class Constants {
    public static String APPID;
}
