/*
 * Wraps the Pangolin SDK's splash ad behind IAdWorker. The constructor checks its inputs, builds a
 * TTAdNative from the shared ADForUnity.ttAdManager and prepares a single SplashAdListener. load
 * then sends a request through that listener. Results arrive later: errors and timeouts go to the
 * caller's onAdFailed, while success calls onAdReady and puts the ad's splash view into the
 * container. The container is cleared again when the ad is skipped or its countdown ends, and
 * mHasLoaded is set on each of the three outcomes.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAd implements IAdWorker {

    private static final String TAG = "GDT:SplashAd";
    private TTAdNative.SplashAdListener mListener;
    private TTAdNative mSplashAD;
    private ViewGroup mContainer;
    private Activity activity;

    /**
     * 广告是否加载完成
     */
    private boolean mHasLoaded;

    /**
     * Both checks run before any SDK object is created. activity is not checked and is passed
     * straight to createAdNative.
     */
    SplashAd(Activity activity, ViewGroup container, final IAdListener listener) throws IllegalArgumentException {
        if (container == null) {
            throw new IllegalArgumentException("Illegal Argument : container is null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }

        this.activity = activity;
        mSplashAD = ADForUnity.ttAdManager.createAdNative(this.activity);
        mContainer = container;

        mListener = new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                String msg = code + ":" + message;
                listener.onAdFailed(msg);
                // The flag is set on failure too, so it records that a result arrived, not that an
                // ad can be shown.
                mHasLoaded = true;
            }

            /**
             * 请求超时回调
             */
            @Override
            public void onTimeout() {
                listener.onAdFailed("开屏广告加载超时");
                mHasLoaded = true;
            }

            /**
             * 开屏广告加载成功
             */
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                listener.onAdReady();
                mHasLoaded = true;

                // onAdReady and the flag have already fired at this point, so a null ad still
                // counts as ready but nothing is added to the container.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                //把SplashView 添加到ViewGroup中
                mContainer.removeAllViews();
                // Because the container was cleared just above, a second successful load replaces
                // the earlier splash view instead of stacking a second one.
                mContainer.addView(view);

                //设置开屏广告互动监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and countdown end are the only events that remove the splash view;
                        // clicks and shows only log.
                        mContainer.removeAllViews();
                    }

                    @Override
                    public void onAdTimeOver() {
                        mContainer.removeAllViews();
                        Log.d(TAG, "onAdTimeOver");
                    }
                });


            }

        };
    }

    @Override
    public void loadAndShow(String posId) throws Exception {

    }

    @Override
    public void load(String posId) throws Exception {
        // Asks for deep-link support and a 1080x1920 image. The call returns at once, and the
        // outcome reaches the listener that was given to the constructor.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 2000 is the fetch timeout in milliseconds; if no result arrives in that time the SDK
        // calls onTimeout, which reports a failure to the listener.
        mSplashAD.loadSplashAd(adSlot, mListener, 2000 );
    }

    @Override
    public void show() throws Exception {

    }

    @Override
    public View updateAdView(View convertView, int adtType) throws Exception {
        return null;
    }

    @Override
    public boolean isReady() throws Exception {
        return false;
    }

    @Override
    public void recycle() throws Exception {
        Log.d(TAG, "recycle:回收开屏广告资源");
    }

    @Override
    public void load(String posId, int adtType) throws Exception {

    }

    @Override
    public void show(int adtType) throws Exception {

    }
}
