/*
 * Launches the game under Robolectric through OnPhone's Phone and checks what a player meets
 * before play: the layout at launch, loading giving way to the menu, the intro animation, the Play
 * button, the settings panel's buttons, the back key and the ad log. Time moves only through
 * phone.frames and phone.seconds, at 16 ms a frame, so the frame counts decide when each check
 * runs. The InterstitialAd class in this document logs each load and show under the tag Ads and
 * reports an ad closed as soon as it is shown.
 */
package com.zenrevio.mergehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;

import java.util.Arrays;

/** Launch, the menu and the ads. */
public class MenuTest extends OnPhone {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.zenrevio.mergehome";

    @Test
    public void launchHoldsGameAndBannerThenLoadsIntoMenu() {
        // The game's view is expected to sit directly inside the view with id add, and the adView
        // banner is expected to be visible as well.
        assertSame(phone.activity.findViewById(R.id.add), ((AndroidGraphics) Gdx.graphics).getView().getParent());
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.adView).getVisibility());
        assertTrue((phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(STORE_PAGE, AppInfo.RATE_URL);
        assertTrue(AppInfo.STORE_URL.startsWith("https://play.google.com/store/apps/developer"));
        // 150 frames are 2.4 s of clock and the game is still loading. 55 more bring the clock to
        // 3.28 s, by which time the menu is expected.
        phone.frames(150);
        assertTrue(screen() instanceof LoadingScreen);
        phone.frames(55);
        assertTrue(screen() instanceof MainMenu);
    }

    @Test
    public void menuIntroSpinsTitleInThenSlidesButtonsUp() {
        phone.frames(205);
        MainMenu menu = (MainMenu) screen();
        assertTrue(menu.menu_name.getScaleX() < 0.5f);
        assertFalse(MainMenu.menuPage);
        phone.seconds(0.8f);
        assertEquals(-360, menu.menu_name.getRotation(), 0.01);
        // Waits frame by frame, up to 100 frames, for menuPage, so the test need not know the
        // intro's exact length.
        for (int i = 0; i < 100 && !MainMenu.menuPage; i++)
            phone.frames(1);
        assertTrue(MainMenu.menuPage);
        assertEquals(1, menu.menu_name.getScaleX(), 0.01);
        // 0.7 s is 44 frames, after which the buttons are expected at rest: Play at 80 and
        // settings at 0.
        phone.seconds(0.7f);
        assertEquals(80, menu.playbtn.getY(), 1);
        assertEquals(0, menu.settingbtn.getY(), 0.01);
    }

    @Test
    public void playAsksForInterstitialAndOpensFreshBoard() {
        MainMenu menu = toPlay();
        assertTrue(screen() instanceof PlayScreen);
        assertEquals(0, menu.stage.getActors().size);
        assertTrue(ads().contains("interstitial shown: placeholder-interstitial-id"));
        assertEquals(6, InitLevel.level_Matrix.length);
        for (int[] row : InitLevel.level_Matrix)
            assertTrue(Arrays.equals(new int[]{1, 1, 1, 1, 1, 1}, row));
        assertEquals(0, PlayScreen.score);
        assertEquals(0, PlayScreen.coin);
        // With score 0, the first object is drawn only from 2 to 5.
        assertTrue(PlayScreen.randomObj >= 2 && PlayScreen.randomObj <= 5);
        assertSame(PlayScreen.randomImage, PlayScreen.stage.hit(PREVIEW_X, PREVIEW_Y, false));
        // the music goes on past the end of its clip
        phone.seconds(2);
        assertTrue(LoadAssets.bgmusic.isPlaying());
    }

    @Test
    public void settingsDropsAndSlidesPanelIn() {
        toMenu();
        MainMenu menu = (MainMenu) screen();
        openSettings();
        // The settings button drops by its own height, out of view. The panel group slides from
        // its folded x of -120 to 0.
        assertEquals(-menu.settingbtn.getHeight(), menu.settingbtn.getY(), 0.01);
        assertEquals(0, menu.Menu_group.getX(), 0.01);
    }

    @Test
    public void privacyOpensPrivacyPageAndFoldsPanel() {
        // 365 is the privacy button's height in the panel. Rate sits at 125 and share at 245, all
        // at x 55.
        Intent intent = tapInPanel(365);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppInfo.PRIVACY_URL, intent.getDataString());
        MainMenu menu = (MainMenu) screen();
        assertEquals(-120, menu.Menu_group.getX(), 0.01);
        assertEquals(0, menu.settingbtn.getY(), 0.01);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        Intent intent = tapInPanel(125);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
        assertEquals(-120, ((MainMenu) screen()).Menu_group.getX(), 0.01);
    }

    @Test
    public void shareOffersChooserForStoreLink() {
        Intent chooser = tapInPanel(245);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the plain-text SEND intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnMenuLeavesApp() {
        toMenu();
        phone.back();
        phone.frames(2);
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void bannerShowsAndEachClosedInterstitialIsReplaced() {
        // Before any tap, the log holds exactly one banner load and one interstitial load.
        assertEquals(Arrays.asList("banner loaded", "interstitial loaded: placeholder-interstitial-id"), ads());
        toPlay();
        // show() here reports the ad closed at once, and the test expects that close to be
        // answered by a fresh load.
        assertEquals(Arrays.asList("banner loaded", "interstitial loaded: placeholder-interstitial-id",
                "interstitial shown: placeholder-interstitial-id", "interstitial loaded: placeholder-interstitial-id"), ads());
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.adView).getVisibility());
    }

    /** Opens the settings panel, taps the button at height y in it and takes what it started. */
    private Intent tapInPanel(float y) {
        toMenu();
        openSettings();
        phone.tap(55, y);
        // 0.7 s lets the tapped button's action run. getNextStartedActivity then gives the intent
        // passed to startActivity, or null if none was started.
        phone.seconds(0.7f);
        return shadowOf(phone.activity).getNextStartedActivity();
    }

    private void openSettings() {
        phone.tap(55, 45);
        // 2.1 s, 132 frames, covers the button's drop and the panel's slide.
        phone.seconds(2.1f);
    }
}
