/*
 * Ad kinds chosen by ordinal; each stored value equals its constant's ordinal.
 */
package com.braravo.pangolinad;

public enum AdType {
    Native(0),
    Splash(1),
    Insert(2),
    GameVideo(3),
    Video(4),
    Banner(5),
    CustomNewsfeed(6);

    private int mValue=0;
    private AdType(int value)
    {
        mValue=value;
    }
}
