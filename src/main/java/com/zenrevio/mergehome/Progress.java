package com.zenrevio.mergehome;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The top of the loading bar: draws the left part of its texture, as wide as the last setxy.
 */
public class Progress extends Actor {
    private Texture texture;
    private float filled;

    public Progress(Group group, Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        setBounds(x, y, width, height);
        group.addActor(this);
    }

    /**
     * Never wider than the bar itself.
     */
    public void setxy(float w) {
        filled = Math.min(w, getWidth());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), filled, getHeight(), 0, 1, filled / getWidth(), 0);
    }
}
