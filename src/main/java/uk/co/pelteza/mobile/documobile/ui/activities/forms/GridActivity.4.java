package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.Transition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.joda.time.DateTime;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormConstants;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormFieldSaveHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormRendererHelper;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class GridActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ImageClickListener {

    private ArrayList<FormFields> segmentFields;
    private ArrayList<FormFields> addedFields;
    private LinearLayout tableLayout;
    private LinearLayout.LayoutParams fullWidthParam, headerParams, paramsHorizontalCentre;
    private int functionType;
    private FormRendererHelper formRendererHelper;
    private HashMap<Integer, String> mapFormTokens;
    FormDataRequest formDataRequest;
    private Context mContext;
    private int tableRowNo = 0;


    private void toggle(boolean show, ViewGroup vg) {
        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(600);
        transition.addTarget(vg);
        ImageView arrow = vg.findViewById(R.id.iv_arrow);
        int resourceId;
        if (show)
            resourceId = R.drawable.ic_keyboard_arrow_down_white_24dp;
        else
            resourceId = R.drawable.ic_keyboard_arrow_up_white_24dp;

        Drawable icon = ContextCompat.getDrawable(getContext(),resourceId);
        icon.setColorFilter(Shared.returnBrandColor(getContext()), PorterDuff.Mode.MULTIPLY);
        arrow.setImageDrawable(icon);
        // Child 1 of the group holds the collapsible content. The down arrow is shown while it is
        // expanded.
        vg.getChildAt(1).setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private void setLabelVisibility(LinearLayout ll , final FormFields field){
        // Boolean.valueOf gives true only for "true" in any letter case. Null or any other text
        // counts as false.
        TextView lbl = (TextView)ll.getChildAt(0); //Child 0 always label

        // The brand colour is reset first so a label that is no longer required loses its red.
        lbl.setTextColor(Shared.returnBrandForegroundColor(mContext));
        if (Boolean.valueOf(field.Required)) lbl.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        // Visibility is reset before the hidden check so a field can be shown again after being
        // hidden.
        ll.setVisibility(View.VISIBLE);
        if (field.Hidden != null && !field.Hidden.isEmpty())if (Boolean.valueOf(field.Hidden))  ll.setVisibility(View.GONE);
    }


    private void addLabel(LinearLayout li, final FormFields field) {

        LinearLayout ll = new LinearLayout(mContext);

        // Row number is 1-based to match the row tag, so FieldId "12" on TableRowNo 0 gives
        // "label:12:1".
        String tag = "label:" + field.FieldId+":"+String.valueOf(field.TableRowNo + 1);
        ll.setTag(tag);
        ll.setLayoutParams(headerParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        UICustomTextView lbl = new UICustomTextView(this, true);
        lbl.setPadding(0, 10, 0, 5);
        lbl.setText(field.FieldLabel);
        lbl.setGravity(Gravity.LEFT);
        if (Boolean.valueOf(field.Required)) lbl.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));
        ll.addView(lbl);

        if (!field.Tooltip.isEmpty()) /* if ToolTip exists */
        {
            ImageView view = new ImageView(this);
            view.setImageResource(android.R.drawable.ic_menu_info_details);
            view.setLayoutParams(paramsHorizontalCentre);
            view.setOnClickListener(new View.OnClickListener() { //Set OnClickListener to open modal dialog
                @Override
                public void onClick(View v) {
                    Shared.MsgDialog(mContext, field.Tooltip, getResources().getString(R.string.msg_notification));
                }
            });
            ll.addView(view);
        }

        // check if field is hidden
        if (field.Hidden != null && !field.Hidden.isEmpty())
            if (Boolean.valueOf(field.Hidden)) ll.setVisibility(View.GONE);

        li.addView(ll);
    }


    public void updateFieldsDB(ArrayList<FormFields> formFields) {
        new FormFieldSaveHelper(
                this,
                functionType,
                0,
                null,
                null,
                formDataRequest,
                FormActivity.mapAddedGridFields, false, null).updateBulkFields(formFields);
    }

    /**
     * Builds one grid row by copying every template field in segmentFields. The row index is
     * 0-based in TableRowNo and 1-based in tags and the header, so for tableRowNo 0 the tag is
     * "row:1".
     */
    private void renderRow() {
        LinearLayout rowContainer = new LinearLayout(this);
        rowContainer.setTag("row:" + (tableRowNo + 1));
        rowContainer.setLayoutParams(fullWidthParam);
        rowContainer.setOrientation(LinearLayout.VERTICAL);

        addHeader(rowContainer, tableRowNo+1);

        LinearLayout fieldsLayout = new LinearLayout(this);
        fieldsLayout.setLayoutParams(fullWidthParam);
        fieldsLayout.setOrientation(LinearLayout.VERTICAL);
        FormFields toUpdate = null;
        ArrayList<FormFields> fieldsToReturn = new ArrayList<>();
        Iterator<FormFields> iterator = segmentFields.iterator();
        while (iterator.hasNext()) {
            FormFields field = iterator.next();
            try {
                // Each row gets its own copy, so setting TableRowNo or token values never touches
                // the template in segmentFields.
                toUpdate = (FormFields) field.clone();
            } catch (CloneNotSupportedException e) {
                toUpdate = null;
                e.printStackTrace();
            }
            toUpdate.TableRowNo = tableRowNo;
            // check if has user form question token to replace
            if (field.TokenType.equals("UserCustomProperty")) {
                // A user custom property token is resolved from preferences on every row, whatever
                // answer the clone already holds.
                String resolvedCustomPropery = PrefsHelper.getKeyValue(field.Token);
                // now replace this value in the cloned field
                formRendererHelper.setFieldWithTokenValue(toUpdate, resolvedCustomPropery);

            } else {
                if (mapFormTokens != null) {
                    for (Integer questionID : mapFormTokens.keySet()) {
                        // Map keys are question ids as integers while FieldId is a string, so they
                        // are compared as text.
                        if (toUpdate.FieldId.equals(String.valueOf(questionID))) {
                            String resolvedCustomPropery = mapFormTokens.get(questionID);
                            if (resolvedCustomPropery.equals("#UserLogin#")) {
                                resolvedCustomPropery = PrefsHelper.getUsername();
                                /* Strip off domain name */
                                if (resolvedCustomPropery.contains("\\"))
                                    resolvedCustomPropery = resolvedCustomPropery.substring(resolvedCustomPropery.indexOf("\\") + 1);
                            } else if (resolvedCustomPropery.equals(FormConstants.currentDateTimeToken)) {
                                DateTime dt = new DateTime();
                                resolvedCustomPropery = Shared.standardDateTimeSeconds.print(dt);
                            }

                            // Pictures always take the token value. Other fields take it only when
                            // the clone has no answer yet, so an existing answer is not
                            // overwritten.
                            if (field.ElementType.equals("Picture") || (toUpdate.AnswerText.isEmpty() && (toUpdate.AnswerText.isEmpty() || toUpdate.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)))) //Special exception for photos
                            {
                                formRendererHelper.setFieldWithTokenValue(toUpdate, resolvedCustomPropery);
                            }
                        }
                    }
                }
            }

            renderField(fieldsLayout, toUpdate);
            fieldsToReturn.add(toUpdate);
        }
        // Fields are recorded and saved in bulk only after the whole row is built, so one save
        // covers all of the row's fields.
        addedFields.addAll(fieldsToReturn);
        updateFieldsDB(fieldsToReturn);

        rowContainer.addView(fieldsLayout);
        tableLayout.addView(rowContainer);
        // Post-increment passes this row's index to the logic workout, then moves the counter on
        // for the next renderRow call.
        triggerLogicWorkout(tableRowNo++);
    }



}
