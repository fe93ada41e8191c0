package uk.co.pelteza.mobile.documobile.helpers.forms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;

/**
 * Rules of FormCheckerHelper that the form jobs rest on: stage, form and endpoint conditions per
 * logical operator, the choice of the better location fix, when a table is read-only or a grid
 * refreshable, and when every local endpoint has run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormCheckerHelperTest {

    private static final int EQ = LogicalOperators.Equals.getLogicalOperatorNumVal();
    private static final int NE = LogicalOperators.NotEquals.getLogicalOperatorNumVal();
    private static final int GT = LogicalOperators.GreaterThan.getLogicalOperatorNumVal();
    private static final int LT = LogicalOperators.LessThan.getLogicalOperatorNumVal();
    private static final int GE = LogicalOperators.GreaterThanOrEqualTo.getLogicalOperatorNumVal();
    private static final int LE = LogicalOperators.LessThanOrEqualTo.getLogicalOperatorNumVal();

    private static FormFields field(String elementType, String answerText) {
        FormFields field = new FormFields();
        field.ElementType = elementType;
        field.AnswerType = "";
        field.AnswerText = answerText;
        field.AnswerNumeric = "";
        field.AnswerDisplay = "";
        field.AllowableAnswer = "";
        field.ReadOnly = "";
        field.Refreshable = "";
        return field;
    }

    @Test
    public void textAndNumericConditionsPerOperator() {
        FormFields text = field(ElementTypes.ELEMENT_EDIT_TEXT, "Yes");
        assertTrue(FormCheckerHelper.isConditionSatisfied(text, "yes", -1, EQ));
        assertFalse(FormCheckerHelper.isConditionSatisfied(text, "no", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(text, "no", -1, NE));
        assertFalse(FormCheckerHelper.isConditionSatisfied(text, "yes", -1, GT));
        // An empty expected answer matches an empty answer for every operator but "not equal".
        FormFields blank = field(ElementTypes.ELEMENT_TEXTAREA, "");
        assertTrue(FormCheckerHelper.isConditionSatisfied(blank, "", -1, EQ));
        assertFalse(FormCheckerHelper.isConditionSatisfied(blank, "", -1, NE));

        FormFields numeric = field(ElementTypes.ELEMENT_NUMERIC_INPUT, "7");
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "7", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "5", -1, NE));
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "5", -1, GT));
        assertFalse(FormCheckerHelper.isConditionSatisfied(numeric, "7", -1, GT));
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "9", -1, LT));
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "7", -1, GE));
        assertTrue(FormCheckerHelper.isConditionSatisfied(numeric, "7", -1, LE));
        assertFalse(FormCheckerHelper.isConditionSatisfied(numeric, "6", -1, LE));
        // An unanswered number counts as 0; an unknown operator or a non-number never matches.
        assertTrue(FormCheckerHelper.isConditionSatisfied(field(ElementTypes.ELEMENT_NUMERIC_INPUT, ""), "1", -1, LT));
        assertFalse(FormCheckerHelper.isConditionSatisfied(numeric, "7", -1, 9));
        assertFalse(FormCheckerHelper.isConditionSatisfied(numeric, "seven", -1, EQ));

        FormFields slider = field(ElementTypes.ELEMENT_SLIDER, "");
        slider.AnswerNumeric = "40";
        assertTrue(FormCheckerHelper.isConditionSatisfied(slider, "30", -1, GT));
    }

    @Test
    public void choiceConditionsCompareAnswerIds() {
        FormFields dropdown = field(ElementTypes.ELEMENT_DROPDOWN, "Green");
        dropdown.AllowableAnswerText = "Red; Green";
        dropdown.AllowableAnswerID = "10;20";
        dropdown.AnswerDisplay = "Green";
        assertTrue(FormCheckerHelper.isConditionSatisfied(dropdown, "", 20, EQ));
        assertFalse(FormCheckerHelper.isConditionSatisfied(dropdown, "", 10, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(dropdown, "", 10, NE));
        assertFalse(FormCheckerHelper.isConditionSatisfied(dropdown, "", 20, GT));
        // Without an id the chosen text is compared.
        assertTrue(FormCheckerHelper.isConditionSatisfied(dropdown, "green", -1, EQ));

        FormFields radio = field(ElementTypes.ELEMENT_RADIO, "");
        radio.AllowableAnswerID = "1;2;3";
        radio.AllowableAnswerKey = "A;B;C";
        radio.AllowableAnswerText = "Alpha;Beta;Gamma";
        radio.AnswerDisplay = "Beta";
        assertTrue(FormCheckerHelper.isConditionSatisfied(radio, "", 2, EQ));
        assertFalse(FormCheckerHelper.isConditionSatisfied(radio, "", 3, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(radio, "", 3, NE));

        FormFields multi = field(ElementTypes.ELEMENT_CHECKBOX, "");
        multi.AllowableAnswer = "true";
        multi.AllowableAnswerID = "1;2;3";
        multi.AllowableAnswerKey = "A;B;C";
        multi.AllowableAnswerText = "Alpha;Beta;Gamma";
        multi.AnswerDisplay = "A;Gamma";
        assertTrue(FormCheckerHelper.isConditionSatisfied(multi, "", 1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(multi, "", 3, EQ));
        assertFalse(FormCheckerHelper.isConditionSatisfied(multi, "", 2, EQ));

        // A single checkbox holds "true" or "false", which callers compare in lower case.
        FormFields single = field(ElementTypes.ELEMENT_CHECKBOX, "true");
        assertTrue(FormCheckerHelper.isConditionSatisfied(single, "true", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(single, "false", -1, NE));
    }

    @Test
    public void dateAndTimeConditions() {
        FormFields date = field(ElementTypes.ELEMENT_DATE_INPUT, "15/06/2024");
        assertTrue(FormCheckerHelper.isConditionSatisfied(date, "15/06/2024 00:00:00", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(date, "01/06/2024 00:00:00", -1, GT));
        assertFalse(FormCheckerHelper.isConditionSatisfied(date, "01/07/2024 00:00:00", -1, GT));
        assertTrue(FormCheckerHelper.isConditionSatisfied(date, "15/06/2024 00:00:00", -1, LE));
        // An unanswered date never meets a condition, not even "not equal".
        assertFalse(FormCheckerHelper.isConditionSatisfied(field(ElementTypes.ELEMENT_DATE_INPUT, ""), "15/06/2024 00:00:00", -1, NE));

        FormFields time = field(ElementTypes.ELEMENT_TIME_INPUT, "09:30");
        assertTrue(FormCheckerHelper.isConditionSatisfied(time, "01/01/2024 09:30:00", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(time, "01/01/2024 10:00:00", -1, LT));
        assertFalse(FormCheckerHelper.isConditionSatisfied(time, "01/01/2024 10:00:00", -1, GE));

        FormFields dateTime = field(ElementTypes.ELEMENT_DATE_TIME, "15/06/2024 14:00");
        assertTrue(FormCheckerHelper.isConditionSatisfied(dateTime, "15/06/2024 14:00:00", -1, EQ));
        assertTrue(FormCheckerHelper.isConditionSatisfied(dateTime, "15/06/2024 13:59:00", -1, GT));
    }

    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void betterLocationChoice() {
        long now = 10_000_000L;
        Location current = fix(LocationManager.GPS_PROVIDER, now, 20);

        assertTrue(FormCheckerHelper.isBetterLocation(null, current));
        // Age decides beyond two minutes either way, whatever the accuracy.
        assertTrue(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.NETWORK_PROVIDER, now + 3 * 60_000, 900)));
        assertFalse(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.GPS_PROVIDER, now - 3 * 60_000, 1)));
        // Within two minutes a more accurate fix wins, even an older one.
        assertTrue(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.GPS_PROVIDER, now - 60_000, 5)));
        // A newer fix no less accurate wins.
        assertTrue(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.NETWORK_PROVIDER, now + 1_000, 20)));
        // A newer, somewhat less accurate fix wins only from the same provider.
        assertTrue(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.GPS_PROVIDER, now + 1_000, 120)));
        assertFalse(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.NETWORK_PROVIDER, now + 1_000, 120)));
        // Far less accurate loses even from the same provider; an older, less accurate fix loses.
        assertFalse(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.GPS_PROVIDER, now + 1_000, 500)));
        assertFalse(FormCheckerHelper.isBetterLocation(current, fix(LocationManager.GPS_PROVIDER, now - 1_000, 30)));
    }

    @Test
    public void tableReadOnlyGridRefreshableAndEndpoints() {
        FormFields readOnly = field(ElementTypes.ELEMENT_EDIT_TEXT, "");
        readOnly.ReadOnly = "true";
        FormFields editable = field(ElementTypes.ELEMENT_EDIT_TEXT, "");
        editable.ReadOnly = "false";

        assertTrue(FormCheckerHelper.isTableReadOnly(Arrays.asList(readOnly, readOnly)));
        assertFalse(FormCheckerHelper.isTableReadOnly(Arrays.asList(readOnly, editable)));
        assertFalse(FormCheckerHelper.isTableReadOnly(null));
        assertFalse(FormCheckerHelper.isTableReadOnly(new ArrayList<FormFields>()));

        FormFields refreshable = field(ElementTypes.ELEMENT_EDIT_TEXT, "");
        refreshable.Refreshable = "true";
        assertTrue(FormCheckerHelper.isGridRefreshable(Arrays.asList(editable, refreshable)));
        assertFalse(FormCheckerHelper.isGridRefreshable(Collections.singletonList(editable)));
        assertFalse(FormCheckerHelper.isGridRefreshable(null));

        LocalFormEndpoint printed = new LocalFormEndpoint();
        printed.setExecutedSuccessfully(LocalFormEndpoint.PrintStatus.SUCCESS);
        LocalFormEndpoint skipped = new LocalFormEndpoint();
        skipped.setExecutedSuccessfully(LocalFormEndpoint.PrintStatus.UNUSED);
        LocalFormEndpoint notRun = new LocalFormEndpoint();
        List<LocalFormEndpoint> endpoints = new ArrayList<>(Arrays.asList(printed, printed));
        assertTrue(FormCheckerHelper.allEndPointsExecuted(endpoints));
        endpoints.add(skipped);
        assertFalse(FormCheckerHelper.allEndPointsExecuted(endpoints));
        assertFalse(FormCheckerHelper.allEndPointsExecuted(Collections.singletonList(notRun)));
        assertTrue(FormCheckerHelper.allEndPointsExecuted(new ArrayList<LocalFormEndpoint>()));
    }
}
