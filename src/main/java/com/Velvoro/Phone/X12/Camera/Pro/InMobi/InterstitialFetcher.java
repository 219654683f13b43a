/*
 * Same two-method callback shape as BannerFetcher, here for interstitial fetch success or failure.
 */
package com.Velvoro.Phone.X12.Camera.Pro.InMobi;

public interface InterstitialFetcher {
    public void onFetchSuccess();
    public void  onFetchFailure();
}
