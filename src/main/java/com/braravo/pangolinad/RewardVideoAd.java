/*
 * Loads a rewarded video for a slot id and plays it over the host activity, turning the video's
 * callbacks into IAdListener events. Loading has two stages. onRewardVideoAdLoad stores the ad and
 * attaches the interaction listener, and only onRewardVideoCached calls onAdReady, so Unity's
 * onAdLoaded means the video is cached. show plays the stored ad and clears it, so each load
 * allows one show. The container is checked but unused, and the other interface methods do
 * nothing.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频看点广告的逻辑实现
 */

public class RewardVideoAd  implements IAdWorker {

    //Log信息TAG
    private static final String TAG = "GDT:RewardVideoAd";
    private TTAdNative.RewardVideoAdListener mListener;
    private TTRewardVideoAd mTtRewardVideoAd;
    private TTAdNative mRewardVideoAd;
    private Activity activity;
    /**
     * 执行构造函数
     * @param hostActivity activity
     * @param container 广告容器
     * @param listener 广告状态监听器
     * @throws IllegalArgumentException 参数异常
     */
    RewardVideoAd(Activity hostActivity, final ViewGroup container, final IAdListener listener) throws IllegalArgumentException {
        if (container == null)
            throw new IllegalArgumentException("Illegal Argument : container is null");
        if (listener == null)
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        activity = hostActivity;
        // Reads ADForUnity.ttAdManager, so InitSDK's posted configuration must already have run.
        mRewardVideoAd =ADForUnity.ttAdManager.createAdNative(activity);
        mListener=new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String msg = code + ":" + message;
                listener.onAdFailed(msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Among the shown workers, only this one produces onAdComplete and
                // onAdPatchReward. ADForUnity forwards them under the same names.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClosed();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onAdComplete();
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error goes to onAdFailed with a fixed message instead of a
                        // code.
                        listener.onAdFailed("激励视屏广告加载失败");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Passes on whether the reward was verified. rewardAmount and rewardName
                        // are not passed on.
                        listener.onAdPatchReward(rewardVerify);
                    }
                });
                // Stored after the listener is attached. show checks only this field, so it can
                // play before onRewardVideoCached.
                mTtRewardVideoAd=ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                listener.onAdReady();
            }
        };
    }

    @Override
    public void loadAndShow(String posId) throws Exception {
    }

    /**
     * 加载一条广告，视频缓存完成后会通过onAdReady()回调通知
     *
     * @param posId 广告id
     */
    @Override
    public void load(String posId) throws Exception {
        // Each load first asks the manager for any needed permissions. It then requests a portrait
        // 1080x1920 slot with deep links and an empty user id, skipped if createAdNative gave
        // null.
        Log.d(TAG, "load: 加载广告");
        //申请部分权限
        ADForUnity.ttAdManager.requestPermissionIfNecessary(activity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //用户id
                .setUserID("")
                //竖屏
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        if (mRewardVideoAd != null)
            mRewardVideoAd.loadRewardVideoAd(adSlot, mListener);
    }

    /**
     * 展示已加载好的激励视频，展示后需重新加载
     */
    @Override
    public void show() throws Exception {
        if(mTtRewardVideoAd!=null)
        {
            mTtRewardVideoAd.showRewardVideoAd(activity);
            // Cleared right after showing, so a second show without a new load only logs. Playback
            // is not waited on.
            mTtRewardVideoAd=null;
        }
        else{
            Log.d(TAG, "show: 请先加载广告");
        }
    }

    @Override
    public void recycle() throws Exception {

    }

    @Override
    public boolean isReady() throws Exception {
        // Always false; whether an ad is held lives only in mTtRewardVideoAd.
        return false;
    }

    @Override
    public void load(String posId, int adtType) throws Exception {

    }

    @Override
    public void show(int adtType) throws Exception {

    }

    @Override
    public View updateAdView(View convertView, int adtType) throws Exception {
        return null;
    }
}
