/*
 * Builds a Retrofit client for the maintenance REST service and declares its endpoints. The Gson
 * instance skips fields declared on RealmObject and reads RealmList<RealmString> through a custom
 * deserializer. The OkHttp client logs each call, waits up to one minute to connect and to read,
 * and checks TLS against the platform trust store. The base URL is read from PrefsHelper each time
 * getServiceAPIClient runs, and every call builds a new client, so a changed URL applies from the
 * next call on. ServiceInterface lists form-encoded POST endpoints: some have fixed relative paths
 * and others take a full URL on each call.
 */
package uk.co.pelteza.mobile.documobile.edrm.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.RealmString;
import uk.co.pelteza.mobile.documobile.mvp.model.RealmStringDeserializer;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class JobServiceAPI {
    public static ServiceInterface getServiceAPIClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and response status, never headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Only fields declared on the RealmObject base class itself are skipped,
                        // so the fields that a model subclass declares are still serialized.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                });
        // The TypeToken keeps the generic argument, so the deserializer applies only to
        // RealmList<RealmString> and not to RealmLists of other types.
        Type genericType = new TypeToken<RealmList<RealmString>>() {}.getType();
        gsonBuilder.registerTypeAdapter(genericType, new RealmStringDeserializer());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor);

        builder.connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES);
        // trustCertificate calls build(), so all builder settings must already be applied at this
        // point.
        OkHttpClient okHttpClient = trustCertificate(builder);

        // Retrofit rejects a base URL that does not end in '/', so the stored preference must keep
        // that trailing slash.
        return new Retrofit.Builder()
                .baseUrl(PrefsHelper.getMaintainAPIURL())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(okHttpClient)
                .build()
                .create(ServiceInterface.class);
    }

    private static OkHttpClient trustCertificate(OkHttpClient.Builder builder) {
        try {
            // Validate server certificates against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // The first trust manager from the default factory is cast to X509TrustManager,
            // because OkHttp needs one to go with the socket factory.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            // Any failure to set up TLS is rethrown unchecked, so getServiceAPIClient throws
            // instead of returning a client.
            throw new RuntimeException(e);
        }
    }

    public interface ServiceInterface {

        @FormUrlEncoded
        @POST("pda_offline_rest/api/schedules/listing/{date}")
        Observable<List<Job>> getJobList(@Path("date") String date, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST
        Observable<Object> call(@Url String url, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST("pda_offline_rest/api/property/history/{propid}/&offset={offset}&limit=5")
        Observable<List<JobPropertyHistoryModel>> getHistory(@Path("propid") String propid, @Path("offset")int offset, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST
        Call<Object> callServiceAPI(@Url String url, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST
        Observable<JobDetails> callDetails(@Url String url, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST
        Observable<PurchaseOrderResponse> getPurchaseOrders(@Url String url, @FieldMap HashMap<String, String> body);

        @FormUrlEncoded
        @POST
        Observable<List<ImprestStockResponse>> getImprestStocks(@Url String url, @FieldMap HashMap<String, String> body);
    }
}
