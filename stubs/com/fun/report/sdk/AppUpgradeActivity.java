// Stand-in for the vendor FunReportSdk's upgrade screen (com.fun.report.sdk, not served): a plain
// activity that its close button finishes.
package com.fun.report.sdk;

import android.app.Activity;

public class AppUpgradeActivity extends Activity {
}
