package com.albetec.lib_common.net;

import android.content.Context;

import com.albetec.lib_common.api.BaseApi;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's server API. Its address is the system property jxz.baseUrl, by default a server on
 * this machine; the API is built again when the property changes.
 */
public class ServerUtils {

    public static final String BASE_URL_PROPERTY = "jxz.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String baseUrl;
    private static BaseApi commonApi;

    public static synchronized BaseApi getCommonApi() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (commonApi == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
            // Scalars first: the endpoints typed String get the raw body, all others go to Gson.
            commonApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(BaseApi.class);
            baseUrl = url;
        }
        return commonApi;
    }

    /**
     * Sends the login token, saved under "Authorization", with every request once there is one.
     */
    private static class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Context context = ConstantUtils.getAPPContext();
            String token = context == null ? null : SharedPreferencesUtil.getString(context, "Authorization", "");
            if (!ComUtil.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", token).build();
            }
            return chain.proceed(request);
        }
    }
}
