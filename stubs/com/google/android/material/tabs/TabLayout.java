// Stand-in for the material TabLayout: child 0 is a strip holding one ViewGroup per page,
// each with a TextView of the page title; tapping a tab shows its page and selects the tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends FrameLayout {
    private final LinearLayout strip;
    private ColorStateList textColors;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Text colours: `selected` for the selected tab, `normal` otherwise.
    public static ColorStateList f(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) ((LinearLayout) strip.getChildAt(i)).getChildAt(0)).setTextColor(colors);
        }
    }

    /**
     * Unlike the material TabLayout, tabs here are built once, the selection follows taps and the
     * starting page but not swipes, and a pager with no adapter throws rather than giving no tabs.
     */
    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            if (textColors != null) title.setTextColor(textColors);
            tab.addView(title);
            int index = i;
            tab.setOnClickListener(v -> select(pager, index));
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager, pager.getCurrentItem());
    }

    private void select(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == index);
        }
    }
}
