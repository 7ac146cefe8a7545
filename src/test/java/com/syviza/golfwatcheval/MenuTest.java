/*
 * Checks the menu list and how back moves through the screens. The list has two fixed action rows,
 * then one row per stored round showing its score, date and putts.
 */
package com.syviza.golfwatcheval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import watchhost.WatchHost;

public class MenuTest extends WatchTest {

    @Test
    public void listsTheActionsThenEachStoredRoundNewestFirst() {
        assertEquals("== layout_test_list\nlistView, at row 0:\n"
                + "  0: [plus] | Start New Round | Tap to record scores\n"
                + "  1: [stats] | Golf Stats | Cumulative statistics\n", watch.screen());

        storeRound(3, 2);
        // Round 2 (1 + 1 = score 2, 1 putt) was stored last, so it sits at row 2 above round 1 (3
        // + 2 = 5, 2 putts).
        String menu = storeRound(1, 1);

        assertTrue(menu, menu.endsWith("  1: [stats] | Golf Stats | Cumulative statistics\n"
                + "  2: [thumbnail_list_item] | 2 on " + TODAY + " | 1 putt\n"
                + "  3: [thumbnail_list_item] | 5 on " + TODAY + " | 2 putts\n"));
    }

    @Test
    public void backReturnsToThePreviousScreenAtItsRowAndStopsOnTheFirst() {
        // Back on the first screen has nothing below it, so the extension sends a stop request.
        assertTrue(watch.back().contains("! the extension asks the host to stop"));

        storeRound(1, 1);
        watch.click(2, WatchHost.SHORT_CLICK);
        // Row 5 of the round list is hole 3, because hole 1 is row 3.
        watch.click(5, WatchHost.SHORT_CLICK);
        assertTrue(watch.screen().contains("hole_number: Hole #3"));

        // Each earlier screen comes back at the row that was clicked on it.
        assertTrue(watch.back().startsWith("== layout_round\nlistView, at row 5:\n"));
        assertTrue(watch.back().startsWith("== layout_test_list\nlistView, at row 2:\n"));
    }

    @Test
    public void longClicksDoNothing() {
        assertTrue(watch.click(0, WatchHost.LONG_CLICK).startsWith("== layout_test_list\n"));
    }
}
