/*
 * Game-to-platform callbacks for store and privacy links, sharing, and banner, interstitial and
 * rewarded ads.
 */
package com.zenrevio.mergehome;

public interface AerservAds
{
   public String getDefultURL();
    public String getRateIt();
    public void shareIt();
    public String getPrivacyURL();
    public void showhidebanner(boolean show);
    public void showIntersitial();
    public void loadRewardVideo();
    public void showRewardVideo();

}
