// Stand-in for the support library's Fragment: a piece of an activity's screen with its own
// view, arguments (i_2) and lifecycle calls, driven by its FragmentManager (t).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle i_2;        // arguments
    public FragmentManager t; // the manager it was added to

    // Its host activity.
    public Context o() {
        return t == null ? null : t.host;
    }

    // Activity created; the view is bound by now.
    public void H(Bundle savedInstanceState) {
    }

    // Host resumed.
    public void T() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
