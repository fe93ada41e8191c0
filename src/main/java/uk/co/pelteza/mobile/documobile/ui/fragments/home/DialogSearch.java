/*
 * Builds a dialog of tappable tiles, two per row, with one tile for each feature the hosting
 * HomeActivity has switched on, and opens the matching screen when a tile is tapped. onCreateView
 * reads the HomeActivity flags to collect tile codes in a fixed order, lays them out in horizontal
 * rows, and stores each code as its tile's view id. onClick reads that id back to pick the
 * activity to launch and then dismisses the dialog. onStart dims the screen behind the dialog. The
 * fragment must be hosted by HomeActivity, because every flag read casts getActivity() to it.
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

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.BrowseNetworkActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.PropertiesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.colleagues.ColleaguesActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DialogSearch extends DialogFragment implements View.OnClickListener {

    private final Logger logger = LoggerFactory.getLogger(DialogSearch.class);
    private View view;
    /**
     * Pixel sizes filled in by onCreateView before any tile is built; they are read only while the
     * rows are laid out.
     */
    float density;
    int paddingSize;
    int dialogWidth;
    int iconSize;
    /**
     * Tile codes, used both as the view id of each tile and as the switch labels in onCreateView
     * and onClick, so every code must stay distinct for a tap to reach the right branch.
     */
    static final int DMS = 0;
    static final int NETWORK = 1;
    static final int PEOPLE = 2;
    static final int FORMS = 3;
    static final int PROPERTY = 4;
    static final int LOCATION = 5;

    public static DialogSearch newInstance() {
        return new DialogSearch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the dialog gets the custom
        // theme and no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // dimAmount 0.8 darkens whatever is behind the dialog to 80% black; the change only
        // applies once the attributes are written back with setAttributes and FLAG_DIM_BEHIND is
        // set.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.8f;

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.search_dialog, container, false);

        density = getResources().getDisplayMetrics().density;
        // Converts 30 dp to pixels for the tile's top and bottom padding; at density 2.0 this
        // gives 60 px.
        paddingSize = (int)(30 * density);
        float iconSizeHelper = getResources().getDimension(R.dimen.menu_icon_size);
        // getDimension already returns pixels, so dividing and then multiplying by density leaves
        // the value unchanged apart from rounding, and the cast truncates it; 48.5 px at density
        // 2.0 gives 48.
        iconSize = (int) (iconSizeHelper / density * density);
        float dialogWidthHelper = getResources().getDimension(R.dimen.menu_dialog_width);
        dialogWidth = (int) (dialogWidthHelper / density * density);

        // The order of the adds below sets the order of the tiles on screen, so PROPERTY comes
        // before FORMS even though its code is higher. NETWORK is added when disableNetworkShares
        // is false, so it is the one opt-out flag.
        List listIcons = new ArrayList<>();

        if (((HomeActivity)getActivity()).dmsEnabled) {
            listIcons.add(DMS);
        }
        if (!((HomeActivity)getActivity()).disableNetworkShares) {
            listIcons.add(NETWORK);
        }
        if (((HomeActivity)getActivity()).peopleEnabled) {
            listIcons.add(PEOPLE);
        }
        if (((HomeActivity)getActivity()).propertyEnabled) {
            listIcons.add(PROPERTY);
        }
        if (((HomeActivity)getActivity()).formsEnabled) {
            listIcons.add(FORMS);
        }
        if (((HomeActivity)getActivity()).staffLocationEnabled) {
            listIcons.add(LOCATION);
        }

        LinearLayout LL;
        UICustomLinearLayout UICLL;
        // Index into listIcons that carries over from row to row, so each row starts at the first
        // tile the previous row did not take.
        int lastICL = 0;
        // two options per row
        int rows = (int) Math.ceil((float)listIcons.size() / (float)2);

        for (int i=0; i<rows; i++) {
            LL = new LinearLayout(getActivity());
            // Every row has the same fixed width, dialogWidth, so the tiles line up from row to
            // row.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            LL.setLayoutParams(lps);
            LL.setOrientation(LinearLayout.HORIZONTAL);
            int c = 0;

            // c counts the tiles in the current row and stops at two; the size check ends a short
            // final row early.
            while (lastICL<listIcons.size() && c!=2) {
                UICLL = new UICustomLinearLayout(getActivity(), "background", "branding", false, false, false);
                // A width of 0 with weight 1 splits the row equally between its tiles, so a lone
                // tile in the last row takes the whole row width.
                LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The tile code becomes the view id, which is how onClick learns which tile was
                // tapped.
                UICLL.setId((int) listIcons.get(lastICL));
                UICLL.setClickable(true);
                UICLL.setOrientation(LinearLayout.VERTICAL);
                UICLL.setPadding(0, paddingSize, 0, paddingSize);
                UICLL.setOnClickListener(this);
                lpl.weight = 1;
                UICLL.setLayoutParams(lpl);

                ImageView imageView = new ImageView(getActivity());

                LinearLayout.LayoutParams lpiv = new LinearLayout.LayoutParams(iconSize, iconSize);
                lpiv.gravity = Gravity.CENTER;

                // Picks the icon from the tile code; the label below uses the same code, so the
                // icon and the label always match.
                switch ((int) listIcons.get(lastICL)) {
                    case DMS:
                        imageView.setImageResource(R.drawable.document_folder);
                        break;
                    case NETWORK:
                        imageView.setImageResource(R.drawable.networkfolder);
                        break;
                    case PEOPLE:
                        imageView.setImageResource(R.drawable.people);
                        break;
                    case FORMS:
                        imageView.setImageResource(R.drawable.forms);
                        break;
                    case PROPERTY:
                        imageView.setImageResource(R.drawable.menu_property);
                        break;
                    case LOCATION:
                        imageView.setImageResource(R.drawable.menu_staff);
                        break;
                }

                imageView.setLayoutParams(lpiv);

                UICustomTextView textView = new UICustomTextView(getActivity(), true);

                LinearLayout.LayoutParams lpCT = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                switch ((int) listIcons.get(lastICL)) {
                    case DMS:
                        textView.setText(R.string.lbl_repository);
                        break;
                    case NETWORK:
                        textView.setText(R.string.lbl_network_shares);
                        break;
                    case PEOPLE:
                        textView.setText(R.string.lbl_people);
                        break;
                    case FORMS:
                        textView.setText(R.string.lbl_forms);
                        break;
                    case PROPERTY:
                        textView.setText(R.string.lbl_property);
                        break;
                    case LOCATION:
                        textView.setText(R.string.lbl_colleagues);
                        break;
                }

                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(lpCT);
                UICLL.addView(imageView);
                UICLL.addView(textView);
                // Each row is added to the inflated root, which is cast to ViewGroup, so
                // search_dialog's root element must be a layout container.
                LL.addView(UICLL);
                c+=1;
                lastICL+=1;
            }

            ((ViewGroup) view).addView(LL);
        }

        return view;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the tile code stored as the view id. Each branch starts its activity, with
        // a functionType extra (none for LOCATION), and then dismisses the dialog so it is gone
        // when the user returns. The variable i is declared in the DMS case but is in scope for
        // the whole switch block and is assigned in each case before it is used.
        switch (v.getId()) {
            case DMS:
                Intent i;
                i = new Intent(getActivity(), BrowseRepositoryActivity.class);
                i.putExtra("functionType", 1);
                startActivity(i);
                dismiss();
                break;

            case PEOPLE:
                i = new Intent(getActivity(), PeopleSearchActivity.class);
                i.putExtra("functionType", 6);
                startActivity(i);
                dismiss();
                break;

            case NETWORK:
                i = new Intent(getActivity(), BrowseNetworkActivity.class);
                i.putExtra("functionType", 4);
                startActivity(i);
                dismiss();
                break;

            case FORMS:
                logger.debug("Open Forms from Search > Forms");
                i = new Intent(getActivity(), FormsListActivity.class);
                i.putExtra("functionType", 9);
                startActivity(i);
                dismiss();
                break;

            case PROPERTY:
                i = new Intent(getActivity(), PropertiesActivity.class);
                i.putExtra("functionType", 11);
                startActivity(i);
                dismiss();
                break;

            case LOCATION:
                i = new Intent(getActivity(), ColleaguesActivity.class);
                startActivity(i);
                dismiss();
                break;
        }
    }
}
