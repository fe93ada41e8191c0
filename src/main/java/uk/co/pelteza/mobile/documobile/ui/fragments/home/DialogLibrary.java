/*
 * Shows a library menu dialog built at runtime as a grid of tiles, two per row, for the people,
 * property and forms features that the host HomeActivity has switched on. Each tile's view id is
 * its feature constant. Tile clicks go to onClick, which maps the id back to an activity and a
 * functionType code and then dismisses the dialog. Two further buttons, offline documents and
 * imported documents, come from the inflated layout and are wired separately. The imported
 * documents button copies access flags from the host into its intent. The background is dimmed
 * while the dialog shows.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.ImportedDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.OfflineDocumentsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DialogLibrary extends DialogFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; rows are appended to it directly, so the layout's root must be
     * a ViewGroup.
     */
    private View v;

    /**
     * Each value is used as a tile's view id and as the key of the icon, label and click switches,
     * so the four values must stay distinct.
     */
    static final int PEOPLE = 0;
    static final int PROPERTY = 1;
    static final int FORMS = 2;
    static final int INCOMPLETE_FORMS = 3;

    /**
     * Set in onCreateView from the display density before any tile is built; padding and icon size
     * are in pixels.
     */
    float density;
    int paddingSize;
    int iconSize;



    /**
     * Takes no arguments because the tile list is read from the host activity each time the view
     * is built.
     */
    public static DialogLibrary newInstance(){

        DialogLibrary f = new DialogLibrary();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);

    }

    @Override
    public void onStart()
    {
        super.onStart();

        //The following dims the UI visible on the screen when the dialog was brought up
        WindowManager.LayoutParams layout = getDialog().getWindow().getAttributes();
        layout.dimAmount = 0.8f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layout);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.library_dialog, container, false);

        density = getResources().getDisplayMetrics().density;

        // Converts 30 dp to pixels: at density 2.0 this gives 60 px per side, at 1.5 it gives 45.
        paddingSize = (int) (30 * density);
        // Dividing and then multiplying by density returns the dimension's pixel value, truncated
        // to int; for example 48.0 px at density 2.0 gives 24 then 48.
        iconSize = (int)((getResources().getDimension(R.dimen.menu_icon_size) / density) * density);

        //////////////////////////////
        // Creating Components Here //
        //////////////////////////////

        List<Integer> vals = new ArrayList<Integer>();

        // The host must be a HomeActivity, or this cast throws ClassCastException. The order of
        // the adds sets the order of the tiles.
        if(((HomeActivity) getActivity()).peopleEnabled)
            vals.add(PEOPLE);

        if(((HomeActivity) getActivity()).propertyEnabled)
            vals.add(PROPERTY);

        // Forms adds two tiles at once, so the list holds between 0 and 4 entries.
        if(((HomeActivity) getActivity()).formsEnabled) {
            vals.add(FORMS);
            vals.add(INCOMPLETE_FORMS);
        }

        int i = 0;
        int k = 0;
        int n, number;
        // Rows needed at two tiles each, rounded up: 3 tiles give ceil(1.5) = 2 rows, 4 give 2,
        // and 0 give no rows and an empty grid.
        number = (int) Math.ceil(vals.size() / 2.0f);

        for(n=0; n<number; n++) {

            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);

            // i is declared outside the row loop, so each row continues where the previous one
            // stopped, while j restarts at 0 and caps the row at two. k moves in step with i, so
            // it indexes the same entry: with 3 tiles, row one takes 0 and 1 and row two takes 2.
            for(int j = 0; i< vals.size() && j != 2; i++) {

                // Create Layout that makes up an entry
                LinearLayout l = new UICustomLinearLayout(getActivity(), "background", "branding", false, false, false);
                // Both tiles ask for the full width with weight 1, so the layout shares the row
                // equally between them: half each for two tiles, the whole row for a lone last
                // tile.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // onClick reads this id back to choose the activity, so it must be the feature
                // constant and not a generated id.
                l.setId(vals.get(k));
                l.setClickable(true);
                l.setOrientation(LinearLayout.VERTICAL);
                l.setPadding(0, paddingSize, 0, paddingSize);
                l.setOnClickListener(this);
                params.weight = 1;
                l.setLayoutParams(params);

                // Create the Image to go into entry
                ImageView imageV = new ImageView(getActivity());
                LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(iconSize, iconSize);
                paramsImage.gravity = Gravity.CENTER;

                switch(vals.get(k)) {
                    case PEOPLE:
                        imageV.setImageResource(R.drawable.people); break;

                    case PROPERTY:
                        imageV.setImageResource(R.drawable.menu_property); break;

                    case FORMS:
                        imageV.setImageResource(R.drawable.forms); break;

                    // Incomplete forms reuses the forms icon; only the label and the functionType
                    // sent on click tell the two tiles apart.
                    case INCOMPLETE_FORMS:
                        imageV.setImageResource(R.drawable.forms); break;
                }

                imageV.setLayoutParams(paramsImage);

                // Create the Text to go into entry
                TextView text = new UICustomTextView(getActivity(), true);
                LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // SET THE TEXT FROM RESOURCES HERE //
                switch(vals.get(k)) {
                    case PEOPLE:
                        text.setText(R.string.lbl_people); break;

                    case PROPERTY:
                        text.setText(R.string.lbl_property); break;

                    case FORMS:
                        text.setText(R.string.lbl_forms); break;

                    case INCOMPLETE_FORMS:
                        text.setText(R.string.lbl_incomplete_forms); break;
                }

                text.setGravity(Gravity.CENTER);
                text.setLayoutParams(paramsText);

                // ADDING THE IMAGE TO THE LAYOUT //
                l.addView(imageV);

                // ADDING THE TEXT TO THE LAYOUT //
                l.addView(text);

                //////////////////
                // Creating END //
                //////////////////


                ////////////////////////
                // ADDING STUFF BELOW //
                ////////////////////////

                ll.addView(l);

                // Increment k //
                k++;

                //j is because I only want two entries in each row!
                j++;
            }

            ///////////////////////////
            // END OF ADDING ENTRIES //
            ///////////////////////////


            // Adding entries to the top view
            ((ViewGroup)v).addView(ll);
        }
        // These two buttons come from library_dialog itself, not from the generated grid, so they
        // show whatever the host flags say.
        View buttonsLayout = v.findViewById(R.id.offline_documents);
        buttonsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OfflineDocumentsActivity.class);
                startActivity(intent);
                dismiss();
            }
        });
        buttonsLayout = v.findViewById(R.id.imported_documents);
        buttonsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImportedDocumentsActivity.class);
                // The three values are read from the host at tap time, not when the dialog was
                // built, and go out under the extra names given here.
                intent.putExtra("dmsAccess", ((HomeActivity)getActivity()).dmsEnabled);
                intent.putExtra("networkShareAccess", ((HomeActivity)getActivity()).disableNetworkShares);
                intent.putExtra("disableAccelerators", ((HomeActivity)getActivity()).disableAccelerators);
                startActivity(intent);
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onClick(View view) {
        int clickedView = view.getId();

        // Ids other than the four constants match no case and do nothing. Forms and incomplete
        // forms open the same list activity and differ only by functionType 7 versus 8.
        switch(clickedView) {
            case PEOPLE:
                Intent peopleIntent = new Intent(getActivity(), PeopleSearchActivity.class);
                peopleIntent.putExtra("functionType", 5);
                startActivity(peopleIntent);
                dismiss();
                break;

            case PROPERTY:
                Intent propertyIntent = new Intent(getActivity(), PropertiesActivity.class);
                propertyIntent.putExtra("functionType", 21);
                startActivity(propertyIntent);
                dismiss();
                break;

            case FORMS:
                Intent formsIntent = new Intent(getActivity(), FormsListActivity.class);
                formsIntent.putExtra("functionType", 7);
                startActivity(formsIntent);
                dismiss();
                break;

            case INCOMPLETE_FORMS:
                Intent incompleteFormsIntent = new Intent(getActivity(), FormsListActivity.class);
                incompleteFormsIntent.putExtra("functionType", 8);
                startActivity(incompleteFormsIntent);
                dismiss();
                break;
        }
    }
}
