package app.report2;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Callbacks around one report and the remote config loads. onError receives a ReportError carrying the code.
 */
public interface ReportListener {

    void onStart();

    void onFinish();

    void onSuccess(@NonNull JSONObject data);

    void onError(@NonNull ReportError result);

    void onInitConfigLoaded();

    void onIbuConfigLoaded();
}
