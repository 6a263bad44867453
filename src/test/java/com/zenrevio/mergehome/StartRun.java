package com.zenrevio.mergehome;

import com.zenrevio.mergehome.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start run (README): launches the game on the phone stand-in, goes from the menu into play,
 * places the next object and prints what each step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private Phone phone;

    @Test
    public void run() {
        phone = new Phone();
        phone.frames(1);
        show();
        for (int i = 0; i < 1000 && !MainMenu.menuPage; i++)
            phone.frames(1);
        phone.seconds(1);
        show();
        phone.tap(400, 160);
        show();
        phone.drag(685, 278, 125, 433);
        phone.seconds(1);
        show();
    }

    private void show() {
        String screen = ((Merge) phone.activity.getApplicationListener()).getScreen().getClass().getSimpleName();
        System.out.println("screen: " + screen);
        if (!screen.equals("PlayScreen"))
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
