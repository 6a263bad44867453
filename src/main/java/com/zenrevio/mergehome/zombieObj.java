package com.zenrevio.mergehome;

/**
 * A fire on the board: its cell, and whether it has moved this turn.
 */
public class zombieObj {
    int i, j;
    boolean moved;

    public zombieObj(int i, int j, boolean moved) {
        this.i = i;
        this.j = j;
        this.moved = moved;
    }
}
