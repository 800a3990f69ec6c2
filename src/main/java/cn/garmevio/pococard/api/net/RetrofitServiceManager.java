/*
 * Lazily builds one shared Retrofit client. Its OkHttp connect, read and write timeouts all use
 * ApiConfig.TIME_OUT seconds, Gson parses its bodies, and its calls can return RxJava observables.
 * getInstance must run first; create then builds service proxies from that one client.
 */
package cn.garmevio.pococard.api.net;

import cn.garmevio.pococard.api.common.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance on ApiConfig.BASE_URL; services come from create().
 */
public class RetrofitServiceManager {

    /**
     * Set by the first getInstance call and never replaced.
     */
    private static RetrofitServiceManager mInstance;
    private final Retrofit mRetrofit;

    private RetrofitServiceManager(boolean isDebug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(ApiConfig.TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ApiConfig.TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ApiConfig.TIME_OUT, TimeUnit.SECONDS);
        if (isDebug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            // BODY level passes headers and full request and response bodies to HttpLogger.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two clients. Only the first
     * caller's isDebug counts, and later calls get the existing instance whatever flag they pass.
     */
    public static synchronized RetrofitServiceManager getInstance(boolean isDebug) {
        if (mInstance == null) {
            mInstance = new RetrofitServiceManager(isDebug);
        }
        return mInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
