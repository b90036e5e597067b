/*
 * Sends one JSON body, an object or an array, over HttpURLConnection and reports the outcome
 * through a ResponseCallback posted to SdkState.mainHandler. A 200 reply is parsed and passed to
 * onSuccess. Any other status goes to onError through ErrorNotifier. Any exception, including an
 * unparseable body, gives onError(-1). sendAsync runs a POST on SdkState.executor, so network work
 * leaves the caller's thread while callbacks still come through the main handler.
 */
package app.report2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.report.FunReportLogger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportRequest {
    public final String url;
    public final JSONArray arrayBody;
    public final JSONObject jsonBody;
    public final ResponseCallback callback;

    /**
     * Each constructor sets exactly one of the two bodies and leaves the other null.
     */
    public ReportRequest(String url, JSONArray array, ResponseCallback callback) {
        this.url = url;
        this.jsonBody = null;
        this.arrayBody = array;
        this.callback = callback;
    }

    public ReportRequest(String url, JSONObject object, ResponseCallback callback) {
        this.url = url;
        this.jsonBody = object;
        this.arrayBody = null;
        this.callback = callback;
    }

    public final void sendRequest(String method) {
        // builder collects log text only; it is printed just when SdkState.isDebug() is true.
        StringBuilder builder = new StringBuilder(method);
        builder.append(" ");
        builder.append(url);

        try {
            URL url = new URL(this.url);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Output is enabled only for POST, so other methods never send a body.
            connection.setDoOutput("POST".equals(method));
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(method);
            // Both timeouts are 30,000 ms; hitting either throws and ends in onError(-1).
            connection.setConnectTimeout(1000 * 30);
            connection.setReadTimeout(1000 * 30);
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Encoding", "identity");
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");

            Map<String, String> headers = new HashMap<>();

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            if ("POST".equals(method)) {
                String body = "";

                if (jsonBody != null) {
                    body = jsonBody.toString();
                } else if (arrayBody != null) {
                    body = arrayBody.toString();
                }

                // An empty body is left out of the log but is still written as an empty string.
                if (!TextUtils.isEmpty(body)) {
                    builder.append("\nbody = ");
                    builder.append(body);
                }

                OutputStream outputStream = connection.getOutputStream();

                OutputStreamWriter writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);

                writer.write(body);
                writer.flush();
                writer.close();
                outputStream.close();
            }

            // Redirects are followed, so this is the status of the final response.
            int responseCode = connection.getResponseCode();

            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();

                StringWriter writer = new StringWriter();

                // The reply is decoded with the platform default charset.
                Reader reader = new InputStreamReader(inputStream);

                char[] buffer = new char[4096];

                while (true) {
                    int read = reader.read(buffer);

                    if (-1 == read) {
                        break;
                    }

                    writer.write(buffer, 0, read);
                }

                String response = writer.toString();

                if (SdkState.isDebug()) {
                    builder.append("\nresponse = ");
                    builder.append(response);
                    FunReportLogger.logDebug(builder.toString());
                }

                // A body that is not a JSON object, such as a JSON array, throws here and is
                // reported as onError(-1).
                JSONObject result = new JSONObject(response);

                // Delivered on the main handler, never on the executor thread that did the
                // request.
                SdkState.mainHandler.post(() -> callback.onSuccess(result));
            } else {
                if (SdkState.isDebug()) {
                    builder.append("\nerror = ");
                    builder.append(responseCode);
                    FunReportLogger.logDebug(builder.toString());
                }

                SdkState.mainHandler.post(new ErrorNotifier(this, responseCode));
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (SdkState.isDebug()) {
                builder.append("\nerror = ");
                builder.append(e.getMessage());
                FunReportLogger.logDebug(builder.toString());
            }

            // -1 marks failures without an HTTP status, such as a bad URL, timeout or parse error.
            SdkState.mainHandler.post(() -> callback.onError(-1));
        }
    }

    public final void sendAsync() {
        // Each call queues a separate POST; nothing here merges or retries requests.
        SdkState.executor.execute(() -> sendRequest("POST"));
    }

    public interface ResponseCallback {
        void onSuccess(@NonNull JSONObject response);

        void onError(int code);
    }
}
