package com.talraria.device;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.talraria.circus.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in: plays the part of the phone and of GLSurfaceView's render thread, which never
 * runs under Robolectric. It gives the app a device id, media info for its music, a GL that only
 * hands out ids, the 1280x768 surface once, then one frame at a time, and it sends taps and keys
 * to the GL view as a player's finger and keyboard would.
 */
public final class Device {
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 768;
    private static GL10 gl;
    private static int ids;

    private Device() {
    }

    /**
     * Starts the app as the host does and creates its surface, which runs CircusGame.create().
     */
    public static MainActivity start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "device-0001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class[]{GL20.class, GL10.class},
                (proxy, method, args) -> answer(method.getName(), method.getReturnType(), args));
        Gdx.gl = (GL20) gl;
        Gdx.gl20 = (GL20) gl;
        // A real GLSurfaceView calls onSurfaceCreated before onSurfaceChanged; here only
        // onSurfaceChanged runs, once, at 1280x768.
        graphics().onSurfaceChanged(gl, WIDTH, HEIGHT);
        return activity;
    }

    private static Object answer(String name, Class<?> type, Object[] args) {
        if (name.startsWith("glGen") || name.startsWith("glCreate")) {
            if (type == int.class) {
                return ++ids;
            }
            IntBuffer buffer = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) {
                buffer.put(buffer.position() + i, ++ids);
            }
            return null;
        }
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            // Real GL reports each shader's and program's actual state; here every queried value
            // is 1, so compile and link status read as success, except the active uniform and
            // attribute counts, which are 0.
            boolean count = pname == GL20.GL_ACTIVE_UNIFORMS || pname == GL20.GL_ACTIVE_ATTRIBUTES;
            ((IntBuffer) args[2]).put(0, count ? 0 : 1);
            return null;
        }
        if (name.equals("glCheckFramebufferStatus")) {
            return GL20.GL_FRAMEBUFFER_COMPLETE;
        }
        if (name.equals("glGetString")) {
            // Real GL answers each name with its own string; here every name, vendor and renderer
            // included, gives 2.0.
            return "2.0";
        }
        if (type == String.class) {
            return "";
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        return type == float.class ? 0f : null;
    }

    public static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    private static View view() {
        return graphics().getView();
    }

    /**
     * Plays frames about 16 ms apart, the game's own pace, and runs what the main looper holds.
     */
    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
            // Frames run here only when called, on the caller's thread, not continuously on a
            // render thread.
            graphics().onDrawFrame(gl);
        }
    }

    /**
     * Plays frames until the condition holds; fails after the given number of frames.
     */
    public static void framesUntil(java.util.function.BooleanSupplier condition, int max) {
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached in " + max + " frames");
        }
    }

    /**
     * A tap at a layout point (x, y from the bottom of the 1280x768 screen).
     */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    private static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Types text as a soft keyboard does; it reaches the game on the next frame.
     */
    public static void type(String text) {
        view().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, 0, 0));
    }

    /**
     * Presses or releases a key; it reaches the game on the next frame.
     */
    public static void key(int keyCode, boolean down) {
        view().dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode));
    }
}
