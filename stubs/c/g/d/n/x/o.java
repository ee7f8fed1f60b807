// Stand-in for the Realtime Database's Repo: the whole database as a tree of plain values in memory
// (maps, lists, strings, numbers, booleans), worked on the main thread; value listeners hear there.
package c.g.d.n.x;

import android.os.Handler;
import android.os.Looper;

import c.g.d.n.a_2;
import c.g.d.n.x.z0.f_2;
import c.g.d.n.z.i;
import c.g.d.n.z.n;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class o {
    /** The clock that push ids come from. */
    public final Clock b = new Clock();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<s0> registrations = new ArrayList<>();
    private Object root;

    public o() {
        // The seed: an in-app message that is switched off.
        TreeMap<String, Object> ad = new TreeMap<>();
        ad.put("isShow", false);
        ad.put("title", "Notice");
        ad.put("message", "Nothing new for now.");
        ad.put("positive", "Open");
        ad.put("negative", "Close");
        ad.put("url", "about:blank");
        TreeMap<String, Object> top = new TreeMap<>();
        top.put("customAd", ad);
        root = top;
    }

    /** Runs database work: at once on the main thread, else posted to it. */
    public void o(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            main.post(work);
        }
    }

    /** Adds a value listener; it gets the value at its path now and after each change of it. */
    public void a(s0 registration) {
        registrations.add(registration);
        tell(registration);
    }

    /** Writes a value at a path (null removes it), completes the write's task and tells the listeners. */
    public void b(l path, n node, f_2 done) {
        Object old = root;
        root = put(root, path.k, 0, node.getValue());
        done.a.a = true;
        for (s0 r : registrations) {
            if (!Objects.equals(at(old, r.f.a), at(root, r.f.a))) {
                tell(r);
            }
        }
    }

    /** The node at a path (its value is null when nothing is there). */
    public n c(l path) {
        return new n(at(root, path));
    }

    private void tell(s0 r) {
        a_2 snapshot = new a_2(new i(new n(at(root, r.f.a))));
        main.post(() -> r.e.a(snapshot));
    }

    private static Object at(Object tree, l path) {
        for (String key : path.k) {
            tree = tree instanceof Map ? ((Map<?, ?>) tree).get(key) : null;
        }
        return tree;
    }

    // Copies the maps along the path, so values handed out before stay as they were.
    private static Object put(Object tree, List<String> keys, int at, Object value) {
        if (at == keys.size()) {
            return value;
        }
        TreeMap<String, Object> m = new TreeMap<>();
        if (tree instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) tree).entrySet()) {
                m.put((String) e.getKey(), e.getValue());
            }
        }
        String key = keys.get(at);
        Object child = put(m.get(key), keys, at + 1, value);
        if (child == null) {
            m.remove(key);
        } else {
            m.put(key, child);
        }
        return m.isEmpty() ? null : m;
    }

    /** The wall clock. */
    public static final class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
