package com.zenrevio.mergehome;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.zenrevio.mergehome.phone.Phone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the game on the phone stand-in and plays it as a player does. Points are in world
 * coordinates (800 x 480).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {
    static final float PREVIEW_X = 685, PREVIEW_Y = 278;
    Phone phone;

    @Before
    public void launch() {
        // The game's statics outlive one test in this JVM: set them back as a fresh start has them.
        GameOver.inialize_Variables();
        MainMenu.menuPage = false;
        PlayScreen.isSound = false;
        PlayScreen.rval = 0;
        InitLevel.level_Hscore = 0;
        InitLevel.level_Hcoin = 0;
        phone = new Phone();
    }

    Screen screen() {
        return ((Game) phone.activity.getApplicationListener()).getScreen();
    }

    /** Through loading and the menu intro. */
    void toMenu() {
        phone.frames(205);
        for (int i = 0; i < 200 && !MainMenu.menuPage; i++)
            phone.frames(1);
        phone.seconds(0.7f);
    }

    /** Taps Play and gives the menu it left. */
    MainMenu toPlay() {
        toMenu();
        MainMenu menu = (MainMenu) screen();
        phone.tap(400, 160);
        phone.seconds(0.3f);
        return menu;
    }

    /** Straight into play, as the Play button opens it. */
    void play() {
        ((Game) phone.activity.getApplicationListener()).setScreen(new PlayScreen());
        phone.seconds(0.3f);
    }

    /** The centre of cell (r, c). */
    static float x(int c) {
        return 125 + 71.1f * c;
    }

    static float y(int r, int c) {
        return 433 - 66 * r - 33 * (c % 2);
    }

    void drop(int r, int c) {
        phone.drag(PREVIEW_X, PREVIEW_Y, x(c), y(r, c));
    }

    /** Makes value the next object, as the shop does, and drops it on cell (r, c). */
    void place(int value, int r, int c) {
        PlayScreen.replace_Object(value);
        phone.seconds(0.3f);
        drop(r, c);
        phone.seconds(0.5f);
    }

    /** A fire dropped on the corner (0, 0), its two neighbours taken, turns into a fountain. */
    void fountainAtCorner() {
        place(2, 1, 0);
        place(3, 0, 1);
        place(PlayScreen.zombieval, 0, 0);
    }

    static int cell(int r, int c) {
        return InitLevel.level_Matrix[r][c];
    }

    static long count(int value) {
        long n = 0;
        for (int[] row : InitLevel.level_Matrix)
            for (int v : row)
                n += v == value ? 1 : 0;
        return n;
    }

    static List<String> ads() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
            messages.add(item.msg);
        return messages;
    }
}
