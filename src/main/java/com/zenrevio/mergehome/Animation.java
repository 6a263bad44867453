/*
 * Frame animation over an array of sprites, advanced by elapsed time. update adds the frame delta
 * and steps one frame for each whole delay that fits, keeping the remainder, so playback speed
 * does not depend on frame rate; getFrames returns the sprite to draw.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation 
{
    private Sprite[] frames;
    private float time;
    private float delay;
    private int currentframe;
    private int timesplayed;
    public Animation() 
    {
 
    }
    public Animation(TextureRegion[] frames) 
    { 
        // The default delay is 1/12 second, which gives twelve frames per second.
        this(frames, 1 / 12f);
    }
    public Animation(TextureRegion[] frames, float delay) 
    { 
        setFrames(frames, delay);
    }
    public Animation(Sprite[] frames, float delay)
    { 
    	this.frames=frames;
    	this.delay=delay;
    	time=0;
        currentframe=0;
        timesplayed=0;
    }
    public void setFrames(TextureRegion[] frames, float delay) 
    {
        this.frames = new Sprite[frames.length];
        for(int i = 0; i < this.frames.length; i++) 
        {
            this.frames[i] = new Sprite(frames[i]);
            this.frames[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        this.delay = delay;
        time = 0;
        currentframe = 0;
        timesplayed = 0;
    }
 
    public void update(float dt) 
    {
        // A zero or negative delay would make the loop below never end, so updating is skipped.
        if(delay <= 0) 
        	return;
        time += dt;
        // Example: with delay 1/12 (about 0.083) and dt 0.2, two steps run, leaving time at about
        // 0.033 for the next call.
        while(time >= delay) 
        {
            step();
        }
    }
    
    private void step()
    {
        time -= delay;
        currentframe++;
        if(currentframe == frames.length)
        {
            currentframe = 0;
        }
        // Counts every frame step, not complete loops.
        timesplayed++;
    }

	public Sprite getFrames() 
	{
		return frames[currentframe];
	}
	public float getTime() 
	{
		return time;
	}
	public void setTime(float time) 
	{
		this.time = time;
	}
	public float getDelay() 
	{
		return delay;
	}
	public void setDelay(float delay) 
	{
		this.delay = delay;
	}
	public int getCurrentframe()
	{
		return currentframe;
	}
	public void setCurrentframe(int currentframe) 
	{
		this.currentframe = currentframe;
	}
	public int getTimesplayed() 
	{
		return timesplayed;
	}
	public void setTimesplayed(int timesplayed) 
	{
		this.timesplayed = timesplayed;
	}
}
