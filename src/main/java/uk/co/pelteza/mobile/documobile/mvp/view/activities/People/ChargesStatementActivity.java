/*
 * Shows a tenant's account figures, charges and statements for a People record passed in the
 * intent. Lists are fetched through PeopleSearchPresenter and come back through the
 * PeopleSearchMvpView callbacks. onCreate picks the fetch path from functionType: for 5 it
 * requests charges and statements when online, or reads both from the local database when offline;
 * for 6 it requests charges only; for any other value it requests both. showCharges stores the
 * list, saves it when functionType is 5, refills the charges list with its total, and then always
 * requests statements. showStatements saves statements on a background task before filling its
 * list. Account labels can be renamed from configured strings and their rows hidden from
 * configured hidden-field names, either inline or in a details dialog on normal-size screens.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.ConfigString;
import uk.co.pelteza.mobile.documobile.data.model.configuration.HiddenFields;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.ChargesAdapter;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.StatementAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Activity to display charges and statements
 */
public class ChargesStatementActivity extends BaseActivity implements PeopleSearchMvpView {

    /**
     * Account record from the "people" extra. Its fields fill the account detail views, and its
     * TenancyReference keys every presenter request.
     */
    private People people;
    private ArrayList<Charges> charges;
    /**
     * Indexed by the statement list's item click, so it must be the same list the adapter was
     * built from.
     */
    private ArrayList<Statement> statements;
    /**
     * Stays null unless the application config supplies strings, and setCustomLabels then changes
     * nothing.
     */
    private List<ConfigString> configStrings;
    /**
     * Stays null unless the config supplies hidden fields, and setHiddenFields then hides nothing.
     */
    private List<HiddenFields> hiddenFields;

    @BindView(R.id.txt_view_account_details)
    TextView txt_view_account_details;

    @BindView(R.id.list_charges)
    UICustomListView list_charges;

    @BindView(R.id.list_statement)
    UICustomListView list_statement;

    /**
     * Taken from the intent, 0 when absent. The value 5 enables the database path and the saving
     * of charges; 6 fetches only charges at start.
     */
    private int functionType;

    /**
     * Key for local database reads and saves; it is 0 when the extra is missing.
     */
    private long peopleID;

    private double totalCharges;

    private PeopleSearchPresenter peopleSearchPresenter;

    /**
     * Ids of the text views compared against configured names, used both for the screen and for
     * the details dialog. A matched hidden field assumes the view's direct parent is a TableRow.
     */
    private final int[] labelIds = {
            R.id.lbl_tenant_balance,
            R.id.lbl_gross_rent,
            R.id.lbl_net_rent,
            R.id.lbl_payment_method,
            R.id.lbl_arrears_description,
            R.id.lbl_previous_balance,
            R.id.lbl_arrears,
            R.id.lbl_rent_group,
            R.id.lbl_current_balance,
            R.id.txt_vat,
            R.id.txt_total
    };

    /**
     * Method to initialise the various components.
     * @param savedInstanceState The savedInstanceState if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_charges_statements);
        peopleSearchPresenter = new PeopleSearchPresenter(this);
        addPresenter(peopleSearchPresenter);

        // Throws if the intent carries no extras, and the fetches below throw if "people" is
        // absent.
        people = (People) getIntent().getExtras().getSerializable("people");
        functionType = getIntent().getIntExtra("functionType", 0);
        peopleID = getIntent().getExtras().getLong("peopleID", 0);
        totalCharges = 0.00;
        switch (functionType) {
            case 5:
                // Online state is checked only once here; a later loss of connection reaches
                // showOffline instead.
                if (Utils.isOnline(this))
                {
                    peopleSearchPresenter.getCharges(people.TenancyReference, 0, false);
                    peopleSearchPresenter.getStatements(people.TenancyReference, 0, false);
                } else {
                    // Offline
                    getMorePeopleDetailsFromDB();
                }
                break;
            case 6:
                peopleSearchPresenter.getCharges(people.TenancyReference, 0, false);
                break;
            default:
                peopleSearchPresenter.getCharges(people.TenancyReference, 0, false);
                peopleSearchPresenter.getStatements(people.TenancyReference, 0, false);
        }
        // Shows the tapped statement's Comment in a message dialog titled with the notes label.
        // Items exist only after setStatements has built the adapter from a non-null list.
        list_statement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Statement statement = statements.get(i);
                Shared.MsgDialog(ChargesStatementActivity.this, statement.Comment, getResources().getString(R.string.lbl_notes));
            }
        });

        // Config is read before setupLayout, which needs configStrings and hiddenFields to relabel
        // and hide rows.
        Config config = CastletonApplication.getInstance().getConfig();
        if (config != null) {
            if (config.strings != null) {
                configStrings = config.strings;
            }

            if (config.hidden_fields != null) {
                hiddenFields = config.hidden_fields;
            }
        }

        setupLayout();

    }

    /**
     * Method to display offline details if offline.
     */
    @Override
    public void showOffline() {
        super.showOffline();

        // Only functionType 5 falls back to the database lists; other types keep whatever lists
        // they already have.
        if (functionType == 5) {
            getMorePeopleDetailsFromDB();
        }
    }

