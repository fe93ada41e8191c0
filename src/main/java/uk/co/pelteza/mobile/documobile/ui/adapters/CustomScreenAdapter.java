/*
 * Builds each list row from scratch from the Customs configuration and the row's MetaDataInfo
 * values. A value is matched to a column when its title equals the column's name. The row holds a
 * block of label/value lines for the standard columns, then a Show/Hide Detail toggle, then an
 * inflated panel. That panel has a table of the extended columns and a view-details button that
 * calls the form interface. The panel's open state is kept as an Integer tag of 0 or 1 on the
 * table, and setDetailView flips it.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CustomColumn;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.IDownloadFrom;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomButton;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class CustomScreenAdapter extends BaseAdapter {
    final List<CustomRows> mItems;
    final int mCount;
    private final Context mContext;
    private final Customs mCustomConfig;
    /**
     * Screen density, used to turn dp into pixels for the padding.
     */
    private final float scale;
    private final IDownloadFrom formInterface;

    public CustomScreenAdapter(Context context, IDownloadFrom formInterface, List<CustomRows> items, Customs customs) {
        mItems = items;
        mCount = items.size();
        mContext = context;
        mCustomConfig = customs;
        this.formInterface = formInterface;
        scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds new views.
        LinearLayout linear_layout = new LinearLayout(mContext);
        linear_layout.setOrientation(LinearLayout.VERTICAL);

        //Standard columns portion, one label/value line per column
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(params);

        // 10 dp in pixels, rounded half up: density 2.0 gives 20.5, which becomes 20, and density
        // 1.5 gives 15.5, which becomes 15.
        final int padding = (int) ((10 * scale) + 0.5f);

        //Retrieves the lookup keys from each record
        ArrayList<MetaDataInfo> keyValueRow = mItems.get(position).keyValue;

        // One horizontal line per standard column. The label and the value each have width 0 and
        // weight 1, so they split the line equally, and the value has a left margin equal to the
        // padding.
        for (int i = 0; i < mCustomConfig.standardColumns.size(); i++) {
            LinearLayout columnLine = new LinearLayout(mContext);
            columnLine.setOrientation(LinearLayout.HORIZONTAL);
            columnLine.setPadding(padding, padding, padding, 0);
            columnLine.setLayoutParams(params);

            CustomColumn customColumn = mCustomConfig.standardColumns.get(i);

            LinearLayout.LayoutParams tableLeftParam = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tableLeftParam.weight = 1;
            UICustomTextView left = new UICustomTextView(mContext);
            left.setText(customColumn.label);
            left.setLayoutParams(tableLeftParam);

            LinearLayout.LayoutParams tableRightParam = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tableRightParam.weight = 1;
            tableRightParam.setMargins(padding, 0, 0, 0);

            UICustomTextView right = new UICustomTextView(mContext, true);
            // The column name is kept as the tag and compared with each title. When several titles
            // match, the last one wins; when none does, the value stays empty.
            right.setTag(customColumn.name);
            right.setLayoutParams(tableRightParam);

            for (MetaDataInfo param : keyValueRow) {
                if (right.getTag().equals(param.title)) {
                    right.setText(param.value);
                }
            }

            columnLine.addView(left);
            columnLine.addView(right);
            layout.addView(columnLine);
        }
        linear_layout.addView(layout);

        //Table View
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflated with a null parent, so layout_* attributes on the layout's root are not
        // applied.
        View rowView = inflater.inflate(R.layout.custom_row_detail, null);

        //Intialize the button and table..
        final TableLayout tbl_details = (TableLayout) rowView.findViewById(R.id.tbl_details);
        final UICustomButton btn_view_details = ((UICustomButton) rowView.findViewById(R.id.btn_view_details));

        for (CustomColumn item : mCustomConfig.extendedColumns) {
            TableRow tbl_row = new TableRow(mContext);

            //Details Label
            UICustomTextView tbl_row_cell1 = new UICustomTextView(mContext);
            tbl_row_cell1.setText(item.label);

            tbl_row.addView(tbl_row_cell1);

            //Details value
            UICustomTextView tbl_row_cell2 = new UICustomTextView(mContext, true);
            TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            tableRowParams.weight = 1;
            // A raw 20-pixel margin, not scaled by density.
            tableRowParams.leftMargin = 20;
            tbl_row_cell2.setLayoutParams(tableRowParams);

            for (MetaDataInfo param : mItems.get(position).keyValue) {
                // As with the standard columns, the last matching title sets the value.
                if (param.title.equals(item.name)) {
                    tbl_row_cell2.setText(param.value);
                }
            }

            tbl_row.addView(tbl_row_cell2);
            tbl_details.addView(tbl_row);
        }

        // formId is null-checked before it is unboxed; the button is shown only for positive ids,
        // but the listener is attached either way.
        if (mCustomConfig.formId != null && mCustomConfig.formId > 0) {
            btn_view_details.setVisibility(View.VISIBLE);
        } else {
            btn_view_details.setVisibility(View.GONE);
        }

        btn_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row's button makes the same call; the position is not passed.
                formInterface.getForms();
            }
        });

        //Creates a Button to show more details
        final UICustomButton btn_show_details = new UICustomButton(mContext);
        LinearLayout.LayoutParams tableRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins, and the padding below, are raw pixels; the text size is read from a
        // dimension already in pixels, hence COMPLEX_UNIT_PX.
        tableRowParams.setMargins(10, 10, 0, 10);
        btn_show_details.setLayoutParams(tableRowParams);
        btn_show_details.setText("Show Detail");
        btn_show_details.setAllCaps(false);
        btn_show_details.setPadding(40, 0, 40, 0);
        btn_show_details.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_menu));

        //Initialize a tag for the table if not already done
        if (tbl_details.getTag() == null) {
            tbl_details.setTag(0);
            rowView.setVisibility(View.GONE);
        } else {
            setDetailView(rowView, tbl_details, btn_show_details);
        }

        btn_show_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDetailView(rowView, tbl_details, btn_show_details);
            }
        });

        // The order in the row is standard columns, then the toggle button, then the detail panel.
        linear_layout.addView(btn_show_details);
        linear_layout.addView(rowView);
        return linear_layout;
    }

    /**
     * Flips the panel using the Integer tag, which must already be set. With tag 1 it hides the
     * panel, shows "Show Detail" and stores 0. With any other value it shows the panel, shows
     * "Hide Detail" and stores 1. Starting from 0, the first click opens the panel and the second
     * closes it.
     */
    private void setDetailView(View rowView, TableLayout tbl_details, UICustomButton btn_show_details) {
        if ((Integer) tbl_details.getTag() == 1) {
            btn_show_details.setText("Show Detail");
            rowView.setVisibility(View.GONE);
            tbl_details.setTag(0);
        } else {
            btn_show_details.setText("Hide Detail");
            rowView.setVisibility(View.VISIBLE);
            tbl_details.setTag(1);
        }
    }
}
