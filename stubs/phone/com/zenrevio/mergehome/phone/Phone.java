// Stand-in for the phone's GPU, render thread and touch screen. It launches AndroidLauncher under
// Robolectric, does the render thread's part (the surface once, then a frame at a time, moving
// Robolectric's clock 16 ms a frame) with a GL20 that draws nothing, and hands taps, drags and the
// back key to the game view. Points are in world coordinates: on the 800 x 480 surface the world
// is 800 x 480, with y running up.
package com.zenrevio.mergehome.phone;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.zenrevio.mergehome.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
    public static final int WIDTH = 800, HEIGHT = 480;

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = stub(GL10.class);
    private int nextId = 1;
    private long downTime;

    public Phone() {
        // An hour a clip: Robolectric's player doubles its queued events at every loop of the music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(stub(GL20.class));
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            graphics.onDrawFrame(gl10);
        }
    }

    public void seconds(float seconds) {
        frames((int) Math.ceil(seconds * 1000 / 16));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN)
            downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /**
     * A GL that draws nothing: it hands out ids, reports shaders compiled and programs linked
     * with no active uniforms or attributes, and answers every other query with zero.
     */
    private <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            Class<?> result = method.getReturnType();
            if (result == int.class)
                return name.startsWith("glGen") || name.startsWith("glCreate") ? nextId++ : 0;
            if (result == boolean.class)
                return false;
            if (result == float.class)
                return 0f;
            if (result == String.class)
                return "";
            return null;
        }));
    }
}
