// Stand-in for the Pangolin ad SDK, for the build, the tests and the example: a game brings the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A splash whose view is a plain amber placeholder, over 3 seconds after it shows. */
public class TTSplashAd {
    static final long SHOW_MILLIS = 3000;

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdNative.placeholder(context, Color.rgb(0xF9, 0xA8, 0x25));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
    }

    public View getSplashView() {
        return view;
    }

    /** The show is reported once the view is on screen, the time-over 3 seconds later. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        view.post(() -> {
            listener.onAdShow(view, 0);
            view.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
