package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.Context;
import android.os.Bundle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import org.ksoap2.serialization.SoapObject;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.Device;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.data.model.configuration.UserDetails;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomScreen;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/*
 * Response handlers that turn SOAP results into staff, case, custom screen
 * and user detail models.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {

//<editor-fold desc="Properties">

    private final Context context;
    /**
     * Selects which branch getCaseData takes and is passed back to the cases listener.
     */
    private final String method;
    /**
     * Passed back to the custom screen listener with the parsed rows.
     */
    private final Bundle bundle;

    /**
     * Parsed SOAP result. The handlers read their data from property 0.
     */
    private SoapObject result;

    /**
     * Raw response text, used where the handlers need the unparsed reply rather than result.
     */
    private String response;

    /**
     * Each listener is used only by its own handler group: colleagues, custom screens or cases.
     */
    private ColleagueInterface colleagueInterface;
    private CustomScreenInterface customScreenInterface;
    private CasesInterface casesInterface;

    //</editor-fold>
    //<editor-fold desc="Soap Processing">

    // <editor-fold desc="Colleagues">
    //=======================================================================
    // COLLEAGUES
    //=======================================================================
    private void getStaffMembers(String host){

        // Parsing runs only when the status flag is exactly "REQUEST SUCCESS". Any other value
        // returns without calling colleagueInterface, so the listener hears nothing on failure.
        if (host.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) result.getProperty(0);

            ArrayList<StaffMember> staffMembers = new ArrayList<>();

            for (int i = 0; i < object.getPropertyCount(); i++) {
                SoapObject cloudStaffMember = (SoapObject) object.getProperty(i);

                //  Create a new object
                StaffMember staffMember = new StaffMember();

                //  Populate the object
                for (int j = 0; j < cloudStaffMember.getPropertyCount(); j++) {
                    // Empty SOAP elements come back as the text "anyType{}". They are turned into
                    // "" first, so the name filter below treats them as blank. Null properties are
                    // skipped so the string comparison is never made on them.
                    if (cloudStaffMember.getProperty(j) != null) {
                        if (cloudStaffMember.getPropertyAsString(j).equals("anyType{}")) {
                            cloudStaffMember.setProperty(j, "");
                        }
                    }
                }

                // Absent fields fall back to "", so no StaffMember field below is left null by a
                // missing element.
                staffMember.AccessToken = cloudStaffMember.getPropertySafelyAsString("AccessToken", "");
                staffMember.Created = cloudStaffMember.getPropertySafelyAsString("Created", "");

                // Device is a nested element. When it is absent, staffMember.device is not
                // assigned.
                SoapObject deviceObject = (SoapObject) cloudStaffMember.getPropertySafely("Device", null);
                if (deviceObject != null) {

                    Device device = new Device();
                    device.Created = deviceObject.getPropertySafelyAsString("Created", "");
                    device.DeviceID = deviceObject.getPropertySafelyAsString("DeviceID", "");
                    device.DeviceToken = deviceObject.getPropertySafelyAsString("DeviceToken", "");
                    device.Manufacturer = deviceObject.getPropertySafelyAsString("Manufacturer", "");
                    device.Model = deviceObject.getPropertySafelyAsString("Model", "");
                    device.Organisation = deviceObject.getPropertySafelyAsString("Organisation", "");
                    device.Platform = deviceObject.getPropertySafelyAsString("Platform", "");
                    device.PushID = deviceObject.getPropertySafelyAsString("PushID", "");
                    device.Release = deviceObject.getPropertySafelyAsString("Release", "");

                    staffMember.device = device;
                }

                staffMember.DeviceID = cloudStaffMember.getPropertySafelyAsString("DeviceID", "");
                staffMember.EmailAddress = cloudStaffMember.getPropertySafelyAsString("EmailAddress", "");
                staffMember.Expiry = cloudStaffMember.getPropertySafelyAsString("Expiry", "");
                staffMember.Firstname = cloudStaffMember.getPropertySafelyAsString("Firstname", "");
                staffMember.Latitude = cloudStaffMember.getPropertySafelyAsString("Latitude", "");
                staffMember.Longitude = cloudStaffMember.getPropertySafelyAsString("Longitude", "");
                staffMember.MessagingAvailable = cloudStaffMember.getPropertySafelyAsString("MessagingAvailable", "");
                staffMember.MessagingEnabled = cloudStaffMember.getPropertySafelyAsString("MessagingEnabled", "");
                staffMember.StaffID = cloudStaffMember.getPropertySafelyAsString("StaffID", "");
                staffMember.Surname = cloudStaffMember.getPropertySafelyAsString("Surname", "");
                staffMember.Updated = cloudStaffMember.getPropertySafelyAsString("Updated", "");

                //  Save the object to an arraylist
                if (!staffMember.Firstname.isEmpty() || !staffMember.Surname.isEmpty()) {
                    staffMembers.add(staffMember);
                }

            }

            // This is called on every successful response, even when no staff members survive the
            // filter and the list is empty.
            colleagueInterface.updateDevices(staffMembers);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Cases">
    //=======================================================================
    // CASES
    //=======================================================================
    private void getCaseData(String host){
        if (host.equals("REQUEST SUCCESS")) {
            SoapObject object;

            // Write-style methods and GetTargetDate get the raw response string with a null SOAP
            // object. Every other method gets the first result property with a null response. The
            // listener must branch on method to know which argument is set.
            switch (method) {
                // These methods pass the raw response on instead of a SOAP object
                case "CreateCase":
                case "UpdateCase":
                case "AddActionPlan":
                case "CloseCase":
                case "AddIncident":
                case "UpdateIncident":
                case "AddThirdParty":
                case "CreateCaseAction":
                case "AddSubject":
                case "AddSource":
                case "UpdateCaseAction":
                case "CreateCaseEvent":
                case "UpdateRiskAssessment":
                case "CreateRiskAssessment":
                case "AddLinkedCase":
                case "RemoveLinkedCase":
                case "AddLinkedJob":
                case "RemoveLinkedJob":
                    casesInterface.updateCaseData(null, method, response);
                    break;
                case "GetTargetDate":
                    casesInterface.updateCaseData(null, method, response);
                    break;
                default:
                    // Any method not listed above must return a SoapObject as property 0,
                    // otherwise this cast throws.
                    object = (SoapObject) result.getProperty(0);
                    casesInterface.updateCaseData(object, method, null);
                    break;
            }
        }
    }

    private void getCases(String flag){

        if (flag.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) result.getProperty(0);

            ArrayList<CaseModel> caseModelArrayList = new ArrayList<>();

            for (int i = 0; i < object.getPropertyCount(); i++) {
                SoapObject cloudCase = (SoapObject) object.getProperty(i);

                //  Create a new object
                CaseModel caseModel = new CaseModel();

                //  Populate the object
                caseModel.ASSIGNED_TO = cloudCase.getPropertySafelyAsString("ASSIGNED_TO", "");
                caseModel.ASSIGNED_TO_TYPE = cloudCase.getPropertySafelyAsString("ASSIGNED_TO_TYPE", "");
                caseModel.CALL_PRIORITY = cloudCase.getPropertySafelyAsString("CALL_PRIORITY", "");
                caseModel.CALL_SUB_TYPE = cloudCase.getPropertySafelyAsString("CALL_SUB_TYPE", "");
                caseModel.CALL_TYPE = cloudCase.getPropertySafelyAsString("CALL_TYPE", "");
                caseModel.COMMUNICATION_ID = cloudCase.getPropertySafelyAsString("COMMUNICATION_ID", "");
                caseModel.COMMUNICATION_STATUS = cloudCase.getPropertySafelyAsString("COMMUNICATION_STATUS", "");
                caseModel.COMMUNICATION_TYPE_ID = cloudCase.getPropertySafelyAsString("COMMUNICATION_TYPE_ID", "");
                caseModel.CONTACT_ADDRESS1 = cloudCase.getPropertySafelyAsString("CONTACT_ADDRESS1", "");
                caseModel.CONTACT_METHOD_DESC = cloudCase.getPropertySafelyAsString("CONTACT_METHOD_DESC", "");
                caseModel.CONTACT_METHOD_ICON_CLASS = cloudCase.getPropertySafelyAsString("CONTACT_METHOD_ICON_CLASS", "");
                caseModel.ContactName = cloudCase.getPropertySafelyAsString("ContactName", "");
                caseModel.EPOST_DOCUMENT_NAME = cloudCase.getPropertySafelyAsString("EPOST_DOCUMENT_NAME", "");
                caseModel.EPOST_ID = cloudCase.getPropertySafelyAsString("EPOST_ID", "");
                caseModel.LAST_UPDATED = cloudCase.getPropertySafelyAsString("LAST_UPDATED", "");
                // Sanitising runs after this line, so the date formatter sees the raw value,
                // including any "anyType{}".
                caseModel.LOGGED_DATE = Utils.getFormatDate(cloudCase.getPropertySafelyAsString("LOGGED_DATE", ""), 5);
                caseModel.PRIORITY_ICON_URL = cloudCase.getPropertySafelyAsString("PRIORITY_ICON_URL", "");
                caseModel.PRIORITY_ID = cloudCase.getPropertySafelyAsString("PRIORITY_ID", "");
                caseModel.SECURE_CASE = cloudCase.getPropertySafelyAsString("SECURE_CASE", "");
                caseModel.SHORT_DESCRIPTION = cloudCase.getPropertySafelyAsString("SHORT_DESCRIPTION", "");

                String targetDate = cloudCase.getPropertySafelyAsString("TARGET_DATE", "");
                // An empty TARGET_DATE stays "" and is never passed to the formatter. LOGGED_DATE
                // above is formatted even when empty.
                caseModel.TARGET_DATE = targetDate.isEmpty() ? "" : Utils.getFormatDate(targetDate, 5);

                caseModel.TARGET_ICON = cloudCase.getPropertySafelyAsString("TARGET_ICON", "");
                caseModel.USER_NAME = cloudCase.getPropertySafelyAsString("USER_NAME", "");

                caseModel.CREATED_USER_EMAIL = cloudCase.getPropertySafelyAsString("CREATED_USER_EMAIL", "");
                caseModel.CREATED_USER_NAME = cloudCase.getPropertySafelyAsString("CREATED_USER_NAME", "");

                //  Sanitise the data
                Field[] fields = caseModel.getClass().getFields();
                for (Field field : fields) {
                    try {
                        String string = (String) field.get(caseModel);
                        if (string.equals("anyType{}")) string = "";
                        field.set(caseModel, string);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                //  Save the object to an arraylist
                caseModelArrayList.add(caseModel);

            }

            // Cases are passed on in the order the server returned them.
            casesInterface.updateCases(caseModelArrayList);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Screen Functions">

    //=======================================================================
    // CUSTOM SCREEN FUNCTIONS
    //=======================================================================
    private void getDataForScreen(String host){

        if (host.equals("REQUEST SUCCESS")) {

            ArrayList<CustomRows> customItems = new ArrayList<>();
            // Screen data is parsed from the raw response text, not from result. CustomXMLToObject
            // fills customItems in place.
            Shared.CustomXMLToObject(response, customItems);

            // The bundle is handed back unchanged so the caller can match the data to its request.
            customScreenInterface.updateScreenData(customItems, response, bundle);
        }
    }

    private void getCustomScreens(String host){
        if (host.equals("REQUEST SUCCESS")) {
            // Each child of property 0 is one screen definition, and missing fields default to "".
            SoapObject object = (SoapObject) result.getProperty(0);

            ArrayList<CustomScreen> customArray = new ArrayList<>();

            for (int i = 0; i < object.getPropertyCount(); i++) {
                SoapObject customScreens = (SoapObject) object.getProperty(i);

                //  Create a new object
                CustomScreen customScreen = new CustomScreen();

                //  Populate the object
                customScreen.MenuLocation = customScreens.getPropertySafelyAsString("MenuLocation", "");
                customScreen.Name = customScreens.getPropertySafelyAsString("Name", "");
                customScreen.ParentScreen = customScreens.getPropertySafelyAsString("ParentScreen", "");
                customScreen.ProcedureName = customScreens.getPropertySafelyAsString("ProcedureName", "");
                customScreen.Type = customScreens.getPropertySafelyAsString("Type", "");
                customScreen.Icon = customScreens.getPropertySafelyAsString("Icon", "");

                //  Save the object to an arraylist
                customArray.add(customScreen);

            }

        }
    }
    // </editor-fold>

    // <editor-fold desc="User Details">
    //=======================================================================
    // USER DETAILS
    //=======================================================================
    private void getUserDetails(String host){

        HashMap<String, String> userPropertiesMap;

        if (host.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) result.getProperty(0);

            for (int j = 0; j < object.getPropertyCount(); j++) {
                // Only top-level properties are cleared of "anyType{}". Values inside the nested
                // UserProperty entries are read as they are.
                if (object.getPropertyAsString(j).equals("anyType{}")) {
                    object.setProperty(j, "");
                }
            }

            UserDetails userDetails = new UserDetails();
            userDetails.AccessToken = object.getPropertySafelyAsString("AccessToken", "");
            userDetails.Created = object.getPropertySafelyAsString("Created", "");
            userDetails.DeviceID = object.getPropertySafelyAsString("DeviceID", "");
            userDetails.EmailAddress = object.getPropertySafelyAsString("EmailAddress", "");
            userDetails.Expiry = object.getPropertySafelyAsString("Expiry", "");
            userDetails.Firstname = object.getPropertySafelyAsString("Firstname", "");
            userDetails.Surname = object.getPropertySafelyAsString("Surname", "");
            // Latitude and Longitude fall back to 0 rather than "" when absent.
            userDetails.Latitude = object.getPropertySafelyAsString("Latitude", 0);
            userDetails.Longitude = object.getPropertySafelyAsString("Longitude", 0);
            userDetails.MessagingAvailable = object.getPropertySafelyAsString("MessagingAvailable", "");
            userDetails.MessagingEnabled = object.getPropertySafelyAsString("MessagingEnabled", "");
            userDetails.StaffID = object.getPropertySafelyAsString("StaffID", "");
            userDetails.Updated = object.getPropertySafelyAsString("Updated", "");

            userPropertiesMap = new HashMap<>();

            // This check depends on the sanitising loop above. An empty UserProperty element has
            // already become "", so it is skipped here rather than being cast to SoapObject.
            if (!object.getPropertySafelyAsString("UserProperty").isEmpty()) {
                SoapObject userProperties = (SoapObject) object.getPropertySafely("UserProperty");
                for (int i = 0; i < userProperties.getPropertyCount(); i++) {
                    SoapObject userObject = (SoapObject) userProperties.getProperty(i);

                    // Null children are skipped. A repeated Key keeps the value that comes last,
                    // since HashMap.put replaces it.
                    if (userObject != null) {
                        userPropertiesMap.put(userObject.getPropertySafelyAsString("Key"), userObject.getPropertySafelyAsString("Value"));
                    }
                }

                // User properties are attached only when UserProperty is non-empty. Otherwise
                // userDetails keeps whatever default it has.
                userDetails.setUserProperties(userPropertiesMap);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Misc">
    //=======================================================================
    // MISC FUNCTIONS
    //=======================================================================
    private void getReceiptResponse(String flag){
        if (flag.equals("REQUEST SUCCESS")) {
            // The receipt dialog is shown only on success. A failed receipt gives no message.
            Shared.MsgDialog(
                    context, context.getResources().getString(R.string.lbl_receipt_sent),
                    context.getResources().getString(R.string.msg_notification));
        }
    }
    // </editor-fold>

    //</editor-fold>

}
