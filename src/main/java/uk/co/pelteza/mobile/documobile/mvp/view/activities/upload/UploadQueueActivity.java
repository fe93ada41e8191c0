/*
 * Shows the upload queue as tabs over a pager of fragments supplied by UploadPagerAdapter, with an
 * up arrow in the toolbar. It takes two callbacks: a form-update callback that it ignores, and a
 * suspended-task callback that dismisses the progress indicator on every attached
 * SuspendedTasksFragment.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.upload;

import android.os.Bundle;

import butterknife.BindView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.UploadPagerAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload.SuspendedTasksFragment;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class UploadQueueActivity extends BaseActivity implements RestWithAttachments.InterfaceForm, Soap.SuspendTaskInterface{

	/**
	 * Both fields are filled by UploadQueueActivity_ViewBinding and set to null by its unbind.
	 */
	@BindView(R.id.view_pager) UICustomViewPager view_pager;
	@BindView(R.id.tab_layout) UICustomTabLayout tab_layout;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_queue);
		UploadPagerAdapter adapter = new UploadPagerAdapter(getSupportFragmentManager(), getContext());
		view_pager.setAdapter(adapter);
		// Connecting the tabs after the adapter is set lets them be built from the adapter's
		// pages.
		tab_layout.setupWithViewPager(view_pager);
	}
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // This will add the arrow to the home button
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void submitFormUpdate(String fileName, String filePath) {
        // do nothing
    }

	@Override
	public void updateSuspendedTask() {
		// dismissProgress is called on the suspended-tasks fragment currently attached to this screen.
		for (Object fragment : getSupportFragmentManager().getFragments()) {
			// Non-matching fragments are skipped, and every matching fragment is handled, not just
			// the first.
			if (fragment instanceof SuspendedTasksFragment) {
				SuspendedTasksFragment suspendedTasksFragment = (SuspendedTasksFragment) fragment;
				// A fragment no longer added to the activity is left alone.
				if (suspendedTasksFragment.isAdded()) {
					suspendedTasksFragment.dismissProgress();
				}
			}
		}
	}
}
