/*
 * Checks the word filter on player names: a listed word is found inside a longer name, whatever
 * its case, and normal or empty names are not flagged.
 */
package com.talraria.circus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talraria.device.Device;
import com.talraria.ui.WordFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NameFilterTest {

    @Test
    public void aNameHoldingAListedWordInAnyCaseIsRefusedAndAnEmptyNamePasses() {
        Device.start();
        // getInstance loads the word list before the static containsWord calls.
        WordFilter.getInstance();
        assertTrue(WordFilter.containsWord("myHackerName"));
        assertTrue(WordFilter.containsWord("admin"));
        assertFalse(WordFilter.containsWord("Ann"));
        assertFalse(WordFilter.containsWord(""));
    }
}
