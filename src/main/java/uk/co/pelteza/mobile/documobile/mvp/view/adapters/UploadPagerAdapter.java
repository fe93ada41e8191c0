/*
 * Supplies the three pages of the upload screen, in order: documents, forms and suspended tasks,
 * with titles from a string array. FragmentPagerAdapter calls getItem when a page's fragment is
 * first needed and getPageTitle for each tab.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload.DocumentsUploadFragment;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload.FormsUploadFragment;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload.SuspendedTasksFragment;

public class UploadPagerAdapter extends FragmentPagerAdapter {
    /**
     * A fixed page count; getItem and the title array must cover positions 0 to 2.
     */
    private static final int NUM_ITEMS = 3;

    String tabs[];

    public UploadPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        // Titles are read once. The array needs at least three entries in page order, or
        // getPageTitle throws for a missing index.
        tabs = c.getResources().getStringArray(R.array.uploads_array);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DocumentsUploadFragment.newInstance();
            case 1:
                return FormsUploadFragment.newInstance();
            case 2:
                return SuspendedTasksFragment.newInstance();
            default:
                // Not reached while getCount returns 3.
                return null;
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }

}
