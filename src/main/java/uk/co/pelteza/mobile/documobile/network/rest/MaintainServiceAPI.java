/*
 * Declares the Retrofit contract for the Maintain web service. Each method of the nested
 * ServiceInterface maps one remote command name to an HTTP GET or form-encoded POST, and Retrofit
 * builds the implementation at runtime. Every call identifies the caller with imei and datetime
 * query values, and most also send an accessTokenHash. The reply is converted into the model type
 * named in each Observable, and the request is issued when that Observable is subscribed to.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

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

/**
 * Interface used to communicate with the Maintain Web API.
 */
@SuppressWarnings("unused")
public class MaintainServiceAPI {

    static final String IMEI = "imei";
    static final String DATE_TIME = "datetime";
    /**
     * Sent by the calls that act on the user's data; most methods below pass it right after imei
     * and datetime.
     */
    static final String ACCESS_TOKEN_HASH = "accessTokenHash";
    /**
     * Used only by validateStaff, which has no access token hash yet and sends this device-level
     * hash in its place.
     */
    static final String DEVICE_TOKEN_HASH = "deviceTokenHash";
    static final String AUTHORIZATION = "Authorization";
    static final String SEARCH_TERM = "searchTerm";
    static final String START_POSITION = "startPosition";
    static final String REPOSITORY = "repository";
    static final String DOCUMENT_ID = "documentID";
    static final String EMAIL_ADDRESS = "emailAddress";
    static final String PASSWORD = "password";
    static final String SOURCE = "source";
    static final String SOURCE_REPOSITORY = "sourceRepository";
    static final String TARGET_REPOSITORY = "targetRepository";
    static final String TARGET_ID = "targetID";
    static final String SOURCE_ID = "sourceID";
    static final String DESTINATION_NAME = "destinationName";
    static final String ROOT_FOLDER_ID = "rootFolderID";
    static final String CHECK_SUMS = "checksums";
    static final String LIMIT = "limit";
    static final String FOLDER_ID = "folderID";
    static final String START = "start";
    static final String END = "end";
    static final String PLATFORM = "platform";
    static final String MANUFACTURER = "manufacturer";
    static final String MODEL = "model";
    static final String RELEASE = "release";
    static final String APP_NAME = "appName";
    static final String ORGANISATION = "organisation";
    static final String DEVICE_NAME = "deviceName";
    static final String PUSH_ID = "pushID";
    /**
     * Sent as an int parameter, which Retrofit turns into its decimal text, so 30 becomes
     * periodInDays=30.
     */
    static final String PERIOD_IN_DAYS = "periodInDays";
    /**
     * The Java name differs from the wire key: requests carry "submittedFormGuid", shared by the
     * form status, history and reprocess calls.
     */
    static final String GUID = "submittedFormGuid";
    private static final String TAG = "ServiceAPI";

    /**
     * Service interface for all commands
     */
    public interface ServiceInterface {

        @GET("GetDirectoryListing")
        Observable<ListingResponse> getDirectoryListing(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(REPOSITORY) String _repository,
                                                        @Query(DOCUMENT_ID) String _documentId);

        /**
         * Returns the signed-in user's details, identified only by the three common values.
         */
        @GET("GetUserDetails")
        Observable<UserDetailsResponse> getUserDetails(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash);

        /**
         * encoded = true makes Retrofit insert these values without percent-encoding them, so
         * callers must pass text that is already URL-encoded. Unlike most calls it sends no access
         * token hash. The reply is a raw ResponseBody, so attachment bytes can be streamed rather
         * than parsed.
         */
        @GET("GetAttachment")
        Observable<ResponseBody> getAttachment(@Query(value = IMEI, encoded = true) String _imei, @Query(value = DATE_TIME, encoded = true) String _dateTime, @Query(value = SOURCE, encoded = true) String _source);

        /**
         * The start and end dates go over as plain strings. Their format is whatever the caller
         * supplies; nothing here checks it.
         */
        @GET("GetMyAppointments")
        Observable<AppointmentsResponse> getMyAppointments(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash,
                                                           @Query("startDate") String _startDate, @Query("endDate") String _endDate);

        /**
         * Returns raw image bytes and needs only the device values, with no token hash.
         */
        @GET("GetBrandingBackgroundImage")
        Observable<ResponseBody> getCustomBackground(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime);

        /**
         * Fetches the status of one submitted form, selected by its GUID under the given app name.
         */
        @GET("GetSubmittedFormStatus")
        Observable<FormStatus> getSubmittedFormStatus(@Query(value = IMEI, encoded = true) String _imei, @Query(value = DATE_TIME, encoded = true) String _dateTime, @Query(value = APP_NAME, encoded = true) String _appName, @Query(value = GUID, encoded = true) String _submittedFormGuid);

        /**
         * Unlike the per-form calls, this one selects forms by a time window in days instead of by
         * GUID and returns a collection response.
         */
        @GET("GetUsersSubmittedFormHistory")
        Observable<FormStatusResponse> getSubmittedFormStatusForAll(@Query(value = IMEI, encoded = true) String _imei, @Query(value = DATE_TIME, encoded = true) String _dateTime, @Query(value = APP_NAME, encoded = true) String _appName, @Query(value = PERIOD_IN_DAYS, encoded = true) int _periodInDays);

