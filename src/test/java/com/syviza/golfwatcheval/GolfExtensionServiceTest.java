/*
 * Checks that the extension starts only on a 220 x 176 display, the size WatchTest uses for every
 * test, and that 220 x 128 and 128 x 176 each get a refusal note and no screen.
 */
package com.syviza.golfwatcheval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import watchhost.WatchHost;

public class GolfExtensionServiceTest extends WatchTest {

    @Test
    public void startsOnlyOnTheSupportedDisplaySize() throws Exception {
        assertTrue(watch.screen().startsWith("== layout_test_list\n"));
        assertEquals("! the extension does not support a 220 x 128 display\n",
                new WatchHost(220, 128).screen());
        assertEquals("! the extension does not support a 128 x 176 display\n",
                new WatchHost(128, 176).screen());
    }
}
