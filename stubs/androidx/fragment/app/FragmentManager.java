// Stand-in for the support library's FragmentManager: adds fragments to its activity (view
// into a container, then H) and passes the activity's resumes on to them (T).
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Activity host;
    private final List<Fragment> added = new ArrayList<>();
    private boolean resumed;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    // Runs a transaction now.
    public void V(a_2 transaction, boolean allowStateLoss) {
        transaction.run();
    }

    // Container 0: the fragment gets no parent view (a dialog fragment shows its own window).
    public void add(Fragment fragment, int containerId) {
        attach(fragment, containerId == 0 ? null : (ViewGroup) host.findViewById(containerId));
    }

    void attach(Fragment fragment, ViewGroup container) {
        fragment.t = this;
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.H(null);
        added.add(fragment);
        if (resumed) fragment.T();
    }

    // Called by the host activity on resume (true) and pause (false).
    public void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed) {
            for (Fragment f : new ArrayList<>(added)) f.T();
        }
    }
}
