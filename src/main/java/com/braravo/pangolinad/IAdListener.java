package com.braravo.pangolinad;

/**
 * 广告行为执行者提供执行状态的回调方法，便于开发者及时了解广告情况，更新界面或进行相关操作
 */

public interface IAdListener {
    /**
    广告已经展示
     */
    void onAdShow();
    /*
       广告失败
     */
    void onAdFailed(String msg);
    /*
        广告已加载
     */
    void onAdReady();
    /*
        广告被点击
     */
    void onAdClick();
    /*
        广告已关闭
     */
    void onAdClosed();

    /*
    激励视频奖励回调
     */
    void onAdPatchReward(boolean rewardVerify);

    /*
        广告播放完成
     */
    void onAdComplete();
}
