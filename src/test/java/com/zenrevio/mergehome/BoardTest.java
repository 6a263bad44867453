/*
 * Tests the board rules that read InitLevel.level_Matrix alone, with no screen or phone: which
 * cells check_match treats as touching, when GameOver.win_lose reports the end, and what
 * GameOver.inialize_Variables resets. The board and GroupObject's lists are statics, so each test,
 * and each match call, first rebuilds the six-by-six board of 1s and empties algroup.
 */
package com.zenrevio.mergehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** Board rules that read the matrix alone. */
public class BoardTest {
    @Before
    public void freshBoard() {
        InitLevel.init_Level(2);
        // algroup is static and keeps whatever an earlier test added unless it is emptied here.
        GroupObject.algroup.clear();
    }

    @Test
    public void checkMatchJoinsHexNeighboursByColumnParity() {
        // even column 2: the upper diagonals touch (2, 2), the lower ones do not
        assertTrue(match(new int[][]{{2, 2}, {1, 1}, {1, 3}}));
        assertFalse(match(new int[][]{{2, 2}, {3, 1}, {3, 3}}));
        // odd column 1 sits half a cell lower: the lower diagonals touch (2, 1), the upper ones do not
        assertTrue(match(new int[][]{{2, 1}, {3, 0}, {3, 2}}));
        // Traced with OnPhone.y, (2, 1) is drawn at y 268. Its lower diagonals (3, 0) and (3, 2)
        // sit at 235, 33 below. Its upper ones (1, 0) and (1, 2) sit at 367, 99 above, too far to
        // touch.
        assertFalse(match(new int[][]{{2, 1}, {1, 0}, {1, 2}}));
    }

    @Test
    public void gameIsOverOnlyWhenNoEmptyCellIsLeft() {
        for (int[] row : InitLevel.level_Matrix)
            Arrays.fill(row, 8);
        // A 0 is no cell, so the expected game over shows that only a 1 counts as room left.
        InitLevel.level_Matrix[0][0] = 0;
        assertTrue(GameOver.win_lose());
        InitLevel.level_Matrix[3][4] = 1;
        assertFalse(GameOver.win_lose());
    }

    @Test
    public void inializeVariablesLeavesCleanRound() {
        PlayScreen.score = 12;
        PlayScreen.coin = 40;
        InputHandler.objselect = InputHandler.objectmove = InputHandler.isexist = InputHandler.panle_on = true;
        GroupObject.random_movement = true;
        GroupObject.seq_No = 3;
        GroupObject.count = 4;
        GroupObject.checkVal = 5;
        GroupObject.speed = 1;
        GroupObject.algroup.add(new Vector3(1, 1, 2));
        GroupObject.altapobj.add(new Vector3(1, 1, 2));
        GroupObject.alzombie.add(new zombieObj(1, 1, false));
        GroupObject.alneibour.add("11");
        GameOver.inialize_Variables();
        assertEquals(0, PlayScreen.score);
        assertEquals(0, PlayScreen.coin);
        assertFalse(InputHandler.objselect || InputHandler.objectmove || InputHandler.isexist || InputHandler.panle_on);
        assertFalse(GroupObject.random_movement);
        assertEquals(1, GroupObject.seq_No);
        assertEquals(0, GroupObject.count);
        assertEquals(0, GroupObject.checkVal);
        // speed is expected back at 0.4 and seq_No at 1, not at zero like the other counters.
        assertEquals(0.4f, GroupObject.speed, 0);
        assertTrue(GroupObject.algroup.isEmpty() && GroupObject.altapobj.isEmpty()
                && GroupObject.alzombie.isEmpty() && GroupObject.alneibour.isEmpty());
    }

    /** Puts 4s on the cells and checks the first for a match. */
    private static boolean match(int[][] cells) {
        // Rebuilding here lets one test call match several times without the 4s of one case
        // touching the next.
        InitLevel.init_Level(2);
        GroupObject.algroup.clear();
        for (int[] c : cells)
            InitLevel.level_Matrix[c[0]][c[1]] = 4;
        return GroupObject.check_match(cells[0][0], cells[0][1], 4);
    }
}
