// Stand-in for the Realtime Database's IndexedNode: c_4 is the node.
package c.g.d.n.z;

public final class i {
    public final n c_4;

    public i(n node) {
        c_4 = node;
    }
}
