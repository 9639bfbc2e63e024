// Stand-in for the ad-control service's client: the app that asks.
package com.gamemeng.sdk;

public class AppInfo {
    private String apkName;
    private String channel;
    private String imei;
    private String osVersion;
    private String phoneType;
    private int versionCode;

    public String getApkName() { return apkName; }
    public void setApkName(String apkName) { this.apkName = apkName; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setImei(String imei) { this.imei = imei; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setPhoneType(String phoneType) { this.phoneType = phoneType; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
}
