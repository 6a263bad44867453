/*
 * Checks game rules on a round opened straight into PlayScreen by OnPhone.play, skipping loading
 * and the menu. Tests set values with place, wait for merges and assert sums, so that each term
 * maps to one rule. Three merged objects of value v add 3 × (v - 1). Three cleared 8s add 3 × 19
 * to the score and 3 × 20 coins.
 */
package com.zenrevio.mergehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on, played on a round opened as the Play button opens it. */
public class RulesTest extends OnPhone {
    @Before
    public void startRound() {
        play();
    }

    @Test
    public void mergeChainsIntoNextTierScoringEachMerge() {
        place(2, 1, 2);
        place(2, 3, 2);
        place(3, 2, 1);
        place(3, 2, 3);
        // The 2 merges with the 2s above and below into a 3. That 3 has the 3s at (2, 1) and (2,
        // 3) as neighbours and merges again into a 4. The score is 3 + 6 = 9, and only (2, 2)
        // stays taken.
        place(2, 2, 2);
        phone.seconds(2);
        assertEquals(4, cell(2, 2));
        assertEquals(35, count(1));
        assertEquals(3 * 1 + 3 * 2, PlayScreen.score);
    }

    @Test
    public void threeEightsClearForScoreAndCoins() {
        eight(2, 1);
        eight(2, 3);
        place(7, 1, 2);
        place(7, 3, 2);
        // The third 7 makes an 8 beside the two 8s, so all three clear and all 36 cells are empty:
        // score 18 + 57 = 75, coins 60.
        place(7, 2, 2);
        phone.seconds(2.5f);
        assertEquals(36, count(1));
        assertEquals(3 * (7 - 1) + 3 * 19, PlayScreen.score);
        assertEquals(3 * 20, PlayScreen.coin);
    }

    @Test
    public void nextObjectFollowsScoreAndFireRules() {
        for (int i = 0; i < 300; i++) {
            PlayScreen.getRandomObj();
            assertTrue(PlayScreen.randomObj >= 2 && PlayScreen.randomObj <= 5);
        }
        PlayScreen.score = 70;
        boolean[] seen = new boolean[13];
        for (int i = 0; i < 300; i++) {
            // special is read before the draw, so the assert checks that a fire or power-up is
            // never followed by another special.
            boolean special = PlayScreen.randomObj == PlayScreen.zombieval || PlayScreen.randomObj == 10;
            PlayScreen.getRandomObj();
            seen[PlayScreen.randomObj] = true;
            if (special)
                assertTrue(PlayScreen.randomObj <= 5);
        }
        assertTrue(seen[9] && seen[10] && seen[PlayScreen.zombieval]);
        // With four fires on the board, no further fire is expected to be drawn.
        for (int c = 0; c < 4; c++)
            InitLevel.level_Matrix[5][c] = PlayScreen.zombieval;
        for (int i = 0; i < 300; i++) {
            PlayScreen.getRandomObj();
            assertTrue(PlayScreen.randomObj != PlayScreen.zombieval);
        }
    }

