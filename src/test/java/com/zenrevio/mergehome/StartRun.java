package com.zenrevio.mergehome;

import org.junit.Test;

/**
 * The start run (README): launches the game on the phone stand-in, goes from the menu into play,
 * places the next object and prints what each step shows.
 */
public class StartRun extends OnPhone {
    @Test
    public void run() {
        phone.frames(1);
        show();
        toMenu();
        show();
        phone.tap(400, 160);
        show();
        drop(0, 0);
        phone.seconds(1);
        show();
    }

    private void show() {
        String name = screen().getClass().getSimpleName();
        System.out.println("screen: " + name);
        if (!name.equals("PlayScreen"))
            return;
        for (int[] row : InitLevel.level_Matrix) {
            StringBuilder line = new StringBuilder("  ");
            for (int cell : row)
                line.append(String.format("%3d", cell));
            System.out.println(line);
        }
        System.out.println("next object: " + PlayScreen.randomObj + ", score: " + PlayScreen.score + ", coins: " + PlayScreen.coin);
    }
}
