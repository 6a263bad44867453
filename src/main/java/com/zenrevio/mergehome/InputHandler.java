/*
 * Turns touch and back-key input on the play screen of a grid merge game into changes to the
 * static state of PlayScreen, GroupObject, InitLevel and GameOver. A touch-down on a movable piece
 * sets objselect, a drag then sets objectmove and rebuilds movingobj under the finger, and
 * touch-up decides the drop: placing the piece in a grid cell, applying an upgrade piece (10)
 * through powerUP or a clear piece (9) through lightCLR, or sending the piece back. Touch-up also
 * opens and settles the coin-priced replace panel on cloud_stage, with panle_on tracking whether
 * it is open. objselect and objectmove are reset at the end of every first-pointer touch-up.
 */
package com.zenrevio.mergehome;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class InputHandler implements InputProcessor {
    /**
     * Actor hit by the last first-pointer touch on PlayScreen.stage; powerUP and lightCLR read it,
     * so they depend on touchUp having set it first.
     */
    Actor rObj;
    /**
     * Actor hit on cloud_stage while the replace panel is open; its name is parsed as the chosen
     * item.
     */
    Actor panelObj;
    /**
     * Stage whose camera turns screen points into world points; placed pieces are added here,
     * while grid hit tests go to PlayScreen.stage.
     */
    Stage stage;
    /**
     * Item value chosen on the panel after the shift applied in the purchase runnable.
     */
    int panelVal;
    /**
     * Sprite that follows the finger, rebuilt on every drag event while a piece is selected.
     */
    static Sprite movingobj;
    /**
     * Set by touchDragged once a selected piece has moved; touchUp only sends a piece back when
     * this is true.
     */
    static boolean objectmove;
    /**
     * Set in touchDown when a draggable piece is pressed; gates every drop branch in touchUp.
     */
    static boolean objselect;
    /**
     * Cleared when a piece is selected or sent back, set once it lands on the grid.
     */
    static boolean isexist = false;
    /**
     * True while the replace panel is on screen; taps then go to cloud_stage instead of the grid.
     */
    static boolean panle_on = false;
    static boolean resume = false;

    public InputHandler(Stage stage) {
        this.stage = stage;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Before leaving, the level's best score and coin count become the larger of the stored
        // value and the current one, so a lower run never overwrites a record.
        if (Input.Keys.BACK == keycode) {
            System.out.println("back key inside input handler");
            if (InitLevel.level_Hscore < PlayScreen.score) {
                InitLevel.level_Hscore = PlayScreen.score;
            }
            if (InitLevel.level_Hcoin < PlayScreen.coin) {
                InitLevel.level_Hcoin = PlayScreen.coin;
            }
            GameOver.inialize_Variables();
            Merge.actionResolver.showIntersitial();
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
        }
        // Returning false leaves the key unconsumed for any other processor.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Only the first finger and the primary button can select a piece or press the sound
        // button.
        if (pointer == 0 && button == 0) {

            Vector3 touch = new Vector3(screenX, screenY, 0);
            // Unprojecting flips screen y (top-down) into the camera's world y (bottom-up) so hit
            // tests use the same units as actor positions.
            touch = stage.getViewport().getCamera().unproject(touch);

            rObj = PlayScreen.stage.hit(touch.x, touch.y, false);
            // Because && binds tighter than ||, panle_on gates only the randomImage case; zombie,
            // powerup and lighting pieces are selectable even while the panel is open.
            if ((!panle_on) && (rObj != null && rObj.getName() != null && rObj.getName().equals("randomImage")) ||
                    ((rObj != null && rObj.getName() != null && rObj.getName().equals("zombie"))) ||
                    ((rObj != null && rObj.getName() != null && rObj.getName().equals("powerup"))) ||
                    ((rObj != null && rObj.getName() != null && rObj.getName().equals("lighting")))) {
                // A new selection discards the tap and zombie lists left by the previous move.
                isexist = false;
                objselect = true;
                if (GroupObject.altapobj != null)
                    GroupObject.altapobj.clear();
                if (GroupObject.alzombie != null)
                    GroupObject.alzombie.clear();

            }

            if (!(panle_on) && (rObj != null && rObj.getName() != null && rObj.getName().equals("sound"))) {
                PlayScreen.playSound();
                // The icon is chosen from isSound after playSound returns: soundOn when isSound is
                // false, soundOff otherwise.
                PlayScreen.soundBtn.setDrawable(new SpriteDrawable(new Sprite((!PlayScreen.isSound) ? LoadAssets.soundOn : LoadAssets.soundOff)));
            }
        }
        // Returning true claims the touch-down so this processor keeps receiving the drag and
        // release.
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer != 0) {
            // Touches from other fingers are consumed without any effect.
            return true;
        }
        Vector3 touch = new Vector3(screenX, screenY, 0);
        touch = stage.getViewport().getCamera().unproject(touch);
        // Coordinates are truncated to ints before hit tests and cell-bound comparisons.
        int touchX = (int) touch.x;
        int touchY = (int) touch.y;
        // While the panel is open rObj keeps the actor from the earlier tap, so the drop branches
        // below see no new grid target.
        if (!panle_on) {
            rObj = PlayScreen.stage.hit(touchX, touchY, false);
        }
        // The panel opens only with at least 50 coins, the lowest price it offers; panle_on
        // becomes true only after the 0.4 s bounce, so the panel branch below does not run for
        // this same tap.
        if (!panle_on && (PlayScreen.coin >= 50) && (rObj != null && rObj.getName() != null && rObj.getName().equals("replace"))) {
            rObj.addAction(sequence(scaleBy(-0.2f, -0.2f, 0.2f, Interpolation.bounce), scaleBy(0.2f, 0.2f, 0.2f, Interpolation.bounce), run(new Runnable() {

                @Override
                public void run() {
                    PlayScreen.cloud_stage.addActor(PlayScreen.replaceGroup);
                    PlayScreen.replaceGroup.addAction(moveTo(0, 0, 0.6f, Interpolation.swing));
                    panle_on = true;
                }
            })));
        }


        // Any tap while the panel is open closes it, with or without a purchase.
        if (panle_on) {
            panelObj = PlayScreen.cloud_stage.hit(touchX, touchY, false);
            if (panelObj != null && panelObj.getName() != null) {
                // Every named actor that cloud_stage.hit can return must have an integer name, or
                // parseInt throws NumberFormatException.
                int val = panelVal = Integer.parseInt(panelObj.getName());
                panle_on = false;
                // The panel slides off to x = PlayScreen.width before the purchase runs, so coins
                // change only after the 0.6 s slide.
                PlayScreen.replaceGroup.addAction(sequence(moveTo(PlayScreen.width, 0, 0.6f), run(new Runnable() {

                    @Override
                    public void run() {
                        // Names above 7 are shifted by one, so panel name "8" buys value 9 and "9"
                        // buys value 10; no name yields value 8.
                        if (val > 7)
                            panelVal = val + 1;
                        // Price table: values 2 to 7 cost 50 times (value - 1), 9 costs 400 and 10
                        // costs 500; e.g. name "9" becomes 10 and needs 500 coins. Without enough
                        // coins nothing is bought and the current piece stays.
                        if (panelVal == 2 && PlayScreen.coin >= 50) {
                            PlayScreen.coin -= 50;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 3 && PlayScreen.coin >= 100) {
                            PlayScreen.coin -= 100;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 4 && PlayScreen.coin >= 150) {
                            PlayScreen.coin -= 150;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 5 && PlayScreen.coin >= 200) {
                            PlayScreen.coin -= 200;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 6 && PlayScreen.coin >= 250) {
                            PlayScreen.coin -= 250;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 7 && PlayScreen.coin >= 300) {
                            PlayScreen.coin -= 300;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 9 && PlayScreen.coin >= 400) {
                            PlayScreen.coin -= 400;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        } else if (panelVal == 10 && PlayScreen.coin >= 500) {
                            PlayScreen.coin -= 500;
                            PlayScreen.randomImage.remove();
                            PlayScreen.replace_Object(panelVal);
                        }
                        // The coin label is refreshed whether or not a purchase happened.
                        PlayScreen.coin_Act.setText("" + PlayScreen.coin);

                    }
                })));
            } else {
                // A tap on nothing named just slides the panel out.
                panle_on = false;
                PlayScreen.replaceGroup.addAction(sequence(moveTo(PlayScreen.width, 0, 0.6f)));
            }
        }

        // Again && binds before ||, so !panle_on gates only the normal-piece clause (randomObj up
        // to 8); a held zombie can be dropped onto a "matrix" cell whatever panle_on is.
        if ((!panle_on) && (objselect && rObj != null && rObj.getName() != null && rObj.getName().equals("matrix") && (PlayScreen.randomObj <= 8)) ||
                ((objselect && rObj != null && rObj.getName() != null && rObj.getName().equals("matrix") && (PlayScreen.randomObj == PlayScreen.zombieval)))) {

            // Grid cells carry a MyObject with their world position and their (i, j) indices into
            // level_Matrix.
            MyObject myObject = (MyObject) rObj.getUserObject();

            // The drop must land inside an inner box: x from 5% of the cell width to 97% of boxW,
            // y from 10.7% of the cell height to 98% of boxH. For a cell at x = 100 with width and
            // boxW of 80, x must be in (104, 177.6].
            float box_x_addition = rObj.getWidth() * 0.05f;
            float box_x_subtraction = PlayScreen.boxW * 0.97f;

            float box_y_addition = rObj.getHeight() * 0.107f;
            float box_y_subtraction = PlayScreen.boxH * 0.98f;
            if (touchX > myObject.position.x + box_x_addition
                    && touchX <= (myObject.position.x + box_x_subtraction)
                    && touchY > myObject.position.y + box_y_addition
                    && touchY <= (myObject.position.y + box_y_subtraction)) {

                PlayScreen.pickRandom = false;
                if (GroupObject.altapobj.size() > 0) {
                    GroupObject.altapobj.clear();
                }

                // The matrix gets the piece value first, then the tap record that check_match and
                // group_Object read.
                InitLevel.level_Matrix[(int) myObject.ij.x][(int) myObject.ij.y] = PlayScreen.randomObj;
                GroupObject.altapobj.add(new Vector3((int) myObject.ij.x, (int) myObject.ij.y, PlayScreen.randomObj));
                GroupObject.tapI = (int) myObject.ij.x;
                GroupObject.tapJ = (int) myObject.ij.y;
                GroupObject.tapVal = PlayScreen.randomObj;

                // Value 2 is shifted right by 4, the zombie left by 1.98 and up by 7, every other
                // piece up by draw_gapH, so each sprite sits on the cell as drawn.
                if(PlayScreen.randomObj == 2){
                    PlayScreen.randomImage.setPosition(myObject.position.x + 4, myObject.position.y);
                }else if(PlayScreen.randomObj == PlayScreen.zombieval)
                    PlayScreen.randomImage.setPosition(myObject.position.x - 1.98f, myObject.position.y + 7);
                else
                    PlayScreen.randomImage.setPosition(myObject.position.x, myObject.position.y + PlayScreen.draw_gapH);


                // The placed image records its grid cell and final position so later hits
                // (powerUP, lightCLR) can find the cell from the image.
                PlayScreen.randomImage.setUserObject(new MyObject((int) myObject.ij.x, (int) myObject.ij.y, PlayScreen.randomImage.getX(), PlayScreen.randomImage.getY()));
                // Placed objects are named "" and zombies "z"; the 9 and 10 branches below accept
                // "" targets, so an upgrade or clear can land on a placed object but not on a
                // zombie image.
                if (PlayScreen.randomObj <= 8) {
                    PlayScreen.randomImage.setName("");

                }
                else {
                    PlayScreen.randomImage.setName("z");
                }
                stage.addActor(PlayScreen.randomImage);

                //Actions
                PlayScreen.randomImage.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1.1f, 1.1f, 0.08f), scaleTo(1.0f, 1.0f, 0.08f)));
                rObj.addAction(sequence(scaleTo(0.9f, 0.8f, 0.2f), scaleTo(1f, 1f, 0.2f)));

                isexist = true;

                // A zombie is never grouped even if check_match holds; either way a zombie update
                // follows, and kill_zombie runs only when no group formed.
                if (GroupObject.check_match(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal) && (PlayScreen.randomObj != PlayScreen.zombieval)) {
                    GroupObject.group_Object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);
                    GroupObject.random_movement = true;
                    GroupObject.count = 0;
                    GroupObject.update_zombie();
                } else {
                    if (GroupObject.algroup.size() > 0)
                        GroupObject.algroup.clear();

                    PlayScreen.getRandomObj();
                    GroupObject.random_movement = true;
                    GroupObject.count = 0;
                    GroupObject.update_zombie();
                    GroupObject.kill_zombie();
                }

                // Win or loss is checked after every successful placement.
                if (GameOver.win_lose()) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOver());
                }

            } else if (objselect && objectmove) {
                isexist = false;
                PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
            }

        }
        else if ((objselect && PlayScreen.randomObj == 10 && rObj != null && rObj.getName() != null && rObj.getName().equals("")) ||
                (objselect && PlayScreen.randomObj == 10 && rObj != null && rObj.getName() != null && rObj.getName().equals("matrix"))) {

            MyObject myObject = (MyObject) rObj.getUserObject();
            float box_x_addition = rObj.getWidth() * 0.05f;
            float box_x_subtraction = PlayScreen.boxW * 0.97f;

            float box_y_addition = rObj.getHeight() * 0.107f;
            float box_y_subtraction = PlayScreen.boxH * 0.98f;
            if (touchX > myObject.position.x + box_x_addition
                    && touchX <= (myObject.position.x + box_x_subtraction)) {
                if (touchY > myObject.position.y + box_y_addition
                        && touchY <= (myObject.position.y + box_y_subtraction)) {
                    PlayScreen.pickRandom = false;
                    // pickRandom is cleared before powerUP so that a value-8 clear there draws a
                    // new piece.
                    powerUP(touchX, touchY);
                } else {
                    isexist = false;
                    PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
                }
            } else {
                isexist = false;
                PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
            }
        }

        else if ((objselect && PlayScreen.randomObj == 9 && rObj != null && rObj.getName() != null && rObj.getName().equals("")) ||
                (objselect && PlayScreen.randomObj == 9 && rObj != null && rObj.getName() != null && rObj.getName().equals("matrix"))) {

            MyObject myObject = (MyObject) rObj.getUserObject();
            float box_x_addition = rObj.getWidth() * 0.05f;
            float box_x_subtraction = PlayScreen.boxW * 0.97f;

            float box_y_addition = rObj.getHeight() * 0.107f;
            float box_y_subtraction = PlayScreen.boxH * 0.98f;
            if (touchX > myObject.position.x + box_x_addition
                    && touchX <= (myObject.position.x + box_x_subtraction)) {
                if (touchY > myObject.position.y + box_y_addition
                        && touchY <= (myObject.position.y + box_y_subtraction)) {
                    PlayScreen.pickRandom = false;
                    lightCLR(touchX, touchY);
                } else {
                    isexist = false;
                    PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
                }
            } else {
                isexist = false;
                PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
            }
        }

        else if (objselect && objectmove) {
            isexist = false;
            PlayScreen.returnObj(touchX, touchY).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
        }
        // Selection state ends with each first-pointer touch-up, so the next drag needs a new
        // touch-down.
        objselect = false;
        objectmove = false;
        return false;
    }

    /**
     * Raises the value of the cell under (x, y) by one, replacing its image, then runs the same
     * match and zombie steps as a normal drop; it reads the cell from rObj, set by touchUp.
     */
    public void powerUP(int x, int y) {
        MyObject myobject = (MyObject) rObj.getUserObject();
        float box_x_addition = rObj.getWidth() * 0.05f;
        float box_x_subtraction = PlayScreen.boxW * 0.97f;

        float box_y_addition = rObj.getHeight() * 0.107f;
        float box_y_subtraction = PlayScreen.boxH * 0.98f;
        if (x > myobject.position.x + box_x_addition
                && x <= (myobject.position.x + box_x_subtraction)) {
            if (y > myobject.position.y + box_y_addition
                    && y <= (myobject.position.y + box_y_subtraction)) {

                // Only cells below 8 are raised, so the result is at most 8; cells at 8 or above,
                // zombies included, fall through to the send-back code at the end.
                if(InitLevel.level_Matrix[(int) myobject.ij.x][(int) myobject.ij.y] < 8) {
                    PlayScreen.pickRandom = false;
                    if (GroupObject.altapobj.size() > 0) {
                        GroupObject.altapobj.clear();
                    }
                    // The matrix entry is raised in place and val is the new value, e.g. a cell
                    // holding 4 becomes 5.
                    int val = ++InitLevel.level_Matrix[(int) myobject.ij.x][(int) myobject.ij.y];
                    GroupObject.altapobj.add(new Vector3((int) myobject.ij.x, (int) myobject.ij.y, PlayScreen.randomObj));
                    GroupObject.tapI = (int) myobject.ij.x;
                    GroupObject.tapJ = (int) myobject.ij.y;
                    GroupObject.tapVal = val;
                    // The held piece value becomes the upgraded value, so the zombie test below
                    // compares val, not 10.
                    PlayScreen.randomObj = GroupObject.tapVal;

                    // The hit on this.stage finds the image already drawn on that cell, used only
                    // when val > 2.
                    Actor hit_rObj = stage.hit(x, y, false);
                    // objects is indexed by value - 2, so value 2 uses index 0.
                    PlayScreen.randomImage = new Image(LoadAssets.objects[val - 2]);
                    PlayScreen.randomImage.setSize(PlayScreen.boxW, PlayScreen.boxH);
                    PlayScreen.randomImage.setOrigin(PlayScreen.boxW / 2, PlayScreen.boxH / 2);

                    // val > 2: the cell already held an object before the upgrade
                    if (val > 2)
                        PlayScreen.randomImage.setPosition(hit_rObj.getX(), hit_rObj.getY());
                    else
                        PlayScreen.randomImage.setPosition(myobject.position.x, myobject.position.y + PlayScreen.draw_gapH);
                    PlayScreen.randomImage.setUserObject(new MyObject((int) myobject.ij.x, (int) myobject.ij.y, PlayScreen.randomImage.getX(), PlayScreen.randomImage.getY()));
                    PlayScreen.randomImage.setName("");
                    // The old image is dropped only when one existed; it is replaced by the new
                    // one.
                    if (val > 2)
                        hit_rObj.remove();
                    stage.addActor(PlayScreen.randomImage);

                    //Actions
                    PlayScreen.randomImage.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1.1f, 1.1f, 0.08f), scaleTo(1.0f, 1.0f, 0.08f)));
                    rObj.addAction(sequence(scaleTo(0.9f, 0.8f, 0.2f), scaleTo(1f, 1f, 0.2f)));
                    isexist = true;

                    if (GroupObject.check_match(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal) && (PlayScreen.randomObj != PlayScreen.zombieval)){
                        // Reaching 8 through a match clears the group via clear_object instead of
                        // merging, and draws a new piece if none was drawn yet.
                        if (GroupObject.tapVal < 8) {
                            GroupObject.group_Object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);
                        } else if (GroupObject.tapVal == 8) {
                            GroupObject.clear_object(GroupObject.tapI, GroupObject.tapJ, GroupObject.tapVal);

                            if (!PlayScreen.pickRandom)
                                PlayScreen.getRandomObj();

                        }
                        GroupObject.random_movement = true;
                        GroupObject.count = 0;
                        GroupObject.update_zombie();
                    } else {
                        if (GroupObject.algroup.size() > 0)
                            GroupObject.algroup.clear();

                        PlayScreen.getRandomObj();
                        GroupObject.random_movement = true;
                        GroupObject.count = 0;
                        GroupObject.update_zombie();
                        GroupObject.kill_zombie();
                    }

                    // Returning here skips the send-back below.
                    return;
                }

            }
        }

        // Reached when the point misses the inner box or the cell is already 8 or more.
        if (objselect && objectmove) {
            isexist = false;
            PlayScreen.returnObj(x, y).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
        }
    }

    /**
     * Resets the cell under (x, y) to 1 when it holds a value up to 8 or fountainVal, fades its
     * image, and takes a score penalty for cleared objects; it reads the cell from rObj, set by
     * touchUp.
     */
    public void lightCLR(int x, int y) {
        MyObject myobject = (MyObject) rObj.getUserObject();
        float box_x_addition = rObj.getWidth() * 0.05f;
        float box_x_subtraction = PlayScreen.boxW * 0.97f;

        float box_y_addition = rObj.getHeight() * 0.107f;
        float box_y_subtraction = PlayScreen.boxH * 0.98f;
        if (x > myobject.position.x + box_x_addition
                && x <= (myobject.position.x + box_x_subtraction)) {
            if (y > myobject.position.y + box_y_addition
                    && y <= (myobject.position.y + box_y_subtraction)) {

                PlayScreen.pickRandom = false;
                if (GroupObject.altapobj.size() > 0) {
                    GroupObject.altapobj.clear();
                }
                int val = InitLevel.level_Matrix[(int) myobject.ij.x][(int) myobject.ij.y];

                // Zombies and other values above 8 other than fountainVal keep their cell; the
                // piece is still used up by the steps after this block.
                if (val <= 8 || val == PlayScreen.fountainVal) {
                    InitLevel.level_Matrix[(int) myobject.ij.x][(int) myobject.ij.y] = 1;

                    Actor hit_rObj = stage.hit(x, y, false);

                    // A cell already at 1 has no object image, so the held piece image itself
                    // fades.
                    if (val == 1) {
                        PlayScreen.randomImage.addAction(sequence(fadeOut(0.3f)));
                        rObj.addAction(sequence(scaleTo(0.9f, 0.8f, 0.2f), scaleTo(1f, 1f, 0.2f)));
                    } else if (val != 1) {
                        // The image is removed only after its 0.3 s fade, so it stays visible
                        // until the fade ends.
                        hit_rObj.addAction(sequence(fadeOut(0.3f), run(new Runnable() {

                            @Override
                            public void run() {
                                hit_rObj.remove();
                            }
                        })));

                    }

                    // A new piece is drawn only when a cell was cleared; otherwise the current
                    // piece value stays.
                    if (!PlayScreen.pickRandom)
                        PlayScreen.getRandomObj();

                }

                isexist = true;
                GroupObject.random_movement = true;
                GroupObject.count = 0;

                // Clearing an object costs (value - 1) points: clearing a 5 takes 4 from the
                // score. Cells at 1 and values above 8 cost nothing.
                if (val > 1 && val <= 8) {
                    PlayScreen.score -= (val - 1);
                    PlayScreen.score_Act.setText("" + PlayScreen.score);

                    PlayScreen.score_Act.addAction(sequence(scaleTo(0.35f, 0.35f, 0.1f), scaleTo(0.7f, 0.7f, 0.1f)));
                }

                // Returning here skips the send-back below.
                return;
            }
        }

        // Reached only when the drop point misses the inner box.
        if (objselect && objectmove) {
            isexist = false;
            PlayScreen.returnObj(x, y).addAction(moveTo(PlayScreen.width * 0.8f, 245f, 0.2f));
        }
    }


    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Only the first finger drags; other fingers are consumed with no effect.
        if (pointer != 0) {
            return true;
        }
        Vector3 touch = new Vector3(screenX, screenY, 0);
        touch = stage.getViewport().getCamera().unproject(touch);
        int dragX = (int) touch.x;
        int dragY = (int) touch.y;
        if (objselect) {
            objectmove = true;
            // Values up to 8 come from the objects table (index value - 2); zombie, 10 and 9 take
            // the current frame of their animation.
            if (PlayScreen.randomObj <= 8) {
                movingobj = new Sprite(LoadAssets.objects[PlayScreen.randomObj - 2]);
            } else {
                if (PlayScreen.randomObj == PlayScreen.zombieval)
                    movingobj = new Sprite(PlayScreen.fire_animation.getFrames());
                if (PlayScreen.randomObj == 10)
                    movingobj = new Sprite(PlayScreen.powerup_animation.getFrames());
                if (PlayScreen.randomObj == 9)
                    movingobj = new Sprite(PlayScreen.lightnig_animation.getFrames());

            }
            // The sprite is centred on x and set so the finger sits 30% up its height.
            movingobj.setPosition(dragX - movingobj.getWidth() / 2, dragY - movingobj.getHeight() * 0.3f);
            // The actor pressed in touchDown is removed from its stage while movingobj follows the
            // finger; touchUp later places a new image or brings one back.
            if (rObj != null)
                rObj.remove();
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
