package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticOperationOption;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;

/**
 * Watches a form edit text. Each change is stored as the field's answer and saved, then every
 * calculated field that depends on it is worked out again, shown and saved.
 *
 * A field's ArithmeticMapping names, in DependentFields, the control GUIDs of the calculated
 * fields that use it. A calculated field's own mapping holds its formula: the value of the field
 * DefaultToggleFieldGUID, then each ArithmeticOperationOption in order applies its operation
 * (1 add, 2 subtract, 3 multiply, 4 divide) with the value of the field ToggleFieldGUID. A blank
 * or non-numeric operand counts as 0; a division by 0 leaves the calculated field unchanged.
 *
 * The screen that attaches the watcher supplies the field lookups through
 * ICalculatedFieldListener, so a grid row or a table dialog only reaches its own fields.
 */
public class CalculatedFieldTextChangeHandler implements TextWatcher {

    public static final int OPERATION_ADD = 1;
    public static final int OPERATION_SUBTRACT = 2;
    public static final int OPERATION_MULTIPLY = 3;
    public static final int OPERATION_DIVIDE = 4;

    /**
     * Calculated fields shown in edit texts carry watchers too, so a result can start another
     * calculation; this bounds chains that loop back on themselves.
     */
    private static final int MAX_CHAIN_DEPTH = 10;
    private static int chainDepth = 0;

    public interface ICalculatedFieldListener {
        /**
         * The field with this control GUID in the watcher's scope, or null.
         */
        FormFields getFieldFromMap(String controlGUID);

        /**
         * The field whose FieldId is fieldId in the watcher's scope, or null.
         */
        FormFields getField(int fieldId);

        /**
         * Persists the field's answer.
         */
        void updateFieldDB(FormFields field);
    }

    private final Activity activity;
    private final EditText editText;
    private final View rootView;
    private final ICalculatedFieldListener listener;

    /**
     * Calculated fields are looked up in the activity's window.
     */
    public CalculatedFieldTextChangeHandler(Activity activity, EditText editText, ICalculatedFieldListener listener) {
        this(activity, editText, null, listener);
    }

    /**
     * Calculated fields are looked up under rootView, such as a dialog's view; a null rootView
     * means the activity's window.
     */
    public CalculatedFieldTextChangeHandler(Activity activity, EditText editText, View rootView, ICalculatedFieldListener listener) {
        this.activity = activity;
        this.editText = editText;
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        FormFields field = listener.getField(editText.getId());
        if (field == null) {
            return;
        }

        String text = s.toString();
        // A calculated result set below has been stored already, so only a real edit is saved
        // here.
        if (!text.equals(field.AnswerText)) {
            field.AnswerText = text;
            listener.updateFieldDB(field);
        }

        if (chainDepth >= MAX_CHAIN_DEPTH) {
            return;
        }
        chainDepth++;
        try {
            recalculateDependentFields(field);
        } finally {
            chainDepth--;
        }
    }

    private void recalculateDependentFields(FormFields field) {
        if (field.arithmeticMapping == null || field.arithmeticMapping.getDependentFields() == null) {
            return;
        }
        for (String controlGUID : field.arithmeticMapping.getDependentFields()) {
            FormFields target = listener.getFieldFromMap(controlGUID != null ? controlGUID.trim() : null);
            if (target == null || target == field) {
                continue;
            }
            BigDecimal result = calculate(target.arithmeticMapping, listener);
            if (result == null) {
                continue;
            }
            String value = format(result);
            if (value.equals(target.AnswerText)) {
                continue;
            }
            target.AnswerText = value;
            if (ElementTypes.ELEMENT_SLIDER.equals(target.ElementType)) {
                target.AnswerNumeric = value;
            }

            View view = findFieldView(target);
            if (view instanceof TextView && !value.contentEquals(((TextView) view).getText())) {
                ((TextView) view).setText(value);
            }
            listener.updateFieldDB(target);
        }
    }

    /**
     * A grid cell's view is tagged "row:fieldId", so the calculated cell of the same row is found
     * by tag; any other field view is found by its FieldId as view id.
     */
    private View findFieldView(FormFields target) {
        View root = rootView != null ? rootView : activity.getWindow().getDecorView();
        Object tag = editText.getTag();
        if (tag instanceof String && ((String) tag).contains(":")) {
            String row = ((String) tag).split(":")[0];
            View view = root.findViewWithTag(row + ":" + target.FieldId);
            if (view != null) {
                return view;
            }
        }
        try {
            return root.findViewById(Integer.parseInt(target.FieldId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Works out a calculated field's formula with the fields the listener finds. Null when the
     * mapping has no starting field, or when it divides by 0.
     */
    public static BigDecimal calculate(ArithmeticMapping mapping, ICalculatedFieldListener listener) {
        if (mapping == null || mapping.getDefaultToggleFieldGUID() == null || mapping.getDefaultToggleFieldGUID().trim().isEmpty()) {
            return null;
        }
        BigDecimal result = numericValue(listener.getFieldFromMap(mapping.getDefaultToggleFieldGUID().trim()));
        List<ArithmeticOperationOption> options = mapping.getArithmeticOperationOptions();
        if (options != null) {
            for (ArithmeticOperationOption option : options) {
                String guid = option.getToggleFieldGUID() != null ? option.getToggleFieldGUID().trim() : null;
                BigDecimal operand = numericValue(listener.getFieldFromMap(guid));
                switch (option.getArithmeticOperation()) {
                    case OPERATION_ADD:
                        result = result.add(operand);
                        break;
                    case OPERATION_SUBTRACT:
                        result = result.subtract(operand);
                        break;
                    case OPERATION_MULTIPLY:
                        result = result.multiply(operand);
                        break;
                    case OPERATION_DIVIDE:
                        if (operand.signum() == 0) {
                            return null;
                        }
                        result = result.divide(operand, 10, RoundingMode.HALF_UP);
                        break;
                    default:
                        // An operation the form does not define leaves the result as it is.
                        break;
                }
            }
        }
        return result;
    }

    /**
     * A slider's value is its AnswerNumeric, any other field's its AnswerText; blank, missing or
     * non-numeric values count as 0.
     */
    private static BigDecimal numericValue(FormFields field) {
        if (field == null) {
            return BigDecimal.ZERO;
        }
        String value = ElementTypes.ELEMENT_SLIDER.equals(field.ElementType) ? field.AnswerNumeric : field.AnswerText;
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Plain digits without trailing zeros, so 12.50 shows as "12.5" and 4.0 as "4".
     */
    public static String format(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }
}
