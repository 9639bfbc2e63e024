// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private String appId;
    private String name;
    private boolean useTextureView;
    private boolean allowShowNotify;
    private int[] directDownloadNetworkTypes;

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
        this.useTextureView = useTextureView;
        return this;
    }

    public TTAdManager setName(String name) {
        this.name = name;
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allowShowNotify) {
        this.allowShowNotify = allowShowNotify;
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        this.directDownloadNetworkTypes = types;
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
