/*
 * Builds one list row per entry of a position-keyed map, each row a horizontal run of single-line
 * text views, one per result column, with its width and value looked up by that column's index in
 * the full column list. Every position reports its own view type. The list therefore only hands a
 * recycled row back to the position that built it, which lets getView fill a row once and return
 * it unchanged on later calls.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.forms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.datasets.Column;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class DatasetAdapter extends BaseAdapter {
    private final Context mContext;
    private final float density;
    private HashMap<Integer, List<String>> map = new HashMap<>();
    private final List<Integer> textWidth;
    private final List<Column> columnList;
    private final List<Column> resultColumn;

    public DatasetAdapter(Context context, HashMap<Integer, List<String>> map, float density, List<Integer> textWidth, List<Column> columnList, List<Column> resultColumn) {
        this.map = map;
        this.mContext = context;
        this.density = density;
        this.textWidth = textWidth;
        this.columnList = columnList;
        this.resultColumn = resultColumn;
    }

    /**
     * Linear search by Name where the first match wins, returning -1 when the column is absent;
     * getView uses the result directly as an index into textWidth and the row values, so every
     * result column must appear in columnList.
     */
    private int getIndexForColumn(Column resultColumn) {
        for (int i = 0; i < columnList.size(); i++) {
            if (columnList.get(i).Name.equals(resultColumn.Name)) return i;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Paired with getItemViewType, the number of types equals the number of rows, e.g. 5 rows
        // give types 0 to 4.
        return getCount();
    }

    @Override
    public int getCount() {
        // Positions run from 0 to size-1 and getView reads map.get(i), so the map keys must run
        // contiguously from 0.
        return map.size();
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View row, ViewGroup viewGroup) {
        List<String> values = map.get(i);

        // A row is only built when none is passed in; a reused row already holds this position's
        // text.
        if(row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.dataset_row, viewGroup, false);
            for (int ii = 0; ii < resultColumn.size(); ii++) {
                int kk = getIndexForColumn(resultColumn.get(ii));
                UICustomTextView textView = new UICustomTextView(mContext, true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textWidth.get(kk), LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setText(values.get(kk));
                // Every column after the first gets a right margin of 50 scaled by density, e.g.
                // density 2.0 gives 100 px; the first column has none.
                if (ii > 0 && ii < resultColumn.size())
                    params.rightMargin = (int) (50 * density);
                textView.setLayoutParams(params);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                ((LinearLayout) row).addView(textView);
            }
        }
        return row;
    }
}
