/*
 * On Android 9 and above, run finds this process's name and, when it differs from the package
 * name, sets it as the WebView data directory suffix so that process gets its own directory. It
 * then stores a user agent in UserAgentHolder.userAgent, keeping the http.agent property if
 * fetching the default WebView agent throws. Exceptions from every step are caught and dropped.
 */
package com.zensatec.opensdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSetup implements Runnable {

    public final Context context;
    public WebViewSetup(WebViewSetupOwner owner, final Context context){

        this.context = context;

    }

    @Override
    public void run() {
        Context context = this.context;
        try {
            // 在 Android 9（API 28）及以上版本，检查是否在默认进程中使用 WebView
            // 只有在必要时才修改数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                try {

                    // 获取当前进程ID
                    int myPid = android.os.Process.myPid();

                    String processName = null;
                    // 遍历运行中的应用程序进程，查找与当前进程ID匹配的进程名称
                    if (context != null) {
                        try {
                            // Matches the running process whose pid equals this one; if none
                            // matches or the lookup throws, processName stays null.
                            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                                if (processInfo.pid == myPid) {
                                    processName = processInfo.processName;
                                    break;
                                }
                            }
                        } catch (Exception e) { // 捕获异常

                        }
                    }

                    // 检查应用程序包名是否与进程名称相同，如果不同则设置数据目录后缀
                    if (!TextUtils.equals(context.getPackageName(), processName)) {
                        // WebView accepts a suffix only before its first use in the process, so
                        // this must run before any WebView is created; a late call throws and is
                        // swallowed below.
                        WebView.setDataDirectorySuffix(processName);
                    }

                } catch (Exception e) { // 捕获异常
                }

            }

            // 先通过系统属性获取 User Agent
            UserAgentHolder.userAgent = System.getProperty("http.agent");
            // 再用 WebView 的默认 User Agent 覆盖
            UserAgentHolder.userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) { // 捕获异常

        }
    }
}
