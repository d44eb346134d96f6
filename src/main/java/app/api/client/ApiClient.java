/*
 * Builds the app's shared OkHttp client and Retrofit services, and signs each request sent through
 * that client. getInstance keeps one ApiClient. getClient builds the OkHttpClient once, with TLS
 * from configureSsl, 30-second timeouts, a logging network interceptor and an application
 * interceptor. For each request that interceptor reads the token, location and city from
 * PreferenceStore. It builds the header string with buildHeader and the sorted form-parameter
 * string with buildSignParams, URL-encodes them, and passes them with the current time to
 * buildSign. The resulting sign header is added beside device, location and version headers, and
 * createService wraps the cached client in Retrofit against AppConfig.baseUrl.
 */
package app.api.client;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.net.log.HttpLogInterceptor;
import app.network.api.ApiService;
import app.prefs.PreferenceStore;
import app.util.DebugLog;
import app.util.DensityUtil;
import app.util.DeviceUtils;
import app.util.EncryptUtils;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Set by the first getInstance call and returned by every later one; the context passed to a
     * later call is ignored, so the first context stays held here.
     */
    public static ApiClient instance;
    /**
     * Built on the first getClient call and then returned unchanged, so every service made by
     * createService shares its connection pool and interceptors.
     */
    public OkHttpClient client;
    /**
     * Read by the request interceptor on every call for PreferenceStore data and device values
     * such as IMEI, screen size and operator.
     */
    public Context context;


    public ApiClient(Context context) {
        this.context = context;
    }

    public static ApiClient getInstance(Context context) {
        if (null == instance) {
            instance = new ApiClient(context);
        }
        return instance;
    }


    public final OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // configureSsl returns the same builder it is given, so its return value is not needed
            // here.
            configureSsl(clientBuilder);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.retryOnConnectionFailure(true);
            // As a network interceptor the logger runs after the application interceptor added
            // below, so the logged request already carries the sign, token and other added
            // headers.
            clientBuilder.addNetworkInterceptor(new HttpLogInterceptor());
            clientBuilder.addInterceptor(chain -> {
                // Read once per request and used both inside the sign and as the time header, so
                // the two carry the same value.
                long time = System.currentTimeMillis();
                // Read on every request rather than stored with the client, so a token saved after
                // login is sent from the next request on.
                String token = PreferenceStore.getInstance(context).getToken();
                String os_v = Build.VERSION.RELEASE;
                String uuid = DeviceUtils.getUuid(context);
                String os = "2";
                String apiVersion = "v1";
                String appVersion = "1.0.0";
                // Built from the same os, os_v, uuid, app_v and api_v values sent as headers
                // below; with release 10 and uuid u it is
                // api_v=v1&app_v=1.0.0&os=2&os_v=10&uuid=u.
                String header = buildHeader(apiVersion, appVersion, os, os_v, uuid);
                String param = buildSignParams(chain);
                DebugLog.debug(param);
                // 对header和param编码后生成sign
                String encodeHeader = EncryptUtils.urlEncode(header);
                // Stays the empty string when there are no signed form fields, so buildSign uses
                // its header-and-time form instead of receiving an encoded empty value.
                String encodeParam = param;
                if(!TextUtils.isEmpty(encodeParam)){
                    encodeParam = EncryptUtils.urlEncode(param);
                }
                String sign = buildSign(encodeHeader, encodeParam, time);
                PreferenceStore store = PreferenceStore.getInstance(context);
                String citycode_id = "";
                String district_id = "";
                // The adcode header carries getCityInfo().getId() and citycode carries
                // getCitycode(); without stored city info both are sent as empty strings.
                if(store.getCityInfo()!=null){
                    district_id = store.getCityInfo().getId() + "";
                }
                if(store.getCityInfo()!=null){
                    citycode_id = store.getCityInfo().getCitycode() + "";
                }
                Request request = chain.request();
                // newBuilder keeps the caller's method, URL and body, and addHeader appends, so a
                // same-named header already on the request stays beside the new one.
                // Accept-Encoding set to identity asks for an uncompressed body, and OkHttp does
                // not add its own gzip header when one is already present.
                Request.Builder requestBuilder = request.newBuilder()
                        .addHeader("ua", Build.MODEL)
                        .addHeader("os", "2")
                        .addHeader("os_v", os_v)
                        .addHeader("imei", DeviceUtils.getImei(context))
                        .addHeader("uuid", uuid)
                        .addHeader("mac", DeviceUtils.getMac())
                        .addHeader("sw", DensityUtil.getScreenWidth(context) + "")
                        .addHeader("sh", DensityUtil.getScreenHeight(context) + "")
                        .addHeader("imsi", DeviceUtils.getImsi(context))
                        .addHeader("ot", DeviceUtils.getOperatorType(context))
                        .addHeader("apn", DeviceUtils.getApn(context) + "")
                        .addHeader("lng", store.getLocationInfo() != null ? store.getLocationInfo().getLongitude() + "" : "")
                        .addHeader("lat", store.getLocationInfo() != null ? store.getLocationInfo().getLatitude() + "" : "")
                        .addHeader("citycode", citycode_id)
                        .addHeader("adcode", district_id)
                        .addHeader("registrationid", "")
                        .addHeader("app_v", appVersion)
                        .addHeader("api_v", apiVersion)
                        .addHeader("time", time + "")
                        .addHeader("channelid", "")
                        .addHeader("sign", sign)
                        .addHeader("token", token)
                        .addHeader("Accept-Encoding", "identity");
                return chain.proceed(requestBuilder.build());
            });
            client = clientBuilder.build();
        }
        return client;
    }

    /**
     * Each call builds a new Retrofit proxy through createService; the OkHttpClient underneath is
     * shared.
     */
    public ApiService getApiService() {
        return createService(ApiService.class);
    }

    public <T> T createService(Class<T> clazz) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // baseUrl is read each time a service is created, so AppConfig.init must run before a
        // service is created for its override to apply to that service.
        retrofitBuilder.baseUrl(AppConfig.baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(getClient());
        // Answers come on the main thread, as retrofit2 gives them on Android.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return retrofitBuilder.build().create(clazz);
    }

    public final OkHttpClient.Builder configureSsl(OkHttpClient.Builder builder) {
        //https
        SSLContext sslContext = null;
        X509TrustManager trustManager = null;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Initialising the factory with a null KeyStore makes it use the platform's default
            // certificate authorities.
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            // No key managers are passed, so no client certificate is offered; the SecureRandom is
            // the context's source of randomness.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // OkHttp receives the trust manager alongside the socket factory so that it builds
        // certificate chains from the same certificate store.
        builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        return builder;
    }

    public final String buildHeader(String apiVersion, String appVersion, String os, String os_v, String uuid) {
        StringBuffer buffer = new StringBuffer();
        // The fields are joined in a fixed order with no encoding; the interceptor in getClient
        // URL-encodes the whole string afterwards.
        buffer.append("api_v=").append(apiVersion).append("&")
                .append("app_v=").append(appVersion).append("&")
                .append("os=").append(os).append("&")
                .append("os_v=").append(os_v).append("&")
                .append("uuid=").append(uuid);
        DebugLog.debug("header=>" + buffer.toString());
        return buffer.toString();
    }

    /**
     * 创建 sign 的 param 字符串
     * <p>
     * 将 POST 表单的所有参数按关键词的 ASCII 进行升序排序，
     * 生成一个key-value 映射的字符串
     * key=value&key=value&key=value
     * 如果value为空，则这个参数不参与生成字符串
     *
     */
    public final String buildSignParams(Interceptor.Chain chain) {
        // Only POST requests whose body is a FormBody contribute. Any other request yields "", which
        // drops the param part of the sign.
        Request request = chain.request();
        if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            // One single-entry map per field keeps repeated names apart, which one shared map
            // would merge.
            List<Map<String, String>> paramsList = new ArrayList<>();
            for (int i = 0; i < formBody.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put(formBody.name(i), formBody.value(i));
                paramsList.add(map);
            }
            // String.compareTo orders keys by char value, which is ASCII order for ASCII keys, so
            // b, a, c become a, b, c. Collections.sort is stable, so repeated names keep their
            // form order.
            Collections.sort(paramsList, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> o1, Map<String, String> o2) {
                    String s1 = o1.keySet().iterator().next();
                    String s2 = o2.keySet().iterator().next();
                    return s1.compareTo(s2);
                }
            });
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < paramsList.size(); i++) {
                Map<String, String> map = paramsList.get(i);
                String key = map.keySet().iterator().next();
                Object value = map.get(key);
                // A null or empty value drops the whole field with no separator; for example,
                // fields b=2, a=1 and an empty c give a=1&b=2.
                if (value == null || value.equals(""))
                    continue;
                // The separator goes before every entry but the first one kept.
                if (buffer.length() > 0) {
                    buffer.append("&");
                }
                buffer.append(key).append("=").append(value);
            }
            return buffer.toString();
        }
        return "";
    }

    /**
     * 生成 sign 字符串
     */
    public final String buildSign(String header, String param, long time) {
        // The input is "header=H&param=P&time=T", or "header=H&time=T" when param is empty. For
        // example, header h, param a=1 and time 5 give header=h&param=a=1&time=5. Only the
        // encrypted result is returned.
        String str = "";
        // TextUtils.isEmpty treats null the same as the empty string.
        if (!TextUtils.isEmpty(param)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("header=").append(header).append("&")
                    .append("param=").append(param).append("&")
                    .append("time=").append(time);
            str = buffer.toString();
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append("header=").append(header).append("&")
                    .append("time=").append(time);
            str = buffer.toString();
        }
        // The plaintext that is signed is logged before it is encrypted.
        DebugLog.info("sign=>" + str);
        return EncryptUtils.aesEncrypt(str);
    }
}
