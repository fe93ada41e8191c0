/*
 * Shows a fixed maintenance menu of eight tiles laid out two per row, where each tile's view id is
 * its menu constant. Clicks go to onClick. The van stock and diary tiles open their own
 * activities. The other six call onClickTimeSheet with the tile id, which picks a URL template and
 * a title, fills the template with two operative ids, prefixes the API base URL and opens the
 * full-screen viewer on the result. Every click but the diary also dismisses the dialog. The
 * background is dimmed while the dialog shows.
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
import uk.co.pelteza.mobile.documobile.edrm.network.JobConstants;
import uk.co.pelteza.mobile.documobile.ui.activities.DiaryActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.VanStockActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.FullScreenViewerActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomLinearLayout;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DialogMaintainHomeMenu extends DialogFragment implements View.OnClickListener {

    /**
     * Root of search_dialog; the generated rows are appended to it directly, so that root must be
     * a ViewGroup.
     */
    private View v;

    /**
     * Each value is a tile's view id and the key of the icon, label, click and URL switches, so
     * all eight must stay distinct.
     */
    static final int TIME_SHEET = 0;
    static final int VAN_STOCK = 1;
    static final int REVIEW_LIST = 2;
    static final int MAPPING=3;
    static final int STOCK_RECEIPT = 4;
    static final int VEHICLES = 5;
    static final int DIARY = 6;
    static final int PURCHASE = 7;

    /**
     * Pixel sizes computed in onCreateView; dialogWidth fixes the width of every row.
     */
    int dialogWidth;
    float density;
    int paddingSize;
    int iconSize;

    /**
     * Takes no arguments because the menu contents are the same each time.
     */
    public static DialogMaintainHomeMenu newInstance(){
        DialogMaintainHomeMenu f = new DialogMaintainHomeMenu();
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

        WindowManager.LayoutParams layout = getDialog().getWindow().getAttributes();
        layout.dimAmount = 0.8f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layout);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.search_dialog, container, false);

        density = getResources().getDisplayMetrics().density;

        // 30 dp in pixels, e.g. 60 px at density 2.0, applied above and below each tile.
        paddingSize = (int) (30 * density);
        iconSize = (int)((getResources().getDimension(R.dimen.menu_icon_size) / density) * density);
        // As with iconSize, dividing and multiplying by density leaves the dimension's pixel
        // value, truncated to int: 300.0 px at density 2.0 gives 150 then 300.
        dialogWidth = (int)((getResources().getDimension(R.dimen.menu_dialog_width) / density)*density);

        //////////////////////////////
        // Creating Components Here //
        //////////////////////////////

        List<Integer> vals = new ArrayList<Integer>();

        // All eight tiles are always added in this order, which gives fixed positions: four rows,
        // with TIME_SHEET and VAN_STOCK in the first row.
        vals.add(TIME_SHEET);
        vals.add(VAN_STOCK);
        vals.add(REVIEW_LIST);
        vals.add(MAPPING);
        vals.add(STOCK_RECEIPT);
        vals.add(VEHICLES);
        vals.add(DIARY);
        vals.add(PURCHASE);

        int i = 0;
        int k = 0;
        int n, number;
        number = (int) Math.ceil(vals.size() / 2.0f);

        // With eight entries, ceil(8 / 2.0) = 4, so every row is full and no row holds a single
        // tile.
        for(n=0; n<number; n++) {

            LinearLayout ll = new LinearLayout(getActivity());
            // Each row is exactly dialogWidth pixels wide and as tall as its taller tile.
            ll.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);

            // i survives across rows so each row starts at the next unused entry; j restarts per
            // row and stops it at two. k advances with i and indexes the same entry.
            for(int j=0; i< vals.size() && j != 2; i++) {

                // Create Layout that makes up an entry
                LinearLayout l = new UICustomLinearLayout(getActivity(), "background", "branding", false, false, false);
                // Width 0 with weight 1 gives the two tiles in a row equal halves of dialogWidth.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

                // onClick and onClickTimeSheet both switch on this id, so it must be the menu
                // constant.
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
                    case TIME_SHEET:
                        imageV.setImageResource(R.drawable.document_folder); break;
                    case VAN_STOCK:
                        imageV.setImageResource(R.drawable.networkfolder); break;
                    case REVIEW_LIST:
                        imageV.setImageResource(R.drawable.people); break;
                    case MAPPING:
                        imageV.setImageResource(R.drawable.menu_property); break;
                    case STOCK_RECEIPT:
                        imageV.setImageResource(R.drawable.menu_browse_repository); break;
                    case VEHICLES:
                        imageV.setImageResource(R.drawable.repairs); break;
                    case DIARY:
                        imageV.setImageResource(R.drawable.calendar_icon); break;
                    case PURCHASE:
                        imageV.setImageResource(R.drawable.menu_downloads); break;
                }

                imageV.setLayoutParams(paramsImage);

                // Create the Text to go into entry
                TextView text = new UICustomTextView(getActivity(), true);
                LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                // SET THE TEXT FROM RESOURCES HERE //
                switch(vals.get(k)) {

                    case TIME_SHEET:
                        text.setText(R.string.lbl_time_sheet); break;
                    case VAN_STOCK:
                        text.setText(R.string.lbl_van_stock); break;
                    case REVIEW_LIST:
                        text.setText(R.string.lbl_review_list); break;
                    case MAPPING:
                        text.setText(R.string.lbl_mapping); break;
                    // These four labels are literal text, so they read the same in every locale,
                    // unlike the resource labels above.
                    case STOCK_RECEIPT:
                        text.setText("Stock"); break;
                    case VEHICLES:
                        text.setText("Vehicle"); break;
                    case DIARY:
                        text.setText("Diary"); break;
                    case PURCHASE:
                        text.setText("Purchase"); break;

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

        return v;
    }

    @Override
    public void onClick(View view) {
        int clickedView = view.getId();

        switch(clickedView) {

            // Each web-backed tile passes its own id on, and onClickTimeSheet chooses the title
            // and URL from it.
            case TIME_SHEET:
                onClickTimeSheet(clickedView);
                dismiss();
                break;

            case VAN_STOCK:
                onClickVanStocks();
                dismiss();
                break;

            case REVIEW_LIST:
                onClickTimeSheet(clickedView);
                dismiss();
                break;

            case MAPPING:
                onClickTimeSheet(clickedView);
                dismiss();
                break;

            case STOCK_RECEIPT:
                onClickTimeSheet(clickedView);
                dismiss();
                break;

            case VEHICLES:
                onClickTimeSheet(clickedView);
                dismiss();
                break;

            case DIARY:
                // This case calls no dismiss, so the menu stays open behind the diary screen.
                Intent intent = new Intent(getActivity(), DiaryActivity.class);
                startActivity(intent);
                break;

            case PURCHASE:
                onClickTimeSheet(clickedView);
                dismiss();
                break;
        }
    }

    /**
     * Opens the van stock screen with no extras; onClick dismisses the dialog afterwards.
     */
    public void onClickVanStocks() {

        Intent intent = new Intent(getActivity(), VanStockActivity.class);
        startActivity(intent);
    }

    /**
     * Expects one of the six web tile ids; for any other id path and title stay null and the URL
     * becomes the base URL followed by the text null.
     */
    public void onClickTimeSheet(int selectedSubMenu) {

        // These two ids are passed to String.format as the first and second arguments of every URL
        // template below.
        final String OPERATIVE_EMPLOYEE_ID = "12345";
        final String OPERATIVE_ID = PrefsHelper.getOperativeID();

        String path = null, title = null;

        switch (selectedSubMenu) {
            case TIME_SHEET:
                // Time sheet, stock receipt, vehicles and purchase use literal titles, while
                // review list and mapping reuse their tile label resources.
                title = "Time Sheet";
                path = String.format(JobConstants.TIMESHEET_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
            case REVIEW_LIST:
                title = getString(R.string.lbl_review_list);
                path = String.format(JobConstants.REVIEW_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
            case MAPPING:
                title = getString(R.string.lbl_mapping);
                path = String.format(JobConstants.MAPPING_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
            case STOCK_RECEIPT:
                title = "Receipt Of Stock";
                path = String.format(JobConstants.STOCK_RECEIPT_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
            case VEHICLES:
                title = "Vehicles";
                path = String.format(JobConstants.VEHICLES_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
            case PURCHASE:
                title = "Purchase";
                path = String.format(JobConstants.PURCHASE_URL, OPERATIVE_EMPLOYEE_ID, OPERATIVE_ID);
                break;
        }
        // The template yields only the part after the base URL; the two are joined by plain
        // concatenation with no separator added.
        String url = JobConstants.API_BASE_URL + path;

        Intent intent = new Intent(getActivity(), FullScreenViewerActivity.class);

        // putExtras copies these entries into the intent, so the viewer reads viewerType, title
        // and url as ordinary extras.
        Bundle options = new Bundle();
        options.putInt("viewerType", 4);
        options.putString("title", title);
        options.putString("url", url);
        intent.putExtras(options);
        startActivity(intent);

    }

}
