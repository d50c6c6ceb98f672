package com.google.android.gles_jni;

/**
 * Device stand-in for the platform's native GL binding, which cannot load under Robolectric.
 */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
