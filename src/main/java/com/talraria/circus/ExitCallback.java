/*
 * Handles the billing SDK's exit dialog: on confirm it saves settings, frees all assets, stops
 * libGDX, finishes the activity and kills the process; on cancel nothing happens and the game
 * continues.
 */
package com.talraria.circus;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;

final class ExitCallback implements GameInterface.GameExitCallback {
    final PlatformServiceImpl service;

    ExitCallback(PlatformServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onConfirmExit() {
        // Saving comes first because everything after it tears the process down.
        GameSettings.getInstance().save();

        Assets.getInstance().releaseAll();
        Gdx.app.exit();
        service.activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCancelExit() {
    }

}