        /**
         * Uses the same four keys as getSubmittedFormStatus but returns a FormStatusResponse
         * holding the history for that GUID.
         */
        @GET("GetSubmittedFormHistory")
        Observable<FormStatusResponse> getSubmittedFormStatusHistory(@Query(value = IMEI, encoded = true) String _imei, @Query(value = DATE_TIME, encoded = true) String _dateTime, @Query(value = APP_NAME, encoded = true) String _appName, @Query(value = GUID, encoded = true) String _submittedFormGuid);

        /**
         * Issued as a GET with the same keys as the status call, and it returns a single
         * FormStatus.
         */
        @GET("ReprocessForm")
        Observable<FormStatus> reprocessForm(@Query(value = IMEI, encoded = true) String _imei, @Query(value = DATE_TIME, encoded = true) String _dateTime, @Query(value = APP_NAME, encoded = true) String _appName, @Query(value = GUID, encoded = true) String _submittedFormGuid);

        /**
         * The body is delivered as a String, so the converter configured on Retrofit must be able
         * to produce plain strings.
         */
        @GET("GetServiceConfig")
        Observable<String> getServiceConfig(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash);

        /**
         * Every value, including the amounts, the first payment date and the monthly flag, is sent
         * as query text in whatever format the caller builds.
         */
        @GET("CreateRentArrangement")
        Observable<ResponseBody> createRentArrangement(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference,
                                                       @Query("subAccount") String _subAccount, @Query("arrearsAmount") String _arrearsAmount, @Query("firstPaymentDate") String _firstPaymentDate,
                                                       @Query("installmentAmount") String _installmentAmount, @Query("interval") String _interval, @Query("monthly") String _monthly);

        /**
         * Identifies the arrangement by tenancy reference, sub-account and arrangementID, and
         * returns the raw body.
         */
        @GET("DeleteRentArrangement")
        Observable<ResponseBody> deleteRentArrangement(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference,
                                                       @Query("subAccount") String _subAccount, @Query("arrangementID") String _arrangementId);

        @GET("GetCustomLogo")
        Observable<ResponseBody> getCustomLogo(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime);

        /**
         * All screen arguments travel as one "args" string, and the reply comes back as an
         * unparsed String.
         */
        @GET("GetDataForScreen")
        Observable<String> getCustomScreenData(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("screenName") String _screenName, @Query("args") String _args);

        @GET("GetCustomScreens")
        Observable<CustomScreensResponse> getCustomScreens(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash);

        /**
         * Sends only the device values and a checksums string, and returns the raw body for the
         * caller to interpret.
         */
        @GET("GetDataSets")
        Observable<ResponseBody> getDataSets(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(CHECK_SUMS) String _checksums);

        /**
         * Looks up a named destination beneath rootFolderID in a repository and returns it as a
         * Listing.
         */
        @GET("GetDestinationFolder")
        Observable<Listing> getDestinationFolder(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(REPOSITORY) String _repository,
                                                 @Query(DESTINATION_NAME) String _destinationName, @Query(ROOT_FOLDER_ID) String _rootFolderId);

        /**
         * startPosition is an int sent as decimal text, for example 0 becomes startPosition=0. The
         * document comes back as a raw body.
         */
        @GET("GetDocument")
        Observable<ResponseBody> getDocument(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(DOCUMENT_ID) String _documentId, @Query(START_POSITION) int _startPosition);

        /**
         * Keyed like getDirectoryListing, repository plus documentID, but returns the document's
         * history.
         */
        @GET("GetDocumentHistory")
        Observable<DocumentHistory> getDocumentHistory(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(REPOSITORY) String _repository,
                                                       @Query(DOCUMENT_ID) String _documentId);

        /**
         * The limit is passed as a string rather than a number, so the caller formats it.
         */
        @GET("GetInboxMail")
        Observable<ExchangeMailResponse> getInboxMail(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(LIMIT) String _limit);

        /**
         * The start and end bounds are strings and select a range of items inside folderID.
         */
        @GET("GetListingItem")
        Observable<Listing> getListingItem(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(REPOSITORY) String _repository,
                                           @Query(FOLDER_ID) String _folderId, @Query(START) String _start, @Query(END) String _end);

        @GET("GetNetworkShares")
        Observable<NetworkSharesResponse> getNetworkShares(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash);

        /**
         * This call and the rent, charge, repair and statement calls below it all take a single
         * tenancyReference besides the common values.
         */
        @GET("GetNotes")
        Observable<NotesResponse> getNotes(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference);

        @GET("GetCharges")
        Observable<ChargesResponse> getPersonCharges(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference);

        /**
         * Property lookups use a placeReference key, while the tenancy calls use tenancyReference.
         */
        @GET("GetProperty")
        Observable<Property> getProperty(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("placeReference") String _placeReference);

