package uk.co.pelteza.mobile.documobile.network.soap;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.ksoap2.serialization.SoapObject;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPdfTemplate;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.tasks.AnnotationObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Holds the parsed reply in result, and its handlers pass the data to whichever callback interface
 * is set. Each handler assumes the interface it calls has been set and that result's first
 * property is the payload.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    private SoapObject result;
    private final Context context;
    private final String method;
    private final Bundle bundle;
    private RepositoryViewerInterface repositoryViewerInterface;
    private NetworkShareInterface networkShareInterface;
    private RepositoryDirectoryInterface repositoryDirectoryInterfaceInterface;
    private LoginInterface loginInterface;

    /**
     * Only "REQUEST SUCCESS" is acted on; any other status is ignored without notifying the
     * listener.
     */
    private void getSharesReposonse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                SoapObject shares = (SoapObject) result.getProperty(0);
                networkShareInterface.updateNetworkShare(shares);
                break;
        }
    }

    private void getDestinationFolderResponse(String status) {
        switch (status) {
            case "REQUEST SUCCESS":
                // A null first property is the server's way of saying the folder does not exist,
                // so it goes to folderNotFound rather than being parsed.
                SoapObject data = (SoapObject) result.getProperty(0);
                if (data != null) {
                    NetworkItem networkItem = new NetworkItem();
                    networkItem.totalResults = data.getPropertySafelyAsString("TotalResults");
                    networkItem.canWrite = Boolean.valueOf(data.getPropertySafelyAsString("CanWrite"));
                    networkItem.Date = Utils.getFormatDate(data.getPropertySafelyAsString("Date"), 2);
                    networkItem.Format = data.getPropertySafelyAsString("Format");
                    networkItem.HasChildren = Boolean.valueOf(data.getPropertySafelyAsString("HasChildren"));
                    networkItem.networkID = data.getPropertySafelyAsString("ID");
                    networkItem.IsFolder = Boolean.valueOf(data.getPropertySafelyAsString("IsFolder"));

                    // Unlike the listing handler, NumChildren is always parsed here. It must be a
                    // numeric string, or Integer.valueOf throws NumberFormatException; the same
                    // applies to Size and Long.parseLong.
                    networkItem.numberOfChildren = Integer.valueOf(data.getPropertySafelyAsString("NumChildren"));

                    networkItem.Size = Long.parseLong(data.getPropertySafelyAsString("Size"));
                    networkItem.IsRoot = Boolean.valueOf(data.getPropertySafelyAsString("IsRoot"));
                    networkItem.Path = data.getPropertySafelyAsString("Path");
                    networkItem.Title = data.getPropertySafelyAsString("Title");
                    networkItem.Source = data.getPropertySafelyAsString("Source");

                    repositoryDirectoryInterfaceInterface.destinationFolderResponse(networkItem);
                } else {
                    repositoryDirectoryInterfaceInterface.folderNotFound();
                }

                break;
            default:
                break;
        }
    }

    private void getDocumentFieldsResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":

                // These stay 0 unless a Latitude or Longitude row carries a value, so a document
                // with no location reports 0, 0.
                double latitude = 0;
                double longitude = 0;

                MetaData metaData = new MetaData(0.0, 0.0);
                metaData.tags = new ArrayList<>();

                SoapObject shares = (SoapObject) result.getProperty(0);

                for (int i = 0; i < shares.getPropertyCount(); i++) {
                    SoapObject data = (SoapObject) shares.getProperty(i);
                    MetaDataInfo metaDataInfo = new MetaDataInfo(data.getPropertySafelyAsString("Name"),
                            data.getPropertySafelyAsString("Value"));

                    // ksoap2 prints an empty element as "anyType{}", which is shown as "Not Set".
                    // The replace works on substrings, so the marker is swapped wherever it occurs
                    // in the value.
                    metaDataInfo.value = metaDataInfo.value.replace("anyType{}", "Not Set");

                    // Latitude and Longitude rows are parsed as coordinates but still added to
                    // tags, so they also appear in the listed metadata.
                    if (metaDataInfo.title.equals("Latitude")) {
                        if (!metaDataInfo.value.equals("Not Set")) {
                            metaData.latitude = Double.parseDouble(metaDataInfo.value);
                            latitude = metaData.latitude;
                        }

                    } else if (metaDataInfo.title.equals("Longitude")) {
                        if (!metaDataInfo.value.equals("Not Set")) {
                            metaData.longitude = Double.parseDouble(metaDataInfo.value);
                            longitude = metaData.longitude;
                        }
                    }
                    metaData.tags.add(metaDataInfo);
                }

                // Longitude is passed before latitude to match the parameter order of
                // updateViewerInfo.
                repositoryViewerInterface.updateViewerInfo(metaData.tags, longitude, latitude);
                break;
        }
    }

    private void getDirectoryListingResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":

                ArrayList<NetworkItem> networkItems = new ArrayList<>();

                SoapObject shares = (SoapObject) result.getProperty(0);

                for (int i = 0; i < shares.getPropertyCount(); i++) {
                    SoapObject data = (SoapObject) shares.getProperty(i);
                    NetworkItem networkItem = new NetworkItem();
                    networkItem.totalResults = data.getPropertySafelyAsString("TotalResults");
                    networkItem.canWrite = Boolean.valueOf(data.getPropertySafelyAsString("CanWrite"));
                    networkItem.Date = Utils.getFormatDate(data.getPropertySafelyAsString("Date"), 2);
                    networkItem.Format = data.getPropertySafelyAsString("Format");
                    networkItem.HasChildren = Boolean.valueOf(data.getPropertySafelyAsString("HasChildren"));
                    networkItem.networkID = data.getPropertySafelyAsString("ID");
                    networkItem.IsFolder = Boolean.valueOf(data.getPropertySafelyAsString("IsFolder"));

                    // NumChildren is read only for these two listing methods. Other callers leave
                    // numberOfChildren as NetworkItem sets it and never parse that field.
                    if (method.equals("GetDirectoryListing")
                            || method.equals("GetShareDirectoryListing")) {
                        networkItem.numberOfChildren = Integer.valueOf(data.getPropertySafelyAsString("NumChildren"));
                    }

                    networkItem.Size = Long.parseLong(data.getPropertySafelyAsString("Size"));
                    networkItem.IsRoot = Boolean.valueOf(data.getPropertySafelyAsString("IsRoot"));
                    networkItem.Path = data.getPropertySafelyAsString("Path");
                    networkItem.Title = data.getPropertySafelyAsString("Title");

                    networkItem.FileName = data.getPropertySafelyAsString("Name");
                    networkItem.Source = data.getPropertySafelyAsString("Source");
                    networkItems.add(networkItem);
                }
                repositoryDirectoryInterfaceInterface.repositoryDirectoryResponse(networkItems);
                break;
        }
    }

    private void registerDeviceResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                // An empty ksoap2 reply arrives as "anyType{}"; treating it as "" makes the empty
                // branch below handle it.
                if (message.equals("anyType{}")) message = "";

                if (!message.isEmpty()) {
                    // The same instant feeds the hash (format 2) and the dateTime sent (format 0),
                    // so both describe one moment.
                    Date checkinDate = new Date();
                    final String username = PrefsHelper.getUsername();
                    // The encrypted password is both hashed and sent, so the server sees the same
                    // value in both places.
                    final String password = Shared.cryptString(PrefsHelper.getPassword(), 1);
                    String deviceTokenHash;
                    try {
                        deviceTokenHash = Utils.getHash(Utils.getUniquePsuedoID(context),
                                Utils.getDateTime(checkinDate, 2), username, password, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        deviceTokenHash = "";
                    }

                    SoapObject request = new SoapObject("", "ValidateStaff");
                    request.addProperty("imei", Utils.getUniquePsuedoID(context));
                    request.addProperty("dateTime", Utils.getDateTime(checkinDate, 0));
                    request.addProperty("deviceTokenHash", deviceTokenHash);
                    request.addProperty("emailAddress", username);
                    request.addProperty("password", password);

                    // Chained request with a null bundle. Its reply is handled by
                    // validateStaffResponse on a new Soap instance.
                    new Soap(context, request, "ValidateStaff", null).execute();
                } else {
                    // With no token returned, the first time sets the whitelist flag and asks for
                    // a PIN; later calls register the device instead. The bundle must be non-null
                    // on that later path.
                    if (!PrefsHelper.isAuthWhitelist()) {
                        PrefsHelper.setAuthWhitelist(true);
                        loginInterface.requestPin(message);
                    } else {
                        final String webServiceID = bundle.getString("webServiceID", "");
                        loginInterface.registerDevice(webServiceID);
                    }
                }

                break;
            default:
                // Any status other than success is shown as an invalid login, whatever message the
                // server sent.
                Shared.MsgDialog(context, context.getResources().getString(R.string.msg_invalid_login),
                        context.getResources().getString(R.string.msg_notification));
                break;
        }
    }

    private void validateStaffResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                // A success with an empty message does nothing; only a non-empty message leads to
                // the PIN prompt.
                if (!message.isEmpty()) {
                    loginInterface.requestPin(message);
                }
                break;
            default:
                // The toast is shown only while the context is a live Activity.
                if (isContextValid()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Replaces every value whose text ends in "{}" (the ksoap2 form of an empty element) with "".
     * It changes the given object in place and returns that same instance. Every value must be
     * non-null, since toString is called on each one.
     */
    private ContentValues clearEmptyValues(ContentValues contentValues) {
        Iterator iterator = contentValues.keySet().iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();

            if (contentValues.get(item).toString().endsWith("{}")) {
                // Only the value of an existing key is replaced, so the key set being iterated
                // does not change.
                contentValues.put(item, "");
            }
        }

        return contentValues;
    }

    /**
     * Shown only while the context is a live Activity. Pressing OK clears all stored app data
     * before the login screen opens, so the user must register again.
     */
    public void MsgDialogDeActivate() {
        if (isContextValid()) {
            new MaterialDialog.Builder(context)
                    .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                    .title(context.getResources().getString(R.string.msg_notification))
                    .content(context.getResources().getString(R.string.lbl_invalid_registration))
                    .positiveText(context.getResources().getString(R.string.okay))
                    .positiveColor(Shared.returnBrandColor(context))
                    .backgroundColor(Shared.returnBrandBackgroundColor(context))
                    .titleColor(Shared.returnBrandColor(context))
                    .contentColor(Shared.returnBrandForegroundColor(context))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Shared.deleteEverything(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    /**
     * Copies each stored custom property token and its saved value into the given bundle,
     * overwriting any key of the same name. It changes the given bundle and returns it.
     */
    private Bundle setUserPropertyTokens(Bundle bundle) {
        if (PrefsHelper.getUserCustomProperty().size() > 0) {
            for (String token : PrefsHelper.getUserCustomProperty()) {
                String value = PrefsHelper.getKeyValue(token);
                bundle.putString(token, value);
            }
        }
        return bundle;
    }

    public interface ColleagueInterface {
        void updateDevices(ArrayList<StaffMember> staffMembers);
    }

    public interface CustomScreenInterface {
        void updateScreenData(ArrayList<CustomRows> customRows, String clientTaskID, Bundle bundle);
    }


    public interface RepositoryViewerInterface {
        void updateViewerInfo(ArrayList<MetaDataInfo> tags, double longitude, double latitude);
    }

    public interface RepositoryDirectoryInterface {
        void repositoryDirectoryResponse(ArrayList<NetworkItem> networkItems);

        void destinationFolderResponse(NetworkItem networkItem);

        void folderNotFound();
    }

    public interface RepositoryHistoryInterface {
        void updateDocumentHistory(ArrayList<DocHistory> docHistories);
    }

    public interface NetworkShareInterface {
        void updateNetworkShare(SoapObject soapObject);
    }

    public interface PropertySearchInterface {
        void updateProperties(ArrayList<Property> properties);
    }

    public interface PeopleSearchInterface {
        void updatePeople(ArrayList<People> people);
    }

    public interface PropertyDetailsInterface {
        void updateProperty(SoapObject soapObject);

        void updateComponents(ArrayList<Component> components, Bundle bundle);

        void updatePeopleByProperty(ArrayList<People> people);

        void updatePropertyRepairs(ArrayList<Repairs> repairs, Bundle bundle);

        void updatePropertyByBlock(ArrayList<Property> properties);
    }

    public interface PeoplePaymentInterface {
        void updatePayment(boolean success, String transactionID, String message);
    }

    public interface PeopleDetailsInterface {
        void updateNotes(ArrayList<Notes> notes, long tabPosition);

        void updateStatement(ArrayList<Statement> statements, long tabPosition);

        void updateCharges(ArrayList<Charges> charges, long tabPosition);

        void updateRepairs(ArrayList<Repairs> repairs, long tabPosition);
    }

    public interface FormInterface {
        void updateForms(ArrayList<Form> forms);
    }

    public interface PdfPreview {
        void displayPDFTemplates(List<FormPdfTemplate> formPdfTemplates);
    }

    public interface PropertyFolderInterface {
        void updatePropertyFolder(String clientTaskID, Bundle bundle);
    }

    public interface SuspendTaskInterface {
        void updateSuspendedTask();
    }

    public interface TasksMeetingSectionInterface {
        void getAnnotationResponse(ArrayList<AnnotationObject> annotationObjects);

        void getNotesResponse(ArrayList<SectionNotesObject> sectionNotesObjects);

        void noteResponse();
    }

    public interface TasksAppointmentInterface {
        void updateTaskFormComplete(String clientTaskID);
    }


    public interface RentTenancyInterface {
        void updateRentDetails(RentDetails rentDetails);

        void deleteRentArrangement();

        void createRentArrangement();
    }

    public interface MultipleFormDetailsInterface {
        void getMultipleFormDetailsCallBack(String multipleFormDetails);
    }

    public interface CasesInterface {
        void updateCases(ArrayList<CaseModel> caseModels);

        void updateCaseData(SoapObject caseObject, String encodedTableContent, String clientServerID);
    }

    public interface AgileTaskInterface {
        void updateTasks(String fullFormDetails);
        void getTaskDetails(String switchMessage, String message);
    }

    public interface FormActivityInterface {
        void updateFormLocalEndpoints(ArrayList<LocalFormEndpoint> params);

        void updateFormField(ArrayList<FormFields> formFields);

        void updateFormTokens(Bundle bundle);

        void updateRequiredTokens(Bundle bundle);

        void updateGridData(Bundle bundle);

        void updateStages(Stages stages);
    }

    public interface TasksMeetingsInterface {
        void updateAppointments(ArrayList<Appointment> appointments);

        void onSocialError();
    }

    public interface WisdomFolderInterface {
        void updateWisdomFolder(String tag, ArrayList<ListingItem> caseData, Bundle bundle);
    }

    public interface LoginInterface {

        void requestPin(String s);

        void registerDevice(String s);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }



    /**
     * Only an Activity that is neither finishing nor destroyed counts as valid. Any other Context,
     * such as the application context, always returns false, so dialogs and toasts are skipped.
     */
    public boolean isContextValid() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing()) && !(activity.isDestroyed());
        } else {
            return false;
        }
    }

}
