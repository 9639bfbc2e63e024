// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The stand-in keeps only the app id; the other settings are accepted and not used. */
public class TTAdManager {
    private String appId;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public TTAdManager isUseTextureView(boolean useTextureView) {
        return this;
    }

    public TTAdManager setName(String name) {
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allowShowNotify) {
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        return this;
    }

    /** A loader of ads for that context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this, context);
    }

    /** The stand-in needs no permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