    /**
     * Method to initialise the various layouts.
     */
    private void setupLayout() {
        // Masks out the size bits of screenLayout. Only NORMAL takes the dialog path; small,
        // large, xlarge and undefined sizes fill the detail views inline.
        int layoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (layoutSize != Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            ((TextView) findViewById(R.id.txt_tenant_balance)).setText(Shared.displayCurreny(people.TenantBalance, false));
            ((TextView) findViewById(R.id.txt_previous_balance)).setText(Shared.displayCurreny(people.PreviousBalance, false));
            ((TextView) findViewById(R.id.txt_gross_rent)).setText(Shared.displayCurreny(people.GrossRent, false));
            ((TextView) findViewById(R.id.txt_arrears)).setText(Shared.displayCurreny(people.Arrears, false));
            ((TextView) findViewById(R.id.txt_net_rent)).setText(Shared.displayCurreny(people.NetRent, false));
            ((TextView) findViewById(R.id.txt_rent_group)).setText(people.RentGroup);
            ((TextView) findViewById(R.id.txt_payment_method)).setText(people.PaymentMethod);
            ((TextView) findViewById(R.id.txt_arrears_description)).setText(people.ArrearsDescriptions);
            ((TextView) findViewById(R.id.txt_current_balance)).setText(Shared.displayCurreny(people.CurrentBalance, false));
            ((TextView) findViewById(R.id.txt_as_of)).setText(Shared.standardDateTime.print(new DateTime()));
        } else {
            // On normal-size screens the details sit behind this tap target, and a fresh dialog is
            // built on every tap.
            txt_view_account_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With autoDismiss and cancelable both false, the dialog closes only through
                    // the positive button, whose callback dismisses it.
                    MaterialDialog accountDetailMaterialDialog = new MaterialDialog.Builder(ChargesStatementActivity.this)
                            .title(R.string.lbl_details).customView(R.layout.people_charges_statements_account_details, true)
                            .positiveText(android.R.string.ok)
                            .positiveColor(Shared.returnBrandColor(ChargesStatementActivity.this))
                            .backgroundColor(Shared.returnBrandBackgroundColor(ChargesStatementActivity.this))
                            .titleColor(Shared.returnBrandColor(ChargesStatementActivity.this))
                            .contentColor(Shared.returnBrandForegroundColor(ChargesStatementActivity.this))
                            .autoDismiss(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();

                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_tenant_balance)).setText(Shared.displayCurreny(people.TenantBalance, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_previous_balance)).setText(Shared.displayCurreny(people.PreviousBalance, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_gross_rent)).setText(Shared.displayCurreny(people.GrossRent, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_arrears)).setText(Shared.displayCurreny(people.Arrears, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_net_rent)).setText(Shared.displayCurreny(people.NetRent, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_rent_group)).setText(people.RentGroup);
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_payment_method)).setText(people.PaymentMethod);
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_arrears_description)).setText(people.ArrearsDescriptions);
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_current_balance)).setText(Shared.displayCurreny(people.CurrentBalance, false));
                    ((TextView) accountDetailMaterialDialog.findViewById(R.id.txt_as_of)).setText(Shared.standardDateTime.print(new DateTime()));

                    accountDetailMaterialDialog.show();

                    // Hiding runs before relabelling, because setHiddenFields matches the labels'
                    // original text, which setCustomLabels may replace.
                    setHiddenFields(accountDetailMaterialDialog);
                    setCustomLabels(accountDetailMaterialDialog);

                }
            });
        }

        // Inline rows are hidden only on non-normal sizes; on normal screens each dialog opening
        // applies the hidden fields itself.
        if (layoutSize != Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            setHiddenFields(null);
        }
        // Runs for every size. A label id not found in the activity's layout returns null and is
        // skipped.
        setCustomLabels(null);

        if (this.actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Method to set all the custom labels from the configured strings.
     * @param alertDialog The dialog, or null to use the activity's own views.
     */
    private void setCustomLabels(MaterialDialog alertDialog) {

        // Each label's current text is compared with every config name. A match whose screenType
        // is "Charges/Statement" replaces the text with that entry's value, and entries with
        // another or null screenType are ignored.
        for (int labelId : labelIds) {
            if (configStrings != null) {

                TextView textView;

                if (alertDialog != null) {
                    textView = (TextView) alertDialog.findViewById(labelId);
                } else {
                    textView = (TextView) findViewById(labelId);
                }

                for (ConfigString configString : configStrings) {
                    // Later entries are compared with the replaced text, so a value that equals
                    // another entry's name can be renamed again in the same pass.
                    if (textView != null && textView.getText().equals(configString.name)) {
                        if (configString.screenType != null) {
                            if (configString.screenType.equals("Charges/Statement")) {
                                textView.setText(configString.value);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to set all the hidden fields.
     * @param alertDialog The dialog, or null to use the activity's own views.
     */
    private void setHiddenFields(MaterialDialog alertDialog) {

        // Hides the whole TableRow of any label whose text equals a configured name, for example a
        // row labelled the same as a hidden field's name. A label not found is skipped.
        for (int labelId : labelIds) {
            if (hiddenFields != null) {

                TextView textView;

                if (alertDialog != null) {
                    textView = (TextView) alertDialog.findViewById(labelId);
                } else {
                    textView = (TextView) findViewById(labelId);
                }

                for (HiddenFields hiddenFields : hiddenFields) {
                    if (textView != null && textView.getText().toString().equals(hiddenFields.name)) {

                        // The cast throws ClassCastException if a matching label's parent is not a
                        // TableRow.
                        TableRow tableRow = (TableRow) textView.getParent();
                        tableRow.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Method to get more information from database.
     */
    private void getMorePeopleDetailsFromDB() {
        // Both reads use peopleID. A null result leaves that list unchanged, because setCharges
        // and setStatements skip null.
        charges = peopleSearchPresenter.getChargesFromDb(peopleID);
        statements = peopleSearchPresenter.getStatementsFromDb(peopleID);

        setCharges();
        setStatements();
    }

    /**
     * Method to set the charges list.
     */
    private void setCharges() {
        // The adapter and the total are rebuilt together, so the shown total always matches the
        // listed rows.
        if (charges != null) {
            list_charges.setAdapter(new ChargesAdapter(this, charges));
            totalCharges = 0.00;
            for (Charges charge : charges) {
                // Amounts are numeric strings: NetAmount "10.00" and VATAmount "2.00" add 12.0. A
                // non-numeric or null value throws. The sum starts from 0.00 on each call.
                totalCharges = totalCharges + Double.valueOf(charge.NetAmount) + Double.valueOf(charge.VATAmount);
            }

            ((TextView) findViewById(R.id.txt_total_charges)).setText(Shared.displayCurreny(String.valueOf(totalCharges), false));
        }
    }

    /**
     * Method to set the statement list.
     */
    private void setStatements() {
        if (statements != null) {
            list_statement.setAdapter(new StatementAdapter(this, statements));
        }
    }

    /* MVP */

    /**
     * Method to show an error message.
     * @param message The error message.
     */
    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * Method to display the list of charges.
     * @param charges The list of charges.
     * @param totalRows The total rows in the list.
     */
    @Override
    public void showCharges(List<Charges> charges, long totalRows) {
        // A null list keeps the previous charges, but statements are still requested below.
        if (charges != null) {
            this.charges = new ArrayList<>(charges);

            if (functionType == 5) {
                // Only functionType 5 caches charges, which is the type whose offline path reads
                // them back from the database.
                peopleSearchPresenter.saveCharges(this.charges, peopleID);
            }

            setCharges();
        }

        // Statements are requested after every charges result, including for functionType 6, whose
        // onCreate asked for charges only.
        peopleSearchPresenter.getStatements(people.TenancyReference, 0, false);

    }

    /**
     * Method to display the list of statements.
     * @param statements The list of statements.
     * @param totalRows The total rows in the list.
     */
    @Override
    public void showStatements(List<Statement> statements, long totalRows) {
        // Statements are saved for every functionType, unlike charges. A null list shows nothing
        // new.
        if (statements != null) {
            this.statements = new ArrayList<>(statements);

            final UICustomProgressDialog progressDialog = Shared.getProgressDialog(getContext(), getContext().getString(R.string.msg_loading), false);
            // The save runs off the main thread behind a progress dialog. The list is filled only
            // in onPostExecute, so it appears after the save completes.
            AsyncTask<Void, Void, Void> saveStatements = new AsyncTask<Void, Void, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Reads the field rather than the parameter, so a later showStatements that
                    // replaces the field before this runs saves the newer list.
                    peopleSearchPresenter.saveStatements(ChargesStatementActivity.this.statements, peopleID);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    progressDialog.dismiss();

                    setStatements();
                }
            };

            saveStatements.execute();

        }

    }

    /**
     * These remaining view callbacks do nothing on this screen.
     */
    @Override
    public void showNotes(List<Notes> notes, long totalRows) {

    }

    @Override
    public void showRows(List<CustomRows> customRows) {

    }

    @Override
    public void showPeople(List<People> people, boolean optimisePeopleRetrieval) {

    }

    @Override
    public void showAdditionalInfoRetrieved() {

    }
}
