/*
 * Applies enable, read-only and show/hide rules to the views behind FormFields models, and records
 * the outcome on the model as the strings Enabled and Hidden. When a field's view is not built yet
 * (null view), the request is stored in nullFieldsEnabling or hiddenFields instead of being
 * applied. Grid fields shown as tables are reached by tags built from the segment id, such as
 * "ADD:", "EDIT:", "DELETE:" and "NO_ROWS_MESSAGE:", searched from the root view. The ...ForTable
 * variants handle views inside grid rows and never queue anything. All flags are strings read with
 * Boolean.parseBoolean/valueOf, so null or any text other than "true" (case ignored) counts as
 * false.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.location.LocationListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormCheckerHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;

public class FormActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        LocationListener,
        Soap.FormActivityInterface,
        Soap.PdfPreview,
        RestWithAttachments.FormPreview,
        ImageClickListener {

    /**
     * Static, so it is shared by every instance of the activity; maps a segment id to that grid's
     * fields, and FormCheckerHelper.isTableReadOnly reads it to decide whether table controls may
     * be enabled.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    /**
     * Holds non-grid fields whose enable request arrived while their view was null; a FieldId
     * already in the list is not added again.
     */
    private List<FormFields> nullFieldsEnabling;
    /**
     * Holds fields whose show/hide request arrived while their view was null; for these entries
     * Enabled is set from the requested display flag, not from an enable request.
     */
    private List<FormFields> hiddenFields;

    /**
     * Picks the path by null view, then grid flag, then ElementType; disabled views are faded to
     * alpha 0.2 and enabled ones restored to 1.0, e.g. isEnable=false gives 0.2 on every touched
     * child.
     */
    private void enableDisableFormField(View view, FormFields field, boolean isEnable) {
        boolean fieldFound;
        // alpha is used only for the non-table grid rows; every other branch uses tableAlpha,
        // which the table branch may override.
        float alpha = isEnable ? 1.0f : 0.2f;

        // With no view the change cannot be drawn, so non-grid fields are remembered and Enabled
        // is written on the model; grid fields get neither.
        if (view == null) {
            fieldFound = false;
            //Add field to list if not already add...
            if (!Boolean.valueOf(field.UseAsInputGrid)) {
                // Linear scan by FieldId, so the check costs one pass over the list per call.
                for (FormFields ff : nullFieldsEnabling) {
                    if (field.FieldId.equals(ff.FieldId)) {
                        //The field already exists in the list so don't add it again, just update the field...
                        field.Enabled = String.valueOf(isEnable);
                        fieldFound = true;
                    }
                }

                if (!fieldFound) {
                    //Field doesn't exist in the list so it can now be added...
                    field.Enabled = String.valueOf(isEnable);
                    nullFieldsEnabling.add(field);
                }
            }
        } else {
            float tableAlpha;
            if (isEnable) {
                tableAlpha = 1.0f;
            } else {
                tableAlpha = 0.2f;
            }

            // Grid fields are handled completely here and return early, skipping the ElementType
            // branches below.
            if (Boolean.parseBoolean(field.UseAsInputGrid)) {
                if (Boolean.valueOf(field.UseAsInputGrid)) {
                    if (!Boolean.parseBoolean(field.DisplayAsTable)) {
                        // Non-table grid: each ViewGroup child is treated as a row; its first
                        // child is faded and the row's enabled flag set, its second child is only
                        // faded, and non-group children are skipped.
                        for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                            View v = ((ViewGroup) view).getChildAt(n);
                            if (v instanceof ViewGroup) {
                                ViewGroup inRow = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                                if (inRow.getChildAt(0) != null) {
                                    inRow.getChildAt(0).setAlpha(alpha);
                                    inRow.setEnabled(isEnable);
                                }
                                if (inRow.getChildAt(1) != null) {
                                    inRow.getChildAt(1).setAlpha(alpha);
                                }
                            }
                        }
                    } else {
                        // Table grid: controls become usable only when enabling and the table is
                        // not read-only, so enabling a read-only table leaves them disabled and
                        // faded while Enabled still records true below.
                        boolean state = false;

                        if (isEnable) {
                            if (!FormCheckerHelper.isTableReadOnly(mapGrid.get(field.SegmentId))) {
                                //Table controls are only enabled when the table is not read only...
                                state = true;
                            }
                        }

                        if (!state) {
                            tableAlpha = 0.2f;
                        } else {
                            tableAlpha = 1.0f;
                        }

                        // The add control is dereferenced without a null check, so a view tagged
                        // "ADD:" plus the segment id must exist when this runs.
                        ImageView add = findViewById(R.id.ln_form).getRootView().findViewWithTag("ADD:" + field.SegmentId);
                        TextView edit = findViewById(R.id.ln_form).getRootView().findViewWithTag("EDIT:" + field.SegmentId);
                        TextView delete = findViewById(R.id.ln_form).getRootView().findViewWithTag("DELETE:" + field.SegmentId);

                        add.setEnabled(state);
                        add.setAlpha(tableAlpha);

                        // Only one of the two is updated: the delete view is touched only when no
                        // view carries the "EDIT:" tag.
                        if (edit != null) {
                            edit.setEnabled(state);
                            edit.setAlpha(tableAlpha);
                        } else {
                            delete.setEnabled(state);
                            delete.setAlpha(tableAlpha);
                        }
                    }

                    // The model keeps the requested state even when the table's read-only rule
                    // kept the controls disabled.
                    field.Enabled = String.valueOf(isEnable);
                    return;
                }
            }

            // With AllowableAnswer true the checkbox is a TableLayout of rows; every child of each
            // TableRow is faded and toggled, and non-row children are left alone.
            if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                if (Boolean.valueOf(field.AllowableAnswer)) {
                    TableLayout tv = (TableLayout) view;

                    for (int n = 0; n < tv.getChildCount(); n++) {
                        View v = tv.getChildAt(n);
                        if (v instanceof TableRow) {
                            TableRow tr = (TableRow) v;

                            for (int j = 0; j < tr.getChildCount(); j++) {
                                View vm = tr.getChildAt(j);
                                vm.setAlpha(tableAlpha);
                                vm.setEnabled(isEnable);
                            }
                        }
                    }
                } else {
                    view.setEnabled(isEnable);
                    view.setAlpha(tableAlpha);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                // Radio: the group itself keeps its state; each non-null child option is faded and
                // toggled.
                for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                    View v = ((ViewGroup) view).getChildAt(n);
                    if (v != null) {
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals("Hyperlink") || field.ElementType.equals("Phone")) {
                // A hyperlink is one view, while a phone field is a group whose children are all
                // faded and toggled.
                if (field.ElementType.equals("Hyperlink")) {
                    view.setAlpha(tableAlpha);
                    view.setEnabled(isEnable);
                } else {
                    for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                        View v = ((ViewGroup) view).getChildAt(n);
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                ViewGroup rl_long = (ViewGroup) ((ViewGroup) view).getChildAt(1);
                for (int n = 0; n < rl_long.getChildCount(); n++) {
                    View v = ((ViewGroup) view).getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                // Signature: every child of the container is faded and toggled, with no null check
                // on the children.
                for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                    View tr = ((ViewGroup) view).getChildAt(n);
                    tr.setAlpha(tableAlpha);
                    tr.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {

                // Attachment types: every child must be a ViewGroup because of the cast; the first
                // grandchild is faded and the child's enabled flag set, the second grandchild is
                // only faded.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    ViewGroup v = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                    if (v.getChildAt(0) != null) {
                        v.getChildAt(0).setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                    if (v.getChildAt(1) != null) {
                        v.getChildAt(1).setAlpha(tableAlpha);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.DATASET)) {
                // Dataset views sit inside a parent LinearLayout, so the parent's children are
                // updated; EditText children keep their alpha but are still toggled.
                LinearLayout dk = (LinearLayout) view.getParent();
                for (int n = 0; n < dk.getChildCount(); n++) {
                    View v = dk.getChildAt(n);
                    if (!(v instanceof EditText)) {
                        v.setAlpha(tableAlpha);
                    }
                    v.setEnabled(isEnable);
                }
            } else {
                view.setEnabled(isEnable);
                view.setAlpha(tableAlpha);
            }

            // Grid fields returned earlier, so this records the state for fields whose view was
            // handled by a type branch.
            if (!Boolean.valueOf(field.UseAsInputGrid)) {
                field.Enabled = String.valueOf(isEnable);
            }
        }
    }

    /**
     * Set field as readonly.
     */
    private void readonlyCheck(FormFields field, View v) {
        // Acts only when ReadOnly parses as true; null, empty or false leave the view unchanged,
        // and this method never re-enables anything.
        String rro = field.ReadOnly;
        String elementType = field.ElementType;
        if (rro != null) {
            if (!rro.isEmpty()) {
                boolean st = Boolean.parseBoolean(rro);

                if (st) {
                    // Text-like inputs are recoloured through FormHelper (passing false) before
                    // being disabled, so they look read-only as well as rejecting input.
                    if (elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) ||
                            elementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_TEXTAREA)) {

                        new FormHelper(this).setEditTextColor(elementType, v, false);
                        v.setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                        v.setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                        // For a toggle the view itself is checked, otherwise its first child;
                        // TableLayout extends LinearLayout, so a checkbox table takes the first
                        // branch and each TableRow's children are disabled.
                        View view = TestFragment.isToggleButton(field) ? v : ((ViewGroup) v).getChildAt(0);
                        if (view instanceof LinearLayout) {
                            for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                                View v2 = ((LinearLayout) view).getChildAt(n);
                                if (v2 instanceof TableRow) {
                                    for (int j = 0; j < ((TableRow) v2).getChildCount(); j++) {
                                        View view2 = ((TableRow) v2).getChildAt(j);
                                        view2.setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            // When the checked view is not a LinearLayout, the outer view v is
                            // disabled, not the inner child.
                            v.setEnabled(false);
                        }
                    } else if (elementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                        //Item to readonly thumbnail
                        ((ViewGroup) v).getChildAt(0).setEnabled(false);
                    } else if (elementType.equals(ElementTypes.ELEMENT_RADIO)) {
                        // Radio: each option is disabled, not the group.
                        for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                            View view = ((ViewGroup) v).getChildAt(j);
                            view.setEnabled(false);
                        }
                    } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_DATE_TIME) ||
                            elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) ||
                            elementType.equals(ElementTypes.ELEMENT_WEEK) ||
                            elementType.equals(ElementTypes.ELEMENT_MONTH)) {
                        // Date and time style inputs are disabled as one view; element types not
                        // listed in this chain are left as they are.
                        v.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Set grid field as enabled or disabled.
     */
    public void enableDisableFormFieldForTable(View view, FormFields field, boolean isEnable) {
        // Same rules as enableDisableFormField but for cells inside a grid row: null views are not
        // queued, a slider's first sibling in its parent is toggled, and Enabled is written on
        // every call.
        if (view != null) {
            float tableAlpha;
            if (isEnable) {
                tableAlpha = 1.0f;
            } else {
                tableAlpha = 0.2f;
            }

            if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                if (Boolean.valueOf(field.AllowableAnswer)) {
                    TableLayout tv = (TableLayout) view;
                    //Loop through table rows
                    for (int n = 0; n < tv.getChildCount(); n++) {
                        View v = tv.getChildAt(n);
                        if (v instanceof TableRow) {
                            TableRow tr = (TableRow) v;
                            //Loop through view elements in row
                            for (int j = 0; j < tr.getChildCount(); j++) {
                                View vm = tr.getChildAt(j);
                                vm.setAlpha(tableAlpha);
                                vm.setEnabled(isEnable);
                            }
                        }
                    }
                } else {
                    view.setAlpha(tableAlpha);
                    view.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                ((ViewGroup) view.getParent()).getChildAt(0).setEnabled(isEnable);
                ((ViewGroup) view.getParent()).getChildAt(0).setAlpha(tableAlpha);
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_GPS)) {
                LinearLayout rl_lat = (LinearLayout) view;

                LinearLayout rl_long = (LinearLayout) rl_lat.getChildAt(1);
                for (int n = 0; n < rl_long.getChildCount(); n++) {
                    View v = rl_lat.getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_SIGNATURE)) {
                // Signature cell: every child of the LinearLayout is faded and toggled.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    View v = ((LinearLayout) view).getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_FILE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_IMAGE) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_AUDIO) ||
                    field.ElementType.equals(ElementTypes.ELEMENT_VIDEO)) {
                // Same row pattern as the attachment branch in enableDisableFormField; each child
                // must be a ViewGroup.
                for (int n = 0; n < ((LinearLayout) view).getChildCount(); n++) {
                    ViewGroup v = (ViewGroup) ((ViewGroup) view).getChildAt(n);
                    if (v.getChildAt(0) != null) {
                        v.getChildAt(0).setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                    if (v.getChildAt(1) != null) {
                        v.getChildAt(1).setAlpha(tableAlpha);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
                // Radio cell: each non-null child option is faded and toggled.
                LinearLayout rl_lat = (LinearLayout) view;

                for (int n = 0; n < rl_lat.getChildCount(); n++) {
                    View v = rl_lat.getChildAt(n);
                    if (v != null) {
                        v.setAlpha(tableAlpha);
                        v.setEnabled(isEnable);
                    }
                }
            } else if (field.ElementType.equals(ElementTypes.DATASET)) {
                // Dataset cell: all of the parent's children are faded and toggled, EditText
                // included, unlike the non-grid path.
                ViewGroup layout = (ViewGroup) view.getParent();
                for (int n = 0; n < layout.getChildCount(); n++) {
                    View v = layout.getChildAt(n);
                    v.setAlpha(tableAlpha);
                    v.setEnabled(isEnable);
                }
            } else {
                view.setEnabled(isEnable);
                view.setAlpha(tableAlpha);
            }
        }
        // Runs even when view is null, so the model always matches the request.
        field.Enabled = String.valueOf(isEnable);
    }


    /**
     * Set field as hidden or show.
     *
     * @param field     The FormField object to operate on.
     * @param isDisplay boolean
     */
    private void displayOptionHiddenCheck(View v, FormFields field, final boolean isDisplay) {
        // Hiding sets views to GONE so they take no space; showing restores them, with table grids
        // honouring their collapse state, and a null view defers the request.
        if (v != null) {
            if (!isDisplay) {
                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                    // The add button's parent and the no-rows message are dereferenced without
                    // checks, so both tagged views must exist when hiding a table.
                    RelativeLayout addBtn = (RelativeLayout) v.getRootView().findViewWithTag("ADD:" + field.SegmentId).getParent();
                    TextView noRows = v.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + field.SegmentId);

                    addBtn.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                    noRows.setVisibility(View.GONE);
                } else {
                    // Outside grids, slider and dataset views sit in a wrapper, so the wrapper is
                    // hidden; inside a grid only the view itself is.
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) ||
                            field.ElementType.equals(ElementTypes.DATASET)) {

                        if (!Boolean.parseBoolean(field.UseAsInputGrid)) {
                            ((View) v.getParent()).setVisibility(View.GONE);
                        } else {
                            v.setVisibility(View.GONE);
                        }
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                if (Boolean.parseBoolean(field.DisplayAsTable)) {
                    // When the add button is missing, neither the button nor the table changes
                    // visibility.
                    View emptyTextView = v.getRootView().findViewWithTag("ADD:" + field.SegmentId);

                    if (emptyTextView != null) {
                        RelativeLayout addBtn = (RelativeLayout) emptyTextView.getParent();
                        // The add button container's tag must contain a colon; the text after the
                        // first colon picks the state, e.g. "x:SHOW" shows the table and "x:HIDE"
                        // hides it while the add button stays visible.
                        String rowCollapse = (String) addBtn.getTag();
                        String da = rowCollapse.split(":")[1];
                        boolean isCollapse = da.equals("SHOW");

                        addBtn.setVisibility(View.VISIBLE);
                        v.setVisibility(isCollapse ? View.VISIBLE : View.GONE);

                        //Only the header row present, so the no rows message applies
                        TableLayout tl = (TableLayout) v;
                        // A child count of 1 means only the header row exists, so the no-rows
                        // message follows the collapse state; with data rows it is left untouched.
                        if (tl.getChildCount() == 1) {
                            TextView noRows = v.getRootView().findViewWithTag("NO_ROWS_MESSAGE:" + field.SegmentId);
                            noRows.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
                        }
                    }
                } else {
                    if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) ||
                            field.ElementType.equals(ElementTypes.DATASET)) {

                        if (!Boolean.parseBoolean(field.UseAsInputGrid)) {
                            ((View) v.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            v.setVisibility(View.VISIBLE);
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                }
            }

            //Hide or show container around the Label
            View containerView = v.getRootView().findViewWithTag("labelContainer" + field.FieldId);

            int tag = isDisplay ? View.VISIBLE : View.GONE;

            if (containerView != null) {
                // When shown, the separator becomes INVISIBLE and keeps its space; when hidden it
                // is GONE.
                int sep = isDisplay ? View.INVISIBLE : View.GONE;
                View separator = v.getRootView().findViewWithTag("SEPERATOR:" + field.FieldId);

                // The label container changes only when a separator is also found.
                if (separator != null) {
                    containerView.setVisibility(tag);
                    separator.setVisibility(sep);
                }
            } else {
                // Fields without their own label container fall back to the grid's label
                // container, found by segment id.
                View gridContainer = v.getRootView().findViewWithTag("gridLabelContainer" + field.SegmentId);
                if (gridContainer != null) {
                    gridContainer.setVisibility(tag);
                }
            }
            // Hidden stores the inverse of isDisplay, e.g. isDisplay=false gives "true".
            field.Hidden = String.valueOf(!isDisplay);
        } else {
            //Add to the list so it can be applied later
            boolean fieldFound = false;
            // Same queue pattern as nullFieldsEnabling, but keyed by FieldId in hiddenFields.
            for (FormFields ff : hiddenFields) {
                if (field.FieldId.equals(ff.FieldId)) {
                    //The field already exists in the list so don't add it again, just update it...
                    ff.Enabled = String.valueOf(isDisplay);
                    fieldFound = true;
                }
            }

            if (!fieldFound) {
                //Field doesn't exist in the list so it can now be added...
                field.Enabled = String.valueOf(isDisplay);
                hiddenFields.add(field);
            }
        }

        // Requests a redraw so the visibility change is painted.
        if (v != null) {
            v.invalidate();
        }
    }

    /**
     * Clear field value.
     */
    private void clearValues(FormFields field) {
        //Clear field value from FormFields object...
        field.AnswerText = "";
        // Answers are reset to empty strings, not null, so later string operations on them do not
        // throw.
        field.AnswerDate = "";
        field.AnswerNumeric = "";
        field.AnswerFile = "";
        field.AnswerStream = "";
        field.AnswerDisplay = "";
        field.AnswerFile = "";
    }

    /**
     * Hide or show field.
     *
     * @param f         View object to operate on.
     * @param field     The FormField object to operate on.
     * @param isDisplay Should the view be displayed or hidden?
     */
    public void displayOptionHiddenCheckForTable(View f, FormFields field, boolean isDisplay) {
        // Grid-cell version of displayOptionHiddenCheck: sliders, datasets and table checkboxes
        // are toggled through their parent wrapper, and there is no table or separator handling.
        if (f != null) {
            if (!isDisplay) {
                if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || field.ElementType.equals(ElementTypes.DATASET)) {
                    ((View) f.getParent()).setVisibility(View.GONE);
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                    if (Boolean.valueOf(field.AllowableAnswer)) {
                        ((View) f.getParent()).setVisibility(View.GONE);
                    } else {
                        f.setVisibility(View.GONE);
                    }
                } else {
                    f.setVisibility(View.GONE);
                }

                // Hiding clears only AnswerText and AnswerDisplay, so a hidden cell does not keep
                // its old text; showing it again does not restore the text.
                field.AnswerText = "";
                field.AnswerDisplay = "";
            } else {
                if (field.ElementType.equals(ElementTypes.ELEMENT_SLIDER) || field.ElementType.equals(ElementTypes.DATASET)) {
                    ((View) f.getParent()).setVisibility(View.VISIBLE);
                } else if (field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                    if (Boolean.valueOf(field.AllowableAnswer)) {
                        ((View) f.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        f.setVisibility(View.VISIBLE);
                    }
                } else {
                    f.setVisibility(View.VISIBLE);
                }
            }

            //Hide or show container around the Label
            View containerView = f.getRootView().findViewWithTag("labelContainer" + field.FieldId);

            int tag = isDisplay ? View.VISIBLE : View.GONE;

            // Only the field's own label container is toggled; there is no grid-label fallback
            // here.
            if (containerView != null) {
                containerView.setVisibility(tag);
            }
        }
        // Written even when f is null, so the model records the request without any view change.
        field.Hidden = String.valueOf(!isDisplay);
    }
}
