/*
 * Drives a banner and an interstitial ad on Android. The constructor initializes the SDK, reads
 * the ad unit IDs from string resources, loads the banner, then creates and loads the first
 * interstitial. createInterstitial must run before loadIntersitial, which uses the object it
 * builds. Closing an interstitial starts loading the next one, and showInterstitial falls back to
 * loading when none is ready. Calls that change views or show ads are posted to the UI thread.
 */
package com.zenrevio.mergehome;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MyAds {
    private AdView adView;
    private InterstitialAd interstitialAdObj;
    private RelativeLayout layout;
    private Activity activityObj;
    private String app_test_device1;
    private String banner_id, interstitial_id, rewardVieo_id;

    public MyAds(Activity context, RelativeLayout layout) {
        this.activityObj = context;
        this.layout = layout;
        // The app ID and every unit ID come from string resources, so changing them needs no code
        // edit.
        MobileAds.initialize(context, context.getString(R.string.app_admob_id));
        banner_id = context.getString(R.string.app_banner_id);
        interstitial_id = context.getString(R.string.app_interstitial_id);
        app_test_device1 = context.getString(R.string.test_device_id);
        loadBanner();
        createInterstitial();
        loadIntersitial();
    }

    public void loadBanner() {
        adView = layout.findViewById(R.id.adView);
        adView.loadAd(getRequest());
        adView.bringToFront();
        // Shows the banner as soon as its load request is sent.
        showhidebanner(true);
    }

    public void showhidebanner(final boolean show) {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the banner but keeps its space in the layout.
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void createInterstitial() {
        interstitialAdObj = new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(interstitial_id);
        interstitialAdObj.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int p_errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps an ad ready for the next show call.
                loadIntersitial();
            }
        });
    }

    public void loadIntersitial() {
        interstitialAdObj.loadAd(getRequest());
    }

    public void showInterstitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdObj.isLoaded()) {
                    interstitialAdObj.show();
                } else {
                    // When no ad is ready this call shows nothing and only requests one.
                    loadIntersitial();
                }
            }
        });
    }

    public AdRequest getRequest() {
        // Builds a fresh request on every call, with the test device ID from resources.
        return new AdRequest.Builder()
                .addTestDevice(app_test_device1)
                .build();
    }
}
