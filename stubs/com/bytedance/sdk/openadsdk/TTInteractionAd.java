// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** An interstitial whose view is a plain green placeholder over the activity; a click closes it. */
public class TTInteractionAd {
    private final View view;
    private AdInteractionListener listener;

    TTInteractionAd(Context context) {
        view = TTAdNative.placeholder(context, Color.rgb(0x2E, 0x7D, 0x32));
        view.setOnClickListener(v -> {
            listener.onAdClicked();
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onAdDismiss();
        });
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.showOver(activity, view);
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
