/*
 * Caches one client per base URL in a static map; getSingleInstance creates a client on the first
 * request and returns the same one afterward. Each client sets up OkHttp with a 15 s connect
 * timeout and 30 s read and write timeouts, fastjson conversion and RxJava2 call adaptation, and
 * exposes the MerchantApiService proxy. requestHandler sets the threads for any Observable.
 */
package com.prilarex.xinmei.merchant.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 客户端: 每个服务器地址一个实例，JSON 由 fastjson 解析，结果以 RxJava2 Observable 返回。
 */
public class RetrofitClient {

    /**
     * Read and written only inside the synchronized getSingleInstance, and entries are never
     * removed.
     */
    private static final Map<String, RetrofitClient> CLIENTS = new HashMap<>();

    private final MerchantApiService apiInterface;

    private RetrofitClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiInterface = retrofit.create(MerchantApiService.class);
    }

    public static synchronized RetrofitClient getSingleInstance(String urlKey) {
        RetrofitClient client = CLIENTS.get(urlKey);
        if (client == null) {
            // The key itself is used as the base URL, so two spellings of the same host give two
            // separate clients.
            client = new RetrofitClient(urlKey);
            CLIENTS.put(urlKey, client);
        }
        return client;
    }

    public MerchantApiService getApiInterface() {
        return apiInterface;
    }

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> Observable<T> requestHandler(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
