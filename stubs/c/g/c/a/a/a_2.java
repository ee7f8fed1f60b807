// Stand-in for the listenable-future type: a Future that runs listeners once it completes.
package c.g.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
