/*
 * Builds the IAdWorker for an AdType after rejecting a null context, listener or type with
 * IllegalArgumentException. Banner, Insert, Splash and Video map to their own worker classes. Any
 * other type, such as Native or GameVideo, is logged and gives null. The container is not checked
 * here, but the shown worker constructors throw when it is null.
 */
package com.braravo.pangolinad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * 广告生产工厂，生产一个AdWorker的接口
 */

public class AdWorkerFactory {

    //Log信息TAG
    private static final String TAG = "GDT:AdWorkerFactory";

    /**
     * 调用该方法获取一个广告管理类对象
     * @param context 广告行为的实际执行者
     * @param container 广告实际逻辑层在该容器中进行显示
     * @param listener 广告事件回调类，被广告管理类持有，广告过程中由adwroker进行事件回调
     * @param type 要创建的对象的类型，支持Banner、插屏、开屏和激励视频
     * @return 接口实例，类型不支持时为null
     * @throws Exception 当有错误参数时抛出异常
     */
    public static IAdWorker getAdWorker(Activity context, ViewGroup container, IAdListener listener, AdType type) throws Exception {
        IAdWorker worker = null;
        if (context == null)
            throw new IllegalArgumentException("Illegal Argument : context is null");
        if (listener == null)
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        if (type == null)
            throw new IllegalArgumentException("Illegal Argument : type is null");
        // ADForUnity catches any exception from this call and hides the container, while a null
        // result is stored in adWorkers as is.
        switch (type) {
            case Banner:
                Log.d(TAG, "getAdWorker: 新建一个Banner");
                worker = new BannerAd(context, container, listener);
                break;
            case Insert:
                worker = new InterstitialAd(context,container,listener);
                break;
            case Splash:
                worker = new SplashAd(context, container, listener);
                break;
            case Video:
                worker = new RewardVideoAd(context,container,listener);
                break;
                default:
                Log.d("AdWorkerFactory", "Unknown Ad type : " + type);
                break;
        }
        return worker;
    }
}
