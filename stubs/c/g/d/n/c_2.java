// Stand-in for the Realtime Database's set-value task: writes a node at the reference's path.
package c.g.d.n;

import c.g.d.n.x.z0.f_2;
import c.g.d.n.z.n;

public final class c_2 implements Runnable {
    private final d_2 ref;
    private final n node;
    private final f_2 done;

    public c_2(d_2 ref, n node, f_2 done) {
        this.ref = ref;
        this.node = node;
        this.done = done;
    }

    @Override
    public void run() {
        ref.a.b(ref.b, node, done);
    }
}
