/*
 * Lists a person's notes and shows the details of whichever note is tapped. onCreate asks
 * PeopleSearchPresenter for notes by tenancy reference, or reads stored notes by peopleID when
 * mode 5 is offline. Results come back through showNotes, which in mode 5 also replaces the
 * locally stored notes. The notes field backs both the adapter and the click listener, so the two
 * are always refreshed together.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.activities.People;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.presenter.PeopleSearchPresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleSearchMvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.people.NotesAdapter;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomImageView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomListView;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NotesActivity extends BaseActivity implements PeopleSearchMvpView {

    /**
     * The list shown in the adapter. Click positions index into it, so it must be replaced
     * together with the adapter.
     */
    private ArrayList<Notes> notes;
    private int functionType;
    private PeopleSearchPresenter peopleSearchPresenter;
    /**
     * Local key for this person's stored notes. It defaults to 0 when the extra is absent, and it
     * is used both for reading and for deleting rows.
     */
    private long peopleID;

    @BindView(R.id.img_logo) UICustomImageView img_logo;

    @BindView(R.id.txt_notes_header) UICustomTextView txt_notes_header;
    @BindView(R.id.txt_date) UICustomTextView txt_date;
    @BindView(R.id.txt_description) UICustomTextView txt_description;
    @BindView(R.id.txt_status) UICustomTextView txt_status;

    @BindView(R.id.txt_details_header) UICustomTextView txt_details_header;
    @BindView(R.id.lbl_created) UICustomTextView lbl_created;
    @BindView(R.id.lbl_entered) UICustomTextView lbl_entered;
    @BindView(R.id.lbl_created_by) UICustomTextView lbl_created_by;
    @BindView(R.id.lbl_entry_status) UICustomTextView lbl_entry_status;

    @BindView(android.R.id.list) UICustomListView listView;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_notes);

        peopleSearchPresenter = new PeopleSearchPresenter(this);
        addPresenter(peopleSearchPresenter);

        // The passed-in notes are only a placeholder; none are displayed until a load replaces
        // them.
        notes = (ArrayList<Notes>) getIntent().getExtras().getSerializable("data");
        People people = (People) getIntent().getExtras().getSerializable("people");
        functionType = getIntent().getIntExtra("functionType", 0);
        peopleID = getIntent().getExtras().getLong("peopleID", 0);
        listView.setOnItemClickListener(new ItemClickListener());

        // Only mode 5 checks connectivity. Every other mode always asks the service. Both paths
        // dereference people, so the "people" extra must be present.
        switch (functionType) {
            case 5:
                if (Utils.isOnline(this)) {
                    peopleSearchPresenter.getNotes(people.TenancyReference, 0 , false);
                } else {
                    getMorePeopleDetailsFromDB();
                }
                break;
            default:
                peopleSearchPresenter.getNotes(people.TenancyReference, 0 , false);
                break;
        }

    }

    /**
     * Mode 5 reloads from the database when the base class reports offline; other modes keep what
     * they show.
     */
    @Override
    public void showOffline() {
        super.showOffline();

        switch (functionType) {
            case 5:
                getMorePeopleDetailsFromDB();
                break;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getMorePeopleDetailsFromDB() {
        ArrayList<Notes> dbNotes = peopleSearchPresenter.getNotesFromDb(peopleID);
        // A null result keeps the current list and adapter untouched.
        if (dbNotes != null) {
            notes = dbNotes;
            listView.setAdapter(new NotesAdapter(this, notes));
        }
    }

    @Override
    public void showNotes(List<Notes> data, long id) {
        // The list is copied, so later changes to the presenter's list do not affect the adapter.
        // A null data list would throw here.
        notes = new ArrayList<>(data);

        if (functionType == 5) {
            // replace the locally stored notes of this person with the received ones
            String selection = "ID=" + peopleID;
            getContentResolver().delete(Base.Notes.CONTENT_URI, selection, null);

            for (Notes note : notes) {
                ContentValues value = new ContentValues();
                // Each public field becomes a column of the same name, holding its text value or
                // null. For example, a CreatedDate field is stored in the "CreatedDate" column.
                for (Field f : note.getClass().getFields()) {
                    try {
                        Object fieldValue = f.get(note);
                        value.put(f.getName(), fieldValue != null ? fieldValue.toString() : null);
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read is skipped, and the row is still inserted
                        // without it.
                        e.printStackTrace();
                    }
                }
                // This is put after the field loop, so it overrides any public field named ID with
                // peopleID.
                value.put("ID", peopleID);
                getContentResolver().insert(Base.Notes.CONTENT_URI, value);
            }
        }

        if (notes != null) {
            listView.setAdapter(new NotesAdapter(this, notes));
        }
    }

    /**
     * These callbacks are empty; this screen ignores all results except notes.
     */
    @Override
    public void showAdditionalInfoRetrieved() {

    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void showPeople(List<People> data, boolean onlyNames) {

    }

    @Override
    public void showRows(List<CustomRows> rows) {

    }

    @Override
    public void showCharges(List<Charges> data, long id) {

    }

    @Override
    public void showStatements(List<Statement> data, long id) {

    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // position is used directly as an index into notes, which matches the adapter because
            // both were set from the same list.
            Notes notes = NotesActivity.this.notes.get(position);
            ((TextView) findViewById(R.id.txt_created)).setText(notes.CreatedDate);
            ((TextView) findViewById(R.id.txt_entered)).setText(notes.EntryDate);
            ((TextView) findViewById(R.id.txt_created_by)).setText(notes.CreatedUser);
            ((TextView) findViewById(R.id.txt_entry_status)).setText(notes.EntryStatus);
            ((TextView) findViewById(R.id.txt_note)).setText(notes.Description);
            // The details section is made visible only on the first click; later clicks only
            // change its text.
            findViewById(R.id.txt_details_header).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_details_header_line).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_details_content).setVisibility(View.VISIBLE);
        }
    }
}
