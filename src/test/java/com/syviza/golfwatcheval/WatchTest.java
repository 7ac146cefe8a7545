package com.syviza.golfwatcheval;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import watchhost.WatchHost;

/** Starts the extension on the host stand-in's watch, at the menu, before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class WatchTest {
    /**
     * Must match how rows print a round's creation date.
     */
    protected static final String TODAY =
            new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date());
    protected WatchHost watch;

    @Before
    public void startWatch() throws Exception {
        // 220 x 176 is the size the extension supports.
        watch = new WatchHost(220, 176);
    }

    /** Starts a round from the menu, scores its hole 1, and goes back to the menu with Prev. */
    protected String storeRound(final int strokes, final int putts) {
        watch.click(0, WatchHost.SHORT_CLICK);
        for (int stroke = 0; stroke < strokes; stroke++) {
            watch.tap(190, 55);
        }
        for (int putt = 0; putt < putts; putt++) {
            watch.tap(190, 105);
        }
        // Prev on hole 1 leaves to the menu, whose screen is returned.
        return watch.tap(50, 155);
    }
}
