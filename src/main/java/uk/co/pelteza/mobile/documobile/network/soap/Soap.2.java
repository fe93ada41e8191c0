package uk.co.pelteza.mobile.documobile.network.soap;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.LoginActivity;
import uk.co.pelteza.mobile.documobile.services.AgileService;
import uk.co.pelteza.mobile.documobile.ui.activities.registration.RegisterDeviceActivity;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Sends one SOAP call, named by method, to the configured service off the main thread.
 * doInBackground only records the outcome in faultcode, response and the returned string;
 * onPostExecute then routes it to the matching listener or dialog.
 */
public class Soap extends CustomExecutor<Object, Integer, String> {

    private final String method;
    private final Context context;
    private String action;
    private List<HeaderProperty> headerList;
    private int faultcode;
    private SoapSerializationEnvelope envelope;
    private SoapObject request;
    private SoapObject result;
    private String response;
    private UICustomProgressDialog _progressDialog;
    private LoginInterface loginInterface;
    private AgileTaskInterface agileTaskInterface;
    private SuspendTaskInterface suspendTaskInterface;
    private TasksMeetingsInterface taskMeetingsInterface;
    private TasksMeetingSectionInterface tasksMeetingSectionInterface;
    private MultipleFormDetailsInterface multipleFormDetailsInterface;
    private String url;
    private int statusCode = 200;
    private String requestException = null;
    private FormInterface formInterface;

