// Stand-in for WorkManager's ConstraintTrackingWorker: the lock, the "constraints unmet" flag
// and the result future that ConstraintCheckTask acts on.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    // The result value meaning "run the work again later".
    public static final Object RETRY = "retry";

    public final Object h = new Object(); // lock
    public volatile boolean i;            // constraints unmet
    public final SettableFuture<Object> j_3 = new SettableFuture<>(); // the worker's result

    public void b() {
        j_3.set(RETRY);
    }
}
