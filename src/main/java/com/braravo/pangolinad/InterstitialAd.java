/*
 * Loads an interstitial for a slot id and later shows it over the host activity, reporting through
 * IAdListener. The load callback attaches click, show and dismiss forwarding, stores the ad in
 * mTtInteractionAd, then calls onAdReady, so show works only after that callback. Dismissal clears
 * the field, so each loaded ad is shown once before another load is needed. The container argument
 * is checked but not kept, and the other interface methods do nothing.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

public class InterstitialAd  implements IAdWorker {
    private static final String TAG = "GDT:InterstitialAd";
    private TTAdNative.InteractionAdListener  mListener;
    private TTInteractionAd mTtInteractionAd;
    private TTAdNative mInterstitialAd;
    private Activity activity;

    /*
        执行构造函数
     */
    InterstitialAd(Activity hostActivity, final ViewGroup container, final IAdListener listener) throws IllegalArgumentException {
        if (container == null)
            throw new IllegalArgumentException("Illegal Argument : container is null");
        if (listener == null)
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        activity = hostActivity;
        // Reads ADForUnity.ttAdManager, which InitSDK must have set before this constructor runs.
        mInterstitialAd =ADForUnity.ttAdManager.createAdNative(activity);

        mListener = new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                String msg = code + ":" + message;
                // Errors reach the listener as one string of the form code:message.
                listener.onAdFailed(msg);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                // The listener is attached before the ad is stored and onAdReady fires. A show
                // triggered by that event therefore already has its events forwarded.
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdClick();
                        Log.d(TAG, "被点击");
                    }

                    @Override
                    public void onAdShow() {

                        listener.onAdShow();
                        Log.d(TAG, "被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        listener.onAdClosed();
                        // After dismissal, show without a new load only logs.
                        mTtInteractionAd = null;
                        Log.d(TAG, "插屏广告消失");
                    }
                });
                mTtInteractionAd = ttInteractionAd;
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
        // Requests a 600x600 image with deep links allowed. Without a TTAdNative, the request is
        // silently skipped.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        if (mInterstitialAd != null)
            mInterstitialAd.loadInteractionAd(adSlot, mListener);
    }

    /**
     * 展示已加载好的插屏广告
     */
    @Override
    public void show() throws Exception {
        //展示广告，并传入广告展示的activity
        // With no loaded ad, show only logs, as RewardVideoAd.show does.
        if (mTtInteractionAd != null)
            mTtInteractionAd.showInteractionAd(activity);
        else
            Log.d(TAG, "show: 请先加载广告");
    }

    @Override
    public void recycle() throws Exception {

    }

    @Override
    public boolean isReady() throws Exception {
        // Always false; loaded state lives only in mTtInteractionAd.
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
