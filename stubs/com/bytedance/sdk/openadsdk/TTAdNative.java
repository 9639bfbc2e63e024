// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Loads ads. Every result reaches its listener on the main thread. */
public class TTAdNative {
    static final int ERROR_NO_APP_ID = 1;
    static final int ERROR_NO_CODE_ID = 2;

    private final TTAdManager manager;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(TTAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        load(adSlot, listener, () -> listener.onBannerAdLoad(new TTBannerAd(context)));
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        load(adSlot, listener, () -> listener.onInteractionAdLoad(new TTInteractionAd(context)));
    }

    /** The stand-in answers at once, so it never reaches the timeout. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis) {
        load(adSlot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        load(adSlot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(context));
            listener.onRewardVideoCached();
        });
    }

    private void load(AdSlot adSlot, ErrorListener listener, Runnable onLoad) {
        mainHandler.post(() -> {
            if (isEmpty(manager.getAppId())) {
                listener.onError(ERROR_NO_APP_ID, "app id is not set");
            } else if (isEmpty(adSlot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            } else {
                onLoad.run();
            }
        });
    }

    /** An ad's view: a plain placeholder filled with one colour. */
    static View placeholder(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    /** Puts a full-screen ad's view over the activity's content. */
    static void showOver(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
