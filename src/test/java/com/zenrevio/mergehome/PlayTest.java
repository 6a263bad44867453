/*
 * Plays rounds opened as a player opens them, through the menu's Play button, and checks what each
 * move leaves in InitLevel.level_Matrix and in PlayScreen's statics. place sets the next object
 * and drops it on a cell, drop drags the preview there, and phone.seconds lets merges and moves
 * finish before the asserts. Values follow the board table: 1 empty, 2 to 8 objects, 9 lightning,
 * 10 power-up.
 */
package com.zenrevio.mergehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** A round of play, opened from the menu's Play button. */
public class PlayTest extends OnPhone {
    @Before
    public void startRound() {
        toPlay();
    }

    @Test
    public void placeOnCellOrSendBackToPreview() {
        int next = PlayScreen.randomObj;
        Image preview = PlayScreen.randomImage;
        // The lowest cell centre is y(5, 1) = 70, so a release at y 20 is off the board. The
        // object is expected to return to the preview at x 640.
        phone.drag(PREVIEW_X, PREVIEW_Y, 400, 20);
        phone.seconds(0.3f);
        Actor back = PlayScreen.stage.hit(PREVIEW_X, PREVIEW_Y, false);
        assertEquals("randomImage", back.getName());
        assertEquals(640, back.getX(), 0.01);
        assertEquals(36, count(1));
        drop(3, 2);
        phone.seconds(0.3f);
        assertEquals(next, cell(3, 2));
        assertEquals(35, count(1));
        // A new preview image is made for the next object rather than the old one being reused.
        assertNotSame(preview, PlayScreen.randomImage);
        assertSame(PlayScreen.randomImage, PlayScreen.stage.hit(PREVIEW_X, PREVIEW_Y, false));
    }

    @Test
    public void threeEqualMergeIntoNextTierScoredOnceLabelHasFlown() {
        place(3, 1, 2);
        place(3, 3, 2);
        PlayScreen.replace_Object(3);
        phone.seconds(0.3f);
        drop(2, 2);
        // The score stays 0 while the merge plays out. After a second the three 3s are one 4 on
        // the dropped cell, scored as 3 objects times (3 - 1) = 6.
        assertEquals(0, PlayScreen.score);
        phone.seconds(1);
        assertEquals(4, cell(2, 2));
        assertEquals(1, cell(1, 2));
        assertEquals(1, cell(3, 2));
        assertEquals(3 * (3 - 1), PlayScreen.score);
    }

    @Test
    public void fireMovesToEmptyNeighbourAndEnclosedFireTurnsFountain() {
        place(PlayScreen.zombieval, 2, 3);
        assertEquals(1, cell(2, 3));
        assertEquals(1, count(PlayScreen.zombieval));
        // one of the six neighbours of (2, 3) holds the fire, the other five are still empty
        int neighbours = cell(1, 3) + cell(3, 3) + cell(2, 2) + cell(3, 2) + cell(2, 4) + cell(3, 4);
        // Column 3 is odd, so its neighbours are the cells above and below plus the lower
        // diagonals in columns 2 and 4. Five 1s and the fire sum to 5 + zombieval.
        assertEquals(5 + PlayScreen.zombieval, neighbours);
        fountainAtCorner();
        assertEquals(PlayScreen.fountainVal, cell(0, 0));
        assertEquals("", PlayScreen.stage.hit(x(0), y(0, 0), false).getName());
    }

    @Test
    public void powerUpRaisesObjectOneTierWhichMayMerge() {
        place(4, 1, 2);
        place(4, 3, 2);
        place(3, 2, 2);
        // The power-up turns the 3 into a 4, which then merges with the 4s above and below it into
        // a 5 on (2, 2).
        place(10, 2, 2);
        phone.seconds(1);
        assertEquals(5, cell(2, 2));
        assertEquals(1, cell(1, 2));
        assertEquals(1, cell(3, 2));
    }

