/*
 * Runs one named SOAP call against the configured mobile service and turns the reply into
 * callbacks on the calling context, local database rows, or both. The constructor uses the method
 * name to pick the listener interface the context must implement and to decide whether a progress
 * dialog exists. The pre-execute hook shows that dialog for the listed methods. The background
 * hook adds authentication headers, sends the request and keeps either the reply body or a numeric
 * fault code in fields. The post-execute hook then either handles the fault and returns, or
 * dispatches on the method name to a parser that reads property 0 of the stored reply. Several
 * parsers insert or update forms, stages, fields and agile tasks through the content resolver, and
 * dismissDialog clears the per-call state at the end.
 */
package uk.co.pelteza.mobile.documobile.network.soap;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Strings;
import io.realm.RealmList;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import javax.crypto.Cipher;
import org.joda.time.DateTime;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.LocalFormEndpointsDaoImpl;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.Device;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.data.model.configuration.UserDetails;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomScreen;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.ArithmeticOperationOption;
import uk.co.pelteza.mobile.documobile.data.model.forms.DisplayMapping;
import uk.co.pelteza.mobile.documobile.data.model.forms.DrillDownFilterItem;
import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFields;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPdfTemplate;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormStages;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;
import uk.co.pelteza.mobile.documobile.data.model.forms.Stages;
import uk.co.pelteza.mobile.documobile.data.model.logging.LogEntry;
import uk.co.pelteza.mobile.documobile.data.model.tasks.AnnotationObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingDocument;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingSectionsObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionDocumentsObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadAgileTaskHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPersonHelper;
import uk.co.pelteza.mobile.documobile.helpers.agiletasks.LoadPropertyHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.ui.activities.registration.RegisterDeviceActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * The type arguments tie the hooks together: doInBackground returns the status text REQUEST
 * SUCCESS or REQUEST FAILED, onPostExecute receives that same text, and every response handler
 * below takes it as its status parameter. The status alone does not say whether a handler may read
 * the reply, because the fault code can already have ended post-execution before any handler runs.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    /**
     * Bound only for RegisterDevice and ValidateStaff. requestPin receives the server message
     * after a successful registration or validation. registerDevice receives the bundle's
     * webServiceID, or null after a RegisterDevice call that ended with fault code 1.
     */
    public interface LoginInterface {
        void requestPin(String headerValue);

        void registerDevice(String headerValue);
    }

    /**
     * Shared by the directory-listing, search, destination-folder and listing-item methods. The
     * single-item callbacks are fed by getDestinationFolderResponse, and the list callback is fed
     * by getDirectoryListingResponse.
     */
    public interface RepositoryDirectoryInterface {
        void destinationFolderResponse(NetworkItem destItem);

        void folderNotFound();

        void repositoryDirectoryResponse(ArrayList<NetworkItem> networkItems);
    }

    /**
     * Receives the filtered list from getFormsResponse on success. It receives null when GetForms
     * or GetFormsByIDs ends with fault code 1 or with the offline code 1001.
     */
    public interface FormInterface {
        void updateForms(ArrayList<Form> formsArray);
    }

    /**
     * Shared by six form methods. The two token callbacks are the only ones that also receive
     * null, when their request failed. The others fire only on success.
     */
    public interface FormActivityInterface {
        void updateFormField(ArrayList<FormFields> formFieldsArray);
        void updateFormTokens(Bundle args);
        void updateRequiredTokens(Bundle args);
        void updateGridData(Bundle args);
        void updateStages(Stages stageObject);
        void updateFormLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpoints);
    }

    /**
     * Bound for the property screen's five methods. updateComponents and updatePropertyRepairs
     * also receive the caller's bundle unchanged, so the screen can tell which request an answer
     * belongs to.
     */
    public interface PropertyDetailsInterface {
        void updateComponents(ArrayList<Component> componentArray, Bundle args);
        void updateProperty(SoapObject propertyObject);
        void updatePeopleByProperty(ArrayList<People> peopleArray);
        void updatePropertyByBlock(ArrayList<Property> propertyByBlockArray);
        void updatePropertyRepairs(ArrayList<Repairs> repairsArray, Bundle args);
    }

    /**
     * updateAppointments receives the parsed list on success, and null together with onSocialError
     * when GetMyAppointments ends with fault code 1 or 11. GetInboxMail only ever gets
     * onSocialError from this class.
     */
    public interface TasksMeetingsInterface {
        void updateAppointments(ArrayList<Appointment> appointmentsArray);

        void onSocialError();
    }

    /**
     * updateCases gets the parsed case list. For the methods in getCaseData's write list,
     * updateCaseData gets a null object, the method name and the raw response text as the third
     * argument. For every other case method it gets the reply object and a null third argument.
     */
    public interface CasesInterface {
        void updateCases(ArrayList<CaseModel> casesArray);
        void updateCaseData(SoapObject result, String methodName, String caseId);
    }

    /**
     * Receives only staff members that have a first name or a surname; getStaffMembers drops the
     * rest.
     */
    public interface ColleagueInterface {
        void updateDevices(ArrayList<StaffMember> staffMemberArray);
    }

    /**
     * Called once per successful GetDocumentHistory, with entries in reply order and dates already
     * reformatted.
     */
    public interface RepositoryHistoryInterface {
        void updateDocumentHistory(ArrayList<DocHistory> docHistoryArray);
    }

    /**
     * The rows are parsed from the reply text, and the same raw text is passed again as headerCase
     * together with the caller's bundle.
     */
    public interface CustomScreenInterface {
        void updateScreenData(ArrayList<CustomRows> customRowsArray, String headerCase, Bundle args);
    }

    /**
     * The folder name passed is the ID of the last item in the reply, or empty when there are no
     * items.
     */
    public interface WisdomFolderInterface {
        void updateWisdomFolder(String folderName, ArrayList<ListingItem> listingItemsArray, Bundle args);
    }

    /**
     * Receives the raw first reply property without any parsing.
     */
    public interface NetworkShareInterface {
        void updateNetworkShare(SoapObject resultObject);
    }

    /**
     * Fed only by SearchProperty; block searches use PropertyDetailsInterface instead.
     */
    public interface PropertySearchInterface {
        void updateProperties(ArrayList<Property> properties);
    }

    /**
     * The bundle passed back is the caller's own, with Path, Title and Date added by
     * getPropertyFolderResponse.
     */
    public interface PropertyFolderInterface {
        void updatePropertyFolder(String folderName, Bundle args);
    }

    /**
     * The coordinates default to 0 when the reply has no Latitude or Longitude tag, or when the
     * tag's value was empty. The argument order is longitude first, then latitude.
     */
    public interface RepositoryViewerInterface {
        void updateViewerInfo(ArrayList<MetaDataInfo> tags, double longitude, double latitude);
    }

    /**
     * Receives people with normalised gender, a joined address and a composed full name.
     */
    public interface PeopleSearchInterface {
        void updatePeople(ArrayList<People> peopleArray);
    }

    /**
     * Every callback also receives the person id read from the bundle key peopleID.
     */
    public interface PeopleDetailsInterface {
        void updateCharges(ArrayList<Charges> chargeArray, long personId);
        void updateNotes(ArrayList<Notes> noteArray, long personId);
        void updateRepairs(ArrayList<Repairs> repairsArray, long personId);
        void updateStatement(ArrayList<Statement> statementArray, long personId);
    }

    /**
     * For ProcessCardPayment the second argument holds the server's errorMessage. For both payment
     * methods the third argument holds the current time formatted by Shared.standardDateTime.
     */
    public interface PeoplePaymentInterface {
        void updatePayment(boolean postedSuccessfully, String resultStatus, String resultDescription);
    }

    /**
     * The two arrangement callbacks take no data and fire only on a successful reply.
     */
    public interface RentTenancyInterface {
        void updateRentDetails(RentDetails rentDetails);
        void createRentArrangement();
        void deleteRentArrangement();
    }

    /**
     * noteResponse fires after AddSectionNote or UpdateSectionNote whatever the status; the two
     * list callbacks fire only on success.
     */
    public interface TasksMeetingSectionInterface {
        void getNotesResponse(ArrayList<SectionNotesObject> sectionNotesArray);
        void noteResponse();
        void getAnnotationResponse(ArrayList<AnnotationObject> annotationArray);
    }

    /**
     * updateTasks receives null after a full sync or after a failure, and the response text after
     * a failed GetAgileTaskDetail.
     */
    public interface AgileTaskInterface {
        void updateTasks(String tasks);
        void getTaskDetails(String taskIds, String methodName);
    }

    /**
     * Called only when a SuspendResumeAgileTask call ends with fault code 1, and only if the
     * context implements it.
     */
    public interface SuspendTaskInterface {
        void updateSuspendedTask();
    }

    /**
     * Receives the CompletedForms text of the reply unchanged.
     */
    public interface TasksAppointmentInterface {
        void updateTaskFormComplete(String message);
    }

    /**
     * Gets the raw result string for GetMultipleFormDetails, on error as well as on success.
     *
     * The status received is the caller's status, or "REQUEST FAILED" when the response held no
     * forms.
     */
    public interface MultipleFormDetailsInterface {
        void getMultipleFormDetailsCallBack(String jsonResult);
    }

    /**
     * Receives the template list with a synthetic Default entry first whenever the server returned
     * at least one template.
     */
    public interface PdfPreview {
        void displayPDFTemplates(List<FormPdfTemplate> formPdfTemplateObject);
    }

    /**
     * SLF4J logger used for form, stage and agile-task database work. The android Log calls
     * elsewhere handle request tracing.
     */
    private static final Logger logger = LoggerFactory.getLogger(Soap.class);
    private static final String TAG = "SOAP: ";
    private static final int SOAP_REQUEST_RETRY_COUNT = 1;
    private final int REQUEST_TIMEOUT = 600000;
    /**
     * Selects which branch getCaseData takes and is passed back to the cases listener.
     *
     * This selects the parsing branches and decides which callback receives the parsed data.
     */
    private final String method;
    /**
     * True when the caller passed no bundle, or when the bundle has no showDialog key or holds
     * true for it. It decides whether the progress dialog is created at all, and whether
     * GetAgileTaskDetail binds its listener.
     */
    private final boolean showDialog;
    ExecutorService executorService;
    /**
     * Zero means no fault. doInBackground sets 1001 when offline, the numeric part of a SOAP fault
     * code (or 4 when that part is not a number), 4 on an HTTP 401 for methods other than the two
     * login calls, and 1 when the transport threw. onPostExecute treats any value above zero as a
     * fault.
     */
    private int faultcode;
    /**
     * Each listener field is assigned only by the constructor, and only for the method names that
     * use it. Any field not matching this instance's method stays null for the object's life.
     */
    private LoginInterface loginInterface;
    private RepositoryViewerInterface repositoryViewerInterface;
    private PropertySearchInterface propertySearchInterface;
    private PropertyFolderInterface propertyFolderInterface;
    private NetworkShareInterface networkShareInterface;
    private PropertyDetailsInterface propertyDetailsInterface;
    private RepositoryDirectoryInterface repositoryDirectoryInterfaceInterface;
    private FormActivityInterface formActivityInterface;
    private RepositoryHistoryInterface repositoryHistoryInterface;
    private ColleagueInterface colleagueInterface;
    /*
     * interface callback instances
     */
    private TasksMeetingsInterface taskMeetingsInterface;
    private TasksAppointmentInterface tasksAppointmentInterface;
    private CasesInterface casesInterface;
    /**
     * Parsed SOAP result. The handlers read their data from property 0.
     *
     * Every parse method reads property 0 of this object, so it must be set before any of them
     * runs.
     */
    private SoapObject result;
    /**
     * Created in doInBackground and read afterwards for bodyIn, for detail logging and by
     * Shared.logServiceError. It stays null when the call returns early because the device is
     * offline.
     */
    private SoapSerializationEnvelope envelope;
    /**
     * The quoted SOAPAction value built from the method name, passed to the transport call.
     */
    private String action;
    /**
     * The SOAP body that doInBackground places in the envelope. onCancelled also logs its
     * properties.
     */
    private SoapObject request;
    private FormInterface formInterface;
    /**
     * Reply body saved by processAgileTaskDetails so that updateAgileTaskDetails can hand it to
     * LoadAgileTaskHelper later.
     */
    private SoapObject agileTaskDetailsObject;
    /**
     * Rebuilt on every doInBackground run and passed with the call, so headers never carry over
     * between runs.
     */
    private List<HeaderProperty> headerList;
    private static final int NO_INTERNET_FAULT_CODE = 1001;
    /**
     * Starts at 200 and changes only when the transport throws HttpResponseException. After the
     * call, 401 and 404 change how faultcode and response are set.
     */
    private int statusCode = 200;
    private PdfPreview pdfPreview;
    public static final String REQUEST_FAILED = "REQUEST FAILED";
    public static final String REQUEST_SUCCESS = "REQUEST SUCCESS";
    /**
     * Holds the text of the first reply property, or the SOAP fault string. On a transport failure
     * it holds the exception message or the unable-to-locate-service text instead. Several
     * handlers read it as their payload, and dismissDialog clears it.
     */
    private String response;
    /**
     * Set only when processAgileTaskDetails has stored a task. updateAgileTaskDetails starts the
     * loader only when it is true.
     */
    private boolean agileTaskDetailsProcessed = false;
    /**
     * Message of the exception thrown by the transport call. A non-null value is what marks a
     * transport failure in doInBackground.
     */
    private String requestException = null;
    /**
     * May be null, which gives showDialog true. Handlers for the notes, charges, statement,
     * block-search, folder, grid-data, multiple-form and agile-detail methods read keys from it,
     * so callers of those methods must pass one.
     */
    private final Bundle bundle;
    /**
     * Class variables
     */
    private final Context context;
    private CustomScreenInterface customScreenInterface;
    /**
     * Exists only when showDialog is true. dismissDialog sets it to null after dismissing.
     */
    private UICustomProgressDialog _progressDialog;
    /**
     * Service address from preferences with /SOAP appended, set in doInBackground.
     */
    private String url;
    private WisdomFolderInterface wisdomFolderInterface;
    private PeopleSearchInterface peopleSearchInterface;
    private PeopleDetailsInterface peopleDetailsInterface;
    private RentTenancyInterface rentTenancyInterface;
    private PeoplePaymentInterface peoplePaymentInterface;
    private TasksMeetingSectionInterface tasksMeetingSectionInterface;
    private AgileTaskInterface agileTaskInterface;
    private SuspendTaskInterface suspendTaskInterface;
    private MultipleFormDetailsInterface multipleFormDetailsInterface;


    /**
     * Stores the call's inputs and binds the listener. The else-if chain stops at the first group
     * that contains the method, so it binds at most one field. A context that lacks the required
     * interface throws ClassCastException here, before anything is sent. GetMultipleFormDetails
     * and SuspendResumeAgileTask are the exceptions: they test with instanceof and leave their
     * field null instead.
     */
    public Soap(Context context, SoapObject request, String method, Bundle bundle) {
        this.context = context;
        this.request = request;
        this.method = method;
        this.bundle = bundle;
        // Examples: a null bundle gives true, a bundle without the key gives true, and a bundle
        // with showDialog set to false gives false.
        showDialog = bundle == null || bundle.getBoolean("showDialog", true);

        // Without a dialog object, onPreExecute skips the dialog and the handlers that guard on
        // null leave it alone.
        if (showDialog) {
            _progressDialog = new UICustomProgressDialog(context);
        }

        // The login listener is needed both for the PIN and registration callbacks and for the
        // fault path of RegisterDevice.
        if (method.equals("RegisterDevice") || method.equals("ValidateStaff")) {
            loginInterface = (LoginInterface) context;
        } else if (method.equals("GetDirectoryListing") ||
                method.equals("SearchRepository") ||
                method.equals("GetDestinationFolder") ||
                method.equals("GetShareDirectoryListing") ||
                method.equals("SearchShare") ||
                method.equals("GetListingItem")) {
            // GetListingItem binds the same listener as the directory methods, because its reply
            // goes through the destination-folder parser.
            repositoryDirectoryInterfaceInterface = (RepositoryDirectoryInterface) context;
        } else if (method.equals("GetDocumentFields")) {
            repositoryViewerInterface = (RepositoryViewerInterface) context;
        } else if (method.equals("GetNetworkShares")) {
            networkShareInterface = (NetworkShareInterface) context;
        } else if (method.equals("SearchPerson")) {
            peopleSearchInterface = (PeopleSearchInterface) context;
        } else if (Arrays.asList(Constants.PEOPLE_REQUESTS).contains(method)) {
            peopleDetailsInterface = (PeopleDetailsInterface) context;
        } else if (method.equals("AddOffRoundRentCollection") || method.equals("ProcessCardPayment")) {
            peoplePaymentInterface = (PeoplePaymentInterface) context;
        } else if (method.equals("GetRentTenancyDetails") ||
                method.equals("CreateRentArrangement") ||
                method.equals("DeleteRentArrangement")) {
            rentTenancyInterface = (RentTenancyInterface) context;
        } else if (method.equals("GetMultipleFormDetails")) {
            // The instanceof test lets any context start this call. Without the interface the
            // forms are still stored by updateFormByIdsDetails, but no callback fires.
            if (context instanceof MultipleFormDetailsInterface) {
                multipleFormDetailsInterface = (MultipleFormDetailsInterface) context;
            }
        } else if (method.equals("GetForms") || method.equals("GetFormsByIDs")) {
            formInterface = (FormInterface) context;
        } else if (method.equals("GetRequiredFormTokens")
                || method.equals("GetFormTokens")
                || method.equals("GetFormFields")
                || method.equals("GetGridData")
                || method.equals("GetFormStages")
                || method.equals("GetLocalEndpointsForForm")) {
            // One listener serves all six form-screen methods; onPostExecute picks the callback by
            // method name.
            formActivityInterface = (FormActivityInterface) context;
        } else if (method.equals("SearchProperty")) {
            propertySearchInterface = (PropertySearchInterface) context;
        } else if (method.equals("GetProperty") ||
                method.equals("GetPropertyComponents") ||
                method.equals(("SearchPersonByProperty")) ||
                method.equals("SearchPropertyByBlock") ||
                method.equals("GetRepairJobsByPlaceRef")) {
            propertyDetailsInterface = (PropertyDetailsInterface) context;
        } else if (method.equals("GetPropertyFolder")) {
            propertyFolderInterface = (PropertyFolderInterface) context;
        } else if (method.equals("GetWisdomDirectoryListing")) {
            wisdomFolderInterface = (WisdomFolderInterface) context;
        } else if (method.equals("GetDocumentHistory")) {
            repositoryHistoryInterface = (RepositoryHistoryInterface) context;
        } else if (method.equals("GetMyMeetings") ||
                method.equals("GetMyAppointments") ||
                method.equals("GetInboxMail") ||
                method.equals("GetMyAppointmentTasks")) {
            taskMeetingsInterface = (TasksMeetingsInterface) context;
        } else if (method.equals("GetDataForScreen")) {
            customScreenInterface = (CustomScreenInterface) context;
        } else if (Arrays.asList(Constants.CASE_REQUESTS).contains(method) || method.equals("GetCasesForPerson")) {
            casesInterface = (CasesInterface) context;
        } else if (method.equals("GetStaffMembers")) {
            colleagueInterface = (ColleagueInterface) context;
        } else if (method.equals("GetNotesForSection") ||
                method.equals("AddSectionNote") ||
                method.equals("UpdateSectionNote") ||
                method.equals("GetDocumentAnnotations")) {
            tasksMeetingSectionInterface = (TasksMeetingSectionInterface) context;
        } else if (method.equals("GetAgileTask")) {
            tasksAppointmentInterface = (TasksAppointmentInterface) context;
        } else if (method.equals("GetAgileTasks") || (method.equals("GetAgileTaskDetail") && showDialog)) {
            agileTaskInterface = (AgileTaskInterface) context;
        } else if (method.equals("SuspendResumeAgileTask")) {
            // The instanceof test lets non-implementing contexts queue suspend or resume calls;
            // the fault branch then skips the callback.
            if (context instanceof SuspendTaskInterface) {
                suspendTaskInterface = (SuspendTaskInterface) context;
            }
        }

        // A separate if, outside the chain, so PdfPreview is bound in addition to whatever the
        // chain bound for this method.
        if (method.equals("GetFormPDFTemplates")) {
            pdfPreview = (PdfPreview) context;
        }
    }

    public SoapObject getRequest() {
        return request;
    }

    /**
     * Replaces the body before execution. doInBackground reads this field when it builds the
     * envelope, so a later change has no effect on a call already sent.
     */
    public void setRequest(SoapObject request) {
        this.request = request;
    }

    /**
     * Shows a spinner before the call for the methods in the long list, but only when online and
     * when dialogs are enabled. GetNetworkShares shows one except when the context's class name is
     * the package name followed by .HomeActivity. The conditions that repeat the showDialog test
     * are already covered by the outer check.
     */
    @Override
    protected void onPreExecute() {

        // When offline or when showDialog is false, this whole block is skipped and no dialog is
        // shown.
        if (Utils.isOnline(context) && showDialog) {
            // Only the methods in this list show the loading dialog; any other method runs without
            // one.
            if (method.equals("RegisterDevice")
                    || method.equals("GetServiceConfig")
                    || method.equals("GetDirectoryListing")
                    || method.equals("SearchRepository")
                    || (method.equals("GetNetworkShares")
                    && !context.getClass().getName().equals(context.getPackageName() + ".HomeActivity"))
                    || method.equals("GetShareDirectoryListing")
                    || method.equals("SearchShare")
                    || method.equals("SearchPerson")
                    || method.equals("GetPerson")
                    || method.equals("AddOffRoundRentCollection")
                    || method.equals("GetForms")
                    || method.equals("GetDocumentFields")
                    || method.equals("GetFormFields")
                    || method.equals("GetRequiredFormTokens")
                    || method.equals("GetFormTokens")
                    || method.equals("GetGridData")
                    || method.equals("SearchProperty")
                    || (method.equals("GetProperty") && showDialog)
                    || method.equals("SearchPersonByProperty")
                    || method.equals("SearchPropertyByBlock")
                    || method.equals("GetDocumentHistory")
                    || method.equals("GetMyMeetings")
                    || method.equals("SendEmailReciept")
                    || method.equals("SendSMSReciept")
                    || method.equals("GetStaffMembers")
                    || method.equals("GetDataForScreen")
                    || Arrays.asList(Constants.CASE_REQUEST_LOADING).contains(method)
                    || Arrays.asList(Constants.PROCESSING_METHODS).contains(method)
                    || (Arrays.asList(Constants.PEOPLE_REQUESTS).contains(method) && showDialog)
                    || method.equals("GetNotesForSection")
                    || method.equals("GetMyAppointmentTasks")
                    || method.equals("GetAgileTasks")
                    || (method.equals("GetAgileTaskDetail") && showDialog)
                    || method.equals("GetFormsByIDs")
                    || method.equals("GetAgileTask")
                    || method.equals("GetRepairJobsByPlaceRef")
                    || method.equals("GetRentTenancyDetails")
                    || method.equals("CreateRentArrangement")
                    || method.equals("GetLocalEndpointsForForm")
                    || method.equals("GetWisdomDirectoryListing")
                    || method.equals("GetFormPDFTemplates")
                    || method.equals("GetMultipleFormDetails")
            ) {

                // The message chain runs before the agile check below. For GetAgileTaskDetail the
                // generic loading text is set first and then replaced with the task-details text.
                if (method.equals("RegisterDevice")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_registering_device));
                } else if (method.equals("GetServiceConfig")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_service_config));
                } else if (Arrays.asList(Constants.PROCESSING_METHODS).contains(method)) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_processing));
                } else if (method.equals("GetRequiredFormTokens")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_retrieving_required));
                } else if (method.equals("GetFormTokens")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_tokens));
                } else if (method.equals("GetGridData")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_grid_tokens));
                } else if (method.equals("GetLocalEndpointsForForm")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_local_form_endpoints));
                } else if (method.equals("GetFormPDFTemplates")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_form_templates));
                } else {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading));
                }

                // Only the task-detail dialog can be cancelled by the user. Every other dialog
                // stays up until dismissDialog or the GetFormTokens branch closes it.
                if (method.equals("GetAgileTaskDetail")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_task_details));
                    _progressDialog.setCancelable(true);
                    _progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog cancels this task. onCancelled then skips its
                            // no-internet toast for this method.
                            Soap.this.cancel();
                        }
                    });
                } else {
                    _progressDialog.setCancelable(false);
                }
                _progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Any dialog still showing is dismissed first, so show() below always starts from
                // a hidden dialog.
                if (_progressDialog.isShowing()) {
                    _progressDialog.dismiss();
                }
                // isContextValid is false for any context that is not an Activity, and for one
                // that is finishing or destroyed. Services and application contexts therefore
                // never get a dialog, even though one was built.
                if (isContextValid()) {
                    _progressDialog.show();
                }
            } else {
                // Reached only when online, showDialog is true and the method is not in the list
                // above: the call then runs without a dialog.
            }
        }

        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo headerPropertyInfo = new PropertyInfo();
            request.getPropertyInfo(i, headerPropertyInfo);
        }
    }

    /**
     * Sends the request and returns only the status text. Everything else the post-execute hook
     * needs (reply, response text, fault code, HTTP status and exception message) is left in
     * fields.
     */
    @Override
    protected String doInBackground(Object... params) {

        // Stays failed unless a non-fault reply body arrives.
        String result = "REQUEST FAILED";

        // Offline: nothing is sent, faultcode becomes 1001, and onPostExecute routes that code to
        // callBackError. envelope stays null in this case.
        if (!Utils.isOnline(context)) {
            faultcode = 1001;
            return result;
        }

        // Example: for GetForms the action is the text urn:IMobileService/GetForms with its
        // surrounding double quotes included.
        action = "\"urn:IMobileService/" + method + "\"";
        headerList = new ArrayList<>();

        url = PrefsHelper.getServiceUrl() + "/SOAP";

        // The stored auth string is encrypted with Shared.cryptString, and the encrypted text's
        // bytes are then Base64-encoded without line breaks. That encoding follows Basic in the
        // Authorization header.
        String authHash = PrefsHelper.getAuthString();
        String str = Shared.cryptString(authHash, Cipher.ENCRYPT_MODE);
        String salt = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP).trim();
        // A failure while building headers is printed and swallowed. The call still goes out with
        // whatever headers were added before the failure, possibly none.
        try {
            // With the OAuth token flag off, one Basic header is sent; with it on, the token
            // header and the flag header are sent instead.
            if (!PrefsHelper.getOktaAccessTokenEnable()) {
                headerList.add(new HeaderProperty("Authorization", "Basic " + salt));
            } else {
                //add access token when Okta is enabled
                String accessToken = ((CastletonApplication) context.getApplicationContext()).getOktaToken();
                headerList.add(new HeaderProperty("OAuthAccessToken", accessToken));
                // This branch runs only when the flag is true, so the header value is always the
                // text true.
                headerList.add(new HeaderProperty("IsOAuthEnabled", PrefsHelper.getOktaAccessTokenEnable()+""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds a SOAP 1.1 envelope with ksoap2's .NET compatibility flag set, and places the
        // request as its outgoing body.
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Sets a JVM-wide system property, so it affects every HTTP connection in the process, not
        // only this call.
        System.setProperty("http.keepAlive", "true");

        // The boolean from sendSoapRequest is not used. The outcome is read afterwards from
        // envelope.bodyIn, statusCode and requestException.
        sendSoapRequest();

        // Both the outgoing and incoming bodies of a task-detail call are logged. This happens
        // only when both exist, so a transport failure skips the log.
        if(method.equals("GetAgileTaskDetail") && envelope.bodyOut !=null && envelope.bodyIn !=null) {
            Shared.logAgileTaskDetail(context,envelope.bodyOut.toString(),envelope.bodyIn.toString());
        }

        // A SOAP fault becomes a numeric fault code and a failed status. The return inside this
        // branch skips the HTTP-status and exception handling below.
        if (envelope.bodyIn instanceof SoapFault) {

            // The fault string becomes the response text that the fault-handling dialogs and
            // toasts show.
            response = ((SoapFault) envelope.bodyIn).faultstring;
            Log.i("SOAP: ", "Fault code : " + ((SoapFault) envelope.bodyIn).faultcode);
            Log.i("SOAP: ", "Fault response : " + response);
            String faultCode = ((SoapFault) envelope.bodyIn).faultcode;

            // Example: a fault code of x:3 splits into x and 3 and gives faultcode 3. A fault code
            // of x:abc fails to parse and gives 4.
            String fault[] = faultCode.split(":");
            try {
                faultcode = Integer.parseInt(fault[1]);
            } catch (NumberFormatException nef) {
                faultcode = 4;
            }
            return "REQUEST FAILED";

        } else {
            // When the transport threw before any reply, bodyIn is null. The status then stays
            // failed, and the checks below decide the fault code.
            this.result = (SoapObject) envelope.bodyIn;

            if (this.result != null) {
                int count = this.result.getPropertyCount();

                // response is set only when property 0 is present, so a reply with no properties
                // leaves it null.
                if (count > 0 && this.result.getProperty(0) != null) {
                    this.response = this.result.getProperty(0).toString();
                }
                // A non-null body is enough for success, even one with no properties. Handlers
                // that read property 0 rely on it existing.
                result = "REQUEST SUCCESS";
            }
        }

        // Task details are stored here in the background hook, before onPostExecute runs.
        // onPostExecute only checks the flag this sets.
        if (result.equals("REQUEST SUCCESS")) {
            if(method.equals("GetAgileTaskDetail"))
                processAgileTaskDetails();
        }

        //if no data has been returned and an exception occurred, mark the response code as 1
        if (statusCode == 401) {
            // The two login calls are left out, so a 401 on them keeps faultcode 0. They then
            // reach their own handlers with REQUEST FAILED.
            if (!method.equals("RegisterDevice") && !method.equals("ValidateStaff")) {
                faultcode = 4;
            }
        } else if (requestException != null) {
            faultcode = 1;
            if (statusCode == 404) {
                response = context.getString(R.string.lbl_unable_to_locate_service);
            } else {
                response = requestException;
            }
        }

        // A failure with no fault code can still happen, for example a null body without an
        // exception. The dispatch in onPostExecute then passes REQUEST FAILED to the handler.
        return result;
    }

    /**
     * Runs when the task is cancelled. It shows the no-internet toast unless the method is
     * GetAgileTaskDetail or a RegisterDevice started manually from the registration screen, and
     * then logs every request property at warning level.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(!method.equals("GetAgileTaskDetail")) {
            // RegisterDeviceActivity.manuallyExecuted is a static flag read at cancel time, so its
            // current value, not its value at start, decides the toast.
            if(!(method.equals("RegisterDevice") && RegisterDeviceActivity.manuallyExecuted)) {
                if (isContextValid())
                    Toast.makeText(context, context.getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
            }
        }

        // The log brackets the method name and each request property between separator lines, so
        // cancelled calls can be matched to their inputs.
        Log.w("SOAP", "=========== SOAP REQUEST CANCELLED (" + method + ")===========");
        for(int i=0; i < this.request.getPropertyCount(); i++){
            PropertyInfo propertyInfo = new PropertyInfo();
            this.request.getPropertyInfo(i, propertyInfo);
            Log.w("SOAP", "request property : " + propertyInfo.toString());
        }
        Log.w("SOAP", "===========================================================");
    }

    /**
     * Sends the envelope over a new transport with a 600000 ms (ten minute) timeout; the reply
     * lands in envelope.bodyIn. Exceptions are recorded and never rethrown, and the connection is
     * disconnected in every case.
     */
    private boolean sendSoapRequest() {
        HttpTransportSE loARF = new HttpTransportSE(url, 600000);
        try {
            loARF.call(action, envelope, headerList);
            return true;
        }
        catch (Exception e) {
            // Only HTTP errors carry a status code. Other exceptions leave statusCode at 200, so
            // doInBackground treats them as a generic transport failure.
            if (e instanceof HttpResponseException) {
                statusCode = ((HttpResponseException) e).getStatusCode();
            }

            requestException = e.getMessage();
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Disconnecting in finally releases the connection whether the call succeeded or
                // threw.
                loARF.getServiceConnection().disconnect();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Runs after the call. A positive fault code takes the fault path and returns early; otherwise
     * the method name selects one handler. dismissDialog then clears the dialog, envelope and
     * response. Each handler must be finished with response before this method ends, because it is
     * cleared afterwards.
     */
    @Override
    protected void onPostExecute(String result) {
        // The last-online date is recorded for every outcome, including offline and fault results.
        PrefsHelper.setLastOnlineDate(new Date());
        // Logged before any handler runs, so the trace shows the response text even for methods
        // whose handlers ignore it.
        Log.i("SOAP: ", "onPostExecute response: (" + method + ") -> " + response);
        // Any positive code, including the offline code 1001, takes this path. No success handler
        // runs after it.
        if (faultcode > 0) {
            // Every fault is logged with the response text, the method and the envelope before the
            // fault-specific handling.
            Shared.logServiceError(context,response,method, envelope);

            // The two token handlers receive the failed status here. Their else branches hand a
            // null bundle to the form screen before the switch below adds any dialog.
            if (method.equals("GetRequiredFormTokens")) {
                getRequiredFormTokensResponse(result);
            }else if (method.equals("GetFormTokens")) {
                getFormTokensResponse(result);
            }
            // Multiple-form calls report the failed status to their listener and return at once.
            // None of the fault code dialogs, redirects or session handling below runs for them.
            if (method.equalsIgnoreCase("GetMultipleFormDetails")) {
                if (multipleFormDetailsInterface != null) {
                    multipleFormDetailsInterface.getMultipleFormDetailsCallBack(result);
                }
                dismissDialog();
                return;
            }

            // Each case reacts to one fault code; codes without a case fall to default. Every case
            // then ends with dismissDialog and a return.
            switch (faultcode) {
                case 1:
                    switch (method) {
                        // For appointments the list callback gets null first, then the error
                        // callback, so the screen can clear and then report.
                        case "GetMyAppointments":
                            taskMeetingsInterface.updateAppointments(null);
                            taskMeetingsInterface.onSocialError();
                            break;
                        case "GetInboxMail":
                            taskMeetingsInterface.onSocialError();
                            break;
                        // RegisterDevice shows the server text and reports a failed registration
                        // with a null service id.
                        case "RegisterDevice":
                            Shared.MsgDialog(context, response, context.getResources().getString(R.string.msg_notification));
                            loginInterface.registerDevice(null);
                            // falls through to the suspend/resume handling
                        case "SuspendResumeAgileTask":
                            Shared.logServiceError(context,response,method, envelope);
                            if (suspendTaskInterface != null) {
                                suspendTaskInterface.updateSuspendedTask();
                            }
                            break;
                        // The task-detail counter counts finished detail calls of either outcome;
                        // the success branch below increments it too.
                        case "GetAgileTaskDetail":
                            AgileService.detailsRetrievedCounter++;
                            if (agileTaskInterface != null) {
                                // The failure text reaches the agile listener only when it was
                                // bound, which needs showDialog true.
                                agileTaskInterface.updateTasks(response);
                            }
                            break;
                        default:
                            // Form lists get null so the form screen receives an answer even on
                            // failure.
                            if (method.equals("GetForms") || method.equals("GetFormsByIDs")) {
                                formInterface.updateForms(null);
                            }
                            else {
                                // Server error text is shown only when the configuration's
                                // displayErrors parses as true. Any other text, or a missing
                                // config, shows the generic request-error message through
                                // Utils.onBaseError.
                                boolean isDebug = false;
                                if(CastletonApplication.getInstance().getConfig() != null) {
                                    isDebug = Boolean.parseBoolean(CastletonApplication.getInstance().getConfig().displayErrors);
                                }
                                if(!TextUtils.isEmpty(response) && isDebug) {
                                    Shared.MsgDialog(context, response, context.getResources().getString(R.string.msg_notification));
                                } else {
                                    Utils.onBaseError(context, new ConnectException(context.getResources().getString(R.string.api_error_request)));
                                }
                            }
                            break;
                    }
                    break;
                // Code 2 hands the whole session to the application object's sessionExpired.
                case 2:
                    ((CastletonApplication) context.getApplicationContext()).sessionExpired();
                    break;
                case 5: // Access Revoked
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("accessRevoked", true);
                    context.startActivity(intent);
                    break;
                // Code 3 shows the invalid-registration dialog. Its OK button wipes local data and
                // returns to login.
                case 3:
                    MsgDialogDeActivate();
                    break;
                case 4:
                    // ValidateStaff shows the server message itself. Every other method shows the
                    // fixed invalid-credentials dialog, whose OK starts the login screen with the
                    // invalidUser extra.
                    if (method.equals("ValidateStaff")) {
                        Shared.MsgDialog(context, response, context.getResources().getString(R.string.msg_notification));
                    } else  {
                        // The dialog is built only for a live Activity, so non-Activity callers
                        // get no prompt for code 4.
                        if (isContextValid()) {
                            new MaterialDialog.Builder(context)
                                    .icon(Shared.setTintToForegroundColour(context, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_black_24dp)))
                                    .title(context.getResources().getString(R.string.msg_notification))
                                    .content(context.getResources().getString(R.string.msg_invalid_username_or_password))
                                    .positiveText(context.getResources().getString(R.string.okay))
                                    .positiveColor(Shared.returnBrandColor(context))
                                    .backgroundColor(Shared.returnBrandBackgroundColor(context))
                                    .titleColor(Shared.returnBrandColor(context))
                                    .contentColor(Shared.returnBrandForegroundColor(context))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.putExtra("invalidUser", true);
                                            context.startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    }
                    break;
                // Code 11 affects only the two social methods; every other method just closes the
                // dialog.
                case 11:
                    if (method.equals("GetMyAppointments")) {
                        taskMeetingsInterface.updateAppointments(null);
                        taskMeetingsInterface.onSocialError();
                    } else if (method.equals("GetInboxMail")) {
                        taskMeetingsInterface.onSocialError();
                    }
                    break;
                // 1001 is the offline code set by doInBackground before any request is built.
                case 1001:
                    callBackError();
                    break;
                default:

                    // Codes without a case show requestException, which only a transport failure
                    // sets. SOAP faults that reach this line therefore carry no exception text.
                    Shared.MsgDialog(context, requestException, context.getResources().getString(R.string.msg_notification));
                    break;
            }

            // Closing here and returning keeps the success dispatch below from running on a fault.
            dismissDialog();
            return;
        }

        //Here method given by webservice will assign to called its method response
        if (method.equals("GetMultipleFormDetails")) {
            // Each branch gives the status text to one handler. Most handlers do nothing unless it
            // is REQUEST SUCCESS. The token, login and meetings handlers also act on failure, and
            // updateFormByIdsDetails does not check the status at all.
            updateFormByIdsDetails(result);
        } else if (method.equals("RegisterDevice")) {
            // The login handlers also receive the response text, which holds the message or hash
            // material they need.
            registerDeviceResponse(result, response);
        } else if (method.equals("ValidateStaff")) {
            validateStaffResponse(result, response);

        } else if (method.equals("GetDirectoryListing") || method.equals("SearchRepository") || method.equals("GetShareDirectoryListing") || method.equals("SearchShare")) {
            // Listing and search methods share one parser; it reads NumChildren only for the two
            // listing methods.
            getDirectoryListingResponse(result, response);
        } else if (method.equals("GetDocumentFields")) {
            getDocumentFieldsResponse(result, response);
        } else if (method.equals("GetDestinationFolder")) {
            getDestinationFolderResponse(result);
        } else if (method.equals("GetNetworkShares")) {
            // The shares reply is passed through unparsed, so the listener reads the SoapObject
            // itself.
            getSharesReposonse(result, response);
        } else if (method.equals("SearchPerson") || method.equals("SearchPersonByProperty")) {
            // Both person searches share the parser; the method name decides which listener gets
            // the list.
            getSearchPersonResponse(result);
        } else if (method.equals("GetRepairJobs") || method.equals("GetRepairJobsByPlaceRef")) {
            // Both repair methods share the parser; the bundle's peopleID key decides whether the
            // people or the property screen gets the list.
            getRepairsResponse(result);
        } else if (method.equals("GetNotes")) {
            getGetPersonNotesResponse(result);
        } else if (method.equals("GetCharges")) {
            getGetPersonChargesResponse(result);
        } else if (method.equals("GetStatement")) {
            getGetPersonStatementResponse(result);
        } else if (method.equals("GetRentTenancyDetails")) {
            getGetRentTenancyDetails(result);
        } else if (method.equals("AddOffRoundRentCollection")
                || method.equals("ProcessCardPayment")) {
            // Both payment methods share the parser, which tells them apart by method name when it
            // works out success.
            getGetRentCollectionResponse(result);
        } else if (method.equals("GetPropertyFolder")) {
            getPropertyFolderResponse(result);
        } else if (method.equals("GetWisdomDirectoryListing")) {
            getWisdomFolderResponse(result);
        } else if (method.equals("GetForms") || method.equals("GetFormsByIDs")) {
            getFormsResponse(result);

        } else if (method.equals("GetFormFields")) {
            getFormFieldsResponse(result);
        } else if (method.equals("GetLocalEndpointsForForm")) {
            getLocalFormEndpointsResponse(result);
        } else if (method.equals("GetRequiredFormTokens")) {
            getRequiredFormTokensResponse(result);
        } else if (method.equals("GetFormTokens")) {
            // The dialog closes before the tokens are delivered, so the form screen can react
            // without the spinner. dismissDialog later finds it no longer showing.
            if (_progressDialog != null) {
                _progressDialog.dismiss();
            }
            getFormTokensResponse(result);
        } else if (method.equals("GetGridData")) {
            getFormGridData(result);
        } else if (method.equals("SearchProperty") || method.equals("SearchPropertyByBlock")) {
            // Both property searches share the parser. Block searches drop the property the search
            // started from and report to the property details screen.
            getProperties(result);

        } else if (method.equals("GetProperty")) {
            getPropertyDetails(result);
        } else if (method.equals("GetPropertyComponents")) {
            getPropertyComponents(result);
        } else if (method.equals("GetDocumentHistory")) {
            getDocumentHistory(result);
        } else if (method.equals("GetMyMeetings") || method.equals("GetMyAppointments") || method.equals("GetMyAppointmentTasks")) {
            // All three calendar methods go to getMeetings; only GetMyAppointmentTasks adds a
            // nested task to each appointment.
            getMeetings(result);
        } else if (method.equals("GetAgileTasks")) {
            getAgileTasks(result);

        } else if (method.equals("SendEmailReciept") || method.equals("SendSMSReciept")) {
            getReceiptResponse(result);

        } else if (method.equals("GetUserDetails")) {
            getUserDetails(result);
        } else if (method.equals("GetCustomScreens")) {
            getCustomScreens(result);
        } else if (method.equals("GetDataForScreen")) {
            getDataForScreen(result);
        } else if (method.equals("GetCases") || method.equals("GetCasesForPerson")) {
            getCases(result);
        } else if (Arrays.asList(Constants.CASE_REQUESTS).contains(method)) {
            // The case list is checked after GetCases and GetCasesForPerson, so those two never
            // reach getCaseData.
            getCaseData(result);

        } else if (Arrays.asList(new String[]{"GetStaffMembers"}).contains(method)) {
            // Testing a one-element list has the same effect as an equals test on the method name.
            getStaffMembers(result);
        } else if (Arrays.asList(new String[]{"GetListingItem"}).contains(method)) {
            // Listing items use the destination-folder parser and its folder-not-found callback.
            getDestinationFolderResponse(result);
        } else if (method.equals("GetNotesForSection")) {
            getSectionNotesResponse(result);
        } else if (method.equals("AddSectionNote") || method.equals("UpdateSectionNote")) {
            // The note listener is notified without checking the status, so it also fires when the
            // call failed without a fault code.
            tasksMeetingSectionInterface.noteResponse();
        }
        else if (method.equals("GetDocumentAnnotations")) {
            getDocumentAnnotations(result);
        } else if (method.equals("GetAgileTask")) {
            updateAgileTaskForm(result);
        } else if (method.equals("GetAgileTaskDetail")) {
            AgileService.detailsRetrievedCounter++;
            // The counter is incremented before the loader starts, matching the fault branch, so
            // each finished detail call is counted once.
            updateAgileTaskDetails(result);
        } else if (method.equals("GetFormStages")) {
            getFormStages(result);
        } else if (method.equals("SuspendResumeAgileTask")) {
            // Suspend and resume only clear the queued row here. The suspend listener is called
            // only on the fault path.
            processSuspendedResumedTasks(result);
        }else if (method.equals("UpdateTaskStatus")) {
            // UpdateTaskStatus has no listener binding; its reply only updates and deletes local
            // rows.
            processAndCompleteAgileTask(result);
        }else if (method.equals("CreateRentArrangement")) {
            createRentArrangement(result);
        }else if (method.equals("DeleteRentArrangement")) {
            deleteRentArrangement(result);
        } else if (method.equals("GetFormPDFTemplates")) {
            // Templates reach PdfPreview, which the constructor bound separately from the chain.
            displayPDFTemplates(result);
        }
        // dismissDialog runs even when no branch matched, so unhandled methods still close their
        // dialog.
        dismissDialog();
    }

    /**
     * Handles the offline code. The two list screens receive null; every other method gets a
     * no-internet ConnectException passed to Utils.onBaseError.
     */
    private void callBackError() {
        if (method.equals("GetForms") || method.equals("GetFormsByIDs")) {
            formInterface.updateForms(null);
        } else if (method.equals("GetAgileTasks")) {
            agileTaskInterface.updateTasks(null);
        } else {
            Utils.onBaseError(context, new ConnectException(context.getResources().getString(R.string.no_internet_connection)));
        }
    }

    /**
     * Final cleanup after post-execution. The reply object in result is kept, but envelope and
     * response are cleared.
     */
    private void dismissDialog() {
        envelope = null;
        response = null;
        try {
            // dismiss can throw when the window that owned the dialog is already gone. The
            // exception is printed and cleanup continues.
            if (_progressDialog != null && _progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field in finally means later calls here do nothing, even when dismiss
            // threw.
            _progressDialog = null;
        }
    }

    /**
     * Builds a Stages object from the reply. It holds the form-level execute-when values plus one
     * FormStages per child of Stages, each with its parsed fields, local endpoints and status
     * settings. The result goes to the form screen only on success.
     */
    private void getFormStages(String status)
    {
        if (status.equals("REQUEST SUCCESS"))
        {
            // Property 0 is the form's stage container, and its children are blanked in place
            // before reading.
            SoapObject soapObject = (SoapObject) result.getProperty(0);

            int i = 0;

            while (i < soapObject.getPropertyCount())
            {
                // Children whose text is anyType{} are replaced with empty strings, so the string
                // getters below return empty text for them.
                if (soapObject.getProperty(i) != null && soapObject.getPropertyAsString(i).equals("anyType{}"))
                {
                    soapObject.setProperty(i, "");
                }

                i++;
            }

            Stages stages = new Stages();

            stages.ExecuteWhenAnswerGuid        = soapObject.getPropertySafelyAsString("ExecuteWhenAnswerGuid", "");
            // Numeric defaults are passed as numbers, and the getter returns them as text for
            // parsing. A missing ExecuteWhenAnswerId, for example, gives the text 0 and then 0L.
            stages.ExecuteWhenAnswerId          = Long.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenAnswerId", 0));
            stages.ExecuteWhenFieldGuid         = soapObject.getPropertySafelyAsString("ExecuteWhenFieldGuid", "");
            stages.ExecuteWhenLogicalOperator   = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenLogicalOperator", 0));

            // Stages is cast without a check, so the reply must contain it; a null here fails at
            // the count in the log line below.
            SoapObject soapObjectFormStages = (SoapObject) soapObject.getProperty("Stages");

            ArrayList<FormStages> formStages = new ArrayList<>();

            // The stage count is logged before parsing so the log shows how many stages were
            // expected even if a later one fails.
            logger.debug(new LogEntry(null, null, null, null, "FormStages Count:" + soapObjectFormStages.getPropertyCount()).toString());

            i = 0;

            while (i < soapObjectFormStages.getPropertyCount())
            {
                // Each stage child is blanked in place the same way as the container before its
                // values are read.
                SoapObject soapObjectStage = (SoapObject) soapObjectFormStages.getProperty(i);

                int j = 0;

                while (j < soapObjectStage.getPropertyCount())
                {
                    if (soapObjectStage.getProperty(j) != null && soapObjectStage.getPropertyAsString(j).equals("anyType{}"))
                    {
                        soapObjectStage.setProperty(j, "");
                    }

                    j++;
                }

                FormStages formStage = new FormStages();

                formStage.MoveNextLogicalOperator   = soapObjectStage.getPropertySafelyAsString("MoveNextLogicalOperator", "");
                formStage.MoveNextWhenAnswer        = soapObjectStage.getPropertySafelyAsString("MoveNextWhenAnswer", "");
                // A missing MoveNextWhenAnswerID gives -1, not 0.
                formStage.MoveNextWhenAnswerID      = Integer.valueOf(soapObjectStage.getPropertySafelyAsString("MoveNextWhenAnswerID", -1));
                formStage.MoveNextWhenFieldID       = soapObjectStage.getPropertySafelyAsString("MoveNextWhenFieldID", "");
                formStage.ShowPreviousFields        = soapObjectStage.getPropertySafelyAsString("ShowPreviousFields", "");
                formStage.StageGuid                 = soapObjectStage.getPropertySafelyAsString("StageGuid", "");
                // Stage fields go through the same static parser as top-level form fields.
                formStage.fields                    = getFormFields((SoapObject) soapObjectStage.getProperty("Fields"));

                logger.debug(new LogEntry(null, null, null, null, "FormStage index: " + i + ", Stage Fields Count: " + formStage.fields.size()).toString());

                // After the blanking loop an empty LocalEndpoints child holds an empty string. It
                // is then passed as null, and getLocalFormEndpoints turns that into an empty list.
                formStage.setLocalFormEndPoints(getLocalFormEndpoints(!soapObjectStage.getProperty("LocalEndpoints").toString().isEmpty() ? (SoapObject) soapObjectStage.getProperty("LocalEndpoints") : null));
                // Boolean.valueOf is true only for the text true in any letter case; empty or
                // missing values give false.
                formStage.setStatusCanSuspend(Boolean.valueOf(soapObjectStage.getPropertySafelyAsString("StatusCanSuspend", "")));
                formStage.setStatusColorHexCode(soapObjectStage.getPropertySafelyAsString("StatusColorHexCode", ""));
                formStage.setStatusDescription(soapObjectStage.getPropertySafelyAsString("StatusDescription", ""));
                formStage.setStatusIsBlocking(Boolean.valueOf(soapObjectStage.getPropertySafelyAsString("StatusIsBlocking", "")));
                formStage.setTerminateWhenAnswer(soapObjectStage.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                // Integer parsing of the terminate and repeat IDs uses the text 0 as default. A
                // blanked value of empty text would not parse.
                formStage.setTerminateWhenAnswerId(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("TerminateWhenAnswerId", "0")));
                formStage.setTerminateWhenFieldId(soapObjectStage.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                formStage.setTerminateWhenLogicalOperator(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0")));
                formStage.setRepeatUntilAnswer(soapObjectStage.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                formStage.setRepeatUntilAnswerId(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("RepeatUntilAnswerId", "0")));
                formStage.setRepeatUntilFieldId(soapObjectStage.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                formStage.setRepeatUntilLogicalOperator(Integer.valueOf(soapObjectStage.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0")));

                for(FormFields formField : formStage.fields)
                {
                    // Every field of a staged form is forced onto page 1, whatever FormPage the
                    // server sent.
                    formField.FormPage = "1";
                }

                formStages.add(formStage);

                i++;
            }

            stages.formStages = formStages;

            // The listener receives the stages even when there are none, with an empty formStages
            // list.
            formActivityInterface.updateStages(stages);
        }
    }

    /**
     * Second half of task-detail handling on the post-execute side. If processAgileTaskDetails
     * stored the task, a LoadAgileTaskHelper is started on the shared thread pool with the saved
     * reply body, the bundle and the agile listener, which is null when no dialog was shown.
     */
    private void updateAgileTaskDetails(String status)
    {
        if (status.equals("REQUEST SUCCESS"))
        {
            // The flag is false when the reply had no properties, so no loader starts for an empty
            // reply.
            if (agileTaskDetailsProcessed)
            {
                LoadAgileTaskHelper loadHelper = new LoadAgileTaskHelper(context, bundle, agileTaskDetailsObject, agileTaskInterface);

                // run on the shared thread pool executor
                loadHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Stores an agile task's details in the background hook. It saves the person and property
     * through the helpers, then inserts each form not yet stored for this task and adapter with
     * its fields, stages, stage fields and local endpoints. A form whose inserts come up short is
     * rolled back. Finally it marks the task row received and saves the reply body.
     */
    private void processAgileTaskDetails()
    {
        // Without a non-empty reply nothing is written and the processed flag stays false.
        if ((result != null) && (result.getPropertyCount() != 0))
        {
            SoapObject soapObjectTaskDetails = (SoapObject) result.getProperty(0);

            // The bundle must be non-null here, because its id is read for both helpers; a missing
            // key gives 0.
            LoadPersonHelper loadPersonHelper = new LoadPersonHelper(context, soapObjectTaskDetails, bundle.getLong("id", 0));
            loadPersonHelper.savePerson();

            LoadPropertyHelper loadPropertyHelper = new LoadPropertyHelper(context, soapObjectTaskDetails, bundle.getLong("id", 0));
            loadPropertyHelper.saveProperty();

            // FormObjs holds one child per form of the task and is cast without a check.
            SoapObject soapObjectFormObjs = (SoapObject) soapObjectTaskDetails.getProperty("FormObjs");

            boolean success = true;

            // The loop stops after the first form that fails and is rolled back. Forms stored
            // before it stay, and forms after it are not processed.
            for (int i = 0; i < soapObjectFormObjs.getPropertyCount() && success; i++)
            {
                SoapObject soapObjectForm = (SoapObject) soapObjectFormObjs.getProperty(i);

                // getFormDetails also fills the token and grid maps that are stored as text
                // further down.
                Form form = getFormDetails(soapObjectForm);

                ContentValues formValues = new ContentValues();

                formValues.put("Category", form.Category);
                formValues.put("DefaultRepository", form.DefaultRepository);
                formValues.put("RepositoryPath", form.RepositoryPath);
                formValues.put("FormCreatedDate", form.FormCreatedDate);
                formValues.put("FormDescription", form.FormDescription);
                formValues.put("FormId", form.FormId);
                formValues.put("FormVersionID", form.FormVersionId);
                formValues.put("FormName", form.FormName);
                formValues.put("SubmittedFormId", form.SubmissionId);
                formValues.put("FormVersion", form.FormVersion);
                formValues.put("IndexReference", form.IndexReference);
                formValues.put("Repository", form.Repository);
                formValues.put("RepositoryPath", form.RepositoryPath);
                formValues.put("SubmissionType", form.SubmissionType);
                formValues.put("FormType", form.FormType);
                formValues.put("TenancyRef", "");
                formValues.put("PlaceRef", "");
                formValues.put("FullName", "");
                formValues.put("Address", "");
                // AGILE_TASK_FORM marks these rows as task forms. The duplicate check below and
                // other queries filter on it.
                formValues.put("SavedFormName", "AGILE_TASK_FORM");
                formValues.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                formValues.put("TenancyRef", "");
                // TaskID must be numeric text; Long.valueOf throws otherwise, and nothing in this
                // method catches that.
                long taskId = Long.valueOf(soapObjectTaskDetails.getPropertySafelyAsString("TaskID"));
                formValues.put("TaskID", Long.valueOf(taskId));
                String adapterId = soapObjectTaskDetails.getPropertySafelyAsString("AdapterID");
                formValues.put("AdapterID", adapterId);
                // -1 is the CurrentStage value stored for every newly inserted form here.
                formValues.put("CurrentStage", -1);
                formValues.put("Completed", "false");
                formValues.put("ExecuteWhenAnswerGuid", form.ExecuteWhenAnswerGuid);
                formValues.put("ExecuteWhenAnswerID", Long.valueOf(form.ExecuteWhenAnswerID));
                formValues.put("ExecuteWhenFieldGuid", form.ExecuteWhenFieldGuid);
                formValues.put("ExecuteWhenLogicalOperator", Integer.valueOf(form.ExecuteWhenLogicalOperator));
                // The token and grid maps are stored as single text columns through
                // Utils.convertHashMapToString.
                formValues.put("FormTokens", Utils.convertHashMapToString(form.getFormTokens()));
                formValues.put("GridData", Utils.convertHashMapToString(form.getGridData()));

                ArrayList<FormFields> formFields = new ArrayList<>();
                // getPropertySafely returns null when FormFields is missing. The form then has no
                // top-level fields and counts as inserted.
                SoapObject soapObjectFormFields = (SoapObject) soapObjectForm.getPropertySafely("FormFields");
                if (soapObjectFormFields != null)
                {
                    formFields = getFormFields(soapObjectFormFields);
                }

                logger.debug(new LogEntry(form, formFields, null, null, null).toString());

                // check that form (with this formId) doesn't already exist in the forms table for this task
                final String selection = "FormId=? AND SavedFormName='AGILE_TASK_FORM' AND TaskID=" + taskId + " AND AdapterID=?";
                // FormId and AdapterID are bound as arguments; TaskID enters the clause as a
                // parsed long, so it holds only digits.
                Cursor cursor = this.context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[] { "_id" }, selection, new String[] { String.valueOf(form.FormId), adapterId }, null);

                if(cursor != null)
                {
                    if (!cursor.moveToFirst()) // only insert if cursor is empty
                    {
                        // The returned URI ends in the new row's local id. All related rows below
                        // link to that id, not to the server's FormId.
                        Uri uriForms = this.context.getContentResolver().insert(Base.Forms.CONTENT_URI, formValues);

                        // extract inserted id
                        long formId = ContentUris.parseId(uriForms);

                        Log.i("SOAP: ", "updateAgileTaskDetails, insert new form " + formId + " of task id " + taskId);

                        // a form without fields counts as inserted
                        boolean fieldsInserted = true;

                        // insert form fields
                        if ((formFields != null) && (!formFields.isEmpty()))
                        {
                            // Reset to false until the batch confirms one result per field.
                            fieldsInserted = false;

                            try
                            {
                                // Create a batch operation
                                ArrayList<ContentProviderOperation> cpoArray = new ArrayList<>();

                                // get valid columns for formFields table
                                final Set<String> ffValidColumns = Shared.getValidColumnNames(this.context, Base.FormFields.CONTENT_URI);

                                // process form fields
                                for (FormFields formField : formFields)
                                {
                                    // Shared.constructFieldValuesForDB builds the column values
                                    // for one field under the new local form id and the numeric
                                    // form version. FormVersionId must therefore parse as a long.
                                    ContentValues fieldValues = new ContentValues();

                                    // generate field values array
                                    Shared.constructFieldValuesForDB(this.context, formId, Long.parseLong(form.FormVersionId), formField, fieldValues, false, false);

                                    // get valid column values from fieldValues
                                    ContentValues cv = new ContentValues();
                                    // Only keys that are columns of the form-fields table are
                                    // copied. Strings lose every character outside printable ASCII
                                    // and are then trimmed; for example, a tab-padded café becomes
                                    // caf. Other values are stored as their String.valueOf text.
                                    for (Map.Entry<String, Object> entry: fieldValues.valueSet())
                                    {
                                        String columnName = entry.getKey();
                                        Object value = entry.getValue();

                                        if (ffValidColumns.contains(columnName))
                                        {
                                            if (value instanceof String)
                                            {
                                                // strip all non printing characters and trim
                                                String ss = ((String) value).replaceAll("[^\\p{Print}]", "").trim();
                                                cv.put(columnName, ss);
                                            }
                                            else
                                            {
                                                cv.put(columnName, String.valueOf(value));
                                            }
                                        }
                                    }

                                    // do not process empty ContentValues objects
                                    if (!cv.valueSet().isEmpty())
                                    {
                                        // add form field operation to batch buffer
                                        ContentProviderOperation cpo = ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(cv).build();
                                        // A field left with no valid columns adds no operation, so
                                        // the batch can hold fewer operations than there are
                                        // fields.
                                        cpoArray.add(cpo);
                                    }
                                }

                                // execute batch operation
                                ContentProviderResult[] results = this.context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", cpoArray);
                                // applyBatch returns one result per operation, so the logged count
                                // is the number of field rows written.
                                logger.debug(new LogEntry(form, formFields, null, null, "form fields inserted via applyBatch(). Count: " + results.length).toString());

                                // operation success if the results array is same size as the form fields list
                                if (results.length == formFields.size())
                                {
                                    fieldsInserted = true;
                                }
                            }
                            catch (Exception e)
                            {
                                // A failed batch leaves fieldsInserted false, which leads to the
                                // rollback of this form.
                                logger.error("Error occurred in form fields processing"+" (formLiteId: " + formId + ")", e);
                            }
                        }

                        // insert stages details
                        SoapObject stages = (SoapObject) soapObjectForm.getProperty("FormStages");

                        // not all forms would have stages
                        boolean stagesInserted = true;

                        // Stages are inserted only after the top-level fields succeeded. A form
                        // with no FormStages keeps stagesInserted true.
                        if (fieldsInserted && stages != null)
                        {
                            logger.debug(new LogEntry(form, formFields, null, null, "FormStages Count: " + stages.getPropertyCount()).toString());

                            // The loop ends at the first stage whose fields fail, leaving later
                            // stages unprocessed before the rollback.
                            for (int j = 0; j < stages.getPropertyCount() && stagesInserted; j++)
                            {
                                SoapObject stage = (SoapObject) stages.getProperty(j);

                                ContentValues cv = new ContentValues();

                                cv.put("MoveNextLogicalOperator", stage.getPropertySafelyAsString("MoveNextLogicalOperator", ""));
                                cv.put("MoveNextWhenAnswer", stage.getPropertySafelyAsString("MoveNextWhenAnswer", ""));
                                // A missing MoveNextWhenAnswerID is stored as -1, matching the
                                // parsed stage model.
                                cv.put("MoveNextWhenAnswerID", Integer.valueOf(stage.getPropertySafelyAsString("MoveNextWhenAnswerID", -1)));
                                cv.put("MoveNextWhenFieldID", stage.getPropertySafelyAsString("MoveNextWhenFieldID", ""));
                                cv.put("ShowPreviousFields", stage.getPropertySafelyAsString("ShowPreviousFields", ""));
                                cv.put("StageGuid", stage.getPropertySafelyAsString("StageGuid", ""));
                                // The stage is linked to the local form id, so the rollback can
                                // remove it by FormId.
                                cv.put("FormId", Long.valueOf(formId));
                                cv.put("TerminateWhenAnswer", stage.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                                cv.put("TerminateWhenAnswerId", stage.getPropertySafelyAsString("TerminateWhenAnswerId", "0"));
                                cv.put("TerminateWhenFieldId", stage.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                                cv.put("TerminateWhenLogicalOperator", stage.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0"));
                                cv.put("StatusColorHexCode", stage.getPropertySafelyAsString("StatusColorHexCode", ""));
                                cv.put("StatusDescription", stage.getPropertySafelyAsString("StatusDescription", ""));
                                cv.put("StatusIsBlocking", stage.getPropertySafelyAsString("StatusIsBlocking", ""));
                                cv.put("StatusCanSuspend", stage.getPropertySafelyAsString("StatusCanSuspend", ""));
                                cv.put("RepeatUntilAnswer", stage.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                                cv.put("RepeatUntilAnswerId", stage.getPropertySafelyAsString("RepeatUntilAnswerId", "0"));
                                cv.put("RepeatUntilFieldID", stage.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                                cv.put("RepeatUntilLogicalOperator", stage.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0"));

                                // An empty LocalEndpoints element passes null, which gives an
                                // empty endpoint list to the DAO.
                                SoapObject localEndpoints = !stage.getProperty("LocalEndpoints").toString().isEmpty() ? (SoapObject) stage.getProperty("LocalEndpoints") : null;

                                // The stage's new local id links both its endpoints and its fields
                                // to it.
                                Uri stageUri = this.context.getContentResolver().insert(Base.Stages.CONTENT_URI, cv);

                                LocalFormEndpointsDaoImpl localFormEndpointsDao = new LocalFormEndpointsDaoImpl(this.context);
                                // Endpoints are stored against both the local form id and the new
                                // stage id before the stage's fields.
                                localFormEndpointsDao.insertLocalEndpoints(getLocalFormEndpoints(localEndpoints), formId, ContentUris.parseId(stageUri));

                                // The stage's Fields child is required; a missing one would fail
                                // inside getFormFields.
                                ArrayList<FormFields> fields = getFormFields((SoapObject) stage.getProperty("Fields"));

                                logger.debug(new LogEntry(form, formFields, null, null, "FormStage index: " + j+", Stage Fields Count: " + fields.size()).toString());

                                // insert fields details
                                if (fields != null && !fields.isEmpty())
                                {
                                    try
                                    {
                                        // Create a batch operation
                                        ArrayList<ContentProviderOperation> cpoArray = new ArrayList<>();

                                        // get valid columns
                                        final Set<String> ffValidColumns = Shared.getValidColumnNames(this.context, Base.FormFields.CONTENT_URI);

                                        // stage id
                                        long stageId = ContentUris.parseId(stageUri);

                                        // process form fields
                                        for (FormFields field : fields)
                                        {
                                            // Stage fields are built like top-level fields, but
                                            // each one also gets the new stage's id under StageID
                                            // before the column filter runs.
                                            ContentValues fieldValues = new ContentValues();

                                            // generate field values array
                                            Shared.constructFieldValuesForDB(this.context, formId, Long.parseLong(form.FormVersionId), field, fieldValues, false, false);

                                            // set stage id
                                            fieldValues.put("StageID", Long.valueOf(stageId));

                                            // get valid column values from fieldValues
                                            ContentValues cv2 = new ContentValues();
                                            for (Map.Entry<String, Object> entry: fieldValues.valueSet())
                                            {
                                                String columnName = entry.getKey();
                                                Object value = entry.getValue();

                                                if (ffValidColumns.contains(columnName))
                                                {
                                                    if (value instanceof String)
                                                    {
                                                        // strip all non printing characters and trim
                                                        String ss = ((String) value).replaceAll("[^\\p{Print}]", "").trim();
                                                        cv2.put(columnName, ss);
                                                    }
                                                    else
                                                    {
                                                        cv2.put(columnName, String.valueOf(value));
                                                    }
                                                }
                                            }

                                            // do not process empty ContentValues objects
                                            if (!cv2.valueSet().isEmpty())
                                            {
                                                // add form field operation to batch buffer
                                                ContentProviderOperation cpo = ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(cv2).build();
                                                cpoArray.add(cpo);
                                            }
                                        }

                                        // execute batch operation
                                        ContentProviderResult[] results = this.context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", cpoArray);
                                        logger.debug(new LogEntry(form, formFields, null, null, "stage form fields for stage index " + j + " inserted via applyBatch(). Count: " + results.length).toString());

                                        // operation success if the results array is same size as the stage fields list
                                        if (results.length != fields.size())
                                        {
                                            stagesInserted = false;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // An exception in the stage batch also rolls back the
                                        // whole form.
                                        logger.error("Error occurred in stage form fields processing"+" (formLiteId: " + formId + ")", e);
                                        stagesInserted = false;
                                    }
                                }
                            }
                        }

                        // success stays true only when both parts succeeded. Otherwise every row
                        // in the four related tables that carries this local FormId is deleted,
                        // then the form row itself through its insert URI, and success turns false
                        // to end the loop.
                        if (fieldsInserted && stagesInserted)
                        {
                            success = true;
                        }
                        else
                        {
                            // roll back the partially inserted form
                            this.context.getContentResolver().delete(Base.FormFields.CONTENT_URI, "FormId=" + formId, null);
                            this.context.getContentResolver().delete(Base.Stages.CONTENT_URI, "FormId=" + formId, null);
                            this.context.getContentResolver().delete(Base.LocalFormEndPoints.CONTENT_URI, "FormId=" + formId, null);
                            this.context.getContentResolver().delete(Base.LocalFormEndpointExecuteWhen.CONTENT_URI, "FormId=" + formId, null);
                            this.context.getContentResolver().delete(uriForms, null, null);
                            success = false;
                        }
                    }

                    // The cursor is closed whether the form was skipped, inserted or rolled back.
                    cursor.close();
                }
            }

            // After the loop the task row is marked received, even when a form was rolled back.
            String selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
            ContentValues values = new ContentValues();
            values.put("RetrieveDetailRequests", "Received");
            // The update matches the task by the TaskID and AdapterID in the reply, using empty
            // text when either is missing.
            this.context.getContentResolver().update(Base.AgileTask.CONTENT_URI, values, selection, new String[] { soapObjectTaskDetails.getPropertySafelyAsString("TaskID", ""), soapObjectTaskDetails.getPropertySafelyAsString("AdapterID", "") });

            // The saved body and the flag are read in onPostExecute by updateAgileTaskDetails to
            // start the loader.
            agileTaskDetailsObject = soapObjectTaskDetails;
            agileTaskDetailsProcessed = true;
        }
    }

    /**
     * Stores the forms from a GetMultipleFormDetails reply against the bundle's taskId, adapterId
     * and saved-form name. Forms already saved under that key are skipped. Afterwards every
     * matching form row is marked received and the status is reported. Unlike the task-detail path
     * it keeps partial inserts; failed batches are only logged. The bundle must be non-null.
     */
    private void updateFormByIdsDetails(String status) {
        String taskId = bundle.getString("taskId");
        String adapterId = bundle.getString("adapterId");
        // FormObjs inside property 0 is cast without checks, so a reply without it cannot be
        // processed.
        SoapObject form = (SoapObject) ((SoapObject) result.getProperty(0)).getProperty("FormObjs");
        // An empty or missing name falls back to FORM below.
        String savedFormName = bundle.getString("SavedFormName", "");
        // A reply with no forms changes the reported status to REQUEST FAILED for the callback at
        // the end.
        if (form.getPropertyCount() > 0) {
            for (int count = 0; count < form.getPropertyCount(); count++) {
                SoapObject obj = (SoapObject) form.getProperty(count);
                Form f = getFormDetails(obj);
                ContentValues cv = new ContentValues();
                cv.put("Category", f.Category);
                cv.put("DefaultRepository", f.DefaultRepository);
                cv.put("RepositoryPath", f.RepositoryPath);
                cv.put("FormCreatedDate", f.FormCreatedDate);
                cv.put("FormDescription", f.FormDescription);
                cv.put("FormId", f.FormId);
                // IsMaintainForm is set to 1 only on this path; the other insert paths leave it
                // out.
                cv.put("IsMaintainForm", 1);
                cv.put("FormVersionID", f.FormVersionId);
                cv.put("FormName", f.FormName);
                cv.put("SubmittedFormId", f.SubmissionId);
                cv.put("FormVersion", f.FormVersion);
                cv.put("IndexReference", f.IndexReference);
                cv.put("Repository", f.Repository);
                cv.put("RepositoryPath", f.RepositoryPath);
                cv.put("SubmissionType", f.SubmissionType);
                cv.put("FormType", f.FormType);
                if (!savedFormName.isEmpty()) {
                    cv.put("SavedFormName", savedFormName);
                } else {
                    cv.put("SavedFormName", "FORM");
                }
                cv.put("SavedDate", Shared.standardDateTimeSeconds.print(new DateTime()));
                cv.put("CurrentStage", -1);
                cv.put("Completed", "false");
                cv.put("TaskID", taskId);
                cv.put("AdapterID", adapterId);
                cv.put("ExecuteWhenAnswerGuid", f.ExecuteWhenAnswerGuid);
                cv.put("ExecuteWhenAnswerID", Long.valueOf(f.ExecuteWhenAnswerID));
                cv.put("ExecuteWhenFieldGuid", f.ExecuteWhenFieldGuid);
                cv.put("ExecuteWhenLogicalOperator", Integer.valueOf(f.ExecuteWhenLogicalOperator));
                cv.put("FormTokens", Utils.convertHashMapToString(f.getFormTokens()));
                cv.put("GridData", Utils.convertHashMapToString(f.getGridData()));
                // The duplicate check includes TaskID only when the bundle has one. With no task
                // id, the form id, saved name and adapter are the whole key.
                String where = "";
                String[] whereArgs;
                // The saved form name is bound as an argument so names containing quotes work
                if (!TextUtils.isEmpty(taskId)) {
                    where = "FormId=? AND SavedFormName=?" +
                            " AND TaskID=? AND " +
                            "AdapterID=?";
                    // String.valueOf turns a missing adapterId into the text null, which is then
                    // matched as a literal value.
                    whereArgs = new String[]{String.valueOf(f.FormId), String.valueOf(cv.get("SavedFormName")), taskId, String.valueOf(adapterId)};
                } else {
                    where = "FormId=? AND " +
                            "SavedFormName=?" +
                            " AND AdapterID=?";
                    whereArgs = new String[]{String.valueOf(f.FormId), String.valueOf(cv.get("SavedFormName")), String.valueOf(adapterId)};
                }
                Cursor cu = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id"}, where, whereArgs, null);
                if (cu != null) {
                    if (!cu.moveToFirst()) {
                        // The local id from the insert URI links the fields and stages written
                        // below.
                        long formLiteID = ContentUris.parseId(context.getContentResolver().insert(Base.Forms.CONTENT_URI, cv));

                        // Populate the fields
                        List<FormFields> formFields = new ArrayList<>();
                        // A form without FormFields gets no top-level field rows.
                        SoapObject fields = (SoapObject) obj.getPropertySafely("FormFields");
                        if (fields != null) {
                            formFields = getFormFields(fields);
                        }
                        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                        Set<String> validFields = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);

                        // Each field is built under the local form id and the numeric form
                        // version, then filtered to real columns.
                        for (FormFields formField : formFields) {
                            ContentValues fieldCv = new ContentValues();
                            Shared.constructFieldValuesForDB(context, formLiteID, Long.parseLong(f.FormVersionId), formField, fieldCv, false, false);

                            // Filter ContentValues to include only valid fields
                            ContentValues filteredFieldCv = new ContentValues();
                            for (Map.Entry<String, Object> entry : fieldCv.valueSet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (validFields.contains(key)) {
                                    if (value instanceof String) {
                                        // Same cleaning as the agile path: characters outside
                                        // printable ASCII are removed, then the value is trimmed.
                                        filteredFieldCv.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                    } else {
                                        // Non-string values are stored as their string form
                                        filteredFieldCv.put(key, String.valueOf(value));
                                    }
                                }
                            }

                            if (!filteredFieldCv.valueSet().isEmpty()) {
                                ops.add(ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(filteredFieldCv).build());
                            }
                        }

                        // An empty batch is skipped; a failed batch leaves the form row in place
                        // with whatever fields were written.
                        if (!ops.isEmpty()) {
                            try {
                                context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", ops);
                            } catch (RemoteException e) {
                                logger.error("RemoteException during applyBatch for form fields (liteId: " + formLiteID + ")", e);
                            } catch (OperationApplicationException e) {
                                logger.error("OperationApplicationException during applyBatch for form fields (liteId: " + formLiteID + ")", e);
                            }
                        }

                        // Stage the form if required
                        SoapObject stages = (SoapObject) obj.getProperty("FormStages");
                        // Stages are written for every stage child, each with its endpoints and
                        // fields. A failure in one stage does not stop the others.
                        if (stages != null) {
                            for (int h = 0; h < stages.getPropertyCount(); h++) {
                                SoapObject stageDet = (SoapObject) stages.getProperty(h);
                                ContentValues stageCv = new ContentValues();
                                stageCv.put("MoveNextLogicalOperator", stageDet.getPropertySafelyAsString("MoveNextLogicalOperator", ""));
                                stageCv.put("MoveNextWhenAnswer", stageDet.getPropertySafelyAsString("MoveNextWhenAnswer", ""));
                                stageCv.put("MoveNextWhenAnswerID", Integer.valueOf(stageDet.getPropertySafelyAsString("MoveNextWhenAnswerID", -1)));
                                stageCv.put("MoveNextWhenFieldID", stageDet.getPropertySafelyAsString("MoveNextWhenFieldID", ""));
                                stageCv.put("ShowPreviousFields", stageDet.getPropertySafelyAsString("ShowPreviousFields", ""));
                                stageCv.put("StageGuid", stageDet.getPropertySafelyAsString("StageGuid", ""));
                                stageCv.put("FormId", formLiteID);
                                stageCv.put("TerminateWhenAnswer", stageDet.getPropertySafelyAsString("TerminateWhenAnswer", ""));
                                stageCv.put("TerminateWhenAnswerId", stageDet.getPropertySafelyAsString("TerminateWhenAnswerId", "0"));
                                stageCv.put("TerminateWhenFieldId", stageDet.getPropertySafelyAsString("TerminateWhenFieldID", ""));
                                stageCv.put("TerminateWhenLogicalOperator", stageDet.getPropertySafelyAsString("TerminateWhenLogicalOperator", "0"));
                                stageCv.put("StatusColorHexCode", stageDet.getPropertySafelyAsString("StatusColorHexCode", ""));
                                stageCv.put("StatusDescription", stageDet.getPropertySafelyAsString("StatusDescription", ""));
                                stageCv.put("StatusIsBlocking", stageDet.getPropertySafelyAsString("StatusIsBlocking", ""));
                                stageCv.put("StatusCanSuspend", stageDet.getPropertySafelyAsString("StatusCanSuspend", ""));
                                stageCv.put("RepeatUntilAnswer", stageDet.getPropertySafelyAsString("RepeatUntilAnswer", ""));
                                stageCv.put("RepeatUntilAnswerId", stageDet.getPropertySafelyAsString("RepeatUntilAnswerId", "0"));
                                stageCv.put("RepeatUntilFieldID", stageDet.getPropertySafelyAsString("RepeatUntilFieldID", ""));
                                stageCv.put("RepeatUntilLogicalOperator", stageDet.getPropertySafelyAsString("RepeatUntilLogicalOperator", "0"));

                                // Stage Local Endpoints code
                                SoapObject localEndpoints = stageDet.getProperty("LocalEndpoints").toString().isEmpty() ? null : (SoapObject) stageDet.getProperty("LocalEndpoints");

                                Uri u = context.getContentResolver().insert(Base.Stages.CONTENT_URI, stageCv);

                                // Store the local endpoints against the form and the new stage
                                LocalFormEndpointsDaoImpl dao = new LocalFormEndpointsDaoImpl(context);
                                // Endpoints are tied to the local form id and to the new stage's
                                // id from its insert URI.
                                dao.insertLocalEndpoints(getLocalFormEndpoints(localEndpoints), formLiteID, ContentUris.parseId(u));

                                // Stage fields get the same column filter and cleaning as the
                                // top-level fields.
                                ArrayList<FormFields> stageFields = getFormFields((SoapObject) stageDet.getProperty("Fields"));
                                ArrayList<ContentProviderOperation> stageOps = new ArrayList<>();
                                Set<String> stageValidFields = Shared.getValidColumnNames(context, Base.FormFields.CONTENT_URI);

                                for (FormFields formField : stageFields) {
                                    ContentValues fieldCv = new ContentValues();
                                    Shared.constructFieldValuesForDB(context, formLiteID, Long.parseLong(f.FormVersionId), formField, fieldCv, false, false);

                                    ContentValues stageFilteredFieldCv = new ContentValues();
                                    for (Map.Entry<String, Object> entry : fieldCv.valueSet()) {
                                        String key = entry.getKey();
                                        Object value = entry.getValue();
                                        if (stageValidFields.contains(key)) {
                                            if (value instanceof String) {
                                                stageFilteredFieldCv.put(key, ((String) value).replaceAll("[^\\p{Print}]", "").trim());
                                            } else {
                                                stageFilteredFieldCv.put(key, String.valueOf(value));
                                            }
                                        }
                                    }

                                    if (!stageFilteredFieldCv.valueSet().isEmpty()) {
                                        stageOps.add(ContentProviderOperation.newInsert(Base.FormFields.CONTENT_URI).withValues(stageFilteredFieldCv).build());
                                    }
                                }

                                if (!stageOps.isEmpty()) {
                                    try {
                                        context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", stageOps);
                                    } catch (RemoteException | OperationApplicationException e) {
                                        logger.error("applyBatch failed for stage fields (formLiteID: " + formLiteID + ")", e);
                                    }
                                }
                            }
                        }
                    }
                    cu.close();
                }
                // The received marker runs for every form in the reply, including ones skipped as
                // already stored. Its clause has no SavedFormName, so every row with this form id
                // for the task, or for the adapter when there is no task, is updated.
                String[] updateArgs;
                if (!TextUtils.isEmpty(taskId)) {
                    where = "FormId=? AND TaskID=? AND AdapterID=?";
                    updateArgs = new String[]{String.valueOf(f.FormId), taskId, String.valueOf(adapterId)};
                } else {
                    where = "FormId=? AND AdapterID=?";
                    updateArgs = new String[]{String.valueOf(f.FormId), String.valueOf(adapterId)};
                }
                ContentValues cv2 = new ContentValues();
                cv2.put("RetrieveDetailRequests", "Received");
                context.getContentResolver().update(Base.Forms.CONTENT_URI, cv2, where, updateArgs);
            }
        } else {
            status = "REQUEST FAILED";
        }
        // The callback gets the incoming status, or REQUEST FAILED when the reply held no forms.
        if (multipleFormDetailsInterface != null) {
            multipleFormDetailsInterface.getMultipleFormDetailsCallBack(status);
        }
    }

    /**
     * On success removes the queued suspend or resume rows matching the TaskID and AdapterID
     * echoed in the reply. No listener is called on this path.
     */
    private void processSuspendedResumedTasks(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject raw = (SoapObject) result.getProperty(0);

            String where = "TaskID=? AND AdapterID=?";
            String[] whereArgs = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};
            context.getContentResolver().delete(Base.QueuedAgileTasks.CONTENT_URI, where, whereArgs);
        }
    }

    /**
     * On success marks the agile task processed, then deletes its queued unprocessed rows, both
     * matched on the echoed TaskID and AdapterID.
     */
    private void processAndCompleteAgileTask(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject raw = (SoapObject) result.getProperty(0);
            String where = "TaskID=? AND AdapterID=?";
            String[] whereArgs = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};
            ContentValues cv = new ContentValues();
            cv.put("Processed", "true");
            context.getContentResolver().update(Base.AgileTask.CONTENT_URI, cv, where, whereArgs);

            String where2 = "TaskID=? AND AdapterID=?";
            String[] whereArgs2 = new String[]{raw.getPropertySafelyAsString("TaskID", ""), raw.getPropertySafelyAsString("AdapterID", "")};

            context.getContentResolver().delete(Base.QueuedUnprocessedTasks.CONTENT_URI, where2, whereArgs2);
        }
    }

    /**
     * The listener is told only on success; a failed arrangement call with no fault code produces
     * no callback.
     */
    private void createRentArrangement(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            rentTenancyInterface.createRentArrangement();
        }
    }

    private void deleteRentArrangement(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            rentTenancyInterface.deleteRentArrangement();
        }
    }


    /**
     * Passes the CompletedForms text straight through, empty when the reply lacks it.
     */
    private void updateAgileTaskForm(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject response = (SoapObject) result.getProperty(0);
            String compFormIds = response.getPropertySafelyAsString("CompletedForms", "");
            tasksAppointmentInterface.updateTaskFormComplete(compFormIds);
        }
    }

    /**
     * Builds the template list with a synthetic Default entry (empty id) at index 0 and the server
     * templates after it. For example, two server templates give Default, first, second. An empty
     * reply gives an empty list with no Default.
     */
    private void displayPDFTemplates(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject result = (SoapObject) this.result.getProperty(0);
            List<FormPdfTemplate> templateList = new ArrayList<>();
            if (result.getPropertyCount() > 0) {
                FormPdfTemplate defaultTemplate = new FormPdfTemplate();
                defaultTemplate.setName("Default");
                defaultTemplate.setFormPdfTemplateID("");
                defaultTemplate.setDescription("Default Template");
                templateList.add(0, defaultTemplate);
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    SoapObject temp = ((SoapObject) result.getProperty(i));
                    FormPdfTemplate u = new FormPdfTemplate();
                    u.setDescription(temp.getPropertySafelyAsString("Description", ""));
                    u.setFormPdfTemplateID(temp.getPropertySafelyAsString("FormPdfTemplateID", ""));
                    u.setFormVersionID(temp.getPropertySafelyAsString("FormVersionID", ""));
                    u.setName(temp.getPropertySafelyAsString("Name", ""));
                    // Inserting at i + 1 keeps the server order behind the Default entry.
                    templateList.add(i + 1, u);
                }
            }
            pdfPreview.displayPDFTemplates(templateList);
        }
    }


    /**
     * Maps each child of the reply to an AnnotationObject, with empty text for missing fields, and
     * passes the list to the section listener.
     */
    private void getDocumentAnnotations(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject annotations = (SoapObject) result.getProperty(0);
            ArrayList<AnnotationObject> annotationObjects = new ArrayList<>();
            for (int i = 0; i < annotations.getPropertyCount(); i++) {
                SoapObject annotation = (SoapObject) annotations.getProperty(i);
                AnnotationObject annotationObject = new AnnotationObject();
                annotationObject.CanEdit = annotation.getPropertySafelyAsString("CanEdit", "");
                annotationObject.DocumentID = annotation.getPropertySafelyAsString("DocumentID", "");
                annotationObject.DateAdded = annotation.getPropertySafelyAsString("DateAdded", "");
                annotationObject.ID = annotation.getPropertySafelyAsString("ID", "");
                annotationObject.LastUpdate = annotation.getPropertySafelyAsString("LastUpdate", "");
                annotationObject.Private = annotation.getPropertySafelyAsString("Private", "");
                annotationObject.Size = annotation.getPropertySafelyAsString("Size", "");
                annotationObject.Title = annotation.getPropertySafelyAsString("Title", "");
                annotationObject.UserName = annotation.getPropertySafelyAsString("UserName", "");
                annotationObjects.add(annotationObject);
            }
            tasksMeetingSectionInterface.getAnnotationResponse(annotationObjects);
        }
    }

    /**
     * Maps each child to a SectionNotesObject in reply order; an empty reply gives an empty list.
     */
    private void getSectionNotesResponse(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject sectionNotes = (SoapObject) result.getProperty(0);
            ArrayList<SectionNotesObject> sectionNotesObjects = new ArrayList<>();
            for (int i = 0; i < sectionNotes.getPropertyCount(); i++) {
                SoapObject sectionNote = (SoapObject) sectionNotes.getProperty(i);
                SectionNotesObject sectionNotesObject = new SectionNotesObject();
                sectionNotesObject.CanEdit = sectionNote.getPropertySafelyAsString("CanEdit", "");
                sectionNotesObject.DateAdded = sectionNote.getPropertySafelyAsString("DateAdded", "");
                sectionNotesObject.ID = sectionNote.getPropertySafelyAsString("ID", "");
                sectionNotesObject.Note = sectionNote.getPropertySafelyAsString("Note", "");
                sectionNotesObject.Private = sectionNote.getPropertySafelyAsString("Private", "");
                sectionNotesObject.UserName = sectionNote.getPropertySafelyAsString("UserName", "");
                sectionNotesObjects.add(sectionNotesObject);
            }
            tasksMeetingSectionInterface.getNotesResponse(sectionNotesObjects);
        }
    }

    /*
     * Response handlers that turn SOAP results into staff, case, custom screen
     * and user detail models.
     */
    //<editor-fold desc="Soap Processing">

    // <editor-fold desc="Colleagues">
    //=======================================================================
    // COLLEAGUES
    //=======================================================================
    private void getStaffMembers(String status){

        // Parses staff members, blanking anyType{} children first and reading an optional nested
        // Device.
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) result.getProperty(0);

            ArrayList<StaffMember> staffMembers = new ArrayList<>();

            for (int i = 0; i < object.getPropertyCount(); i++) {
                SoapObject cloudStaffMember = (SoapObject) object.getProperty(i);

                //  Create a new object
                StaffMember staffMember = new StaffMember();

                //  Populate the object
                for (int j = 0; j < cloudStaffMember.getPropertyCount(); j++) {
                    if (cloudStaffMember.getProperty(j) != null) {
                        if (cloudStaffMember.getPropertyAsString(j).equals("anyType{}")) {
                            cloudStaffMember.setProperty(j, "");
                        }
                    }
                }

                staffMember.AccessToken = cloudStaffMember.getPropertySafelyAsString("AccessToken", "");
                staffMember.Created = cloudStaffMember.getPropertySafelyAsString("Created", "");

                // getPropertySafely with a null default returns null when Device is missing, so
                // the member's device stays unset.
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

            // The list can be empty when every member lacked a name.
            colleagueInterface.updateDevices(staffMembers);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Cases">
    //=======================================================================
    // CASES
    //=======================================================================
    private void getCaseData(String status){
        // Routes case results. The listed write methods and GetTargetDate pass the response text;
        // every other method in the case list passes property 0 as a SoapObject.
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject object;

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
                    // The method name is passed so a single listener can tell which write
                    // completed.
                    casesInterface.updateCaseData(null, method, response);
                    break;
                case "GetTargetDate":
                    casesInterface.updateCaseData(null, method, response);
                    break;
                default:
                    // Read-style case methods must return a complex first property, because it is
                    // cast without a check.
                    object = (SoapObject) result.getProperty(0);
                    casesInterface.updateCaseData(object, method, null);
                    break;
            }
        }
    }

    /**
     * Parses the case list. After each model is filled, its public fields are read back by
     * reflection and anyType{} values are blanked.
     */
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
                // LOGGED_DATE is reformatted through Utils.getFormatDate with format selector 5.
                caseModel.LOGGED_DATE = Utils.getFormatDate(cloudCase.getPropertySafelyAsString("LOGGED_DATE", ""), 5);
                caseModel.PRIORITY_ICON_URL = cloudCase.getPropertySafelyAsString("PRIORITY_ICON_URL", "");
                caseModel.PRIORITY_ID = cloudCase.getPropertySafelyAsString("PRIORITY_ID", "");
                caseModel.SECURE_CASE = cloudCase.getPropertySafelyAsString("SECURE_CASE", "");
                caseModel.SHORT_DESCRIPTION = cloudCase.getPropertySafelyAsString("SHORT_DESCRIPTION", "");

                String targetDate = cloudCase.getPropertySafelyAsString("TARGET_DATE", "");
                // An empty target date stays empty instead of being passed to the date formatter.
                caseModel.TARGET_DATE = targetDate.isEmpty() ? "" : Utils.getFormatDate(targetDate, 5);

                caseModel.TARGET_ICON = cloudCase.getPropertySafelyAsString("TARGET_ICON", "");
                caseModel.USER_NAME = cloudCase.getPropertySafelyAsString("USER_NAME", "");

                caseModel.CREATED_USER_EMAIL = cloudCase.getPropertySafelyAsString("CREATED_USER_EMAIL", "");
                caseModel.CREATED_USER_NAME = cloudCase.getPropertySafelyAsString("CREATED_USER_NAME", "");

                //  Sanitise the data
                Field[] fields = caseModel.getClass().getFields();
                // Every public field of CaseModel must hold a non-null String. The cast and the
                // equals call are outside the caught IllegalAccessException and would throw.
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

            // The list keeps reply order; an empty reply gives an empty list.
            casesInterface.updateCases(caseModelArrayList);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Screen Functions">

    //=======================================================================
    // CUSTOM SCREEN FUNCTIONS
    //=======================================================================
    private void getDataForScreen(String status){

        // Parses the raw response text, not the SoapObject, into rows through
        // Shared.CustomXMLToObject.
        if (status.equals("REQUEST SUCCESS")) {

            ArrayList<CustomRows> customItems = new ArrayList<>();
            Shared.CustomXMLToObject(response, customItems);

            // The listener receives the rows, the same raw text as headerCase, and the caller's
            // bundle.
            customScreenInterface.updateScreenData(customItems, response, bundle);
        }
    }

    private void getCustomScreens(String status){
        if (status.equals("REQUEST SUCCESS")) {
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
    private void getUserDetails(String status){

        HashMap<String, String> userPropertiesMap;

        if (status.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) result.getProperty(0);

            for (int j = 0; j < object.getPropertyCount(); j++) {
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
            userDetails.Latitude = object.getPropertySafelyAsString("Latitude", 0);
            userDetails.Longitude = object.getPropertySafelyAsString("Longitude", 0);
            userDetails.MessagingAvailable = object.getPropertySafelyAsString("MessagingAvailable", "");
            userDetails.MessagingEnabled = object.getPropertySafelyAsString("MessagingEnabled", "");
            userDetails.StaffID = object.getPropertySafelyAsString("StaffID", "");
            userDetails.Updated = object.getPropertySafelyAsString("Updated", "");

            userPropertiesMap = new HashMap<>();

            if (!object.getPropertySafelyAsString("UserProperty").isEmpty()) {
                SoapObject userProperties = (SoapObject) object.getPropertySafely("UserProperty");
                for (int i = 0; i < userProperties.getPropertyCount(); i++) {
                    SoapObject userObject = (SoapObject) userProperties.getProperty(i);

                    if (userObject != null) {
                        userPropertiesMap.put(userObject.getPropertySafelyAsString("Key"), userObject.getPropertySafelyAsString("Value"));
                    }
                }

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
        // On success shows the receipt-sent message; failures without a fault code show nothing.
        if (flag.equals("REQUEST SUCCESS")) {
            Shared.MsgDialog(
                    context, context.getResources().getString(R.string.lbl_receipt_sent),
                    context.getResources().getString(R.string.msg_notification));
        }
    }
    // </editor-fold>

    //</editor-fold>

    private void getAgileTasks(String requestStatus) {
	    // Synchronises the local agile-task table with the server list. Existing rows are matched
	    // by TaskID and AdapterID and updated, new tasks are inserted, and stored tasks the server
	    // no longer lists are deleted once their submitted forms are finished. Their forms go too,
	    // and their person and property when nothing else uses them. Counters are then updated and
	    // the listener gets null.
	    try {
	    if (requestStatus.equals("REQUEST SUCCESS")) {
		    SoapObject agileTasks = (SoapObject) result.getProperty(0);
		    ArrayList<Task> taskList = new ArrayList<>();
		    ArrayList<Task> dbTaskList = new ArrayList<>();
		    // Every task is parsed before any database write. A non-numeric FormPackID or Priority
		    // therefore throws before anything is stored, and the whole sync leaves through
		    // rethrow.
		    for (int i = 0; i < agileTasks.getPropertyCount(); i++) {
			    // Each task child is blanked in place before its values are read.
			    SoapObject agileTaskObject = (SoapObject) agileTasks.getProperty(i);

			    for (int j = 0; j < agileTaskObject.getPropertyCount(); j++) {
				    if (agileTaskObject.getProperty(j) != null && agileTaskObject.getPropertyAsString(j).equals("anyType{}")){
					    agileTaskObject.setProperty(j, "");
				    }
			    }
			    // parse the SOAP response
			    Task task = new Task();
			    task.setAppointmentID(agileTaskObject.getPropertySafelyAsString("AppointmentID", ""));
			    task.setCompletedForms(agileTaskObject.getPropertySafelyAsString("CompletedForms", ""));
			    task.setCanClose(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("CanClose", "false")));
			    task.setCompletedForms(task.getCompletedForms().equals("anyType{}") ? "" : task.getCompletedForms());
			    task.setAdapterID(agileTaskObject.getPropertySafelyAsString("AdapterID", ""));
			    // An empty FormPackID gives 0; any other text must be an integer.
			    task.setFormPackID(!agileTaskObject.getPropertySafelyAsString("FormPackID").isEmpty() ? Integer.parseInt(agileTaskObject.getPropertySafelyAsString("FormPackID")) : 0);
			    task.setFormPackName(agileTaskObject.getPropertySafelyAsString("FormPackName", ""));
			    task.setForms(agileTaskObject.getPropertySafelyAsString("Forms", ""));
			    task.setProcessed(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("Processed", "false")));
			    // Completed starts as a copy of Processed and is left out of the update later for
			    // tasks already started locally.
			    task.setCompleted(task.isProcessed());
			    task.setProcessedStatus(agileTaskObject.getPropertySafelyAsString("ProcessedStatus", ""));
			    task.setProcessedStatusColor(agileTaskObject.getPropertySafelyAsString("ProcessedStatusColor", ""));
			    task.setUnprocessedStatus(agileTaskObject.getPropertySafelyAsString("UnprocessedStatus", ""));
			    // The unprocessed colour defaults to white hex text when the reply has none.
			    task.setUnprocessedStatusColor(agileTaskObject.getPropertySafelyAsString("UnprocessedStatusColor", "#FFFFFF"));
			    task.setAppointmentDate(agileTaskObject.getPropertySafelyAsString("AppointmentDate", ""));
			    task.setCreated(agileTaskObject.getPropertySafelyAsString("Created", ""));
			    task.setDueDate(agileTaskObject.getPropertySafelyAsString("DueDate", ""));
			    task.setLinkedTask(agileTaskObject.getPropertySafelyAsString("LinkedTask", ""));
			    task.setTaskName(agileTaskObject.getPropertySafelyAsString("TaskName", ""));
			    task.setDescription(agileTaskObject.getPropertySafelyAsString("Description", ""));
			    task.setTaskID(agileTaskObject.getPropertySafelyAsString("TaskID", ""));
			    task.setPriority(!agileTaskObject.getPropertySafelyAsString("Priority").isEmpty() ? Integer.parseInt(agileTaskObject.getPropertySafelyAsString("Priority")) : 0);
			    task.setIsBlockingTask(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("IsBlockingTask", "false")));
			    task.setPropertyReference(agileTaskObject.getPropertySafelyAsString("PropertyReference", ""));
			    task.setPersonReference(agileTaskObject.getPropertySafelyAsString("PersonReference", ""));
			    task.setUniqueKey(agileTaskObject.getPropertySafelyAsString("UniqueKey", ""));
			    task.setUserName(agileTaskObject.getPropertySafelyAsString("Username", ""));
			    task.setTaskStarted(Boolean.valueOf(agileTaskObject.getPropertySafelyAsString("TaskStarted", "false")));
			    task.setLastExpectedUpdate(agileTaskObject.getPropertySafelyAsString("LastExpectedUpdate", ""));

			    ArrayList<MetaData> arrayMetaList = new ArrayList<>();
			    // A Metadata element that was blanked to empty text is skipped, giving an empty
			    // metadata list.
			    if (agileTaskObject.getProperty("Metadata") != null && !agileTaskObject.getProperty("Metadata").equals("")) {
				    SoapObject metadata = (SoapObject)agileTaskObject.getProperty("Metadata");
				    for (int j = 0; j < metadata.getPropertyCount(); j++) {
					    SoapObject data = (SoapObject) metadata.getProperty(j);
					    String keyStr = data.getPropertySafelyAsString("Key", "");
					    String valueStr = data.getPropertySafelyAsString("Value", "");
					    if (valueStr.equals("anyType{}")){ valueStr = ""; }
					    arrayMetaList.add(new MetaData(keyStr, valueStr));
				    }
			    }
			    task.setMetaData(arrayMetaList);
			    taskList.add(task);
		    }

		    // Copy downloaded Tasks into local DB
		    String[] TASK_PROJECTION = new String[]{
				    "_id",
				    "TaskID",
				    "AdapterID",
				    "TaskStarted",
				    "PersonReference",
				    "PropertyReference",
				    "Loaded",
				    "Completed",
				    "ServiceError",
				    "UniquePeopleReference",
				    "UniquePropertyReference",
				    "RetrieveDetailRequests"
		    };
		    // All stored tasks are loaded once, so matching below uses this snapshot instead of
		    // querying per task.
		    Cursor cursorAgileTask = context.getContentResolver().query(Base.AgileTask.CONTENT_URI,
				    TASK_PROJECTION, null, null, null);
		    if (cursorAgileTask != null) {
			    if (cursorAgileTask.moveToFirst()) {
				    while (!cursorAgileTask.isAfterLast()) {
					    Task task = new Task();
					    task.setTaskLiteID(cursorAgileTask.getLong(cursorAgileTask.getColumnIndexOrThrow("_id")));
					    task.setTaskID(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("TaskID")));
					    task.setAdapterID(cursorAgileTask.getString(cursorAgileTask.getColumnIndex("AdapterID")));
					    task.setTaskStarted(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("TaskStarted"))));
					    task.setPersonReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("PersonReference")));
					    task.setPropertyReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("PropertyReference")));
					    task.setLoaded(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("Loaded"))));
					    task.setCompleted(Boolean.valueOf(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("Completed"))));
					    task.setTaskServiceError(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("ServiceError")));
					    task.setUniquePersonReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("UniquePeopleReference")));
					    task.setUniquePropertyReference(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("UniquePropertyReference")));
					    task.setTaskRequestStatus(cursorAgileTask.getString(cursorAgileTask.getColumnIndexOrThrow("RetrieveDetailRequests")));
					    dbTaskList.add(task);
					    cursorAgileTask.moveToNext();
				    }
			    }
			    cursorAgileTask.close();
		    }

		    // Each server task either updates its matched row or is inserted as a new one.
		    for (Task agileTask : taskList) {
			    ContentValues agileTaskContent = new ContentValues();
			    agileTaskContent.put("FormPackID", agileTask.getFormPackID());
			    agileTaskContent.put("FormPackName", agileTask.getFormPackName());
			    agileTaskContent.put("Forms", agileTask.getForms());
			    agileTaskContent.put("TaskName", agileTask.getTaskName());
			    agileTaskContent.put("Description", agileTask.getDescription());
			    agileTaskContent.put("TaskID", agileTask.getTaskID());
			    agileTaskContent.put("AdapterID", agileTask.getAdapterID());
			    agileTaskContent.put("AppointmentID", agileTask.getAppointmentID());
			    agileTaskContent.put("AppointmentDate", agileTask.getAppointmentDate());
			    agileTaskContent.put("Created", agileTask.getCreated());
			    agileTaskContent.put("CanClose", String.valueOf(agileTask.isCanClose()));
			    agileTaskContent.put("DueDate", agileTask.getDueDate());
			    agileTaskContent.put("LinkedTask", agileTask.getLinkedTask());
			    agileTaskContent.put("Priority", agileTask.getPriority());
			    agileTaskContent.put("PropertyReference", agileTask.getPropertyReference());
			    agileTaskContent.put("PersonReference", agileTask.getPersonReference());
			    agileTaskContent.put("UniqueKey", agileTask.getUniqueKey());
			    agileTaskContent.put("Username", agileTask.getUserName());
			    agileTaskContent.put("IsBlockingTask", String.valueOf(agileTask.isBlockingTask()));
			    agileTaskContent.put("CompletedForms", agileTask.getCompletedForms());
			    agileTaskContent.put("Completed", String.valueOf(agileTask.isCompleted()));
			    agileTaskContent.put("Processed", String.valueOf(agileTask.isProcessed()));
			    agileTaskContent.put("ProcessedStatus", agileTask.getProcessedStatus());
			    agileTaskContent.put("ProcessedStatusColor", agileTask.getProcessedStatusColor());
			    agileTaskContent.put("UnprocessedStatus", agileTask.getUnprocessedStatus());
			    agileTaskContent.put("UnprocessedStatusColor", agileTask.getUnprocessedStatusColor());
			    agileTaskContent.put("LastExpectedUpdate", agileTask.getLastExpectedUpdate());
			    if (!TextUtils.isEmpty(agileTask.getTaskServiceError())) {
				    agileTaskContent.put("ServiceError", agileTask.getTaskServiceError());
			    }

			    Task dbTask = null;
			    for (Task task : dbTaskList) {
				    // A task matches only when both TaskID and AdapterID are equal. The same
				    // TaskID under another adapter counts as a different task.
				    boolean accept = agileTask.getTaskID().equals(task.getTaskID()) ? true : false;
				    if (accept) {
					    accept = agileTask.getAdapterID().equals(task.getAdapterID()) ? true : false;
					    if (accept) {
						    dbTask = task;
						    break;
					    }
				    }
			    }

			    if (dbTask != null) {
				    Uri uri = ContentUris.withAppendedId(Base.AgileTask.CONTENT_ID_URI_BASE, dbTask.getTaskLiteID());
				    ContentValues resetContent = new ContentValues();
				    // A changed person reference resets the people loaded flag and the unique
				    // reference so the person is fetched again. For example, a stored reference P1
				    // against a reply of P2 triggers the reset; an empty stored reference does
				    // not.
				    if (dbTask.getPersonReference() != null && !dbTask.getPersonReference().isEmpty() && !dbTask.getPersonReference().equals(agileTask.getPersonReference())) {
					    resetContent.put("PeopleLoaded", 0);
					    resetContent.put("UniquePeopleReference", "");
				    }
				    // The same reset applies to the property when its reference changed.
				    if (dbTask.getPropertyReference() != null && !dbTask.getPropertyReference().isEmpty() && !dbTask.getPropertyReference().equals(agileTask.getPropertyReference())) {
					    resetContent.put("PropertyLoaded", 0);
					    resetContent.put("UniquePropertyReference", "");
				    }
				    // A detail request left at Sent is cleared to null so the details are
				    // requested again.
				    if (dbTask.getTaskRequestStatus() != null && !dbTask.getTaskRequestStatus().isEmpty() && dbTask.getTaskRequestStatus().equals("Sent")) {
					    resetContent.putNull("RetrieveDetailRequests");
				    }
				    // A stored service error is cleared and the detail request reset, so the task
				    // is retried.
				    if (dbTask.getTaskServiceError() != null && !dbTask.getTaskServiceError().isEmpty()) {
					    resetContent.put("ServiceError", "");
					    resetContent.putNull("RetrieveDetailRequests");
				    }
				    // Any reset also sets Loaded to false and is written at once, before the batch
				    // below.
				    if (resetContent.size() > 0){
					    resetContent.put("Loaded", "false");
					    context.getContentResolver().update(uri, resetContent, null, null);
				    }

				    ContentValues agileReTaskContent = new ContentValues(agileTaskContent);
				    // Tasks already started locally keep their own unprocessed status, colour and
				    // Completed value; only the other server values overwrite them.
				    if (dbTask.isTaskStarted()) {
					    agileReTaskContent.remove("UnprocessedStatus");
					    agileReTaskContent.remove("UnprocessedStatusColor");
					    agileReTaskContent.remove("Completed");
				    }

				    // Store completed forms as part of the task
				    Cursor cursor = null;
				    try {
					    // Local submitted forms of this task in status 0, 1 or 3 are appended to
					    // the server's completed list with semicolons. For example, server text 12
					    // plus local form 15 gives 12;15.
					    String selection = String.format("%1$s=? AND %2$s=? AND %3$s='%4$s' AND %5$s IN %6$s", "TaskID", "AdapterID", "SavedFormName", "SUBMITTED_FORM", "Status", "(0, 1, 3)");
					    cursor = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"FormId"}, selection, new String[]{agileTask.getTaskID(), agileTask.getAdapterID()}, null);
					    if (cursor != null) {
						    String completedFormsList = agileTask.getCompletedForms();
						    if (cursor.moveToFirst()) {
							    while (!cursor.isAfterLast()) {
								    String formId = cursor.getString(cursor.getColumnIndexOrThrow("FormId"));
								    completedFormsList = TextUtils.isEmpty(completedFormsList) ? formId : completedFormsList + ";" + formId;
								    cursor.moveToNext();
							    }
							    // The list is written only when local rows exist; otherwise the
							    // server's CompletedForms from the copied values stays.
							    agileReTaskContent.put("CompletedForms", completedFormsList);
						    }
					    }
				    } catch (Exception e) {
					    logger.error("SOAP: ", e);
				    } finally {
					    if (cursor != null) {
						    cursor.close();
					    }
				    }

				    // The reset and the task values are applied in one batch, reset first, against
				    // the row's own id URI.
				    ArrayList<ContentProviderOperation> deferredOps = new ArrayList<>();
				    if (!resetContent.valueSet().isEmpty()) {
					    deferredOps.add(ContentProviderOperation.newUpdate(uri)
							    .withValues(resetContent)
							    .build());
				    }
				    deferredOps.add(ContentProviderOperation.newUpdate(uri)
						    .withValues(agileReTaskContent)
						    .build());
				    try {
					    context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", deferredOps);
				    } catch (RemoteException | OperationApplicationException e) {
					    logger.error("Error applying batch update for AgileTask", e);
				    }
			    } else {
				    // Adding the new task to the stored list keeps that list complete; the removal
				    // pass below finds it in the server list and leaves it.
				    dbTaskList.add(agileTask);
				    ArrayList<ContentProviderOperation> deferredOps = new ArrayList<>();
				    ContentValues taskLoadFlag = new ContentValues(agileTaskContent);
				    // New tasks start with the people and property loaded flags at 0.
				    taskLoadFlag.put("PeopleLoaded", 0);
				    taskLoadFlag.put("PropertyLoaded", 0);
				    deferredOps.add(ContentProviderOperation.newInsert(Base.AgileTask.CONTENT_URI)
						    .withValues(taskLoadFlag)
						    .build());
				    try {
					    context.getContentResolver().applyBatch("uk.co.pelteza.mobile.documobile.castleton.data.Provider", deferredOps);
				    } catch (RemoteException | OperationApplicationException e) {
					    logger.error("Error applying batch insert for AgileTask", e);
				    }
			    }
		    }

		    boolean updateTask = true;
		    for (Task dbTask : dbTaskList) {
			    // A stored task is deleted only when the server list lacks it and
			    // isTaskAllFormCompleted finds no submitted form of it in status 0, 1 or 3.
			    updateTask = true;
			    for (Task task: taskList){
				    boolean accept = dbTask.getTaskID().equals(task.getTaskID()) ? true : false;
				    if (accept) {
					    accept = dbTask.getAdapterID().equals(task.getAdapterID()) ? true : false;
					    if (accept) {
						    updateTask = false;
						    break;
					    }
				    }
			    }
			    // Remove the task and its related Forms, People and Property if there isn't a server override
			    if (updateTask && isTaskAllFormCompleted(dbTask)) {

				    // delete the task
				    Uri uri = ContentUris.withAppendedId(Base.AgileTask.CONTENT_ID_URI_BASE, dbTask.getTaskLiteID());
				    // The delete uses both the row's id URI and the TaskID and AdapterID
				    // arguments.
				    String[] taskArgs = new String[]{dbTask.getTaskID(), dbTask.getAdapterID()};
				    String selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
				    context.getContentResolver().delete(uri, selection, taskArgs);

				    // delete the forms, fields, stages
				    selection = String.format("%s=? AND %s=?", "TaskID", "AdapterID");
				    // Each form of the task is deleted by local id, together with its fields and
				    // stages, which store that id as FormId.
				    Cursor cursorForm = context.getContentResolver().query(Base.Forms.CONTENT_URI, new String[]{"_id"}, selection, taskArgs, null);
				    if (cursorForm != null) {
					    if (cursorForm.moveToFirst()) {
						    while (!cursorForm.isAfterLast()) {
							    long lForm_id = cursorForm.getLong(cursorForm.getColumnIndexOrThrow("_id"));
							    logger.debug(new LogEntry(null, null, null, null, "formLiteId: " + lForm_id).toString());
							    // The id is formatted into a quoted clause; only a numeric local
							    // id goes there.
							    selection = String.format("%s='%s'", "_id", lForm_id);
							    context.getContentResolver().delete(Base.Forms.CONTENT_URI, selection, null);
							    selection = String.format("%s='%s'", "FormId", lForm_id);
							    context.getContentResolver().delete(Base.FormFields.CONTENT_URI, selection, null);
							    selection = String.format("%s='%s'", "FormId", lForm_id);
							    context.getContentResolver().delete(Base.Stages.CONTENT_URI, selection, null);
							    cursorForm.moveToNext();
						    }
					    }
					    cursorForm.close();
				    }

				    // delete the person
				    if (dbTask.getUniquePersonReference() != null && !dbTask.getUniquePersonReference().isEmpty()) {
					    // A person saved manually is never deleted here; only an automatically
					    // loaded person can be removed.
					    selection = String.format("%s=? AND %s='true'", "Reference", "ManuallySaved");
					    Cursor cursorPeople = context.getContentResolver().query(Base.People.CONTENT_URI, null, selection, new String[]{dbTask.getUniquePersonReference()}, null);
					    if (cursorPeople != null) {
						    if (cursorPeople.getCount() == 0) {
							    // The clause reads as UniquePeopleReference=? AND _id NOT IN
							    // (SELECT _id FROM agiletask WHERE TaskID=? AND AdapterID=?), so
							    // it finds other tasks still using the person.
							    selection = String.format("%3$s=? AND %5$s NOT IN (SELECT %5$s FROM %4$s WHERE %1$s=? AND %2$s=?)", "TaskID", "AdapterID", "UniquePeopleReference", "agiletask", "_id");
							    Cursor cursorOtherTasks = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"_id", "UniquePeopleReference"}, selection, new String[]{dbTask.getUniquePersonReference(), dbTask.getTaskID(), dbTask.getAdapterID()}, null);
							    if (cursorOtherTasks != null) {
								    // The person is deleted only when no other task references it.
								    if (cursorOtherTasks.getCount() == 0) {
									    selection = String.format("%s=?", "Reference");
									    context.getContentResolver().delete(Base.People.CONTENT_URI, selection, new String[]{dbTask.getUniquePersonReference()});
								    }
								    cursorOtherTasks.close();
							    }
						    }
						    cursorPeople.close();
					    }

				    }

				    // delete the property
				    if (dbTask.getUniquePropertyReference() != null && !dbTask.getUniquePropertyReference().isEmpty()) {
					    // Same rules for the property: never when saved manually, and only when no
					    // other task uses its reference.
					    selection = String.format("%s=? AND %s='true'", "PlaceRef", "ManuallySaved");
					    Cursor cursorProperty = context.getContentResolver().query(Base.Property.CONTENT_URI, null, selection, new String[]{dbTask.getUniquePropertyReference()}, null);
					    if (cursorProperty != null) {
						    if (cursorProperty.getCount() == 0) {
							    // Same clause shape as the person query, built on
							    // UniquePropertyReference.
							    selection = String.format("%3$s=? AND %5$s NOT IN (SELECT %5$s FROM %4$s WHERE %1$s=? AND %2$s=?)", "TaskID", "AdapterID", "UniquePropertyReference", "agiletask", "_id");
							    Cursor cursorOtherTasks = context.getContentResolver().query(Base.AgileTask.CONTENT_URI, new String[]{"TaskID", "PropertyReference"}, selection, new String[]{dbTask.getUniquePropertyReference(), dbTask.getTaskID(), dbTask.getAdapterID()}, null);
							    if (cursorOtherTasks != null) {
								    if (cursorOtherTasks.getCount() == 0) {
									    selection = String.format("%s=?", "PlaceRef");
									    context.getContentResolver().delete(Base.Property.CONTENT_URI, selection, new String[]{dbTask.getUniquePropertyReference()});
								    }
								    cursorOtherTasks.close();
							    }
						    }
						    cursorProperty.close();
					    }
				    }
			    }
		    }
		    //Update counters
		    AgileService.updateCounters(context);
		    // The listener receives null rather than a task list and reloads from the database.
		    agileTaskInterface.updateTasks(null);
	    }
	    } catch (Throwable thrown) {
		    // Any failure in the sync, including a parse error, leaves this method through
		    // rethrow.
		    throw rethrow(thrown);
	    }
    }

    /** Checks whether all forms of the passed task are completed, i.e. no
     *  submitted form of the task is still in status 0, 1 or 3.
     */
    private boolean isTaskAllFormCompleted( Task my_task ) {

        boolean isFormCompleted = false;
        Cursor cursor = null;
        try {

            // SUBMITTED_FORM and the status set are written into the clause; the task and adapter
            // ids are bound.
            String whereClause = String.format("%1$s=? AND %2$s=? AND %3$s='%4$s' AND %5$s IN %6$s",
                    "TaskID",
                    "AdapterID",
                    "SavedFormName", "SUBMITTED_FORM",
                    "Status", "(0, 1, 3)");
            String[] whereArgs = new String[]{
                    String.valueOf(my_task.taskID),
                    String.valueOf(my_task.adapterID)};

            cursor = context.getContentResolver().query(Base.Forms.CONTENT_URI,
                    new String[]{"_id"},
                    whereClause , whereArgs, null);

            // An empty cursor means no submitted form of the task is still in one of those
            // statuses, so the task counts as complete. A query error leaves false, which keeps
            // the task.
            if ( cursor.getCount() == 0 ){
                isFormCompleted = true;
            }
        }catch (Exception e){
            logger.error("SOAP: - Exception in isTaskAllFormCompleted",e);
        }finally {
            if ( cursor != null ){
                cursor.close();
            }
        }
        return isFormCompleted;
    }


    /**
     * Parses appointments for the three calendar methods. Each one also gets its organiser,
     * attendees, attachments and the nested meeting documents and sections. For
     * GetMyAppointmentTasks each also gets a nested task with metadata and a person.
     */
    private void getMeetings( String response ) {

        ArrayList<Appointment> appointment_list = new ArrayList<>();
        // The parameter holds the status text, not the response.
        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject objectInside = (SoapObject) array.getProperty(i);

                Appointment meeting = new Appointment();

                meeting.Body = objectInside.getPropertySafelyAsString("Body", "");
                meeting.StartDate = objectInside.getPropertySafelyAsString("StartDate", "");
                meeting.EndDate = objectInside.getPropertySafelyAsString("EndDate", "");
                meeting.Location = objectInside.getPropertySafelyAsString("Location", "");
                meeting.Importance = objectInside.getPropertySafelyAsString("Importance", "");
                meeting.IsRecurring = objectInside.getPropertySafelyAsString("IsRecurring", "");
                meeting.OptionalAttendees = objectInside.getPropertySafelyAsString("OptionalAttendees", "");
                meeting.Subject = objectInside.getPropertySafelyAsString("Subject", "");
                meeting.UniqueId = objectInside.getPropertySafelyAsString("UniqueId", "");

                // Only the three methods tested here are dispatched to this handler, so the
                // detailed parse always runs.
                if ( method.equals( "GetMyAppointmentTasks" ) || method.equals( "GetMyMeetings" )
                    || method.equals("GetMyAppointments") ){

                    // Organizer and RequiredAttendees are cast without checks, so every
                    // appointment must carry both.
                    SoapObject organizer = (SoapObject) objectInside.getProperty("Organizer");
                    Attendee organizerObject = new Attendee();

                    organizerObject.EmailAddress = organizer.getPropertySafelyAsString("EmailAddress","");
                    organizerObject.Name = organizer.getPropertySafelyAsString("Name", "");
                    organizerObject.UniqueId = organizer.getPropertySafelyAsString("UniqueId","");

                    SoapObject requiredAttendees = (SoapObject) objectInside.getProperty("RequiredAttendees");

                    ArrayList<Attendee> requiredAttendeesArray = new ArrayList<>();

                    for (int j = 0; j < requiredAttendees.getPropertyCount(); j++) {
                        SoapObject attendee = (SoapObject) requiredAttendees.getProperty(j);

                        Attendee attendeeObject = new Attendee();

                        attendeeObject.EmailAddress = attendee.getPropertySafelyAsString("EmailAddress", "");
                        attendeeObject.Name = attendee.getPropertySafelyAsString("Name", "");
                        attendeeObject.UniqueId = attendee.getPropertySafelyAsString("UniqueId", "");

                        requiredAttendeesArray.add(attendeeObject);
                    }

                    ArrayList<Attendee> optionalAttendeesArray = new ArrayList<>();
                    // Optional attendees are parsed only when the element's text is non-empty. The
                    // same element's text was also stored as the OptionalAttendees string above.
                    if (!objectInside.getPropertySafelyAsString("OptionalAttendees").isEmpty()) {
                        SoapObject optionalAttendees = (SoapObject) objectInside.getProperty("OptionalAttendees");

                        for (int j = 0; j < optionalAttendees.getPropertyCount(); j++) {
                            SoapObject attendee = (SoapObject) optionalAttendees.getProperty(j);

                            Attendee attendeeObject = new Attendee();

                            attendeeObject.EmailAddress = attendee.getPropertySafelyAsString("EmailAddress", "");
                            attendeeObject.Name = attendee.getPropertySafelyAsString("Name", "");
                            attendeeObject.UniqueId = attendee.getPropertySafelyAsString("UniqueId", "");

                            optionalAttendeesArray.add(attendeeObject);
                        }
                    }

                    ArrayList<MeetingAttachment> attachmentArray = new ArrayList<>();
                    // Attachments are parsed only when present with non-empty text.
                    if (!objectInside.getPropertySafelyAsString("Attachments").isEmpty()) {
                        SoapObject attachments = (SoapObject) objectInside.getProperty("Attachments");

                        for (int j = 0; j < attachments.getPropertyCount(); j++) {
                            SoapObject attachment = (SoapObject) attachments.getProperty(j);

                            MeetingAttachment attachmentObject = new MeetingAttachment();

                            attachmentObject.Name = attachment.getPropertySafelyAsString("Name", "");
                            attachmentObject.ContentId = attachment.getPropertySafelyAsString("ContentId", "");
                            attachmentObject.ContentLocation = attachment.getPropertySafelyAsString("ContentLocation", "");
                            attachmentObject.ContentType = attachment.getPropertySafelyAsString("ContentType", "");
                            attachmentObject.Id = attachment.getPropertySafelyAsString("Id", "");
                            attachmentObject.LastModifiedTime = attachment.getPropertySafelyAsString("LastModifiedTime", "");
                            attachmentObject.Name = attachment.getPropertySafelyAsString("Name", "");
                            attachmentObject.Size = attachment.getPropertySafelyAsString("Size", "");
                            attachmentObject.Source = attachment.getPropertySafelyAsString("Source", "");

                            attachmentArray.add(attachmentObject);
                        }
                    }

                    SoapObject meetingObject = (SoapObject) objectInside.getProperty("Meeting");

                    ArrayList<MeetingDocument> meetingDocumentsArray = new ArrayList<>();
                    ArrayList<MeetingSectionsObject> meetingSectionsArray = new ArrayList<>();
                    // Meeting may be missing; coordinates, documents and sections are then left at
                    // their defaults.
                    if (meetingObject != null) {
                        // Missing coordinates default to the text 0, which parses to 0.0.
                        meeting.Latitude = Double.valueOf(meetingObject.getPropertySafelyAsString("Latitude", 0));
                        meeting.Longitude = Double.valueOf(meetingObject.getPropertySafelyAsString("Longitude", 0));

                        if (!meetingObject.getPropertySafelyAsString("MeetingDocuments").isEmpty()) {
                            SoapObject meetingDocuments = (SoapObject) meetingObject.getProperty("MeetingDocuments");

                            for (int j = 0; j < meetingDocuments.getPropertyCount(); j++) {
                                SoapObject meetingDocument = (SoapObject) meetingDocuments.getProperty(j);

                                MeetingDocument meetingDocumentObject = new MeetingDocument();

                                meetingDocumentObject.DocumentID = meetingDocument.getPropertySafelyAsString("DocumentID", "");
                                meetingDocumentObject.ID = meetingDocument.getPropertySafelyAsString("ID", "");
                                meetingDocumentObject.MeetingID = meetingDocument.getPropertySafelyAsString("MeetingID", "");
                                meetingDocumentObject.Name = meetingDocument.getPropertySafelyAsString("Name", "");
                                meetingDocumentObject.Repository = meetingDocument.getPropertySafelyAsString("Repository", "");
                                meetingDocumentObject.Size = meetingDocument.getPropertySafelyAsString("Size", "");
                                meetingDocumentObject.Title = meetingDocument.getPropertySafelyAsString("Title", "");

                                meetingDocumentsArray.add(meetingDocumentObject);
                            }
                        }

                        if (!meetingObject.getPropertySafelyAsString("MeetingSectionsActivity").isEmpty()) {
                            SoapObject meetingSections = (SoapObject) meetingObject.getProperty("MeetingSectionsActivity");

                            for (int j = 0; j < meetingSections.getPropertyCount(); j++) {
                                SoapObject meetingSection = (SoapObject) meetingSections.getProperty(j);

                                MeetingSectionsObject meetingSectionObject = new MeetingSectionsObject();

                                meetingSectionObject.ID = meetingSection.getPropertySafelyAsString("ID", "");
                                meetingSectionObject.Title = meetingSection.getPropertySafelyAsString("Title", "");


                                // SectionDocuments, Annotations and SectionNotes are cast without
                                // checks, so each section must contain all three.
                                SoapObject sectionDocuments = (SoapObject) meetingSection.getProperty("SectionDocuments");
                                ArrayList<SectionDocumentsObject> sectionDocumentsArray = new ArrayList<>();

                                for (int k = 0; k < sectionDocuments.getPropertyCount(); k++) {
                                    SoapObject sectionDocument = (SoapObject) sectionDocuments.getProperty(k);

                                    SectionDocumentsObject sectionDocumentObject = new SectionDocumentsObject();

                                    sectionDocumentObject.DocumentID = sectionDocument.getPropertySafelyAsString("DocumentID", "");
                                    sectionDocumentObject.ID = sectionDocument.getPropertySafelyAsString("ID", "");
                                    sectionDocumentObject.MeetingID = sectionDocument.getPropertySafelyAsString("MeetingID", "");
                                    sectionDocumentObject.Name = sectionDocument.getPropertySafelyAsString("Name", "");
                                    sectionDocumentObject.Repository = sectionDocument.getPropertySafelyAsString("Repository", "");
                                    sectionDocumentObject.Title = sectionDocument.getPropertySafelyAsString("Title", "");
                                    sectionDocumentObject.Size = sectionDocument.getPropertySafelyAsString("Size", 0);

                                    SoapObject annotations = (SoapObject) sectionDocument.getProperty("Annotations");
                                    ArrayList<AnnotationObject> annotationObjectsArray = new ArrayList<>();

                                    for (int l = 0; l < annotations.getPropertyCount(); l++) {
                                        SoapObject annotation = (SoapObject) annotations.getProperty(l);

                                        AnnotationObject annotationObject = new AnnotationObject();

                                        annotationObject.CanEdit = annotation.getPropertySafelyAsString("CanEdit", "");
                                        annotationObject.DocumentID = annotation.getPropertySafelyAsString("DocumentID", "");
                                        annotationObject.DateAdded = annotation.getPropertySafelyAsString("DateAdded", "");
                                        annotationObject.ID = annotation.getPropertySafelyAsString("ID", "");
                                        annotationObject.LastUpdate = annotation.getPropertySafelyAsString("LastUpdate", "");
                                        annotationObject.Private = annotation.getPropertySafelyAsString("Private", "");
                                        annotationObject.Size = annotation.getPropertySafelyAsString("Size", "");
                                        annotationObject.Title = annotation.getPropertySafelyAsString("Title", "");
                                        annotationObject.UserName = annotation.getPropertySafelyAsString("UserName", "");

                                        annotationObjectsArray.add(annotationObject);
                                    }

                                    sectionDocumentObject.annotation = annotationObjectsArray;

                                    sectionDocumentsArray.add(sectionDocumentObject);
                                }

                                SoapObject sectionNotes = (SoapObject) meetingSection.getProperty("SectionNotes");
                                ArrayList<SectionNotesObject> sectionNotesArray = new ArrayList<>();

                                for (int k = 0; k < sectionNotes.getPropertyCount(); k++) {
                                    SoapObject sectionNote = (SoapObject) sectionNotes.getProperty(k);

                                    SectionNotesObject sectionNoteObject = new SectionNotesObject();

                                    sectionNoteObject.CanEdit = sectionNote.getPropertySafelyAsString("CanEdit", "");
                                    sectionNoteObject.DateAdded = sectionNote.getPropertySafelyAsString("DateAdded", "");
                                    sectionNoteObject.ID = sectionNote.getPropertySafelyAsString("ID", "");
                                    sectionNoteObject.Note = sectionNote.getPropertySafelyAsString("Note", "");
                                    sectionNoteObject.Private = sectionNote.getPropertySafelyAsString("Private", "");
                                    sectionNoteObject.UserName = sectionNote.getPropertySafelyAsString("UserName", "");

                                    sectionNotesArray.add(sectionNoteObject);
                                }

                                meetingSectionObject.sectionDocumentsObjects = sectionDocumentsArray;
                                meetingSectionObject.sectionNotesObjects = sectionNotesArray;

                                meetingSectionsArray.add(meetingSectionObject);
                            }
                        }
                    }

                    meeting.organizer = organizerObject;
                    meeting.requiredAttendees = requiredAttendeesArray;
                    meeting.optionalAttendees = optionalAttendeesArray;
                    meeting.exchangeAttachments = attachmentArray;
                    meeting.meetingDocuments = meetingDocumentsArray;
                    meeting.meetingSectionsObjects = meetingSectionsArray;
                }

                if (method.equals( "GetMyAppointmentTasks" ) ) {
                    //Now Task object
                    SoapObject task = (SoapObject) objectInside.getProperty("Task");

                    if (task != null) {
                        Task task_object = new Task();

                        task_object.setCompletedForms(task.getPropertySafelyAsString("CompletedForms", ""));
                        // FormPackID must be present and numeric here; the empty default would not
                        // parse.
                        task_object.setFormPackID(Integer.parseInt(task.getPropertySafelyAsString("FormPackID", "")));
                        task_object.setFormPackName(task.getPropertySafelyAsString("FormPackName", ""));
                        task_object.setForms(task.getPropertySafelyAsString("Forms", ""));

                        task_object.setCompletedForms(task.getPropertySafelyAsString("CompletedForms", ""));
                        task_object.setCompletedForms(task_object.getCompletedForms().equals("anyType{}") ? "" : task_object.getCompletedForms());
                        task_object.setTaskName(task.getPropertySafelyAsString("TaskName", ""));
                        task_object.setTaskID(task.getPropertySafelyAsString("TaskID", ""));

                        ArrayList<MetaData> meta_data_list = new ArrayList<>();
                        // Metadata is cast without a check, so a task with no metadata element
                        // fails at the count.
                        SoapObject metaData = (SoapObject) task.getProperty("Metadata");
                        String key = "", value = "";
                        int cnt = metaData.getPropertyCount();
                        for (int j = 0; j < cnt; j++) {
                            SoapObject temp = (SoapObject) metaData.getProperty(j);
                            key = temp.getPropertySafelyAsString("Key", "");
                            value = temp.getPropertySafelyAsString("Value", "");
                            value = value.equals("anyType{}") ? "" : value;
                            meta_data_list.add(new MetaData(key, value));
                        }

                        task_object.setMetaData(meta_data_list);

                        People person = new People();
                        SoapObject personObject = (SoapObject) task.getProperty("Person");
                        // copy every public String field of People from the SOAP property of the same name
                        for (Field field : person.getClass().getFields()) {
                            try {
                                // Each public field name of People is looked up as a reply
                                // property with the same name, so adding a String field to People
                                // adds it here automatically.
                                String fieldValue = personObject.getPropertySafelyAsString(field.getName(), "");
                                if (fieldValue.equals("anyType{}")) {
                                    fieldValue = "";
                                }
                                // Fields that are not String are skipped.
                                if (field.getType().isAssignableFrom(String.class)) {
                                    field.set(person, fieldValue);
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        task_object.setPerson(person);

                        meeting.task = task_object;
                    }
                }

                appointment_list.add(meeting);
            }

            // The list keeps reply order and is delivered even when empty.
            taskMeetingsInterface.updateAppointments(appointment_list);
        } else if (method.equals("GetMyAppointments") ) {
            taskMeetingsInterface.onSocialError();
        }
    }

	private void getDocumentHistory( String response ) {

        // Parses history entries after blanking anyType{} children. The dates are reformatted
        // through Utils.getFormatDate with format selector 2.
        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<DocHistory> historyArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject history = (SoapObject) array.getProperty(i);

                DocHistory historyObject = new DocHistory();

                // Unlike some parsers, this blanking loop has no null check, so a null child would
                // fail here.
                for (int j = 0; j < history.getPropertyCount(); j++) {
                    if(history.getPropertyAsString(j).equals("anyType{}")) {
                        history.setProperty(j, "");
                    }
                }

                historyObject.AccountName = history.getPropertySafelyAsString("AccountName", "");
                historyObject.ApplicationName = history.getPropertySafelyAsString("ApplicationName", "");
                historyObject.ApplicationVersion = history.getPropertySafelyAsString("ApplicationVersion", "");
                historyObject.HistoryDate = Utils.getFormatDate(history.getPropertySafelyAsString("HistoryDate", ""), 2);
                historyObject.MachineIP = history.getPropertySafelyAsString("MachineIP", "");
                historyObject.MachineName = history.getPropertySafelyAsString("MachineName", "");
                historyObject.Message = history.getPropertySafelyAsString("Message", "");
                historyObject.ModuleName = history.getPropertySafelyAsString("ModuleName", "");
                historyObject.Subject = history.getPropertySafelyAsString("Subject", "");

                historyArray.add(historyObject);

            }

            repositoryHistoryInterface.updateDocumentHistory(historyArray);

        }
	}

    /**
     * Parses components after blanking anyType{} children. The list and the caller's bundle go to
     * the property screen.
     */
    private void getPropertyComponents( String response ) {

        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<Component> componentArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject component = (SoapObject) array.getProperty(i);

                Component componentObject = new Component();

                for (int j = 0; j < component.getPropertyCount(); j++) {
                    if(component.getPropertyAsString(j).equals("anyType{}")) {
                        component.setProperty(j, "");
                    }
                }

                componentObject.BarCode = component.getPropertySafelyAsString("BarCode", "");
                componentObject.Component = component.getPropertySafelyAsString("Component", "");
                componentObject.ComponentDescription = component.getPropertySafelyAsString("ComponentDescription", "");
                componentObject.CombinationBoiler = component.getPropertySafelyAsString("CombinationBoiler", "");
                componentObject.Condition = component.getPropertySafelyAsString("Condition", "");
                componentObject.DefectDate = component.getPropertySafelyAsString("DefectDate", "");
                componentObject.Effect = component.getPropertySafelyAsString("Effect", "");
                componentObject.InstalledDate = component.getPropertySafelyAsString("InstalledDate", "");
                componentObject.MakeCode = component.getPropertySafelyAsString("MakeCode", "");
                componentObject.MakeDescription = component.getPropertySafelyAsString("MakeDescription", "");
                componentObject.ModelCode = component.getPropertySafelyAsString("ModelCode", "");
                componentObject.ModelDescription = component.getPropertySafelyAsString("ModelDescription", "");
                componentObject.NextReplaceDate = component.getPropertySafelyAsString("NextReplaceDate", "");
                componentObject.OrgCode = component.getPropertySafelyAsString("OrgCode", "");
                componentObject.OverrideDate = component.getPropertySafelyAsString("OverrideDate", "");
                componentObject.OverrideReason = component.getPropertySafelyAsString("OverrideReason", "");
                componentObject.OverrideUser = component.getPropertySafelyAsString("OverrideUser", "");
                componentObject.Quantity = component.getPropertySafelyAsString("Quantity", "");
                componentObject.StartDate = component.getPropertySafelyAsString("StartDate", "");
                componentObject.SubLocationCode = component.getPropertySafelyAsString("SubLocationCode", "");
                componentObject.SubLocationDescription = component.getPropertySafelyAsString("SubLocationDescription", "");
                componentObject.SupercedingComp = component.getPropertySafelyAsString("SupercedingComp", "");

                componentArray.add(componentObject);

            }
            propertyDetailsInterface.updateComponents(componentArray, bundle);
        }

    }

    /**
     * Passes property 0 unparsed, so the property screen reads the SoapObject itself.
     */
    private void getPropertyDetails( String response ) {

        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);
            propertyDetailsInterface.updateProperty(array);
        }

    }



    /**
     * Parses properties after blanking anyType{} children. The list goes to the search screen or,
     * for block searches, to the property details screen.
     */
    private void getProperties( String response ) {
        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<Property> propertyArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject property = (SoapObject) array.getProperty(i);

                Property propertyObject = new Property();

                for (int j = 0; j < property.getPropertyCount(); j++) {
                    if (property.getPropertyAsString(j).equals("anyType{}")) {
                        property.setProperty(j, "");
                    }
                }

                propertyObject.Address1 = property.getPropertySafelyAsString("Address1", "");
                propertyObject.Address2 = property.getPropertySafelyAsString("Address2", "");
                propertyObject.Address3 = property.getPropertySafelyAsString("Address3", "");
                propertyObject.Address4 = property.getPropertySafelyAsString("Address4", "");
                propertyObject.Address5 = property.getPropertySafelyAsString("Address5", "");
                propertyObject.Bedrooms = property.getPropertySafelyAsString("Bedrooms", "");
                propertyObject.BuildDate = property.getPropertySafelyAsString("BuildDate", "");
                propertyObject.EstateOfficer = property.getPropertySafelyAsString("EstateOfficer", "");
                propertyObject.LocationType = property.getPropertySafelyAsString("LocationType", "");
                propertyObject.LocationTypeDescription = property.getPropertySafelyAsString("LocationTypeDescription", "");
                propertyObject.PlaceRef = property.getPropertySafelyAsString("PlaceRef", "");
                propertyObject.Postcode = property.getPropertySafelyAsString("Postcode", "");
                propertyObject.SchemeDescription = property.getPropertySafelyAsString("SchemeDescription", "");

                // skip the property the block search was started from
                if ( method.equals( "SearchPropertyByBlock" ) && bundle.getString("placeRef").equals(propertyObject.PlaceRef)) {
                    // For block searches the bundle must hold placeRef; the property with that
                    // reference is left out of the list.
                    continue;
                }

                propertyArray.add(propertyObject);

            }

            // Both searches build the same list; only the receiving listener differs.
            if ( method.equals( "SearchProperty" ) ) {
                propertySearchInterface.updateProperties(propertyArray);
            }
            else if (method.equals( "SearchPropertyByBlock" ) ) {
                propertyDetailsInterface.updatePropertyByBlock(propertyArray);
            }

        }
    }

    /**
     * The raw response text goes into the caller's bundle under xmlData, and that same bundle is
     * passed on.
     */
    private void getFormGridData(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            bundle.putString("xmlData", response);
            formActivityInterface.updateGridData(bundle);
        }
    }

    /**
     * Collects token keys and values into a new bundle, skipping empty or anyType{} values. It
     * then adds the user's custom property tokens and delivers the bundle, or null on failure.
     */
    private void getFormTokensResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            android.os.Bundle tokens = new android.os.Bundle();
            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                // Skipped tokens are absent from the bundle entirely rather than present as empty
                // text.
                if (value.equals("anyType{}") || value.isEmpty())
                    continue;
                tokens.putString(key, value);
                android.util.Log.i("SOAP: ", "getFormTokensResponse response: " + token.getPropertySafelyAsString("Key", "") + "---" + token.getPropertySafelyAsString("Value", ""));
            }
            // Custom property tokens are added last, so one with the same key as a server token
            // replaces it.
            tokens = setUserPropertyTokens(tokens);
            formActivityInterface.updateFormTokens(tokens);
        } else {  // request unsuccessful
            formActivityInterface.updateFormTokens(null);
        }
    }

    /**
     * Unlike getFormTokensResponse it keeps every key, including empty or anyType{} values, and
     * adds no user tokens.
     */
    private void getRequiredFormTokensResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            android.os.Bundle tokens = new android.os.Bundle();
            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                tokens.putString(key, value);
                android.util.Log.i("SOAP: ", "getRequiredFormTokensResponse response: " + token.getPropertySafelyAsString("Key", "") + "---" + token.getPropertySafelyAsString("Value", ""));
            }
            formActivityInterface.updateRequiredTokens(tokens);

        } else {  // request unsuccessful
            formActivityInterface.updateRequiredTokens(null);
        }
    }

    private void getFormFieldsResponse(String check) {
        if (check.equals("REQUEST SUCCESS")) {
            // Property 0 is the field container parsed by the static getFormFields.
            SoapObject objectTokens = (SoapObject) result.getProperty(0);
            ArrayList<FormFields> formFields = getFormFields(objectTokens);
            formActivityInterface.updateFormField(formFields);
        }
    }

    /**
     * Maps one form element to a Form. Token and grid maps are filled from Key and Value children,
     * record-specific fields are reset to empty, CurrentStage is set to -1, and Saved comes from
     * the library check.
     */
    private Form getFormDetails(SoapObject soapObject) {
        Form form = new Form();
        form.Category = soapObject.getPropertySafelyAsString("Category", "");
        form.DefaultRepository = soapObject.getPropertySafelyAsString("DefaultRepository", "");
        form.RepositoryPath = soapObject.getPropertySafelyAsString("DefaultRepositoryPath", "");
        // FormCreatedDate is reformatted with format selector 5 before it is stored.
        form.FormCreatedDate = Utils.getFormatDate(soapObject.getPropertySafelyAsString("FormCreatedDate", ""), 5);

        String stringDesc = soapObject.getPropertySafelyAsString("FormDescription", "");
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

        // The answer id and logical operator default to 0 when missing.
        form.ExecuteWhenAnswerID = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenAnswerID", 0));
        form.ExecuteWhenFieldGuid = soapObject.getPropertySafelyAsString("ExecuteWhenFieldGuid", "");
        form.ExecuteWhenLogicalOperator = Integer.valueOf(soapObject.getPropertySafelyAsString("ExecuteWhenLogicalOperator", 0));

        HashMap<String, String> formTokensMap = new HashMap<>();
        // FormTokens is read only when it exists and is not empty text; otherwise the map stays
        // empty.
        if (soapObject.hasProperty("FormTokens") && soapObject.getProperty("FormTokens") != null
                && !soapObject.getProperty("FormTokens").equals("")) {

            SoapObject objectTokens = (SoapObject) soapObject.getProperty("FormTokens");

            for (int i = 0; i < objectTokens.getPropertyCount(); i++) {
                SoapObject token = (SoapObject) objectTokens.getProperty(i);
                String key = token.getPropertySafelyAsString("Key", "");
                String value = token.getPropertySafelyAsString("Value", "");
                value = value.equals("anyType{}") ? "" : value;
                // A repeated key keeps the later value, because HashMap.put replaces it.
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

        form.TenancyRef = "";
        form.PlaceRef = "";
        form.Address = "";
        form.FullName = "";
        form.SavedDate = "";
        form.CurrentStage = -1;
        // Saved is looked up by form id through Shared.checkIfStoredInLibrary.
        form.Saved = Shared.checkIfStoredInLibrary(context, form.FormId);
        // Missing flags give false through Boolean.valueOf.
        form.setHasLocalEndPoints(Boolean.valueOf(soapObject.getPropertySafelyAsString("HasLocalEndpoints", "")));
        form.setPrePopulated(Boolean.valueOf(soapObject.getPropertySafelyAsString("IsPrePopulated", "")));
        return form;
    }

    /**
     * Static and free of instance state, so other code can parse a field container without a Soap
     * object. It changes the passed SoapObject by blanking its field children.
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
                    // Besides anyType{}, the literal text null is also treated as empty.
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
            // FormVersionID is filled from the reply's FormId element.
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
            data.DisplayAsTable = token.getPropertySafelyAsString("DisplayAsTable", "false");
            data.Hidden = token.getPropertySafelyAsString("Hidden", "");

            // An empty StartPointID gives 0; a non-empty one must parse as an integer.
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
                data.ToggleDisplayAnswerID = Integer.valueOf(token.getPropertySafelyAsString("ToggleDisplayAnswerID", ""));
            } else {
                data.ToggleDisplayAnswerID = 0;
            }

            data.Token = token.getPropertySafelyAsString("Token", "");
            data.AnswerType = token.getPropertySafelyAsString("AnswerType", "");

            ArithmeticMapping arithmeticMapping = new ArithmeticMapping();
            // The first child of ArithmeticMapping holds the option list; the other values are
            // read by name.
            if (!token.getPropertySafelyAsString("ArithmeticMapping").isEmpty()) {
                SoapObject arithmeticMappingObject = (SoapObject) token.getProperty("ArithmeticMapping");

                SoapObject arithmeticOperationOptionsObject = (SoapObject) arithmeticMappingObject.getProperty(0);

                List<ArithmeticOperationOption> arithmeticOperationOptions = new ArrayList<>();
                for (int j = 0; j < arithmeticOperationOptionsObject.getPropertyCount(); j++) {
                    SoapObject options = (SoapObject) arithmeticOperationOptionsObject.getProperty(j);

                    ArithmeticOperationOption option = new ArithmeticOperationOption();
                    // An operation missing from an option gives 0, and a missing toggle GUID gives
                    // the text 0.
                    option.setArithmeticOperation(Integer.valueOf(options.getPropertySafelyAsString("ArithmeticOperation", "0")));
                    option.setToggleFieldGUID(options.getPropertySafelyAsString("ToggleFieldGUID", "0"));
                    arithmeticOperationOptions.add(option);
                }
                arithmeticMapping.setArithmeticOperationOptions(arithmeticOperationOptions);

                arithmeticMapping.setDefaultToggleFieldGUID(arithmeticMappingObject.getPropertySafelyAsString("DefaultToggleFieldGUID"));

                String dependentFields = arithmeticMappingObject.getPropertySafelyAsString("DependentFields").replace("anyType{}", "");
                // DependentFields is split on semicolons into an unmodifiable list; for example,
                // a;b gives a and b. Empty text gives null rather than an empty list.
                arithmeticMapping.setDependentFields(!TextUtils.isEmpty(dependentFields) ? List.of(dependentFields.split(";")) : null);
            }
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
            // Every parsed field starts enabled, with empty answers and a TableRowNo of -1.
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

            // displayMappings is a RealmList created on first use; addAll appends the parsed
            // mappings in reply order.
            if (data.displayMappings == null) {
                data.displayMappings = new RealmList<>();
            }
            data.displayMappings.addAll(displayMappings);

            // An empty DatasetID gives 0; anything else must be an integer.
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

            // The column lists are filled from the child texts, in reply order.
            if (!token.getPropertySafelyAsString("DrillDownFilterColumns").isEmpty()) {
                SoapObject filterSoap = (SoapObject) token.getProperty("DrillDownFilterColumns");
                for (int j = 0; j < filterSoap.getPropertyCount(); j++) {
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

            // Each enhanced filter item reads its column name, field id and hidden flag from its
            // own child.
            if (!token.getPropertySafelyAsString("DrillDownFilterColumnsEnhanced").isEmpty()) {
                SoapObject displaySoap = (SoapObject) token.getProperty("DrillDownFilterColumnsEnhanced");
                for (int j = 0; j < displaySoap.getPropertyCount(); j++) {
                    DrillDownFilterItem column = new DrillDownFilterItem();
                    column.setColumnName(((SoapObject) displaySoap.getProperty(j)).getPropertySafelyAsString("ColumnName"));
                    column.setFieldId(((SoapObject) displaySoap.getProperty(j)).getPropertySafelyAsString("FieldId"));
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

            // The reply element is named UrlEmbed, and its value fills the embedded-URL flag.
            data.setUrlEmbedded(Boolean.valueOf(token.getPropertySafelyAsString("UrlEmbed", "")));
            data.setValidationFieldId(token.getPropertySafelyAsString("ValidationFieldId", ""));
            data.setValidationFieldMessage(token.getPropertySafelyAsString("ValidationFieldMessage", ""));

            String valOperatorStr = token.getPropertySafelyAsString("ValidationOperator", "");
            // An empty validation operator gives 0.
            data.setValidationOperator(!valOperatorStr.isEmpty() ? Integer.valueOf(valOperatorStr) : 0);

            String pictureScale = token.getPropertySafelyAsString("PictureScale", "");
            // Guava's Strings.isNullOrEmpty guards the parse, so an empty scale gives 0.
            data.setPictureScale(!Strings.isNullOrEmpty(pictureScale) ? Integer.valueOf(pictureScale) : 0);
            data.setPictureFileName(token.getPropertySafelyAsString("PictureFileName", ""));
            try {
                // An empty string decodes to an empty array.
                // Malformed input throws IllegalArgumentException, which is caught so that one bad
                // picture leaves the stream unset without stopping the parse of the remaining
                // fields.
                data.setPictureStream(android.util.Base64.decode(token.getPropertySafelyAsString("PictureStream", "").getBytes(), android.util.Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing flag gives false.
            data.setSubmitBackWithForm(Boolean.valueOf(token.getPropertySafelyAsString("SubmitBackWithForm", "")));
            arrayList.add(data);
        }

        return arrayList;
    }

    /**
     * Property 0 holds the endpoint list and is parsed the same way as stage endpoints.
     */
    private void getLocalFormEndpointsResponse(String status) {
        if (status.equals("REQUEST SUCCESS")) {
            SoapObject soapObject = (SoapObject) result.getProperty(0);
            formActivityInterface.updateFormLocalEndpoints(getLocalFormEndpoints(soapObject));
        }
    }

    /**
     * Stores each form under GENERAL_FORM if no row with that form id and name exists, then builds
     * the list for the screen filtered by the bundle's type.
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

                // Only the form id is bound; the GENERAL_FORM literal keeps general rows apart
                // from task and maintained forms.
                String where = "FormId=? AND SavedFormName='GENERAL_FORM'";
                String[] whereArgs = new String[]{String.valueOf(form.FormId)};

                Cursor cursor = context.getContentResolver()
                        .query(Base.Forms.CONTENT_URI, new String[]{"_id"}, where, whereArgs, null);

                // Store the form only if it is not saved yet
                if (cursor != null) {
                    // Existing rows are left unchanged, so a changed form version does not
                    // overwrite a stored general form.
                    if (!cursor.moveToFirst()) {
                        context.getContentResolver().insert(Base.Forms.CONTENT_URI, values);
                    }
                    cursor.close();
                }

                if (bundle != null) {
                    String type = bundle.getString("type", "");
                    // No bundle, or an empty type, keeps every form.
                    if (!type.isEmpty()) {
                        // people
                        if (type.equals("people")) {
                            if (!form.FormType.equals("Property")) {
                                forms.add(form);
                            }
                        }
                        // property or any other type
                        else if (!type.equals("property") || !form.FormType.equals("Person")) {
                            // Examples: type people drops forms of type Property, type property
                            // drops forms of type Person, and any other type keeps all forms.
                            forms.add(form);
                        }
                    } else {
                        forms.add(form);
                    }
                } else {
                    forms.add(form);
                }
            }
            formInterface.updateForms(forms);
        }
    }

    /**
     * Puts the folder's Path, Title (from Name) and formatted Date into the caller's bundle and
     * reports the folder id. The bundle must be non-null.
     */
    private void getPropertyFolderResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            String folderID = "";

            // When property 0 is null the id stays empty and the bundle gets no new keys.
            if (this.result.getProperty(0) != null) {
                SoapObject object = (SoapObject) this.result.getProperty(0);
                folderID = object.getPropertySafelyAsString("ID");
                bundle.putString("Path", object.getPropertySafelyAsString("Path"));
                bundle.putString("Title", object.getPropertySafelyAsString("Name"));
                // The date is reformatted with format selector 2.
                String localizedDateTime = Utils.getFormatDate(object.getPropertySafelyAsString("Date", ""), 2);
                bundle.putString("Date", localizedDateTime);
            }
            // Update and process result
            propertyFolderInterface.updatePropertyFolder(folderID, bundle);
        }
    }

    /**
     * Parses every listing item. The folder id passed on is the ID of the last item, or empty text
     * for an empty listing.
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
                    folderID = soapObject.getPropertySafelyAsString("ID", "");
                    // ID, NumChildren and Size default to the text 0 when missing; present values
                    // must be numeric.
                    listItem.setID(Integer.valueOf(soapObject.getPropertySafelyAsString("ID", "0")));
                    listItem.setName(soapObject.getPropertySafelyAsString("Name", ""));
                    listItem.setFileName(soapObject.getPropertySafelyAsString("Name", ""));
                    listItem.setPath(soapObject.getPropertySafelyAsString("Path", ""));
                    listItem.setTitle(soapObject.getPropertySafelyAsString("Title", ""));
                    listItem.setNumberOfChildren(Integer.valueOf(soapObject.getPropertySafelyAsString("NumChildren", "0")));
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

                    // ItemId is kept as text, separate from the numeric ID.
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
     * Works out whether a payment posted. AddOffRoundRentCollection reads the response text as a
     * boolean, so only true in any letter case counts. ProcessCardPayment counts as success unless
     * the reply's status is ERROR.
     */
    private void getGetRentCollectionResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            boolean postSuccess = Boolean.valueOf(response);
            String message = "";
            if (method.equals("ProcessCardPayment")) {
                SoapObject object = (SoapObject) this.result.getProperty(0);
                String status = object.getPropertySafelyAsString("status");
                message = object.getPropertySafelyAsString("errorMessage");
                // For card payments this replaces the boolean read from response, and the message
                // comes from errorMessage.
                postSuccess = !status.equals("ERROR");
            }
            String paymentDate = Shared.standardDateTime.print(new DateTime());
            // Update payment interface
            peoplePaymentInterface.updatePayment(postSuccess, message, paymentDate);
        }
    }

    private void getGetRentTenancyDetails(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject object = (SoapObject) this.result.getProperty(0);
            // Parsing is left to PeopleHelper.parseRentTenancyDetails.
            PeopleHelper helper = new PeopleHelper(context);
            RentDetails rentDetails = helper.parseRentTenancyDetails(object);
            // Update rent interface
            rentTenancyInterface.updateRentDetails(rentDetails);
        }
    }

    private void getRepairsResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject repairsObject = (SoapObject) this.result.getProperty(0);
            PeopleHelper helper = new PeopleHelper(context);
            ArrayList<Repairs> repairs = helper.parseRepairDetails(repairsObject);
            // People section
            if (bundle != null && bundle.containsKey("peopleID")) {
                // Presence of peopleID, not its value, selects the people screen; without it the
                // property screen gets the list and the bundle.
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

    /**
     * Parses notes after blanking anyType{} children. Dates use format selector 2 and EntryText
     * fills Description. The bundle must hold peopleID or the id passed is 0.
     */
    private void getGetPersonNotesResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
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
     * Parses charges after blanking anyType{} children and reports them with the bundle's
     * peopleID.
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
     * Parses statement rows after blanking anyType{} children and reports them with the bundle's
     * peopleID.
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
                // The transaction date uses format selector 4.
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
     * Parses people after blanking anyType{} and null children. It normalises gender, reformats
     * dates, and builds the full name and a joined address for each person.
     */
    private void getSearchPersonResponse(String result) {
        if (result.equals("REQUEST SUCCESS")) {
            SoapObject people = (SoapObject) this.result.getProperty(0);
            ArrayList<People> array = new ArrayList<>();

            for (int i = 0; i < people.getPropertyCount(); i++) {
                SoapObject soapObject = (SoapObject) people.getProperty(i);
                People table = new People();

                for (int z = 0; z < soapObject.getPropertyCount(); z++) {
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
                // Gender is lower-cased first. For example, Female and F both become F, Male and m
                // become M, and anything else becomes empty.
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
                // A missing ReferenceType defaults to the text 1.
                table.ReferenceType = soapObject.getPropertySafelyAsString("ReferenceType", Integer.valueOf(1));
                table.LastContactHandler = soapObject.getPropertySafelyAsString("LastContactHandler", "");
                table.LastContact = Utils.getFormatDate(soapObject.getPropertySafelyAsString("LastContact", ""), 5);
                table.PrefContactMethod = soapObject.getPropertySafelyAsString("PrefContactMethod", "");
                table.Notes = soapObject.getPropertySafelyAsString("Notes", "");
                // A missing flag defaults to false.
                table.HasExtendedBalances = Boolean.parseBoolean(soapObject.getPropertySafelyAsString("HasExtendedBalances",
                        Boolean.valueOf(false)));

                // The three parts are joined with single spaces even when one is empty, so an
                // empty title leaves a leading space.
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

                // Empty parts are skipped and commas appear only between present parts. For
                // example, 1 High St, empty, empty, empty, empty and AB1 2CD give 1 High St, AB1
                // 2CD.
                for (String value : address) {
                    if (value != null && !value.isEmpty()) {
                        sb.append(str).append(value);
                        str = ", ";
                    }
                }

                table.Address = sb.toString();
                array.add(table);
            }

            // Both searches build the same list; the method name picks the listener.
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
     * Turns an endpoints element into a list. A null element gives an empty list, and each child
     * gives one endpoint with an optional ExecuteWhen rule.
     */
    private ArrayList<LocalFormEndpoint> getLocalFormEndpoints(SoapObject object) {
        ArrayList<LocalFormEndpoint> endpoints = new ArrayList<>();
        if (object != null) {
            for (int i = 0; i < object.getPropertyCount(); ++i) {
                final SoapObject rawEndpoint = (SoapObject) object.getProperty(i);

                final LocalFormEndpoint localFormEndpoint = new LocalFormEndpoint();
                // A missing FormEndPointID gives 0.
                localFormEndpoint.setFormEndPointID(Integer.valueOf(rawEndpoint.getPropertySafelyAsString("FormEndPointID",
                        Integer.valueOf(0))));
                localFormEndpoint.setName(rawEndpoint.getPropertySafelyAsString("Name"));
                localFormEndpoint.setEndPoint(rawEndpoint.getPropertySafelyAsString("Endpoint"));
                // The endpoint type text is converted through
                // EndpointTypeEnum.getEndPointTypeEnum.
                localFormEndpoint.setEndpointTypeEnum(EndpointTypeEnum.getEndPointTypeEnum(rawEndpoint.getPropertySafelyAsString("EndpointType", "")));

                // ExecuteWhen is optional; without it the endpoint has no execute-when rule.
                final SoapObject rawExecuteWhenTable = (SoapObject) rawEndpoint.getProperty("ExecuteWhen");
                if (rawExecuteWhenTable != null) {
                    for (int j = 0; j < rawExecuteWhenTable.getPropertyCount(); j++) {
                        // The rule's children are blanked in place before reading.
                        if (rawExecuteWhenTable.getProperty(j) != null &&
                                rawExecuteWhenTable.getPropertyAsString(j).equals("anyType{}"))
                            rawExecuteWhenTable.setProperty(j, "");
                    }

                    final LocalFormEndpointExecuteWhen executeWhen = new LocalFormEndpointExecuteWhen();

                    executeWhen.setExecuteWhenGuid(rawExecuteWhenTable.getPropertySafelyAsString("ExecuteWhenGuid", ""));
                    executeWhen.setRunForEveryRowInSegment(Boolean.valueOf(rawExecuteWhenTable.getPropertySafelyAsString("RunForEveryRowInSegment", "")));
                    executeWhen.setSegmentGuid(rawExecuteWhenTable.getPropertySafelyAsString("SegmentGuid", ""));
                    executeWhen.setVariableGuid(rawExecuteWhenTable.getPropertySafelyAsString("VariableGuid", ""));
                    // The operator text is converted through LogicalOperators.getLogicalOperators.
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

    /**
     * On success passes property 0 unparsed; any other status is ignored.
     */
    private void getSharesReposonse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                SoapObject shares = (SoapObject) result.getProperty(0);
                networkShareInterface.updateNetworkShare(shares);
                break;
        }
    }

    /**
     * Builds one NetworkItem from property 0, or calls folderNotFound when that property is null.
     * Failed statuses do nothing.
     */
    private void getDestinationFolderResponse(String status) {
        switch (status) {
            case "REQUEST SUCCESS":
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

                    // NumChildren must be present and numeric; empty text would not parse.
                    networkItem.numberOfChildren = Integer.valueOf(data.getPropertySafelyAsString("NumChildren"));

                    // Size must be present and numeric as well.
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

    /**
     * Turns each Name and Value pair into a tag. anyType{} values become Not Set, and numeric
     * Latitude and Longitude tags set the coordinates passed to the viewer.
     */
    private void getDocumentFieldsResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":

                double latitude = 0;
                double longitude = 0;

                // The coordinates start at 0, so a document without coordinate tags reports 0 for
                // both.
                uk.co.pelteza.mobile.documobile.data.model.explorer.MetaData metaData = new uk.co.pelteza.mobile.documobile.data.model.explorer.MetaData(0.0, 0.0);
                metaData.tags = new ArrayList<>();

                SoapObject shares = (SoapObject) result.getProperty(0);

                for (int i = 0; i < shares.getPropertyCount(); i++) {
                    SoapObject data = (SoapObject) shares.getProperty(i);
                    MetaDataInfo metaDataInfo = new MetaDataInfo(data.getPropertySafelyAsString("Name"),
                            data.getPropertySafelyAsString("Value"));

                    // The replacement is a substring replace, so anyType{} inside a longer value
                    // is replaced as well.
                    metaDataInfo.value = metaDataInfo.value.replace("anyType{}", "Not Set");

                    // Coordinate tags stay in the tag list after being parsed.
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

                // The listener takes longitude first, then latitude.
                repositoryViewerInterface.updateViewerInfo(metaData.tags, longitude, latitude);
                break;
        }
    }

    /**
     * Parses each listing or search item. NumChildren is read only for the two listing methods, so
     * search items keep the default child count.
     */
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

                    if (method.equals("GetDirectoryListing")
                            || method.equals("GetShareDirectoryListing")) {
                        networkItem.numberOfChildren = Integer.valueOf(data.getPropertySafelyAsString("NumChildren"));
                    }

                    // Size must be numeric for every item.
                    networkItem.Size = Long.parseLong(data.getPropertySafelyAsString("Size"));
                    networkItem.IsRoot = Boolean.valueOf(data.getPropertySafelyAsString("IsRoot"));
                    networkItem.Path = data.getPropertySafelyAsString("Path");
                    networkItem.Title = data.getPropertySafelyAsString("Title");

                    // FileName comes from the reply's Name element.
                    networkItem.FileName = data.getPropertySafelyAsString("Name");
                    networkItem.Source = data.getPropertySafelyAsString("Source");
                    networkItems.add(networkItem);
                }
                repositoryDirectoryInterfaceInterface.repositoryDirectoryResponse(networkItems);
                break;
        }
    }

    /**
     * A non-empty message starts ValidateStaff with a hash built from the device id, check-in
     * time, username, password and that message. An empty message asks for a PIN the first time
     * and registers the device on later calls. Any other status shows the invalid-login message.
     */
    private void registerDeviceResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                // anyType{} in the response counts as an empty message.
                if (message.equals("anyType{}")) message = "";

                if (!message.isEmpty()) {
                    Date checkinDate = new Date();
                    final String username = PrefsHelper.getUsername();
                    // The stored password is passed through Shared.cryptString and then used both
                    // in the hash and in the request.
                    final String password = Shared.cryptString(PrefsHelper.getPassword(), 1);
                    String deviceTokenHash;
                    try {
                        deviceTokenHash = Utils.getHash(Utils.getUniquePsuedoID(context),
                                Utils.getDateTime(checkinDate, 2), username, password, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A hash failure leaves an empty hash, and the request is still sent.
                        deviceTokenHash = "";
                    }

                    // The device id and check-in time are sent with the hash so the service can
                    // check the same inputs.
                    SoapObject request = new SoapObject("", "ValidateStaff");
                    request.addProperty("imei", Utils.getUniquePsuedoID(context));
                    request.addProperty("dateTime", Utils.getDateTime(checkinDate, 0));
                    request.addProperty("deviceTokenHash", deviceTokenHash);
                    request.addProperty("emailAddress", username);
                    request.addProperty("password", password);

                    // A null bundle gives the follow-up call a dialog, and the same context must
                    // implement LoginInterface.
                    new Soap(context, request, "ValidateStaff", null).execute();
                } else {
                    // The whitelist preference makes the first empty reply ask for a PIN and every
                    // later one register the device.
                    if (!PrefsHelper.isAuthWhitelist()) {
                        PrefsHelper.setAuthWhitelist(true);
                        loginInterface.requestPin(message);
                    } else {
                        // The bundle must be non-null on this path, because webServiceID is read
                        // from it.
                        final String webServiceID = bundle.getString("webServiceID", "");
                        loginInterface.registerDevice(webServiceID);
                    }
                }

                break;
            default:
                Shared.MsgDialog(context, context.getResources().getString(R.string.msg_invalid_login),
                        context.getResources().getString(R.string.msg_notification));
                break;
        }
    }

    /**
     * On success asks for a PIN only when the message is non-empty. On failure shows the message
     * as a toast, but only for a live Activity.
     */
    private void validateStaffResponse(String status, String message) {
        switch (status) {
            case "REQUEST SUCCESS":
                if (!message.isEmpty()) {
                    loginInterface.requestPin(message);
                }
                break;
            default:
                if (isContextValid()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private ContentValues clearEmptyValues(ContentValues contentValues) {
        Iterator iterator = contentValues.keySet().iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();

            if (contentValues.get(item).toString().endsWith("{}")) {
                contentValues.put(item, "");
            }
        }

        return contentValues;
    }

    /**
     * Public so other code can show the same prompt. OK wipes all local data through
     * Shared.deleteEverything before opening the login screen.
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
     * Adds each user custom property name with its stored value to the passed bundle and returns
     * the same bundle. An existing key with the same name is replaced.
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

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) throwable;
    }



    /**
     * True only for an Activity that is neither finishing nor destroyed. Dialogs, toasts and
     * prompts check it before touching the UI.
     */
    public boolean isContextValid() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing()) && !(activity.isDestroyed());
        } else {
            // Application and service contexts always give false, so they never get dialogs or
            // toasts from this class.
            return false;
        }
    }
}
