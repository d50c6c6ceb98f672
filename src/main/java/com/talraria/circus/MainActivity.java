/*
 * Android entry activity: onCreate publishes the static instance, creates PlatformServiceImpl
 * around itself, registers it with Billing and starts CircusGame through libGDX;
 * getDeviceIdentifier backs PlatformService.getImei.
 */
package com.talraria.circus;

import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {
    public static MainActivity instance;

    public final String getDeviceIdentifier() {

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        // Falls back to the secure settings ANDROID_ID when the telephony service reports no
        // device id.
        if (imei == null)
            imei = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        return imei;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the platform object is built because PlatformServiceImpl reaches the activity
        // through this static field rather than its own.
        instance = this;

        PlatformServiceImpl platform = new PlatformServiceImpl(this);
        // Registered before initialize so Billing.pay has a platform by the time game code can
        // run.
        Billing.setPlatform(platform);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new CircusGame(platform), config);
    }

}
