/*
 * Shows a configurable list screen for a person or property record, then opens the form that the
 * screen's configuration names. onCreate reads the record, a function type and a label from the
 * intent. The function type decides whether rows come from the service, through
 * PeopleSearchPresenter and then back to showRows, or from the local database through
 * CustomScreensPresenter. Both paths set customConfig before the list adapter is built. When
 * asked, getForms requests the configured form, and updateForms launches FormActivity with the
 * extras chosen from that same function type.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.PropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreensResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.RowDataForConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.presenter.CustomScreensPresenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.CustomScreensMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.CustomScreenAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;

public class CustomActivity extends BaseActivity implements IDownloadFrom, Soap.FormInterface, CustomScreensMvpView, PeopleSearchMvpView {

    private static final Logger logger = LoggerFactory.getLogger(CustomActivity.class);

    /**
     * Serializable record passed in as the "data" extra; updateForms forwards it only when it is a
     * People or a Property.
     */
    private Object data;
    /**
     * Mode code from the intent, 0 when absent. updateForms may change it from 0 to 7 when the
     * device is offline.
     */
    private int functionType;
    private CustomScreensPresenter customScreensPresenter;
    /**
     * Screen label used as the toolbar title and as the key for looking up this screen's
     * configuration.
     */
    private String textLabel;
    private PeopleSearchPresenter peopleSearchPresenter;

    @BindView(android.R.id.list) UICustomListView listView;
    /**
     * Configuration for this screen. It is set by both loading paths, and the adapters and
     * getForms read it.
     */
    private Customs customConfig;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_screen);

        customScreensPresenter = new CustomScreensPresenter(this);

        peopleSearchPresenter = new PeopleSearchPresenter(this);
        addPresenter(peopleSearchPresenter);

        addPresenter(customScreensPresenter);

        // getExtras() is dereferenced directly, so starting this activity without any extras
        // throws here.
        data = getIntent().getExtras().getSerializable("data");
        functionType = getIntent().getIntExtra("functionType", 0);
        textLabel = getIntent().getStringExtra("textLabel");

        // Types 5 and 21 fall back to local data when offline; types 6, 11 and 12 always go to the
        // service; any other type loads nothing here.
        switch (functionType) {
            case 5:
            case 21:
                if (Utils.isOnline(this)) { getDataFromService(); } else { getDataFromDB(); }
                break;
            case 6:
                getDataFromService();
                break;
            case 11:
            case 12:
                getDataFromService();
                break;
        }

        // This checks toolbar but sets the title on actionBar; setupToolbar also sets the title
        // when the action bar exists.
        if (toolbar != null) {
            actionBar.setTitle(textLabel);
        }
    }

    @Override
    public void showOffline() {
        super.showOffline();

        // Only types 5 and 21 have a local copy, so only they reload from the database when the
        // base class reports offline.
        switch (functionType) {
            case 5:
            case 21:
                getDataFromDB();
                break;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setTitle(textLabel);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getDataFromDB() {
        // The presenter returns both the rows and the configuration looked up by label, so
        // customConfig is set before the adapter is built.
        RowDataForConfig configResponse = customScreensPresenter.getRowDataFromDb(textLabel, data);
        customConfig = configResponse.getCustoms();
        listView.setAdapter(new CustomScreenAdapter(this, this, configResponse.getRows(), customConfig));
    }

    private void getDataFromService() {
        // The configuration is stored before the request is made, because showRows builds its
        // adapter from customConfig when the rows arrive.
        customConfig = customScreensPresenter.getCustomConfigForScreen(textLabel);
        Integer form_id = customConfig.formId;

        peopleSearchPresenter.customScreenData(data, customConfig, true);
    }

    @Override
    public void getForms(){

        // Nothing is requested when there is no configuration or it names no form.
        if(customConfig != null && customConfig.formId != null) {

            String recID = customConfig.formId.toString();

            // The configured form id is sent as the single formVersionIDs parameter of a
            // GetFormsByIDs request.
            Shared.getAdditionalParamsRequest(this, "GetFormsByIDs",     new String[]{"formVersionIDs"}, new String[]{recID} , null);
        }
    }

    @Override
    public void updateForms(ArrayList<Form> object) {

        // Only the first form in the list is used; a null or empty list, or a form without FormId,
        // opens nothing.
        if (object != null) {
            if (object.size() > 0) {
                Form form = object.get(0);

                if(form.FormId != null) {

                    logger.debug("Open form details from CustomActivity");
                    Intent i = new Intent(getBaseContext(), FormActivity.class);

                    i.putExtra("onTouchedForm", form);
                    People people = null;
                    Property property = null;
                    // TenancyRef takes precedence. A null TenancyRef, or one containing "***_",
                    // falls through to the PlaceRef lookup. An empty TenancyRef looks nothing up
                    // and does not reach the PlaceRef branch either.
                    if (form.TenancyRef != null && !form.TenancyRef.contains("***_")) {
                        if (!form.TenancyRef.isEmpty()) {
                            PeopleHelper peopleHelper = new PeopleHelper(this);
                            people = peopleHelper.getPeopleDataFromDB(form.TenancyRef);
                        }
                    } else if (form.PlaceRef != null) {
                        if (!form.PlaceRef.isEmpty()) {
                            PropertyHelper propertyHelper = new PropertyHelper(this);
                            property = propertyHelper.getPropertyFromDB(form.PlaceRef);
                        }
                    }
                    // instanceof is false for null or for any other type, so these are null unless
                    // the screen's record has the matching type.
                    People peopleFromData = data instanceof People ? (People) data : null;
                    Property propertyFromData = data instanceof Property ? (Property) data : null;

                    // function type 8 passes the records looked up locally, the others the screen's own data
                    if (functionType == 8) {
                        i.putExtra("people", people);
                        i.putExtra("property", property);
                    } else {
                        i.putExtra("people", peopleFromData);
                        i.putExtra("property", propertyFromData);
                    }

                    i.putExtra("formVersionID", form.FormVersionId);

                    // This writes to the field, so it also changes the mode for any later call in
                    // this activity.
                    if (!Utils.isOnline(this) && functionType == 0) {
                        functionType = 7;
                    }

                    i.putExtra("functionType", functionType);

                    // For the listed modes, an online device looks for a locally stored, unsaved
                    // copy of the form. For example, FormVersionId 42 gives the selection
                    // "FormVersionID=42 AND SavedDate=''", and the first matching row's _id
                    // becomes FormLiteID.
                    if(functionType == 7 || functionType == 8 || functionType == 5 || functionType == 21) {
                        if (Utils.isOnline(this)) {
                            String current_form_selection = String.format("%s=%s", "FormVersionID",
                                    form.FormVersionId)  + String.format(" AND %s=%s", "SavedDate", "''");

                            Cursor cursor = getContentResolver().query(Base.Forms.CONTENT_URI, null, current_form_selection, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    form.FormLiteID = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                }
                                cursor.close();
                            }
                        }

                        // FormLiteID is passed even when offline or when no row matched; in those
                        // cases it keeps whatever value the form already had.
                        i.putExtra("_id", form.FormLiteID);
                    }

                    startActivity(i);
                }
            }
        }
    }

    /**
     * This callback and the ones below are empty, so people, charges, statements, notes, errors
     * and success results delivered to this screen are discarded.
     */
    @Override
    public void showPeople(List<People> peoples, boolean onlyNames) {

    }

    @Override
    public void showCharges(List<Charges> data, long id) {
    }

    @Override
    public void showStatements(List<Statement> data, long id) {
    }

    @Override
    public void showNotes(List<Notes> data, long id) {

    }

    @Override
    public void showAdditionalInfoRetrieved() {

    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void showSuccess(CustomScreensResponse monitorResponse) {

    }

    @Override
    public void showRows(List<CustomRows> configResponse) {
        listView.setAdapter(new CustomScreenAdapter(this, this, configResponse, customConfig));
    }
}
