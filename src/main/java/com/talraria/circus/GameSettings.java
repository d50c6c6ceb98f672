/*
 * Process-wide singleton holding the player's progress and options in memory, backed by a libGDX
 * Preferences store. load copies every persisted key into the fields, falling back to defaults for
 * keys never written, and save writes them back and flushes; CircusGame.create calls load at
 * startup and ExitCallback calls save before the process ends. The setters only change fields, so
 * their values are lost unless save runs later.
 */
package com.talraria.circus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GameSettings {
    /**
     * Created when the class is first used, and the constructor calls Gdx.app, so first use must
     * happen after libGDX has started the application.
     */
    private static GameSettings instance = new GameSettings();
    private Preferences preferences;
    private String playerName;
    private int currentRoleId;
    private int gold;
    private int currentPlace;
    private int topPlace;
    private int topScore;
    private boolean soundOn;
    private int coinCount;
    /**
     * propCounts and roleUnlocked have ten slots each, indexed by prop or role id; an id outside
     * 0..9 throws ArrayIndexOutOfBoundsException in the accessors that take one.
     */
    private int[] propCounts;
    private boolean[] roleUnlocked;
    private boolean guideShown;
    private String lastLog;
    private int topDistance;

    private GameSettings() {
        propCounts = new int[10];
        // These values hold until load runs; load uses the same defaults for missing keys.
        soundOn = true;
        roleUnlocked = new boolean[10];
        preferences = Gdx.app.getPreferences("com.talraria.circus.prefs");
        playerName = "";
    }

    public static GameSettings getInstance() {
        return instance;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final void setPropCount(int prop, int count) {
        // No range check on count: any int, negative included, is stored as given.
        this.propCounts[prop] = count;
    }

    public final void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public final void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public final int getPropCount(int prop) {
        return propCounts[prop];
    }

    public final void load() {
        // Key names here must match those in save exactly, or a value written there is never read
        // back.
        this.topScore = this.preferences.getInteger("topScore", 0);
        this.gold = this.preferences.getInteger("gold", 0);
        this.soundOn = this.preferences.getBoolean("sound", true);
        this.topDistance = this.preferences.getInteger("topDistance", 0);
        this.playerName = this.preferences.getString("name", "");
        this.currentRoleId = this.preferences.getInteger("curRoleId", 0);
        this.topPlace = this.preferences.getInteger("topPlace", 0);
        this.guideShown = this.preferences.getBoolean("guideShown", false);

        for (int i = 0; i < propCounts.length; i++) {
            int defaultValue;
            if (i == 0) {
                // １番目のアイテムのカウントはデフォルト ２
                defaultValue = 2;
            } else {
                defaultValue = 0;
            }
            // Keys are the prefix plus the index, so slot 3 is stored under "propsCounts3".
            this.propCounts[i] = this.preferences.getInteger("propsCounts" + i, defaultValue);
        }

        for (int i = 0; i < roleUnlocked.length; i++) {
            // 最初のロールはデフォルトで解除済み
            this.roleUnlocked[i] = this.preferences.getBoolean("roleUnlock" + i, (i == 0));
        }
    }

    /**
     * Keeps only the most recent message, which getLastLog returns, and echoes it to standard
     * output.
     */
    public final void log(String lastLog) {
        this.lastLog = lastLog;
        System.out.println(lastLog);
    }

    /**
     * currentPlace, coinCount and lastLog are not written, so they reset on the next launch.
     */
    public final void save() {
        this.preferences.putInteger("topScore", topScore);

        this.preferences.putInteger("gold", gold);
        this.preferences.putBoolean("sound", soundOn);
        this.preferences.putInteger("topDistance", topDistance);
        this.preferences.putString("name", playerName);
        this.preferences.putInteger("curRoleId", currentRoleId);
        this.preferences.putInteger("topPlace", topPlace);
        this.preferences.putBoolean("guideShown", guideShown);


        for (int i = 0; i < propCounts.length; i++) {
            this.preferences.putInteger("propsCounts" + i, propCounts[i]);
        }

        for (int i = 0; i < roleUnlocked.length; i++) {
            this.preferences.putBoolean("roleUnlock" + i, roleUnlocked[i]);
        }

        // The puts above are only buffered in the Preferences object; flush persists them, so
        // without it nothing written here would survive a restart.
        this.preferences.flush();
    }

    public final void setTopDistance(int topDistance) {
        this.topDistance = topDistance;
    }

    public final void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public final boolean isGuideShown() {
        return guideShown;
    }

    /**
     * No method in this class resets the flag to false, and the change persists only once save
     * runs.
     */
    public final void markGuideShown() {
        this.guideShown = true;
    }

    public final boolean isRoleUnlocked(int roleId) {
        return roleUnlocked[roleId];
    }

    public final void unlockRole(int roleId) {
        this.roleUnlocked[roleId] = true;
    }

    public final boolean isSoundOn() {
        return soundOn;
    }

    public final int getGold() {
        return gold;
    }

    public final void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setCurrentPlace(int currentPlace) {
        this.currentPlace = currentPlace;
    }

    public final int getTopDistance() {
        return topDistance;
    }

    public final void setTopPlace(int topPlace) {
        this.topPlace = topPlace;
    }

    public final String getLastLog() {
        return lastLog;
    }

    public final int getCoinCount() {
        return coinCount;
    }

    public final int getCurrentRoleId() {
        return currentRoleId;
    }

    public final int getCurrentPlace() {
        return currentPlace;
    }

    public final int getTopPlace() {
        return topPlace;
    }

}
