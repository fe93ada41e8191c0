/*
 * Renders risk assessments as case_risk_assessment_row views showing the name, the created date,
 * the role as source, the TOTAL_SCORE_COLOR text as outcome, and a score label built from the
 * parsed TOTAL_SCORE. The parsed score also chooses the outcome text colour from three bands.
 * Outside the bands it falls back to the colour the row's layout gave the outcome view. That
 * fallback is captured when a row is first inflated and kept in the holder, so a recycled row can
 * be reset after showing another item's band colour.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.cases;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseRiskAssessmentModel;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class CaseRiskAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CaseRiskAssessmentModel> mItems;

    public CaseRiskAdapter(Context context, ArrayList<CaseRiskAssessmentModel> items) {
        mItems = items;
        mContext = context;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolderItem viewHolder;

        if(convertView == null){

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.case_risk_assessment_row, parent, false);

            viewHolder = new ViewHolderItem();

            viewHolder.txt_name = (UICustomTextView) vi.findViewById(R.id.txt_name);
            viewHolder.txt_created = (TextView) vi.findViewById(R.id.txt_created);
            viewHolder.txt_source = (TextView) vi.findViewById(R.id.txt_source);
            viewHolder.txt_outcome = (TextView) vi.findViewById(R.id.txt_outcome);
            viewHolder.txt_total_score = (TextView) vi.findViewById(R.id.txt_score);
            // This is read before any setTextColor call on the row, so it holds the layout's own
            // colour list rather than a band colour.
            viewHolder.outcome_default_colors = viewHolder.txt_outcome.getTextColors();

            vi.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) vi.getTag();
        }

        CaseRiskAssessmentModel currentItem = mItems.get(position);

        viewHolder.txt_name.setText(currentItem.NAME);
        viewHolder.txt_created.setText(Utils.getFormatDate(currentItem.RISK_ASSESSMENT_SURVEY_CREATED_DATE, 5));
        viewHolder.txt_source.setText(currentItem.ROLE);
        viewHolder.txt_outcome.setText(currentItem.TOTAL_SCORE_COLOR);

        // A value such as "45" yields 45, while an empty or non-numeric TOTAL_SCORE makes
        // Integer.valueOf throw NumberFormatException out of getView.
        int totalScore = Integer.valueOf(currentItem.TOTAL_SCORE);

        // The lbl_score string is used as a format string and filled with the integer score.
        viewHolder.txt_total_score.setText(String.format(mContext.getResources().getString(R.string.lbl_score), totalScore));

        // The bands are 1–29 green, 30–69 orange and 70–100 red. A score of 0, below 0 or above
        // 100 uses the layout colour of the outcome text.
        if(totalScore > 0 && totalScore < 30) {
            // For example, 45 fails the first test, passes the 30 to 69 test and turns the outcome
            // orange, while 0 or 150 falls through to the final else.
            viewHolder.txt_outcome.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_green_dark));
        } else
        if(totalScore >= 30 && totalScore < 70) {
            viewHolder.txt_outcome.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
        } else
        if(totalScore >= 70 && totalScore <= 100) {
            viewHolder.txt_outcome.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
        } else {
            // Restoring the saved colour list is needed because a recycled row may still carry
            // green, orange or red from its previous item.
            viewHolder.txt_outcome.setTextColor(viewHolder.outcome_default_colors);
        }

        return vi;
    }

    static class ViewHolderItem {
        UICustomTextView txt_name;
        TextView txt_created;
        TextView txt_source;
        TextView txt_outcome;
        TextView txt_total_score;
        ColorStateList outcome_default_colors;
    }
}
