package com.braravo.pangolinad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ADForUnityTest {
    private Activity activity;
    private ADForUnity adForUnity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // messages is static and outlives each test; without clearing it, earlier lines would
        // break the exact comparisons.
        UnityPlayer.messages.clear();
        adForUnity = new ADForUnity();
        adForUnity.InitSDK("{\"appId\":\"5001\"}");
        // InitSDK's work is posted, so this pass applies the app id before any load.
        frames(0);
    }

    private static void frames(long millis) {
        // idleFor runs every task due within the time given, so 0 runs only what is due now and
        // never the 3-second delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertMessages(String... expected) {
        // Compares the whole list in order, so a missing, extra or reordered message fails.
        assertEquals(Arrays.asList(expected), UnityPlayer.messages);
    }

    /** The view added last over the activity's content: a container or a full-screen ad. */
    private View topView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void initSdkSetsAppIdAndRequestsPermissions() {
        adForUnity.InitSDK("{\"appId\":\"5002\"}");
        // Still the id from setUp, because Constants.APPID changes only once the looper runs.
        assertEquals("5001", Constants.APPID);
        frames(0);
        assertEquals("5002", TTAdManagerFactory.getInstance(activity).getAppId());
        assertEquals("5002", Constants.APPID);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertTrue(adForUnity.CheckSDKStatus());
    }

    @Test
    public void bannerLoadsIntoBottomContainerAndReportsShowAndClick() {
        adForUnity.load(5, "banner-1", "Banner", 600, 90);
        frames(0);
        // The load alone creates the container: it is already the top view, sized from width and
        // height and pinned to the bottom centre.
        assertMessages("Banner.onAdLoaded()");
        FrameLayout container = (FrameLayout) topView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(600, params.width);
        assertEquals(90, params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);

        adForUnity.show(5, "banner-1", "Banner", 600, 90);
        frames(0);
        assertEquals(1, container.getChildCount());
        assertMessages("Banner.onAdLoaded()", "Banner.onAdPresent()");
        container.getChildAt(0).performClick();
        assertMessages("Banner.onAdLoaded()", "Banner.onAdPresent()", "Banner.onAdClick()");

        adForUnity.load(5, "banner-1", "Banner", 600, 90);
        frames(0);
        // A second banner load takes the old container off the screen instead of reusing it.
        assertNull(container.getParent());
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnClick() {
        adForUnity.load(2, "insert-1", "Insert", 600, 600);
        frames(0);
        assertMessages("Insert.onAdLoaded()");
        adForUnity.show(2, "insert-1", "Insert", 600, 600);
        frames(0);
        assertMessages("Insert.onAdLoaded()", "Insert.onAdPresent()");
        // Clicking closes the interstitial, so onAdClick is followed by onAdDismissed.
        topView().performClick();
        assertMessages("Insert.onAdLoaded()", "Insert.onAdPresent()", "Insert.onAdClick()",
                "Insert.onAdDismissed()");
    }

    @Test
    public void splashShowsInItsContainerUntilTimeOver() {
        adForUnity.load(1, "splash-1", "Splash", 1080, 1920);
        frames(0);
        assertMessages("Splash.onAdLoaded()");
        FrameLayout container = (FrameLayout) topView();
        adForUnity.show(1, "splash-1", "Splash", 1080, 1920);
        frames(0);
        // The splash view sits in the container made by the load; 3000 ms later its time-over
        // empties the container.
        assertEquals(1, container.getChildCount());
        frames(3000);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardVideoPlaysRewardsAndCloses() {
        adForUnity.load(4, "video-1", "Video", 1080, 1920);
        frames(0);
        assertMessages("Video.onAdLoaded()");
        adForUnity.show(4, "video-1", "Video", 1080, 1920);
        frames(0);
        assertMessages("Video.onAdLoaded()", "Video.onAdPresent()");
        // At the end of the 3000 ms video the game hears complete, then the reward with verify
        // true, then dismissed.
        frames(3000);
        assertMessages("Video.onAdLoaded()", "Video.onAdPresent()", "Video.onAdComplete()",
                "Video.onAdPatchReward(true)", "Video.onAdDismissed()");
    }

    @Test
    public void emptyPositionIdFailsWithCodeAndMessage() {
        adForUnity.load(5, "banner-1", "Banner", 600, 90);
        adForUnity.show(5, "banner-1", "Banner", 600, 90);
        frames(0);
        FrameLayout container = (FrameLayout) topView();
        assertEquals(1, container.getChildCount());
        // Drops the banner's earlier messages so that only the empty-id results are compared.
        UnityPlayer.messages.clear();
        // A show with an empty id also removes the banner already shown, as the zero child count
        // below proves.
        adForUnity.show(5, "", "Banner", 600, 90);
        adForUnity.load(2, "", "Insert", 600, 600);
        adForUnity.load(1, "", "Splash", 1080, 1920);
        adForUnity.show(1, "", "Splash", 1080, 1920);
        adForUnity.load(4, "", "Video", 1080, 1920);
        frames(0);
        assertEquals(0, container.getChildCount());
        // The splash load still reports onAdLoaded despite its empty id. Each failure reaches the
        // game as code:message from the SDK error, here code 2, in the order the calls were made.
        assertMessages("Splash.onAdLoaded()", "Banner.onAdFailed(2:code id is empty)",
                "Insert.onAdFailed(2:code id is empty)", "Splash.onAdFailed(2:code id is empty)",
                "Video.onAdFailed(2:code id is empty)");
    }

    @Test
    public void interstitialAndVideoShowOnlyAFreshLoad() throws Exception {
        adForUnity.load(2, "insert-1", "Insert", 600, 600);
        adForUnity.load(4, "video-1", "Video", 1080, 1920);
        frames(0);
        adForUnity.show(2, "insert-1", "Insert", 600, 600);
        frames(0);
        topView().performClick();
        adForUnity.show(4, "video-1", "Video", 1080, 1920);
        frames(0);
        frames(3000);
        UnityPlayer.messages.clear();
        // Neither ad was loaded again after being shown, so these shows send nothing even after
        // 3000 ms. Calling the cached worker's show directly must still not throw.
        adForUnity.show(2, "insert-1", "Insert", 600, 600);
        adForUnity.show(4, "video-1", "Video", 1080, 1920);
        frames(3000);
        assertMessages();
        ((IAdWorker) adForUnity.adWorkers.get("Insert")).show();
    }

    @Test
    public void factoryRejectsBadArgumentsAndUnsupportedTypes() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // A listener that does nothing, so the factory's own checks alone decide each case.
        IAdListener listener = (IAdListener) java.lang.reflect.Proxy.newProxyInstance(
                IAdListener.class.getClassLoader(), new Class<?>[]{IAdListener.class}, (p, m, a) -> null);
        // A null activity, listener or type is refused for any type. A null container is refused
        // for Banner, Insert, Splash and Video.
        Object[][] bad = {{null, container, listener, AdType.Banner}, {activity, container, null, AdType.Banner},
                {activity, container, listener, null}, {activity, null, listener, AdType.Banner},
                {activity, null, listener, AdType.Insert}, {activity, null, listener, AdType.Splash},
                {activity, null, listener, AdType.Video}};
        for (Object[] args : bad) {
            try {
                AdWorkerFactory.getAdWorker((Activity) args[0], (ViewGroup) args[1], (IAdListener) args[2],
                        (AdType) args[3]);
                fail("accepted " + Arrays.toString(args));
            } catch (IllegalArgumentException expected) {
            }
        }
        // Types the factory does not build give null rather than an exception.
        for (AdType type : new AdType[]{AdType.Native, AdType.GameVideo, AdType.CustomNewsfeed}) {
            assertNull(AdWorkerFactory.getAdWorker(activity, container, listener, type));
        }
    }
}
