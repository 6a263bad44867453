/*
 * Scene2d actor that draws a text string from a cached font layout, applying its own position,
 * rotation, scale and color tint. The origin is kept at the text's center, so the actor's position
 * marks that center and transforms pivot around it.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FontActor extends Actor
{

	private BitmapFontCache  bitmapFontCache;
	private GlyphLayout glyphLayout;
	private Matrix4 matrix;
	private Matrix4 batchMatrix = new Matrix4();

	public FontActor(float x, float y,String text){

		 matrix   = new Matrix4();

		if (text.equals("score"))
		{
			bitmapFontCache = new BitmapFontCache(LoadAssets.font);
		}
		else
		{
			bitmapFontCache = new BitmapFontCache(LoadAssets.font);
		}

		 glyphLayout		 = bitmapFontCache.setText(text, 0,0);
		 setPosition(x,y);
		 // setText lays the text out downward from y = 0, so the center sits at half the width and
		 // minus half the height.
		 setOrigin(glyphLayout.width/2,-glyphLayout.height/2);
	}

	@Override
    public void draw(Batch batch, float parentAlpha)
    {
		Color color = getColor();
	    bitmapFontCache.setColor(color.r, color.g, color.b, color.a*parentAlpha);

		matrix.idt();
		matrix.translate(getX(),getY(), 0);
		matrix.rotate(0, 0, 1, getRotation());
		matrix.scale(getScaleX(), getScaleY(), 1);
		matrix.translate(-getOriginX(), -getOriginY(), 0);
	    // The batch's matrix is copied, then restored after drawing, so later actors draw with the
	    // untransformed matrix.
	    batchMatrix.set(batch.getTransformMatrix());
	    batch.setTransformMatrix(matrix);
	        //have batch use this matrix to draw
	    bitmapFontCache.draw(batch);
	    batch.setTransformMatrix(batchMatrix);
     }

	public void setAlpha(int alpha)
	{
		Color color = getColor();
		setColor(color.r,color.g, color.b, alpha);
	}

	public void setText(String text)
	{
		glyphLayout	   = bitmapFontCache.setText(text, 0,0);
		setOrigin(glyphLayout.width/2,-glyphLayout.height/2);

	}

}
