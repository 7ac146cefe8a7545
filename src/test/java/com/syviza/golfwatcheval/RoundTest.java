/*
 * Checks the round screen opened from menu row 2: three summary rows, one row per hole and a
 * delete row. It also checks that edits and deletes show up on the menu.
 */
package com.syviza.golfwatcheval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import watchhost.WatchHost;

public class RoundTest extends WatchTest {

    @Test
    public void showsTheSummaryEachHoleAndTheDeleteRow() {
        storeRound(3, 2);
        // storeRound scores only hole 1, so hole 1 reads 3 + 2 = 5 and holes 2 to 18 read 0 at
        // rows 4 to 20, which puts the delete row at 21.
        String round = watch.click(2, WatchHost.SHORT_CLICK);

        StringBuilder holes = new StringBuilder();
        for (int hole = 2; hole <= 18; hole++) {
            holes.append("  ").append(hole + 2).append(": Hole ").append(hole).append(": 0\n");
        }
        // The round list is expected at row 2, the same row that was clicked on the menu.
        assertEquals("== layout_round\nlistView, at row 2:\n  0: 5 on " + TODAY + "\n"
                + "  1: 3 non-putt strokes\n  2: 2 putts\n  3: Hole 1: 5\n" + holes
                + "  21: Delete this round >>\n", round);
    }

    @Test
    public void editsAHoleOfTheSameRound() {
        storeRound(3, 2);
        watch.click(2, WatchHost.SHORT_CLICK);
        String hole = watch.click(3, WatchHost.SHORT_CLICK);
        assertTrue(hole, hole.contains("Hole #1\n"));
        assertTrue(hole, hole.contains("total: 5\nstrokes: 3\n-\n+\nputts: 2\n"));

        // One more putt on hole 1 makes score 6 and 3 putts on both the round summary and the
        // menu. The menu still ends at row 2, so no second round was added.
        watch.tap(190, 105);
        assertTrue(watch.back().contains("  0: 6 on " + TODAY + "\n"));
        String menu = watch.back();
        assertTrue(menu, menu.endsWith("  2: [thumbnail_list_item] | 6 on " + TODAY + " | 3 putts\n"));
    }

    @Test
    public void deletesTheRoundWithNoWayBack() {
        storeRound(3, 2);
        watch.click(2, WatchHost.SHORT_CLICK);
        String menu = watch.click(21, WatchHost.SHORT_CLICK);

        assertTrue(menu, menu.startsWith("== layout_test_list\n"));
        assertFalse(menu, menu.contains("  2: "));
        // ControlManagerSmartWatch2 sends a stop request on back only when its back stack is
        // empty, so after deleting there is no screen to go back to.
        assertTrue(watch.back().contains("! the extension asks the host to stop"));
    }

    @Test
    public void summaryRowsDoNothingAndOneReadsSingular() {
        storeRound(1, 1);
        watch.click(2, WatchHost.SHORT_CLICK);
        // Rows 0 to 2 are the summary rows, and clicking them keeps the round screen shown.
        for (int row = 0; row <= 2; row++) {
            assertTrue(watch.click(row, WatchHost.SHORT_CLICK).startsWith("== layout_round\n"));
        }
        // With counts of 1 the labels drop their plural s.
        assertTrue(watch.screen().contains("  1: 1 non-putt stroke\n  2: 1 putt\n"));
    }
}
