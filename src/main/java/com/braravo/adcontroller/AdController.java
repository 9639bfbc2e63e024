/*
 * Bridges JSON strings to GGSdk calls. Each public method fills an AppInfo from the apkName,
 * channel, imei, osVersion, phoneType and versionCode keys. It then asks GGSdk whether ads may
 * show, fetches an interstitial position id, or sends a click/show report. The host activity is
 * found by reflection on UnityPlayer.currentActivity and cached in _unityActivity, and
 * getVersionCode reads the installed package's versionCode through it.
 */
package com.braravo.adcontroller;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamemeng.vo.Interstitial;
import com.gamemeng.vo.Report;

import org.json.JSONException;
import org.json.JSONObject;

public class AdController {
    private Activity _unityActivity;

    //获取上下文
    public Activity getActivity() {
        // The lookup runs only while the cache is null. If the class or field can't be reached,
        // the exception is swallowed, null is returned, and the next call tries again.
        if (_unityActivity == null) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                // currentActivity is a static field, so the object passed to get is ignored.
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }
//检测SDK的开关
    public boolean CheckADStatus(String adControllerParameterStr)
    {
        AppInfo appInfo=new AppInfo() ;
        try {
            // Missing keys become empty strings through optString. Malformed JSON throws here
            // instead, and AppInfo is still passed to GGSdk.adShow with nothing set.
            JSONObject obj=new JSONObject(adControllerParameterStr);
            appInfo.setApkName(obj.optString("apkName"));
            appInfo.setChannel(obj.optString("channel"));
            appInfo.setImei(obj.optString("imei"));
            appInfo.setOsVersion(obj.optString("osVersion"));
            appInfo.setPhoneType(obj.optString("phoneType"));
            // Unlike the other two methods, versionCode comes from the installed package, not the
            // JSON.
            appInfo.setVersionCode(getVersionCode());
            Log.d("VersionCode", "CheckADStatus: "+getVersionCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("adController", "CheckADStatus: "+adControllerParameterStr);

       boolean checkresult= GGSdk.adShow(appInfo);
        Log.d("adController", "CheckADStatus: "+checkresult);
        return checkresult;
    }
    /**
     * @description:获取当前版本
     */
    //获取versionCode
    public int getVersionCode() {
        // If this activity's own package name is not found, the stack trace is printed and 0 is
        // returned.
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        int versionCode = 0;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    //根据广告商获取positionid
    public String GetInterstitialId( String appInfoStr)
    {
        AppInfo appInfo=new AppInfo() ;
        try {
            JSONObject obj=new JSONObject(appInfoStr);
            appInfo.setApkName(obj.optString("apkName"));
            appInfo.setChannel(obj.optString("channel"));
            appInfo.setImei(obj.optString("imei"));
            appInfo.setOsVersion(obj.optString("osVersion"));
            appInfo.setPhoneType(obj.optString("phoneType"));
            // getInt throws when versionCode is missing or not numeric. Because it is the last
            // setter, the other fields are already filled and GGSdk is still called.
            appInfo.setVersionCode(obj.getInt("versionCode"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Interstitial interstitial=new Interstitial();
        // The union name is fixed to GDT, so the lookup is for that union only.
        interstitial.setUnionName("GDT");
        return GGSdk.getInterstitialId(appInfo,interstitial);
    }

    public boolean ReportADClickShow(String reportInfo) {
        AppInfo appInfo=new AppInfo() ;

        Report report=new Report();
        try {
            JSONObject appinfoJson=new JSONObject(reportInfo);
            appInfo.setApkName(appinfoJson.optString("apkName"));
            appInfo.setChannel(appinfoJson.optString("channel"));
            appInfo.setImei(appinfoJson.optString("imei"));
            appInfo.setOsVersion(appinfoJson.optString("osVersion"));
            appInfo.setPhoneType(appinfoJson.optString("phoneType"));
            appInfo.setVersionCode(appinfoJson.getInt("versionCode"));

            // "versionCode", "click" and "show" are required. If one is missing, no report is sent.
            report.setClick(appinfoJson.getBoolean("click"));
            report.setShow(appinfoJson.getBoolean("show"));
            report.setUnionName("GDT");
            report.setUnionPosId(appinfoJson.optString("unionPosId"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other two methods, a parse failure here skips the SDK call and returns
            // false.
            return false;
        }
        return  GGSdk.report(appInfo,report);
    }
}
