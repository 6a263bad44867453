/*
 * Pairs an integer grid index (i, j) with a float position, each held in its own Vector2.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.math.Vector2;

public class MyObject {
    Vector2 ij= new Vector2(),position = new Vector2();
    public MyObject(int i,int j,float x,float y){
        ij.set(i,j);
        position.set(x,y);
    }
}
