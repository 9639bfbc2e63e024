// Stand-in for the ad-control service's client: a report of an ad's click and show.
package com.gamemeng.vo;

public class Report {
    private boolean click;
    private boolean show;
    private String unionName;
    private String unionPosId;

    public boolean isClick() { return click; }
    public void setClick(boolean click) { this.click = click; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    public String getUnionName() { return unionName; }
    public void setUnionName(String unionName) { this.unionName = unionName; }
    public String getUnionPosId() { return unionPosId; }
    public void setUnionPosId(String unionPosId) { this.unionPosId = unionPosId; }
}
