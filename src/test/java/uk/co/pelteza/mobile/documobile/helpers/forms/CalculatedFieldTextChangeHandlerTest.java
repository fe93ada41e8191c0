package uk.co.pelteza.mobile.documobile.helpers.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticOperationOption;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;

/**
 * Calculated fields: typing into a field stores and saves its answer, and every calculated field
 * naming it among its dependents is worked out again, shown and saved, including chains of
 * calculations and, in a grid, only within the edited row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalculatedFieldTextChangeHandlerTest {

    private Activity activity;
    private LinearLayout layout;
    private final List<FormFields> saved = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
    }

    private static FormFields field(int id, String guid, String answer, String... dependents) {
        FormFields field = new FormFields();
        field.FieldId = String.valueOf(id);
        field.ControlGUID = guid;
        field.ElementType = ElementTypes.ELEMENT_EDIT_TEXT;
        field.AnswerText = answer;
        field.arithmeticMapping = new ArithmeticMapping();
        if (dependents.length > 0) {
            field.arithmeticMapping.setDependentFields(Arrays.asList(dependents));
        }
        return field;
    }

    private static void formula(FormFields target, String first, int operation, String second) {
        ArithmeticOperationOption option = new ArithmeticOperationOption();
        option.setArithmeticOperation(operation);
        option.setToggleFieldGUID(second);
        target.arithmeticMapping.setDefaultToggleFieldGUID(first);
        target.arithmeticMapping.setArithmeticOperationOptions(new ArrayList<>(Arrays.asList(option)));
    }

    private EditText editText(FormFields field, Object tag) {
        EditText editText = new EditText(activity);
        editText.setId(Integer.parseInt(field.FieldId));
        editText.setTag(tag);
        editText.setText(field.AnswerText);
        layout.addView(editText);
        return editText;
    }

    /**
     * Lookups over one scope of fields, as the form screen's maps give them.
     */
    private CalculatedFieldTextChangeHandler.ICalculatedFieldListener listener(final List<FormFields> fields) {
        return new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
            @Override
            public FormFields getFieldFromMap(String controlGUID) {
                for (FormFields field : fields)
                    if (field.ControlGUID.equals(controlGUID))
                        return field;
                return null;
            }

            @Override
            public FormFields getField(int fieldId) {
                for (FormFields field : fields)
                    if (Integer.parseInt(field.FieldId) == fieldId)
                        return field;
                return null;
            }

            @Override
            public void updateFieldDB(FormFields field) {
                saved.add(field);
            }
        };
    }

    @Test
    public void editingAnInputRecalculatesDependentFieldsInChain() {
        FormFields qty = field(1, "Q", "", "T", "R");
        FormFields price = field(2, "P", "", "T");
        FormFields total = field(3, "T", "", "G");
        formula(total, "Q", CalculatedFieldTextChangeHandler.OPERATION_MULTIPLY, "P");
        FormFields shipping = field(4, "S", "5");
        FormFields grand = field(5, "G", "");
        formula(grand, "T", CalculatedFieldTextChangeHandler.OPERATION_ADD, "S");
        FormFields zero = field(6, "Z", "0");
        FormFields ratio = field(7, "R", "");
        formula(ratio, "Q", CalculatedFieldTextChangeHandler.OPERATION_DIVIDE, "Z");
        List<FormFields> fields = Arrays.asList(qty, price, total, shipping, grand, zero, ratio);

        EditText qtyText = editText(qty, null);
        EditText priceText = editText(price, null);
        EditText totalText = editText(total, null);
        EditText grandText = editText(grand, null);
        EditText ratioText = editText(ratio, null);
        for (EditText editText : Arrays.asList(qtyText, priceText, totalText, grandText)) {
            editText.addTextChangedListener(new CalculatedFieldTextChangeHandler(activity, editText, listener(fields)));
        }

        priceText.setText("2.50");
        assertEquals("2.50", price.AnswerText);
        assertTrue(saved.contains(price));
        // Quantity still blank counts as 0.
        assertEquals("0", total.AnswerText);

        qtyText.setText("4");
        assertEquals("4", qty.AnswerText);
        assertEquals("10", total.AnswerText);
        assertEquals("10", totalText.getText().toString());
        assertTrue(saved.contains(total));
        // The total's own watcher carries the change on to the grand total.
        assertEquals("15", grand.AnswerText);
        assertEquals("15", grandText.getText().toString());
        assertTrue(saved.contains(grand));
        // Dividing by 0 leaves the calculated field as it was.
        assertEquals("", ratio.AnswerText);
        assertEquals("", ratioText.getText().toString());

        // A dialog's watcher finds the calculated view under the dialog's root view.
        LinearLayout dialogRoot = new LinearLayout(activity);
        FormFields dialogQty = field(1, "Q", "", "T");
        FormFields dialogPrice = field(2, "P", "3");
        FormFields dialogTotal = field(3, "T", "");
        formula(dialogTotal, "Q", CalculatedFieldTextChangeHandler.OPERATION_SUBTRACT, "P");
        EditText dialogQtyText = new EditText(activity);
        dialogQtyText.setId(1);
        EditText dialogTotalText = new EditText(activity);
        dialogTotalText.setId(3);
        dialogRoot.addView(dialogQtyText);
        dialogRoot.addView(dialogTotalText);
        dialogQtyText.addTextChangedListener(new CalculatedFieldTextChangeHandler(activity, dialogQtyText, dialogRoot,
                listener(Arrays.asList(dialogQty, dialogPrice, dialogTotal))));
        dialogQtyText.setText("10");
        assertEquals("7", dialogTotal.AnswerText);
        assertEquals("7", dialogTotalText.getText().toString());
        // The form's own total view is not touched by the dialog.
        assertEquals("10", totalText.getText().toString());
    }

    @Test
    public void gridCalculationStaysInTheEditedRow() {
        final List<FormFields> cells = new ArrayList<>();
        Map<Integer, EditText> totals = new HashMap<>();
        EditText secondRowQty = null;
        for (int row = 0; row < 2; row++) {
            FormFields qty = field(1, "Q", "2", "T");
            qty.TableRowNo = row;
            FormFields price = field(2, "P", "3");
            price.TableRowNo = row;
            FormFields total = field(3, "T", "6");
            total.TableRowNo = row;
            formula(total, "Q", CalculatedFieldTextChangeHandler.OPERATION_MULTIPLY, "P");
            cells.addAll(Arrays.asList(qty, price, total));

            final EditText qtyText = editText(qty, row + ":1");
            totals.put(row, editText(total, row + ":3"));
            // Lookups limited to the row named by the view's tag, as the grid screen does.
            qtyText.addTextChangedListener(new CalculatedFieldTextChangeHandler(activity, qtyText,
                    new CalculatedFieldTextChangeHandler.ICalculatedFieldListener() {
                        private int row() {
                            return Integer.parseInt(qtyText.getTag().toString().split(":")[0]);
                        }

                        @Override
                        public FormFields getFieldFromMap(String controlGUID) {
                            for (FormFields cell : cells)
                                if (cell.ControlGUID.equals(controlGUID) && cell.TableRowNo == row())
                                    return cell;
                            return null;
                        }

                        @Override
                        public FormFields getField(int fieldId) {
                            for (FormFields cell : cells)
                                if (Integer.parseInt(cell.FieldId) == fieldId && cell.TableRowNo == row())
                                    return cell;
                            return null;
                        }

                        @Override
                        public void updateFieldDB(FormFields field) {
                            saved.add(field);
                        }
                    }));
            if (row == 1) {
                secondRowQty = qtyText;
            }
        }

        secondRowQty.setText("5");
        assertEquals("15", cells.get(5).AnswerText);
        assertEquals("15", totals.get(1).getText().toString());
        assertEquals("6", cells.get(2).AnswerText);
        assertEquals("6", totals.get(0).getText().toString());
    }
}
