/*
 * Logs each HTTP exchange passing through an OkHttp chain. Before proceeding it logs the URL, the
 * connection and, for POST form bodies, the encoded parameters. After the response arrives it logs
 * the URL, elapsed milliseconds, status code and body text. The body is read only when the content
 * type names application/json, and the consumed body is then replaced so callers can still read
 * it. A response with a non-JSON or missing content type is handed back untouched, with no
 * response log.
 */
package app.net.log;

import android.text.TextUtils;

import app.util.DebugLog;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class HttpLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //上传参数
        String paramsStr = null;
        // Parameters are collected only for POST with a FormBody body. Otherwise paramsStr stays null and
        // logs as "null".
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    // Each pair is written as already-encoded name=value, one per line; for fields
                    // a=1 and b=2 the builder holds "a=1\nb=2\n" before the trailing newline is
                    // dropped.
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + "\n");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                paramsStr = sb.toString();
            }
        }
        // Times only the chain.proceed call below, not the logging around it.
        long startTime = System.nanoTime();
        DebugLog.logWithTag("RETROFIT_LOG", String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), paramsStr));
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        ResponseBody responseBody = response.body();
        String bodyJson = null;
        MediaType mes = null;
        if(responseBody != null){
            //返回参数
            Headers headers = response.headers();
            mes = responseBody.contentType();
            String header = null;
            if (mes != null && !TextUtils.isEmpty(mes.toString())) {
                // 优先使用 Content-Type
                header = mes.toString();
            } else {
                // Falls back to the raw header, trying both spellings, only when the body reports
                // no media type.
                header = headers.get("Content-Type");
                if (TextUtils.isEmpty(header)) {
                    header = headers.get("content-type");
                }
            }
            if (!TextUtils.isEmpty(header) && header.contains("application/json")) {
                // string() drains the body, so the response cannot be returned as it is after this
                // point; the rebuild at the end supplies a fresh body.
                bodyJson = responseBody.string();
            } else {
                // 返回
                return response;
            }
        }
        DebugLog.logWithTag("RETROFIT_LOG", String.format("Received response for %s in %.1fms%nCode:%s%n%s",
                response.request().url(), (endTime - startTime) / 1e6d, response.code(), bodyJson));
        if (response.body() != null) {
            //为了保证数据流能进行第二次消费
            if(mes == null || TextUtils.isEmpty(mes.toString())){
                mes = MediaType.parse("application/json");
            }
            // The returned copy carries a ResponseBody built from bodyJson in place of responseBody, which
            // was read above.
            ResponseBody body = ResponseBody.create(mes, bodyJson);
            Response.Builder builder = response.newBuilder();
            builder.body(body);
            return builder.build();
        }
        return response;
    }
}
