/*
 * Drives the hole screen with touches and checks that its counts are saved to the round the menu
 * lists. Going by WatchTest.storeRound, a tap at x 190 raises a count and a tap at x 120 lowers
 * it, with y 55 for strokes and y 105 for putts, while (50,155) is Prev and (170,155) is Next.
 */
package com.syviza.golfwatcheval;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import watchhost.WatchHost;

public class HoleTest extends WatchTest {

    @Test
    public void scoresANewRoundAndSavesEveryChangeToIt() {
        assertTrue(watch.click(0, WatchHost.SHORT_CLICK).contains("hole_number: Hole #1\n"));
        // Two stroke presses, one putt press and one stroke minus leave 1 stroke and 1 putt, so
        // the total reads 2 and the new menu row shows score 2 with 1 putt.
        watch.tap(190, 55);
        watch.tap(190, 55);
        watch.tap(190, 105);
        String hole = watch.tap(120, 55);

        assertTrue(hole, hole.contains("total: 2\nstrokes: 1\n-\n+\nputts: 1\n"));
        String menu = watch.back();
        assertTrue(menu, menu.endsWith("  2: [thumbnail_list_item] | 2 on " + TODAY + " | 1 putt\n"));
    }

    @Test
    public void nextAndPrevKeepEachHolesCountsAndLeaveAtEitherEnd() {
        watch.click(0, WatchHost.SHORT_CLICK);
        watch.tap(190, 55);
        assertTrue(watch.tap(170, 155).contains("Hole #2\n"));
        watch.tap(190, 105);
        watch.tap(190, 105);
        // Hole 1 got one stroke and hole 2 got two putts; going back to each shows only its own
        // counts, so moving between holes carries nothing over.
        assertTrue(watch.tap(50, 155).contains("Hole #1\n"));
        assertTrue(watch.screen().contains("total: 1\nstrokes: 1\n-\n+\nputts: 0\n"));
        assertTrue(watch.tap(170, 155).contains("total: 2\nstrokes: 0\n-\n+\nputts: 2\n"));
        // Sixteen Next taps move from hole 2 to hole 18, and one more leaves the round for the
        // menu, whose row sums both holes to score 3 with 2 putts.
        for (int hole = 3; hole <= 18; hole++) {
            watch.tap(170, 155);
        }
        assertTrue(watch.screen().contains("Hole #18\n"));

        String menu = watch.tap(170, 155);
        assertTrue(menu, menu.endsWith("  2: [thumbnail_list_item] | 3 on " + TODAY + " | 2 putts\n"));
        watch.click(0, WatchHost.SHORT_CLICK);
        // Prev on hole 1 of a fresh round goes straight back to the menu.
        assertTrue(watch.tap(50, 155).startsWith("== layout_test_list\n"));
    }

    @Test
    public void minusStopsAtZeroAndOnlyPressesCount() {
        watch.click(0, WatchHost.SHORT_CLICK);
        // Minus presses at zero leave strokes and putts at 0, and a release with no press before
        // it counts nothing, so no round row reaches the menu.
        watch.tap(120, 55);
        watch.tap(120, 105);
        String hole = watch.touch(WatchHost.RELEASE, 190, 55);

        assertTrue(hole, hole.contains("total: 0\nstrokes: 0\n-\n+\nputts: 0\n"));
        assertFalse(watch.back().contains("  2: "));
    }
}
