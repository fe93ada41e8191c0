/*
 * Applies token values to a form's fields and loads its repeating grid segments.
 * setFieldWithTokenValue turns a raw token string into a field's AnswerText, AnswerDisplay,
 * DefaultValue or picture stream according to its ElementType. Unless the field belongs to a grid,
 * it then updates the view whose id is the field's FieldId. gridTokens and gridTokensById call
 * getGridDataFromServer for each segment, which either fills formGridRequestQueue with network
 * requests or rebuilds rows from the local FormFields table. showRefreshTokenDialog then starts
 * only the first queued request and shows a blocking spinner. The static grid maps are shared by
 * every instance of this activity.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.ElementTypes;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.helpers.ImageClickListener;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormHelper;
import uk.co.pelteza.mobile.documobile.helpers.forms.FormNetworkHelper;
import uk.co.pelteza.mobile.documobile.network.rest.RestWithAttachments;
import uk.co.pelteza.mobile.documobile.network.soap.Soap;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomRadioButton;

/**
 * The activity is also the callback target for its SOAP and REST requests, location updates, image
 * clicks and checkbox changes, which is how grid and preview results reach it.
 */
public class FormActivity extends BaseActivity
        implements Soap.FormActivityInterface, ImageClickListener, LocationListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        Soap.PdfPreview, RestWithAttachments.FormPreview {
    //region Variables

    private static final Logger logger = LoggerFactory.getLogger(FormActivity.class);

    private static String TAG = "FormActivity";
    /**
     * These maps are static, so they outlive any single FormActivity. In the shown code
     * mapAddedGridFieldsGuid receives the same row list as mapAddedGridFields, but keyed by
     * SegmentUniqueGuid instead of segment id.
     */
    public static Map<String, ArrayList<FormFields>> mapAddedGridFieldsGuid = new HashMap<>();
    public static Map<Integer, ArrayList<FormFields>> mapAddedGridFields = new HashMap<>();
    /**
     * Holds the grid segments keyed by segment id. getGridDataFromServer reads element 0 of each
     * list as the segment's header field, so every list must be non-empty.
     */
    public static Map<Integer, ArrayList<FormFields>> mapGrid = new HashMap<>();
    private Bundle bundle;
    private Context context;
    public Form form;
    public ArrayList<FormFields> formFields;
    public FormNetworkHelper formNetworkHelper;
    /**
     * Compared against 10 and 8 when deciding whether grid data comes from the network, and passed
     * to Shared.createTempFile when a picture is written.
     */
    public int functionType;
    /**
     * Maps a token id to its value. getGridDataFromServer reads both starting and required tokens
     * from here and treats a missing key as an empty string.
     */
    private Map<Integer, String> mapRequiredTokens;


    /**
     * Holds the pending grid requests. showRefreshTokenDialog executes only the entry at index 0,
     * and the shown code never removes entries.
     */
    List<Soap> formGridRequestQueue;
    /**
     * A new dialog is created on every showRefreshTokenDialog call that finds a queued request.
     */
    UICustomProgressDialog gridProgressDialog;

    // endregion

    //region Setup remaining tokens and grids

    private void setFieldWithTokenValue(FormFields formField, String tokenValue, boolean isGrid) {
        // Each branch writes the token into the field model first and touches a view only when
        // isGrid is false. TokenLoaded marks that a token was applied. Views are found by
        // Integer.valueOf(FieldId), so a non-numeric FieldId throws NumberFormatException.
        if (formField.ElementType.equals(ElementTypes.ELEMENT_LABEL)) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            if (!isGrid) {
                TextView layoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (layoutLabel != null) {
                    layoutLabel.setText(formField.AnswerText);
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_EDIT_TEXT) || formField.ElementType.equals(ElementTypes.ELEMENT_TEL_INPUT) ||
                formField.ElementType.equals(ElementTypes.ELEMENT_EMAIL_INPUT) || formField.ElementType.equals(ElementTypes.ELEMENT_TEXTAREA) || formField.ElementType.equals(ElementTypes.DATASET)) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            if (!isGrid) {
                TextView editLayoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (editLayoutLabel != null) {
                    editLayoutLabel.setText(formField.AnswerText);
                }
            }
        } else if (formField.ElementType.equals("Hyperlink") || formField.ElementType.equals("Phone")) {
            formField.AnswerText = tokenValue;
            formField.TokenLoaded = true;
            String labelFieldName = formField.ElementType.equals("Phone") ? "lbl_phone_" : "lbl_hyperlink_";
            if (!isGrid) {
                View layout = findViewById(Integer.valueOf(formField.FieldId));
                if (layout != null) {
                    TextView textView = layout.findViewWithTag(labelFieldName + formField.FieldId);
                    if (textView != null) {
                        textView.setText(formField.AnswerText);
                    }
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) || formField.ElementType.equals(ElementTypes.ELEMENT_MONTH) ||
                formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME) || formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT) || formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
            try {
                DateTime dateTime;
                // A value containing "T" is parsed with Shared.df2, and anything else with the
                // standardDateTime pattern. On a parse failure the catch blanks AnswerText and
                // leaves TokenLoaded as it was.
                if (tokenValue.contains("T")) {
                    dateTime = Shared.df2.parseDateTime(tokenValue);
                } else {
                    dateTime = Shared.convertStringToDateTime(tokenValue, Shared.standardDateTime);
                }
                if (formField.ElementType.equals(ElementTypes.ELEMENT_TIME_INPUT)) {
                    formField.AnswerText = Shared.standardTime.print(dateTime);
                } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                    // Keeps only the text before the first space of the formatted date.
                    formField.AnswerText = Shared.standardDate.print(dateTime).split(" ")[0];
                } else if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_TIME)
                        || formField.ElementType.equals(ElementTypes.ELEMENT_WEEK) || formField.ElementType.equals(ElementTypes.ELEMENT_MONTH)) {
                    formField.AnswerText = Shared.standardDateTime.print(dateTime);
                }
                formField.TokenLoaded = true;
            } catch (Exception e) {
                formField.AnswerText = "";
                logger.error(TAG + "- Exception in setFieldWithTokenValue-1", e);
                e.printStackTrace();
            }
            // This view update also runs after a parse failure, so the field then shows an empty
            // string.
            if (!isGrid) {
                EditText editLayoutLabel = findViewById(Integer.valueOf(formField.FieldId));
                if (editLayoutLabel != null) {
                    // Date input shows only the date part, without the time
                    if (formField.ElementType.equals(ElementTypes.ELEMENT_DATE_INPUT)) {
                        editLayoutLabel.setText(formField.AnswerText.split(" ")[0]);
                    } else {
                        editLayoutLabel.setText(formField.AnswerText);
                    }
                }
            }
        }
        // A separate if chain starts here. Because element types differ, at most one branch of the
        // two chains does work for any field.
        if (formField.ElementType.equals(ElementTypes.ELEMENT_DROPDOWN)) {
            formField.AnswerText = tokenValue.trim();
            formField.TokenLoaded = true;
            // Select the token value in the spinner
            if (!isGrid) {
                Spinner spinner = findViewById(Integer.valueOf(formField.FieldId));
                if (spinner != null) {
                    ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
                    // First looks the answer up among the spinner's displayed entries. Otherwise
                    // it uses the answer's position among the keys plus one, e.g. keys "A;B;C" and
                    // answer "B" give index 2. An unknown answer gives -1 + 1 = 0.
                    int selectedIndex = adapter.getPosition(formField.AnswerText);
                    if (selectedIndex < 0) {
                        String[] allowedKeys = formField.AllowableAnswerKey.split(";");
                        if (allowedKeys.length > 0) {
                            selectedIndex = Arrays.asList(allowedKeys).indexOf(formField.AnswerText) + 1;
                        }
                    }
                    spinner.setSelection(selectedIndex, false);
                }
            }
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            // Each split is limited to the number of display texts so that keys line up with
            // texts. Extra keys fold into the last element, e.g. texts "Yes;No" with keys "y;n;x"
            // give keys ["y", "n;x"].
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerText1 = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            // Matching ignores case, trying the keys first and then the texts, and either way
            // stores the key. Example: texts "Yes;No", keys "Y;N", token "no". The token misses
            // the keys, matches text index 1, and AnswerText becomes "N".
            int id = Arrays.asList(allowableAnswerKeyLower).indexOf(formField.AnswerText.toLowerCase().trim());
            if (id == -1) {
                id = Arrays.asList(allowableAnswerText1).indexOf(formField.AnswerText.toLowerCase().trim());
                if (id > -1) {
                    if (allowableAnswerKey.length > 0) {
                        formField.AnswerText = allowableAnswerKey[id];
                        formField.TokenLoaded = true;
                    }
                }
            } else {
                formField.AnswerText = allowableAnswerKey[id];
                formField.TokenLoaded = true;
            }
            // On a match, DefaultValue and AnswerDisplay become the matched text. With no match,
            // AnswerDisplay takes whatever DefaultValue already held.
            if (id > -1) {
                formField.DefaultValue = allowableAnswerText[id];
            }
            formField.AnswerDisplay = formField.DefaultValue;
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_SLIDER)) {
            // Only all-digit tokens are accepted, so "-5" or "3.5" leave the slider and
            // AnswerNumeric unchanged.
            if (tokenValue.matches("\\d+")) {
                formField.AnswerNumeric = tokenValue;
                formField.TokenLoaded = true;
                if (!isGrid) {
                    SeekBar seekBar = findViewById(Integer.valueOf(formField.FieldId));
                    if (seekBar != null) {
                        seekBar.setProgress(Integer.valueOf(formField.AnswerNumeric));
                    }
                }
            }
        } else if (formField.ElementType.equals("Picture")) {
            // The token is base64 and its decoded bytes become the picture stream. The bytes are
            // also read as UTF-8 only so Shared.determineMimeType can supply the name suffix. The
            // name is StartPointColumn plus that suffix, with "-Row" and TableRowNo inserted for
            // grids, e.g. "Photo-Row2" followed by the suffix.
            if (tokenValue.getBytes().length > 0) {
                byte[] decodedString = Base64.decode(tokenValue.getBytes(), Base64.DEFAULT);
                formField.setPictureStream(decodedString);
                formField.TokenLoaded = true;
                try {
                    String value = new String(decodedString, "UTF-8");
                    formField.AnswerText = !isGrid ? String.format("%s%s", formField.StartPointColumn, Shared.determineMimeType(value))
                            : String.format("%s-Row%s%s", formField.StartPointColumn, formField.TableRowNo, Shared.determineMimeType(value));
                    formField.AnswerFile = formField.AnswerText;
                    if (!isGrid) {
                        // Finds the field with the same FieldId, writes the bytes to a temp file,
                        // then decodes that file into the ImageView. Any exception is only
                        // printed, and TokenLoaded stays true.
                        for (FormFields formField1 : formFields) {
                            if (formField1.FieldId.equals(formField.FieldId)) {
                                File imgFile = Shared.createTempFile(this, formField1, decodedString, String.valueOf(form.FormLiteID), functionType);
                                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                ImageView imageView = findViewById(Integer.valueOf(formField.FieldId));
                                imageView.setImageBitmap(myBitmap);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_CHECKBOX)) {
            // The token is a semicolon list, and each item is matched ignoring case against keys,
            // then texts. Example: texts "Red;Blue", keys "r;b", token "R;blue". AnswerText
            // becomes "r;Blue", because a text match appends the text rather than a key.
            // AnswerDisplay becomes "Red;Blue".
            String[] tokenVal = tokenValue.split(";");
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerText1 = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            StringBuilder selectedVal = new StringBuilder();
            StringBuilder selectedText = new StringBuilder();
            // Separators start empty so the first entry gets no leading ";". Items that match
            // nothing add nothing to either builder.
            String divCharKey = "";
            String divCharText = "";
            for (int i = 0; i < tokenVal.length; i++) {
                int id = Arrays.asList(allowableAnswerKeyLower).indexOf(tokenVal[i].toLowerCase());
                if (id == -1) {
                    id = Arrays.asList(allowableAnswerText1).indexOf(tokenVal[i].toLowerCase());
                    if (id > -1) {
                        selectedVal.append(divCharKey).append(allowableAnswerText[id]);
                        divCharKey = ";";
                    }
                } else {
                    selectedVal.append(divCharKey).append(allowableAnswerKey[id]);
                    divCharKey = ";";
                }
                if (id > -1) {
                    selectedText.append(divCharText).append(allowableAnswerText[id]);
                    divCharText = ";";
                }
            }
            formField.AnswerText = selectedVal.toString();
            formField.AnswerDisplay = selectedText.toString();
            formField.TokenLoaded = true;
            // Update the UI of the matching form field
            if (!isGrid) {
                for (FormFields formField1 : formFields) {
                    if (formField1.FieldId.equals(formField.FieldId)) {
                        // A token that parses as true, in any case, replaces the mapped AnswerText
                        // with the raw token.
                        if (Boolean.parseBoolean(tokenValue)) {
                            formField.AnswerText = tokenValue;
                            formField.TokenLoaded = true;
                        }

                        // When AllowableAnswer parses as true, the field is a TableLayout of
                        // CheckBox rows. Otherwise it is a single ToggleButton.
                        if (Boolean.valueOf(formField.AllowableAnswer)) {
                            TableLayout checkboxes = findViewById(Integer.valueOf(formField.FieldId));
                            String tokenValues[] = formField.AnswerDisplay.split(";");
                            if (checkboxes != null) {
                                for (int i = 0; i < checkboxes.getChildCount(); i++) {
                                    View view = checkboxes.getChildAt(i);
                                    if (view instanceof TableRow) {
                                        for (int j = 0; j < ((TableRow) view).getChildCount(); j++) {
                                            // Every child of each TableRow is cast to CheckBox, so
                                            // any other child type would throw ClassCastException.
                                            CheckBox checkBox = (CheckBox) ((TableRow) view).getChildAt(j);
                                            String checkBoxDisplay = checkBox.getText().toString();
                                            int textId = Arrays.asList(tokenValues).indexOf(checkBoxDisplay);

                                            // The listener is detached while the box is set
                                            // programmatically so that onCheckedChanged does not
                                            // fire for this load. It is re-attached after each
                                            // box.
                                            checkBox.setOnCheckedChangeListener(null);
                                            if (textId > -1) {
                                                checkBox.setChecked(true);
                                            } else {
                                                checkBox.setChecked(false);
                                            }

                                            checkBox.setOnCheckedChangeListener(this);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only a true token changes the toggle and AnswerText. A false or
                            // unparseable token leaves both as they were.
                            boolean isButonActive = Boolean.parseBoolean(tokenValue);
                            ToggleButton toggleButton = findViewById(Integer.valueOf(formField.FieldId));
                            if (isButonActive) {
                                formField.AnswerText = tokenValue.toLowerCase();
                                formField.TokenLoaded = true;
                                if (toggleButton != null) {
                                    toggleButton.setChecked(Boolean.valueOf(tokenValue));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else if (formField.ElementType.equals(ElementTypes.ELEMENT_RADIO)) {
            // Uses the same ignore-case lookup as the dropdown, keys first and then texts. A text
            // match stores the display text in AnswerText, while a key match stores the key.
            String[] allowableAnswerText = formField.AllowableAnswerText.split(";");
            String[] allowableAnswerKey = formField.AllowableAnswerKey.split(";", allowableAnswerText.length);
            String[] allowableAnswerKeyLower = formField.AllowableAnswerKey.toLowerCase().split(";", allowableAnswerText.length);
            String[] allowableAnswerText1 = formField.AllowableAnswerText.toLowerCase().split(";", allowableAnswerText.length);

            int id = Arrays.asList(allowableAnswerKeyLower).indexOf(tokenValue.toLowerCase());
            if (id == -1) {
                id = Arrays.asList(allowableAnswerText1).indexOf(tokenValue.toLowerCase());
                if (id > -1) {
                    formField.AnswerText = allowableAnswerText[id];
                    formField.TokenLoaded = true;
                }
            } else {
                formField.AnswerText = allowableAnswerKey[id];
                formField.TokenLoaded = true;
            }

            if (id > -1) {
                formField.AnswerDisplay = allowableAnswerText[id];
                formField.TokenLoaded = true;
            }
            // DefaultValue copies AnswerDisplay even when nothing matched, so it then keeps the
            // previous display.
            formField.DefaultValue = formField.AnswerDisplay;
            if (!isGrid) {
                for (FormFields formField1 : formFields) {
                    if (formField1.FieldId.equals(formField.FieldId)) {
                        RadioGroup radioGroup = findViewById(Integer.valueOf(formField.FieldId));
                        if (radioGroup != null) {
                            // Each RadioGroup child is cast to UICustomRadioButton. Only the
                            // button whose label equals AnswerDisplay ends up checked, and every
                            // other one is cleared.
                            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                                UICustomRadioButton radioButton = (UICustomRadioButton) radioGroup.getChildAt(i);
                                if (formField.AnswerDisplay.equals(radioButton.getText().toString())) {
                                    radioButton.setChecked(true);
                                } else {
                                    radioButton.setChecked(false);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Queues work for every segment in mapGrid, then starts the first queued request. With an
     * empty mapGrid nothing happens at all. The flag is passed on to decide between network and
     * local data.
     */
    public void gridTokens(boolean isNetworkCalledFromActivityLoad) {
        if (mapGrid.size() > 0) {
            for (Map.Entry<Integer, ArrayList<FormFields>> entryGrid : mapGrid.entrySet()) {
                getGridDataFromServer(entryGrid.getKey(), isNetworkCalledFromActivityLoad);
            }
            showRefreshTokenDialog();
        }
    }

    /**
     * Loads a single segment and always passes true for the activity-load flag.
     */
    public void gridTokensById(int segmentId) {
        getGridDataFromServer(segmentId, true);
        showRefreshTokenDialog();
    }

    /**
     * Nothing happens when the queue is empty, for example when every segment was served from
     * local data. The request starts before the dialog is shown. The dialog is not cancelable, so
     * the user cannot close it.
     */
    public void showRefreshTokenDialog() {
        if (formGridRequestQueue.size() > 0) {
            formGridRequestQueue.get(0).execute();
            gridProgressDialog = new UICustomProgressDialog(FormActivity.this);
            // Uses the context field, so that field must be set before any grid loading runs.
            gridProgressDialog.setMessage(context.getResources().getString(R.string.msg_loading_grid_tokens));
            gridProgressDialog.setCancelable(false);
            gridProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            gridProgressDialog.show();
        }
    }

    /**
     * Everything is derived from the segment's first field, here named formFields, which hides the
     * field of the same name. It builds the token string, then either queues a network request or
     * rebuilds the rows locally.
     */
    public void getGridDataFromServer(int segmentId, boolean isNetworkCalledFromActivityLoad) {
        FormFields formFields = mapGrid.get(segmentId).get(0);
        String segmentGuid = formFields.SegmentUniqueGuid;
        String startingTokenValue = "";

        // A DatabaseTokenID of -1 means the segment has no starting token.
        if (formFields.DatabaseTokenID != -1) {
            startingTokenValue = mapRequiredTokens.get(formFields.DatabaseTokenID);
            if (startingTokenValue == null) {
                startingTokenValue = "";
            }
        }

        StringBuilder strRequiredToken = new StringBuilder();

        // A non-empty TokenIDs list replaces the starting token with "id:value;" pairs. For
        // example, "3,7" with token 3 = "abc" and token 7 missing gives "3:abc;7:;". A non-numeric
        // id throws NumberFormatException.
        if (!formFields.TokenIDs.isEmpty()) {
            String[] tokenIds = formFields.TokenIDs.split(",");
            for (String tokenId : tokenIds) {
                String token = mapRequiredTokens.get(Integer.valueOf(tokenId));
                if (token == null) {
                    token = "";
                }
                strRequiredToken.append(String.format("%s:%s;", tokenId, token));
            }
            startingTokenValue = strRequiredToken.toString();
        }

        // A segment with StartPointID 0 loads nothing from either source.
        if (formFields.StartPointID != 0) {

            // Queue a network request, unless an edit form is not loading; otherwise use the local data
            if ((Utils.isOnline(context) || Shared.job == null) && !(functionType == 10 && !isNetworkCalledFromActivityLoad)) {
                if (functionType == 10 && isNetworkCalledFromActivityLoad) {
                    formGridRequestQueue.add(formNetworkHelper.getGridData(this, String.valueOf(formFields.StartPointID),
                            startingTokenValue, segmentId, segmentGuid));
                } else {
                    if (!(functionType == 8 && mapAddedGridFields.size() != 0)) {
                        formGridRequestQueue.add(formNetworkHelper.getGridData(this, String.valueOf(formFields.StartPointID),
                                startingTokenValue, segmentId, segmentGuid));
                    }
                }
            } else {
                // Selects this form's stored rows for the segment, e.g. FormLiteID 12 and segment
                // 4 give "FormId='12' AND SegmentId=4 AND TableRowNo>-1".
                String selectionFields = String.format("%1$s='%2$s' AND %3$s=%4$s AND %5$s>-1", "FormId", form.FormLiteID, "SegmentId",
                        segmentId, "TableRowNo");
                Cursor formsCursor = context.getContentResolver().query(Base.FormFields.CONTENT_URI, null, selectionFields,
                        null, null);
                if (formsCursor != null && formsCursor.getCount() > 0) {
                    ArrayList<FormFields> formFieldsGrid = new FormHelper(this).getFormFieldsFromDB(formsCursor);
                    formsCursor.close();
                    // The maps store the full list, blank rows included, while the views receive
                    // only the non-blank rows. startGroupSegment is the FieldId of the segment's
                    // header field.
                    ArrayList<FormFields> formFieldsGridRows = Shared.removeBlankGridRows(formFieldsGrid);
                    int startGroupSegment = Integer.valueOf(mapGrid.get(segmentId).get(0).FieldId);
                    if (formFieldsGridRows.size() > 0) {
                        mapAddedGridFields.put(segmentId, formFieldsGrid);
                        mapAddedGridFieldsGuid.put(segmentGuid, formFieldsGrid);
                        // The DisplayAsTable flag of the first non-blank row decides between the
                        // table view and the grouped segment layout.
                        if (Boolean.parseBoolean(formFieldsGridRows.get(0).DisplayAsTable)) {
                            refreshTableViewData(null, segmentId, formFieldsGridRows, formFieldsGridRows.get(0).SegmentName);
                        } else {
                            updateGridSegmentWithSize(segmentId, null, startGroupSegment);
                        }
                    }
                } else {
                    // The cursor is closed on this path too, since it may be open but empty.
                    if (formsCursor != null) {
                        formsCursor.close();
                    }
                    // As a last resort, uses the grid XML the form holds under this StartPointID.
                    // It is handed to updateGridData under the bundle keys "segmentID" and
                    // "xmlData".
                    if (form.getGridData() != null && form.getGridData().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("segmentID", segmentId);
                        bundle.putString("xmlData", (String) form.getGridData().get(String.valueOf(formFields.StartPointID)));
                        updateGridData(bundle);
                    }
                }
            }
        }
    }

    // endregion
}
