/*
 * Lists the third parties of the case passed in the intent, loaded by a "GetThirdParties" request,
 * and lets the user add one. Adding runs in order: the Add menu item starts a people search for a
 * result; on success the chosen personReference is stored and a role dialog opens; the dialog asks
 * the activity for "GetThirdPartyRoles"; updateCaseData fills the dialog's spinner and its role id
 * list; confirming sends "AddThirdParty" with the selected role id. Results for any action other
 * than the two read actions reload the list. Tapping a row searches for that person, and
 * updatePeople opens the first match.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.cases;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.cases.CaseViewSourcesAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class CaseThirdPartyActivity extends BaseActivity implements Soap.CasesInterface, Soap.PeopleSearchInterface {

	private UICustomListView case_view_list;
	private CaseModel caseModelItem;
	private String accessToken;

	/**
	 * Defaults to true when the caller omits the extra; when false the Add menu item is hidden.
	 */
	private boolean enableUpdateCase;
	/**
	 * Set from the search result before the role dialog opens, then read by addThirdParty both for
	 * the hash and as a request property.
	 */
	private String personReference;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.case_view_sources);

		// The extra may be absent, so onCreate and the refresh item skip the list request when it
		// is null.
		caseModelItem = (CaseModel) getIntent().getSerializableExtra("case");
		enableUpdateCase = getIntent().getBooleanExtra("enableUpdateCase", true);
		// Read once here and reused by every request this screen sends.
		accessToken = PrefsHelper.getAccessToken();
		case_view_list = (UICustomListView) findViewById(R.id.case_view_list);
		case_view_list.setOnItemClickListener(new ItemClickListener());

		if(caseModelItem != null)
			Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetThirdParties");

		// Concatenates caseModelItem fields, so it is skipped without the "case" extra.
		if(toolbar != null && caseModelItem != null)
			actionBar.setTitle(
			getResources().getString(R.string.lbl_view_third_parties) +
			" - #" + caseModelItem.COMMUNICATION_ID +
			" | " + caseModelItem.CALL_TYPE
			);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item ids 1 and 2 are the ones onOptionsItemSelected switches on.
		MenuItem mRefresh = menu.add(0, 1, 1, getResources().getString(R.string.lbl_refresh));
		mRefresh.setIcon(R.drawable.ic_refresh);
		mRefresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		MenuItem mAdd = menu.add(0, 2, 2, getResources().getString(R.string.lbl_add));
		mAdd.setIcon(R.drawable.ic_add);
		mAdd.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		if(!enableUpdateCase)
		    mAdd.setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		switch(id)
		{
			case 1:
				if(caseModelItem != null)
					Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetThirdParties");
				return true;
			case 2:
				// 1101 is sent both as functionType and as the request code; onActivityResult
				// matches only on the request code.
				Intent i = new Intent(getBaseContext(), PeopleSearchActivity.class);
				i.putExtra("functionType", 1101);
				startActivityForResult(i, 1101);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == 1101)
		{
			// A cancelled search leaves personReference unchanged and opens no dialog.
			if(resultCode == RESULT_OK)
			{
				personReference = data.getStringExtra("personReference");
				showRoleDialog();
			}
		}
	}


	@Override
	public void updateCases(ArrayList<CaseModel> cases) { }

	private void showRoleDialog()
	{
		// Create and show the dialog.
		DialogFragment newFragment = DialogShowRoleDialog.newInstance();
		newFragment.show(getFragmentManager(), "dialogShowRoleDialog");
		// Back and outside taps cannot close the dialog, so only its two buttons dismiss it.
		newFragment.setCancelable(false);
	}

	public static class DialogShowRoleDialog extends DialogFragment {

		/**
		 * Public so updateCaseData can set its adapter; roleIds is filled there too, in the same
		 * order as the spinner entries.
		 */
		public Spinner spn_role;
		private List<Integer> roleIds;

		public DialogShowRoleDialog()
		{
		}

		public static DialogShowRoleDialog newInstance()
		{
			return new DialogShowRoleDialog();
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{

			View rootView = inflater.inflate(R.layout.case_add_third_party_dialog, container, false);
			spn_role = (Spinner) rootView.findViewById(R.id.spn_role);
			((CaseThirdPartyActivity) getActivity()).getGetRoles("GetThirdPartyRoles");

			View btn_cancel = rootView.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					dismiss();
				}
			});

			View btn_add_event = rootView.findViewById(R.id.btn_add_event);
			btn_add_event.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// Stays 0 when the roles have not arrived yet or none came back.
					int roleId = 0;
					if(roleIds != null && roleIds.size() > 0)
						roleId = roleIds.get(spn_role.getSelectedItemPosition());
					((CaseThirdPartyActivity) getActivity()).addThirdParty(roleId);
					dismiss();
				}
			});

			return rootView;
		}
	}

	private void getGetRoles(String action)
	{
		Date currentDate = new Date();
		String hash = "";
		try
		{
			// The hash combines the device id, the time in format 2, the case type id and the
			// token, while the request carries the same time in format 0; if hashing throws, the
			// request is still sent with an empty hash.
			hash = Utils.getHash(
			Utils.getUniquePsuedoID(getBaseContext()),
			Utils.getDateTime(currentDate, 2),
			"" + caseModelItem.COMMUNICATION_TYPE_ID,
			accessToken
			);
		} catch(Exception e)
		{
			e.printStackTrace();
		}

		SoapObject request = new SoapObject("", action);

		request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
		request.addProperty("dateTime", Utils.getDateTime(currentDate, 0));
		request.addProperty("accessTokenHash", hash);

		request.addProperty("caseTypeId", caseModelItem.COMMUNICATION_TYPE_ID);

		// The reply comes back through updateCaseData with action "GetThirdPartyRoles".
		new Soap(this, request, action, null).execute();
	}

	private void addThirdParty(int roleId)
	{
		Date currentDate = new Date();
		String hash = "";
		try
		{
			// Unlike the roles request, this hash also covers the case id, the role id and the
			// person reference that are sent below.
			hash = Utils.getHash(
			Utils.getUniquePsuedoID(getBaseContext()),
			Utils.getDateTime(currentDate, 2),
			caseModelItem.COMMUNICATION_ID,
			roleId + "",
			personReference,
			accessToken
			);
		} catch(Exception e)
		{
			e.printStackTrace();
		}

		SoapObject request = new SoapObject("", "AddThirdParty");

		request.addProperty("imei", Utils.getUniquePsuedoID(getBaseContext()));
		request.addProperty("dateTime", Utils.getDateTime(currentDate, 0));
		request.addProperty("accessTokenHash", hash);

		request.addProperty("caseId", caseModelItem.COMMUNICATION_ID);
		request.addProperty("roleId", roleId);
		request.addProperty("personReference", personReference);

		// Its reply reaches updateCaseData under "AddThirdParty", falls to the default branch and
		// reloads the list.
		new Soap(this, request, "AddThirdParty", null).execute();
	}

	@Override
	public void updateCaseData(SoapObject result, String action, String extra)
	{

		switch(action)
		{
			case "GetThirdParties":
				ArrayList<CaseViewSourceModel> sourceList = new ArrayList<>();

				for(int i = 0; i < result.getPropertyCount(); i++)
				{
					SoapObject caseViewSource = (SoapObject) result.getProperty(i);
					CaseViewSourceModel sourceModel = new CaseViewSourceModel();

					// Each public field of the model is filled by looking up a SOAP property of
					// the same name, so field names must match the response; a missing property
					// gives "", and the literal "anyType{}" is blanked too.
					for(Field it : sourceModel.getClass().getFields())
					{
						try
						{
							String val = caseViewSource.getPropertySafelyAsString(it.getName(), "");
							if(val.equals("anyType{}"))
								val = "";
							it.set(sourceModel, val);
						} catch(IllegalAccessException e)
						{
							e.printStackTrace();
						}
					}

					sourceList.add(sourceModel);
				}

				// With no rows the adapter is left unchanged, so a previously shown list stays on
				// screen.
				if(sourceList.size() > 0)
					case_view_list.setAdapter(new CaseViewSourcesAdapter(this, sourceList));
				break;

			case "GetThirdPartyRoles":
				ArrayList<MetaDataInfo> rolesList = new ArrayList<>();

				for(int i = 0; i < result.getPropertyCount(); i++)
				{
					SoapObject thirdPartyRole = (SoapObject) result.getProperty(i);
					// Entries with an empty Value are dropped. Key becomes the role's title and is
					// later parsed as the role id, for example Key "7" with Value "Witness".
					if(!thirdPartyRole.getPropertySafelyAsString("Value").isEmpty())
					{
						MetaDataInfo role = new MetaDataInfo(thirdPartyRole.getPropertySafelyAsString("Key"), thirdPartyRole.getPropertySafelyAsString("Value"));
						if(!role.value.equals("anyType{}"))
							rolesList.add(role);
					}
				}

				// Sized here but filled only after sorting, so labels and ids end up in the same
				// order.
				String[] roles = new String[rolesList.size()];

				/*
				 * Sort roles by value
				 * */
				Collections.sort(rolesList, new Comparator<MetaDataInfo>() {
					@Override
					public int compare(MetaDataInfo x, MetaDataInfo y)
					{
						// Case-sensitive String ordering: "Zeta" sorts before "alpha".
						return x.value.compareTo(y.value);
					}
				});

				for(int i = 0; i < rolesList.size(); i++)
					roles[i] = rolesList.get(i).value;

				// If the dialog is no longer shown, the fetched roles are discarded.
				DialogShowRoleDialog fragment = (DialogShowRoleDialog) getFragmentManager().findFragmentByTag("dialogShowRoleDialog");
				if(fragment != null)
				{
					fragment.roleIds = new ArrayList<>();
					for(int i = 0; i < rolesList.size(); i++)
					{
						MetaDataInfo role = rolesList.get(i);
						// Integer.valueOf throws NumberFormatException if a Key is not a whole
						// number.
						fragment.roleIds.add(i, Integer.valueOf(role.title));
					}

					ArrayAdapter<String> roleSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, roles);
					roleSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					fragment.spn_role.setAdapter(roleSpinnerAdapter);
				}
				break;

			default:
				// Any action not named above is treated as a change to the case and triggers a
				// fresh list load.
				Shared.getCaseRequest(this, caseModelItem.COMMUNICATION_ID, accessToken, "GetThirdParties");
				break;
		}
	}

	@Override
	public void updatePeople(ArrayList<People> peopleList)
	{
		// Only the first match is opened; an empty result does nothing.
		if(peopleList.size() > 0)
		{
			People people = peopleList.get(0);
			Intent i = new Intent(this, PeopleDetailsActivity.class);
			i.putExtra("people", people);
			i.putExtra("peopleID", 0L);
			i.putExtra("functionType", 6);
			startActivity(i);
		}
	}

	// it is used to handle the list view to click
	private class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
		{
			// The row's REFERENCE drives a person search whose result returns through
			// updatePeople.
			CaseViewSourceModel item = (CaseViewSourceModel) adapterView.getItemAtPosition(position);
			Shared.searchPerson(CaseThirdPartyActivity.this, item.REFERENCE, accessToken);
		}
	}
}
