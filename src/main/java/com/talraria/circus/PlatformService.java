/*
 * Platform hooks the game needs: purchases, exit, a device identifier, and syncing sound from the
 * platform's music setting.
 */
package com.talraria.circus;

public interface PlatformService {
    void pay(int index, PayResultListener listener);
    void exit();
    String getImei();
    void syncMusic();

}
