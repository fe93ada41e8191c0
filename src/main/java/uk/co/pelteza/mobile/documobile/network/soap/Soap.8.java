package uk.co.pelteza.mobile.documobile.network.soap;

import android.text.TextUtils;
import com.google.common.base.Strings;

import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.ksoap2.serialization.SoapObject;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticOperationOption;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Each handler takes the status text of a finished request and reads the parsed reply from result
 * or response. Only "REQUEST SUCCESS" counts as success.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    private final android.content.Context context;
    private final android.os.Bundle bundle;
    private FormActivityInterface formActivityInterface;


    private SoapObject result;
    private String response;


    /**
     * Only success is reported. The same instance bundle is reused, so each call overwrites
     * "xmlData" on the one object passed to the listener.
     */
    private void getFormGridData(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            bundle.putString("xmlData", response);
            formActivityInterface.updateGridData(bundle);
        }
    }

    private void getFormTokensResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            // The first child of the result is taken to be the token list. Each entry is cast to
            // SoapObject.
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            android.os.Bundle bundle1 = new android.os.Bundle();
            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                // Unlike the required-token handler, tokens with an empty or "anyType{}" value are
                // dropped, so the map passed to the listener has no key for them.
                if (value.equals("anyType{}") || value.isEmpty())
                    continue;
                bundle1.putString(key, value);
                android.util.Log.i("SOAP: ", "getFormTokensResponse response: " + token.getPropertySafelyAsString("Key", "") + "---" + token.getPropertySafelyAsString("Value", ""));
            }
            bundle1 = setUserPropertyTokens(bundle1);
            formActivityInterface.updateFormTokens(bundle1);
        } else {  // request unsuccessful
            // The listener gets null on failure and must handle it.
            formActivityInterface.updateFormTokens(null);
        }
    }

    private void getRequiredFormTokensResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            android.os.Bundle bundle1 = new android.os.Bundle();
            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                // Empty and "anyType{}" values are kept here, so every key in the response reaches
                // the listener, even with no value.
                bundle1.putString(key, value);
                android.util.Log.i("SOAP: ", "getRequiredFormTokensResponse response: " + token.getPropertySafelyAsString("Key", "") + "---" + token.getPropertySafelyAsString("Value", ""));
            }
            formActivityInterface.updateRequiredTokens(bundle1);

        } else {  // request unsuccessful
            // The listener gets null on failure and must handle it.
            formActivityInterface.updateRequiredTokens(null);
        }
    }

    /**
     * A non-success status makes no callback at all, unlike the token handlers, which report null.
     */
    private void getFormFieldsResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            ArrayList<FormFields> formFields = getFormFields(objectTokens);
            formActivityInterface.updateFormField(formFields);
        }
    }

    private Form getFormDetails(SoapObject soapObject) {
        Form form = new Form();
        form.Category = soapObject.getPropertySafelyAsString("Category", "");
        form.DefaultRepository = soapObject.getPropertySafelyAsString("DefaultRepository", "");
        form.RepositoryPath = soapObject.getPropertySafelyAsString("DefaultRepositoryPath", "");
        form.FormCreatedDate = Utils.getFormatDate(soapObject.getPropertySafelyAsString("FormCreatedDate", ""), 5);

        String stringDesc = soapObject.getPropertySafelyAsString("FormDescription", "");
        // An empty description arrives as "anyType{}" and is stored as "".
        form.FormDescription = !stringDesc.equals("anyType{}") ? stringDesc : "";

        form.FormId = soapObject.getPropertySafelyAsString("FormId", "");
        form.FormName = soapObject.getPropertySafelyAsString("FormName", "");
        form.FormVersionId = soapObject.getPropertySafelyAsString("FormVersionId", "");
        form.FormVersion = soapObject.getPropertySafelyAsString("FormVersion", "");
        form.IndexReference = soapObject.getPropertySafelyAsString("IndexReference", "");
        form.Repository = soapObject.getPropertySafelyAsString("Repository", "");
        form.RepositoryPath = soapObject.getPropertySafelyAsString("RepositoryPath", "");
        form.SubmissionType = soapObject.getPropertySafelyAsString("SubmissionType", "");
        form.FormType = soapObject.getPropertySafelyAsString("FormType", "");
        form.HasStages = soapObject.getPropertySafelyAsString("HasStages", "");
        form.ExecuteWhenAnswerGuid = soapObject.getPropertySafelyAsString("ExecuteWhenAnswerGuid", "");

        // An absent property yields "0" and so 0. This method does no "anyType{}" cleanup, so a
        // non-numeric value throws NumberFormatException.
        form.ExecuteWhenAnswerID = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenAnswerID", 0));
        form.ExecuteWhenFieldGuid = soapObject.getPropertySafelyAsString("ExecuteWhenFieldGuid", "");
        form.ExecuteWhenLogicalOperator = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenLogicalOperator", 0));

        HashMap<String, String> formTokensMap = new HashMap<>();
        // The cast below needs a present, non-null, non-empty property. Otherwise the map stays
        // empty, but it is still set on the form.
        if (soapObject.hasProperty("FormTokens") && soapObject.getProperty("FormTokens") != null
                && !soapObject.getProperty("FormTokens").equals("")) {

            SoapObject objectTokens = (SoapObject) soapObject.getProperty("FormTokens");

            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                // Unlike the token handler, an empty token is kept with "" as its value.
                value = value.equals("anyType{}") ? "" : value;
                formTokensMap.put(key, value);
            }
        }
        form.setFormTokens(formTokensMap);

        HashMap<String, String> formGridMap = new HashMap<>();
        if (soapObject.hasProperty("GridData") && soapObject.getProperty("GridData") != null
                && !soapObject.getProperty("GridData").equals("")) {

            SoapObject objectTokens = (SoapObject) soapObject.getProperty("GridData");

            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                value = value.equals("anyType{}") ? "" : value;
                formGridMap.put(key, value);
            }
        }
        form.setGridData(formGridMap);

        // These fields are not in this response, so they start out blank.
        form.TenancyRef = "";
        form.PlaceRef = "";
        form.Address = "";
        form.FullName = "";
        form.SavedDate = "";
        form.CurrentStage = -1;
        // This reads form.FormId, so it must stay after FormId is assigned.
        form.Saved = Shared.checkIfStoredInLibrary(context, form.FormId);
        // Boolean.valueOf is true only for "true", in any case. A missing or "anyType{}" value
        // gives false.
        form.setHasLocalEndPoints(Boolean.valueOf(soapObject.getPropertySafelyAsString("HasLocalEndpoints", "")));
        form.setPrePopulated(Boolean.valueOf(soapObject.getPropertySafelyAsString("IsPrePopulated", "")));
        return form;
    }

    /**
     * Static so it can parse a field list without an instance. It rewrites the passed SoapObject
     * in place, so the caller's object holds "" instead of "anyType{}" or "null" afterwards. Every
     * child must be a SoapObject, or the cast throws ClassCastException.
     */
    public static ArrayList<FormFields> getFormFields(SoapObject objectTokens) {
        android.util.Log.d("SOAP: ", "getFormFields() called with: object = [" + objectTokens.toString() + "]");

        ArrayList<FormFields> arrayList = new ArrayList<>();
        for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
            SoapObject token = (SoapObject) objectTokens.getProperty(i);
            FormFields data = new FormFields();

            // Empty SOAP values ("anyType{}" or "null") become empty strings
            for (int j = 0; j < token.getPropertyCount(); j++) {
                if (token.getProperty(j) != null) {
                    if (token.getPropertyAsString(j).equals("anyType{}") || token.getPropertyAsString(j).equals("null")) {
                        token.setProperty(j, "");
                    }
                }
            }

            data.AllowableAnswer = token.getPropertySafelyAsString("AllowableAnswer", "");
            data.AllowableAnswerDate = token.getPropertySafelyAsString("AllowableAnswerDate", "");
            data.AllowableAnswerKey = token.getPropertySafelyAsString("AllowableAnswerKey", "");
            data.AllowableAnswerNumeric = token.getPropertySafelyAsString("AllowableAnswerNumeric", "");
            data.AllowableAnswerText = token.getPropertySafelyAsString("AllowableAnswerText", "");
            data.AllowableAnswerID = token.getPropertySafelyAsString("AllowableAnswerID", "");
            data.AllowableAnswerParentKey = token.getPropertySafelyAsString("AllowableAnswerParentKey", "");
            data.CascadingParentID = token.getPropertySafelyAsString("CascadingParentID", "");
            data.DefaultValue = token.getPropertySafelyAsString("DefaultValue", "");
            data.ElementType = token.getPropertySafelyAsString("ElementType", "");
            data.FieldId = token.getPropertySafelyAsString("FieldId", "");
            data.FieldLabel = token.getPropertySafelyAsString("FieldLabel", "");
            data.FontSize = token.getPropertySafelyAsString("FontSize", "");
            data.FormVersionID = token.getPropertySafelyAsString("FormId", "");
            data.FormName = token.getPropertySafelyAsString("FormName", "");
            data.FormPage = token.getPropertySafelyAsString("FormPage", "");
            data.MaxFieldLength = token.getPropertySafelyAsString("MaxFieldLength", "");
            data.MaximumDate = token.getPropertySafelyAsString("MaximumDate", "");
            data.MaximumValue = token.getPropertySafelyAsString("MaximumValue", "");
            data.MinimumDate = token.getPropertySafelyAsString("MinimumDate", "");
            data.MinimumValue = token.getPropertySafelyAsString("MinimumValue", "");
            data.MultichoiceAnswer = token.getPropertySafelyAsString("MultichoiceAnswer", "");
            data.ReadOnly = token.getPropertySafelyAsString("ReadOnly", "");
            data.RegEx = token.getPropertySafelyAsString("RegEx", "");
            data.Required = token.getPropertySafelyAsString("Required", "");
            data.Refreshable = token.getPropertySafelyAsString("Refreshable", "");
            data.SegmentId = token.getPropertySafelyAsString("SegmentId", "");
            data.SegmentName = token.getPropertySafelyAsString("SegmentName", "");
            data.UseAsInputGrid = token.getPropertySafelyAsString("UseAsInputGrid", "");
            data.SegmentUniqueGuid = token.getPropertySafelyAsString("SegmentUniqueGuid", "");
            data.StartPointColumn = token.getPropertySafelyAsString("StartPointColumn", "");
            data.ShowAsCollapsed = Boolean.valueOf(token.getPropertySafelyAsString("ShowAsCollapsed", ""));
            // The "false" default applies only when the property is absent. A present but empty
            // value has already become "".
            data.DisplayAsTable = token.getPropertySafelyAsString("DisplayAsTable", "false");
            data.Hidden = token.getPropertySafelyAsString("Hidden", "");

            // The isEmpty check must come first: the cleanup loop above turns empty values into
            // "", and Integer.valueOf("") throws NumberFormatException. The default 0 only covers
            // a property that is absent altogether.
            if (!token.getPropertySafelyAsString("StartPointID", "").isEmpty()) {
                data.StartPointID = Integer.valueOf(token.getPropertySafelyAsString("StartPointID", 0));
            } else {
                data.StartPointID = 0;
            }

            if (!token.getPropertySafelyAsString("DatabaseTokenID", "").isEmpty()) {
                data.DatabaseTokenID = Integer.valueOf(token.getPropertySafelyAsString("DatabaseTokenID", 0));
            } else {
                data.DatabaseTokenID = 0;
            }

            if (!token.getPropertySafelyAsString("ToggleDisplayAnswerID", "").isEmpty()) {
                // The default here is "", not 0, but the guard above keeps it from being parsed.
                data.ToggleDisplayAnswerID = Integer.valueOf(token.getPropertySafelyAsString("ToggleDisplayAnswerID", ""));
            } else {
                data.ToggleDisplayAnswerID = 0;
            }

            data.Token = token.getPropertySafelyAsString("Token", "");
            data.AnswerType = token.getPropertySafelyAsString("AnswerType", "");

            ArithmeticMapping arithmeticMapping = new ArithmeticMapping();
            // A populated nested element converts to non-empty text, while an absent or cleaned-up
            // one yields "". This test therefore tells whether a mapping was sent.
            if (!token.getPropertySafelyAsString("ArithmeticMapping").isEmpty()) {
                SoapObject arithmeticMappingObject = (SoapObject) token.getProperty("ArithmeticMapping");

                // The first child of the mapping is read as the list of operation options.
                SoapObject arithmeticOperationOptionsObject = (SoapObject) arithmeticMappingObject.getProperty(0);

                List<ArithmeticOperationOption> arithmeticOperationOptions = new ArrayList<>();
                for (int j = 0; j < arithmeticOperationOptionsObject.getPropertyCount(); j++) {
                    SoapObject options = (SoapObject) arithmeticOperationOptionsObject.getProperty(j);

                    ArithmeticOperationOption option = new ArithmeticOperationOption();
                    // A missing operation falls back to "0" and so to 0.
                    option.setArithmeticOperation(Integer.valueOf(options.getPropertySafelyAsString("ArithmeticOperation", "0")));
                    option.setToggleFieldGUID(options.getPropertySafelyAsString("ToggleFieldGUID", "0"));
                    arithmeticOperationOptions.add(option);
                }
                arithmeticMapping.setArithmeticOperationOptions(arithmeticOperationOptions);

                arithmeticMapping.setDefaultToggleFieldGUID(arithmeticMappingObject.getPropertySafelyAsString("DefaultToggleFieldGUID"));

                // Nested values are not touched by the cleanup loop, so "anyType{}" is stripped
                // here. For example, "a;b" gives [a, b], and an empty result sets null rather than
                // an empty list.
                String dependentFields = arithmeticMappingObject.getPropertySafelyAsString("DependentFields").replace("anyType{}", "");
                arithmeticMapping.setDependentFields(!TextUtils.isEmpty(dependentFields) ? List.of(dependentFields.split(";")) : null);
            }
            // The mapping is always non-null, even when the response has none. In that case its
            // fields are left unset.
            data.arithmeticMapping = arithmeticMapping;

            data.Tooltip = token.getPropertySafelyAsString("Tooltip", "");
            data.EmptyWarning = token.getPropertySafelyAsString("EmptyWarning", "");
            data.ValidationMessage = token.getPropertySafelyAsString("ValidationMessage", "");
            data.MinRows = Integer.valueOf(token.getPropertySafelyAsString("MinRows", 0));
            data.MaxRows = Integer.valueOf(token.getPropertySafelyAsString("MaxRows", 0));

            data.AnswerDate = "";
            data.AnswerNumeric = "";
            data.AnswerText = "";
            data.AnswerDisplay = "";
            data.AnswerFile = "";
            data.CascadingWorkoutIDs = "";
            data.TokenLoaded = false;
            data.TableRowNo = -1;
            data.Enabled = Boolean.TRUE.toString();
            data.TokenIDs = token.getPropertySafelyAsString("TokenIDs", "");
            data.ControlGUID = token.getPropertySafelyAsString("ControlGUID", "");

            List<DisplayMapping> displayMappings = new ArrayList<>();
            if (!token.getPropertySafelyAsString("DisplayWhenSettings").isEmpty()) {
                SoapObject displayMappingObjects = (SoapObject) token.getProperty("DisplayWhenSettings");

                for (int j = 0; j < displayMappingObjects.getPropertyCount(); j++) {
                    SoapObject displayMappingObject = (SoapObject) displayMappingObjects.getProperty(j);
                    DisplayMapping mapping = new DisplayMapping();
                    mapping.AnswerGUID = displayMappingObject.getPropertySafelyAsString("AnswerGUID", "");
                    mapping.AnswerID = displayMappingObject.getPropertySafelyAsString("AnswerID", "");
                    mapping.DisplayOption = displayMappingObject.getPropertySafelyAsString("DisplayOption", "0");
                    mapping.LogicalOperator = displayMappingObject.getPropertySafelyAsString("LogicalOperator", "");
                    mapping.ToggleFieldGUID = displayMappingObject.getPropertySafelyAsString("ToggleFieldGUID", "");
                    mapping.ToggleFieldID = displayMappingObject.getPropertySafelyAsString("ToggleFieldID", "");

                    displayMappings.add(mapping);
                }
            }

            // A new FormFields may start with a null list, so one is created before appending.
            if (data.displayMappings == null) {
                data.displayMappings = new RealmList<>();
            }
            data.displayMappings.addAll(displayMappings);

            // An empty ID, including one cleaned from "anyType{}", gives 0. Any other value is
            // parsed and throws if it is not numeric.
            data.DatasetID = token.getPropertySafelyAsString("DatasetID", "").equals("") ? 0
                    : Integer.valueOf(token.getPropertySafelyAsString("DatasetID"));

            data.KeyColumn = token.getPropertySafelyAsString("KeyColumn", "");
            data.ValueColumn = token.getPropertySafelyAsString("ValueColumn", "");
            data.TokenType = token.getPropertySafelyAsString("TokenType", "");
            data.TokenDatasetControlGuid = token.getPropertySafelyAsString("TokenDatasetControlGuid", "");
            data.TokenDatasetColumn = token.getPropertySafelyAsString("TokenDatasetColumn", "");

            ArrayList<String> filterColumns = new ArrayList<>();
            ArrayList<String> displayColumns = new ArrayList<>();
            ArrayList<String> searchColumns = new ArrayList<>();

            ArrayList<DrillDownFilterItem> filterColumnEnhanced = new ArrayList<>();

            if (!token.getPropertySafelyAsString("DrillDownFilterColumns").isEmpty()) {
                SoapObject filterSoap = (SoapObject) token.getProperty("DrillDownFilterColumns");
                for (int j = 0; j < filterSoap.getPropertyCount(); j++) {
                    // Each column entry is read as plain text.
                    String column = filterSoap.getPropertyAsString(j);
                    filterColumns.add(column);
                }
            }

            if (!token.getPropertySafelyAsString("DisplayColumns").isEmpty()) {
                SoapObject displaySoap = (SoapObject) token.getProperty("DisplayColumns");
                for (int j = 0; j < displaySoap.getPropertyCount(); j++) {
                    String column = displaySoap.getPropertyAsString(j);
                    displayColumns.add(column);
                }
            }

            if (!token.getPropertySafelyAsString("SearchColumns").isEmpty()) {
                SoapObject displaySoap = (SoapObject) token.getProperty("SearchColumns");
                for (int j = 0; j < displaySoap.getPropertyCount(); j++) {
                    String column = displaySoap.getPropertyAsString(j);
                    searchColumns.add(column);
                }
            }

            if (!token.getPropertySafelyAsString("DrillDownFilterColumnsEnhanced").isEmpty()) {
                SoapObject displaySoap = (SoapObject) token.getProperty("DrillDownFilterColumnsEnhanced");
                for (int j = 0; j < displaySoap.getPropertyCount(); j++) {
                    DrillDownFilterItem column = new DrillDownFilterItem();
                    column.setColumnName(((SoapObject) displaySoap.getProperty(j)).getPropertySafelyAsString("ColumnName"));
                    column.setFieldId(((SoapObject) displaySoap.getProperty(j)).getPropertySafelyAsString("FieldId"));
                    // A missing IsHidden gives "", which Boolean.valueOf reads as false.
                    column.setHidden(Boolean.valueOf(((SoapObject) displaySoap.getProperty(j)).getPropertySafelyAsString("IsHidden")));
                    filterColumnEnhanced.add(column);
                }
            }

            data.DrillDownFilterColumns = filterColumns;
            data.DisplayColumns = displayColumns;
            data.SearchColumns = searchColumns;
            data.DrillDownFilterColumnsEnhanced = filterColumnEnhanced;
            data.setPhoneNumber(token.getPropertySafelyAsString("PhoneNumber", ""));
            data.setUrlAddress(token.getPropertySafelyAsString("UrlAddress", ""));

            data.setUrlEmbedded(Boolean.valueOf(token.getPropertySafelyAsString("UrlEmbed", "")));
            data.setValidationFieldId(token.getPropertySafelyAsString("ValidationFieldId", ""));
            data.setValidationFieldMessage(token.getPropertySafelyAsString("ValidationFieldMessage", ""));

            String valOperatorStr = token.getPropertySafelyAsString("ValidationOperator", "");
            // An empty operator gives 0 rather than a parse error.
            data.setValidationOperator(!valOperatorStr.isEmpty() ? Integer.valueOf(valOperatorStr) : 0);

            String pictureScale = token.getPropertySafelyAsString("PictureScale", "");
            // An empty or missing scale gives 0.
            data.setPictureScale(!Strings.isNullOrEmpty(pictureScale) ? Integer.valueOf(pictureScale) : 0);
            data.setPictureFileName(token.getPropertySafelyAsString("PictureFileName", ""));
            try {
                // Flag 0 is Base64.DEFAULT, and an empty string decodes to an empty array.
                // Malformed input throws IllegalArgumentException, which is caught so that one bad
                // picture leaves the stream unset without stopping the parse of the remaining
                // fields.
                data.setPictureStream(android.util.Base64.decode(token.getPropertySafelyAsString("PictureStream", "").getBytes(), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }

            data.setSubmitBackWithForm(Boolean.valueOf(token.getPropertySafelyAsString("SubmitBackWithForm", "")));
            arrayList.add(data);
        }

        return arrayList;
    }

    /**
     * The parameter shadows the response field. Here it holds the status text, not the response
     * body.
     */
    private void getLocalFormEndpointsResponse(String response) {
        if (response.equals("REQUEST SUCCESS")) {
            SoapObject soapObject = (SoapObject) result.getProperty(0);
            formActivityInterface.updateFormLocalEndpoints(getLocalFormEndpoints(soapObject));
        }
    }
}
