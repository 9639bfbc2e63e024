// Stand-in for the ad-control service's client: the ad union an interstitial id is asked for.
package com.gamemeng.vo;

public class Interstitial {
    private String unionName;

    public String getUnionName() { return unionName; }
    public void setUnionName(String unionName) { this.unionName = unionName; }
}
