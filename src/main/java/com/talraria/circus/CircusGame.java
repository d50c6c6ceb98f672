/*
 * Root game object that wraps the PlatformService it is built with and, in create, prepares
 * settings and assets before showing the title screen without a transition.
 */
package com.talraria.circus;

import com.talraria.screen.BaseScreen;
import com.talraria.screen.ScreenManager;
import com.talraria.circus.screen.TitleScreen;

public final class CircusGame extends ScreenManager {
    public static CircusGame instance;
    private PlatformService platform;

    public CircusGame(PlatformService platform) {
        this.platform = platform;
    }

    public final void exitGame() {
        platform.exit();
    }

    public final String getImei() {
       return platform.getImei();
    }

    @Override
    public final void create() {
        instance = this;
        GameSettings.getInstance().load();
        // Runs after load so the SDK's music setting replaces the sound flag read from
        // preferences.
        platform.syncMusic();

        Assets.getInstance().loadAssets();
        BaseScreen screen = new TitleScreen();
        setScreen(screen);
    }

}
