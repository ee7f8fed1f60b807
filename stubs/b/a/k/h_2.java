// Stand-in for the app-compat base activity: a plain Activity that owns a fragment manager
// and tells it when the activity is resumed or paused.
package b.a.k;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class h_2 extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager y() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.setResumed(true);
    }

    @Override
    protected void onPause() {
        fragments.setResumed(false);
        super.onPause();
    }
}
