/*
 * Adds device, app and account query parameters plus a signature to every outgoing request. The
 * constructor gathers values that stay fixed, the version code, version name and build channel,
 * and asks FunOpenIDSdk for the OAID asynchronously. intercept then reads per-request values such
 * as token, locale and timestamp. It caches the operator code and the encrypted ids in fields
 * after their first non-empty result and forwards a copy of the request with the extended URL. The
 * context must be non-null when intercept runs, since it is used without a check.
 */
package app.pay.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fun.openid.sdk.FunOpenIDSdk;
import com.fun.openid.sdk.OnGetOaidListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

import app.device.DeviceIdProvider;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class QueryParamInterceptor implements Interceptor {
    public final Context context;
    public final String versionCode;
    public final String versionName;
    public String channel;
    public String operatorCode;
    public String androidIdCode;
    public String oaidCode;


    /**
     * Empty until the OAID callback delivers a value.
     */
    public String oaid;

    public QueryParamInterceptor() {
        this.channel = "";
        this.operatorCode = "";
        this.androidIdCode = null;
        this.oaid = "";
        this.oaidCode = null;
        this.context = LazyHolder.getContext();
        // The version code goes into the static AppInfoUtils field, so it is read from the package
        // manager once per process and reused by later instances. A failure stores an empty
        // string, which also stops further lookups.
        if (AppInfoUtils.versionCode == null && this.context != null) {
            try {
                AppInfoUtils.versionCode = String.valueOf(
                        this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);
            } catch (Throwable th) {
                th.printStackTrace();
                AppInfoUtils.versionCode = "";
            }
        }
        // With a null context the static field is never filled, so this stays null.
        this.versionCode = AppInfoUtils.versionCode;
        this.versionName = AccountRepository.getVersionName();
        this.channel = AppInfoUtils.readChannel(this.context);
        FunOpenIDSdk.getOaid(this.context, new OnGetOaidListener() {
            @Override
            public final void onGetOaid(String str) {
                QueryParamInterceptor.this.oaid = str;
                // The code made before the OAID arrived is made again from it.
                QueryParamInterceptor.this.oaidCode = null;
            }
        });
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The builder starts from the original URL, so existing parameters stay and the ones below
        // are appended after them.
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        Context ctx = this.context;
        Resources resources = ctx.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        String token = AccountRepository.getToken();
        String versionName = this.versionName;
        String packageName = ctx.getPackageName();
        Locale locale = Locale.getDefault();
        // Falls back to cn when the default locale has no language.
        String lang = "cn";
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            lang = language;
        }
        // Taken once so that ts and the signature below carry the same value.
        String timestamp = "" + System.currentTimeMillis();
        Resources resources2 = ctx.getResources();
        DisplayMetrics displayMetrics1 = resources2.getDisplayMetrics();
        newBuilder.addQueryParameter("w", "" + displayMetrics1.widthPixels);
        newBuilder.addQueryParameter("h", "" + displayMetrics1.heightPixels);
        newBuilder.addQueryParameter("model", Build.MODEL);
        newBuilder.addQueryParameter("vendor", Build.MANUFACTURER);
        newBuilder.addQueryParameter("brand", Build.BRAND);
        newBuilder.addQueryParameter("sdk", "" + Build.VERSION.SDK_INT);
        newBuilder.addQueryParameter("dpi", "" + displayMetrics.densityDpi);
        newBuilder.addQueryParameter("pkg", packageName);
        newBuilder.addQueryParameter("v", String.valueOf(this.versionCode));
        newBuilder.addQueryParameter("vn", versionName);
        newBuilder.addQueryParameter("lang", lang);
        newBuilder.addQueryParameter("os", "android");
        // Cached after the first non-empty result. An empty operator is queried again on each
        // request.
        if (TextUtils.isEmpty(this.operatorCode)) {
            String operator;
            try {
                Object systemService = ctx.getSystemService("phone");
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                if (telephonyManager != null) {
                    operator = telephonyManager.getNetworkOperator();
                } else {
                    operator = "";
                }
            } catch (Throwable th) {
                th.printStackTrace();
                operator = "";
            }

            this.operatorCode = operator;
        }
        newBuilder.addQueryParameter("op", this.operatorCode);
        Locale locale2 = Locale.getDefault();
        String country = locale2.getCountry();
        if (TextUtils.isEmpty(country)) {
            country = "CN";
        }
        newBuilder.addQueryParameter("locale", country);
        StringBuilder sb = new StringBuilder();
        Object systemService2 = ctx.getSystemService("phone");
        TelephonyManager telephonyManager2 = (TelephonyManager) systemService2;
        int i = 0;

        // Permission counts as granted until a check says otherwise. With no TelephonyManager the
        // check is skipped and ntt stays 0.
        boolean z = true;
        if (telephonyManager2 != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Class<?> contextClass = Class.forName("android.content.Context");
                    Method method = contextClass.getMethod("checkSelfPermission", new Class[]{String.class});
                    // Called through reflection. A result of 0 is PERMISSION_GRANTED, and any
                    // reflection failure counts as denied.
                    Object invoke = method.invoke(ctx, new Object[]{"android.permission.READ_PHONE_STATE"});
                    z = ((Integer) invoke).intValue() == 0;
                } catch (Throwable unused) {
                    z = false;
                }
            } else {
                if (ctx.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", ctx.getPackageName()) != 0) {
                    z = false;
                }
            }
            if (z) {
                // getDataNetworkType needs API 24, so older devices fall back to getNetworkType.
                if (Build.VERSION.SDK_INT >= 24) {
                    i = telephonyManager2.getDataNetworkType();
                } else {
                    i = telephonyManager2.getNetworkType();
                }
            }
        }
        sb.append(i);
        sb.append("");
        newBuilder.addQueryParameter("ntt", sb.toString());
        newBuilder.addQueryParameter("ts", timestamp);
        newBuilder.addQueryParameter("tk", token);
        // The signature is the MD5 of token, package name, version name, language, timestamp and a
        // fixed suffix, joined with no separators in exactly this order; a null token is appended
        // as the text null. Any change to the order or to these values changes vc.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(token);
        sb2.append(packageName);
        sb2.append(versionName);
        sb2.append(lang);
        sb2.append(timestamp);
        sb2.append("SIGN_SALT_PLACEHOLDER");
        newBuilder.addQueryParameter("vc", AppInfoUtils.md5(sb2.toString()));
        // anid and oaid always go out empty; the ids reach the request only in encrypted form, as
        // a_code and o_code.
        newBuilder.addQueryParameter("anid", "");
        // The android id is encrypted once and reused while the result is non-empty.
        if (TextUtils.isEmpty(this.androidIdCode)) {
            this.androidIdCode = FunOpenIDSdk.getAESEncrypt(DeviceIdProvider.getInstance().getAndroidId());
        }
        newBuilder.addQueryParameter("a_code", this.androidIdCode);
        newBuilder.addQueryParameter("oaid", "");
        String oaidValue = this.oaid;
        // Until the callback fires, this encrypts the empty initial oaid. An empty encryption
        // result is computed again on every request.
        if (TextUtils.isEmpty(this.oaidCode)) {
            this.oaidCode = FunOpenIDSdk.getAESEncrypt(oaidValue);
        }
        newBuilder.addQueryParameter("o_code", this.oaidCode);
        newBuilder.addQueryParameter("channel", this.channel);
        // Only the URL differs from the original request; newBuilder carries over the method,
        // headers and body.
        return chain.proceed(request.newBuilder().url(newBuilder.build()).build());
    }
}
