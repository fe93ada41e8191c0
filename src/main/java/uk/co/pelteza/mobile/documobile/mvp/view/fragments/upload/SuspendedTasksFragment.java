/*
 * Lists the rows supplied by the presenter's cursor loader and lets the user act on one. The
 * presenter is created in onCreate and provides both the loader and each row's cursor.
 * onActivityCreated builds the adapter with no cursor, starts the loader and wires two listeners.
 * A tap while online shows that row's spinner and hands a QueuedTask built from the row to
 * Shared.processSuspendResumeTasks, and dismissProgress hides the spinner later. A long press asks
 * for confirmation, then asks the presenter to delete the task using that row's values.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.upload;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.QueuedTask;
import uk.co.pelteza.mobile.documobile.mvp.presenter.SuspendedTasksPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.adapters.SuspendedTasksAdapter;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class SuspendedTasksFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	
	@BindView(R.id.suspendedList)
	UICustomListView listView;
	
	private static final String TAG = SuspendedTasksFragment.class.getSimpleName();
	private SuspendedTasksAdapter suspendedTasksAdapter = null;
	private ProgressBar currentProgressBar;
	/**
	 * Holds the instance handed out by newInstance, so repeated calls share one fragment until
	 * onDestroy clears it.
	 */
	private static SuspendedTasksFragment suspendedTasksFragment = null;
	private SuspendedTasksPresenter suspendedTasksPresenter;
	
	/**
	 * Both arrays are empty, so the adapter constructor is given no column-to-view mappings.
	 */
	private final String[] uiBindFrom = {};
	private final int[] uiBindTo = {};
	
	/**
	 * Keeps one instance in a static field, so calls return that same fragment object until it is
	 * destroyed.
	 */
	public static SuspendedTasksFragment newInstance() {
		if (suspendedTasksFragment == null) {
			suspendedTasksFragment = new SuspendedTasksFragment();
		}
		return suspendedTasksFragment;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// The presenter is always set here, because onCreate runs before onDetach in the fragment
		// lifecycle.
		suspendedTasksPresenter.detachView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static field only if it still refers to this object, so the next newInstance
		// call builds a fresh fragment.
		if (suspendedTasksFragment == this) {
			suspendedTasksFragment = null;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suspendedTasksPresenter = new SuspendedTasksPresenter(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.suspended_tasks_queue, container, false);
		ButterKnife.bind(this, v);
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The adapter starts with a null cursor and shows no rows until onLoadFinished supplies
		// one.
		suspendedTasksAdapter = new SuspendedTasksAdapter(getActivity(), R.layout.suspended_tasks_row, null, uiBindFrom, uiBindTo, 0);
		
		listView.setAdapter(suspendedTasksAdapter);
		
		// Loader id 2 belongs to this fragment's loader manager. initLoader reuses an existing
		// loader with the same id.
		LoaderManager.getInstance(this).initLoader(2, null, this);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (Utils.isOnline(getActivity())) {
					// Only the last tapped row's spinner is kept, so dismissProgress hides that
					// one alone, and tapping a second row replaces the reference.
					currentProgressBar = v.findViewById(R.id.progressSpinner);
					currentProgressBar.setVisibility(View.VISIBLE);
					
					Cursor cursor = suspendedTasksPresenter.getCurrentCursor(parent, position);
					QueuedTask queuedTask = new QueuedTask(cursor);
					Bundle bundle = new Bundle();
					bundle.putBoolean("showDialog", false);
					Shared.processSuspendResumeTasks(getContext(), PrefsHelper.getAccessToken(), "SuspendResumeAgileTask", queuedTask, bundle);
				} else
					Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
				Cursor cursor = suspendedTasksPresenter.getCurrentCursor(parent, position);
				// The four values are copied out now because the dialog callback runs later, when
				// the cursor may have moved or been swapped. The TaskID column doubles as the name
				// shown in the dialog. getColumnIndexOrThrow throws IllegalArgumentException if a
				// column is absent.
				final String TaskName = cursor.getString(cursor.getColumnIndexOrThrow("TaskID"));
				final String AdapterID = cursor.getString(cursor.getColumnIndexOrThrow("AdapterID"));
				final String StageGUID = cursor.getString(cursor.getColumnIndexOrThrow("stageGUID"));
				final String SuspendedFlag = cursor.getString(cursor.getColumnIndexOrThrow("Suspended"));
				
				new MaterialDialog.Builder(getActivity())
						.icon(Shared.setTintToForegroundColour(getActivity(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_outline_black_24dp)))
						.title(getResources().getString(R.string.lbl_confirm_delete))
						.content(String.format(getResources().getString(R.string.lbl_delete_suspended_task_queue), TaskName))
						.positiveText(getResources().getString(R.string.yes))
						.positiveColor(Shared.returnBrandColor(getContext()))
						.negativeText(getResources().getString(R.string.no))
						.negativeColor(Shared.returnBrandColor(getContext()))
						.backgroundColor(Shared.returnBrandBackgroundColor(getActivity()))
						.titleColor(Shared.returnBrandColor(getActivity()))
						.contentColor(Shared.returnBrandForegroundColor(getActivity()))
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								suspendedTasksPresenter.deleteSuspendedTask(TaskName, AdapterID, StageGUID, SuspendedFlag);
							}
						})
						.show();
				// Returning true consumes the long press, so the item click listener does not also
				// fire for it.
				return true;
			}
		});
	}

	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle data) {
		// The id is ignored, since this fragment starts only the one loader.
		return suspendedTasksPresenter.getCursorLoader();
	}
	
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Each new result replaces the adapter's cursor, which refreshes the list.
		suspendedTasksAdapter.swapCursor(cursor);
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Dropping the cursor stops the adapter from using data the loader is releasing.
		suspendedTasksAdapter.swapCursor(null);
	}
	
	/**
	 * Does nothing if no row has been tapped yet, because the field is still null.
	 */
	public void dismissProgress() {
		if (currentProgressBar != null) {
			currentProgressBar.setVisibility(View.GONE);
		}
	}
}
