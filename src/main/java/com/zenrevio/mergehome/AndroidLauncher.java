/*
 * Android activity that hosts the libGDX game and answers the game's platform calls. onCreate
 * embeds the game view in the layout container, builds the ad helper on that same layout, then
 * fills the store links through AppInfo. Ad calls go to the helper, link getters read AppInfo's
 * static fields, and sharing opens a system chooser.
 */
package com.zenrevio.mergehome;

import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements AerservAds
{
    MyAds adsObj;
    RelativeLayout layout;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MultiDex.install(this);

        setContentView(R.layout.actvity_main);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = true; // To avoid sleep
        config.numSamples = 2; // Anti-Aliasing
        // Merge is handed this activity so game code can reach the callbacks below; its view goes
        // into the R.id.add container, the same layout later given to MyAds.
        View libgdxView = initializeForView(new Merge(this),config);
        layout = findViewById(R.id.add);
        layout.addView(libgdxView);

        adsObj = new MyAds(this,layout);
        // Fills AppInfo.STORE_URL and RATE_URL; until this runs, getDefultURL and getRateIt return
        // null.
        AppInfo.getAppData(this);

    }


    @Override
    public void showhidebanner(final boolean show) {

        // Skips the call if the ad helper has not been built yet.
        if (adsObj!= null)
            adsObj.showhidebanner(show);

    }

    @Override
    public void showIntersitial() {

        if (adsObj!= null)
            adsObj.showInterstitial();

    }

    @Override
    public void loadRewardVideo() {

    }

    @Override
    public void showRewardVideo() {

    }

    @Override
    public String getDefultURL() {
        return AppInfo.STORE_URL;
    }

    @Override
    public String getRateIt() {
        return AppInfo.RATE_URL;
    }

    @Override
    public void shareIt() {

        // Shares a store page link built from this app's package name, with the app name in the
        // subject line.
        String shareString = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name)+"(Open it in Google Play Store to Download the Application)");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,shareString);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));


    }

    @Override
    public String getPrivacyURL() {
        return  AppInfo.PRIVACY_URL;
    }
}
