/*
 * Game-over screen that lays out a background, a title, and home and retry buttons on a stage
 * whose camera is 480 units high. On show it raises InitLevel's best score and coin count from
 * PlayScreen's totals. Both buttons reset shared static game state, switch screens and request an
 * interstitial ad.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameOver implements Screen 
{
	private OrthographicCamera camera;
	private Stage stage;
	static float width;
	static float height;
	@Override
	public void render(float delta) {

		stage.draw();
		stage.act();

	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() 
	{

		// Keeps the screen's aspect ratio with a fixed height of 480; for example, 1920x1080 gives
		// a width of about 853.3.
		width  = ((float)Gdx.graphics.getWidth()/Gdx.graphics.getHeight())*480f;
		height = 480f;
		camera = new OrthographicCamera();
		camera.viewportWidth  = width;
		camera.viewportHeight = height;
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
		camera.update();
		
		stage  = new Stage();
		stage.getViewport().setCamera(camera);
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey( true );

		//Main Backgound
    	Image mainbackground = new Image(LoadAssets.levelclear);
    	mainbackground.setBounds(0f, 0f, width, height);
    	stage.addActor(mainbackground);

    	Image game_Over = new Image(LoadAssets.gameOverTtitle);
    	game_Over.setBounds(0f, 0f, width, height);
    	stage.addActor(game_Over);

    	//Home Button
        Image home = new Image(LoadAssets.home);
        // Square buttons sized from the width, about 107 units when the width is 853.3.
        home.setSize(width*0.125f, width*0.125f);
        home.setPosition(width*0.3f, height*0.20f);
        stage.addActor(home);
        home.addListener(new InputListener() 
        {
            @Override
            public boolean touchDown( InputEvent ev, float x, float y, int point, int btn ) 
            {
            	// The reset runs before the next screen is built, so that screen starts from
            	// initial values.
            	inialize_Variables();
            	((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                Merge.actionResolver.showIntersitial();
                return false;
            }

        });
        
        //Retry Button
        Image retry = new Image(LoadAssets.retry);
        retry.setSize(width*0.125f, width*0.125f);
        retry.setPosition(width*0.53f, height*0.20f);
        stage.addActor(retry);
        retry.addListener(new InputListener() 
        {
            @Override
            public boolean touchDown( InputEvent ev, float x, float y, int point, int btn ) 
            {
            	inialize_Variables();
            	((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
                Merge.actionResolver.showIntersitial();
               return false;
            }

        });
        
        // Runs in show, before either button resets PlayScreen.score and coin to zero, so it reads
        // the just-finished totals.
        if(InitLevel.level_Hscore < PlayScreen.score)
        {
        	InitLevel.level_Hscore = PlayScreen.score;
        }
        if(InitLevel.level_Hcoin < PlayScreen.coin)
        {
        	InitLevel.level_Hcoin = PlayScreen.coin;
        }

	}

	/**
	 * Puts the PlayScreen, InputHandler and GroupObject statics back to their start values and
	 * empties GroupObject's lists, so a new game does not inherit the last one's state.
	 */
	public static void inialize_Variables()
	{
		PlayScreen.score = 0; 
		PlayScreen.coin  = 0;
		InputHandler.objselect  = false;
		InputHandler.objectmove = false;
		InputHandler.isexist    = false;
		GroupObject.random_movement  = false;
		InputHandler.panle_on = false;
		GroupObject.seq_No  = 1;
		GroupObject.count = 0;
		GroupObject.checkVal = 0;
		GroupObject.speed = 0.4f;

		if(GroupObject.algroup.size() > 0)
			GroupObject.algroup.clear();
		if(GroupObject.altapobj.size() > 0)
			GroupObject.altapobj.clear();
		if(GroupObject.alzombie.size() > 0)
			GroupObject.alzombie.clear();
		if(GroupObject.alneibour.size() > 0)
			GroupObject.alneibour.clear();


	}

	/**
	 * Returns false at the first cell holding 1, and true on reaching the last cell when that cell
	 * is 0 or above 1; for example, {{0,2},{3,0}} gives true. A negative last cell or an empty
	 * grid gives false.
	 */
	public static boolean win_lose()
	{
		for (int i =0;i< PlayScreen.rows; i++)
		{
			for (int j = 0; j< PlayScreen.col;j++)
			{
				if (InitLevel.level_Matrix[i][j] != 0 && InitLevel.level_Matrix[i][j] <=1)
				{
					if (InitLevel.level_Matrix[i][j] ==1)
					{
						return false;
					}
				}
				else
				{
					if ( i== (PlayScreen.rows-1) && j == (PlayScreen.col-1))
					{
						return true;

					}
				}
			}
		}
		return false;
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so the stage is released when a button
		// switches away.
		stage.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}


}
