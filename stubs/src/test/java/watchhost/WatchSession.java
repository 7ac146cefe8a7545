/*
 * Runs a session of typed events on the host stand-in (WatchHost) and prints each watch screen:
 * mvn -q test -Dtest=WatchSession -Dwatch="click 0; tap 190 55; back"
 */
package watchhost;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchSession {

    @Test
    public void run() throws Exception {
        // Robolectric writes a line to System.err for every intent sent; the session shows screens.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        WatchHost watch = new WatchHost(220, 176);
        System.out.print(watch.screen());
        for (String event : System.getProperty("watch", "").split(";")) {
            if (!event.isBlank()) {
                System.out.println("\n> " + event.trim());
                System.out.print(watch.event(event));
            }
        }
    }
}
