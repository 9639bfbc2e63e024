// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int VERTICAL = 1;
}
