/*
 * Loads a banner for a slot id and places its view in the given container, reporting events
 * through IAdListener. The constructor builds one TTAdNative and one load callback that every load
 * call reuses. load only sends the request. The callback then clears the container, adds the
 * banner view, attaches click and show forwarding, and calls onAdReady. show, recycle and the
 * other interface methods do nothing, so ADForUnity calls load to display a banner.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Banner广告的逻辑实现
 */

public class BannerAd implements IAdWorker {

    private static final String TAG = "GDT:BannerAd";
    private ViewGroup mContainer;
    private TTAdNative.BannerAdListener mListener;
    private TTInteractionAd mTtInteractionAd;
    private TTAdNative mBannerAd;
    private Activity activity;
    //执行构造函数
    BannerAd(Activity hostActivity, final ViewGroup container, final IAdListener listener) throws IllegalArgumentException{
        if (container == null)
            throw new IllegalArgumentException("Illegal Argument : container is null");
        if (listener == null)
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        activity=hostActivity;
        mContainer=container;
        // Reads the static manager, so InitSDK's configuration runnable must already have run.
        // Otherwise this throws a NullPointerException, which ADForUnity catches.
        mBannerAd= ADForUnity.ttAdManager.createAdNative(activity);
        mListener = new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                String msg = code + ":" + message;
                // A failed load clears any banner already shown before onAdFailed.
                mContainer.removeAllViews();
                listener.onAdFailed(msg);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
                // A null ad or view returns with no callback, so Unity hears neither onAdReady nor
                // onAdFailed.
                if (ttBannerAd == null) {
                    return;
                }
                //获取banner广告的view
                View bannerView = ttBannerAd.getBannerView();
                if (bannerView == null) {
                    return;
                }

                //广告轮播间隔30s
                ttBannerAd.setSlideIntervalTime(30 * 1000);
                //清空展示容器
                mContainer.removeAllViews();
                //添加bannerView到容器中
                mContainer.addView(bannerView);

                //设置广告互动监听回调
                ttBannerAd.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onAdShow();
                    }
                });
                // ADForUnity ignores onAdReady for banners, which already got onAdLoaded when load
                // was called.
                listener.onAdReady();
            }
        };
    }

    @Override
    public void loadAndShow(String posId) throws Exception {

    }

    /**
     * 加载一条广告，加载完成后会通过onAdReady()回调通知
     *
     * @param posId 广告id
     */
    @Override
    public void load(String posId) throws Exception {
        Log.d(TAG, "load: 加载广告");
        // Requests a 600x90 image with deep links allowed. Each success replaces the container's
        // content.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();
        mBannerAd.loadBannerAd(adSlot, mListener);
    }

    @Override
    public void show() throws Exception {

    }

    @Override
    public void recycle() throws Exception {

    }

    @Override
    public boolean isReady() throws Exception {
        // Always false; readiness is not tracked here.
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
