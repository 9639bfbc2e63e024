// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {
    private static final TTAdManager manager = new TTAdManager();

    /** The one manager of the app. */
    public static TTAdManager getInstance(Context context) {
        return manager;
    }
}