    @Test
    public void lightningTakesFountainFreeButNotFire() {
        fountainAtCorner();
        PlayScreen.score = 10;
        // Lightning on a fountain empties the cell and, unlike on an object, leaves the score at
        // 10.
        place(9, 0, 0);
        assertEquals(1, cell(0, 0));
        assertEquals(10, PlayScreen.score);
        place(PlayScreen.zombieval, 3, 3);
        // The fire moves off (3, 3) when placed, so the board is searched to find where it went.
        int fireR = 0, fireC = 0;
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 6; c++)
                if (cell(r, c) == PlayScreen.zombieval) {
                    fireR = r;
                    fireC = c;
                }
        place(9, fireR, fireC);
        // Lightning on a fire leaves the fire in place, and the 9 stays as the next object.
        assertEquals(PlayScreen.zombieval, cell(fireR, fireC));
        assertEquals(9, PlayScreen.randomObj);
    }

    @Test
    public void powerUpLeavesEightAlone() {
        eight(2, 2);
        place(10, 2, 2);
        // A power-up does not raise an 8 and is not used up.
        assertEquals(8, cell(2, 2));
        assertEquals(10, PlayScreen.randomObj);
    }

    @Test
    public void shopChargesEachPriceAndRefusesTooFewCoins() {
        // price[i] and bought[i] pair the shop's items in order. Paying exactly the price leaves 0
        // coins.
        int[] price = {50, 100, 150, 200, 250, 300, 400, 500};
        int[] bought = {2, 3, 4, 5, 6, 7, 9, 10};
        for (int i = 0; i < price.length; i++) {
            PlayScreen.coin = price[i];
            openShop();
            tapItem(i);
            assertEquals(0, PlayScreen.coin);
            assertEquals(bought[i], PlayScreen.randomObj);
        }
        PlayScreen.coin = 50;
        int next = PlayScreen.randomObj;
        openShop();
        // With 50 coins the 100-coin item is refused, so coins and the next object stay unchanged.
        tapItem(1);
        assertEquals(50, PlayScreen.coin);
        assertEquals(next, PlayScreen.randomObj);
    }

    @Test
    public void shopClosesOnTapOnNothingAndStaysShutUnderFifty() {
        PlayScreen.coin = 50;
        openShop();
        // A tap on no item folds the shop back to x = PlayScreen.width, and below 50 coins the
        // shop does not open at all.
        phone.tap(400, 240);
        phone.seconds(0.7f);
        assertFalse(InputHandler.panle_on);
        assertEquals(PlayScreen.width, PlayScreen.replaceGroup.getX(), 0.01);
        PlayScreen.coin = 49;
        openShop();
        assertFalse(InputHandler.panle_on);
        assertEquals(PlayScreen.width, PlayScreen.replaceGroup.getX(), 0.01);
    }

    @Test
    public void threeConnectedFountainsClearForTenCoinsEach() {
        // the corner cells (0, 0), (0, 1) and (1, 0) touch each other; shut them in
        place(2, 0, 2);
        place(3, 1, 2);
        place(4, 1, 1);
        place(5, 2, 0);
        for (int fire = 0; fire < 3; fire++) {
            int[][] corner = {{0, 0}, {0, 1}, {1, 0}};
            for (int[] c : corner)
                if (cell(c[0], c[1]) == 1) {
                    // Fires move, so the first empty corner cell is looked up afresh for each of
                    // the three fires.
                    place(PlayScreen.zombieval, c[0], c[1]);
                    break;
                }
        }
        phone.seconds(2);
        assertEquals(1, cell(0, 0));
        assertEquals(1, cell(0, 1));
        assertEquals(1, cell(1, 0));
        assertEquals(3 * 10, PlayScreen.coin);
    }

    @Test
    public void dropJustOutsideDropZoneGoesBack() {
        int next = PlayScreen.randomObj;
        // (82, 433) lies 43 left of column 0's centre at x(0) = 125, outside the drop zone, so
        // nothing is placed.
        phone.drag(PREVIEW_X, PREVIEW_Y, 82, 433);
        phone.seconds(0.3f);
        assertEquals(36, count(1));
        assertEquals(next, PlayScreen.randomObj);
        assertEquals("randomImage", PlayScreen.stage.hit(PREVIEW_X, PREVIEW_Y, false).getName());
    }

    /** A 7 raised by a power-up: an 8 with its own image. */
    private void eight(int r, int c) {
        place(7, r, c);
        place(10, r, c);
    }

    private void openShop() {
        phone.tap(685, 190);
        phone.seconds(1.1f);
    }

    /** Items stand four a row, 180 wide with 16 between (on 800), the first row at y 245. */
    private void tapItem(int i) {
        // For example, item 5 is tapped at x 16 + 196 + 90 = 302, y 145. 196 is one item width
        // plus one gap, and 90 is half an item.
        phone.tap(16 + 196 * (i % 4) + 90, i < 4 ? 335 : 145);
        phone.seconds(0.7f);
    }
}
