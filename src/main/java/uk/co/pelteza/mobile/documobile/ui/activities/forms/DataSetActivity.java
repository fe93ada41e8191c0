/*
 * Lets the user pick one row from a password-opened SQLCipher dataset for a form field, then
 * returns that row's key, value and column values to the caller as an activity result. onCreate
 * loads the dataset metadata and opens its database on a background thread, then on the main
 * thread builds a pager of DataFragment pages for free-text search, cascading drill-down pickers
 * and recently chosen rows. generateResults builds a SQL WHERE clause from the picker spinners,
 * preset drill-down answers and the search text, runs the query in an AsyncTask and fills the
 * current page's list. The static selectedDrillDownOptions and initialSearch are shared by the
 * activity and its fragments, and onCreate resets both.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Provider;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Column;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Dataset;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.forms.DatasetAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomHorizontalScrollView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSearchView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomSpinner;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTabLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTableRow;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomViewPager;

public class DataSetActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Page type codes given to DataFragment.newInstance. SEARCH is also used as the menu item id
     * of the search action.
     */
    private static final int SEARCH = 1;
    private static final int PICKER = 2;
    private static final int RECENT = 3;

    /**
     * Maps a drill-down column name to its chosen value. It is static so the static nested
     * DataFragment can read and write it. renderPickers fills it from preset answers,
     * onItemSelected from user choices, and clearDescendingOptions removes choices for later
     * columns.
     */
    private static HashMap<String, String> selectedDrillDownOptions;
    /**
     * True until the user acts by changing page, submitting a query or clearing the query. While
     * it is true, appendDrillDownEnhanceFilters adds no preset filters and pickerPosition may
     * restore preset answers in refilled spinners.
     */
    private static boolean initialSearch = true;

    private FormFields field;
    private Dataset dataset;
    /**
     * Opened by loadDatasetAndInitialise on the worker thread and closed in onDestroy. It stays
     * null when the dataset file is absent, which hides the search action and brings up the
     * missing-dataset dialog.
     */
    private SQLiteDatabase db;

    @BindView(R.id.tab_layout) UICustomTabLayout tab_layout;
    @BindView(R.id.view_pager) UICustomViewPager view_pager;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Position of the page being shown. generateResults uses it to pick the fragment to fill, and
     * it reads picker filters only when this is 1.
     */
    private int viewPagerPosition = 0;
    private Fragment currentDataFragment;

    /**
     * Column captions for the recent table: KeyColumn, then ValueColumn, each only when non-empty.
     * It is built on the main thread before the fragments are created, so the RECENT page can read
     * it in onCreateView.
     */
    private List<String> recentColumnDiplay;

    private SearchView sv;
    /**
     * Current free-text filter. When it is empty, generateResults adds no LIKE clause.
     */
    private String searchQuery = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forms_dataset);

        field = getIntent().getExtras().getParcelable("field");

        if (actionBar != null && field != null) {
            actionBar.setTitle(field.FormName);
        }

        // Both statics outlive an earlier instance of this activity, so they are reset here to
        // keep choices from a previous visit out of this one.
        selectedDrillDownOptions = new HashMap<>();

        initialSearch = true;

        // Created on the main thread, so the Runnable posted to it after loading runs where views
        // may be touched.
        final Handler callback = new Handler();

        Executor executor = Executors.newSingleThreadExecutor();
        final UICustomProgressDialog progressDialog = new UICustomProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_loading));
        progressDialog.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The content provider query and the database open run on the executor thread,
                // away from the main thread.
                final boolean datasetInitialised = loadDatasetAndInitialise();
                // Copies db for the posted Runnable, which hands it to each page.
                final SQLiteDatabase finalDb = db;
                callback.post(new Runnable() {
                    @Override
                    public void run() {
                        // The page set is built only when the database opened. Otherwise the user
                        // is told the dataset is missing.
                        if (datasetInitialised) {
                            recentColumnDiplay = new ArrayList<>();

                            if (field.KeyColumn != null && !field.KeyColumn.isEmpty()) {
                                recentColumnDiplay.add(field.KeyColumn);
                            }

                            if (field.ValueColumn != null && !field.ValueColumn.isEmpty()) {
                                recentColumnDiplay.add(field.ValueColumn);
                            }
                            view_pager.setAdapter(pagerAdapter);
                            // Pages the pager kept from before the screen was recreated come back
                            // without their type, field and database, and the pager would show
                            // them again; the pages made below take their place.
                            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                                if (restored instanceof DataFragment) {
                                    getSupportFragmentManager().beginTransaction().remove(restored).commitNowAllowingStateLoss();
                                }
                            }
                            // Page order fixes the positions: search at 0, picker at 1 when
                            // present, recent last.
                            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                            pagerAdapter.addFragment(DataFragment.newInstance(SEARCH, field, finalDb),
                                    getResources().getString(R.string.search));

                            // hidePicker() decides whether the picker page exists at all.
                            if (!hidePicker()) {
                                pagerAdapter.addFragment(DataFragment.newInstance(PICKER, field, finalDb),
                                        getResources().getString(R.string.lbl_picker));
                            }

                            pagerAdapter.addFragment(DataFragment.newInstance(RECENT, field, finalDb),
                                    getResources().getString(R.string.lbl_recent));

                            view_pager.setAdapter(pagerAdapter);

                            // Tabs take their titles from ViewPagerAdapter.getPageTitle.
                            tab_layout.setupWithViewPager(view_pager);

                            view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset,
                                                           int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Keeps viewPagerPosition and currentDataFragment in step so
                                    // that generateResults fills the page now shown.
                                    viewPagerPosition = position;
                                    currentDataFragment = pagerAdapter.mFragmentList.get(viewPagerPosition);
                                    // Positions 0 and 1 rerun the query into the newly shown page.
                                    // Position 2 only leaves initial mode.
                                    switch (viewPagerPosition) {
                                        case 0:
                                        case 1:
                                            // load search results.
                                            initialSearch = false;
                                            ((DataFragment) currentDataFragment).setData();
                                            break;
                                        case 2:
                                            initialSearch = false;
                                            break;
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                        } else {
                            // Without a database there is nothing to search, so the activity
                            // closes when the dialog's OK button is pressed.
                            MaterialDialog.Builder dialog = Shared
                                    .getDialog(getContext(), getString(R.string.msg_missing_data_set),
                                            getString(R.string.msg_title_missing_data_set));

                            dialog.positiveText(getResources().getString(android.R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog,
                                                            @NonNull DialogAction which) {
                                            finish();
                                        }
                                    });

                            Shared.setDialogButtonPadding(dialog.show());

                        }
                        // Rebuilding the menu after loading lets onCreateOptionsMenu see db and
                        // dataset, which shows the search action and puts the dataset name in its
                        // hint.
                        progressDialog.dismiss();
                        invalidateOptionsMenu();
                    }
                });
            }
        });
    }

    /**
     * Runs on the worker thread. It reads every row of the DataSets provider table and keeps the
     * one whose DatasetID equals the field's. It fills dataset from that row, splits Columns on
     * "|" into Column objects whose Ordinal is their position, and opens Datasets/dataset-<id>.db
     * under the files directory with the stored password when that file exists. It returns true
     * only when a database was opened.
     */
    private boolean loadDatasetAndInitialise() {
        if (field.DisplayColumns != null) {
            // Reverses the field's DisplayColumns in place, before any result columns are built
            // from them.
            Collections.reverse(field.DisplayColumns);
        }

        //Get the Dataset which has been referenced in the field
        dataset = new Dataset();

        ContentResolver cr = getContentResolver();
        String[] dbProjection = new String[]{
                "DatasetID",
                "Password",
                "Columns",
                "Name"
        };
        // No selection is passed, so every dataset row is read and the match is done in the loop
        // below.
        Cursor cursor = cr.query(Base.DataSets.CONTENT_URI, dbProjection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("DatasetID"));

                    if (id == field.DatasetID) {
                        dataset.DatasetID = id;
                        dataset.Password = cursor.getString(cursor.getColumnIndexOrThrow("Password"));
                        dataset.Name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));

                        String colData = cursor.getString(cursor.getColumnIndexOrThrow("Columns"));
                        // split takes a regex, so the pipe is escaped. For example, "Code|Name"
                        // gives Column Code with Ordinal "0" and Column Name with Ordinal "1".
                        String[] columns = colData.split("\\|");
                        List<Column> columnList = new ArrayList<>();
                        int i = 0;
                        for (String line : columns) {
                            Column column = new Column();
                            column.Name = line;
                            column.Ordinal = "" + i;
                            columnList.add(column);
                            i++;
                        }
                        dataset.columns = columnList;

                        // For DatasetID 12 this gives <files dir>/Datasets/dataset-12.db.
                        String datafile = new File(getFilesDir() + "//Datasets/dataset-" + field.DatasetID + ".db").getAbsolutePath();

                        // A missing file leaves db null, so the method returns false.
                        if (new File(datafile).exists()) {
                            db = Provider.openDatabase(getContext(), datafile, dataset.Password);
                        }
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }

        return db != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragments share this same database reference, and it is closed only here when the
        // activity ends.
        if (db != null) {
            db.close();
        }
    }

    /**
     * Decides whether the picker page is left out. With enhanced items, the result is the isHidden
     * flag of the item matching the last column in DrillDownFilterColumns, and a column with no
     * matching item counts as visible. For example, columns [A, B] with A hidden and B visible
     * give false. Without enhanced items, the page is hidden only when there are no drill-down
     * columns.
     */
    private boolean hidePicker() {
        boolean result = false;
        if (field.DrillDownFilterColumnsEnhanced != null && field.DrillDownFilterColumnsEnhanced.size() > 0) {
            for (String drillDownColumnName : field.DrillDownFilterColumns) {
                boolean hidden = false;
                for (DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced) {
                    if (item.getColumnName().equals(drillDownColumnName)) {
                        hidden = item.isHidden();
                        break;
                    }
                }
                result = hidden;
            }
        } else {
            result = field.DrillDownFilterColumns.size() == 0;
        }
        return result;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Adds the search action, whose id is SEARCH, with a search view as its action view, plus the
     * reset item. This runs again after invalidateOptionsMenu once loading is done.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Search
        MenuItem searchItem = menu.add(0, SEARCH, 1, getResources().getString(R.string.search));
        searchItem.setIcon(Shared.setTintToForegroundColour(this, R.drawable.ic_search));
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        sv = new UICustomSearchView(this, false);
        sv.setIconifiedByDefault(false);

        // dataset is assigned on the worker thread and may not exist yet; the menu is rebuilt
        // after loading.
        final Dataset currentDataset = dataset;
        String searchHint = getResources().getString(R.string.search) + " "
                + (currentDataset != null && currentDataset.Name != null ? currentDataset.Name : "");
        sv.setQueryHint(searchHint);

        sv.setOnQueryTextListener(this);

        // Finds the platform search view's inner plate by resource name so it can be recoloured.
        // The null check below covers the case where it is not found.
        int searchPlateId = sv.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = sv.findViewById(searchPlateId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.BLACK);
        }
        searchItem.setActionView(sv);

        // The search action stays hidden until the database has opened.
        if (db != null) {
            searchItem.setVisible(true); // only show search if dataset exists.
        } else {
            searchItem.setVisible(false);
        }

        //Reset
        MenuItem reset = menu.add(0, 2, 2,
                getResources().getString(R.string.lbl_reset_filters));
        reset.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        reset.setTitle(getResources().getString(R.string.lbl_reset_filters));
        // Colours the reset item's text through the base activity, using its id to find it in the
        // toolbar.
        setMenuTextColor(toolbar, reset.getItemId());

        return true;
    }

    /**
     * Holds the page fragments and their titles in two parallel lists indexed by page position.
     * addFragment must be called for every page before the adapter is set on the pager. The
     * activity reads mFragmentList directly to find the fragment at a position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * One fragment class serves all three page kinds, chosen by type. Its layout holds sections
     * for each kind, and onCreateView makes the relevant ones visible. type, field and db are set
     * directly by newInstance rather than through arguments, so an instance recreated by the
     * system through the no-argument constructor has type 0 and a null field and db.
     */
    public static class DataFragment extends Fragment implements AdapterView.OnItemSelectedListener {

        private int type;
        private FormFields field;
        private SQLiteDatabase db;

        @BindView(R.id.lbl_filters) UICustomTextView lbl_filters;
        @BindView(R.id.lbl_results) UICustomTextView lbl_results;
        @BindView(R.id.lbl_recent) UICustomTextView lbl_recent;
        @BindView(R.id.txt_results) TextView txt_results;
        @BindView(R.id.header_line) View header_line;
        @BindView(R.id.horizontal_scrollView) UICustomHorizontalScrollView horizontal_scrollView;
        @BindView(R.id.recent_horiz_scroll) UICustomHorizontalScrollView recent_horiz_scroll;
        @BindView(R.id.listview) UICustomListView listview;
        @BindView(R.id.ln_header) LinearLayout ln_header;
        @BindView(R.id.ln_picker) LinearLayout ln_picker;
        @BindView(R.id.ln_filters) LinearLayout ln_filters;
        @BindView(R.id.ln_results) LinearLayout ln_results;
        @BindView(R.id.ln_recent) LinearLayout ln_recent;
        @BindView(R.id.table_grid_recent) TableLayout tableRecent;


        public static DataFragment newInstance(int type, FormFields field, SQLiteDatabase db) {
            DataFragment dataFragment = new DataFragment();

            dataFragment.type = type;
            dataFragment.field = field;
            dataFragment.db = db;

            return dataFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.forms_dataset_search, container, false);
            // Fills the @BindView fields from the inflated layout. Every use of them below depends
            // on this call.
            ButterKnife.bind(this, rootView);

            // A type that matches no case, such as 0, makes no section visible here.
            switch (type) {

                case (SEARCH): {
                    //SEARCH PAGE
                    ln_results.setVisibility(View.VISIBLE);
                    break;
                }

                case (PICKER): {
                    //PICKER PAGE
                    ln_picker.setVisibility(View.VISIBLE);
                    ln_results.setVisibility(View.VISIBLE);
                    renderPickers();

                    break;
                }

                case (RECENT): {
                    //RECENT PAGE
                    ln_recent.setVisibility(View.VISIBLE);

                    // The header must be added first, because tapping a recent row reads the
                    // column captions from table child 0.
                    setupTableHeader(true, null);
                    loadRecentSearches();

                    break;
                }
            }

            // Shows a count of zero until generateResults reports real results.
            txt_results.setText(String.format(getResources().getString(R.string.lbl_returned_results), 0));

            return rootView;
        }

        /**
         * generateResults fills the fragment at the activity's viewPagerPosition, which is not
         * necessarily the fragment this is called on.
         */
        public void setData() {
            ((DataSetActivity) getActivity()).generateResults();
        }

        /**
         * Builds a header row from the activity's recentColumnDiplay when recentTable is true, and
         * from the parameter otherwise. The row is attached only to the recent table.
         */
        private void setupTableHeader(boolean recentTable, List<String> recentColumnDiplay) {
            TableRow headerRow = new TableRow(getActivity());
            UICustomTextView tv;
            headerRow.setBackgroundColor(Shared.returnBrandColor(getContext()));
            final List<String> listDisplay = recentTable ? ((DataSetActivity) getActivity()).recentColumnDiplay
                    : recentColumnDiplay;
            if (listDisplay != null) {

                for (String string : listDisplay) {
                    tv = new UICustomTextView(getActivity());
                    tv.setPadding(20, 20, 20, 20);
                    tv.setText(string);
                    tv.setGravity(Gravity.LEFT);
                    tv.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                    tv
                            .setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    headerRow.addView(tv);

                }
            }
            //finally add row to table
            if (recentTable) {
                tableRecent.addView(headerRow);
            }
        }

        /**
         * Walks the drill-down columns in order. Each visible column gets a label and a spinner
         * tagged with the column name. Only the first visible column is filled from the database
         * and enabled; later ones start disabled until onItemSelected fills them. A hidden column
         * with a preset answer records that answer and, when it comes before the first visible
         * column, narrows that column's values. For example, [Region hidden with answer "North",
         * Town] fills Town with DISTINCT Town WHERE Region='North'.
         */
        private void renderPickers() {
            StringBuilder builder = new StringBuilder();
            int i = 0;
            for (String columnName : field.DrillDownFilterColumns) {
                // Show/hide picker based on configuration.
                if (!hidePicker(columnName)) {
                    int visibility = hidePicker(columnName) ? View.GONE : View.VISIBLE;

                    UICustomTextView lblPicker = new UICustomTextView(getActivity());
                    LinearLayout.LayoutParams lblPickerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lblPickerParams.setMargins(0, 0, 0, 10);
                    lblPicker.setLayoutParams(lblPickerParams);
                    lblPicker.setText(columnName);
                    lblPicker.setVisibility(visibility);
                    ln_filters.addView(lblPicker);

                    Spinner spinnerPicker = new UICustomSpinner(getActivity());
                    spinnerPicker.setId(View.generateViewId());
                    // The tag is how onItemSelected and generateResults tell spinners apart from
                    // labels, which carry no tag.
                    spinnerPicker.setTag(columnName);
                    if (i == 0) {
                        if (db != null) {
                            String selection = "";
                            if (builder.length() > 0) {
                                // Drops the trailing " AND " (five characters) from the
                                // accumulated filter.
                                selection = builder.toString().substring(0, builder.length() - 5);
                            }
                            // Distinct values of the column, ordered by that column. The column
                            // name is inserted without brackets.
                            Cursor cursor = db.query("dataset", new String[]{"DISTINCT(" + columnName + ")"},
                                    selection,
                                    null,
                                    null,
                                    null,
                                    columnName,
                                    null);

                            List<String> pickerValues = new ArrayList<>();
                            if (cursor != null) {
                                // A blank first entry means position 0 is "no choice", which
                                // onItemSelected treats as a reset. Null values are skipped and
                                // the others are trimmed.
                                pickerValues.add("");
                                if (cursor.moveToFirst()) {
                                    while (!cursor.isAfterLast()) {
                                        final String value = cursor.getString(0);
                                        if (value != null) {
                                            pickerValues.add(value.trim());
                                        }
                                        cursor.moveToNext();

                                    }
                                }
                                cursor.close();
                            }

                            ArrayAdapter<String> pickerValuesAdapter = new ArrayAdapter<String>(getActivity(),
                                    R.layout.spinner_item,
                                    pickerValues);
                            pickerValuesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinnerPicker.setAdapter(pickerValuesAdapter);

                            // Preselects the preset answer for this column when it appears in the
                            // list, and otherwise the blank entry.
                            spinnerPicker.setSelection(
                                    defaultPickerPosition(columnName, pickerValues.toArray(new String[pickerValues.size()])));

                        }
                    } else {
                        // Later visible spinners stay disabled with no adapter until the spinner
                        // before them gets a choice.
                        spinnerPicker.setEnabled(false);
                    }
                    spinnerPicker.setOnItemSelectedListener(this);
                    spinnerPicker.setVisibility(visibility);
                    ln_filters.addView(spinnerPicker);

                    i++;
                } else {
                    if (field.DrillDownFilterColumnsEnhanced != null
                            && field.DrillDownFilterColumnsEnhanced.size() > 0) {
                        for (DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced) {
                            if (item.getAnswer() != null && !item.getAnswer().isEmpty()) {
                                // Records every preset answer, not only this column's. Repeating
                                // this for each hidden column simply overwrites the entries with
                                // the same values.
                                selectedDrillDownOptions.put(item.getColumnName(), item.getAnswer());

                                if (columnName.equals(item.getColumnName())) {
                                    // Only this hidden column's own answer is added to the filter
                                    // for the first visible column.
                                    builder.append(String.format("%1$s='%2$s' AND ", item.getColumnName(), quoteLiteral(item.getAnswer())));
                                }
                            }
                        }
                    }

                }

            }
        }

        /**
         * Chooses the position for a refilled spinner. It returns 0 (blank) unless initialSearch
         * is still true and some enhanced item's recorded choice equals its preset answer. In that
         * case it returns the position of the preset answer for drillDownColumnName, as found by
         * defaultPickerPosition.
         */
        private int pickerPosition(HashMap<String, String> selectedDrillDownOptions,
                                   String drillDownColumnName,
                                   String[] options) {
            int result = 0;

            if (initialSearch && field.DrillDownFilterColumnsEnhanced != null && field.DrillDownFilterColumnsEnhanced.size() > 0) {
                for (DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced) {
                    if (selectedDrillDownOptions.containsKey(item.getColumnName())) {
                        String dropDownValue = selectedDrillDownOptions.get(item.getColumnName());
                        if (item.getAnswer() != null && !item.getAnswer().isEmpty()) {
                            if (dropDownValue.equals(item.getAnswer())) {
                                result = defaultPickerPosition(drillDownColumnName, options);
                            }
                        }
                    }
                }
            }

            return result;
        }

        /**
         * Finds the first enhanced item for the column that has a non-empty answer, and returns
         * the index of the last option equal to that answer, or 0 when there is none. For example,
         * options ["", "A", "B"] with answer "B" give 2.
         */
        private int defaultPickerPosition(String drillDownColumnName, String[] options) {
            int result = 0;
            if (field.DrillDownFilterColumnsEnhanced != null &&
                    field.DrillDownFilterColumnsEnhanced.size() > 0) {
                for (DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced) {
                    if (item.getColumnName().equals(drillDownColumnName) &&
                            item.getAnswer() != null && !item.getAnswer().isEmpty()) {
                        for (int i = 0; i < options.length; i++) {
                            if (options[i].equals(item.getAnswer())) {
                                result = i;
                            }
                        }
                        break;
                    }
                }
            }

            return result;
        }

        /**
         * Gives the isHidden flag of the first enhanced item matching the column, or false when no
         * item matches or there are no enhanced items.
         */
        private boolean hidePicker(String drillDownColumnName) {
            boolean result = false;
            if (field.DrillDownFilterColumnsEnhanced != null && field.DrillDownFilterColumnsEnhanced.size() > 0) {

                for (DrillDownFilterItem item : field.DrillDownFilterColumnsEnhanced) {
                    if (drillDownColumnName.equals(item.getColumnName())) {
                        result = item.isHidden();
                        break;
                    }
                }
            }

            return result;
        }

        /**
         * Lists this form version's earlier picks from this dataset, newest first by _id, with one
         * table row per pick and cells in recentColumnDiplay order. Empty values add no cell.
         * Tapping a row looks up the full dataset row and returns it to the caller the same way as
         * a tap in the search results.
         */
        private void loadRecentSearches() {
            // retrieve recent searches into list
            final int datasetId = ((DataSetActivity) getActivity()).dataset.DatasetID;
            String[] datasetColumns = getDatasetColumns(((DataSetActivity) getActivity()).dataset);
            // Read once here and passed back unchanged in the result.
            int rowNo = getActivity().getIntent().getExtras().getInt("rowNo");

            final int storedRowNo = rowNo;
            final String[] datasetValues = datasetColumns;
            // setup filter for overall value
            String selection = "FormVersionID=" + field.FormVersionID + " AND " +
                    "DatasetID=" + datasetId;
            Cursor cursor = getActivity().getContentResolver().query(Base.DataSetsRecent.CONTENT_URI,
                    new String[]{
                            "KeyName",
                            "ValueName"
                    },
                    selection,
                    null,
                    "_id DESC");
            List<String> columnDisplay = ((DataSetActivity) getActivity()).recentColumnDiplay;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        UICustomTableRow recentRow = new UICustomTableRow(getActivity());

                        // for each column in recentColumnDisplay, add column value
                        for (int i = 0; i < ((DataSetActivity) getActivity()).recentColumnDiplay.size(); i++) {
                            // Maps a caption to its position in the projection: 0 for KeyName, 1
                            // for ValueName. A caption that matches neither is skipped.
                            int colNo = -1;
                            if (columnDisplay.get(i).equals(field.KeyColumn)) {
                                colNo = 0;
                            }
                            if (columnDisplay.get(i).equals(field.ValueColumn)) {
                                colNo = 1;
                            }
                            if (colNo >= 0) {
                                // only display column if some data is present.
                                String colText = cursor.getString(colNo);
                                if (!(TextUtils.isEmpty(colText))) {
                                    UICustomTextView cell = new UICustomTextView(getActivity(), true);
                                    cell.setPadding(20, 20, 0, 20);
                                    cell.setText(cursor.getString(colNo));
                                    cell.setGravity(Gravity.LEFT);
                                    cell.setTextColor(Color.parseColor(Shared.returnForeColor()));
                                    cell
                                            .setLayoutParams(new TableRow.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                                    recentRow.addView(cell);
                                }
                            }
                        }

                        recentRow.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String keyColumn;
                                String valueColumn;
                                // ensure dataset column indexes are setup
                                Map<String, Integer> mapColumn = new HashMap<>();

                                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primaryColor));

                                // Reads the header captions (table child 0) to find which cell
                                // positions hold the key and the value.
                                TableRow row = (TableRow) tableRecent.getChildAt(0);
                                for (int i = 0; i < row.getChildCount(); i++) {
                                    TextView txt = (TextView) row.getChildAt(i);
                                    String colName = txt.getText().toString();
                                    if (colName.equals(field.KeyColumn)) {
                                        mapColumn.put(field.KeyColumn, i);
                                    } else if (colName.equals(field.ValueColumn)) {
                                        mapColumn.put(field.ValueColumn, i);
                                    }
                                }

                                if (mapColumn.containsKey(field.KeyColumn)) {
                                    int colIndex = mapColumn.get(field.KeyColumn);
                                    keyColumn = ((TextView) recentRow.getChildAt(colIndex)).getText().toString();
                                } else {
                                    keyColumn = "";
                                }

                                if (mapColumn.containsKey(field.ValueColumn)) {
                                    int colIndex = mapColumn.get(field.ValueColumn);
                                    valueColumn = ((TextView) recentRow.getChildAt(colIndex)).getText().toString();
                                } else {
                                    valueColumn = "";
                                }

                                Map<String, String> valueDataset = new HashMap<>();
                                String searchFilter;
                                // Chooses the lookup filter. An empty key filters on the value
                                // column only, an empty value filters on the key column only, and
                                // otherwise both are used. The key is quoted with quoteLiteral,
                                // while the value goes through Shared.escapeCharacters. For
                                // example, key "K1" with KeyColumn Code gives Code='K1' AND
                                // Name=<escaped value>.
                                if (TextUtils.isEmpty(keyColumn)) {
                                    searchFilter = String.format(
                                            "%1$s=%2$s",
                                            field.ValueColumn,
                                            Shared.escapeCharacters(valueColumn)
                                    );
                                } else {
                                    if (TextUtils.isEmpty(valueColumn)) {
                                        searchFilter = String.format("%1$s=%2$s",
                                                field.KeyColumn,
                                                Shared.escapeCharacters(keyColumn));
                                    } else {
                                        searchFilter = String.format("%1$s='%2$s' AND %3$s=%4$s",
                                                field.KeyColumn,
                                                quoteLiteral(keyColumn),
                                                field.ValueColumn,
                                                Shared.escapeCharacters(valueColumn));
                                    }
                                }
                                // Selects every dataset column, bracketed, so the result carries
                                // the whole row.
                                Cursor selectedCursor = db.query(
                                        "dataset",
                                        datasetValues,
                                        searchFilter,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                );

                                if (selectedCursor != null) {
                                    if (selectedCursor.moveToFirst()) {
                                        // Only the first matching row is used. With no match, an
                                        // empty map is returned.
                                        valueDataset = Shared.extractCursorColumnValues(selectedCursor, 0);
                                    }
                                    selectedCursor.close();
                                }

                                // These extras match those sent when a search result is tapped in
                                // generateResults, so the caller handles both the same way.
                                Intent intent = new Intent();
                                intent.putExtra("keyColumn", keyColumn);
                                intent.putExtra("valueColumn", valueColumn);
                                intent.putExtra("field", field);
                                intent.putExtra("rowNo", storedRowNo);
                                intent.putExtra("datasetColumnValues", new HashMap<>(valueDataset));
                                intent.putExtra("requestCode", 110);
                                // FieldId must be a numeric string, or parseInt throws
                                // NumberFormatException.
                                intent.putExtra("fieldID", Integer.parseInt(field.FieldId));
                                getActivity().setResult(RESULT_OK, intent);

                                getActivity().finish();
                            }
                        });
                        tableRecent.addView(recentRow);

                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }

        /**
         * Choosing a non-blank value records it, clears the choices for later columns, builds an
         * AND filter from every recorded choice, and loads the distinct values of the next column
         * into that column's spinner. Choosing the blank entry clears and disables every spinner
         * after this one. Either way, the results query runs again.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            String value = parent.getSelectedItem().toString();
            String column = (String) parent.getTag();
            // This column's position among the drill-down columns. The next column to fill is the
            // one after it.
            int dataSetColumnIndex = field.DrillDownFilterColumns.indexOf(column);

            StringBuilder builder = new StringBuilder();

            if (position > 0) {
                int index = dataSetColumnIndex + 1;
                if (index < field.DrillDownFilterColumns.size()) {
                    //load options on the basis of the selections.
                    String columnName = field.DrillDownFilterColumns.get(index);

                    // build selection clause
                    selectedDrillDownOptions.put(column, value);

                    // Later choices are removed before the filter is built, so a stale downstream
                    // value cannot narrow the new options. For example, with A, B and C chosen,
                    // reselecting A removes B and C.
                    clearDescendingOptions(dataSetColumnIndex, field.DrillDownFilterColumns);
                    for (Map.Entry<String, String> picker : selectedDrillDownOptions.entrySet()) {
                        // Preset answers that renderPickers recorded for hidden columns are
                        // included here as well.
                        builder.append(String.format("%1$s='%2$s' AND ", picker.getKey(), quoteLiteral(picker.getValue())));
                    }

                    Cursor cursor = db.query("dataset",
                            new String[]{"DISTINCT(" + columnName + ")"},
                            builder.toString().substring(0, builder.length() - 5),
                            null,
                            null,
                            null,
                            columnName,
                            null);
                    // The size of the array below depends on this row count.
                    int optionsCount = cursor.getCount();

                    // Slot 0 is blank and slot k+1 holds cursor row k. Empty or NULL values leave
                    // their slot blank.
                    String[] pickerOptions = new String[optionsCount + 1];
                    Arrays.fill(pickerOptions, "");

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            if (!TextUtils.isEmpty(cursor.getString(0))) {
                                // Offsetting by one keeps slot 0 blank.
                                pickerOptions[cursor.getPosition() + 1] = cursor.getString(0).trim();
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();

                    for (int i = 0; i < ln_filters.getChildCount(); i++) {
                        View item = ln_filters.getChildAt(i);
                        String tag = item.getTag() == null ? "" : (String) item.getTag();
                        if (tag.equals(columnName)) {
                            // Refills only when the last slot holds text. With no rows,
                            // optionsCount is 0 and slot 0 is "", so the spinner is left as it
                            // was.
                            if (!TextUtils.isEmpty(pickerOptions[optionsCount])) {
                                Spinner pickerSpinner = (Spinner) item;
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                        R.layout.spinner_item,
                                        pickerOptions);
                                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                                pickerSpinner.setAdapter(adapter);
                                // During initial mode this may restore a preset answer; otherwise
                                // the blank entry is selected.
                                pickerSpinner.setSelection(
                                        pickerPosition(selectedDrillDownOptions,
                                                columnName,
                                                pickerOptions));
                                pickerSpinner.setEnabled(true);
                            }
                        }
                    }
                }
            } else {
                // reset all descending dropdowns to zero.
                for (int i = ln_filters.getChildCount() - 1; i >= 0; i--) {
                    View item = ln_filters.getChildAt(i);
                    String columnName = item.getTag() == null ? "" : (String) item.getTag();
                    if (columnName.equals(column)) {
                        break;
                    }
                    if (!columnName.isEmpty()) {

                        Spinner pickerSpinner = (Spinner) item;
                        pickerSpinner.setSelection(0);
                        pickerSpinner.setAdapter(null);
                        pickerSpinner.setEnabled(false);
                    }
                }
            }

            // Reruns the results query for the page now shown.
            setData();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Clear all picker selection items after the current position to ensure non contradictory selections
     */
    private static void clearDescendingOptions(int currentChildIndex, List<String> drillDownColumns) {
        // Removes the choices for every column after currentChildIndex. An index of -1, for a
        // column not in the list, removes all of them.
        for (int i = currentChildIndex + 1; i < drillDownColumns.size(); i++) {
            selectedDrillDownOptions.remove(drillDownColumns.get(i));
        }
    }

    /**
     * Stores the text, leaves initial mode and re-queries. Clearing focus dismisses the keyboard
     * focus. Returning false lets the search view run its default handling as well.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchQuery = query;
        initialSearch = false;
        generateResults();
        sv.clearFocus();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text triggers a query. Other edits wait for submit.
        if (newText.isEmpty()) {
            // clear search & revert to default
            initialSearch = false;
            searchQuery = "";
            generateResults();
        }

        return false;
    }

    /**
     * Runs the search in three steps. onPreExecute runs on the main thread and builds the WHERE
     * clause from the spinners, preset answers and search text. doInBackground runs the query.
     * onPostExecute sizes the columns, builds the header and fills the list. An empty WHERE clause
     * means no query at all: the count shows 0 and the list is cleared.
     */
    private void generateResults() {
        AsyncTask<Void, Void, Void> searchTask = new AsyncTask<Void, Void, Void>() {
            private StringBuilder where = new StringBuilder();
            private Cursor cData;
            private List<Column> columnList;
            private int rowNo;
            private Map<String, String> mapFilters = new HashMap<>();
            private List<String> listDisplay;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                rowNo = getIntent().getExtras().getInt("rowNo");
                //Get the corresponding fragment per current view pager position.
                currentDataFragment = pagerAdapter.mFragmentList.get(viewPagerPosition);

                String AND = "";

                // Picker filters are read only on page 1, where the picker page sits when it is
                // shown.
                if (viewPagerPosition == 1) {
                    for (int i = 0; i < ((DataFragment) currentDataFragment).ln_filters.getChildCount(); i++) {
                        View item = ((DataFragment) currentDataFragment).ln_filters.getChildAt(i);
                        String tag = item.getTag() == null ? "" : (String) item.getTag();
                        if (!tag.isEmpty()) {
                            Spinner filter = (Spinner) item;
                            String value;
                            // A spinner with no child views has shown no item, such as a disabled
                            // one without an adapter, and counts as "".
                            if (filter.getChildCount() > 0) {
                                value = (String) filter.getSelectedItem();
                            } else {
                                value = "";
                            }
                            if (value != null) {
                                mapFilters.put(tag, value);
                            }
                        }
                    }
                }

                // Non-empty values are joined with AND. Both branches then add the preset-answer
                // filters.
                if (mapFilters.size() > 0) {
                    for (Object key : mapFilters.entrySet()) {
                        if (!((Map.Entry) key).getValue().toString().isEmpty()) {
                            where.append(AND).append(((Map.Entry) key).getKey()).append("='").append(quoteLiteral(((Map.Entry) key).getValue().toString())).append("'");
                            AND = " AND ";
                        }
                    }
                    where = appendDrillDownEnhanceFilters(where, mapFilters);
                } else {
                    where = appendDrillDownEnhanceFilters(where, mapFilters);
                }

                if (!searchQuery.isEmpty()) {
                    StringBuilder quickSearch = new StringBuilder();
                    String OR = "";
                    // double single quotes so the typed text stays inside the LIKE literal
                    String escapedQuery = searchQuery.replace("'", "''");

                    // Searches SearchColumns when any are set, and every dataset column otherwise.
                    // For example, "ab" over Code and Name gives [Code] LIKE '%ab%' OR [Name] LIKE
                    // '%ab%'.
                    if (field.SearchColumns.size() > 0) {
                        for (String columnName : field.SearchColumns) {
                            quickSearch.append(OR).append("[").append(columnName).append("] LIKE '%").append(escapedQuery).append("%'");
                            OR = " OR ";
                        }
                    } else {
                        for (Column column : dataset.columns) {
                            quickSearch.append(OR).append("[").append(column.Name).append("] LIKE '%").append(escapedQuery).append("%'");
                            OR = " OR ";
                        }
                    }
                    if (!quickSearch.toString().isEmpty()) {
                        // The parentheses keep the ORs from binding across the preceding AND
                        // terms.
                        if (where.toString().isEmpty()) {
                            where.append("(").append(quickSearch.toString()).append(")");
                        } else {
                            where.append(" AND (").append(quickSearch.toString()).append(")");
                        }
                    }
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                if (!where.toString().isEmpty()) {
                    listDisplay = new ArrayList<>();

                    // The display columns plus the key and value columns. Their names decide which
                    // cursor columns fill each list row.
                    columnList = getQueryColumns(field, dataset);

                    for (Column column : columnList) {
                        if (column != null && !Strings.isNullOrEmpty(column.Name)) {
                            // Brackets are added here and stripped again in onPostExecute, so the
                            // plain names match the cursor's column names.
                            listDisplay.add("[" + column.Name + "]");
                        }
                    }
                    String[] datasetColumns = getDatasetColumns(dataset);
                    // Selects every dataset column. listDisplay only decides which of them are
                    // shown and read into rows.
                    cData = db.query("dataset",
                            datasetColumns,
                            Strings.isNullOrEmpty(where.toString()) ? null : where.toString(),
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                }

                return null;
            }

            // Collects the DisplayColumns that exist in the dataset, or all dataset columns when
            // none are listed. It then adds the key and value columns when they are not already
            // present, and sorts the result with Column.FieldComparator. A key or value name
            // absent from the dataset adds a null entry, which doInBackground skips.
            private List<Column> getQueryColumns(FormFields formFields, Dataset dataset) {
                List<Column> result = new ArrayList<>();
                if (formFields.DisplayColumns.size() > 0) {
                    for (String column : formFields.DisplayColumns) {
                        Column col = getColumnByName(column, dataset.columns);
                        if (col != null) {
                            result.add(col);
                        }
                    }
                } else {
                    result.addAll(dataset.columns);
                }
                if (!formFields.KeyColumn.isEmpty()) {
                    Column column = getColumnByName(formFields.KeyColumn, dataset.columns);
                    if (!result.contains(column)) {
                        result.add(column);
                    }
                }
                if (!formFields.ValueColumn.isEmpty()) {
                    Column column = getColumnByName(formFields.ValueColumn, dataset.columns);
                    if (!result.contains(column)) {
                        result.add(column);
                    }
                }
                Collections.sort(result, Column.FieldComparator);
                return result;
            }

            // Same as getQueryColumns but without the key and value columns. It decides which
            // columns get header captions.
            private List<Column> getResultColumns(FormFields formFields, Dataset dataset) {
                List<Column> result = new ArrayList<>();
                if (formFields.DisplayColumns.size() > 0) {
                    for (String column : formFields.DisplayColumns) {
                        Column col = getColumnByName(column, dataset.columns);
                        if (col != null) {
                            result.add(col);
                        }
                    }
                } else {
                    result.addAll(dataset.columns);
                }
                Collections.sort(result, Column.FieldComparator);
                return result;
            }

            // Returns the first column whose name matches exactly, or null.
            private Column getColumnByName(String name, List<Column> columnList) {
                if (columnList != null) {
                    for (Column c : columnList) {
                        if (!Strings.isNullOrEmpty(c.Name) && c.Name.equals(name)) {
                            return c;
                        }
                    }
                }
                return null;
            }

            private boolean isContainsColumn(String name, List<Column> columnList) {
                if (columnList != null) {
                    for (Column c : columnList) {
                        if (!Strings.isNullOrEmpty(c.Name) && c.Name.equals(name)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!where.toString().isEmpty()) {
                    // Results shown on any page other than the first also end initial mode.
                    if (viewPagerPosition > 0) {
                        initialSearch = false;
                    }
                    ((DataFragment) currentDataFragment).txt_results.setText(getString(R.string.msg_searching));
                    ((DataFragment) currentDataFragment).txt_results
                            .setText(String.format(getResources().getString(R.string.lbl_returned_results), cData.getCount()));
                    List<Column> resultColumns = getResultColumns(field, dataset);

                    //remove braces from display name
                    for (int i = 0; i < listDisplay.size(); i++) {
                        // Strips the brackets added in doInBackground, so "[Name]" becomes "Name".
                        listDisplay.set(i, listDisplay.get(i).substring(1, listDisplay.get(i).length() - 1));
                    }

                    ((DataFragment) currentDataFragment).ln_header.removeAllViews();
                    ((DataFragment) currentDataFragment).header_line.setVisibility(View.INVISIBLE);

                    final HashMap<Integer, List<String>> map = new HashMap<>();
                    // Full row values keyed by cursor position, returned to the caller when a row
                    // is tapped.
                    final Map<Integer, Map<String, String>> datasetColumnValues = new TreeMap<>();
                    List<Integer> displayWidths = new ArrayList<>();
                    final float density = getResources().getDisplayMetrics().density;

                    Paint paint = new Paint();

                    paint.setTextSize(getResources().getDimension(R.dimen.font_normal));
                    String columnName;

                    if (cData != null) {
                        if (cData.moveToFirst()) {
                            //Set the display width for each column to text length
                            for (int i = 0; i < listDisplay.size(); i++) {
                                columnName = listDisplay.get(i);

                                // The starting width is the caption's text width plus 10dp. For
                                // example, density 2 and an 80px caption give 100px.
                                displayWidths.add(i, (int) (paint.measureText(columnName, 0, columnName.length()) + (density * 10f)));
                            }

                            while (!cData.isAfterLast()) {
                                List<String> row = new ArrayList<>();
                                for (int j = 0; j < listDisplay.size(); j++) {
                                    try {
                                        String cursorValue = "";
                                        // An 8-byte blob is shown as the sum of its unsigned byte
                                        // values; for example, bytes 1, 0, 0, 0, 0, 0, 0, 2 show
                                        // "3". Blobs of any other length show "".
                                        if (cData.getType(cData.getColumnIndexOrThrow(listDisplay.get(j))) == Cursor.FIELD_TYPE_BLOB) {
                                            byte[] b = cData.getBlob(cData.getColumnIndexOrThrow(listDisplay.get(j)));
                                            if (b.length == 8) {
                                                int rowIndex = 0;
                                                for (byte aB : b) {
                                                    rowIndex += (aB & 0xFF);
                                                }
                                                cursorValue = String.valueOf(rowIndex);
                                            }
                                        } else {
                                            cursorValue = cData.getString(
                                                    cData.getColumnIndexOrThrow(
                                                            listDisplay.get(j)));
                                        }

                                        row.add(cursorValue);

                                        // Determine the width of the actual cell taking into account the caption length.
                                        if (cursorValue != null) {
                                            final int cellWidth = (int) paint.measureText(cursorValue, 0,
                                                    cursorValue.length());

                                            // Widens the column to its widest cell.
                                            if (cellWidth > displayWidths.get(j)) {
                                                displayWidths.set(j, cellWidth);
                                            }
                                        }
                                    } catch (SQLException e) {
                                        row.add("Invalid Type");
                                        e.printStackTrace();
                                    }
                                }
                                // Rows are keyed 0 to n-1 in cursor order, and the item click uses
                                // the list position as the key into both maps.
                                map.put(cData.getPosition(), row);
                                Map<String, String> values = Shared
                                        .extractCursorColumnValues(cData, cData.getPosition());
                                datasetColumnValues.put(cData.getPosition(), values);
                                cData.moveToNext();
                            }
                        }
                    }

                    if (map.size() > 0) {
                        //Create the horizontal header
                        ((DataFragment) currentDataFragment).header_line.setVisibility(View.VISIBLE);
                        for (int i = 0; i < listDisplay.size(); i++) {
                            // Only result columns get a header, while displayWidths keeps an entry
                            // for every display column.
                            if (isContainsColumn(listDisplay.get(i), resultColumns)) {
                                UICustomTextView headerView = new UICustomTextView(DataSetActivity.this);
                                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        displayWidths.get(i),
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                headerView.setText(listDisplay.get(i));
                                headerView.setSingleLine(true);
                                headerView.setEllipsize(TextUtils.TruncateAt.END);
                                headerView.setTextColor(Shared.returnBrandColor(DataSetActivity.this));
                                // Every header except the first gets a right margin of 50dp.
                                if (i > 0 && i < listDisplay.size()) {
                                    layoutParams.rightMargin = (int) (density * 50f);
                                }
                                headerView.setLayoutParams(layoutParams);
                                ((DataFragment) currentDataFragment).ln_header.addView(headerView);
                            }
                        }

                        DatasetAdapter adapter = new DatasetAdapter(
                                DataSetActivity.this,
                                map,
                                density,
                                displayWidths,
                                columnList,
                                resultColumns
                        );
                        ((DataFragment) currentDataFragment).listview.setAdapter(adapter);
                        ((DataFragment) currentDataFragment).listview
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        // retrieve key & value based on column identifiers
                                        List<String> values = map.get(position);
                                        String keyColumn = "";
                                        String valueColumn = "";

                                        // Finds the values by caption. If a caption appears more
                                        // than once, the last one wins.
                                        for (int i = 0; i < listDisplay.size(); i++) {
                                            if (listDisplay.get(i).equals(field.ValueColumn)) {
                                                valueColumn = values.get(i);
                                            }
                                        }
                                        for (int i = 0; i < listDisplay.size(); i++) {
                                            if (listDisplay.get(i).equals(field.KeyColumn)) {
                                                keyColumn = values.get(i);
                                            }
                                        }

                                        // update recent search
                                        recentSearches(keyColumn, valueColumn);

                                        HashMap<String, String> valueDataset =
                                                new HashMap<>(datasetColumnValues.get(position));

                                        Intent intent = new Intent();
                                        intent.putExtra("valueColumn", valueColumn);
                                        intent.putExtra("keyColumn", keyColumn);
                                        intent.putExtra("field", field);
                                        intent.putExtra("rowNo", rowNo);
                                        intent.putExtra("fieldID", Integer.parseInt(field.FieldId));
                                        intent.putExtra("datasetColumnValues", valueDataset);
                                        intent.putExtra("requestCode", 110);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });

                    } else {
                        ((DataFragment) currentDataFragment).listview.setAdapter(null);
                    }
                } else {
                    ((DataFragment) currentDataFragment).txt_results
                            .setText(String.format(getResources().getString(R.string.lbl_returned_results), 0));
                    ((DataFragment) currentDataFragment).listview.setAdapter(null);
                }
                // Closes the cursor after its rows are copied. This also runs when no query was
                // made and cData is null.
                if (cData != null) {
                    cData.close();
                }
            }
        };

        searchTask.execute();
    }

    /**
     * After initial mode, adds column='answer' for each enhanced item that has a non-empty preset
     * answer and is either hidden or has no entry in mapFilters. An entry holding "" counts as
     * present. The clause is appended to the given builder, which is also returned. For example, a
     * hidden Region with answer "North" and an empty builder gives (Region='North').
     */
    private StringBuilder appendDrillDownEnhanceFilters(StringBuilder where, Map<String, String> mapFilters) {
        StringBuilder whereBuilder = where;
        if (!initialSearch && field.DrillDownFilterColumnsEnhanced != null && field.DrillDownFilterColumnsEnhanced.size() > 0) {
            for (DrillDownFilterItem filterItem : field.DrillDownFilterColumnsEnhanced) {
                String answer = mapFilters.size() > 0 ? mapFilters.get(filterItem.getColumnName()) : null;
                if ((filterItem.isHidden() || answer == null) && !(filterItem.getAnswer() == null || filterItem.getAnswer().isEmpty())) {
                    if (whereBuilder.toString().isEmpty()) {
                        whereBuilder.append(String.format("(%1$s='%2$s')",
                                filterItem.getColumnName(),
                                quoteLiteral(filterItem.getAnswer())));
                    } else {
                        whereBuilder.append(String.format(" AND (%1$s='%2$s')",
                                filterItem.getColumnName(),
                                quoteLiteral(filterItem.getAnswer())));
                    }
                }
            }
        }

        return whereBuilder;
    }

    /**
     * Adds a recent entry only when no row already has the same form version, dataset, key and
     * value, so repeated picks are not duplicated. Values are passed as selection arguments. A
     * null key or value is looked up as "" but inserted as null.
     */
    private void recentSearches(String keyValue, String valueValue) {
        String[] projection = new String[] {"_id"};

        String search = "FormVersionID=? AND DatasetID=? AND KeyName=? AND ValueName=?";

        String[] parameters = new String[] {
                field.FormVersionID,
                dataset.DatasetID + "",
                keyValue != null ? keyValue : "",
                valueValue != null ? valueValue : ""
        };
        Cursor cursor = getContentResolver()
                .query(Base.DataSetsRecent.CONTENT_URI, projection, search, parameters, null);
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("FormVersionID", field.FormVersionID);
            values.put("DatasetID", dataset.DatasetID);
            values.put("KeyName", keyValue);
            values.put("ValueName", valueValue);

            getContentResolver().insert(Base.DataSetsRecent.CONTENT_URI, values);
        }
        cursor.close();
    }

    /**
     * Doubling single quotes keeps a value inside its SQL string literal, so O'Neil becomes
     * O''Neil. A null input gives null.
     */
    private static String quoteLiteral(String value) {
        // double single quotes so the value stays inside its SQL string literal
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Bracketed column names in dataset order, used as a query projection. It returns null when
     * the dataset has no column list.
     */
    private static String[] getDatasetColumns(Dataset dataset) {
        String[] result = null;
        if (dataset.columns != null) {
            result = new String[dataset.columns.size()];
            for (int i = 0; i < dataset.columns.size(); i++) {
                result[i] = '[' + dataset.columns.get(i).Name + ']';
            }
        }
        return result;
    }
}
