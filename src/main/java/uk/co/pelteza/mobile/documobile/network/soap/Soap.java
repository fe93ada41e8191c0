package uk.co.pelteza.mobile.documobile.network.soap;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.data.model.colleagues.StaffMember;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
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
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Runs one SOAP call named by method on a background executor. The constructor decides which
 * callback receives the result by casting the supplied Context, so the Context must implement the
 * interface that matches the method name.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {
    /**
     * Each interface below is a callback contract that the calling Context implements. The Context
     * is cast to at most one of them in the constructor, plus PdfPreview.
     */
    public interface LoginInterface {
        void requestPin(String headerValue);

        void registerDevice(String headerValue);
    }

    public interface RepositoryDirectoryInterface {
        void destinationFolderResponse(NetworkItem destItem);

        void folderNotFound();

        void repositoryDirectoryResponse(ArrayList<NetworkItem> networkItems);
    }

    public interface FormInterface {
        void updateForms(ArrayList<Form> formsArray);
    }

    public interface FormActivityInterface {
        void updateFormField(ArrayList<FormFields> formFieldsArray);
        void updateFormTokens(Bundle args);
        void updateRequiredTokens(Bundle args);
        void updateGridData(Bundle args);
        void updateStages(Stages stageObject);
        void updateFormLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpoints);
    }

    public interface PropertyDetailsInterface {
        void updateComponents(ArrayList<Component> componentArray, Bundle args);
        void updateProperty(SoapObject propertyObject);
        void updatePeopleByProperty(ArrayList<People> peopleArray);
        void updatePropertyByBlock(ArrayList<Property> propertyByBlockArray);
        void updatePropertyRepairs(ArrayList<Repairs> repairsArray, Bundle args);
    }

    public interface TasksMeetingsInterface {
        void updateAppointments(ArrayList<Appointment> appointmentsArray);

        void onSocialError();
    }

    public interface CasesInterface {
        void updateCases(ArrayList<CaseModel> casesArray);
        void updateCaseData(SoapObject result, String methodName, String caseId);
    }

    public interface ColleagueInterface {
        void updateDevices(ArrayList<StaffMember> staffMemberArray);
    }

    public interface RepositoryHistoryInterface {
        void updateDocumentHistory(ArrayList<DocHistory> docHistoryArray);
    }

    public interface CustomScreenInterface {
        void updateScreenData(ArrayList<CustomRows> customRowsArray, String headerCase, Bundle args);
    }

    public interface WisdomFolderInterface {
        void updateWisdomFolder(String folderName, ArrayList<ListingItem> listingItemsArray, Bundle args);
    }

    public interface NetworkShareInterface {
        void updateNetworkShare(SoapObject resultObject);
    }

    public interface PropertySearchInterface {
        void updateProperties(ArrayList<Property> properties);
    }

    public interface PropertyFolderInterface {
        void updatePropertyFolder(String folderName, Bundle args);
    }

    public interface RepositoryViewerInterface {
        void updateViewerInfo(ArrayList<MetaDataInfo> viewerInfoArray, double lat, double lng);
    }

    public interface PeopleSearchInterface {
        void updatePeople(ArrayList<People> peopleArray);
    }

    public interface PeopleDetailsInterface {
        void updateCharges(ArrayList<Charges> chargeArray, long personId);
        void updateNotes(ArrayList<Notes> noteArray, long personId);
        void updateRepairs(ArrayList<Repairs> repairsArray, long personId);
        void updateStatement(ArrayList<Statement> statementArray, long personId);
    }

    public interface PeoplePaymentInterface {
        void updatePayment(boolean postedSuccessfully, String resultStatus, String resultDescription);
    }

    public interface RentTenancyInterface {
        void updateRentDetails(RentDetails rentDetails);
        void createRentArrangement();
        void deleteRentArrangement();
    }

    public interface TasksMeetingSectionInterface {
        void getNotesResponse(ArrayList<SectionNotesObject> sectionNotesArray);
        void noteResponse();
        void getAnnotationResponse(ArrayList<AnnotationObject> annotationArray);
    }

    public interface AgileTaskInterface {
        void updateTasks(String tasks);
        void getTaskDetails(String taskIds, String methodName);
    }

    public interface SuspendTaskInterface {
        void updateSuspendedTask();
    }

    public interface TasksAppointmentInterface {
        void updateTaskFormComplete(String message);
    }

    public interface MultipleFormDetailsInterface {
        void getMultipleFormDetailsCallBack(String jsonResult);
    }

    public interface PdfPreview {
        void displayPDFTemplates(List<FormPdfTemplate> formPdfTemplateObject);
    }

    private static final Logger logger = LoggerFactory.getLogger(Soap.class);
    private static final String TAG = "SOAP: ";
    private static final int SOAP_REQUEST_RETRY_COUNT = 1;
    private final int REQUEST_TIMEOUT = 600000;
    private final String method;
    private final boolean showDialog;
    ExecutorService executorService;
    private int faultcode;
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
    private TasksMeetingsInterface taskMeetingsInterface;
    private TasksAppointmentInterface tasksAppointmentInterface;
    private CasesInterface casesInterface;
    private SoapObject result;
    private SoapSerializationEnvelope envelope;
    private String action;
    private SoapObject request;
    private FormInterface formInterface;
    private SoapObject agileTaskDetailsObject;
    private List<HeaderProperty> headerList;
    private static final int NO_INTERNET_FAULT_CODE = 1001;
    private int statusCode = 200;
    private PdfPreview pdfPreview;
    public static final String REQUEST_FAILED = "REQUEST FAILED";
    public static final String REQUEST_SUCCESS = "REQUEST SUCCESS";
    private String response;
    private boolean agileTaskDetailsProcessed = false;
    private String requestException = null;
    private final Bundle bundle;
    private final Context context;
    private CustomScreenInterface customScreenInterface;
    private UICustomProgressDialog _progressDialog;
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


    public Soap(Context context, SoapObject request, String method, Bundle bundle) {
        this.context = context;
        this.request = request;
        this.method = method;
        this.bundle = bundle;
        // A null bundle, or a bundle without the "showDialog" key, means the dialog is shown. Only
        // an explicit false turns it off.
        showDialog = bundle == null || bundle.getBoolean("showDialog", true);

        if (showDialog) {
            // _progressDialog stays null when showDialog is false. That is safe only because
            // onPreExecute touches it inside the showDialog check.
            _progressDialog = new UICustomProgressDialog(context);
        }

        // The first matching branch wins, so a method listed in one of the Constants arrays that
        // also matches a later branch binds only the earlier interface. Every branch except two
        // uses a plain cast, which throws ClassCastException if the Context does not implement
        // that interface.
        if (method.equals("RegisterDevice") || method.equals("ValidateStaff")) {
            loginInterface = (LoginInterface) context;
        } else if (method.equals("GetDirectoryListing") ||
                method.equals("SearchRepository") ||
                method.equals("GetDestinationFolder") ||
                method.equals("GetShareDirectoryListing") ||
                method.equals("SearchShare") ||
                method.equals("GetListingItem")) {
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
            // Unlike most branches, this one checks instanceof. A Context without the interface
            // leaves the field null instead of throwing.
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
            // Like GetMultipleFormDetails, this is guarded by instanceof, so suspendTaskInterface
            // may legitimately be null.
            if (context instanceof SuspendTaskInterface) {
                suspendTaskInterface = (SuspendTaskInterface) context;
            }
        }

        // This is kept outside the else-if chain, so GetFormPDFTemplates binds PdfPreview
        // regardless of the branches above. It matches none of them, so it is the only field set.
        if (method.equals("GetFormPDFTemplates")) {
            pdfPreview = (PdfPreview) context;
        }
    }

    public SoapObject getRequest() {
        return request;
    }

    public void setRequest(SoapObject request) {
        this.request = request;
    }

    @Override
    protected void onPreExecute() {

        // When offline or when showDialog is false, this whole block is skipped. No dialog is
        // shown and cancel() is not reached from here.
        if (Utils.isOnline(context) && showDialog) {
            // Online with showDialog true, a method missing from this list reaches cancel() in the
            // else branch below instead of showing the dialog. A new method that runs with the
            // dialog must be added here.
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

                // PROCESSING_METHODS is tested before the form-specific names. A form method that
                // is also in that array gets the generic processing message.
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

                // This replaces whatever message the chain above chose. It makes
                // GetAgileTaskDetail the only cancellable dialog, and dismissing it by back press
                // cancels this Soap task.
                if (method.equals("GetAgileTaskDetail")) {
                    _progressDialog.setMessage(context.getResources().getString(R.string.msg_loading_task_details));
                    _progressDialog.setCancelable(true);
                    _progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Soap.this.cancel();
                        }
                    });
                } else {
                    // Every other listed method blocks the user until the dialog is dismissed
                    // elsewhere.
                    _progressDialog.setCancelable(false);
                }
                // 0 is the spinner style
                _progressDialog.setProgressStyle(0);
                // A dialog already showing on this instance is dismissed before show() is called
                // again.
                if (_progressDialog.isShowing()) {
                    _progressDialog.dismiss();
                }
                // The message, style and listener are configured either way. The dialog is only
                // displayed when isContextValid() passes.
                if (isContextValid()) {
                    _progressDialog.show();
                }
            } else {
                // Reached only when online, showDialog is true and the method is not in the list
                // above.
                cancel();
            }
        }

        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo headerPropertyInfo = new PropertyInfo();
            request.getPropertyInfo(i, headerPropertyInfo);
        }
    }

}
