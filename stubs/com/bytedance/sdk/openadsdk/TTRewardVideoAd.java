// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A reward video whose view is a plain purple placeholder over the activity for 3 seconds. */
public class TTRewardVideoAd {
    static final long VIDEO_MILLIS = 3000;

    private final View view;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context) {
        view = TTAdNative.placeholder(context, Color.rgb(0x6A, 0x1B, 0x9A));
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays to the end, rewards, then closes. */
    public void showRewardVideoAd(Activity activity) {
        TTAdNative.showOver(activity, view);
        listener.onAdShow();
        view.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward");
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdClose();
        }, VIDEO_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
