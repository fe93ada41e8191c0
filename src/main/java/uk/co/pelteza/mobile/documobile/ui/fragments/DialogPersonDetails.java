/*
 * Shows one People record in an untitled dialog and opens PeopleDetailsActivity when the person
 * row is tapped. newInstance stores the person both in a field and as a Serializable argument
 * under "person", and onCreate reads it back. onCreateView fills in the name, a gender icon and a
 * details line from that record. The tap passes the ID on with functionType 19 and then closes the
 * dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Show Person Details within a card view of Agile Tasks View
 */
public class DialogPersonDetails extends DialogFragment {


    /**
     * This is set by newInstance and kept in the arguments, from which onCreate takes it back when
     * the system re-creates the dialog. It must be non-null before onCreateView runs, because
     * onCreateView reads it directly.
     */
    private People dialogPerson;

    // Factory Method to Pass Resident Object
    public static DialogPersonDetails newInstance(People person) {
        DialogPersonDetails f = new DialogPersonDetails();
        f.dialogPerson = person;
        Bundle args = new Bundle();
        args.putSerializable("person", person);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog);
        if (getArguments() != null) {
            // Restores the person after re-creation, when the field set by newInstance no longer
            // exists.
            dialogPerson = (People) getArguments().getSerializable("person");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.person_details_dialog, container, false);

        // Four values are joined with " | " in this fixed order; String.format prints any null
        // value as the text "null".
        String personDetails = String.format("%s | %s | %s | %s", Shared.getGender(dialogPerson.Gender), dialogPerson.PersonStatus, dialogPerson.TenancyStatus, dialogPerson.PersonReference);

        TextView personName = (TextView) view.findViewById(R.id.txt_person_name);
        personName.setText(String.format("%s", dialogPerson.FullName));

        TextView personDetailsText = (TextView) view.findViewById(R.id.txt_person_tenancy_details);
        personDetailsText.setText(personDetails);

        ImageView img_gender = (ImageView) view.findViewById(R.id.img_gender_dialog);
        Shared.setGender(img_gender, null, dialogPerson.Gender);

        // view occupant details function
        LinearLayout btn_find_person = (LinearLayout) view.findViewById(R.id.agile_task_dialog_person_container);
        btn_find_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID goes out as "peopleID"; startActivity is called on the fragment, so no
                // result returns here, and the dialog closes right after launching.
                Intent intent = new Intent(getActivity(), PeopleDetailsActivity.class);
                intent.putExtra("peopleID", dialogPerson.ID);
                intent.putExtra("functionType", 19);
                startActivity(intent);
                dismiss();
            }
        });

        return view;
    }
}
