/*
 * Loads every texture, sprite frame, font and sound the game uses and stores them in static
 * fields, so that one construction of LoadAssets fills shared state that other classes read
 * directly. The constructor first calls LoadSound, then loads each texture with linear filtering,
 * and finally cuts five sprite sheets into frame arrays. Nothing in these fields is ready until
 * the constructor has finished, so it must run before any code reads them.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadAssets {
    public static Texture soundOn,soundOff;
    static Texture retry,replace,privacy;
    static Texture bird,bird1,bird2,bird3,cloud,cloud1;
    static Texture share_btn,setting_btn,rate_btn,play_bg;
    static Texture blackbg,home,base;
    static Texture  zombie,hexa;
   static Texture menu_bg,menu_name,scoreImg,levelclear;
    public static Texture gameOverTtitle;
    /**
     * Every frame array except coin_sprite holds 9 frames and coin_sprite holds 10; the loops at
     * the end of the constructor take these lengths as the number of tiles to read from each
     * sheet.
     */
    static Sprite  menu_water,play_Sprite[]=new Sprite[9],fire_Sprite[]=new Sprite[9]
            ,fountain_Sprite[]=new Sprite[9],powrerup_sprite[]=new Sprite[9],lightnig_sprite[]=new Sprite[9],
            coin_sprite[]=new Sprite[10];
    static BitmapFont font;
    static TextureRegion tr;
    /**
     * panel is filled from panel/1.png to panel/8.png and objects from 2.png to 8.png, so changing
     * either length changes which files are opened.
     */
    static Texture[] panel=new Texture[8],objects=new  Texture[7];
    public static Music bgmusic;
    public static Sound drop,match;
    /**
     * Creates the looping background music and the two sound effects; nothing here starts
     * playback, so bgmusic stays silent until some caller plays it.
     */
    public void LoadSound(){
        bgmusic= Gdx.audio.newMusic(Gdx.files.internal("music.ogg"));
        bgmusic.setLooping(true);
        drop= Gdx.audio.newSound(Gdx.files.internal("drop.ogg"));
        match=Gdx.audio.newSound(Gdx.files.internal("explode.ogg"));

    }
    /**
     * Each construction creates new GPU textures and sound objects and assigns them to the static
     * fields, so any reference a caller took from an earlier construction is no longer what the
     * fields hold.
     */
    public LoadAssets(){
        LoadSound();
          soundOn=new Texture("music_on.png");
          soundOn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
         soundOff=new Texture("music_off.png");
          soundOff.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        play_bg=new Texture(Gdx.files.internal("playbg.png"));
        play_bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        hexa=new Texture(Gdx.files.internal("hexa.png"));
        hexa.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        zombie=new Texture(Gdx.files.internal("fire.png"));
        zombie.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        menu_bg=new Texture(Gdx.files.internal("Mainpage/menubg.png"));
        menu_bg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        menu_name=new Texture(Gdx.files.internal("Mainpage/name.png"));
        menu_name.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        scoreImg=new Texture(Gdx.files.internal("score.png"));
        scoreImg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        menu_water=new Sprite(new Texture(Gdx.files.internal("Mainpage/menuwater.jpg")));
        // The sprite is set to 1600 by 600 whatever the image's own size, and MirroredRepeat makes
        // texture coordinates outside 0 to 1 show the image mirrored rather than clamped at its
        // edge.
        menu_water.setSize(1600,600);
        menu_water.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        menu_water.getTexture().setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
        privacy=new Texture(Gdx.files.internal("Mainpage/privacy.png"));
        privacy.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        setting_btn=new Texture(Gdx.files.internal("Mainpage/settings.png"));
        setting_btn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        rate_btn=new Texture(Gdx.files.internal("Mainpage/rate.png"));
        rate_btn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        share_btn=new Texture(Gdx.files.internal("Mainpage/share.png"));
        share_btn.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        blackbg=new Texture(Gdx.files.internal("gameOver/blackbg.png"));
        blackbg.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        home=new Texture(Gdx.files.internal("gameOver/home.png"));
        home.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        retry=new Texture(Gdx.files.internal("gameOver/retry.png"));
        retry.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        gameOverTtitle=new Texture("gameOver/gameover.png");
        gameOverTtitle.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        levelclear=new Texture(Gdx.files.internal("loadingbg.jpg"));
        levelclear.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        cloud=new Texture(Gdx.files.internal("cloud/1.png"));
        cloud.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        cloud1=new Texture(Gdx.files.internal("cloud/2.png"));
        cloud1.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        bird=new Texture(Gdx.files.internal("bird/b1.png"));
        bird.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        bird1=new Texture(Gdx.files.internal("bird/b2.png"));
        bird1.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        bird2=new Texture(Gdx.files.internal("bird/b3.png"));
        bird2.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        bird3=new Texture(Gdx.files.internal("bird/b4.png"));
        bird3.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        replace=new Texture(Gdx.files.internal("replace.png"));
        replace.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        // panel[0] to panel[7] come from panel/1.png to panel/8.png.
        for(int i=0;i<panel.length;i++){
            panel[i]=new Texture(Gdx.files.internal("panel/"+(i+1)+".png"));
            panel[i].setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        }
        // The file number is the index plus 2, so objects[0] is 2.png and objects[6] is 8.png.
        for (int i=0;i<objects.length;i++){
            objects[i]=new Texture(Gdx.files.internal((i+2)+".png"));
            objects[i].setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        }
        font= new BitmapFont(Gdx.files.internal("font/font-export.fnt"),Gdx.files.internal("font/font-export.png"),false);
        // The font's glyphs sit on their own page texture, so filtering is set on that texture
        // rather than on the font object.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // tr is created with no texture and no bounds, so callers must give it a texture and
        // region before drawing it.
        tr=new TextureRegion();
        Texture texturePlayButton=new Texture(Gdx.files.internal("Mainpage/playbtn.png"));
        texturePlayButton.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // split returns tiles indexed as [row][column], and only row 0 is read, so playbtn.png
        // must have at least 9 tiles of 160 by 170 in its top row, a width of at least 1440
        // pixels, or the loop throws an index error.
        TextureRegion[][] PlayBtn_Region = TextureRegion.split(texturePlayButton,160, 170);
        for (int i = 0; i < play_Sprite.length; i++)
            play_Sprite[i] = new Sprite(PlayBtn_Region[0][i]);

        // fire.png is loaded a second time here as a separate texture, apart from the one kept in
        // zombie, and only this copy is cut into frames.
        Texture fireTexture=new Texture(Gdx.files.internal("fire.png"));
        fireTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // For the 9 frames of 90 by 66 read from row 0, the sheet must be at least 810 pixels
        // wide; fountain.png, up.png and lightning.png below have the same requirement.
        TextureRegion[][] fireRegions=TextureRegion.split(fireTexture,90,66);
        for (int i=0;i<fire_Sprite.length;i++)
            fire_Sprite[i]=new Sprite(fireRegions[0][i]);

        Texture fountainTexture=new Texture(Gdx.files.internal("fountain.png"));
        fountainTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        TextureRegion[][] fountainRegions=TextureRegion.split(fountainTexture,90,66);
        for (int i=0;i<fountain_Sprite.length;i++)
            fountain_Sprite[i]=new Sprite(fountainRegions[0][i]);

        Texture powerupTexture=new Texture(Gdx.files.internal("up.png"));
        powerupTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        TextureRegion[][] powerupRegions=TextureRegion.split(powerupTexture,90,66);
        for (int i=0;i<powrerup_sprite.length;i++)
            powrerup_sprite[i]=new Sprite(powerupRegions[0][i]);

        Texture lightningTexture=new Texture(Gdx.files.internal("lightning.png"));
        lightningTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        TextureRegion[][] lightningRegions=TextureRegion.split(lightningTexture,90,66);
        for (int i=0;i<lightnig_sprite.length;i++)
            lightnig_sprite[i]=new Sprite(lightningRegions[0][i]);

        Texture coinTexture=new Texture(Gdx.files.internal("coinsprite.png"));
        coinTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // The coin sheet needs 10 tiles of 20 by 19 in its top row, so it must be at least 200
        // pixels wide.
        TextureRegion[][] coinRegions=TextureRegion.split(coinTexture,20,19);
        for (int i=0;i<coin_sprite.length;i++)
            coin_sprite[i]=new Sprite(coinRegions[0][i]);
    }


}
