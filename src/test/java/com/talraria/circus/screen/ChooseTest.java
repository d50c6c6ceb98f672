/*
 * Works the role chooser of offline play with 250 gold. Paging moves selectedRole and the lock and
 * price shown with it. Starting a locked role asks to spend its price and unlocks it when gold
 * suffices, while a second unlock with too little gold is refused. Starting an unlocked role
 * enters a non-survival GameScreen with that role and a place from 0 to 6. page and at are shared
 * with SuperGiftTest.
 */
package com.talraria.circus.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talraria.circus.GameSettings;
import com.talraria.circus.Play;
import com.talraria.circus.game.GameScreen;
import com.talraria.circus.runner.RunnerActor;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {

    static void page(boolean next) {
        Device.tap(next ? 890 : 390, 388);
        Device.frames(20);
    }

    /** The layout's actor placed at (x, y), the lock at (560, 180) and the price at (560, 128). */
    static Actor at(ChooseScreen choose, float x, float y) {
        for (Actor actor : choose.stage.getActors()) {
            // The comparison is exact, so only an actor placed at exactly (x, y) matches; the
            // first match is returned, or null if there is none.
            if (actor.getX() == x && actor.getY() == y) {
                return actor;
            }
        }
        return null;
    }

    @Test
    public void pagesRolesUnlocksOneForGoldAndPlaysIt() {
        Play.prefs().edit().putInt("gold", 250).commit();
        ChooseScreen choose = Play.playOffline();
        GameSettings settings = GameSettings.getInstance();
        Actor lock = at(choose, 560, 180);
        assertEquals("250G", Play.text(choose.goldLabel));
        assertTrue(Play.find(choose.stage.getRoot(), RunnerActor.class) != null);
        assertFalse(lock.isVisible());

        page(true);
        Device.tap(770, 183);
        Device.frames(20);
        // The first page right brings up the SupergiftScreen, as SuperGiftTest relies on, and the
        // tap at (770, 183) has closed it.
        assertNull(Play.find(SupergiftScreen.class));
        assertEquals(1, choose.selectedRole);
        assertTrue(lock.isVisible());
        page(true);
        page(true);
        assertNull(Play.find(SupergiftScreen.class));
        assertEquals(2, choose.selectedRole);
        // Role 2 is priced at 300G and role 1 at 200G, which is the price the unlock below
        // charges.
        assertEquals("300G", Play.text(at(choose, 560, 128)));
        page(false);
        assertEquals("200G", Play.text(at(choose, 560, 128)));

        Device.tap(1140, 108);
        Device.frames(2);
        assertEquals("花费200金币解锁该角色?", Play.answer(true));
        assertTrue(Play.prefs().getBoolean("roleUnlock1", false));
        assertEquals(50, settings.getGold());
        assertEquals("50G", Play.text(choose.goldLabel));
        assertFalse(lock.isVisible());

        page(true);
        Device.tap(1140, 108);
        Device.frames(2);
        // The first answer confirms the spend; the second is the not-enough-gold notice, and gold
        // stays at 50.
        Play.answer(true);
        assertEquals("金币不足,请继续努力!", Play.answer(true));
        assertFalse(settings.isRoleUnlocked(2));
        assertEquals(50, settings.getGold());

        page(false);
        Device.tap(1140, 108);
        Device.framesUntil(() -> Play.screen() instanceof GameScreen, 300);
        assertEquals(1, settings.getCurrentRoleId());
        assertFalse(((GameScreen) Play.screen()).isSurvivalMode());
        assertTrue(settings.getCurrentPlace() >= 0 && settings.getCurrentPlace() <= 6);
    }
}
