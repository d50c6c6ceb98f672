/*
 * Runs when a collected coin finishes flying off. It adds one to the shared coin count, plays the
 * gem sound, then removes the coin from the screen's obstacles and the stage.
 */
package com.talraria.circus.hazard;

import com.talraria.circus.GameSettings;
import com.talraria.circus.SoundManager;

final class CoinCollectAction implements Runnable {
  
  final GoldCoin coin;
  
  CoinCollectAction(GoldCoin coin) {
    this.coin = coin;
  }

  @Override
  public void run() {
    GameSettings settings = GameSettings.getInstance();
    // Each coin adds one to the run's coin count.
    settings.setCoinCount(settings.getCoinCount() + 1);
    SoundManager.playGem();
    coin.getWorld().removeObstacle(coin);
    coin.remove();
    coin.release();
  }
}
