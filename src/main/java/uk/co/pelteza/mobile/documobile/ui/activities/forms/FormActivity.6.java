/*
 * Decides whether a form field should be shown by testing another field's current answer against a
 * DisplayMapping, and finds fields by ID within the right scope. validateDisplayMapping picks a
 * comparison based on the field's element type. Dropdowns compare answer IDs, text and numeric
 * inputs compare strings or integers, radios and checkboxes compare sets of selected IDs, and
 * date, time and date-time inputs compare parsed Joda DateTime values. getFormField resolves an ID
 * against a table row, an input-grid list or the shared formFieldsMap. Operator codes arrive as
 * the strings "1" to "6", and any other code yields false.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.location.LocationListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Implements several listener and callback interfaces; the members here hold the form's fields and
 * evaluate display conditions against them.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocationListener, Soap.FormActivityInterface, Soap.PdfPreview, RestWithAttachments.FormPreview, ImageClickListener
{
    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    /**
     * Prefixed to logger messages so that errors name this activity.
     */
    private static String TAG = "FormActivity";

    /**
     * Keyed by FieldId; getFormField falls back to it for fields that are neither in a table row
     * nor in an input grid.
     */
    public HashMap<String, FormFields>  formFieldsMap;

    // LogicalOperator: "1" equal, "2" not equal, "3" greater, "4" less, "5" greater or equal, "6" less or equal
    private boolean validateDisplayMapping(FormFields parentField, FormFields field, DisplayMapping map) {

        // Element types whose answer is held as free text in AnswerText; numeric input is listed
        // here but is routed to integer comparison below.
        String[] elementsWithText = { ElementTypes.ELEMENT_EDIT_TEXT, ElementTypes.ELEMENT_TEL_INPUT, ElementTypes.ELEMENT_EMAIL_INPUT, ElementTypes.ELEMENT_TEXTAREA, ElementTypes.ELEMENT_NUMERIC_INPUT };

        // For a dropdown the displayed text is turned into an answer ID, because
        // AllowableAnswerText and AllowableAnswerID are parallel ";"-separated lists and the
        // position of the text gives the ID at the same position.
        if(field.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN))
        {
            // The -1 limit keeps trailing empty entries so positions stay aligned with the ID
            // list; "Yes;No;" gives three entries.
            String[] allowableAnswers = field.AllowableAnswerText.split(";", -1);

            // Trimming lets "Yes; No" match an AnswerDisplay of "No".
            for (int i = 0; i < allowableAnswers.length; i++)
            {
                String ans = allowableAnswers[i];
                allowableAnswers[i] = ans.trim();
            }

            // Example: texts "Red;Green", IDs "10;20" and AnswerDisplay "Green" give index 1 and
            // answerIndex 20. If the text is not found, answerIndex stays -1.
            int index = Arrays.asList(allowableAnswers).indexOf(field.AnswerDisplay);

            int answerIndex = -1;

            if (index > -1)
            {
                String[] answerIds = field.AllowableAnswerID.split(";", -1);
                // Integer.valueOf throws NumberFormatException for a non-numeric ID entry, and
                // nothing in this branch catches it.
                answerIndex = Integer.valueOf(answerIds[index]);
            }

            // Only equality ("1") and inequality ("2") apply to dropdowns; ordering codes return
            // false.
            switch (map.LogicalOperator) {

                case "1":

                    if (map != null) {
                        // Integer.equals compares against the autoboxed answerIndex, so a mapped
                        // AnswerID of "20" matches answerIndex 20.
                        return Integer.valueOf(map.AnswerID).equals(answerIndex);
                    } else if (parentField.ToggleDisplayAnswerID > 0) {
                        return Integer.valueOf(parentField.ToggleDisplayAnswerID).equals(answerIndex);
                    } else {
                        return false;
                    }
                case "2":

                    if (map != null) {
                        return !Integer.valueOf(map.AnswerID).equals(answerIndex);
                    } else if (parentField.ToggleDisplayAnswerID > 0) {
                        return !Integer.valueOf(parentField.ToggleDisplayAnswerID).equals(answerIndex);
                    } else {
                        return false;
                    }
                default:
                    return false;
            }
        }
        else if(Arrays.asList(elementsWithText).contains(field.ElementType) | field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
        {
            // Numeric inputs, any field whose AnswerType is "Numeric", and sliders compare as
            // integers; sliders read AnswerNumeric and the others read AnswerText.
            if(field.ElementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) | field.AnswerType.equals("Numeric") | field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
            {
                try {

                    // An empty answer counts as 0, so operator "4" with AnswerGUID "5" is true for
                    // a blank field.
                    int num = 0;

                    if(field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
                    {
                        if(!field.AnswerNumeric.isEmpty())
                        {
                            num = Integer.parseInt(field.AnswerNumeric);
                        }
                    }
                    else if(!field.AnswerText.isEmpty())
                    {
                        num = Integer.parseInt(field.AnswerText);
                    }

                    // For numeric mappings the threshold comes from AnswerGUID, not AnswerID; a
                    // value such as "2.5" throws and lands in the catch.
                    int val = Integer.parseInt(map.AnswerGUID);

                    switch (map.LogicalOperator) {

                        case "1":
                            return num == val;
                        case "2":
                            return num != val;
                        case "3":
                            return num > val;
                        case "4":
                            return num < val;
                        case "5":
                            return num >= val;
                        case "6":
                            return num <= val;
                        default:
                            return false;
                    }
                }catch(NumberFormatException e){
                    // After logging, control leaves the branches and reaches the final return
                    // false.
                    logger.error(TAG + "- Exception in getFormFieldVisibility-1", e);
                    e.printStackTrace();
                }
            }
            else
            {

                // When Shared.isNullOrNothing holds for the expected text and the parent field's
                // AnswerText is empty, every operator except "2" reports a match.
                if (Shared.isNullOrNothing(map.AnswerGUID) && parentField.AnswerText.isEmpty()) {
                    return !map.LogicalOperator.equals("2");
                } else {
                    switch (map.LogicalOperator) {

                        case "1":
                            // The comparison ignores case, so "yes" matches "Yes".
                            return field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                        case "2":
                            return !field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                        default:
                            return false;
                    }
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_RADIO) || field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX))
        {
            // A checkbox whose AllowableAnswer does not parse as "true" is a single box, and its
            // AnswerText is compared with AnswerGUID. Boolean.valueOf gives false for anything but
            // "true", ignoring case.
            if(field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.valueOf(field.AllowableAnswer)){

                switch (map.LogicalOperator) {

                    case "1":
                        return field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                    case "2":
                        return !field.AnswerText.equalsIgnoreCase(map.AnswerGUID);
                    default:
                        return false;
                }
            }else {

                // Otherwise AnswerDisplay may hold several ";"-separated values. Each is matched
                // against the keys first and then the texts, and the ID at that position is
                // collected. Example: keys "A;B", texts "Alpha;Beta", IDs "1;2" and display
                // "B;Alpha" give selectedIds [2, 1].
                String[] answerIds = field.AllowableAnswerID.split(";");
                String[] answerKeys = field.AllowableAnswerKey.split(";");
                String[] answerTexts = field.AllowableAnswerText.split(";");
                String[] displayValues = field.AnswerDisplay.split(";");

                // Holds ID strings, and map.AnswerID is compared as a string, so "01" does not
                // match "1".
                List selectedIds = new ArrayList();

                for (String displayed : displayValues) {
                    int index = Arrays.asList(answerKeys).indexOf(displayed);
                    if (index > -1)
                        selectedIds.add(answerIds[index]);
                    else {
                        index = Arrays.asList(answerTexts).indexOf(displayed);
                        String answerKey = (index > -1) ? answerIds[index] : "";
                        if (!answerKey.isEmpty())
                            selectedIds.add(answerKey);
                    }
                }

                // Set when a checkbox's AnswerText is a plain boolean. With it, "1" does not need
                // Enabled to be "true", and "2" depends only on the selection.
                boolean isCheckbox = field.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX) && (field.AnswerText.equals("true") || field.AnswerText.equals("false"));


                switch (map.LogicalOperator) {

                    case "1":

                        // A mapped AnswerID of "-1" with nothing displayed matches when Enabled is
                        // "true"; if a value is displayed, the normal selection check below
                        // applies.
                        if (map.AnswerID.equals("-1")) {
                            if (field.AnswerDisplay.isEmpty()) {
                                return Boolean.parseBoolean(field.Enabled);
                            }
                        }
                        return (selectedIds.contains(map.AnswerID)) && (isCheckbox || Boolean.parseBoolean(field.Enabled));
                    case "2":
                        return (!selectedIds.contains(map.AnswerID)) && (!isCheckbox || !Boolean.parseBoolean(field.Enabled));
                    default:
                        return false;
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_SLIDER))
        {
            try {

                // AnswerNumeric is parsed as it stands, so an empty value throws and ends in the
                // catch.
                int num = Integer.parseInt(field.AnswerNumeric);

                int val = Integer.parseInt(map.AnswerGUID);

                switch (map.LogicalOperator) {

                    case "1":
                        return num == val;
                    case "2":
                        return num != val;
                    case "3":
                        return num > val;
                    case "4":
                        return num < val;
                    case "5":
                        return num >= val;
                    case "6":
                        return num <= val;
                    default:
                        return false;
                }
            }catch(NumberFormatException e){
                // As with the numeric branch above, a parse error is only logged and the method
                // falls through to return false.
                logger.error(TAG + "- Exception in getFormFieldVisibility-2", e);
                e.printStackTrace();
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT))
        {

            // AnswerGUID holds a date, a space and a time; only the date part is compared.
            String[] dateValue = map.AnswerGUID.split(" ");

            if(dateValue.length > 0) {

                // An empty answer never matches, even for operator "2".
                if (TextUtils.isEmpty(field.AnswerText)) {
                    return false;
                } else {

                    switch (map.LogicalOperator) {

                        case "1":
                            // Codes "1" and "2" compare strings, so both values must be in the
                            // same text format; the other codes parse both values with
                            // Shared.standardDate.
                            return dateValue[0].equals(field.AnswerText);
                        case "2":
                            return !dateValue[0].equals(field.AnswerText);
                        default:

                            DateTime answerDate = Shared.standardDate.parseDateTime(field.AnswerText);
                            DateTime mappedDate = Shared.standardDate.parseDateTime(dateValue[0]);

                            switch (map.LogicalOperator) {

                                case "3":
                                    return answerDate.isAfter(mappedDate);
                                case "4":
                                    return answerDate.isBefore(mappedDate);
                                case "5":
                                    // Combining isAfter with isEqual gives "on or after" for code
                                    // "5"; code "6" likewise gives "on or before".
                                    return (answerDate.isAfter(mappedDate) || answerDate.isEqual(mappedDate));
                                case "6":
                                    return (answerDate.isBefore(mappedDate) || answerDate.isEqual(mappedDate));
                                default:
                                    return false;
                            }
                    }
                }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT))
        {

            if(TextUtils.isEmpty(field.AnswerText))
            {
                return false;
            }

            // For time inputs AnswerGUID carries a date and a time. The last ":" part of the time
            // is cut off below, so "09:30:00" becomes "09:30" to match the answer.
            String[] dateValue = map.AnswerGUID.split(" ");
            if(dateValue.length == 0)
            {
                return false;
            }

            String mapDate = dateValue[1].substring(0, dateValue[1].lastIndexOf(":"));

            switch (map.LogicalOperator) {

                case "1":
                    return mapDate.equals(field.AnswerText);
                case "2":
                    return !mapDate.equals(field.AnswerText);
                default:

                    // Both times are joined to the mapping's date and parsed with
                    // Shared.standardDateTime, so the ordering compares times of day on the same
                    // day.
                    DateTime startDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + field.AnswerText);
                    DateTime endDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + mapDate);

                    switch (map.LogicalOperator) {

                        case "3":
                            return startDate.getMillis() > endDate.getMillis();
                        case "4":
                            return startDate.getMillis() < endDate.getMillis();
                        case "5":
                            return startDate.getMillis() >= endDate.getMillis();
                        case "6":
                            return startDate.getMillis() <= endDate.getMillis();
                        default:
                            return false;
                    }
            }
        }
        else if(field.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME))
        {
            if(TextUtils.isEmpty(field.AnswerText))
            {
                return false;
            }

            String[] dateValue = map.AnswerGUID.split(" ");
            if(dateValue.length == 0)
            {
                return false;
            }

            // The seconds are cut off in the same way as for time inputs, leaving "<date>
            // <hh:mm>".
            String mapDate = dateValue[1].substring(0, dateValue[1].lastIndexOf(":"));

            switch (map.LogicalOperator) {

                case "1":
                    // Equality rebuilds the date and trimmed time from the mapping and compares
                    // that text with AnswerText.
                    return (dateValue[0] + " " + mapDate).equals(field.AnswerText);
                case "2":
                    return !(dateValue[0] + " " + mapDate).equals(field.AnswerText);
                default:

                    // For ordering codes both sides are parsed with Shared.standardDateTime and
                    // compared as instants.
                    DateTime answerDate = Shared.standardDateTime.parseDateTime(field.AnswerText);
                    DateTime mappedDate = Shared.standardDateTime.parseDateTime(dateValue[0] + " " + mapDate);

                    switch (map.LogicalOperator) {

                        case "3":
                            return answerDate.isAfter(mappedDate);
                        case "4":
                            return answerDate.isBefore(mappedDate);
                        case "5":
                            return (answerDate.isAfter(mappedDate) || answerDate.isEqual(mappedDate));
                        case "6":
                            return (answerDate.isBefore(mappedDate) || answerDate.isEqual(mappedDate));
                        default:
                            return false;
                    }
            }
        }
        else
        {
            return false;
        }
        // Reached after a caught number parse error, or a date mapping whose split yields no
        // parts.
        return false;
    }

    /**
     * Finds the field with fieldId within parentField's scope: the same table row, the same grid
     * list, or the whole form. Returns null when nothing matches.
     */
    private FormFields getFormField(String fieldId, ArrayList<FormFields> array, FormFields parentField)
    {
        // Table rows repeat FieldIds, so TableRowNo must match too; a row number of zero or less
        // means the parent is not in a table.
        if(parentField.TableRowNo > 0)
        {
            for(FormFields f : array)
            {
                if(f.FieldId.equals(fieldId) && f.TableRowNo == parentField.TableRowNo)
                {
                    return f;
                }
            }
            return null;
        }
        else if(parentField.UseAsInputGrid.equals("true"))
        {
            // In an input grid the first entry in array with a matching ID is returned.
            for(FormFields f : array)
            {
                if(f.FieldId.equals(fieldId))
                {
                    return f;
                }
            }
            return null;
        }
        else
        {
            // Outside tables and grids, array is ignored and the lookup uses formFieldsMap, which
            // gives null for an unknown ID.
            return formFieldsMap.get(fieldId);
        }
    }
}