        @GET("GetPropertyComponents")
        Observable<ComponentResponse> getPropertyComponents(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("placeReference") String _placeReference);

        /**
         * Resolves the repository folder for a tenancy from both a tenancy reference index and the
         * reference itself.
         */
        @GET("GetPropertyFolder")
        Observable<ListingItem> getPropertyFolder(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(REPOSITORY) String _repository,
                                                  @Query("tenancyRefIndex") String _tenancyRefIndex, @Query("tenancyRef") String _tenancyRef);

        @GET("GetRepairJobsByPlaceRef")
        Observable<RepairResponse> getPropertyRepairs(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("placeReference") String _placeReference);

        @GET("GetRentTenancyDetails")
        Observable<RentDetails> getRentTenancyDetails(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference);

        @GET("GetRepairJobs")
        Observable<RepairResponse> getRepairs(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference);

        @GET("GetRepositories")
        Observable<RepositoryResponse> getRepositories(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash);

        @GET("GetStatement")
        Observable<StatementResponse> getStatements(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference);

        /**
         * Lists items by case type, case ID and item ID, and needs no repository.
         */
        @GET("GetWisdomDirectoryListing")
        Observable<WisdonListingResponse> getWisdomDirectoryListing(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("caseType") String _caseType,
                                                                    @Query("caseId") String _caseId, @Query("itemId") String _itemId);

        /**
         * Observable<Void> discards any body, so only completion versus error tells the caller
         * whether the move worked.
         */
        @GET("MoveDocument")
        Observable<Void> moveDocument(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(SOURCE_REPOSITORY) String _sourceRepository,
                                      @Query(SOURCE_ID) String _sourceId, @Query(TARGET_REPOSITORY) String _targetRepository, @Query(TARGET_ID) String _targetId);

        @FormUrlEncoded
        @POST("ProcessCardPayment")
        Observable<PaymentResponse> processCardPayment(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("reference") String _reference,
                                                       @Query("amount") String _amount, @Query("title") String _title, @Query("firstName") String _firstName, @Query("lastName") String _lastName,
                                                       @Query("address") String _address, @Query("city") String _city, @Query("county") String _county, @Query("postcode") String _postcode,
                                                       @Field("nameOnCard") String _nameOnCard, @Query("cardType") String _cardType, @Field("cardNumber") String _cardNumber,
                                                       @Field("validFrom") String _validFrom, @Field("validTo") String _validTo, @Field("issueNumber") String _issueNumber, @Field("cvv2") String _cvv2);

        /**
         * A GET that records a payment. balance and paymentAmount are doubles, converted with
         * String.valueOf, so 100.0 is sent as "100.0" and 12.5 as "12.5". The reply is a Boolean.
         */
        @GET("AddOffRoundRentCollection")
        Observable<Boolean> processPayment(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("tenancyReference") String _tenancyReference,
                                           @Query("name") String _name, @Query("address") String _address, @Query("postcode") String _postcode, @Query("balance") double _balance,
                                           @Query("paymentAmount") double _paymentAmount, @Query("paymentType") String _paymentType, @Query("chequeNo") String _chequeNo, @Query("fund") String _fund);

        /**
         * Sends the device description and push ID without any token hash, and the reply is a
         * String.
         */
        @GET("RegisterDevice")
        Observable<String> registerDevice(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(PLATFORM) String _platform, @Query(MANUFACTURER) String _manufacturer,
                                          @Query(MODEL) String _model, @Query(RELEASE) String _release, @Query(APP_NAME) String _appName, @Query(ORGANISATION) String _organisation,
                                          @Query(DEVICE_NAME) String _deviceName, @Query(PUSH_ID) String _pushId);

        /**
         * Free-text person search through the shared searchTerm key; searchProperty below uses the
         * same key.
         */
        @GET("SearchPerson")
        Observable<PeopleResponse> searchPerson(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(SEARCH_TERM) String _searchTerm);

        /**
         * Finds people linked to a property by its placeReference.
         */
        @GET("SearchPersonByProperty")
        Observable<PeopleResponse> searchPersonByProperty(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("placeReference") String _placeReference);

        @GET("SearchProperty")
        Observable<PropertyResponse> searchProperty(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query(SEARCH_TERM) String _searchTerm);

        /**
         * Lists properties within a block, selected by blockRef.
         */
        @GET("SearchPropertyByBlock")
        Observable<PropertyResponse> searchPropertyByBlock(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(ACCESS_TOKEN_HASH) String _accessTokenHash, @Query("blockRef") String _blockRef);

        /**
         * Form-encoded POST: the email address stays in the query string and only the password
         * travels in the body. The reply is a String.
         */
        @FormUrlEncoded
        @POST("ValidateStaff")
        Observable<String> validateStaff(@Query(IMEI) String _imei, @Query(DATE_TIME) String _dateTime, @Query(DEVICE_TOKEN_HASH) String _deviceTokenHash, @Query(EMAIL_ADDRESS) String _emailAddress,
                                         @Field(PASSWORD) String _password);

    }
}
