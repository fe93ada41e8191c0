package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Turns a SOAP reply into model objects for the method named in method and passes them to the
 * callback interface for that screen. Every handler below does nothing unless the status string is
 * exactly "REQUEST SUCCESS". In that case no callback fires at all, not even with an empty result.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    private final Context context;
    private SoapObject result;
    private final Bundle bundle;
    private String response;
    private final String method;
    private PeopleSearchInterface peopleSearchInterface;
    private PeopleDetailsInterface peopleDetailsInterface;
    private PropertyFolderInterface propertyFolderInterface;
    private WisdomFolderInterface wisdomFolderInterface;
    private PropertyDetailsInterface propertyDetailsInterface;
    private FormInterface formInterface;
    private RentTenancyInterface rentTenancyInterface;
    private PeoplePaymentInterface peoplePaymentInterface;

    /**
     * Saves each returned form as a local "GENERAL_FORM" row and sends a list, filtered by the
     * bundle's "type", to formInterface. The filter only shapes the list passed on. Every form is
     * stored whatever the type.
     */
    private void getFormsResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject soapObject = (SoapObject) this.result.getProperty(0);
            ArrayList<Form> forms = new ArrayList<>();

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                SoapObject object = (SoapObject) soapObject.getProperty(i);
                Form form = getFormDetails(object);

                ContentValues values = new ContentValues();
                values.put("Category", form.Category);
                values.put("DefaultRepository", form.DefaultRepository);
                values.put("RepositoryPath", form.RepositoryPath);
                values.put("FormCreatedDate", form.FormCreatedDate);
                values.put("FormDescription", form.FormDescription);
                values.put("FormId", form.FormId);
                values.put("FormVersionID", form.FormVersionId);
                values.put("FormName", form.FormName);
                values.put("SubmittedFormId", form.SubmissionId);
                values.put("FormVersion", form.FormVersion);
                values.put("IndexReference", form.IndexReference);
                values.put("Repository", form.Repository);
                values.put("RepositoryPath", form.RepositoryPath);
                values.put("SubmissionType", form.SubmissionType);
                values.put("FormType", form.FormType);
                // Together with CurrentStage -1 and Completed "false", this marks the row as a
                // fresh form template rather than a user's saved submission. The lookup below
                // depends on this exact name.
                values.put("SavedFormName", "GENERAL_FORM");
                values.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                values.put("CurrentStage", Integer.valueOf(-1));
                values.put("Completed", "false");
                values.put("ExecuteWhenAnswerGuid", form.ExecuteWhenAnswerGuid);
                values.put("ExecuteWhenAnswerID", Long.valueOf(form.ExecuteWhenAnswerID));
                values.put("ExecuteWhenFieldGuid", form.ExecuteWhenFieldGuid);
                values.put("ExecuteWhenLogicalOperator", Integer.valueOf(form.ExecuteWhenLogicalOperator));
                values.put("FormTokens", Utils.convertHashMapToString(form.getFormTokens()));
                values.put("GridData", Utils.convertHashMapToString(form.getGridData()));

                // Matches only the template row for this FormId, so a user's saved copies of the
                // same form do not block the insert.
                String where = "FormId=? AND SavedFormName='GENERAL_FORM'";
                String[] whereArgs = new String[]{String.valueOf(form.FormId)};

                Cursor cursor = context.getContentResolver()
                        .query(Base.Forms.CONTENT_URI, new String[]{"_id"}, where, whereArgs, null);

                // Store the form only if it is not saved yet
                if (cursor != null) {
                    // Insert only when no template row exists yet. An existing row is left as it
                    // is, so later changes to a form already stored are not written here. If the
                    // query returns a null cursor, nothing is inserted.
                    if (!cursor.moveToFirst()) {
                        context.getContentResolver().insert(Base.Forms.CONTENT_URI, values);
                    }
                    cursor.close();
                }

                // Filter rules: "people" drops forms of type "Property", and "property" drops
                // forms of type "Person". Any other type, an empty type or a null bundle keeps
                // every form.
                if (bundle != null) {
                    String type = bundle.getString("type", "");
                    if (!type.isEmpty()) {
                        // people
                        if (type.equals("people")) {
                            if (!form.FormType.equals("Property")) {
                                forms.add(form);
                            }
                        }
                        // property or any other type
                        else if (!type.equals("property") || !form.FormType.equals("Person")) {
                            forms.add(form);
                        }
                    } else {
                        forms.add(form);
                    }
                } else {
                    forms.add(form);
                }
            }
            // Called even when the reply holds no forms, so the screen gets an empty list rather
            // than nothing.
            formInterface.updateForms(forms);
        }
    }

    /**
     * This handler writes into bundle, so it must be non-null here. It is handed back to the
     * callback with the folder details added.
     */
    private void getPropertyFolderResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            String folderID = "";

            // With no folder in the reply, folderID stays "" and the bundle keeps whatever Path,
            // Title and Date it already held.
            if (this.result.getProperty(0) != null) {
                SoapObject object = (SoapObject) this.result.getProperty(0);
                folderID = object.getPropertySafelyAsString("ID");
                bundle.putString("Path", object.getPropertySafelyAsString("Path"));
                bundle.putString("Title", object.getPropertySafelyAsString("Name"));
                String localizedDateTime = Utils.getFormatDate(object.getPropertySafelyAsString("Date", ""), 2);
                bundle.putString("Date", localizedDateTime);
            }
            // Update and process result
            propertyFolderInterface.updatePropertyFolder(folderID, bundle);
        }
    }

    /**
     * Builds one ListingItem per child of property 0 and hands back the list, a folder ID and the
     * unchanged bundle.
     */
    private void getWisdomFolderResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            ArrayList<ListingItem> items = new ArrayList<>();
            String folderID = "";

            if (this.result.getProperty(0) != null) {
                SoapObject object = (SoapObject) this.result.getProperty(0);
                folderID = "";
                for (int i = 0; i < object.getPropertyCount(); i++) {
                    SoapObject soapObject = (SoapObject) object.getProperty(i);
                    ListingItem listItem = new ListingItem();
                    // Overwritten on each pass, so folderID ends as the ID of the last item. With
                    // no items it stays "".
                    folderID = soapObject.getPropertySafelyAsString("ID", "");
                    // ID, NumChildren and Size must be numeric strings. A missing value falls back
                    // to "0", but non-numeric text makes valueOf throw.
                    listItem.setID(Integer.valueOf(soapObject.getPropertySafelyAsString("ID", "0")));
                    listItem.setName(soapObject.getPropertySafelyAsString("Name", ""));
                    // Name fills both the display name and the file name.
                    listItem.setFileName(soapObject.getPropertySafelyAsString("Name", ""));
                    listItem.setPath(soapObject.getPropertySafelyAsString("Path", ""));
                    listItem.setTitle(soapObject.getPropertySafelyAsString("Title", ""));
                    listItem.setNumberOfChildren(Integer.valueOf(soapObject.getPropertySafelyAsString("NumChildren", "0")));
                    // Boolean.valueOf is true only for "true" in any letter case. Missing or other
                    // text gives false.
                    boolean hasChildren = Boolean.valueOf(soapObject.getPropertySafelyAsString("HasChildren", "false"));
                    listItem.setHasChildren(hasChildren);
                    boolean canWrite = Boolean.valueOf(soapObject.getPropertySafelyAsString("CanWrite", "false"));
                    listItem.setCanWrite(canWrite);
                    listItem.setFormat(soapObject.getPropertySafelyAsString("Format", ""));
                    listItem.setSource(soapObject.getPropertySafelyAsString("Source", ""));
                    boolean isFolder = Boolean.valueOf(soapObject.getPropertySafelyAsString("IsFolder", "false"));
                    listItem.setIsFolder(isFolder);
                    boolean isRoot = Boolean.valueOf(soapObject.getPropertySafelyAsString("IsRoot", "false"));
                    listItem.setRoot(isRoot);
                    listItem.setTotalResults(soapObject.getPropertySafelyAsString("TotalResults", "0"));
                    listItem.setSize(Long.valueOf(soapObject.getPropertySafelyAsString("Size", "0")));
                    String date = soapObject.getPropertySafelyAsString("Date", "");
                    String formatDate = Utils.getFormatDate(date, 2);
                    listItem.setDate(formatDate);

                    String itemID = soapObject.getPropertySafelyAsString("ItemId", "");
                    listItem.setItemId(itemID);
                    items.add(listItem);
                }
            }
            // Update and process result
            wisdomFolderInterface.updateWisdomFolder(folderID, items, bundle);
        }
    }

    /**
     * Success is worked out in two ways. For most methods the raw response text is parsed as a
     * boolean. For ProcessCardPayment it comes from the reply's status field.
     */
    private void getGetRentCollectionResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            boolean postSuccess = Boolean.valueOf(response);
            String message = "";
            if (method.equals("ProcessCardPayment")) {
                SoapObject object = (SoapObject) this.result.getProperty(0);
                String status = object.getPropertySafelyAsString("status");
                message = object.getPropertySafelyAsString("errorMessage");
                // Any status other than exactly "ERROR" counts as success. errorMessage is passed
                // on either way.
                postSuccess = !status.equals("ERROR");
            }
            // Payment time is the device clock when the reply is handled, not a time sent by the
            // server.
            String paymentDate = Shared.standardDateTime.print(new DateTime());
            // Update payment interface
            peoplePaymentInterface.updatePayment(postSuccess, message, paymentDate);
        }
    }

    private void getGetRentTenancyDetails(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) this.result.getProperty(0);
            PeopleHelper helper = new PeopleHelper(context);
            RentDetails rentDetails = helper.parseRentTenancyDetails(object);
            // Update rent interface
            rentTenancyInterface.updateRentDetails(rentDetails);
        }
    }

    private void getRepairsResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject html = (SoapObject) this.result.getProperty(0);
            PeopleHelper helper = new PeopleHelper(context);
            ArrayList<Repairs> repairs = helper.parseRepairDetails(html);
            // People section
            if (bundle != null && bundle.containsKey("peopleID")) {
                long peopleID = bundle.getLong("peopleID");
                // Update repairs interface
                peopleDetailsInterface.updateRepairs(repairs, peopleID);
            }
            // Property section
            else {
                // Update repairs interface
                propertyDetailsInterface.updatePropertyRepairs(repairs, bundle);
            }
        }
    }

    private void getGetPersonNotesResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            // Reads one Notes entry per child. bundle.getLong gives 0 when "peopleID" is absent.
            SoapObject ne = (SoapObject) this.result.getProperty(0);
            ArrayList<Notes> notes = new ArrayList<>();
            // Parse response
            for (int i = 0; i < ne.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) ne.getProperty(i);
                Notes note = new Notes();
                // Check for anyType{}
                for (int z = 0; z < soapObject.getPropertyCount(); z++) {
                    if (soapObject.getPropertyAsString(z).equals("anyType{}")) {
                        soapObject.setProperty(z, "");
                    }
                }
                // Dates are reformatted through Utils.getFormatDate with style 2. Other handlers
                // use styles 4 and 5.
                note.CreatedDate = Utils.getFormatDate(soapObject.getPropertySafelyAsString("CreatedDate", ""), 2);
                note.CreatedUser = soapObject.getPropertySafelyAsString("CreatedUser", "");
                note.EntryDate = Utils.getFormatDate(soapObject.getPropertySafelyAsString("EntryDate", ""), 2);
                note.EntryStatus = soapObject.getPropertySafelyAsString("EntryStatus", "");
                note.Description = soapObject.getPropertySafelyAsString("EntryText", "");
                notes.add(note);
            }
            // Update people details interface
            peopleDetailsInterface.updateNotes(notes, bundle.getLong("peopleID"));
        }
    }

    /**
     * Amounts are kept as the server's strings, with no numeric parsing.
     */
    private void getGetPersonChargesResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject ch = (SoapObject) this.result.getProperty(0);
            ArrayList<Charges> charges = new ArrayList<>();
            // Parse response
            for (int i = 0; i < ch.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) ch.getProperty(i);
                Charges charge = new Charges();
                // Check for anyType{}
                for (int z = 0; z < soapObject.getPropertyCount(); z++) {
                    if (soapObject.getPropertyAsString(z).equals("anyType{}")) {
                        soapObject.setProperty(z, "");
                    }
                }
                charge.AccountCode = soapObject.getPropertySafelyAsString("AccountCode", "");
                charge.AccountType = soapObject.getPropertySafelyAsString("AccountType", "");
                charge.Description = soapObject.getPropertySafelyAsString("Description", "");
                charge.NetAmount = soapObject.getPropertySafelyAsString("NetAmount", "");
                charge.VATAmount = soapObject.getPropertySafelyAsString("VATAmount", "");
                charges.add(charge);
            }
            // Update people details interface
            peopleDetailsInterface.updateCharges(charges, bundle.getLong("peopleID"));
        }
    }

    /**
     * One Statement per child row, with the same "anyType{}" clean-up as the notes and charges.
     * Transaction dates use style 4.
     */
    private void getGetPersonStatementResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject rows = (SoapObject) this.result.getProperty(0);
            ArrayList<Statement> statements = new ArrayList<>();

            for (int i = 0; i < rows.getPropertyCount(); i++) {
                SoapObject object = (SoapObject) rows.getProperty(i);
                Statement statement = new Statement();
                // Check for anyType{}
                for (int z = 0; z < object.getPropertyCount(); z++) {
                    if (object.getPropertyAsString(z).equals("anyType{}")) {
                        object.setProperty(z, "");
                    }
                }
                statement.AccountCode = object.getPropertySafelyAsString("AccountCode", "");
                statement.AccountType = object.getPropertySafelyAsString("AccountType", "");
                statement.Description = object.getPropertySafelyAsString("Comment", "");
                statement.Source = object.getPropertySafelyAsString("Source", "");
                statement.TransactionAmount = object.getPropertySafelyAsString("TransactionAmount", "");
                statement.TransactionDate = Utils.getFormatDate(object.getPropertySafelyAsString("TransactionDate", ""),
                        4);
                statement.Description = object.getPropertySafelyAsString("TransactionDesc", "");
                statement.Comment = object.getPropertySafelyAsString("Comment", "");
                statement.RunningBalance = object.getPropertySafelyAsString("RunningBalance", "");

                statements.add(statement);
            }
            // Update people details interface
            peopleDetailsInterface.updateStatement(statements, bundle.getLong("peopleID"));
        }
    }

    /**
     * Shared by SearchPerson and SearchPersonByProperty. The list is built the same way for both,
     * and method only picks the receiver.
     */
    private void getSearchPersonResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject people = (SoapObject) this.result.getProperty(0);
            ArrayList<People> array = new ArrayList<>();

            for (int i = 0; i < people.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) people.getProperty(i);
                People table = new People();

                for (int z = 0; z < soapObject.getPropertyCount(); z++) {
                    // Unlike the other handlers, this skips null values and also blanks the
                    // literal text "null", not just "anyType{}".
                    if (soapObject.getProperty(z) != null) {
                        if (soapObject.getPropertyAsString(z).equals("anyType{}")
                                || soapObject.getPropertyAsString(z).equals("null")) {
                            soapObject.setProperty(z, "");
                        }
                    }
                }

                table.Address1 = soapObject.getPropertySafelyAsString("Address1", "");
                table.Address2 = soapObject.getPropertySafelyAsString("Address2", "");
                table.Address3 = soapObject.getPropertySafelyAsString("Address3", "");
                table.Address4 = soapObject.getPropertySafelyAsString("Address4", "");
                table.Address5 = soapObject.getPropertySafelyAsString("Address5", "");
                table.Arrears = soapObject.getPropertySafelyAsString("Arrears", "");
                table.ArrearsDescriptions = soapObject.getPropertySafelyAsString("ArrearsDescription", "");
                table.CurrentBalance = soapObject.getPropertySafelyAsString("CurrentBalance", "");
                table.DOB = Utils.getFormatDate(soapObject.getPropertySafelyAsString("DOB", ""), 4);
                table.EmailAddress = soapObject.getPropertySafelyAsString("EmailAddress", "");
                table.EthnicOrigin = soapObject.getPropertySafelyAsString("EthnicOrigin", "");
                table.FaxNo = soapObject.getPropertySafelyAsString("FaxNo", "");
                table.Forenames = soapObject.getPropertySafelyAsString("Forenames", "");
                // Gender is normalised to "F", "M" or "", so "Female", "f" and "FEMALE" all become
                // "F", and any other value becomes blank.
                String gender = soapObject.getPropertySafelyAsString("Gender", "").toLowerCase();

                switch (gender) {
                    case "f":
                    case "female":
                        table.Gender = "F";
                        break;
                    case "m":
                    case "male":
                        table.Gender = "M";
                        break;
                    default:
                        table.Gender = "";
                        break;
                }

                table.GrossRent = soapObject.getPropertySafelyAsString("GrossRent", "");
                table.HousingOfficer = soapObject.getPropertySafelyAsString("HousingOfficer", "");
                table.LastCompletedService = Utils.getFormatDate(soapObject.getPropertySafelyAsString("LastCompletedService", ""),
                        4);
                table.MobileNo = soapObject.getPropertySafelyAsString("MobileNo", "");
                table.NHINo = soapObject.getPropertySafelyAsString("NHINo", "");
                table.NetRent = soapObject.getPropertySafelyAsString("NetRent", "");
                table.PaymentMethod = soapObject.getPropertySafelyAsString("PaymentMethod", "");
                table.PersonReference = soapObject.getPropertySafelyAsString("PersonReference", "");
                table.PersonStatus = soapObject.getPropertySafelyAsString("PersonStatus", "");
                table.Postcode = soapObject.getPropertySafelyAsString("Postcode", "");
                table.PreviousBalance = soapObject.getPropertySafelyAsString("PreviousBalance", "");
                table.PropertyType = soapObject.getPropertySafelyAsString("PropertyType", "");
                table.Reference = soapObject.getPropertySafelyAsString("Reference", "");
                table.RentGroup = soapObject.getPropertySafelyAsString("RentGroup", "");
                table.Surname = soapObject.getPropertySafelyAsString("Surname", "");
                table.TelephoneNo = soapObject.getPropertySafelyAsString("TelephoneNo", "");
                table.TenancyEnd = Utils.getFormatDate(soapObject.getPropertySafelyAsString("TenancyEnd", ""), 4);
                table.TenancyReference = soapObject.getPropertySafelyAsString("TenancyReference", "");
                table.TenancyStart = Utils.getFormatDate(soapObject.getPropertySafelyAsString("TenancyStart", ""), 4);
                table.TenancyStatus = soapObject.getPropertySafelyAsString("TenancyStatus", "");
                table.TenantBalance = soapObject.getPropertySafelyAsString("TenantBalance", "");
                table.NameTitle = soapObject.getPropertySafelyAsString("Title", "");
                table.Vulnerabilities = soapObject.getPropertySafelyAsString("Vulnerabilities", "");
                table.PlaceRef = soapObject.getPropertySafelyAsString("PlaceRef", "");
                // ReferenceType defaults to 1 when the reply lacks it.
                table.ReferenceType = soapObject.getPropertySafelyAsString("ReferenceType", Integer.valueOf(1));
                table.LastContactHandler = soapObject.getPropertySafelyAsString("LastContactHandler", "");
                table.LastContact = Utils.getFormatDate(soapObject.getPropertySafelyAsString("LastContact", ""), 5);
                table.PrefContactMethod = soapObject.getPropertySafelyAsString("PrefContactMethod", "");
                table.Notes = soapObject.getPropertySafelyAsString("Notes", "");
                // A missing value defaults to false, and parseBoolean also gives false for
                // anything but "true".
                table.HasExtendedBalances = Boolean.parseBoolean(soapObject.getPropertySafelyAsString("HasExtendedBalances",
                        Boolean.valueOf(false)));

                // Parts are joined with single spaces and empty ones are not skipped. A blank
                // title gives " Forenames Surname" with a leading space.
                table.FullName = table.NameTitle + " " + table.Forenames + " " + table.Surname;
                String[] address = {
                        table.Address1,
                        table.Address2,
                        table.Address3,
                        table.Address4,
                        table.Address5,
                        table.Postcode
                };

                // Join the non-empty address parts with commas
                StringBuilder sb = new StringBuilder();
                String str = "";

                // The separator is added only before the second and later non-empty parts. For
                // example, parts "a", "", null, "b" give "a, b", and all-empty parts give "".
                for (String value : address) {
                    if (value != null && !value.isEmpty()) {
                        sb.append(str).append(value);
                        str = ", ";
                    }
                }

                table.Address = sb.toString();
                array.add(table);
            }

            // For any other method the list is built but no interface is called.
            if (method.equals("SearchPerson")) {
                // Update people search interface
                peopleSearchInterface.updatePeople(array);
            } else if (method.equals("SearchPersonByProperty")) {
                // Update property details interface
                propertyDetailsInterface.updatePeopleByProperty(array);
            }
        }
    }

    /**
     * Maps each child of object to a LocalFormEndpoint. A null object gives an empty list, never
     * null.
     */
    private ArrayList<LocalFormEndpoint> getLocalFormEndpoints(SoapObject object) {
        ArrayList<LocalFormEndpoint> endpoints = new ArrayList<>();
        if (object != null) {
            for (int i = 0; i < object.getPropertyCount(); ++i) {
                final SoapObject rawEndpoint = (SoapObject) object.getProperty(i);

                final LocalFormEndpoint localFormEndpoint = new LocalFormEndpoint();
                // FormEndPointID defaults to 0 when absent. The value must be numeric, or valueOf
                // throws.
                localFormEndpoint.setFormEndPointID(Integer.valueOf(rawEndpoint.getPropertySafelyAsString("FormEndPointID",
                        Integer.valueOf(0))));
                localFormEndpoint.setName(rawEndpoint.getPropertySafelyAsString("Name"));
                localFormEndpoint.setEndPoint(rawEndpoint.getPropertySafelyAsString("Endpoint"));
                localFormEndpoint.setEndpointTypeEnum(EndpointTypeEnum.getEndPointTypeEnum(rawEndpoint.getPropertySafelyAsString("EndpointType", "")));

                final SoapObject rawExecuteWhenTable = (SoapObject) rawEndpoint.getProperty("ExecuteWhen");
                // ExecuteWhen is optional. An endpoint without it is still added, just with no
                // execute-when condition set.
                if (rawExecuteWhenTable != null) {
                    for (int j = 0; j < rawExecuteWhenTable.getPropertyCount(); j++) {
                        // Blanks "anyType{}" before reading, so empty condition fields come
                        // through as "" rather than that text.
                        if (rawExecuteWhenTable.getProperty(j) != null &&
                                rawExecuteWhenTable.getPropertyAsString(j).equals("anyType{}"))
                            rawExecuteWhenTable.setProperty(j, "");
                    }

                    final LocalFormEndpointExecuteWhen executeWhen = new LocalFormEndpointExecuteWhen();

                    executeWhen.setExecuteWhenGuid(rawExecuteWhenTable.getPropertySafelyAsString("ExecuteWhenGuid", ""));
                    // A missing flag reads as "", which Boolean.valueOf turns into false.
                    executeWhen.setRunForEveryRowInSegment(Boolean.valueOf(rawExecuteWhenTable.getPropertySafelyAsString("RunForEveryRowInSegment", "")));
                    executeWhen.setSegmentGuid(rawExecuteWhenTable.getPropertySafelyAsString("SegmentGuid", ""));
                    executeWhen.setVariableGuid(rawExecuteWhenTable.getPropertySafelyAsString("VariableGuid", ""));
                    executeWhen.setVariableLogicalOperator(LogicalOperators.getLogicalOperators(rawExecuteWhenTable.getPropertySafelyAsString("VariableLogicalOperator", "")));
                    executeWhen.setVariableAnswerGuid(rawExecuteWhenTable.getPropertySafelyAsString("VariableAnswerGuid", ""));
                    executeWhen.setVariableAnswerId(rawExecuteWhenTable.getPropertySafelyAsString("VariableAnswerId", ""));

                    localFormEndpoint.setExecuteWhen(executeWhen);
                }

                endpoints.add(localFormEndpoint);
            }
        }

        return endpoints;
    }
}
