/*
 * Acts for the player in the current GameScreen. ahead scans the runner's stage for the closest
 * hazard of a type still right of x 250. jumpOver waits until that hazard reaches a chosen x, taps
 * to jump, and waits until it passes 250 or the runner dies. Each helper reads the screen anew
 * through game, so they keep working after a screen change.
 */
package com.talraria.circus.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talraria.circus.Play;
import com.talraria.circus.hazard.HazardActor;
import com.talraria.device.Device;

/**
 * A player's hand in a run: where the screen is tapped, and when a jump clears what comes.
 */
final class Run {
    private Run() {
    }

    static GameScreen game() {
        return (GameScreen) Play.screen();
    }

    /** The nearest obstacle of the type that the runner has not passed yet. */
    static HazardActor ahead(Class<? extends HazardActor> type) {
        HazardActor nearest = null;
        for (Actor actor : game().runner.getStage().getActors()) {
            // x 250 is the dividing line: a hazard at or left of it counts as passed and is
            // skipped, and the smallest x right of it wins.
            if (type.isInstance(actor) && actor.getX() > 250 && (nearest == null || actor.getX() < nearest.getX())) {
                nearest = (HazardActor) actor;
            }
        }
        return nearest;
    }

    static void tap() {
        Device.tap(640, 250);
    }

    /** Plays until the obstacle is at x, jumps, and plays until it is behind the runner. */
    static void jumpOver(Class<? extends HazardActor> type, float x) {
        Device.framesUntil(() -> ahead(type) != null && ahead(type).getX() <= x, 2000);
        HazardActor obstacle = ahead(type);
        tap();
        Device.framesUntil(() -> obstacle.getX() < 250 || game().isDead(), 300);
    }

    static void runTo(float distance) {
        Device.framesUntil(() -> game().getDistance() >= distance, 3000);
    }
}
