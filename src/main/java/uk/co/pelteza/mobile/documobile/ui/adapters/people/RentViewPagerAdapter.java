package uk.co.pelteza.mobile.documobile.ui.adapters.people;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the rent account tabs (summary, charges, balances, arrears). Fragments are added in tab
 * order, so a tab's position is its index in the fragment list. The fragments are kept, so the
 * screen can hand them new data through getmFragmentList().
 */
public class RentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final int mNumOfTabs;

    public RentViewPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = numOfTabs;
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * After the screen is recreated the pager shows the fragments it restored, so the list holds
     * those rather than the fresh ones the screen added.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragmentList.set(position, fragment);
        return fragment;
    }

    /**
     * One page a tab; the screen adds one fragment for each tab before setting the adapter.
     */
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
