package com.braravo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.braravo.adcontroller.AdController;
import com.braravo.pangolinad.ADForUnity;
import com.gamemeng.sdk.GGSdk;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part, and no more, for the plug-in: an activity, the game's calls, and frames of
 * main-looper time. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * The JSON fields are written without braces so a call can wrap them alone or append extra
     * fields, as the report call at the end does.
     */
    private static final String APP = "\"apkName\":\"com.example.game\",\"channel\":\"store\",\"imei\":\"860000000000001\","
            + "\"osVersion\":\"15\",\"phoneType\":\"pixel\",\"versionCode\":1";

    /**
     * Advances the main looper's clock and runs every task due within that time; 16 ms stands for
     * one frame.
     */
    private static void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the plug-in is built, so that its reflection on UnityPlayer finds this
        // activity.
        UnityPlayer.currentActivity = activity;

        ADForUnity ads = new ADForUnity();
        ads.InitSDK("{\"appId\":\"5001121\"}");
        System.out.println("CheckSDKStatus -> " + ads.CheckSDKStatus());
        // InitSDK posts its work to the main looper, so this frame lets it finish before the first
        // load.
        frames(16);

        ads.load(5, "945000001", "BannerObject", 600, 90);
        frames(16);
        ads.show(5, "945000001", "BannerObject", 600, 90);
        frames(16);

        ads.load(2, "945000002", "InterstitialObject", 600, 600);
        frames(16);
        ads.show(2, "945000002", "InterstitialObject", 600, 600);
        frames(16);
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("player clicks the interstitial");
        // The interstitial's view was added last over the content, so it is the last child;
        // clicking it reports the click and closes it.
        content.getChildAt(content.getChildCount() - 1).performClick();

        ads.load(1, "887000003", "SplashObject", 1080, 1920);
        frames(16);
        ads.show(1, "887000003", "SplashObject", 1080, 1920);
        frames(16);
        // The splash load added this container over the content, so it is now the last child.
        ViewGroup splash = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        System.out.println("splash container holds " + splash.getChildCount() + " view");
        // 3000 ms reaches the splash's time-over, which empties the container; the second print
        // shows the change.
        frames(3000);
        System.out.println("after 3 s the splash container holds " + splash.getChildCount() + " views");

        ads.load(4, "945000004", "RewardObject", 1080, 1920);
        frames(16);
        ads.show(4, "945000004", "RewardObject", 1080, 1920);
        frames(16);
        // The reward video plays for 3000 ms; its completion, reward and close messages print
        // during this wait.
        frames(3000);

        AdController controller = new AdController();
        // Switched on for the installed version code, which CheckADStatus uses in place of the
        // versionCode 1 in APP.
        GGSdk.setAdShow("com.example.game", "store", controller.getVersionCode(), true);
        GGSdk.setInterstitialId("com.example.game", "GDT", "9070000005");
        System.out.println("CheckADStatus -> " + controller.CheckADStatus("{" + APP + "}"));
        System.out.println("GetInterstitialId -> " + controller.GetInterstitialId("{" + APP + "}"));
        // Click and show are both given, so a report goes out under the GDT union with a non-empty
        // apkName.
        System.out.println("ReportADClickShow -> " + controller.ReportADClickShow(
                "{" + APP + ",\"click\":true,\"show\":true,\"unionPosId\":\"9070000005\"}"));
    }
}