    @Override
    protected String doInBackground(Object... params) {

        String result = "REQUEST FAILED";

        // Offline requests stop before any envelope or header is built. faultcode 1001 makes
        // onPostExecute call callBackError.
        if (!Utils.isOnline(context)) {
            faultcode = 1001;
            return result;
        }

        // The SOAPAction header value keeps its surrounding quotes. For example, method "GetForms"
        // gives "urn:IMobileService/GetForms" in quotes.
        action = "\"urn:IMobileService/" + method + "\"";
        headerList = new ArrayList<>();

        url = PrefsHelper.getServiceUrl() + "/SOAP";

        String authHash = PrefsHelper.getAuthString();
        String str = Shared.cryptString(authHash, Cipher.ENCRYPT_MODE);
        // NO_WRAP keeps the encoded value on one line; a line break inside an HTTP header value
        // would break the header.
        String salt = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP).trim();
        try {
            // Exactly one scheme is sent: either Basic with the encrypted auth string, or the
            // OAuth token plus the IsOAuthEnabled flag.
            if (!PrefsHelper.getOktaAccessTokenEnable()) {
                headerList.add(new HeaderProperty("Authorization", "Basic " + salt));
            } else {
                //add access token when Okta is enabled
                String accessToken = ((CastletonApplication) context.getApplicationContext()).getOktaToken();
                headerList.add(new HeaderProperty("OAuthAccessToken", accessToken));
                headerList.add(new HeaderProperty("IsOAuthEnabled", PrefsHelper.getOktaAccessTokenEnable()+""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Adjusts ksoap2 serialization to the conventions of .NET-style SOAP services.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Allows pooled HTTP connections to be reused across calls.
        System.setProperty("http.keepAlive", "true");

        sendSoapRequest();

        // This is logged only when both the request and the response bodies exist.
        if(method.equals("GetAgileTaskDetail") && envelope.bodyOut !=null && envelope.bodyIn !=null) {
            Shared.logAgileTaskDetail(context,envelope.bodyOut.toString(),envelope.bodyIn.toString());
        }

        if (envelope.bodyIn instanceof SoapFault) {

            response = ((SoapFault) envelope.bodyIn).faultstring;
            Log.i("SOAP: ", "Fault code : " + ((SoapFault) envelope.bodyIn).faultcode);
            Log.i("SOAP: ", "Fault response : " + response);
            String faultCode = ((SoapFault) envelope.bodyIn).faultcode;

            // A fault code such as "a:2" splits into ["a", "2"], so faultcode becomes 2. A
            // non-numeric second part becomes 4, which onPostExecute shows as an invalid username
            // or password.
            String fault[] = faultCode.split(":");
            try {
                faultcode = Integer.parseInt(fault[1]);
            } catch (NumberFormatException nef) {
                faultcode = 4;
            }
            // This returns before the 401 and exception mapping below, so a SOAP fault is never
            // overridden by the transport status.
            return "REQUEST FAILED";

        } else {
            this.result = (SoapObject) envelope.bodyIn;

            // A null bodyIn, as after a transport exception, leaves result as "REQUEST FAILED".
            if (this.result != null) {
                int count = this.result.getPropertyCount();

                // With no properties, response stays null, but the call still counts as a success.
                if (count > 0 && this.result.getProperty(0) != null) {
                    this.response = this.result.getProperty(0).toString();
                }
                result = "REQUEST SUCCESS";
            }
        }

        if (result.equals("REQUEST SUCCESS")) {
            // Runs here, on the background thread, before the result reaches onPostExecute.
            if(method.equals("GetAgileTaskDetail"))
                processAgileTaskDetails();
        }

        //if no data has been returned and an exception occurred, mark the response code as 1
        if (statusCode == 401) {
            // A 401 maps to 4, the invalid-credentials dialog, except for RegisterDevice and
            // ValidateStaff. For those two, faultcode keeps whatever it already had.
            if (!method.equals("RegisterDevice") && !method.equals("ValidateStaff")) {
                faultcode = 4;
            }
        } else if (requestException != null) {
            faultcode = 1;
            // A 404 replaces the transport message with a localised one.
            if (statusCode == 404) {
                response = context.getString(R.string.lbl_unable_to_locate_service);
            } else {
                response = requestException;
            }
        }

        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // No toast appears for the background agile detail fetch, or for a RegisterDevice that was
        // run manually.
        if(!method.equals("GetAgileTaskDetail")) {
            if(!(method.equals("RegisterDevice") && RegisterDeviceActivity.manuallyExecuted)) {
                if (isContextValid())
                    Toast.makeText(context, context.getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
            }
        }

        Log.w("SOAP", "=========== SOAP REQUEST CANCELLED (" + method + ")===========");
        // Logs every request property to help trace the cancelled call. request must be non-null
        // here.
        for(int i=0; i < this.request.getPropertyCount(); i++){
            PropertyInfo propertyInfo = new PropertyInfo();
            this.request.getPropertyInfo(i, propertyInfo);
            Log.w("SOAP", "request property : " + propertyInfo.toString());
        }
        Log.w("SOAP", "===========================================================");
    }

    private boolean sendSoapRequest() {
        // The timeout is in milliseconds: 600000 ms is ten minutes.
        HttpTransportSE loARF = new HttpTransportSE(url, 600000);
        try {
            loARF.call(action, envelope, headerList);
            return true;
        }
        catch (Exception e) {
            // Only HttpResponseException carries a status. Other exceptions leave statusCode at
            // 200, so requestException alone marks them as failed.
            if (e instanceof HttpResponseException) {
                statusCode = ((HttpResponseException) e).getStatusCode();
            }

            requestException = e.getMessage();
            e.printStackTrace();
            return false;
        } finally {
            try {
                loARF.getServiceConnection().disconnect();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Recorded on every completion, including failures.
        PrefsHelper.setLastOnlineDate(new Date());
        Log.i("SOAP: ", "onPostExecute response: (" + method + ") -> " + response);
        // Any positive faultcode takes this path. It always ends with dismissDialog and a return,
        // so the success handlers below never run for an error. A faultcode of 0 goes to them with
        // whatever result string was returned.
        if (faultcode > 0) {
            Shared.logServiceError(context,response,method, envelope);

            // The token screens get their callback even on failure, before the switch, so they can
            // react to the failed result.
            if (method.equals("GetRequiredFormTokens")) {
                getRequiredFormTokensResponse(result);
            }else if (method.equals("GetFormTokens")) {
                getFormTokensResponse(result);
            }
            // This returns before the faultcode switch, so no error dialog is shown for this
            // method.
            if (method.equalsIgnoreCase("GetMultipleFormDetails")) {
                if (multipleFormDetailsInterface != null) {
                    multipleFormDetailsInterface.getMultipleFormDetailsCallBack(result);
                }
                dismissDialog();
                return;
            }

            switch (faultcode) {
                case 1:
                    switch (method) {
                        case "GetMyAppointments":
                            taskMeetingsInterface.updateAppointments(null);
                            taskMeetingsInterface.onSocialError();
                            break;
                        case "GetInboxMail":
                            taskMeetingsInterface.onSocialError();
                            break;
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
                        case "GetAgileTaskDetail":
                            // This counter goes up on failure as well as on success, so it counts
                            // completed detail requests, not successful ones.
                            AgileService.detailsRetrievedCounter++;
                            if (agileTaskInterface != null) {
                                agileTaskInterface.updateTasks(response);
                            }
                            break;
                        default:
                            if (method.equals("GetForms") || method.equals("GetFormsByIDs")) {
                                formInterface.updateForms(null);
                            }
                            else {
                                // displayErrors is parsed as a boolean string, and anything but
                                // "true" counts as false. The raw server message is shown only
                                // when that is set and the message is non-empty; otherwise a
                                // generic error is shown.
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
                case 2:
                    ((CastletonApplication) context.getApplicationContext()).sessionExpired();
                    break;
                case 5: // Access Revoked
                    Intent intent = new Intent(context, LoginActivity.class);
                    // The accessRevoked extra lets LoginActivity know why it was opened.
                    intent.putExtra("accessRevoked", true);
                    context.startActivity(intent);
                    break;
                case 3:
                    MsgDialogDeActivate();
                    break;
                case 4:
                    // ValidateStaff shows the server's own message instead of the generic
                    // credentials dialog.
                    if (method.equals("ValidateStaff")) {
                        Shared.MsgDialog(context, response, context.getResources().getString(R.string.msg_notification));
                    } else  {
                        // Showing a dialog on a context that is no longer valid would fail, so in
                        // that case nothing is shown.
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
                case 11:
                    if (method.equals("GetMyAppointments")) {
                        taskMeetingsInterface.updateAppointments(null);
                        taskMeetingsInterface.onSocialError();
                    } else if (method.equals("GetInboxMail")) {
                        taskMeetingsInterface.onSocialError();
                    }
                    break;
                // 1001 is set only by the offline check at the start of doInBackground.
                case 1001:
                    callBackError();
                    break;
                default:

                    // requestException may be null here when the code came from a SOAP fault
                    // rather than a transport error.
                    Shared.MsgDialog(context, requestException, context.getResources().getString(R.string.msg_notification));
                    break;
            }

            // The progress dialog is closed on every error path.
            dismissDialog();
            return;
        }

        //Here method given by webservice will assign to called its method response
        if (method.equals("GetMultipleFormDetails")) {
            updateFormByIdsDetails(result);
        } else if (method.equals("RegisterDevice")) {
            registerDeviceResponse(result, response);
        } else if (method.equals("ValidateStaff")) {
            validateStaffResponse(result, response);

        } else if (method.equals("GetDirectoryListing") || method.equals("SearchRepository") || method.equals("GetShareDirectoryListing") || method.equals("SearchShare")) {
            getDirectoryListingResponse(result, response);
        } else if (method.equals("GetDocumentFields")) {
            getDocumentFieldsResponse(result, response);
        } else if (method.equals("GetDestinationFolder")) {
            getDestinationFolderResponse(result);
        } else if (method.equals("GetNetworkShares")) {
            getSharesReposonse(result, response);
        } else if (method.equals("SearchPerson") || method.equals("SearchPersonByProperty")) {
            getSearchPersonResponse(result);
        } else if (method.equals("GetRepairJobs") || method.equals("GetRepairJobsByPlaceRef")) {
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
            // The progress dialog is dismissed before the handler runs. dismissDialog later checks
            // isShowing, so dismissing twice is avoided.
            _progressDialog.dismiss();
            getFormTokensResponse(result);
        } else if (method.equals("GetGridData")) {
            getFormGridData(result);
        } else if (method.equals("SearchProperty") || method.equals("SearchPropertyByBlock")) {
            getProperties(result);

        } else if (method.equals("GetProperty")) {
            getPropertyDetails(result);
        } else if (method.equals("GetPropertyComponents")) {
            getPropertyComponents(result);
        } else if (method.equals("GetDocumentHistory")) {
            getDocumentHistory(result);
        } else if (method.equals("GetMyMeetings") || method.equals("GetMyAppointments") || method.equals("GetMyAppointmentTasks")) {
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
            getCaseData(result);

        } else if (Arrays.asList(new String[]{"GetStaffMembers"}).contains(method)) {
            getStaffMembers(result);
        } else if (Arrays.asList(new String[]{"GetListingItem"}).contains(method)) {
            getDestinationFolderResponse(result);
        } else if (method.equals("GetNotesForSection")) {
            getSectionNotesResponse(result);
        } else if (method.equals("AddSectionNote") || method.equals("UpdateSectionNote")) {
            tasksMeetingSectionInterface.noteResponse();
        }
        else if (method.equals("GetDocumentAnnotations")) {
            getDocumentAnnotations(result);
        } else if (method.equals("GetAgileTask")) {
            updateAgileTaskForm(result);
        } else if (method.equals("GetAgileTaskDetail")) {
            AgileService.detailsRetrievedCounter++;
            updateAgileTaskDetails(result);
        } else if (method.equals("GetFormStages")) {
            getFormStages(result);
        } else if (method.equals("SuspendResumeAgileTask")) {
            processSuspendedResumedTasks(result);
        }else if (method.equals("UpdateTaskStatus")) {
            processAndCompleteAgileTask(result);
        }else if (method.equals("CreateRentArrangement")) {
            createRentArrangement(result);
        }else if (method.equals("DeleteRentArrangement")) {
            deleteRentArrangement(result);
        } else if (method.equals("GetFormPDFTemplates")) {
            displayPDFTemplates(result);
        }
        dismissDialog();
    }

    /**
     * Used only when offline. The form and agile listeners get null so they can stop waiting;
     * other methods get a generic no-connection error.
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
     * Clears envelope and response, so nothing after this call can read them. The dialog reference
     * is cleared even if dismiss throws.
     */
    private void dismissDialog() {
        envelope = null;
        response = null;
        try {
            if (_progressDialog != null && _progressDialog.isShowing()) {
                _progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            _progressDialog = null;
        }
    }


    /**
     * Gets the raw result string for GetMultipleFormDetails, on error as well as on success.
     */
    public interface MultipleFormDetailsInterface {
        void getMultipleFormDetailsCallBack(String response);
    }

    /**
     * updateTasks gets null when offline and the response message when a detail request fails.
     */
    public interface AgileTaskInterface {
        void updateTasks(String response);
        void getTaskDetails(String response, String taskID);
    }

    public interface SuspendTaskInterface {
        void updateSuspendedTask();
    }
}
