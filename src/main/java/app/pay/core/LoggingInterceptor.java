/*
 * Logs each HTTP exchange by showing a toast with the method, URL, round-trip time, request body
 * text and response body text. The request is sent first and the text is built afterwards. It then
 * returns a copy of the response whose body is refilled with the text it read, so later readers
 * still get the content.
 */
package app.pay.core;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import util.ToastUtil;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        StringBuilder sb = new StringBuilder();
        sb.append("=====>\n");
        sb.append(request.method());
        sb.append(" ");
        sb.append(request.url());
        sb.append(" (cost ");
        // Milliseconds between send and receipt as recorded on the response; for example, sent at
        // 1000 and received at 1250 shows (cost 250).
        sb.append(proceed.receivedResponseAtMillis() - proceed.sentRequestAtMillis());
        sb.append(")\n");
        RequestBody body = request.body();
        if (body != null) {
            try {
                Buffer buffer = new Buffer();
                MediaType contentType = body.contentType();
                // The body is copied into a separate buffer for logging, and empty body text is
                // left out of the log.
                body.writeTo(buffer);
                String readUtf8 = buffer.readUtf8();
                if (!TextUtils.isEmpty(readUtf8)) {
                    sb.append("body : ");
                    sb.append(readUtf8);
                    sb.append("\n");
                    RequestBody create = RequestBody.create(contentType, readUtf8);
                    Request.Builder newBuilder = request.newBuilder();
                    newBuilder.header("Content-Length", String.valueOf(create.contentLength())).method(request.method(), create).build();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        try {
            ResponseBody body2 = proceed.body();
            if (body2 != null) {
                MediaType contentType2 = body2.contentType();
                // string() reads the whole body and closes it, which is why the response is
                // rebuilt below from the same text and content type.
                String string = body2.string();
                sb.append("response : ");
                sb.append(string);
                sb.append("\n");
                // The toast appears only when there is a response body or reading it fails; with a
                // null body, nothing is shown.
                ToastUtil.show(sb.toString());
                proceed = proceed.newBuilder().body(ResponseBody.create(contentType2, string)).build();
            }
        } catch (IOException e2) {
            ToastUtil.show(sb.toString());
            e2.printStackTrace();
        }
        return proceed;
    }
}
