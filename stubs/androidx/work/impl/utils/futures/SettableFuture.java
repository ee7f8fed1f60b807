// Stand-in for WorkManager's settable future: completed once, by a value (set) or by the
// outcome of another future (m); listeners run on completion.
package androidx.work.impl.utils.futures;

import c.g.c.a.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SettableFuture<V> implements a_2<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private V value;
    private Throwable failure;

    public boolean set(V v) {
        return complete(v, null);
    }

    // Completes with the other future's value, failure or cancellation once it completes.
    public boolean m(a_2<? extends V> future) {
        // The library's future counts as set once m is called, so a later set fails and a cancel
        // reaches the other future; this stub stays open instead, letting set or cancel complete
        // it first while the other future runs on.
        if (isDone()) return false;
        future.addListener(() -> {
            try {
                complete(future.get(), null);
            } catch (ExecutionException e) {
                complete(null, e.getCause());
            } catch (CancellationException | InterruptedException e) {
                complete(null, e);
            }
        }, Runnable::run);
        return true;
    }

    private boolean complete(V v, Throwable t) {
        List<Runnable> toRun;
        synchronized (this) {
            if (isDone()) return false;
            value = v;
            failure = t;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, new CancellationException());
    }

    @Override
    public boolean isCancelled() {
        return failure instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result();
    }

    private V result() throws ExecutionException {
        if (failure instanceof CancellationException) throw (CancellationException) failure;
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }
}
