/*
 * Checks that ThreadLocalRandomProvider returns ThreadLocalRandom.current() of whichever thread
 * calls it, both on the test thread and on a second thread.
 */
package randomsource;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class ThreadLocalRandomProviderTest {

    @Test
    public void givesTheCallingThreadsGenerator() throws InterruptedException {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        assertSame(ThreadLocalRandom.current(), provider.createRandom());

        AtomicBoolean ownOnOtherThread = new AtomicBoolean();
        // The comparison must run inside the other thread, because current() differs per thread;
        // the result comes back through an AtomicBoolean, and join() makes it visible before the
        // assert.
        Thread thread = new Thread(() -> ownOnOtherThread.set(provider.createRandom() == ThreadLocalRandom.current()));
        thread.start();
        thread.join();
        assertTrue(ownOnOtherThread.get());
    }
}
