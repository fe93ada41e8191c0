package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Screen for a repeating table of form fields. Each row holds one copy of the fields, and
 * display-mapping logic changes field visibility, editability and required state per row.
 */
public class GridActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ImageClickListener {


    /**
     * Fields of all rows together, each carrying its own TableRowNo.
     */
    private ArrayList<FormFields> addedFields;

    private LinearLayout tableLayout;

    /**
     * Row index currently being built. Once loading is done it is the number for the next new row.
     */
    private int tableRowNo = 0;

    private LinearLayout.LayoutParams paramsWrap, fullWidthParam;

    private MenuItem menuDone;


    /**
     * Evaluates the display mappings of every field in table row i against the answers of the
     * other fields in the same row. It builds a map from DisplayOption to result and hands it to
     * fieldValidation.
     */
    private void triggerLogicWorkout(int i) {
        String[] dateElements = {ElementTypes.ELEMENT_DATE_INPUT, ElementTypes.ELEMENT_TIME_INPUT, ElementTypes.ELEMENT_DATE_TIME};
        String[] textField = {ElementTypes.ELEMENT_EDIT_TEXT, ElementTypes.ELEMENT_TEL_INPUT, ElementTypes.ELEMENT_EMAIL_INPUT,
                ElementTypes.ELEMENT_TEXTAREA};
        Multimap<Integer, FormFields> multiMap = ArrayListMultimap.create();
        for (FormFields feature : addedFields)
            multiMap.put(feature.TableRowNo, feature);
        // Only fields from row i are evaluated, so a mapping whose toggle field sits in another
        // row never fires.
        Collection<FormFields> fields = multiMap.get(i);
        for (FormFields field : fields) {
            // This map is rebuilt per field, so results never carry over between fields.
            Map<Integer, Boolean> map = new HashMap<>();
            for (DisplayMapping mapping : field.displayMappings) {
                for (FormFields fld : fields) {
                    if (mapping.ToggleFieldGUID.equals(fld.ControlGUID)) {
                        boolean toggle = false;
                        if (Arrays.asList(dateElements).contains(fld.ElementType)) {
                            // AnswerGUID holds a date part and a time part separated by a space.
                            // answerTime drops everything from the last colon, so a time part of
                            // "14:30:00" becomes "14:30".
                            String[] answerG = mapping.AnswerGUID.split(" ");
                            String answerTime = answerG[1].substring(0, answerG[1].lastIndexOf(":"));

                            if ((fld.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) && !TextUtils.isEmpty(fld.AnswerText)) {
                                if (answerG.length > 0) {
                                    // Operators as coded: "1" equal, "2" not equal, "3" after or
                                    // greater, "4" before or less, "5" at or after, "6" at or
                                    // before.
                                    switch (mapping.LogicalOperator) {
                                        case "1":
                                            toggle = answerG[0].equals(fld.AnswerText);
                                            break;
                                        case "2":
                                            toggle = !answerG[0].equals(fld.AnswerText);
                                            break;
                                        default:
                                            DateTime ans = Shared.standardDate.parseDateTime(fld.AnswerText);
                                            DateTime expected = Shared.standardDate.parseDateTime(answerG[0]);
                                            switch (mapping.LogicalOperator) {
                                                case "3":
                                                    toggle = ans.isAfter(expected);
                                                    break;
                                                case "4":
                                                    toggle = ans.isBefore(expected);
                                                    break;
                                                case "5":
                                                    toggle = ans.isAfter(expected) || ans.isEqual(expected);
                                                    break;
                                                case "6":
                                                    toggle = ans.isBefore(expected) || ans.isEqual(expected);
                                                    break;
                                            }
                                    }
                                }
                            } else if ((fld.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) && !TextUtils.isEmpty(fld.AnswerText)) {
                                switch (mapping.LogicalOperator) {
                                    case "1":
                                        toggle = answerTime.equals(fld.AnswerText);
                                        break;
                                    case "2":
                                        toggle = !answerTime.equals(fld.AnswerText);
                                        break;
                                    default:
                                        // Both sides are prefixed with the same date part from the
                                        // mapping, so only the time of day decides the comparison.
                                        DateTime ans = Shared.standardDateTime.parseDateTime(answerG[0] + " " + fld.AnswerText);
                                        DateTime expected = Shared.standardDateTime.parseDateTime(answerG[0] + " " + answerTime);
                                        switch (mapping.LogicalOperator) {
                                            case "3":
                                                if (ans.getMillis() > expected.getMillis())
                                                    toggle = true;
                                                break;
                                            case "4":
                                                if (ans.getMillis() < expected.getMillis())
                                                    toggle = true;
                                                break;
                                            case "5":
                                                if (ans.getMillis() >= expected.getMillis())
                                                    toggle = true;
                                                break;
                                            case "6":
                                                if (ans.getMillis() <= expected.getMillis())
                                                    toggle = true;
                                                break;
                                        }
                                }
                            } else if (fld.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) && !TextUtils.isEmpty(fld.AnswerText)) {
                                switch (mapping.LogicalOperator) {
                                    case "1":
                                        toggle = (answerG[0] + " " + answerTime).equals(fld.AnswerText);
                                        break;
                                    case "2":
                                        toggle = !(answerG[0] + " " + answerTime).equals(fld.AnswerText);
                                        break;
                                    default:
                                        DateTime ans = Shared.standardDateTime.parseDateTime(fld.AnswerText);
                                        DateTime expected = Shared.standardDateTime.parseDateTime(answerG[0] + " " + answerTime);
                                        switch (mapping.LogicalOperator) {
                                            case "3":
                                                toggle = ans.isAfter(expected);
                                                break;
                                            case "4":
                                                toggle = ans.isBefore(expected);
                                                break;
                                            case "5":
                                                toggle = ans.isAfter(expected) || ans.isEqual(expected);
                                                break;
                                            case "6":
                                                toggle = ans.isBefore(expected) || ans.isEqual(expected);
                                                break;
                                        }
                                }
                            }
                        } else if (Arrays.asList(textField).contains(fld.ElementType) | fld.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                            // Because | evaluates every operand, AnswerType must be non-null even
                            // for sliders.
                            if (fld.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) | fld.AnswerType.equals("Numeric") | fld.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                try {
                                    int num1, num2;

                                    if (fld.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
                                        // Sliders read AnswerNumeric and other fields read
                                        // AnswerText. An empty answer counts as 0.
                                        num1 = !fld.AnswerNumeric.isEmpty() ? Integer.parseInt(fld.AnswerNumeric) : 0;
                                    } else {
                                        num1 = !fld.AnswerText.isEmpty() ? Integer.parseInt(fld.AnswerText) : 0;
                                    }

                                    num2 = Integer.parseInt(mapping.AnswerGUID);

                                    switch (mapping.LogicalOperator) {
                                        case "1":
                                            toggle = num1 == num2;
                                            break;
                                        case "2":
                                            toggle = num1 != num2;
                                            break;
                                        case "3":
                                            toggle = num1 > num2;
                                            break;
                                        case "4":
                                            toggle = num1 < num2;
                                            break;
                                        case "5":
                                            toggle = num1 >= num2;
                                            break;
                                        case "6":
                                            toggle = num1 <= num2;
                                            break;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //these are text fields

                                if (Shared.isNullOrNothing(mapping.AnswerGUID) && fld.AnswerText.isEmpty()) {
                                    toggle = !mapping.LogicalOperator.equals("2");
                                } else {
                                    switch (mapping.LogicalOperator) {
                                        case "1":
                                            toggle = fld.AnswerText.equalsIgnoreCase(mapping.AnswerGUID);
                                            break;
                                        case "2":
                                            toggle = !fld.AnswerText.equalsIgnoreCase(mapping.AnswerGUID);
                                            break;
                                    }
                                }
                            }
                        } else if (fld.ElementType.equals(ElementTypes.ELEMENT_RADIO) || fld.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                            // A checkbox whose AllowableAnswer is not "true" is compared by its
                            // answer text. Otherwise it is treated like a radio group and compared
                            // by answer ID.
                            if (fld.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.valueOf(fld.AllowableAnswer)) {
                                switch (mapping.LogicalOperator) {
                                    case "1":
                                        toggle = fld.AnswerText.equalsIgnoreCase(mapping.AnswerGUID);
                                        break;
                                    case "2":
                                        toggle = !fld.AnswerText.equalsIgnoreCase(mapping.AnswerGUID);
                                        break;
                                }
                            } else {
                                // The ID, key and text lists are parallel: the same index in each
                                // refers to one answer.
                                String[] allowableAnswers = fld.AllowableAnswerID.split(";");
                                String[] allowableAnswerKeys = fld.AllowableAnswerKey.split(";");
                                String[] allowableAnswerText = fld.AllowableAnswerText.split(";");

                                String[] answerDisplays = fld.AnswerDisplay.split(";");
                                List<String> answerIds = new ArrayList<>();
                                // Each selected display value is looked up first among the keys,
                                // then among the texts. It maps to the ID at the same index, and
                                // values found in neither list are dropped.
                                for (String a : answerDisplays) {
                                    //find alloableAnswerKey id and add corresponding id to answerIds
                                    int gindx = Arrays.asList(allowableAnswerKeys).indexOf(a);
                                    if (gindx > -1) {
                                        answerIds.add(allowableAnswers[gindx]);
                                    } else {
                                        int ai = Arrays.asList(allowableAnswerText).indexOf(a);
                                        String id = ai > -1 ? allowableAnswers[ai] : "";
                                        if (!id.isEmpty())
                                            answerIds.add(id);
                                    }
                                }

                                switch (mapping.LogicalOperator) {
                                    case "1":
                                        toggle = answerIds.contains(mapping.AnswerID);
                                        break;
                                    case "2":
                                        toggle = !answerIds.contains(mapping.AnswerID);
                                        break;
                                }
                            }
                        } else if (fld.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {

                            try {

                                int num1, num2;

                                num1 = Integer.parseInt(fld.AnswerNumeric);

                                num2 = Integer.parseInt(mapping.AnswerGUID);

                                switch (mapping.LogicalOperator) {
                                    case "1":
                                        toggle = num1 == num2;
                                        break;
                                    case "2":
                                        toggle = num1 != num2;
                                        break;
                                    case "3":
                                        toggle = num1 > num2;
                                        break;
                                    case "4":
                                        toggle = num1 < num2;
                                        break;
                                    case "5":
                                        toggle = num1 >= num2;
                                        break;
                                    case "6":
                                        toggle = num1 <= num2;
                                        break;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else {
                            //other spinners display options
                            //get id to look for from display name

                            String[] sArray = fld.AllowableAnswerText.split(";", -1);
                            for (int indx = 0; indx < sArray.length; indx++)
                                sArray[indx] = sArray[indx].trim();

                            int newIndx = Arrays.asList(sArray).indexOf(fld.AnswerDisplay);
                            int ansID = -1;

                            // ansID stays -1 when the displayed text is not among the allowable
                            // answers. The matched ID entry must parse as an integer, because no
                            // NumberFormatException is caught here.
                            if (newIndx > -1)
                                ansID = Integer.valueOf(fld.AllowableAnswerID.split(";", -1)[newIndx]);

                            switch (mapping.LogicalOperator) {
                                case "1":
                                    if (mapping != null)
                                        toggle = Integer.valueOf(mapping.AnswerID).equals(ansID);
                                    else if (field.ToggleDisplayAnswerID > 0)
                                        toggle = Integer.valueOf(field.ToggleDisplayAnswerID).equals(ansID);

                                    break;
                                case "2":
                                    if (mapping != null)
                                        toggle = !Integer.valueOf(mapping.AnswerID).equals(ansID);
                                    else if (field.ToggleDisplayAnswerID > 0)
                                        toggle = !Integer.valueOf(field.ToggleDisplayAnswerID).equals(ansID);

                                    break;
                            }
                        }

                        // A display option is written only while it is unset or still true, so
                        // once any mapping sets it to false it stays false. Mappings on one option
                        // therefore combine as AND: true then false gives false, and false then
                        // true stays false.
                        if ((map.size() == 0 || (map.get(mapping.DisplayOption) == null) || ((map.get(mapping.DisplayOption) != null) && map.get(mapping.DisplayOption)))) {
                            map.put(mapping.DisplayOption, toggle);
                        }

                        // key 1: shown
                        if (!TextUtils.isEmpty(fld.Hidden) && Boolean.valueOf(fld.Hidden))
                            map.put(1, false);
                    }
                }
            }

            fieldValidation(i, field, map);
        }
    }

    /**
     * ReadOnly and Hidden give the defaults, and the map overrides them. Key 0 sets editable, key
     * 1 sets shown, key 2 is inverted into required, and any other key sets required directly.
     */
    private void fieldValidation(int i, FormFields field, Map<Integer, Boolean> map) {
        boolean editable = !Boolean.parseBoolean(field.ReadOnly);
        boolean shown = !Boolean.parseBoolean(field.Hidden);
        Boolean required = null;

        // keys: 0 editable, 1 shown, 2 optional, any other required
        if (map.size() > 0) {
            for (Map.Entry<Integer, Boolean> m : map.entrySet()) {
                if (m.getKey() == 0)
                    editable = m.getValue();
                else if (m.getKey() == 1)
                    shown = m.getValue();
                else if (m.getKey() == 2)
                    required = !m.getValue();
                else
                    required = m.getValue();
            }
        }

        // Field views are tagged "row:FieldId" with the 0-based row, while labels below use
        // TableRowNo + 1, so the two tag schemes differ by one.
        View view = findViewById(R.id.table_grid).getRootView().findViewWithTag(i + ":" + field.FieldId);
        enableDisableFormField(view, field, editable);

        // Visibility is applied only to fields that have display mappings. Other fields keep their
        // current visibility.
        if (field.displayMappings != null && field.displayMappings.size() > 0) {
            displayOptionHiddenCheck(view, field, shown);
        }

        // Required is written back only when some mapping set it. It is stored as the string
        // "true" or "false".
        if (required != null) {
            field.Required = required ? "true" : "false";
        }

        //change labels of table fields
        setLabelVisibility((LinearLayout) findViewById(R.id.table_grid).getRootView().
                findViewWithTag("label:" + field.FieldId + ":" + (field.TableRowNo + 1)), field);
    }

    /**
     * v is a View visibility constant applied to every row. Each child of tableLayout must contain
     * a ch_delete view, or a NullPointerException follows.
     */
    private void showHideDeleteCheckboxes(int v) {
        for (int i = 0; i < tableLayout.getChildCount(); i++) {
            ViewGroup vg = (ViewGroup) tableLayout.getChildAt(i);
            View ch_delete = vg.findViewById(R.id.ch_delete);
            ch_delete.setVisibility(v);
        }
    }

    private void addExistingTableRows() {
        Multimap<Integer, FormFields> multiMap = ArrayListMultimap.create();
        //populate map
        for (FormFields feature : addedFields)
            multiMap.put(feature.TableRowNo, feature);

        int tb_index = 0;
        // The row count comes from the last field's TableRowNo, so addedFields must be non-empty
        // and ordered by row. A row number with no fields still gets a header and an empty
        // container.
        int rows = addedFields.get(addedFields.size() - 1).TableRowNo + 1;
        while (tb_index < rows) {
            tableRowNo = tb_index;
            LinearLayout linearLayout = new LinearLayout(this);
            // Row tags are 1-based, matching the header text "Row:#n".
            linearLayout.setTag("row:" + (tableRowNo + 1));
            linearLayout.setLayoutParams(fullWidthParam);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            //add header xml
            addHeader(linearLayout, tb_index + 1);

            //add the fields
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setLayoutParams(paramsWrap);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);

            Collection<FormFields> fields = multiMap.get(tb_index);
            for (FormFields formField : fields) {
                renderField(linearLayout2, formField);
            }
            //add table row to table layout
            linearLayout.addView(linearLayout2);

            tableLayout.addView(linearLayout);
            // This must run after the row is added to tableLayout, because fieldValidation finds
            // each field's view by tag through the root view.
            triggerLogicWorkout(tb_index);
            ++tb_index;
        }

        // After loading, tableRowNo points one past the last existing row, so the next added row
        // takes the following number.
        tableRowNo = rows;
    }

    private void addHeader(LinearLayout linearLayout, int count) {
        LayoutInflater inflater = LayoutInflater.from(this);

        // The header is always child 0 of the row and the field container is child 1, which the
        // click handler relies on. Inflating with a null root drops the layout_ attributes of the
        // layout's root element.
        View view1 = inflater.inflate(R.layout.form_header_layout, null);
        final View view = view1;
        ((TextView) view.findViewById(R.id.tv_row_name)).setText("Row:#" + count);

        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_down_white_24dp);
        // MULTIPLY tints the arrow icon with the brand colour.
        img.setColorFilter(Shared.returnBrandColor(getContext()), PorterDuff.Mode.MULTIPLY);
        ((ImageView) view.findViewById(R.id.iv_arrow)).setImageDrawable(img);

        ((CheckBox) view.findViewById(R.id.ch_delete)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any delete checkbox change re-checks all rows, so the menu item reflects the
                // whole selection.
                checkDelete();
            }
        });

        view.findViewById(R.id.tv_row_sep).setBackgroundColor(Shared.returnBrandColor(this));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) view.getParent();
                // The row counts as expanded when its field container (child 1) is visible, and a
                // click switches it to the opposite state.
                boolean expanded = parent.getChildAt(1).getVisibility() == View.VISIBLE;
                toggle(!expanded, parent);
            }
        });
        linearLayout.addView(view);
    }

    /**
     * menuDone must already be assigned before any delete checkbox changes. It is enabled only
     * while at least one row is selected, and its icon is dimmed to alpha 50 otherwise.
     */
    private void checkDelete() {
        if (isAnyRowSelected()) {
            menuDone.setEnabled(true);
            menuDone.getIcon().setAlpha(255);
        } else {
            menuDone.setEnabled(false);
            menuDone.getIcon().setAlpha(50);
        }
    }

}
