/*
 * Callback interface with two no-argument methods, one reporting fetch success and one failure.
 */
package com.Velvoro.Phone.X12.Camera.Pro.InMobi;

public interface BannerFetcher {
    public void onFetchSuccess();
    public void  onFetchFailure();
}
