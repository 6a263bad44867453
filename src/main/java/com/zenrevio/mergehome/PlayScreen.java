/*
 * Runs the play screen of a merge game on a staggered grid using libGDX. The constructor lays out
 * one cell image for each positive entry of InitLevel.level_Matrix, builds three stages that share
 * one camera, starts looping bird and cloud animations, and shows the next piece to place. Nearly
 * all state is static so other classes can reach it; getRandomObj, replace_Object and returnObj
 * share randomObj, randomImage and pickRandom. The constructor must run before any static helper,
 * since they all use the stages, width and drawables it creates.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class PlayScreen implements Screen{
	/**
	 * Holds the board cells, the held piece and the buttons; fontstage and cloud_stage share its
	 * camera and are drawn after it.
	 */
	static Stage stage;
	
	static float boxW = 90;
	static float boxH = 66;
	/**
	 * rows and col are never assigned in this class, so they stay 0 unless set elsewhere; the
	 * constructor's grid loop and getRandomObj use them as bounds on level_Matrix.
	 */
	static int rows;
	static int col;
	static float top_gap = 80;
	static float left_gap;
	static float objW = 90;
	static float objH = 66;
	/**
	 * Code of the held piece: 2 to 5 for plain objects, or 9, 10 and 11 once getRandomObj maps
	 * draws 8, 7 and 6; replace_Object stores whatever value it is given.
	 */
	static int randomObj;
	static OrthographicCamera camera;
	static float width,height;
	static SpriteBatch batch;
	/**
	 * Static fields initialise in declaration order, so boxW is already 90 here and this is 45.
	 */
	static float hexa_diff = boxW/2;
	static boolean playPage;
	Group matGroup;
	/**
	 * Column pitch factor: column c sits at x = 80 + 0.79 * 90 * c, so column 2 is at 222.2 and
	 * neighbouring columns overlap by 21% of a cell's width.
	 */
	static float hexa_gap = 0.79f;
	/**
	 * Last raw draw from getRandomObj, stored before 6, 7 and 8 are mapped to codes, so the next
	 * draw can avoid a second special piece in a row.
	 */
	static int rval;
	/**
	 * Cell value that getRandomObj counts in level_Matrix and that names a held piece "zombie".
	 */
	static int zombieval = 11;
	static int fountainVal = 12;
	static Image randomImage,returnImage;
	static int score;
	public static Image soundBtn;
	public static boolean isSound = false;
	static FontActor  score_Act,score_Text_Act;
	static FontActor  coin_Act,coin_Text_Act;
	static Image scoreImg ,replace_btn,replace_btn_Coin;
	static int coin;
	static boolean pickRandom;
	
	static Group replaceGroup;
	
	static Animation fire_animation,fountain_animation,coin_animation;
	public static SpriteDrawable fire_drawable,fountain_drawable;
	
	static Animation lightnig_animation,powerup_animation;
	public static SpriteDrawable lightnig_drawable,powerup_drawable;
	
	public static SpriteDrawable coin_drawable;
	static Stage cloud_stage;
	static Stage fontstage;
	/**
	 * Evaluates to 33, half the cell height.
	 */
	static float hit_gapH = boxH/2;
	static float draw_gapH = 5;
	/**
	 * Scroll offset for the water texture, kept between 0 and 1 by render.
	 */
	static float scrollTime;
	
	
	public  PlayScreen() {
		// Level 2 is loaded first because the grid loop below reads level_Matrix.
		InitLevel.init_Level(2);
		// World height is fixed at 480 and width follows the aspect ratio; a 1920x1080 display
		// gives a width of about 853.3.
		width = ((Gdx.graphics.getWidth() /  (float) Gdx.graphics.getHeight())  * 480);
		height = 480;
		camera = new OrthographicCamera();
	     camera.viewportWidth = width;
	     camera.viewportHeight = height;
	     // Centring the camera on half the viewport puts world (0,0) at the bottom-left corner.
	     camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
	     camera.update();
	     stage = new Stage();
	     batch = new SpriteBatch();
	     stage.getViewport().setCamera(camera);
	     // The batch uses the same projection, so sprites drawn by hand in render line up with
	     // stage actors.
	     batch.setProjectionMatrix(camera.combined);
	     cloud_stage = new Stage();
	     cloud_stage.getViewport().setCamera(camera);
	     
	     fontstage = new Stage();
	     fontstage.getViewport().setCamera(camera);
	    
	    scoreImg = new Image(LoadAssets.scoreImg);
	    scoreImg.setSize(width*0.07f, 18);
	    scoreImg.setOrigin(scoreImg.getWidth()/2, scoreImg.getHeight()/2);
	    scoreImg.setPosition(width*0.9f, 455);
	    stage.addActor(scoreImg);
	    
	    score_Act = new FontActor(width*0.93f, 465, String.valueOf(score));
	    score_Act.setScale(0.7f);
	    fontstage.addActor(score_Act);
	    
	    coin_Act = new FontActor(width*0.84f, 465, String.valueOf(coin));
	    coin_Act.setScale(0.55f);
	    fontstage.addActor(coin_Act);
	     
	     matGroup = new Group();
	     
	     left_gap = 80;
	     // x grows by 90 per column; hexa_gap scales it when cells are placed.
	     float x = 0;
	     for(int c =0; c <col;c++)
		 {
	    	 
			 for(int r = 0; r <=rows-1;r++)
			 {
				    // Only positive entries get a cell image; 0 or below leaves a hole in the
				    // board.
				    if(InitLevel.level_Matrix[r][c] >0)
				    {
				    	 Image im = new Image(LoadAssets.hexa);
				    	 im.setSize(boxW, boxH);
				    	 im.setOrigin(boxW/2, boxH/2);
				    	 im.setName("matrix");
				    	// Odd columns drop by half a cell, which staggers the grid: at row 0 an
				    	// even column's cell is at y = 480 - 80 = 400 and an odd column's at 367.
				    	if(c%2 ==0) // even
				        {
				    		im.setPosition(left_gap+hexa_gap*x,height-(top_gap+(r*boxH)));
				    		
				        }
				        else // odd
				        {
				        	im.setPosition(left_gap+hexa_gap*x,height-(top_gap+(r*boxH)+(boxH*0.5f)));
				        }
				    	 stage.addActor(im);
				    	 // Stores the cell's row, column and position on the actor, so code that
				    	 // finds the cell by hit test can read them back.
				    	 im.setUserObject(new MyObject(r, c, im.getX(), im.getY()));
				    }
					
			  }
			 x+=boxW;
		 }
	     
	     // Frame durations are per second: 1/7 s for fire and fountain, 1/10 s for the others.
	     fire_animation = new Animation(LoadAssets.fire_Sprite, 1/7f);
	     fire_drawable = new SpriteDrawable(fire_animation.getFrames());
	     
	     fountain_animation = new Animation(LoadAssets.fountain_Sprite, 1/7f);
	     fountain_drawable = new SpriteDrawable(fountain_animation.getFrames());
	     
	     lightnig_animation = new Animation(LoadAssets.lightnig_sprite, 1/10f);
	     lightnig_drawable = new SpriteDrawable(lightnig_animation.getFrames());
	     
	     powerup_animation = new Animation(LoadAssets.powrerup_sprite, 1/10f);
	     powerup_drawable = new SpriteDrawable(powerup_animation.getFrames());
	     
	     coin_animation = new Animation(LoadAssets.coin_sprite, 1/10f);
	     coin_drawable = new SpriteDrawable(coin_animation.getFrames());
	     
	   
	    replace_btn = new Image(LoadAssets.replace);
	    replace_btn.setSize(90,80);
	    replace_btn.setOrigin(replace_btn.getWidth()/2, replace_btn.getHeight()/2);
	    replace_btn.setPosition(width*0.8f, 150);
	    replace_btn.setName("replace");
	    stage.addActor(replace_btn);
	    
	    // Uses the first coin frame as a still icon, at its natural size.
	    replace_btn_Coin = new Image(LoadAssets.coin_sprite[0]);
	    replace_btn_Coin.setOrigin(replace_btn_Coin.getWidth()/2, replace_btn_Coin.getHeight()/2);
	    replace_btn_Coin.setPosition(width*0.815f, 145);
	    stage.addActor(replace_btn_Coin);
	    
	    coin_Text_Act = new FontActor(width*0.87f, 180, "50");
	    coin_Text_Act.setScale(0.55f);
	    fontstage.addActor(coin_Text_Act);
	     
	    // isSound true means muted: the off icon is shown and the music is not started.
	    soundBtn = new Image(isSound ? LoadAssets.soundOff : LoadAssets.soundOn);
		soundBtn.setPosition(width*0.7f,415);
		soundBtn.setSize(60, 60);
		soundBtn.setName("sound");
		stage.addActor(soundBtn);
		if(!isSound)
		{
			LoadAssets.bgmusic.play();
		}
		
		// Empty slot image at (0.8w, 240); it is added before the held piece, which sits at (0.8w,
		// 245), so it draws beneath it.
		Image im = new Image(LoadAssets.hexa);
   	    im.setSize(boxW, boxH);
   	    im.setOrigin(boxW/2, boxH/2);
	    im.setPosition(width*0.8f,240);
	    stage.addActor(im);
	    
	    getRandomObj();
	    
		Gdx.input.setInputProcessor(new InputHandler(stage));
		
		// Each call starts a chain that restarts itself when its animation finishes, so these run
		// for the life of the screen.
		move_random_Bird();
		move_random_cloud();
	    
		// The replace panel is built off-screen to the right, at x = width.
		replace_Panel();
		
		Merge.actionResolver.showhidebanner(true);

	}
	
	/**
	 * Picks one of six flight paths. Each bird's final action starts the next bird and then
	 * removes itself, so this chain keeps one bird on screen at a time; a path's move time and
	 * delay set how long a bird lasts.
	 */
	public static void move_random_Bird()
	{
		switch (MathUtils.random(1, 6)) {
		case 1:
			Image bird = new Image(LoadAssets.bird1);
			bird.setSize(90, 100);
			bird.setOrigin(bird.getWidth()/2, bird.getHeight()/2);
			bird.setPosition(-5,-1);
			cloud_stage.addActor(bird);
			
			// Flies for 14 s, then waits 30 s out of view before the chain continues.
			bird.addAction(Actions.sequence(Actions.moveTo(750,height*2,14),Actions.delay(30),new RunnableAction(){
				@Override
				public void run() {
				  move_random_Bird();
				  bird.remove();
					
				}
			}));
			break;
		case 2:
			Image bird1 = new Image(LoadAssets.bird2);
			bird1.setSize(90, 100);
			bird1.setOrigin(bird1.getWidth()/2, bird1.getHeight()/2);
			bird1.setPosition(width,150);
			cloud_stage.addActor(bird1);
			
			bird1.addAction(Actions.sequence(Actions.moveTo(300,height*2,14),Actions.delay(10),new RunnableAction(){
				@Override
				public void run() {
					move_random_Bird();
					bird1.remove();
				}
			}));
			
			break;
		case 3:
			Image bird2 = new Image(LoadAssets.bird);
			bird2.setSize(90, 100);
			bird2.setOrigin(bird2.getWidth() / 2, bird2.getHeight() / 2);
			bird2.setPosition(width,250);
			cloud_stage.addActor(bird2);

			bird2.addAction(Actions.sequence(Actions.moveTo(300,-height*2,12),Actions.delay(10),new RunnableAction(){
				@Override
				public void run() {
					move_random_Bird();
					bird2.remove();
				}
			}));
			
			break;
			
		case 4:
			Image bird3 = new Image(LoadAssets.bird3);
			bird3.setSize(90, 100);
			bird3.setOrigin(bird3.getWidth() / 2, bird3.getHeight() / 2);
			bird3.setPosition(100,height);
			cloud_stage.addActor(bird3);

			bird3.addAction(Actions.sequence(Actions.moveTo(width*2,10,10),Actions.delay(20),new RunnableAction(){
				@Override
				public void run() {
					move_random_Bird();
					bird3.remove();
				}
			}));
			
			break;
			
		case 5:
			Image bird4 = new Image(LoadAssets.bird1);
			bird4.setSize(90, 100);
			bird4.setOrigin(bird4.getWidth() / 2, bird4.getHeight() / 2);
			bird4.setPosition(-50,250);
			cloud_stage.addActor(bird4);

			bird4.addAction(Actions.sequence(Actions.moveTo(300,height*2,12),Actions.delay(25),new RunnableAction(){
				@Override
				public void run() {
					move_random_Bird();
					bird4.remove();
				}
			}));
			
			break;
			
		case 6:
			Image bird5 = new Image(LoadAssets.bird1);
			bird5.setSize(90, 100);
			bird5.setOrigin(bird5.getWidth() / 2, bird5.getHeight() / 2);
			bird5.setPosition(250,-50);
			cloud_stage.addActor(bird5);

			bird5.addAction(Actions.sequence(Actions.moveTo(width*2,380,12),Actions.delay(30),new RunnableAction(){
				@Override
				public void run() {
					move_random_Bird();
					bird5.remove();
				}
			}));
			
			break;
		}
	}
	
	public static void move_random_cloud()
	{
		// MathUtils.random with ints includes both bounds, so cases 1 to 3 are all picked.
		switch (MathUtils.random(1, 3)) {
		case 1:
			Image cloud = new Image(LoadAssets.cloud1);
			cloud.setSize(300, 200);
			cloud.setOrigin(cloud.getWidth()/2, cloud.getHeight()/2);
			cloud.setPosition(0, 300);
			cloud_stage.addActor(cloud);
			cloud.addAction(Actions.sequence(Actions.moveTo(width,300,35),Actions.delay(10),new RunnableAction(){
				@Override
				public void run() {
				   move_random_cloud();
				   cloud.remove();
				}
			}));
			
			// This second cloud only removes itself and does not call move_random_cloud, so the
			// chain goes on only through the first cloud of this case.
			Image cloud1 = new Image(LoadAssets.cloud);
			cloud1.setSize(300, 200);
			cloud1.setOrigin(cloud1.getWidth() / 2, cloud1.getHeight() / 2);
			cloud1.setPosition(width*2,-10);
			cloud_stage.addActor(cloud1);

			cloud1.addAction(Actions.sequence(Actions.moveTo(-width,-10,45),Actions.delay(20),new RunnableAction(){
				@Override
				public void run() {
					cloud1.remove();
				}
			}));
			
			break;

		case 2:
			Image cloud2 = new Image(LoadAssets.cloud1);
			cloud2.setSize(300, 200);
			cloud2.setOrigin(cloud2.getWidth()/2, cloud2.getHeight()/2);
			cloud2.setPosition(-200, 300);
			cloud_stage.addActor(cloud2);
			cloud2.addAction(Actions.sequence(Actions.moveTo(width,300,35),Actions.delay(15),new RunnableAction(){
				@Override
				public void run() {
				   move_random_cloud();
				   cloud2.remove();
				}
			}));
			
			break;

		case 3:
			Image cloud3 = new Image(LoadAssets.cloud);
			cloud3.setSize(300, 200);
			cloud3.setOrigin(cloud3.getWidth() / 2, cloud3.getHeight() / 2);
			cloud3.setPosition(width,-10);
			cloud_stage.addActor(cloud3);

			cloud3.addAction(Actions.sequence(Actions.moveTo(-width,-10,45),Actions.delay(10),new RunnableAction(){
				@Override
				public void run() {
					move_random_cloud();
					cloud3.remove();
				}
			}));
			
			break;

		default:
			break;
		}
	}
	
	
	
		/**
		 * Builds an object-sized image with the given name, centred origin, no position, and not
		 * added to any stage.
		 */
		public static Image createActor(Texture obj,String name)
		{
			Image im = new Image(obj);
		               im.setSize(objW, objH);
		               im.setOrigin(objW/2, objH/2);
		               im.setName(name);
		               return im;
		}
		
		public static void getRandomObj()
		{
			// Counts "zombie" cells on the board so that draw 6 can be limited below.
			int zombieCount=0;

			for (int r = 0; r < rows; r++)
	  	    {
	  	        for (int c = 0; c < col; c++)
	  	        {
	  	        	if(InitLevel.level_Matrix[r][c]==zombieval)
	  	        		zombieCount++;
	  	        }
	  	    }
			// Under 70 points only plain objects 2 to 5 appear. From 70 up, 2 to 8 can be drawn,
			// but a 6 is redrawn from 2 to 5 when the board has 4 or more zombies; otherwise any
			// draw is redrawn from 2 to 5 if the previous draw was 6 or 7. Example: score 80, last
			// draw 7, new draw 8 becomes a plain object.
			if(score<70)
				randomObj =MathUtils.random(2,5);
			else
			{
				  randomObj=MathUtils.random(2,8);
				  if(randomObj==6 && zombieCount>=4)
					  randomObj=MathUtils.random(2,5);
				  else if(rval==6 || rval==7)
					  randomObj=MathUtils.random(2,5);
			}
			
			rval=randomObj;
			if(randomObj<=5)
			{
				// objects is indexed from 0, so codes 2 to 5 use objects[0] to objects[3].
				randomImage = new Image(LoadAssets.objects[randomObj-2]);
				randomImage.setName("randomImage");
			}
			else if(randomObj==6)
			{
				randomObj = zombieval;
				randomImage = new Image(fire_drawable);
				randomImage.setName("zombie");
			}
			else if(randomObj==7)
			{
				randomObj = 10;
				randomImage = new Image(powerup_drawable);
				randomImage.setName("powerup");
			}
			else if(randomObj==8)
			{
				randomObj = 9;
				randomImage = new Image(lightnig_drawable);
				randomImage.setName("lighting");
			}
			randomImage.setSize(objW, objH);
			randomImage.setOrigin(objW/2, objH/2);
			randomImage.setPosition(width*0.8f, 245);
			
			// Starts at scale 0 and alpha 0, then grows with a swing ease over 0.2 s while fading
			// in over 0.5 s.
			randomImage.setScale(0);
            randomImage.addAction(Actions.fadeOut(0));
            stage.addActor(randomImage);
            randomImage.addAction(Actions.parallel(Actions.scaleTo(1f, 1f,0.2f,Interpolation.swing),Actions.fadeIn(0.5f)));
            
            // Marks that a new held piece is in place.
            pickRandom=true;
		}
		
		public static void replace_Panel()
		{
			replaceGroup = new Group();
			// The panel covers the full world and starts one screen width to the right.
			replaceGroup.setSize(width, height);
			replaceGroup.setOrigin(replaceGroup.getWidth()/2, replaceGroup.getHeight()/2);
			replaceGroup.setPosition(width,0);
			
			Image bg = new Image(LoadAssets.blackbg);
			bg.setSize(width, height);
			bg.setOrigin(bg.getWidth()/2, bg.getHeight()/2);
			replaceGroup.addActor(bg);
			bg.setPosition(0, 0);
			
			Image[] obj = new Image[8];
			int gap;
			// Four 180-wide tiles take 720 units per row, and the rest is split into five gaps; at
			// width 853.3 the gap is 26 after int truncation, so tile i in a row starts at i*180 +
			// (i+1)*26.
			gap = (int) ((width-720)/5);
			for(int i=0;i<obj.length;i++)
			{
				obj[i] = new Image(LoadAssets.panel[i]);
				obj[i].setSize(180,180);
				obj[i].setOrigin(obj[i].getWidth()/2, obj[i].getHeight()/2);
				// Each tile is named with its piece code, "2" to "9", matching the codes
				// replace_Object takes.
				obj[i].setName(""+(i+2));
				replaceGroup.addActor(obj[i]);
				
				if(i<4)
					obj[i].setPosition((i*obj[i].getWidth())+((i+1)*gap),245);
				else
					obj[i].setPosition(((i-4)*obj[i].getWidth())+((i+1-4)*gap),55);
			}
			// The panel is added to cloud_stage, which is drawn last in render, so it covers the
			// board.
			cloud_stage.addActor(replaceGroup);
		}
		
		/**
		 * Replaces the held piece with code val without the mapping that getRandomObj applies, so
		 * val must already be a code.
		 */
		public static void replace_Object(int val)
		{
			randomObj=val;
			
			// This point falls inside the held piece at (0.8w, 245) of size 90x66; the name check
			// removes only a held piece, never the slot image beneath it.
			Actor ac = stage.hit(width*0.8f+30,275, false);
			if((ac!=null && ac.getName()!=null && ac.getName().equals("randomImage")) ||
			   (ac!=null && ac.getName()!=null && ac.getName().equals("zombie")) ||
			   (ac!=null && ac.getName()!=null && ac.getName().equals("powerup")) ||
			   (ac!=null && ac.getName()!=null && ac.getName().equals("lighting")))
			{
				ac.remove();
				// Actor.clear drops the removed actor's actions and listeners.
				ac.clear();
			}
			
			// Codes up to 7 come from the objects array; 9, 10 and 11 use the animated drawables.
			if(randomObj<=7)
			{
				randomImage = new Image(LoadAssets.objects[randomObj-2]);
				randomImage.setName("randomImage");
			}
			else if(randomObj==zombieval)
			{
				randomImage = new Image(fire_drawable);
				randomImage.setName("zombie");
			}
			else if(randomObj==10)
			{
				randomImage = new Image(powerup_drawable);
				randomImage.setName("powerup");
			}
			else if(randomObj==9)
			{
				randomImage = new Image(lightnig_drawable);
				randomImage.setName("lighting");
			}
			randomImage.setSize(objW, objH);
			randomImage.setOrigin(objW/2, objH/2);
			randomImage.setPosition(width*0.8f, 245);
			
			randomImage.setScale(0);
            randomImage.addAction(Actions.fadeOut(0));
            stage.addActor(randomImage);
            randomImage.addAction(Actions.parallel(Actions.scaleTo(1f, 1f,0.2f,Interpolation.swing),Actions.fadeIn(0.5f)));
            
            pickRandom=true;
		}
		
		/**
		 * Builds an image for the current randomObj at (x, y), adds it to the board stage and also
		 * keeps it in returnImage; codes up to 8 use the objects array.
		 */
		public static Image returnObj(float x,float y)
		{
			if(randomObj<=8)
			{
				returnImage = new Image(LoadAssets.objects[randomObj-2]);
				returnImage.setName("randomImage");
			}
			else if(randomObj==zombieval)
			{
				returnImage = new Image(fire_drawable);
				returnImage.setName("zombie");
			}
			else if(randomObj==10)
			{
				returnImage = new Image(powerup_drawable);
				returnImage.setName("powerup");
			}
			else if(randomObj==9)
			{
				returnImage = new Image(lightnig_drawable);
				returnImage.setName("lighting");
			}
			returnImage.setSize(objW, objH);
			returnImage.setOrigin(objW/2, objH/2);
			returnImage.setPosition(x,y);
			stage.addActor(returnImage);
			return returnImage;
		}
	@Override
	public void render(float delta) {
		 Gdx.gl.glClearColor(0,0,0,1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

		// The animated Images share these drawables, so updating the sprite once per frame
		// animates every zombie, power-up and lightning piece in step.
		fire_animation.update(delta);
		fire_drawable.setSprite(fire_animation.getFrames());
		
		fountain_animation.update(delta);
		fountain_drawable.setSprite(fountain_animation.getFrames());
		
		lightnig_animation.update(delta);
		lightnig_drawable.setSprite(lightnig_animation.getFrames());
		
		powerup_animation.update(delta);
		powerup_drawable.setSprite(powerup_animation.getFrames());
		
		// Draw order sets layering: water, play background, board stage, fonts, coin icon, dragged
		// object, and cloud_stage on top.
		batch.begin();
		LoadAssets.menu_water.draw(batch);
		batch.end();
		
		// The step is per frame, not per second; it wraps to 0 after about 2500 frames.
		scrollTime += 0.0004f;
 	   
		if(scrollTime>1)
 		   scrollTime=0;
 	   
		// Both U coordinates move by the same offset, so the water scrolls while the span between
		// them stays one texture width.
		LoadAssets.menu_water.setU(scrollTime+1);
		LoadAssets.menu_water.setU2(scrollTime);
 	   
		batch.begin();
		batch.draw(LoadAssets.play_bg, 0,0,width,height);
		batch.end();
		
        // Drawing before act means actions applied this frame show on the next frame.
        stage.draw();
        stage.act(delta);
        
        fontstage.draw();
        fontstage.act(delta);
       
	    coin_animation.update(delta);
		coin_drawable.setSprite(coin_animation.getFrames());
		batch.begin();
		// Animated coin icon placed beside the coin count at the top of the screen.
		batch.draw(coin_drawable.getSprite(),0.83f*width, 460,20,19);
		batch.end();
		
		batch.begin();
		// An object being dragged is drawn by hand with the batch, above the board stage but below
		// cloud_stage.
		if(InputHandler.objectmove)
		{
		    // The dragged object is drawn at its own position at object size.
		    batch.draw(InputHandler.movingobj, InputHandler.movingobj.getX(), InputHandler.movingobj.getY(), objW, objH);
		}
		batch.end();
		
        cloud_stage.draw();
        cloud_stage.act(delta);
        
        // Set after every frame, so it is true once the screen has rendered at least once.
        playPage=true;
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().getCamera().unproject(new Vector3(width,height,0));
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Disposes the three stages and the batch this screen created; assets held by LoadAssets
		// are not touched.
		stage.dispose();
		cloud_stage.dispose();
		fontstage.dispose();
		batch.dispose();
	}
	
	public static void playSound()
	{
		// Toggles mute: going muted stops the music, unmuting plays it; the sound button image is
		// not changed here.
		if(isSound == false)
        {
			isSound = true;
			LoadAssets.bgmusic.stop();
		}
        else if(isSound)
        {
        	isSound = false;
        	LoadAssets.bgmusic.play();
        }
	}

}
