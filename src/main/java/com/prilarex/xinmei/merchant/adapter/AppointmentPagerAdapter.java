/*
 * Keeps the pages in two parallel lists that addAppointmentFragment fills together, so index i of
 * each list belongs to the same page. FragmentPagerAdapter reads getItem, getCount and
 * getPageTitle by that index.
 */
package com.prilarex.xinmei.merchant.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页的 Fragment 适配器：按加入的顺序排列页面，每页一个标题。
 * 构造时的 size 只是预计的页数，页数以实际加入的为准。
 */
public class AppointmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public AppointmentPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        // size is only the initial capacity; a negative value throws IllegalArgumentException.
        fragments = new ArrayList<>(size);
        titles = new ArrayList<>(size);
    }

    public void addAppointmentFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
