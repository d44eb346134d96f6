package app.net.log;

import android.text.TextUtils;

import app.util.DebugLog;

import i.d0;
import i.f0;
import i.g0;
import i.t;
import i.v;
import i.x;
import i.y;

import java.io.IOException;

/**
 * Logs each request and, for JSON replies, the response body. The body is then passed on rebuilt
 * from the logged string.
 */
public class HttpLogInterceptor implements x {

    @Override
    public f0 a(x.a chain) throws IOException {
        d0 request = chain.request();
        //上传参数
        String paramsStr = null;
        // Parameters are collected only for POST with a t body. Otherwise paramsStr stays null and
        // logs as "null".
        if ("POST".equals(request.f())) {
            StringBuilder sb = new StringBuilder();
            if (request.a() instanceof t) {
                t body = (t) request.a();
                for (int i = 0; i < body.e(); i++) {
                    sb.append(body.a(i) + "=" + body.b(i) + "\n");
                }
                // Drops the trailing newline, so fields "a=1" and "b=2" log as "a=1\nb=2".
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                paramsStr = sb.toString();
            }
        }
        // Times only the chain.a call below, not the logging around it.
        long startTime = System.nanoTime();
        DebugLog.logWithTag("RETROFIT_LOG", String.format("Sending request %s on %s%n%s",
                request.i(), chain.connection(), paramsStr));
        f0 response = chain.a(request);
        long endTime = System.nanoTime();
        g0 responseBody = response.a();
        String bodyJson = null;
        y mes = null;
        // With no response body, bodyJson stays null and the original response is returned
        // unchanged.
        if(responseBody != null){
            //返回参数
            v headers = response.k();
            mes = responseBody.g();
            String header = null;
            if (mes != null && !TextUtils.isEmpty(mes.toString())) {
                // 优先使用 Content-Type
                header = mes.toString();
            } else {
                // Header names are tried in both spellings when mes gives no type.
                header = headers.a("Content-Type");
                if (TextUtils.isEmpty(header)) {
                    header = headers.a("content-type");
                }
            }
            // Non-JSON replies return here untouched and never reach the received log.
            if (!TextUtils.isEmpty(header) && header.contains("application/json")) {
                bodyJson = responseBody.k();
            } else {
                // 返回
                return response;
            }
        }
        // Nanoseconds become milliseconds: 12,345,678 ns prints "12.3ms".
        DebugLog.logWithTag("RETROFIT_LOG", String.format("Received response for %s in %.1fms%nCode:%s%n%s",
                response.t().i(), (endTime - startTime) / 1e6d, response.f(), bodyJson));
        if (response.a() != null) {
            //为了保证数据流能进行第二次消费
            if(mes == null || TextUtils.isEmpty(mes.toString())){
                // Only reached when the body had no usable type, so the rebuilt body is labelled
                // JSON.
                mes = y.b("application/json");
            }
            // The returned copy carries a g0 built from bodyJson in place of responseBody, which
            // was read above.
            g0 body = g0.a(mes, bodyJson);
            f0.a builder = response.p();
            builder.a(body);
            f0 rspCopy = builder.a();
            return rspCopy;
        }
        return response;
    }
}
