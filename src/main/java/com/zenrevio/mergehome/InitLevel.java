package com.zenrevio.mergehome;

/**
 * Builds the board of a level and keeps the best score and coins. Cell values: 0 no cell, 1 an
 * empty cell, 2 to 8 objects, 9 lightning, 10 power-up, 11 fire, 12 fountain.
 */
public class InitLevel {
    static int[][] level_Matrix;
    static int level_Hscore, level_Hcoin;

    /**
     * Sets the board size and a fresh matrix of empty cells, so every call starts a clean board.
     * Level 2, the one PlayScreen starts, is six columns of six rows.
     */
    public static void init_Level(int level) {
        PlayScreen.rows = 6;
        PlayScreen.col = 6;
        level_Matrix = new int[PlayScreen.rows][PlayScreen.col];
        for (int r = 0; r < PlayScreen.rows; r++) {
            for (int c = 0; c < PlayScreen.col; c++) {
                level_Matrix[r][c] = 1;
            }
        }
    }
}
