/*
 * A named player whose best is only 10 sets a new best, so rank skips registration and uploads.
 * With no rank server running, the upload ends in the network error dialog, and confirming it
 * returns to the title.
 */
package com.talraria.circus.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talraria.circus.Play;
import com.talraria.circus.screen.ConfirmDialog;
import com.talraria.circus.screen.RegisterScreen;
import com.talraria.circus.screen.TitleScreen;
import com.talraria.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadOfflineTest {

    @Test
    public void aNamedPlayersNewBestWithNoServerShowsTheNetworkDialogThenTheTitle() {
        Play.prefs().edit().putString("name", "Ann").putInt("topDistance", 10).commit();
        ChallengeTest.dieToResult(RunTest.startRun());
        RegisterUploadTest.rank();
        // The stored name is why no RegisterScreen appears.
        assertNull(Play.find(RegisterScreen.class));

        Device.framesUntil(() -> Play.find(ConfirmDialog.class) != null, 300);
        assertEquals("网络连接错误.", Play.answer(true));
        Device.framesUntil(() -> Play.screen() instanceof TitleScreen, 300);
    }
}
