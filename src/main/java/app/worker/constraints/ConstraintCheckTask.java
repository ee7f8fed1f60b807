/*
 * Runnable that, while holding the worker's h lock, calls b() on the worker when its i flag is
 * set, and otherwise passes the stored request to j_3.m.
 */
package app.worker.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import c.g.c.a.a.a_2;

public class ConstraintCheckTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final a_2 request;

    public ConstraintCheckTask(ConstraintTrackingWorker worker, a_2 request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public void run() {

        // Holding the lock keeps the read of i and the chosen call together against other code
        // locking the same object.
        synchronized (worker.h) {
            if (worker.i) {
                worker.b();
            } else {
                worker.j_3.m(request);
            }
        }
    }
}
