/*
 * Serves pages from a caller-supplied fragment list, held by reference, so the list's size and
 * order are the pager's pages.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HairFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public HairFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int index) {
        // Returns the existing fragment instance at index rather than creating a new one.
        return fragments.get(index);
    }
}
