/*
 * Shows forms in an expandable list with pinned headers and lets the user filter, open or delete
 * them. The functionType intent extra picks the source: 7 loads blank templates, 8 loads saved
 * incomplete forms, and other values either call the GetForms SOAP service or, when Shared.job is
 * set, build required, library and general groups from the local forms database. Every local load
 * passes through updateForms, bindFormList or showEmptyScreen, which rebuild the adapter from
 * formArrayList and switch between the list and the empty text. onResume reloads the forms each
 * time and, for type 9, registers a "Refresh_data" receiver that onPause unregisters.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Branding;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationType;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.PropertyHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.forms.FormsAdapterPinned;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;

/**
 * Page to display all of the forms available from online/offline database
 */
public class FormsListActivity extends BaseActivity implements Soap.FormInterface, Soap.MultipleFormDetailsInterface,
		SearchView.OnQueryTextListener {

	private static final Logger logger = LoggerFactory.getLogger(FormsListActivity.class);
	@BindView(android.R.id.list) ExpandableListView listView;
	@BindView(android.R.id.empty) TextView emptyTxt;
	private FormsAdapterPinned formsAdapter;
	/**
	 * Unfiltered list behind the current adapter; search builds filtered copies from it and never
	 * replaces it, so clearing the query restores every form.
	 */
	private ArrayList<Form> formArrayList;
	/**
	 * Records which query the last library load used, so a reload after a delete repeats the same
	 * query.
	 */
	private boolean isIncomplete = false;
	private People people;
	private Property property;
	private String accessToken;
	private JobActivityModel activityModel;
	/**
	 * Stays -1 when no index was passed, and activityModel then stays null.
	 */
	private int activityIndex = -1;
	private int functionType;
	/**
	 * Set only when functionType is 9, the same condition under which onPause unregisters it.
	 */
	private BroadcastReceiver receiver;
	/**
	 * Last query typed, reapplied by bindFormList after each rebind so a refresh keeps the filter.
	 */
	private String searchString = "";

	/**
	 * Expands each group so every form shows without tapping its header; the count is read from
	 * the wrapper, which reports the groups of the adapter it wraps.
	 */
	public static void expandGroups(ExpandableListView listView, WrapperExpandableListAdapter adapter) {
		int groupCount = adapter.getGroupCount();
		for (int index = 0; index < groupCount; index++) {
			listView.expandGroup(index);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on each resume, so the list reflects the database again after returning from
		// another screen.
		searchForms();
		if (functionType == 9) {
			registerNotificationBCReceiver();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter keeps its group data in a static map that the child click listener reads, so
		// entries left by an earlier instance are cleared before anything is bound.
		FormsAdapterPinned.expandableListDetails.clear();

		accessToken = PrefsHelper.getAccessToken();
		activityIndex = getIntent().getIntExtra("activityIndex", -1);
		if (activityIndex >= 0) {
			activityModel = Shared.job.getActivities().get(activityIndex);
		}

		if (getIntent().getExtras() != null) {
			people = (People) getIntent().getExtras().getSerializable("people");
			property = (Property) getIntent().getExtras().getSerializable("property");
		}

		// The bound list and empty views come from this layout, so it must be set before the
		// listeners below are attached.
		setContentView(R.layout.forms);

		listView.setOnChildClickListener(new ItemClickListener());

		functionType = getIntent().getIntExtra("functionType", 0);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Long press deletes only in modes 7 and 8; mode 8 also removes the form's file
				// directory. Returning true consumes the press, so no child click follows it.
				Form form = (Form) parent.getItemAtPosition(position);
				if (functionType == 7) {
					deleteConfirmation(form, false);
				} else if (functionType == 8) {
					deleteConfirmation(form, true);
				}
				return true;
			}
		});

		// formArrayList is still null here, so the empty text shows until onResume loads forms.
		showEmptyScreen();
	}

	@Override
	public void setupToolbar() {
		super.setupToolbar();
		if (actionBar != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * On Yes, deletes the database row and its contents through FormHelper using the content URI
	 * built from FormLiteID, then reloads the list. The isIncomplete parameter shadows the field.
	 */
	private void deleteConfirmation(Form form, boolean isIncomplete) {
		MaterialDialog.Builder builder = Shared.getDialog(this, getResources().getString(R.string.msg_delete_form),
				String.format(getResources().getString(R.string.lbl_delete_file), form.FormName));
		builder.positiveText(getResources().getString(R.string.yes))
				.negativeText(getResources().getString(R.string.no))
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						Uri formUri = ContentUris.withAppendedId(Base.Forms.CONTENT_ID_URI_BASE, form.FormLiteID);
						logger.debug(new LogEntry(form, null, people, property, null).toString());
						FormHelper formHelper = new FormHelper(FormsListActivity.this, form, null, people, property,
								null, functionType, null, false, false, 0, null, null, null);
						formHelper.deleteFormAndContents(formUri);
						if (isIncomplete) {
							// Incomplete forms keep their files under filesDir/Incomplete
							// Forms/<FormLiteID>, for example ".../Incomplete Forms/42" for
							// FormLiteID 42.
							File formDir = new File(getFilesDir().getAbsolutePath() + "/Incomplete Forms" + "/" + form.FormLiteID);
							if (formDir.isDirectory()) {
								Shared.deleteDirectory(formDir);
								formDir.delete();
							}
						}
						// Reloads with the field rather than the parameter, so the list shown
						// matches the screen's current mode.
						getFormsFromDB(FormsListActivity.this.isIncomplete);
					}
				});
		MaterialDialog materialDialog = builder.show();
		Shared.setDialogButtonPadding(materialDialog);
	}


	/**
	 * Incomplete mode selects rows whose SavedFormName is none of the fixed marker values and
	 * whose SavedDate is non-empty, meaning forms saved under their own names. Otherwise it builds
	 * "SavedFormName='TEMPLATE_FORM' AND SavedDate=''", meaning unsaved templates.
	 */
	private void getFormsFromDB(Boolean isIncompleteForm) {
		String whereClause;
		if (isIncompleteForm) {
			whereClause = String.format("%s NOT IN (%s)", "SavedFormName", "'TEMPLATE_FORM', 'GENERAL_FORM', 'FORM', "
					+ "'MAINTAIN_LIBRARY_FORM', 'MAINTAIN_ARRIVAL_FORM', 'AGILE_TASK_FORM', 'SUBMITTED_FORM'");
			whereClause = String.format("%s AND %s", whereClause, String.format("%s != ''", "SavedDate"));
		} else {
			whereClause = String.format("%1$s='%2$s' AND %3$s=''", "SavedFormName", "TEMPLATE_FORM",
					"SavedDate");
		}
		FormHelper formHelper = new FormHelper(this);
		formArrayList = formHelper.getFormFromDB(whereClause);

		// A non-empty result goes through updateForms, so required and library groups are added
		// when a job is set.
		if (formArrayList != null && formArrayList.size() > 0)
			updateForms(formArrayList);
		else {
			showEmptyScreen();
		}
	}

	/**
	 * Builds the job list in three groups: required forms saved for this task and schedule, then
	 * library forms, then general forms. With 2 required, 3 library and 4 general forms, positions
	 * 0–1 are required, 2–4 library and 5–8 general.
	 */
	private void getFormsFromDBForMaintain() {
		String whereClause;
		whereClause = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s' AND %7$s!=''", "SavedFormName",
				"FORM", "TaskID", activityModel.getMain_detail_id(), "AdapterID", Shared.job.getSchedule_id(),
				"SavedDate");
		FormHelper formHelper = new FormHelper(this);
		ArrayList<Form> formFromDB = formHelper.getFormFromDB(whereClause);
		ArrayList<String> mainDetList = Shared.getUndownloadedRequireForms(this, activityModel.getMain_detail_id());
		// Only a message is shown when required forms are not yet downloaded; fetching them is
		// left to isGetMultipleFormDetailsCallSent.
		if (mainDetList.size() > 0) {
			Shared.showFormLoadingMsg(this, activityModel.getActivity_code());
		}
		for (Form form : formFromDB) {
			form.isRequireMaintainForm = 1;
			form.Category = "Required Forms";
			form.maintainDetailId = activityModel.getMain_detail_id();
			// Saved marks a submitted required form, and the click listener ignores those.
			form.Saved = Shared.checkMaintainFormSubmitted(this, form.FormId, activityModel.getMain_detail_id());
		}
		this.formArrayList = getMaintainGeneralFormsFromDB();
		this.formArrayList.addAll(0, formFromDB);

		String libForWhere = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s' AND %7$s!=''", "SavedFormName",
				"MAINTAIN_LIBRARY_FORM", "TaskID", activityModel.getMain_detail_id(), "AdapterID",
				Shared.job.getSchedule_id(), "SavedDate");

		ArrayList<Form> libForms = getLibraryForms();
		ArrayList<Form> libForms2 = formHelper.getFormFromDB(libForWhere);
		// Saved library copies for this task replace the templates only when the counts match.
		// With 3 templates and 3 saved copies the copies are shown; with 3 and 2 the templates are
		// shown.
		if (libForms.size() == libForms2.size()) {
			libForms = libForms2;
		}

		if (libForms.size() > 0) {
			for (Form form : libForms) {
				form.Category = "Library Forms";
			}

			if (formFromDB.size() > 0) {
				// Inserting at formFromDB.size() places the library group right after the required
				// forms that were prepended at index 0.
				this.formArrayList.addAll(formFromDB.size(), libForms);
			} else {
				this.formArrayList.addAll(0, libForms);
			}
		}
		if (formArrayList != null && formArrayList.size() > 0) {
			bindFormList();
		} else
			showEmptyScreen();
	}

	/**
	 * Returns unsaved templates tagged "Library Forms" so the adapter groups them under that
	 * header.
	 */
	private ArrayList<Form> getLibraryForms() {
		String whereClause;
		whereClause = String.format("%1$s='%2$s' AND %3$s=''", "SavedFormName", "TEMPLATE_FORM",
				"SavedDate");
		whereClause += " AND SavedFormName!='AGILE_TASK_FORM' AND SavedFormName!='SUBMITTED_FORM'";
		FormHelper formHelper = new FormHelper(this);
		ArrayList<Form> libForms = formHelper.getFormFromDB(whereClause);
		for (Form form : libForms) {
			form.Category = "Library Forms";
		}
		return libForms;
	}

	private ArrayList<Form> getMaintainGeneralFormsFromDB() {
		String whereClause;
		whereClause = String.format("%1$s='%2$s' AND %3$s!=''", "SavedFormName", "GENERAL_FORM",
				"SavedDate");
		FormHelper formHelper = new FormHelper(this);
		ArrayList<Form> formFromDB = formHelper.getFormFromDB(whereClause);
		// General forms are sorted by Form.FieldComparator before the other groups are inserted
		// ahead of them.
		Collections.sort(formFromDB, Form.FieldComparator);
		return formFromDB;
	}

	/**
	 * With a job set, stamps every form as a maintain form with the activity's detail id, which
	 * needs activityModel to be non-null. The base adapter is set on the list, and the wrapper is
	 * used only to count groups to expand.
	 */
	public void bindFormList() {
		if (Shared.job != null) {
			for (Form formList : formArrayList) {
				formList.isMaintainForm = 1;
				formList.maintainDetailId = activityModel.getMain_detail_id();
			}
		}
		formsAdapter = new FormsAdapterPinned(this, formArrayList, functionType);
		WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(formsAdapter);
		listView.setAdapter(formsAdapter);
		expandGroups(listView, wrapperAdapter);
		// Rebinding resets any filter, so a stored query is run again; that replaces the adapter
		// with a filtered one.
		if (!searchString.isEmpty()) {
			onQueryTextChange(searchString);
		}
		showEmptyScreen();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Add in the app bar buttons
		String search = getResources().getString(R.string.search);
		// Item id 1 is search and id 2 is refresh; onOptionsItemSelected dispatches on these ids.
		MenuItem searchItem = menu.add(0, 1, 1, search);
		searchItem.setIcon(R.drawable.ic_search);
		searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		Branding branding = CastletonApplication.getInstance().getBranding();
		UICustomSearchView searchView = new UICustomSearchView(this, false);
		searchView.setColor(branding.getUiConfig());
		searchView.setQueryHint(getResources().getString(R.string.lbl_filter_forms));
		searchView.setOnQueryTextListener(this);

		// The search plate is looked up by resource name and may be absent, hence the null check.
		View searchPlate = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_plate",
				null, null));
		if (searchPlate != null) {
			searchPlate.setBackgroundColor(Color.BLACK);
		}
		searchItem.setActionView(searchView);

		MenuItem refreshMenu = menu.add(0, 2, 2, getResources().getString(R.string.lbl_forms));
		refreshMenu.setIcon(R.drawable.ic_refresh);
		refreshMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Refresh appears only in mode 9, the mode that also listens for refresh broadcasts.
		refreshMenu.setVisible(functionType == 9);

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int menuID = item.getItemId();
		switch (menuID) {
			case 2:
				// Offline, control falls through to searchForms, which loads from the database.
				// For an online local activity the dialog is shown and the reload is skipped.
				if (!Utils.isOnline(this)) {
					//No need other actions offline
				} else if (activityModel != null && activityModel.realmGet$isLocalActivity()) {
					MaterialDialog materialDialog = Shared.getSimpleDialog(this,
							getResources().getString(R.string.msg_synchronizing_activity),
							getResources().getString(R.string.msg_notification)).show();
					Shared.setDialogButtonPadding(materialDialog);
					return true;
				}
				searchForms();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Visibility follows the unfiltered formArrayList, so a search with no matches leaves the list
	 * visible but empty.
	 */
	private void showEmptyScreen() {
		if (formArrayList != null && formArrayList.size() > 0) {
			emptyTxt.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyTxt.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the GetForms request signed with a hash of the device id, the current time and the
	 * access token. If hashing throws, the hash stays empty and the request is still sent.
	 */
	public void getForms() {
		Date currentDT = new Date();
		String strHash = "";
		try {
			strHash = Utils.getHash(Utils.getUniquePsuedoID(this),
					Utils.getDateTime(currentDT, 2), accessToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SoapObject request = new SoapObject("", "GetForms");
		request.addProperty("imei", Utils.getUniquePsuedoID(this));
		request.addProperty("dateTime", Utils.getDateTime(currentDT,
				0));
		request.addProperty("accessTokenHash", strHash);

		// The "type" entry is "people", "property" or absent, depending on which record the screen
		// was opened with.
		Bundle bundle = new Bundle();
		if (people != null) {
			bundle.putString("type", "people");
		} else if (property != null) {
			bundle.putString("type", "property");
		}

		// The activity passes itself to Soap and implements its FormInterface and
		// MultipleFormDetailsInterface callbacks.
		Soap wst = new Soap(this, request, "GetForms", bundle);
		wst.execute();
	}

	/**
	 * Opens the tapped form in FormActivity. A row without a FormId, or a required form already
	 * submitted, does nothing.
	 */
	private class ItemClickListener implements ExpandableListView.OnChildClickListener {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
									int childPosition, long id) {


			// The form is read from the adapter's static map by header and child position, not
			// from the list view.
			Form formListDto = FormsAdapterPinned.expandableListDetails.get(FormsAdapterPinned.headers
					.get(groupPosition)).get(childPosition);
			if (formListDto.FormId == null)
				return false;
			if (formListDto.isRequireMaintainForm == 1 && formListDto.Saved) {
				return false;
			}
			logger.debug("Open form details from FormsListActivity");
			Intent i = new Intent(getBaseContext(), FormActivity.class);
			i.putExtra("activityIndex", activityIndex);
			i.putExtra("onTouchedForm", formListDto);
			Property property = null;
			People people = null;
			// A non-null TenancyRef without "***_" selects a people lookup, done only when the ref
			// is non-empty. Any other case falls back to a property lookup by PlaceRef.
			if (formListDto.TenancyRef != null && !formListDto.TenancyRef.contains("***_")) {
				if (!formListDto.TenancyRef.isEmpty()) {
					PeopleHelper peopleHelper = new PeopleHelper(FormsListActivity.this);
					people = peopleHelper.getPeopleDataFromDB(formListDto.TenancyRef);
				}
			} else {
				if (formListDto.PlaceRef != null && !formListDto.PlaceRef.isEmpty()) {
					PropertyHelper propertyHelper = new PropertyHelper(FormsListActivity.this);
					property = propertyHelper.getPropertyFromDB(formListDto.PlaceRef);
				}
			}

			// Looked-up records are used only in mode 8; otherwise the records this screen
			// received are passed on.
			i.putExtra("people", functionType == 8 ? people : FormsListActivity.this.people);
			i.putExtra("property", functionType == 8 ? property : FormsListActivity
					.this.property);
			i.putExtra("formVersionID", formListDto.FormVersionId);

			// Offline, mode 0 is switched to 7 in the field itself, so later reloads on this
			// screen also take the template path.
			if (!Utils.isOnline(FormsListActivity.this) && functionType == 0) {
				functionType = 7;
			}
			i.putExtra("functionType", functionType);
			if (functionType == 7
					|| functionType == 8
					|| functionType == 5
					|| functionType == 21) {
				// Online, the local row id is looked up again, for example with "FormVersionID=12
				// AND SavedDate=''" for a template. An incomplete form matches its own SavedDate.
				// Offline, the stored FormLiteID is sent unchanged.
				if (Utils.isOnline(FormsListActivity.this)) {
					String strWhere = String.format("%s=%s", "FormVersionID", formListDto.FormVersionId);
					if (isIncomplete)
						strWhere = strWhere + String.format(" AND %s='%s'", "SavedDate", formListDto.SavedDate);
					else
						strWhere = strWhere + String.format(" AND %s=%s", "SavedDate", "''");
					ContentResolver cr = getContentResolver();
					Cursor cr2 = cr.query(Base.Forms.CONTENT_URI, null, strWhere, null, null);
					if (cr2 != null) {
						if (cr2.moveToFirst()) {
							formListDto.FormLiteID = cr2.getLong(cr2.getColumnIndexOrThrow("_id"));
						}
						cr2.close();
					}
				}
				i.putExtra("_id", formListDto.FormLiteID);
			}

			startActivity(i);
			return false;
		}
	}

	/**
	 * For each of the job's required forms that matches a fetched form's FormId and this
	 * activity's detail id, a clone goes into the "Required Forms" group and the required form is
	 * marked as existing in Realm. The original form also stays in the list.
	 */
	@Override
	public void updateForms(ArrayList<Form> formList) {
		this.formArrayList = formList;
		if (formArrayList == null || formArrayList.size() == 0) {
			showEmptyScreen();
			return;
		}
		ArrayList<Form> reqrFormList = new ArrayList<Form>();
		if (Shared.job != null && Shared.job.getRequired_forms() != null && Shared.job.getRequired_forms().size() > 0) {

			for (final JobFormModel requireForm : Shared.job.getRequired_forms()) {

				if (formArrayList != null && formArrayList.size() > 0) {
					for (Form form : formArrayList) {
						String agileFormId = requireForm.realmGet$agile_form_id();
						if (form.FormId.equals(agileFormId) && activityModel.getMain_detail_id().equals(requireForm
								.realmGet$main_detail_id())) {

							try {
								Form form2 = (Form) form.clone();
								form2.isRequireMaintainForm = 1;
								form2.Category = "Required Forms";
								reqrFormList.add(form2);
								// A default Realm instance is opened and closed for each match,
								// with the close in finally so a failed transaction doesn't leak
								// it.
								Realm realm = Realm.getDefaultInstance();
								try {
									realm.executeTransaction(new Realm.Transaction() {
										@Override
										public void execute(Realm realm) {
											requireForm.realmSet$isExist(true);

										}
									});
								} finally {
									realm.close();
								}
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

		}
		// The list is sorted after matching and before the groups are inserted, so only the
		// fetched forms are ordered. With 1 match, 2 library and 5 fetched forms, position 0 is
		// the clone, 1–2 are library forms and 3–7 are the sorted fetched forms.
		Collections.sort(formArrayList, Form.FieldComparator);
		for (Form form2 : reqrFormList) {
			form2.maintainDetailId = activityModel.getMain_detail_id();
			form2.Saved = Shared.checkMaintainFormSubmitted(FormsListActivity.this, form2.FormId, activityModel
					.getMain_detail_id());
		}
		if (reqrFormList.size() > 0) {
			formArrayList.addAll(0, reqrFormList);
		}
		if (Shared.job != null) {
			ArrayList<Form> libForms = getLibraryForms();
			if (libForms != null && libForms.size() > 0) {

				if (reqrFormList.size() > 0) {
					formArrayList.addAll(reqrFormList.size(), libForms);
				} else {
					formArrayList.addAll(0, libForms);
				}
			}
		}
		bindFormList();
	}

	/**
	 * "REQUEST SUCCESS" means the details were downloaded, so the job list is built locally; any
	 * other response falls back to the GetForms service call.
	 */
	@Override
	public void getMultipleFormDetailsCallBack(String response) {
		if (response.equals("REQUEST SUCCESS")) {
			getFormsFromDBForMaintain();
		} else {
			getForms();
		}

	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	/**
	 * Keeps forms whose name contains the query, ignoring case; an empty query matches every form.
	 * A new adapter is built on each keystroke, and formArrayList is left as it is.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		searchString = newText;
		if (formArrayList != null) {
			ArrayList<Form> filterList = new ArrayList<>();
			for (Form form : this.formArrayList) {
				if (form.FormName.toLowerCase().contains(newText.toLowerCase())) {
					filterList.add(form);
				}
			}
			FormsAdapterPinned adapter = new FormsAdapterPinned(this, filterList, functionType);
			WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(adapter);
			listView.setAdapter(wrapperAdapter);
			expandGroups(listView, wrapperAdapter);

		}
		showEmptyScreen();
		return false;
	}

	/**
	 * Without a job: online it calls the service, offline it loads templates. With a job online, a
	 * local activity loads from the database; otherwise a details request goes out if required
	 * forms are missing, and GetForms is called only when no such request was sent.
	 */
	private void searchForms() {
		switch (functionType) {
			case 7:
				isIncomplete = false;
				getFormsFromDB(isIncomplete);
				findViewById(R.id.txt_long_touch).setVisibility(View.VISIBLE);
				actionBar.setTitle(getResources().getString(R.string.lbl_forms_library));
				break;
			case 8:
				isIncomplete = true;
				getFormsFromDB(isIncomplete);
				findViewById(R.id.txt_long_touch).setVisibility(View.VISIBLE);
				actionBar.setTitle(getResources().getString(R.string.lbl_incomplete_forms_library));
				break;
			default:
				if (Shared.job != null) {
					if (Utils.isOnline(this)) {
						if (activityModel.realmGet$isLocalActivity()) {
							getFormsFromDBForMaintain();
						} else if (!isGetMultipleFormDetailsCallSent()) {
							getForms();
						}
					} else {
						getFormsFromDBForMaintain();
					}
				} else {
					if (Utils.isOnline(this)) {
						getForms();
					} else {
						getFormsFromDB(false);
					}
				}
				break;
		}
	}

	/**
	 * Only mode 9 reloads on going offline, choosing the job list or templates just as searchForms
	 * does.
	 */
	@Override
	public void showOffline() {
		super.showOffline();
		if (functionType == 9) {
			if (Shared.job != null) {
				getFormsFromDBForMaintain();
			} else {
				getFormsFromDB(false);
			}
		}
	}


	/**
	 * Returns true only after sending a details request for undownloaded required forms, so the
	 * caller then waits for getMultipleFormDetailsCallBack. The request date is stored in seconds
	 * and multiplied by 1000 to get milliseconds.
	 */
	private boolean isGetMultipleFormDetailsCallSent() {
		if (Shared.job != null && activityModel != null) {
			ArrayList<String> mainDetList = Shared.getUndownloadedRequireForms(this, activityModel.getMain_detail_id());
			if (mainDetList.size() > 0) {
				String requestDate = new SimpleDateFormat(Shared.timeFormatter).format(new Date(Long.valueOf(Shared.job.getRequest_date
						()) * 1000));
				String jobStartTime = Shared.job.getJobDate() + " " + Shared.job.getStart_time();
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				try {
					// If the "dd/MM/yyyy HH:mm" parse fails, the raw "date time" string is sent
					// unchanged.
					jobStartTime = DateFormat.format(Shared.timeFormatter, format.parse(jobStartTime)).toString();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Shared.GetMultipleFormDetails(true, this, Shared.job, activityModel, mainDetList, requestDate, jobStartTime, "FORM");
				return true;
			}
		}
		return false;
	}

	/**
	 * A new receiver is created on each resume and removed on each pause, so at most one is
	 * registered at a time. On API 26 and later it is registered as not exported.
	 */
	private void registerNotificationBCReceiver() {

		IntentFilter filter = new IntentFilter();
		filter.addAction("Refresh_data");

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				handleNotifications(intent);
			}
		};

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (functionType == 9) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * Shows the dialog only for notifications whose "type" entry matches FORM, ignoring case;
	 * other notifications and intents without the extra are ignored.
	 */
	private void handleNotifications(Intent intent) {
		if (intent.getParcelableExtra("notification_extra") != null) {
			Notification notification = intent.getParcelableExtra("notification_extra");
			if (notification.getMapEntry("type").toUpperCase().equals(NotificationType.FORM.toString().toUpperCase())) {
				Shared.showNotificationDialog(this);
			}
		}
	}
}
