package com.braravo.adcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.gamemeng.sdk.GGSdk;
import com.gamemeng.vo.Report;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * Has no versionCode, so each test appends its own or none.
     */
    private static final String APP = "\"apkName\":\"com.game.test\",\"channel\":\"store\",\"imei\":\"1\","
            + "\"osVersion\":\"15\",\"phoneType\":\"pixel\"";
    private Activity activity;
    private AdController adController;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        adController = new AdController();
    }

    /**
     * Changes the package info that Robolectric returns for the activity's package, which is where
     * AdController reads the installed version.
     */
    private void installVersion(int versionCode) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .versionCode = versionCode;
    }

    @Test
    public void checkAdStatusAsksWithTheInstalledVersion() {
        GGSdk.setAdShow("com.game.test", "store", 7, true);
        installVersion(7);
        // Installed 7 matches the key switched on, so the call answers true despite the 8 in the
        // JSON; next, installed 8 has no key, so it answers false despite the 7.
        assertTrue(adController.CheckADStatus("{" + APP + ",\"versionCode\":8}"));
        installVersion(8);
        assertFalse(adController.CheckADStatus("{" + APP + ",\"versionCode\":7}"));
    }

    @Test
    public void getInterstitialIdAsksForGdtEvenWithoutVersionCode() {
        GGSdk.setInterstitialId("com.game.test", "GDT", "pos-42");
        assertEquals("pos-42", adController.GetInterstitialId("{" + APP + ",\"versionCode\":3}"));
        // The same id comes back when versionCode is left out of the JSON.
        assertEquals("pos-42", adController.GetInterstitialId("{" + APP + "}"));
    }

    @Test
    public void reportIsSentWithGdtOnlyWhenClickAndShowAreGiven() {
        assertTrue(adController.ReportADClickShow(
                "{" + APP + ",\"versionCode\":3,\"click\":true,\"show\":false,\"unionPosId\":\"pos-42\"}"));
        // GGSdk.reports is static and never cleared between tests, so only the last entry is read
        // and, below, only the growth in size.
        Report report = GGSdk.reports.get(GGSdk.reports.size() - 1);
        assertEquals("GDT", report.getUnionName());
        assertEquals("pos-42", report.getUnionPosId());
        assertTrue(report.isClick());
        assertFalse(report.isShow());

        int sent = GGSdk.reports.size();
        // click is missing, so the call answers false and adds no report.
        assertFalse(adController.ReportADClickShow("{" + APP + ",\"versionCode\":3,\"show\":true}"));
        assertEquals(sent, GGSdk.reports.size());
    }
}
