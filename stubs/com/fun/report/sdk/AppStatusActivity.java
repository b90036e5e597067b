// Stand-in for the vendor FunReportSdk's app-status screen (com.fun.report.sdk, not served): shows the
// server's "content" text.
package com.fun.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AppStatusActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String content = getIntent().getStringExtra("content");
        text.setText(content == null ? "" : content);
        setContentView(text);
    }
}
