/*
 * Entry game class: it keeps the platform ad bridge in a static field for screens to use, loads
 * assets and opens the loading screen with the banner shown.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Game;

public class Merge extends Game{

    public static AerservAds actionResolver;

    public Merge(AerservAds aerservAds){
        actionResolver = aerservAds;
    }
    @Override
    public void create() {
        new LoadAssets();
        setScreen(new LoadingScreen());
        actionResolver.showhidebanner(true);
    }
}
