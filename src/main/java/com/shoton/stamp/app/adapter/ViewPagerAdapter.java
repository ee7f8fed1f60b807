/*
 * Supplies the four settings tabs to a ViewPager. getItem builds a new fragment for the requested
 * index and gives it a Bundle holding isPreview. getCount and getPageTitle both read TITLES, so
 * the number of tabs and their labels stay in step.
 */
package com.shoton.stamp.app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.settings.AppConstants;
import app.settings.LogoDefaults;
import app.settings.ShotByFragment;
import app.settings.TextSettingsFragment;

/**
 * The four settings tabs. Each page gets "isPreview", which tells it whether the preview or the
 * dashboard shows the live stamp.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order matches the branches of getItem: 0 AppConstants, 1 ShotByFragment, 2 LogoDefaults,
     * and any other index TextSettingsFragment.
     */
    public static final String[] TITLES = {"SHOT ON", "SHOT BY", "LOGO", "TEXT"};
    public final boolean isPreview;

    public ViewPagerAdapter(FragmentManager fragmentManager, boolean isPreview) {
        super(fragmentManager);
        this.isPreview = isPreview;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new AppConstants();
        } else if (position == 1) {
            fragment = new ShotByFragment();
        } else if (position == 2) {
            fragment = new LogoDefaults();
        } else {
            fragment = new TextSettingsFragment();
        }
        Bundle arguments = new Bundle();
        // Every page gets the same flag, so its adapters redraw the stamp on the screen that owns
        // this pager.
        arguments.putBoolean("isPreview", isPreview);
        fragment.i_2 = arguments;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
