// Stand-in for the support library's FragmentPagerAdapter: supplies a ViewPager's pages as
// fragments, each added through the manager into its page container.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    // Puts page `position`'s fragment into the given page container.
    public void instantiateItem(ViewGroup container, int position) {
        manager.attach(getItem(position), container);
    }
}
