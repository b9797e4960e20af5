package be.galtavia.mediaz.ui.wizard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the wizard fragments in list order. FragmentPagerAdapter tells each page through
 * setUserVisibleHint whether it is the current one.
 */
public class WizardAdapter extends FragmentPagerAdapter {

    private ArrayList<WizardFragment> mFragments;

    public WizardAdapter(FragmentManager fragmentManager, ArrayList<WizardFragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
