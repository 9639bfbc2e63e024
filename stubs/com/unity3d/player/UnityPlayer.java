// Stand-in for the Unity engine's player class, for the tests and the example only: a Unity game
// brings the real one. It holds the game's activity and keeps every message sent to the game.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message that reached the game, as "gameObject.method(message)", oldest first. */
    public static final List<String> messages = new ArrayList<>();

    /**
     * Unity runs the named object's method; this stub calls nothing.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        System.out.println("UnitySendMessage " + line);
        messages.add(line);
    }
}
