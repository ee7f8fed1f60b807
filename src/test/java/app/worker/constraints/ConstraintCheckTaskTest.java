/*
 * Tests the two outcomes of ConstraintCheckTask.run on a freshly built ConstraintTrackingWorker.
 * With i set on the worker, j_3 ends as RETRY, even though the request completes afterwards. With
 * the worker left as built, j_3 stays pending until the request future completes, and then it
 * holds the request's value.
 */
package app.worker.constraints;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ConstraintCheckTaskTest {
    @Test
    public void unmetConstraintsRetryMetOnesTakeTheRequestsFuture() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.i = true;
        SettableFuture<Object> request = new SettableFuture<>();
        new ConstraintCheckTask(unmet, request).run();
        // Completing the request after run must not replace the RETRY result that was already set.
        request.set("done");
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.j_3.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        request = new SettableFuture<>();
        new ConstraintCheckTask(met, request).run();
        // The request has not completed yet, so j_3 must still be waiting.
        assertFalse(met.j_3.isDone());
        request.set("done");
        assertEquals("done", met.j_3.get(1, TimeUnit.SECONDS));
    }
}
