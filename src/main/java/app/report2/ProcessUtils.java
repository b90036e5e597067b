/*
 * Static helpers that inspect the device and the current process. isRooted looks for su binaries
 * at fixed paths, readStream drains a stream into a String, and getSystemProperty reads
 * android.os.SystemProperties by reflection. isMainProcess and getCurrentProcessName share the
 * processName cache: whichever runs first fills it, and later calls reuse it. getMainProcessName
 * instead asks ActivityManager each time and does not touch the cache.
 */
package app.report2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.lang.reflect.Method;

public final class ProcessUtils {
    /**
     * Lazily filled and never recomputed once non-empty. A fallback value written by isMainProcess
     * also sticks for getCurrentProcessName.
     */
    public static String processName;

    public static boolean isRooted() {
        String[] paths = {
                "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su"
        };
        // Returns at the first path that exists; only existence is checked.
        for (String path : paths) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;

    }

    public static Boolean rootedCache;

    /**
     * Reads in 512-byte chunks and keeps going only while a read fills the whole buffer. For 700
     * bytes arriving together, the first read gets 512 and loops, and the second gets 188 and
     * stops. A short read ends the loop even if more data follows.
     */
    public static String readStream(BufferedInputStream stream) {
        int pathLen = 512;
        byte[] bytes = new byte[pathLen];

        String vendor = "";
        StringBuilder builder = new StringBuilder();
        try {
            int len = 0;
            do {
                len = stream.read(bytes);
                if (len > 0) {
                    // Each chunk is decoded on its own with the platform default charset.
                    vendor = new String(bytes, 0, len);
                    builder.append(vendor);
                }
            } while (len >= pathLen);
        } catch (Exception exception) {
            // Errors are swallowed, and whatever was read so far is returned.
            exception.printStackTrace();
        }

        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    public static String getSystemProperty(String propName) {
        String line = null;

        try {
            //通过反射SystemProperties来拿取what
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method mget = clz.getMethod("get", String.class);
            Object obj = mget.invoke(null, propName);
            if (obj != null) {
                line = (String) obj;
            }
        } catch (Exception e) {
            //ignore...
        }

        return line;
    }

    /**
     * Returns true when the process name is empty or does not start with the package name. With
     * processSuffix null it needs an exact package-name match; otherwise it needs
     * "package:suffix". For package com.x running as "com.x:push": suffix "push" gives true, null
     * gives false.
     */
    public static boolean isMainProcess(Context context, String processSuffix) {
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    // Reflection to get the current process name
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    processName = (String) activityThread
                            .getDeclaredMethod("currentProcessName")
                            .invoke(null);
                } catch (Exception e) {
                    // Fallback to the package name
                    processName = context.getPackageName();
                }
            }
        }

        String processNames = processName;
        String mainProcessName = context.getPackageName();
        if (TextUtils.isEmpty(processNames) || !processNames.startsWith(mainProcessName)) {
            return true;
        } else if (processSuffix == null) {
            return mainProcessName.equals(processNames);
        } else {
            String processNameWithSuffix = mainProcessName + ":" + processSuffix;
            return processNameWithSuffix.equals(processNames);
        }
    }

    /**
     * The name of the process this code runs in, as the ActivityManager lists it for this pid;
     * null when it is not listed.
     */
    public static String getMainProcessName(Context context) {
        int pid = android.os.Process.myPid();
        // getRunningAppProcesses can return null, which falls through to returning null.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The name of the process this code runs in, from the framework (API 28+) or ActivityThread;
     * cached in processName.
     */
    public static String getCurrentProcessName() {
        // Unlike isMainProcess, a failure here leaves processName null, so the next call tries
        // again.
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    processName = (String) Class.forName("android.app.ActivityThread")
                            .getDeclaredMethod("currentProcessName")
                            .invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }
}
