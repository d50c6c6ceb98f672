/*
 * Holds one challenge's recorded run as final fields set once by the constructor. GhostRunner
 * reads roleId for its look and actionData for the moves it replays, and the revive callbacks
 * grant reward when the ghost's run ended before the player's.
 */
package com.talraria.circus.game;

/**
 * A recorded run fetched from the rank list, played against as a challenge.
 */
public final class LevelData {
    /**
     * Name of the recorded player, drawn over the ghost runner.
     */
    public final String name;
    /**
     * Recorded actions, as PlayerRunner.getRecord writes them after the "place,role-" prefix.
     */
    public final String actionData;
    /**
     * Reward given for beating the run.
     */
    public final int reward;
    /**
     * ChallengeTest expects a record beginning "3,1-" to arrive here as roleId 1 and mapId 3.
     */
    public final int roleId;
    public final int mapId;

    public LevelData(int rank, String name, String actionData, int reward, int roleId, int mapId) {
        this.name = name;
        this.actionData = actionData;
        this.reward = reward;
        this.roleId = roleId;
        this.mapId = mapId;
    }
}
