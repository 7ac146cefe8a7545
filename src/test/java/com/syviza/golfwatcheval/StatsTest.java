/*
 * Checks the stats screen first with no rounds, then with two.
 */
package com.syviza.golfwatcheval;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import watchhost.WatchHost;

public class StatsTest extends WatchTest {

    @Test
    public void showsTotalsAveragesAndLowestsOverTheRounds() {
        // With no rounds, SQL AVG and MIN give NULL, and the screen is expected to read .0 and 0.
        String none = watch.click(1, WatchHost.SHORT_CLICK);
        assertTrue(none, none.startsWith("== layout_stats\ntotal_rounds: Total rounds recorded: 0\n"
                + "average_score: Average Score: .0\n"));
        assertTrue(none, none.contains("lowest_score: Lowest Score: 0\n"));
        watch.back();

        // Scores 2 + 3 = 5 and 5 + 1 = 6 average 5.5, strokes 2 and 5 average 3.5, and putts 3 and
        // 1 average 2.0. Each lowest is taken per column, so the lowest strokes (2) and the lowest
        // putts (1) come from different rounds.
        storeRound(2, 3);
        storeRound(5, 1);
        String stats = watch.click(1, WatchHost.SHORT_CLICK);
        assertTrue(stats, stats.startsWith("== layout_stats\n"
                + "total_rounds: Total rounds recorded: 2\n"
                + "average_score: Average Score: 5.5\n"
                + "average_strokes: Average non-putt strokes: 3.5\n"
                + "average_putts: Average putts: 2.0\n"
                + "lowest_score: Lowest Score: 5\n"
                + "lowest_strokes: Lowest non-putt strokes: 2\n"
                + "lowest_putts: Lowest putts: 1\n"));
    }
}
