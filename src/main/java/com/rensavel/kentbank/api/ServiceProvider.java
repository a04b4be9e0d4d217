/*
 * Lazily builds one Retrofit implementation of KentBankApi and caches it in a static field, so
 * every caller of getService shares one OkHttp client, base URL and interceptor set until reset
 * clears it. The client pins two SHA-256 hashes for one host, sets 20-second connect, write and
 * read timeouts and parses JSON with Gson; in debug it adds body logging, the timer-reset
 * interceptor and curl logging. The two build branches differ only in that API levels 17 to 21
 * start from a builder with explicit TLS connection specs. The base URL is read from
 * SessionManager once, when the instance is built.
 */
package com.rensavel.kentbank.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.utils.SessionManager;
import com.moczul.ok2curl.CurlInterceptor;
import com.moczul.ok2curl.logger.Loggable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class ServiceProvider
{
    private static final String TAG = ServiceProvider.class.getSimpleName();
    /**
     * Read once when this class is initialized; later changes to KentBank.debug are not seen here.
     */
    private static final boolean DEBUG = KentBank.debug;

    /**
     * Null until the first getService call and again after reset; when set, it holds a service
     * built for the URL read at that time.
     */
    private static KentBankApi instance;

    public static KentBankApi getService(Context context)
    {
        if (instance == null)
        {
            // JELLY_BEAN_MR1 is API 17 and LOLLIPOP_MR1 is API 22, so this branch covers API 17
            // through 21: API 19 takes it, API 22 falls to the else branch.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP_MR1) {
                OkHttpClient.Builder okHttpClient = newTlsClientBuilder();
                boolean debug = DEBUG;
                CertificatePinner.Builder certificatePinner=new CertificatePinner.Builder();
                // OkHttp accepts a connection to this host when at least one certificate in the
                // chain matches either pin; host names not listed are not pinned by this builder.
                certificatePinner.add("api.service.example","sha256/jqSwpBiwtCmhVw2T+moZyMZ3j6QC6+yJ4uD9Bh2gHUw=");
                certificatePinner.add("api.service.example","sha256/u/8zU7QmbMPe3bnzNARLbBASWzVrKMC/+DCoLbXYFlU=");
                okHttpClient.certificatePinner(certificatePinner.build());
                // Each timeout bounds its own phase separately, so a slow exchange can exceed 20
                // seconds in total as long as no single connect, read or write wait does.
                okHttpClient.connectTimeout(20, TimeUnit.SECONDS);
                okHttpClient.writeTimeout(20, TimeUnit.SECONDS);
                okHttpClient.readTimeout(20, TimeUnit.SECONDS);

                if (debug)
                {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    ResetTimerInterceptor resetTImerInterceptor = new ResetTimerInterceptor();
                    // Application interceptors run in the order added: the logger, then the timer
                    // reset, then the curl logger, then the network request. The timer-reset
                    // interceptor is added only here, so with debug false it posts no events.
                    okHttpClient.addInterceptor(logging);
                    okHttpClient.addInterceptor(resetTImerInterceptor);
                    okHttpClient.addInterceptor(new CurlInterceptor(new Loggable()
                    {
                        @Override
                        public void log(String message)
                        {
                            Log.v("Ok2Curl", message);
                        }
                    }));
                }

                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit rejects, with IllegalArgumentException, a base URL that is not a valid
                // HTTP or HTTPS URL or whose path does not end in a slash.
                builder.baseUrl(SessionManager.getInstance().getSelectedUrl(context));
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                builder.client(okHttpClient.build());
                Retrofit retrofit = builder.build();
                if(debug) Log.d(TAG,retrofit.baseUrl().toString());
                // instance is assigned last, so if any earlier step throws the field stays null
                // and the next getService call tries the whole build again.
                instance = retrofit.create(KentBankApi.class);
            }
            else
            {
                // Same setup as the branch above but without explicit TLS specs, so OkHttp's
                // default connection specs apply.
                OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

                boolean debug = DEBUG;

                CertificatePinner.Builder certificatePinner=new CertificatePinner.Builder();
                certificatePinner.add("api.service.example","sha256/jqSwpBiwtCmhVw2T+moZyMZ3j6QC6+yJ4uD9Bh2gHUw=");
                certificatePinner.add("api.service.example","sha256/u/8zU7QmbMPe3bnzNARLbBASWzVrKMC/+DCoLbXYFlU=");
                okHttpClient.certificatePinner(certificatePinner.build());
                okHttpClient.connectTimeout(20, TimeUnit.SECONDS);
                okHttpClient.writeTimeout(20, TimeUnit.SECONDS);
                okHttpClient.readTimeout(20, TimeUnit.SECONDS);

                if (debug)
                {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    ResetTimerInterceptor resetTImerInterceptor = new ResetTimerInterceptor();
                    okHttpClient.addInterceptor(logging);
                    okHttpClient.addInterceptor(resetTImerInterceptor);
                    okHttpClient.addInterceptor(new CurlInterceptor(new Loggable()
                    {
                        @Override
                        public void log(String message)
                        {
                            Log.v("Ok2Curl", message);
                        }
                    }));
                }

                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(SessionManager.getInstance().getSelectedUrl(context));
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                builder.client(okHttpClient.build());
                Retrofit retrofit = builder.build();
                if(debug) Log.d(TAG,retrofit.baseUrl().toString());
                instance = retrofit.create(KentBankApi.class);
            }
        }
        // Later calls return this cached object and ignore their context argument.
        return instance;
    }

    /**
     * Used only by the API 17 to 21 branch of getService.
     */
    private static OkHttpClient.Builder newTlsClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyTlsSpecs(builder);
        return builder;
    }

    // Sets explicit TLS connection specs on API 17 to 21.
    public static OkHttpClient.Builder applyTlsSpecs(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            ConnectionSpec.Builder cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            cs.tlsVersions(TlsVersion.TLS_1_1);
            cs.tlsVersions(TlsVersion.TLS_1_2);
            ConnectionSpec cs1 = cs.build();
            // OkHttp tries these specs in list order, moving to the next one when a TLS handshake
            // with the earlier spec fails.
            List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs1);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            specs.add(ConnectionSpec.CLEARTEXT);
            builder.connectionSpecs(specs);
        }
        // Returns the same builder for chaining, unchanged on other API levels.
        return builder;
    }

    /**
     * Dropping the cache makes the next getService build a new client and read the selected URL
     * from SessionManager again; Call objects made from the old instance keep its settings.
     */
    public static void reset()
    {
        if (instance != null)
        {
            instance = null;
        }
    }

}
