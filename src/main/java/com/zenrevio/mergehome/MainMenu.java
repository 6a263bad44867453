/*
 * Builds and runs the title screen. show() lays out a scene2d stage on a camera fixed at 480 units
 * high, plays an intro that reveals the title, then the play and settings buttons, and routes taps
 * by actor name. Each frame, render() draws a scrolling water strip with its own batch beneath the
 * stage. The static flags isplay and menuPage record whether play was chosen and whether the intro
 * has finished. hide() disposes the batch and stage, so every show() rebuilds the whole screen.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class MainMenu extends InputAdapter implements Screen {
    Image menubg, menu_name, settingbtn,privacybtn,ratebtn,sharebtn;
    Image playbtn;
    static boolean isplay, menuBack;
    static boolean menuPage;
    Animation play_animation;
    SpriteDrawable play_drawable;
    SpriteBatch batch;
    Sprite sprite;
    /**
     * Horizontal texture offset for the water strip, advanced once per frame in render().
     */
    float scrollTime;
    OrthographicCamera camera;
    Stage stage;
    float width, height;
    /**
     * Side panel holding the privacy, share and rate buttons; it sits off-screen to the left until
     * settings is tapped.
     */
    Group Menu_group;
    @Override
    public void show() {
        // Height is fixed at 480 virtual units and width follows the screen's aspect ratio, e.g. a
        // 1920x1080 display gives 1920/1080*480 ≈ 853.3 units.
        width = ((float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight()) * 480;
        height = 480;
        batch = new SpriteBatch();
        stage = new Stage();
        camera = new OrthographicCamera();
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        // Centering the camera on half the viewport puts world (0,0) at the bottom-left corner, so
        // every position below is in virtual units from there.
        camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
        camera.update();
        stage.getViewport().setCamera(camera);
        // The batch shares the stage camera's projection so the water strip lines up with the
        // actors.
        batch.setProjectionMatrix(camera.combined);
        menubg = new Image(LoadAssets.menu_bg);
        menubg.setBounds(0, 0, width, height);
        stage.addActor(menubg);
        // first screen
        isplay=false;
        play_animation = new Animation(LoadAssets.play_Sprite, 1 / 9f);
        play_drawable = new SpriteDrawable(play_animation.getFrames());
        playbtn = new Image(play_drawable);
        playbtn.setSize(playbtn.getWidth(),playbtn.getHeight());
        playbtn.setOrigin(playbtn.getWidth() / 2, playbtn.getHeight() / 2);
        playbtn.setName("playbtn");
        // Horizontally centered but placed just below the bottom edge; the intro moves it up into
        // view.
        playbtn.setPosition(width * .5f - playbtn.getWidth() / 2, -playbtn.getHeight());
        stage.addActor(playbtn);

        menu_name = new Image(LoadAssets.menu_name);
        menu_name.setSize(400, 300);
        menu_name.setOrigin(menu_name.getWidth() / 2, menu_name.getHeight() / 2);
        menu_name.setPosition(width / 2 - menu_name.getWidth() / 2, 180);
        // Zero scale hides the title until the intro grows it.
        menu_name.setScale(0f, 0f);

        stage.addActor(menu_name);

        // Intro: the title grows to full size while making a full turn (0.8 s), shrinks by 0.2
        // (0.3 s), then springs back (0.5 s), so the callback runs about 1.6 s after show().
        menu_name.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1,1,0.8f),Actions.rotateBy(-360,0.8f)),Actions.scaleBy(-0.2f,-0.2f,0.3f),Actions.scaleBy(0.2f,0.2f,0.5f, Interpolation.swing),Actions.run(new Runnable() {
            @Override
            public void run() {
                // Play rises to y=80 in 0.6 s, then bobs 10 units up and back down every 5 s for
                // as long as the screen lives.
                playbtn.addAction(Actions.sequence(Actions.moveTo(playbtn.getX(), 80, 0.6f, Interpolation.swing), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playbtn.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0,10,2.5f, Interpolation.swing),Actions.moveBy(0,-10,2.5f, Interpolation.swing))));
                    }
                })));
                // settingbtn is assigned further down in show(); this callback only runs after the
                // 1.6 s intro, by which time the field is set.
                settingbtn.addAction(Actions.moveTo(settingbtn.getX(), 0, 0.6f, Interpolation.swing));
                // Marks the intro as finished.
                menuPage = true;
            }
        })));

        // Tapping play sets the flags, asks the ad bridge for an interstitial and switches
        // screens. setScreen calls this screen's hide(), which disposes the stage.
        playbtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isplay = true;
                menuPage = false;
                Merge.actionResolver.showIntersitial();
                ((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
                return false;
            }
        });

        settingbtn = new Image(LoadAssets.setting_btn);
        settingbtn.setSize(settingbtn.getWidth(),settingbtn.getHeight());
        settingbtn.setOrigin(settingbtn.getWidth()/2,settingbtn.getHeight()/2);
        // Hidden below the bottom edge until the intro raises it to y=0.
        settingbtn.setPosition(0,-settingbtn.getHeight());
        settingbtn.setName("settingbtn");
        stage.addActor(settingbtn);

        Menu_group= new Group();
        Menu_group.setSize(120,480);
        // The offset equals the panel's 120-unit width, so the whole panel starts just past the
        // left edge.
        Menu_group.setPosition(-Menu_group.getWidth(),0);

        privacybtn = new Image(LoadAssets.privacy);
        privacybtn.setSize(privacybtn.getWidth(),privacybtn.getHeight());
        privacybtn.setOrigin(privacybtn.getWidth()/2,privacybtn.getHeight()/2);
        // Inside the panel the buttons stack at y=80 (rate), 200 (share) and 320 (privacy).
        privacybtn.setPosition(0,320);
        privacybtn.setName("privacy");
        Menu_group.addActor(privacybtn);

        ratebtn = new Image(LoadAssets.rate_btn);
        ratebtn.setSize(ratebtn.getWidth(),ratebtn.getHeight());
        ratebtn.setOrigin(ratebtn.getWidth()/2,ratebtn.getHeight()/2);
        ratebtn.setPosition(0,80);
        ratebtn.setName("ratebtn");
        Menu_group.addActor(ratebtn);

        sharebtn = new Image(LoadAssets.share_btn);
        sharebtn.setSize(sharebtn.getWidth(),sharebtn.getHeight());
        sharebtn.setOrigin(sharebtn.getWidth()/2,sharebtn.getHeight()/2);
        sharebtn.setPosition(0,200);
        sharebtn.setName("sharebtn");
        Menu_group.addActor(sharebtn);

        stage.addActor(Menu_group);

        // The stage is the only input processor, so the play listener and the name-based listener
        // below both get their events from it.
        Gdx.input.setInputProcessor(stage);
        // Routes the Android back key to keyDown below instead of the system's default handling.
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new ClickListener(){
            Actor hitActor;
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Claiming touchDown is what makes scene2d deliver the matching touchUp to this
                // listener.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // x and y are already stage coordinates because the listener is on the stage.
                // Passing false hits actors whatever their touchable setting, and the result is
                // matched against the names given with setName above.
                hitActor = stage.hit(x, y, false);
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("playbtn")){
                    isplay =true;
                    menuPage=false;
                }
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("settingbtn")){
                    // Settings: after a press bounce the button drops below the screen, then the
                    // panel slides in to x=0 over 0.8 s.
                    hitActor.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.3f,Interpolation.bounce), Actions.scaleBy(0.2f,0.2f,0.3f,Interpolation.bounce),Actions.moveTo(0,-hitActor.getHeight(),0.6f),Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Menu_group.addAction(Actions.moveTo(0,Menu_group.getY(),0.8f, Interpolation.swing));
                        }
                    })));
                }
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("morebtn")){
                    hitActor.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.3f,Interpolation.bounce), Actions.scaleBy(0.2f,0.2f,0.3f,Interpolation.bounce), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.net.openURI(Merge.actionResolver.getDefultURL());
                            settingbtn.setPosition(0,0);
                            Menu_group.setPosition(-Menu_group.getWidth(),Menu_group.getY());
                        }
                    })));
                }
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("privacy")){
                    // After the press bounce, opens the URL supplied by the ad bridge, then puts
                    // the settings button back at y=0 and the panel back off-screen.
                    hitActor.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.3f,Interpolation.bounce), Actions.scaleBy(0.2f,0.2f,0.3f,Interpolation.bounce), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.net.openURI(Merge.actionResolver.getPrivacyURL());
                            settingbtn.setPosition(0,0);
                            Menu_group.setPosition(-Menu_group.getWidth(),Menu_group.getY());
                        }
                    })));
                }
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("ratebtn")){
                    // Same flow as privacy, but opens the rating URL from the ad bridge.
                    hitActor.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.3f,Interpolation.bounce), Actions.scaleBy(0.2f,0.2f,0.3f,Interpolation.bounce), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.net.openURI(Merge.actionResolver.getRateIt());
                            settingbtn.setPosition(0,0);
                            Menu_group.setPosition(-Menu_group.getWidth(),Menu_group.getY());
                        }
                    })));
                }
                if (hitActor!=null && hitActor.getName()!=null && hitActor.getName().equals("sharebtn")){
                    // Same reset as the other panel buttons, but it runs before shareIt() is
                    // called.
                    hitActor.addAction(Actions.sequence(Actions.scaleBy(-0.2f,-0.2f,0.3f,Interpolation.bounce), Actions.scaleBy(0.2f,0.2f,0.3f,Interpolation.bounce), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            settingbtn.setPosition(0,0);
                            Menu_group.setPosition(-Menu_group.getWidth(),Menu_group.getY());
                            Merge.actionResolver.shareIt();
                        }
                    })));
                }
            }
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (Input.Keys.BACK == keycode) {
                    Gdx.app.exit();
                }
                // Returning true marks every key as handled, not only BACK.
                return true;
            }
        });
    }

    @Override
    public void pause() {

    }
    @Override
    public void resume() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,1);
        // The coverage buffer bit is added only when the buffer format uses coverage sampling.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
        batch.begin();
        // Drawn before stage.draw() so the water stays behind every actor.
        LoadAssets.menu_water.draw(batch);
        batch.end();
        stage.draw();
        stage.act(delta);
        // The offset grows by a fixed 0.0005 per frame rather than by delta, so one cycle takes
        // about 2000 frames and its speed follows the frame rate.
        scrollTime+=0.0005f;
        if (scrollTime>1){
            scrollTime=0;
        }
        // U and U2 move together, keeping the sampled window one texture width across (from U=s+1
        // to U2=s) while it slides.
        LoadAssets.menu_water.setU(scrollTime+1f);
        LoadAssets.menu_water.setU2(scrollTime);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        // Game.setScreen calls hide() when it leaves this screen, so disposal happens here; show()
        // builds a fresh batch and stage.
        batch.dispose();
        stage.dispose();
    }

    @Override
    public void dispose() {

    }
}
