// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A banner whose view is a plain blue placeholder. */
public class TTBannerAd {
    private final View view;
    private AdInteractionListener listener;

    TTBannerAd(Context context) {
        view = TTAdNative.placeholder(context, Color.rgb(0x15, 0x65, 0xC0));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    /** The show is reported once the view is on screen. */
    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        view.post(() -> listener.onAdShow(view, 0));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
