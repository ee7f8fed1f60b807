// Stand-in for the fragment transaction: records fragment adds; the manager runs them (V).
package b.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements Runnable {
    public final FragmentManager a;
    public boolean i; // added to the back stack
    private final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        a = manager;
    }

    // op 1 (add) is the only one callers use; container 0 adds without a view parent.
    public a_2 g(int containerId, Fragment fragment, String tag, int op) {
        ops.add(() -> a.add(fragment, containerId));
        return this;
    }

    @Override
    public void run() {
        for (Runnable op : ops) op.run();
    }
}
