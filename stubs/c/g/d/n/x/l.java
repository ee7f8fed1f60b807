// Stand-in for the Realtime Database's Path: a list of keys, written "/a/b".
package c.g.d.n.x;

import java.util.ArrayList;
import java.util.List;

public final class l {
    public static final l f = new l("");

    final List<String> k;

    public l(String path) {
        k = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                k.add(key);
            }
        }
    }

    private l(List<String> keys) {
        k = keys;
    }

    public boolean isEmpty() {
        return k.isEmpty();
    }

    /** This path followed by another. */
    public l u(l other) {
        List<String> all = new ArrayList<>(k);
        all.addAll(other.k);
        return new l(all);
    }

    /** The path of a child. */
    public l M(c.g.d.n.z.b_2 child) {
        List<String> all = new ArrayList<>(k);
        all.add(child.toString());
        return new l(all);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", k);
    }
}
