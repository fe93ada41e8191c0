package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        ImageClickListener {

    /**
     * Enables or disables a form field's controls according to its element type, and records the
     * state on the field.
     */
    private void enableDisableFormField(View view, FormFields formField, boolean isEnabled) {

        // Disabled controls are faded to 20% opacity instead of being removed.
        float alpha = isEnabled ? 1f : 0.2f;

        // select all children in a linear layout and grey out

        if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
            // A null or non-"true" AllowableAnswer parses as false, which selects the
            // single-checkbox layout.
            if (Boolean.valueOf(formField.AllowableAnswer)) {
                // With AllowableAnswer true, each option sits in a nested LinearLayout, so only
                // the grandchildren are toggled.
                for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                    View v = ((LinearLayout) view).getChildAt(i);
                    if (v instanceof LinearLayout) {
                        for (int j = 0; j < ((LinearLayout) v).getChildCount(); j++) {
                            View vv = ((LinearLayout) v).getChildAt(j);
                            vv.setEnabled(isEnabled);
                            vv.setAlpha(alpha);
                        }
                    }
                }
            } else {
                ((LinearLayout) view).getChildAt(0).setEnabled(isEnabled);    // the first control will be a checkbox
                ((LinearLayout) view).getChildAt(0).setAlpha(alpha);    // the first control will be a checkbox
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
            // the first control will be a seekbar
            ((LinearLayout) view).getChildAt(0).setEnabled(isEnabled);
            ((LinearLayout) view).getChildAt(0).setAlpha(alpha);
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
            LinearLayout gpsline = ((LinearLayout) ((LinearLayout) view).getChildAt(1));
            for (int i = 0; i < gpsline.getChildCount(); i++) {
                View v = ((LinearLayout) view).getChildAt(i);
                v.setAlpha(alpha);
                v.setEnabled(isEnabled);
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                View v = ((LinearLayout) view).getChildAt(i);
                v.setAlpha(alpha);
                v.setEnabled(isEnabled);
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_FILE) || formField.ElementType.equals(ElementTypes.ELEMENT_IMAGE) || formField.ElementType.equals(ElementTypes.ELEMENT_AUDIO) || formField.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                ViewGroup listItem = (ViewGroup) ((LinearLayout) view).getChildAt(i);
                // List items may have fewer than two children. Only the item itself is enabled or
                // disabled, and its second child is only faded.
                if (listItem.getChildAt(0) != null) {
                    listItem.getChildAt(0).setAlpha(alpha);
                    listItem.setEnabled(isEnabled);
                }
                if (listItem.getChildAt(1) != null) {
                    listItem.getChildAt(1).setAlpha(alpha);
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                View vv = ((LinearLayout) view).getChildAt(i);
                if (vv != null) {
                    vv.setEnabled(isEnabled);
                    vv.setAlpha(alpha);
                }
            }
        } else if (formField.ElementType.equals("Hyperlink") || formField.ElementType.equals("Phone")) {
            // A Phone field toggles each child, while a Hyperlink toggles the view itself.
            if (!formField.ElementType.equals("Hyperlink")) {
                for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                    View vv = ((LinearLayout) view).getChildAt(i);
                    vv.setAlpha(alpha);
                    vv.setEnabled(isEnabled);
                }
            } else {
                view.setAlpha(alpha);
                view.setEnabled(isEnabled);
            }

        } else if (formField.ElementType.equals(ElementTypes.DATASET)) {
            // A dataset is toggled through its parent, so every sibling in that layout is
            // affected, not just this view.
            LinearLayout parentLayout = (LinearLayout) view.getParent();
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View vv = parentLayout.getChildAt(i);
                // EditText siblings keep full opacity but are still enabled or disabled below.
                if (!(vv instanceof EditText)) {
                    vv.setAlpha(alpha);
                }
                vv.setEnabled(isEnabled);
            }


        } else {

            // Only this fallback branch tolerates a null view; the typed branches above cast it
            // directly.
            if (view != null) {
                view.setEnabled(isEnabled);
                view.setAlpha(alpha);
            }
        }


        // The flag is stored as the string "true" or "false".
        formField.Enabled = String.valueOf(isEnabled);
    }

    /**
     * Shows or hides a field together with its label, separator and any grid add line, and records
     * the hidden state.
     */
    private void displayOptionHiddenCheck(View view, FormFields formField, boolean displayOption) {
        if (view != null) {
            int visibility = displayOption ? View.VISIBLE : View.GONE;
            // The separator becomes INVISIBLE rather than VISIBLE when shown, so it keeps its
            // space but is never drawn.
            int separatorVisibility = displayOption ? View.INVISIBLE : View.GONE;

            if (displayOption) {
                // check whether the grid is as a normal field or as an input grid
                // if it is a normal field in a grid style then visible/hidden
                if (Boolean.parseBoolean(formField.DisplayAsTable)) {
                    View addGridRow = view.getRootView().findViewWithTag("ADD:" + formField.SegmentId);
                    if (addGridRow != null) {
                        RelativeLayout addLine = (RelativeLayout) addGridRow.getParent();
                        // The add line's tag has the form "<prefix>:<flag>"; only the flag "SHOW"
                        // makes the grid body visible, and a tag without a colon throws here.
                        String showAddLine = ((String) addLine.getTag()).split(":")[1];
                        int visible = showAddLine.equals("SHOW") ? View.VISIBLE : View.GONE;
                        // The add line is always shown; only the grid itself follows the SHOW
                        // flag.
                        addLine.setVisibility(View.VISIBLE);
                        view.setVisibility(visible);

                        // With exactly one child in the grid, the no-rows message takes the same
                        // visibility as the grid.
                        if (((LinearLayout) view).getChildCount() == 1) {
                            TextView noRowsMessage = (TextView) view.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + formField.SegmentId);
                            noRowsMessage.setVisibility(visible);
                        }
                    }
                } else {

                    // sliders and datasets that are not input grids are shown through their parent
                    if ((formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || formField.ElementType.equals(ElementTypes.DATASET)) && !Boolean.parseBoolean(formField.UseAsInputGrid)) {
                        // The parent is shown or hidden instead of the field, and the field's own
                        // visibility is left unchanged.
                        View parentSlider = (View) view.getParent();
                        parentSlider.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                // if the grid field is as a normal field, then set visibility to gone
                if (Boolean.parseBoolean(formField.DisplayAsTable)) {
                    // When hiding, both the ADD and NO_ROWS_MESSAGE tagged views must exist for
                    // this segment, or a null dereference follows.
                    RelativeLayout addLine = (RelativeLayout) view.getRootView().findViewWithTag("ADD:" + formField.SegmentId).getParent();
                    TextView noRowsMessage = (TextView) view.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + formField.SegmentId);
                    addLine.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    noRowsMessage.setVisibility(View.GONE);
                } else {

                    // sliders and datasets that are not input grids are hidden through their parent
                    if ((formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || formField.ElementType.equals(ElementTypes.DATASET)) && !Boolean.parseBoolean(formField.UseAsInputGrid)) {
                        View parentSlider = (View) view.getParent();
                        parentSlider.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }


            // the label and its separator follow the field's visibility
            View labelContainer = view.getRootView().findViewWithTag("labelContainer" + formField.FieldId);


            // The label is changed only when its separator is also found.
            if (labelContainer != null) {
                View seperator = view.getRootView().findViewWithTag("SEPERATOR:" + formField.FieldId);

                if (seperator != null) {
                    labelContainer.setVisibility(visibility);
                    seperator.setVisibility(separatorVisibility);
                }
            } else {
                // The grid label is looked up by SegmentId rather than FieldId.
                View labelContainerGrid = view.getRootView().findViewWithTag("gridLabelContainer" + formField.SegmentId);

                if (labelContainerGrid != null) {
                    labelContainerGrid.setVisibility(visibility);
                }
            }

            // Hidden holds the inverse of displayOption as "true" or "false".
            formField.Hidden = String.valueOf(!displayOption);
        }

        if (view != null) {
            view.invalidate();
        }
    }
}
