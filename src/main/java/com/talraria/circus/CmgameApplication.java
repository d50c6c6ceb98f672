/*
 * Loads the native library named "megjb" when the application process starts, logging an Exception
 * instead of letting it propagate.
 */
package com.talraria.circus;

import android.app.Application;
import android.util.Log;

public class CmgameApplication extends Application {

    @Override
    public void onCreate() {
        try {
            System.loadLibrary("megjb");
        } catch (Exception e) {
            Log.e("loadLibrary err", e.toString());
        }
    }

}
