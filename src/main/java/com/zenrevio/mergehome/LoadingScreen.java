/*
 * Shows a background and a progress bar on a fixed 480 by 800 stage, then switches to MainMenu.
 * show builds the stage, and a repeating action grows the bar until a counter reaches 1. render
 * draws the background and then the stage. hide releases what show created.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class LoadingScreen implements Screen{
    private float lodingbartemp;
    private SpriteBatch batch;
    private Stage stage;
    private Texture bg, base, top;
    @Override
    public void show() {
        stage=new Stage( new ExtendViewport(480,800));
        batch=new SpriteBatch();
        bg=new Texture("loadingbg.jpg");

        Group group=new Group();
        stage.addActor(group);
        //-----progressbar base------------ //

        base=new Texture("barbottom.png");
        base.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        final Image progressbarbase=new Image(base);
        progressbarbase.setSize(progressbarbase.getWidth(),progressbarbase.getHeight());
        // The x value 240 minus half the width centres the bar base on the 480-unit-wide virtual
        // screen; the Progress bar below is given the same x and y so that it lies over the base.
        progressbarbase.setPosition(240-progressbarbase.getWidth()/2,360);
        group.addActor(progressbarbase);

        //progressbar bar top.png


        top=new Texture("bartop.png");
        top.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        final Progress progressBar=new Progress(group,top,240-progressbarbase.getWidth()/2,360,top.getWidth(),top.getHeight());
        lodingbartemp=0;
        // Each pass waits at least 0.01 seconds of stage time, then adds 0.01 to the counter and
        // scales it by the base width, so the bar needs at least 100 passes to reach full width.
        // For example, a counter of 0.5 on a 300-pixel base gives setxy(150).
        progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.01f), Actions.run(new Runnable() {
            @Override
            public void run() {
                lodingbartemp+=0.01f;
                progressBar.setxy(lodingbartemp*(progressbarbase.getWidth()));
                if(lodingbartemp>=1){
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                }
            }
        }))));

    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // The background is drawn in window pixels with the batch's own projection, not through
        // the stage viewport, so it fills the window whatever its size.
        batch.draw(bg,0,0, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        batch.end();
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width,height);
        // The camera is centred on 240, 400, the middle of the 480 by 800 virtual area, so any
        // extra room that ExtendViewport adds is split evenly around it.
        stage.getCamera().position.x= 240;
        stage.getCamera().position.y= 400;
        stage.getCamera().update();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // All disposal happens here rather than in dispose, which is empty, so these resources are
        // freed when the screen is replaced.
        stage.dispose();
        batch.dispose();
        bg.dispose();
        base.dispose();
        top.dispose();
    }

    @Override
    public void dispose() {

    }
}
