package uk.co.pelteza.mobile.documobile.helpers.forms;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.text.TextUtils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Read-only checks used by the form screens: whether a location fix improves on the last one,
 * whether a table segment may be edited or refreshed, whether a field's answer meets a stage,
 * form or endpoint condition, whether every local endpoint has run, and whether a task is
 * queued as suspended.
 */
public class FormCheckerHelper {

    /**
     * A fix this much newer or older than the last one wins or loses on age alone.
     */
    private static final long SIGNIFICANT_TIME_DELTA = 2 * 60 * 1000;

    /**
     * Accuracy in metres by which a newer fix from the same provider may be worse and still win.
     */
    private static final float SIGNIFICANT_ACCURACY_DELTA = 200;

    private FormCheckerHelper() {
    }

    /**
     * Decides whether location should replace currentBestLocation. No previous fix always loses.
     * A fix more than two minutes newer wins and one more than two minutes older loses; otherwise
     * the more accurate fix wins, a newer fix that is no less accurate wins, and a newer fix from
     * the same provider wins unless it is more than 200 m less accurate.
     */
    public static boolean isBetterLocation(Location currentBestLocation, Location location) {
        if (location == null) {
            return false;
        }
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > SIGNIFICANT_TIME_DELTA;
        boolean isSignificantlyOlder = timeDelta < -SIGNIFICANT_TIME_DELTA;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        float accuracyDelta = location.getAccuracy() - currentBestLocation.getAccuracy();
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > SIGNIFICANT_ACCURACY_DELTA;
        boolean isFromSameProvider = TextUtils.equals(location.getProvider(), currentBestLocation.getProvider());

        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * A table segment is read-only when it has columns and every one of them is ReadOnly "true";
     * then no row could take an answer, so adding and editing rows is pointless. A null or empty
     * list (segment not known) is not read-only.
     */
    public static boolean isTableReadOnly(List<FormFields> tableFields) {
        if (tableFields == null || tableFields.isEmpty()) {
            return false;
        }
        for (FormFields field : tableFields) {
            if (!Boolean.parseBoolean(field.ReadOnly)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A grid segment's tokens may be refreshed when any of its added fields carries Refreshable
     * "true", the same flag that shows the refresh icon of a table segment. A segment with no rows
     * (null or empty list) has nothing to refresh.
     */
    public static boolean isGridRefreshable(List<FormFields> gridFields) {
        if (gridFields == null) {
            return false;
        }
        for (FormFields field : gridFields) {
            if (Boolean.parseBoolean(field.Refreshable)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when no endpoint is null, FAILED or UNUSED, the rule DeviceEndpointsActivity uses.
     * An empty list counts as all executed.
     */
    public static boolean allEndPointsExecuted(List<LocalFormEndpoint> localFormEndpoints) {
        for (LocalFormEndpoint localFormEndpoint : localFormEndpoints) {
            if (localFormEndpoint.isExecutedSuccessfully() == null ||
                    localFormEndpoint.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.FAILED ||
                    localFormEndpoint.isExecutedSuccessfully() == LocalFormEndpoint.PrintStatus.UNUSED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the task's latest row in the suspended-task queue (queuedagiletasks) is a suspend
     * rather than a resume. A task with no queued row is not suspended.
     */
    public static boolean isTaskSuspended(Context context, String taskId, String adapterId) {
        String selection = String.format("%s=? AND %s=?", Base.QueuedAgileTasks.TASK_ID, Base.QueuedAgileTasks.ADAPTER_ID);
        String[] selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(adapterId)};
        Cursor cursor = context.getContentResolver().query(Base.QueuedAgileTasks.CONTENT_URI,
                new String[]{Base.QueuedAgileTasks.SUSPENDED}, selection, selectionArgs, "_id DESC");
        boolean suspended = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                suspended = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow(Base.QueuedAgileTasks.SUSPENDED)));
            }
            cursor.close();
        }
        return suspended;
    }

    /**
     * Tests a field's current answer against an expected answer with a logical operator, using
     * the same rules as the display logic of the form screens. Operators are the LogicalOperators
     * numbers: 1 equals, 2 not equal, 3 greater, 4 less, 5 greater or equal, 6 less or equal; any
     * other number gives false.
     *
     * The expected value is the answer text, or, when that text is empty and answerId is not -1,
     * the answer id. Dropdowns, radios and multi-option checkboxes compare the ids of the selected
     * answers (or, by text, the selected display values) and know only 1 and 2. A single checkbox
     * and text inputs compare text ignoring case, and an empty expected text matches an empty
     * answer for every operator but 2. Numeric inputs and sliders compare whole numbers, an empty
     * answer counting as 0. Date, time and date-time inputs take the expected value as "date time"
     * and compare the matching part; an empty answer never matches. Any unparseable value gives
     * false.
     */
    public static boolean isConditionSatisfied(FormFields field, String answer, long answerId, int logicalOperator) {
        if (field == null || field.ElementType == null) {
            return false;
        }
        String expected = answer != null ? answer : "";
        boolean byId = expected.isEmpty() && answerId != -1;
        String answerText = field.AnswerText != null ? field.AnswerText : "";
        String elementType = field.ElementType;

        try {
            if (elementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
                String display = field.AnswerDisplay != null ? field.AnswerDisplay : "";
                boolean matches;
                if (byId) {
                    matches = getDropdownAnswerId(field) == answerId;
                } else {
                    matches = display.trim().equalsIgnoreCase(expected.trim());
                }
                return equalityResult(matches, logicalOperator);

            } else if (elementType.equals(ElementTypes.ELEMENT_CHECKBOX) && !Boolean.parseBoolean(field.AllowableAnswer)) {
                return equalityResult(answerText.equalsIgnoreCase(expected), logicalOperator);

            } else if (elementType.equals(ElementTypes.ELEMENT_RADIO) || elementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
                boolean matches;
                if (byId) {
                    matches = getSelectedAnswerIds(field).contains(String.valueOf(answerId));
                } else {
                    matches = false;
                    String display = field.AnswerDisplay != null ? field.AnswerDisplay : "";
                    for (String value : display.split(";")) {
                        if (!value.isEmpty() && value.equalsIgnoreCase(expected)) {
                            matches = true;
                            break;
                        }
                    }
                }
                return equalityResult(matches, logicalOperator);

            } else if (elementType.equals(ElementTypes.ELEMENT_NUMERIC_INPUT) || elementType.equals(ElementTypes.ELEMENT_SLIDER)
                    || ("Numeric".equals(field.AnswerType) && isTextElement(elementType))) {
                String value = elementType.equals(ElementTypes.ELEMENT_SLIDER) ? field.AnswerNumeric : answerText;
                int num = (value == null || value.isEmpty()) ? 0 : Integer.parseInt(value.trim());
                int val = Integer.parseInt(expected.trim());
                return compare(Integer.compare(num, val), logicalOperator);

            } else if (isTextElement(elementType)) {
                if (Shared.isNullOrNothing(expected) && answerText.isEmpty()) {
                    return logicalOperator != 2;
                }
                return equalityResult(answerText.equalsIgnoreCase(expected), logicalOperator);

            } else if (elementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                if (TextUtils.isEmpty(answerText)) {
                    return false;
                }
                String datePart = expected.split(" ")[0];
                if (logicalOperator == 1 || logicalOperator == 2) {
                    return equalityResult(datePart.equals(answerText), logicalOperator);
                }
                DateTime answerDate = Shared.standardDate.parseDateTime(answerText);
                DateTime expectedDate = Shared.standardDate.parseDateTime(datePart);
                return compare(answerDate.compareTo(expectedDate), logicalOperator);

            } else if (elementType.equals(ElementTypes.ELEMENT_TIME_INPUT) || elementType.equals(ElementTypes.ELEMENT_DATE_TIME)) {
                if (TextUtils.isEmpty(answerText)) {
                    return false;
                }
                String[] parts = expected.split(" ");
                if (parts.length < 2) {
                    return false;
                }
                // The expected time carries seconds, which the answers never do: "09:30:00"
                // becomes "09:30".
                String time = parts[1].lastIndexOf(":") > 0 ? parts[1].substring(0, parts[1].lastIndexOf(":")) : parts[1];
                boolean timeOnly = elementType.equals(ElementTypes.ELEMENT_TIME_INPUT);
                String expectedText = timeOnly ? time : parts[0] + " " + time;
                if (logicalOperator == 1 || logicalOperator == 2) {
                    return equalityResult(expectedText.equals(answerText), logicalOperator);
                }
                // A time alone is put on the expected value's date, so only the time of day
                // decides.
                DateTime answerDate = Shared.standardDateTime.parseDateTime(timeOnly ? parts[0] + " " + answerText : answerText);
                DateTime expectedDate = Shared.standardDateTime.parseDateTime(parts[0] + " " + time);
                return compare(answerDate.compareTo(expectedDate), logicalOperator);
            }
        } catch (IllegalArgumentException e) {
            // NumberFormatException and Joda parse failures: the condition cannot be met.
            return false;
        }
        return false;
    }

    private static boolean isTextElement(String elementType) {
        return elementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || elementType.equals(ElementTypes.ELEMENT_TEL_INPUT)
                || elementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || elementType.equals(ElementTypes.ELEMENT_TEXTAREA);
    }

    /**
     * Operators 1 and 2 applied to an equality result; ordering operators do not apply.
     */
    private static boolean equalityResult(boolean equal, int logicalOperator) {
        switch (logicalOperator) {
            case 1:
                return equal;
            case 2:
                return !equal;
            default:
                return false;
        }
    }

    /**
     * Any operator applied to the sign of a comparison.
     */
    private static boolean compare(int comparison, int logicalOperator) {
        switch (logicalOperator) {
            case 1:
                return comparison == 0;
            case 2:
                return comparison != 0;
            case 3:
                return comparison > 0;
            case 4:
                return comparison < 0;
            case 5:
                return comparison >= 0;
            case 6:
                return comparison <= 0;
            default:
                return false;
        }
    }

    /**
     * The id of a dropdown's chosen answer: AllowableAnswerText and AllowableAnswerID are parallel
     * ";" lists, so the position of AnswerDisplay among the texts gives the id. -1 when nothing
     * matches.
     */
    private static long getDropdownAnswerId(FormFields field) {
        if (field.AllowableAnswerText == null || field.AllowableAnswerID == null || field.AnswerDisplay == null) {
            return -1;
        }
        String[] texts = field.AllowableAnswerText.split(";", -1);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = texts[i].trim();
        }
        int index = Arrays.asList(texts).indexOf(field.AnswerDisplay.trim());
        String[] ids = field.AllowableAnswerID.split(";", -1);
        if (index > -1 && index < ids.length) {
            return Long.parseLong(ids[index].trim());
        }
        return -1;
    }

    /**
     * The ids of the answers selected in a radio group or multi-option checkbox. Each ";" value of
     * AnswerDisplay is looked up among the keys, then among the texts, and the id at that position
     * is taken.
     */
    private static List<String> getSelectedAnswerIds(FormFields field) {
        List<String> selectedIds = new ArrayList<>();
        if (field.AllowableAnswerID == null || field.AnswerDisplay == null) {
            return selectedIds;
        }
        List<String> ids = Arrays.asList(field.AllowableAnswerID.split(";"));
        List<String> keys = Arrays.asList((field.AllowableAnswerKey != null ? field.AllowableAnswerKey : "").split(";"));
        List<String> texts = Arrays.asList((field.AllowableAnswerText != null ? field.AllowableAnswerText : "").split(";"));
        for (String displayed : field.AnswerDisplay.split(";")) {
            int index = keys.indexOf(displayed);
            if (index < 0) {
                index = texts.indexOf(displayed);
            }
            if (index > -1 && index < ids.size() && !ids.get(index).isEmpty()) {
                selectedIds.add(ids.get(index));
            }
        }
        return selectedIds;
    }
}