    @Test
    public void lightningEmptiesCellForValueLessOne() {
        place(5, 2, 2);
        PlayScreen.score = 10;
        place(9, 2, 2);
        assertEquals(1, cell(2, 2));
        // Lightning empties the cell and takes the value less one from the score: 10 - (5 - 1) =
        // 6. With that score the next draw is from 2 to 5, so it cannot be 9.
        assertEquals(10 - (5 - 1), PlayScreen.score);
        assertTrue(PlayScreen.randomObj != 9);
    }

    @Test
    public void replaceShopSellsNextObject() {
        PlayScreen.coin = 100;
        phone.tap(685, 190);
        phone.seconds(1.1f);
        assertTrue(InputHandler.panle_on);
        assertEquals(0, PlayScreen.replaceGroup.getX(), 0.01);
        // (302, 335) is the second shop item, at the point RulesTest.tapItem(1) computes. It costs
        // 100 and sells a 3, whose texture is LoadAssets.objects[1].
        phone.tap(302, 335);
        phone.seconds(0.7f);
        assertEquals(0, PlayScreen.coin);
        assertEquals(3, PlayScreen.randomObj);
        assertSame(LoadAssets.objects[1], ((TextureRegionDrawable) PlayScreen.randomImage.getDrawable()).getRegion().getTexture());
    }

    @Test
    public void soundButtonStopsAndStartsMusic() {
        phone.tap(590, 445);
        assertFalse(LoadAssets.bgmusic.isPlaying());
        assertSame(LoadAssets.soundOff, ((SpriteDrawable) PlayScreen.soundBtn.getDrawable()).getSprite().getTexture());
        phone.tap(590, 445);
        assertTrue(LoadAssets.bgmusic.isPlaying());
        assertSame(LoadAssets.soundOn, ((SpriteDrawable) PlayScreen.soundBtn.getDrawable()).getSprite().getTexture());
    }

    @Test
    public void fullBoardEndsGameKeepingBestThenRetryOrHome() {
        fillAllBut(5, 5);
        PlayScreen.score = 30;
        PlayScreen.coin = 40;
        // Filling the last empty cell ends the round. The bests rise from the 0s that launch set
        // to 30 and 40.
        drop(5, 5);
        assertTrue(screen() instanceof GameOver);
        assertEquals(30, InitLevel.level_Hscore);
        assertEquals(40, InitLevel.level_Hcoin);
        // Retry at (474, 146) opens a new round with a fresh board and zeroed score and coins.
        phone.tap(474, 146);
        assertTrue(screen() instanceof PlayScreen);
        assertEquals(36, count(1));
        assertEquals(0, PlayScreen.score);
        assertEquals(0, PlayScreen.coin);
        // The wait lets the new round show its preview before the next drag.
        phone.seconds(0.3f);
        fillAllBut(0, 0);
        drop(0, 0);
        int shown = ads().size();
        // Home at (290, 146) returns to the menu. The first ad line after the game over is
        // expected to be an interstitial shown.
        phone.tap(290, 146);
        assertTrue(screen() instanceof MainMenu);
        assertEquals("interstitial shown: placeholder-interstitial-id", ads().get(shown));
    }

    @Test
    public void backKeepsBestResetsRoundAndGoesToMenu() {
        InitLevel.level_Hscore = 50;
        InitLevel.level_Hcoin = 10;
        PlayScreen.score = 25;
        PlayScreen.coin = 60;
        int shown = ads().size();
        phone.back();
        assertTrue(screen() instanceof MainMenu);
        // Back keeps each best as the larger value: the score stays at 50 over 25, and the coins
        // rise from 10 to 60.
        assertEquals(50, InitLevel.level_Hscore);
        assertEquals(60, InitLevel.level_Hcoin);
        assertEquals(0, PlayScreen.score);
        assertEquals(0, PlayScreen.coin);
        assertEquals("interstitial shown: placeholder-interstitial-id", ads().get(shown));
    }

    /** Sets up a board that only (r, c) keeps empty: 8s, which no next object below 70 matches. */
    private static void fillAllBut(int r, int c) {
        for (int[] row : InitLevel.level_Matrix)
            Arrays.fill(row, 8);
        InitLevel.level_Matrix[r][c] = 1;
    }
}
