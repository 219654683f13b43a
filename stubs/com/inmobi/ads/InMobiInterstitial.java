// Stand-in for InMobi's interstitial ad, an ad service that is not rebuilt here: there is no ad
// server, so every load fails and no interstitial is ever ready.
package com.inmobi.ads;

import android.content.Context;

import java.util.Map;

public class InMobiInterstitial {

    public interface InterstitialAdListener2 {
        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);
        void onAdReceived(InMobiInterstitial ad);
        void onAdLoadSucceeded(InMobiInterstitial ad);
        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);
        void onAdDisplayFailed(InMobiInterstitial ad);
        void onAdWillDisplay(InMobiInterstitial ad);
        void onAdDisplayed(InMobiInterstitial ad);
        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);
        void onAdDismissed(InMobiInterstitial ad);
        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final InterstitialAdListener2 listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoadFailed(this, new InMobiAdRequestStatus());
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
