// Stand-in for the ad-control service's client. It answers from an in-memory table that stands
// for what an operator sets on the service; only a test's or the example's setup fills it.
package com.gamemeng.sdk;

import com.gamemeng.vo.Interstitial;
import com.gamemeng.vo.Report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GGSdk {
    private static final Set<String> adsOn = new HashSet<>();
    private static final Map<String, String> interstitialIds = new HashMap<>();
    /** Every report received, oldest first. Setup only. */
    public static final List<Report> reports = new ArrayList<>();

    /** Setup only: switches ads on or off for one app, channel and version. */
    public static void setAdShow(String apkName, String channel, int versionCode, boolean on) {
        String key = apkName + "|" + channel + "|" + versionCode;
        if (on) adsOn.add(key); else adsOn.remove(key);
    }

    /** Setup only: the position id one app gets for one ad union. */
    public static void setInterstitialId(String apkName, String unionName, String posId) {
        interstitialIds.put(apkName + "|" + unionName, posId);
    }

    public static boolean adShow(AppInfo appInfo) {
        return adsOn.contains(appInfo.getApkName() + "|" + appInfo.getChannel() + "|" + appInfo.getVersionCode());
    }

    public static String getInterstitialId(AppInfo appInfo, Interstitial interstitial) {
        return interstitialIds.get(appInfo.getApkName() + "|" + interstitial.getUnionName());
    }

    public static boolean report(AppInfo appInfo, Report report) {
        reports.add(report);
        return !isEmpty(appInfo.getApkName()) && !isEmpty(report.getUnionName());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
