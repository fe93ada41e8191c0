package uk.co.pelteza.mobile.documobile.edrm.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.realm.RealmObject;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.OauthToken;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentContentsRequest;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.requests.DocumentRequest;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Builds the Retrofit client of the EDRM service (base URL EdrmConstants.API_BASE_URL). Every call
 * but the token request carries the stored EDRM bearer token. Links the service returns (href) are
 * followed as they are.
 */
public class EdrmServiceAPI {

    private static final String NO_AUTHORIZATION = "No-Authorization";

    /**
     * A new client is built on every call, so a changed base URL or token applies to the next call.
     */
    public static ServiceInterface getServiceAPIClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder builder = original.newBuilder().removeHeader(NO_AUTHORIZATION);
                        String bearer = PrefsHelper.getAccessTokenEdrm();
                        if (original.header(NO_AUTHORIZATION) == null && bearer != null && !bearer.isEmpty()) {
                            builder.header("Authorization", bearer);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(logging)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();

        // Gson maps only the models' own fields, not the state RealmObject declares.
        GsonBuilder gsonBuilder = new GsonBuilder().setLenient()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                });

        String base = EdrmConstants.API_BASE_URL;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(base)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(client)
                .build()
                .create(ServiceInterface.class);
    }

    public interface ServiceInterface {

        /** OAuth password grant. */
        @FormUrlEncoded
        @Headers(NO_AUTHORIZATION + ": true")
        @POST("connect/token")
        Observable<OauthToken> getToken(@FieldMap Map<String, String> params);

        @GET("api/entitytypes")
        Observable<List<EntityType>> getEntityTypes();

        @GET("api/structure")
        Observable<List<EDRMStructure>> getEntityNodes();

        @GET("api/entities")
        Observable<List<EDRMEntity>> getEntities(@Query("page") int page, @Query("count") int count);

        @GET
        Observable<List<EDRMEntity>> getArrayOfEntities(@Url String href);

        @POST("api/entities/search")
        Observable<ResponseBody> searchEntities(@Body DocumentRequest request);

        @POST("api/documents/search")
        Observable<ResponseBody> searchDocuments(@Body DocumentRequest request);

        @POST("api/documents/contents/search")
        Observable<ResponseBody> searchDocumentContents(@Body DocumentContentsRequest request);

        @GET
        Observable<List<EDRMDocument>> getDocuments(@Url String href);

        @GET
        Observable<EDRMDocument> getDocumentSelf(@Url String href);

        @Streaming
        @GET
        Observable<ResponseBody> getDocumentContent(@Url String href);

        /** The file part and the document's details as JSON. */
        @Multipart
        @POST("api/documents")
        Observable<EDRMDocument> uploadDocument(@Part MultipartBody.Part document, @Part("document") RequestBody json);

        @GET
        Observable<List<EDRMContentType>> getContentTypes(@Url String href);

        @GET
        Observable<EDRMDocumentMetadataResponse> getDocumentMetadata(@Url String href);

        @GET
        Observable<List<EDRMHistory>> getDocumentHistory(@Url String href);
    }
}
