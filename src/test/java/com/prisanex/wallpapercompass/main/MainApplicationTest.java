/*
 * Checks MainApplication's low-memory fan-out: onLowMemory calls each registered entry, a listener
 * registered twice is called twice, and one unregister removes every entry of that listener.
 */
package com.prisanex.wallpapercompass.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * Call counters, index 0 for kept and index 1 for dropped; an array lets the lambdas change
     * them.
     */
    private final int[] calls = new int[2];

    @Test
    public void lowMemoryReachesRegisteredListenersOnly() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MainApplication.OnLowMemoryListener kept = () -> calls[0]++;
        MainApplication.OnLowMemoryListener dropped = () -> calls[1]++;
        app.registerOnLowMemoryListener(dropped);
        app.registerOnLowMemoryListener(kept);
        app.registerOnLowMemoryListener(dropped);
        app.onLowMemory();
        assertEquals(1, calls[0]);
        // dropped was registered twice, so one onLowMemory counts it twice.
        assertEquals(2, calls[1]);

        // one unregister removes both entries of a listener registered twice
        app.unregisterOnLowMemoryListener(dropped);
        app.onLowMemory();
        assertEquals(2, calls[0]);
        // kept runs again, while dropped stays at 2.
        assertEquals(2, calls[1]);
    }
}
