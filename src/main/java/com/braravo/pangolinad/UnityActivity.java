/*
 * Gives ad code two ways to reach the Unity host. getActivity hands the lookup to an AdController
 * made for each instance. callUnity looks up UnityPlayer.UnitySendMessage by reflection on every
 * call. When a lookup or a call fails, the failure is only logged: the ad code never sees the
 * exception, and the game just gets no message.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;

import com.braravo.adcontroller.AdController;

/**
 * Base of ADForUnity. It finds the game's activity and sends messages back to Unity, both by
 * reflection on com.unity3d.player.UnityPlayer, so the plug-in compiles without Unity's classes.
 */
public class UnityActivity {

    /**
     * Finds the Unity activity by reflection and caches it.
     */
    private final AdController unityActivityFinder = new AdController();

    //获取上下文
    public Activity getActivity() {
        return unityActivityFinder.getActivity();
    }

    //调用Unity中游戏对象的方法
    public void callUnity(String gameObjectName, String methodName, String args) {
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            // UnitySendMessage is static, so the target passed to invoke is ignored.
            classtype.getMethod("UnitySendMessage", String.class, String.class, String.class)
                    .invoke(classtype, gameObjectName, methodName, args);
        } catch (Exception e) {
            Log.e("UnityActivity", "callUnity: " + gameObjectName + "." + methodName, e);
        }
    }
}
