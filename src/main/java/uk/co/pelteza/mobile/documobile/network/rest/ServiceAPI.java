/*
 * Builds Retrofit clients for the service's REST endpoints and declares those endpoints in
 * ServiceInterface. Each factory reads the service URL from preferences and appends "/REST/". It
 * then wires an OkHttp client whose first interceptor adds device id, timestamp and authentication
 * headers to each request. The Basic and access-token pair is used on one path and OAuth headers
 * on the other. A logging interceptor that masks credentials before writing full bodies sits
 * behind it on the shared path. Retrofit tries the SimpleXML converter before a lenient Gson one
 * and adapts most calls to RxJava Observables, so callers subscribe to the results of
 * ServiceInterface methods. getDocumentServiceAPIClient builds its own client with shorter
 * timeouts and extra Repository and Convert headers.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreensResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.DocumentHistory.DocumentHistory;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMailResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatusResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.Listing;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.ListingResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Listing.WisdonListingResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkSharesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.OAuthConfig;
import uk.co.pelteza.mobile.documobile.mvp.model.People.ChargesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.NotesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PaymentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PeopleResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.StatementResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.ComponentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.PropertyResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.RepositoryResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.User.UserDetailsResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.tasks.AppointmentsResponse;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class ServiceAPI {
    private final static String TAG = ServiceAPI.class.getSimpleName();

    /**
     * These names feed the annotation values of ServiceInterface, so they must stay compile-time
     * constant strings. IMEI, DATE_TIME, AUTHORIZATION and ACCESS_TOKEN_HASH also name headers set
     * by the interceptors, and several are spliced into the masking patterns below. Renaming one
     * changes the wire name in every place at once.
     */
    static final String IMEI = "imei";

    static final String DATE_TIME = "datetime";

    static final String AUTHORIZATION = "Authorization";

    static final String ACCESS_TOKEN_HASH = "accessTokenHash";

    static final String EMAIL_ADDRESS = "emailAddress";

    static final String PASSWORD = "password";

    static final String MANUFACTURER = "manufacturer";

    static final String PLATFORM = "platform";

    static final String MODEL = "model";

    static final String RELEASE = "release";

    static final String DEVICE_TOKEN_HASH = "deviceTokenHash";

    static final String APP_NAME = "appName";

    static final String DEVICE_NAME = "deviceName";

    static final String ORGANISATION = "organisation";

    static final String REPOSITORY = "repository";

    static final String FOLDER_ID = "folderID";

    static final String LIMIT = "limit";

    static final String SOURCE_REPOSITORY = "sourceRepository";

    static final String SOURCE_ID = "sourceID";

    static final String TARGET_REPOSITORY = "targetRepository";

    static final String TARGET_ID = "targetID";

    static final String SEARCH_TERM = "searchTerm";

    static final String DOCUMENT_ID = "documentID";

    static final String START_POSITION = "startPosition";

    static final String CHECK_SUMS = "checksums";

    static final String SOURCE = "source";

    static final String PERIOD_IN_DAYS = "periodInDays";

    static final String GUID = "submittedFormGuid";

    static final String PUSH_ID = "pushID";

    static final String START = "start";

    static final String END = "end";

    static final String DESTINATION_NAME = "destinationName";

    static final String ROOT_FOLDER_ID = "rootFolderID";

    /**
     * Matches only when the whole logged message is a header line for one of the three auth
     * headers, in any letter case. For example "authorization: Basic xyz" captures "authorization"
     * in group 1. With no DOTALL flag the trailing .* cannot cross a line break, so a multi-line
     * message never matches here and falls through to query masking.
     */
    private static final Pattern SENSITIVE_HEADER = Pattern.compile(
            "^(" + AUTHORIZATION + "|" + ACCESS_TOKEN_HASH + "|OAuthAccessToken):.*$",
            Pattern.CASE_INSENSITIVE);

    private static final Pattern SENSITIVE_QUERY = Pattern.compile(
            "((?:^|[?&])(?:" + PASSWORD + "|" + ACCESS_TOKEN_HASH + "|" + DEVICE_TOKEN_HASH
                    + "|cardNumber|cvv2|validFrom|validTo|issueNumber|nameOnCard)=)[^&\\s]*",
            Pattern.CASE_INSENSITIVE);

    /**
     * Paths are relative to the base URL ending in "/REST/". Every method except getOAuthConfig
     * also passes imei and datetime as query parameters, although the interceptor sends them as
     * headers too. The header datetime is fixed when the client is built, while the query value
     * comes from each call.
     */
    public interface ServiceInterface {

        @FormUrlEncoded
        @POST("ValidateStaff")
        Observable<String> validateStaff(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(DEVICE_TOKEN_HASH) String deviceTokenHash,
                @Query(EMAIL_ADDRESS) String servicePass,
                @Field(PASSWORD) String password);

        /**
         * Sends no access token hash, only device description fields and the push id. The response
         * comes back as a plain String.
         */
        @GET("RegisterDevice")
        Observable<String> registerDevice(@Query(IMEI) String imei,
                                          @Query(DATE_TIME) String dateTime,
                                          @Query(PLATFORM) String platform,
                                          @Query(MANUFACTURER) String manufacturer,
                                          @Query(MODEL) String model,
                                          @Query(RELEASE) String release,
                                          @Query(APP_NAME) String appName,
                                          @Query(ORGANISATION) String organisation,
                                          @Query(DEVICE_NAME) String deviceName,
                                          @Query(PUSH_ID) String pushId);

        @GET("GetRepositories")
        Observable<RepositoryResponse> getRepositories(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash);

        /**
         * The folderID argument is sent under the documentID key, whereas getListingItem sends its
         * folder under folderID.
         */
        @GET("GetDirectoryListing")
        Observable<ListingResponse> getDirectoryListing(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(REPOSITORY) String repositoryId,
                @Query(DOCUMENT_ID) String folderID);


        /**
         * start and end are passed as strings and converted to query text unchanged.
         */
        @GET("GetListingItem")
        Observable<Listing> getListingItem(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(REPOSITORY) String repositoryId,
                @Query(FOLDER_ID) String folderID,
                @Query(START) String start,
                @Query(END) String end);


        @GET("GetNetworkShares")
        Observable<NetworkSharesResponse> getNetworkShares(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash);

        @GET("GetCustomScreens")
        Observable<CustomScreensResponse> getCustomScreens(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash);


        @Streaming
        @GET("GetDataSets")
        Call<ResponseBody> getDataSets(@Query(IMEI) String imei,
                                       @Query(DATE_TIME) String date,
                                       @Query(CHECK_SUMS) String checkSums);

        /**
         * With encoded = true Retrofit inserts each value exactly as given, without
         * percent-encoding. Callers must pass already-encoded text; for example, a space in source
         * must arrive as %20, or the URL is malformed.
         */
        @GET("GetAttachment")
        Observable<ResponseBody> getAttachment(@Query(encoded = true, value = IMEI) String imei,
                                               @Query(encoded = true, value = DATE_TIME) String date,
                                               @Query(encoded = true, value = SOURCE) String source);

        @GET("GetUserDetails")
        Observable<UserDetailsResponse> getUserDetails(@Query(IMEI) String imei,
                                                       @Query(DATE_TIME) String date,
                                                       @Query(ACCESS_TOKEN_HASH) String accessTokenHash);

        /**
         * Uses the same encoded rule as getAttachment, so appName and guid must already be
         * URL-safe.
         */
        @GET("GetSubmittedFormStatus")
        Observable<FormStatus> getSubmittedFormStatus(@Query(encoded = true, value = IMEI) String imei,
                                                      @Query(encoded = true, value = DATE_TIME) String dateTime,
                                                      @Query(encoded = true, value = APP_NAME) String appName,
                                                      @Query(encoded = true, value = GUID) String guid);

        @GET("GetSubmittedFormHistory")
        Observable<FormStatusResponse> getSubmittedFormStatusHistory(@Query(encoded = true, value = IMEI) String imei,
                                                                     @Query(encoded = true, value = DATE_TIME) String dateTime,
                                                                     @Query(encoded = true, value = APP_NAME) String appName,
                                                                     @Query(encoded = true, value = GUID) String guid);

        /**
         * The int period is written as decimal text, e.g. 30 becomes periodInDays=30, and it is
         * not escaped because of encoded = true.
         */
        @GET("GetUsersSubmittedFormHistory")
        Observable<FormStatusResponse> getSubmittedFormStatusForAll(@Query(encoded = true, value = IMEI) String imei,
                                                                    @Query(encoded = true, value = DATE_TIME) String dateTime,
                                                                    @Query(encoded = true, value = APP_NAME) String appName,
                                                                    @Query(encoded = true, value = PERIOD_IN_DAYS) int idDays);

        /**
         * startPosition is sent as decimal text.
         */
        @GET("GetDocument")
        Observable<ResponseBody> getDocument(@Query(IMEI) String imei,
                                             @Query(DATE_TIME) String dateTime,
                                             @Query(DOCUMENT_ID) String documentID,
                                             @Query(START_POSITION) int startPosition
        );

        /**
         * Retrofit's built-in Void converter discards the body, so subscribers learn only success
         * or an error.
         */
        @GET("MoveDocument")
        Observable<Void> moveDocument(@Query(IMEI) String imei,
                                      @Query(DATE_TIME) String dateTime,
                                      @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                      @Query(SOURCE_REPOSITORY) String sourceRepository,
                                      @Query(SOURCE_ID) String sourceId,
                                      @Query(TARGET_REPOSITORY) String targetRepository,
                                      @Query(TARGET_ID) String targetId
        );

        @GET("SearchProperty")
        Observable<PropertyResponse> searchProperty(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(SEARCH_TERM) String searchTerm);

        /**
         * The placeReference key is written inline here and in several other methods rather than
         * through a constant.
         */
        @GET("GetProperty")
        Observable<Property> getProperty(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query("placeReference") String placeReference);

        @GET("GetPropertyComponents")
        Observable<ComponentResponse> getPropertyComponents(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query("placeReference") String placeReference);

        @GET("GetPropertyFolder")
        Observable<ListingItem> getPropertyFolder(@Query(IMEI) String imei,
                                                  @Query(DATE_TIME) String dateTime,
                                                  @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                  @Query(REPOSITORY) String repositoryId,
                                                  @Query("tenancyRefIndex") String tenancyRefIndex,
                                                  @Query("tenancyRef") String tenancyRef);


        @GET("SearchPersonByProperty")
        Observable<PeopleResponse> searchPersonByProperty(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query("placeReference") String placeRef);

        @GET("SearchPerson")
        Observable<PeopleResponse> searchPerson(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(SEARCH_TERM) String searchTerm);


        /**
         * Sends the push id together with the access token hash and returns the reply as a String.
         */
        @GET("RegisterPushNotification")
        Observable<String> registerPushNotificationToken(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(PUSH_ID) String pushId);

        @GET("GetInboxMail")
        Observable<ExchangeMailResponse> getInboxMail(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(LIMIT) String limit);

        /**
         * The six card fields go in the form body, under the same names that SENSITIVE_QUERY
         * lists, so body-level logging masks their values. Reference, amount, cardType and the
         * address details travel in the URL query.
         */
        @FormUrlEncoded
        @POST("ProcessCardPayment")
        Observable<PaymentResponse> processCardPayment(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query("reference") String ref,
                @Query("amount") String amount,
                @Query("title") String title,
                @Query("firstName") String fName,
                @Query("lastName") String lName,
                @Query("address") String address,
                @Query("city") String city,
                @Query("county") String county,
                @Query("postcode") String postcode,
                @Field("nameOnCard") String name,
                @Query("cardType") String cardType,
                @Field("cardNumber") String cardNumber,
                @Field("validFrom") String validFrom,
                @Field("validTo") String validTo,
                @Field("issueNumber") String issueNumber,
                @Field("cvv2") String cvv2
        );

        /**
         * This and the next three methods differ only in path and response type; each passes the
         * tenancy reference under the tenancyReference key.
         */
        @GET("GetNotes")
        Observable<NotesResponse> getNotes(@Query(IMEI) String imei,
                                           @Query(DATE_TIME) String dateTime,
                                           @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                           @Query("tenancyReference") String tenancyReference);

        @GET("GetStatement")
        Observable<StatementResponse> getStatements(@Query(IMEI) String imei,
                                                    @Query(DATE_TIME) String dateTime,
                                                    @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                    @Query("tenancyReference") String tenancyReference);

        @GET("GetCharges")
        Observable<ChargesResponse> getPersonCharges(@Query(IMEI) String imei,
                                                     @Query(DATE_TIME) String dateTime,
                                                     @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                     @Query("tenancyReference") String tenancyReference);

        @GET("GetRepairJobs")
        Observable<RepairResponse> getRepairs(@Query(IMEI) String imei,
                                              @Query(DATE_TIME) String dateTime,
                                              @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                              @Query("tenancyReference") String tenancyReference);


        /**
         * Same response type as getRepairs, but keyed by placeReference instead of
         * tenancyReference.
         */
        @GET("GetRepairJobsByPlaceRef")
        Observable<RepairResponse> getPropertyRepairs(@Query(IMEI) String imei,
                                                      @Query(DATE_TIME) String dateTime,
                                                      @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                      @Query("placeReference") String placeRef);

        @GET("GetMyAppointments")
        Observable<AppointmentsResponse> getMyAppointments(@Query(IMEI) String imei,
                                                           @Query(DATE_TIME) String dateTime,
                                                           @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                           @Query("startDate") String startDate,
                                                           @Query("endDate") String endDate);

        @GET("SearchPropertyByBlock")
        Observable<PropertyResponse> searchPropertyByBlock(@Query(IMEI) String imei,
                                                           @Query(DATE_TIME) String dateTime,
                                                           @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                           @Query("blockRef") String blockRef);


        @GET("GetRentTenancyDetails")
        Observable<RentDetails> getRentTenancyDetails(@Query(IMEI) String imei,
                                                      @Query(DATE_TIME) String dateTime,
                                                      @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                      @Query("tenancyReference") String tenancyRef);


        @GET("ReprocessForm")
        Observable<FormStatus> reprocessForm(@Query(encoded = true, value = IMEI) String imei,
                                             @Query(encoded = true, value = DATE_TIME) String dateTime,
                                             @Query(encoded = true, value = APP_NAME) String appName,
                                             @Query(encoded = true, value = GUID) String guid);

        /**
         * The doubles become query text through Double.toString, e.g. 12.5 gives "12.5" but
         * 10000000.0 gives "1.0E7". The reply is converted to a Boolean.
         */
        @GET("AddOffRoundRentCollection")
        Observable<Boolean> processPayment(@Query(IMEI) String imei,
                                           @Query(DATE_TIME) String dateTime,
                                           @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                           @Query("tenancyReference") String ref,
                                           @Query("name") String name,
                                           @Query("address") String address,
                                           @Query("postcode") String postcode,
                                           @Query("balance") double balance,
                                           @Query("paymentAmount") double amount,
                                           @Query("paymentType") String pType,
                                           @Query("chequeNo") String chequeNo,
                                           @Query("fund") String fund

        );

        @GET("GetDestinationFolder")
        Observable<Listing> getDestinationFolder(
                @Query(IMEI) String imei,
                @Query(DATE_TIME) String dateTime,
                @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                @Query(REPOSITORY) String repositoryId,
                @Query(DESTINATION_NAME) String name,
                @Query(ROOT_FOLDER_ID) String rootFolderId);


        /**
         * Returns the raw ResponseBody, which the caller reads and closes itself.
         */
        @GET("DeleteRentArrangement")
        Observable<ResponseBody> deleteRentArrangement(@Query(IMEI) String imei,
                                                       @Query(DATE_TIME) String dateTime,
                                                       @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                       @Query("tenancyReference") String ref,
                                                       @Query("subAccount") String sub,
                                                       @Query("arrangementID") String id);


        /**
         * Every amount and date here is a String, so any formatting is up to the caller.
         */
        @GET("CreateRentArrangement")
        Observable<ResponseBody> createRentArrangement(@Query(IMEI) String imei,
                                                       @Query(DATE_TIME) String dateTime,
                                                       @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                       @Query("tenancyReference") String ref,
                                                       @Query("subAccount") String sub,
                                                       @Query("arrearsAmount") String arrearsTotal,
                                                       @Query("firstPaymentDate") String date,
                                                       @Query("installmentAmount") String amount,
                                                       @Query("interval") String interval,
                                                       @Query("monthly") String monthly);

        @GET("GetDocumentHistory")
        Observable<DocumentHistory> getDocumentHistory(@Query(IMEI) String imei,
                                                       @Query(DATE_TIME) String dateTime,
                                                       @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                       @Query("repository") String repository,
                                                       @Query("documentID") String docId);


        /**
         * The repository argument is sent as caseType and docId as caseId.
         */
        @GET("GetWisdomDirectoryListing")
        Observable<WisdonListingResponse> getWisdomDirectoryListing(@Query(IMEI) String imei,
                                                                    @Query(DATE_TIME) String dateTime,
                                                                    @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                                                    @Query("caseType") String repository,
                                                                    @Query("caseId") String docId,
                                                                    @Query("itemId") String itemId
        );

        @GET("GetServiceConfig")
        Observable<String> getServiceConfig(@Query(IMEI) String imei,
                                            @Query(DATE_TIME) String dateTime,
                                            @Query(ACCESS_TOKEN_HASH) String accessTokenHash);


        /**
         * Sends only imei and datetime; the body is raw image bytes as a ResponseBody.
         */
        @GET("GetCustomLogo")
        Observable<ResponseBody> getCustomLogo(@Query(IMEI) String imei,
                                               @Query(DATE_TIME) String dateTime);
        @GET("GetBrandingBackgroundImage")
        Observable<ResponseBody> getCustomBackground(@Query(IMEI) String imei,
                                                     @Query(DATE_TIME) String dateTime);

        /**
         * Unlike the encoded methods, screenName and args are percent-encoded by Retrofit, so
         * callers pass plain text.
         */
        @GET("GetDataForScreen")
        Observable<String> getCustomScreenData(@Query(IMEI) String imei,
                                               @Query(DATE_TIME) String dateTime,
                                               @Query(ACCESS_TOKEN_HASH) String accessTokenHash,
                                               @Query("screenName") String screenName,
                                               @Query("args") String args);

        /**
         * Takes no parameters; the interceptor still adds the Accept, imei and datetime headers.
         */
        @GET("GetOAuthConfig")
        Observable<OAuthConfig> getOAuthConfig();
    }

    /**
     * Passes setAuthorization true, so requests carry the Basic and accessTokenHash headers unless
     * the Okta preference is on when a request is made. In that case the OAuth headers are sent
     * instead. Each call builds a fresh OkHttp client and Retrofit instance, which keep dateTime
     * and the Basic value for their lifetime.
     */
    public static ServiceInterface getServiceAPIClient(Context context, String accessTokenHash, String dateTime)
            throws RuntimeException{
        return getRetrofit(getInterceptor(context, accessTokenHash,
                dateTime, true)).create(ServiceInterface.class);
    }

    /**
     * Builds a client that sends the OAuth token headers instead of the Basic authorization
     * and access token hash headers.
     */
    public static ServiceInterface getServiceAPIClientForOktaAuth(Context context, String accessTokenHash, String dateTime)
            throws RuntimeException{
        // With setAuthorization false the interceptor takes the OAuth branch for every request,
        // whatever the preference holds.
        return getRetrofit(getInterceptor(context, accessTokenHash,
                dateTime, false)).create(ServiceInterface.class);
    }

    private static Retrofit getRetrofit(final OkHttpClient.Builder interceptor) {
        // Retrofit rejects a base URL that does not end in '/', and the "/REST/" suffix supplies
        // it. A path such as "GetProperty" then resolves to <serviceUrl>/REST/GetProperty. The URL
        // is read from preferences each time, so a changed URL applies only to clients built
        // afterwards.
        String base = PrefsHelper.getServiceUrl() + "/REST/";

        // The builder passes through enableTls12OnPreLollipop before build(), so anything that
        // method sets applies to this client.
        OkHttpClient client = enableTls12OnPreLollipop(interceptor).build();
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or a bare
        // top-level string.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit consults converter factories in the order added, so SimpleXML is offered each
        // type before Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit;
    }

    /**
     * Level.BODY writes request and response lines, headers and full bodies, and each message
     * passes through maskCredentials before reaching OkHttp's default logger.
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                HttpLoggingInterceptor.Logger.DEFAULT.log(maskCredentials(message));
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Header lines are checked first: if the whole message is a sensitive header, only its name
     * survives, e.g. "accessTokenHash: abc" becomes "accessTokenHash: ***". Otherwise each
     * sensitive name=value pair is masked in place, e.g. "emailAddress=a&password=b" becomes
     * "emailAddress=a&password=***". Null is passed through unchanged.
     */
    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        Matcher header = SENSITIVE_HEADER.matcher(message);
        // matches() must cover the entire message, so a header name appearing mid-line is not
        // treated as a header line.
        if (header.matches()) {
            return header.group(1) + ": ***";
        }
        // "$1" re-inserts the captured separator and name, so only the value is replaced.
        return SENSITIVE_QUERY.matcher(message).replaceAll("$1***");
    }

    /**
     * Returns an unbuilt builder carrying the header interceptor, the timeouts and the logging
     * interceptor; getRetrofit calls build().
     */
    private static OkHttpClient.Builder getInterceptor(final Context context, final String accessTokenHash,
                                                       final String dateTime, final boolean setAuthorization) {
        HttpLoggingInterceptor httpLoggingInterceptor = createLoggingInterceptor();

        // Computed once per builder and reused for every request. The stored auth string is
        // encrypted with Shared.cryptString, its bytes are taken in the platform default charset,
        // and the result is Base64-encoded. NO_WRAP keeps a newline out of the header value.
        final String authorization = "Basic "
                + Base64.encodeToString(
                Shared.cryptString(PrefsHelper.getAuthString(),
                        Cipher.ENCRYPT_MODE)
                        .getBytes(), Base64.NO_WRAP);
        // The device id is also fixed per builder, so every request from this client reports the
        // same value.
        final String imei = Utils.getUniquePsuedoID(context);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // The Okta flag is read on every request, unlike the Basic value, so toggling it
                // affects an existing client. The else branch covers both setAuthorization false
                // and the Okta flag being on.
                if (setAuthorization && !PrefsHelper.getOktaAccessTokenEnable()) {
                        requestBuilder.addHeader(AUTHORIZATION, authorization);
                        requestBuilder.addHeader(ACCESS_TOKEN_HASH, accessTokenHash);
                } else {
                    // Any exception from the application cast or the token lookup is printed, and
                    // the request still proceeds, lacking whichever OAuth headers had not yet been
                    // added.
                    try {
                        requestBuilder.addHeader("OAuthAccessToken", ((CastletonApplication) context.getApplicationContext()).getOktaToken());
                        // The value is the text "true" or "false", built by concatenating the
                        // boolean with an empty string.
                        requestBuilder.addHeader("IsOAuthEnabled", PrefsHelper.getOktaAccessTokenEnable()+"");
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                requestBuilder.addHeader("Accept", "*/*");
                // imei and datetime go out as headers as well as query parameters, and the header
                // copies never change for the life of this client.
                requestBuilder.addHeader(IMEI, imei);
                requestBuilder.addHeader(DATE_TIME, dateTime);

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        }).readTimeout(20L, TimeUnit.MINUTES)
                .connectTimeout(20L, TimeUnit.MINUTES);

        // OkHttp runs application interceptors in the order added, so the logger sees the request
        // after the headers are attached, with the sensitive ones masked.
        okHttpClient.addInterceptor(httpLoggingInterceptor);
        return okHttpClient;
    }

    /**
     * Builds a standalone client that sends the Basic authorization and accessTokenHash headers
     * regardless of the Okta preference. It also sends Repository and Convert headers taken from
     * the arguments. Timeouts are 10 minutes instead of 20, and the Basic value, device id and
     * dateTime are fixed for the client's lifetime.
     */
    public static ServiceInterface getDocumentServiceAPIClient(Context context, final String accessTokenHash, final String dateTime,
                                                               String repository, String convert) throws RuntimeException{
        HttpLoggingInterceptor httpLoggingInterceptor = createLoggingInterceptor();

        String base = PrefsHelper.getServiceUrl() + "/REST/";

        final String authorization = "Basic "
                + Base64.encodeToString(
                Shared.cryptString(PrefsHelper.getAuthString(),
                        Cipher.ENCRYPT_MODE)
                        .getBytes(), Base64.NO_WRAP);
        final String imei = Utils.getUniquePsuedoID(context);


        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient client = enableTls12OnPreLollipop(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // All headers are attached in one chain on each request; repository and convert
                // are captured from the factory's parameters.
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .addHeader(AUTHORIZATION, authorization)
                        .addHeader("Accept", "*/*")
                        .addHeader(IMEI, imei)
                        .addHeader(DATE_TIME, dateTime)
                        .addHeader("accessTokenHash", accessTokenHash)
                        .addHeader("Repository", repository)
                        .addHeader("Convert", convert);

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        }).readTimeout(10L, TimeUnit.MINUTES)
                .connectTimeout(10L, TimeUnit.MINUTES))
                .build();

        // Same converter order and Rx adapter as getRetrofit, so ServiceInterface methods behave
        // alike apart from the headers and timeouts.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit.create(ServiceInterface.class);

    }

    /**
     * Hands back the same builder it receives, unchanged; both client paths still route through it
     * before build().
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        return client;
    }

}
