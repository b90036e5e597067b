/*
 * Reads which accessibility services the system reports as enabled, and holds a cache slot that
 * ParamsBuilder fills from whether that list is empty.
 */
package app.report2;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

public final class AccessibilityUtils {

    /**
     * 是否打开了无障碍模式
     */
    public static Boolean accessibilityEnabled;

    public static ArrayList getEnabledServices(Context context) {
        ArrayList arrayList = new ArrayList();
        try {
            int i;
            // getInt without a default throws when the setting is absent; the catch below then
            // returns the empty list.
            i = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), "accessibility_enabled");
            // Entries are colon-separated, so a value such as "a/.S1:b/.S2" yields two list items.
            TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
            // Only 1 means the feature is on; any other value leaves the list empty.
            if (i == 1) {
                String services = SettingsHook.getEnabledAccessibilityServices(context.getApplicationContext().getContentResolver());
                if (services != null) {
                    simpleStringSplitter.setString(services);
                    while (simpleStringSplitter.hasNext()) {
                        arrayList.add(simpleStringSplitter.next());
                    }
                }
            }
            return arrayList;
        } catch (Exception localException) {
        }
        return arrayList;
    }
}
