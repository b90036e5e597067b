// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper, the carrier one-key sign-in SDK
// (no registry serves it). The "carrier" is the system property gatewayauth.simNumber: set, the
// device has a SIM with that number and one-key sign-in works; unset, there is no SIM and the SDK
// reports the environment unavailable (600008) as the real one does. The auth page is not drawn:
// getLoginToken inflates the registered layouts, reports the page shown (600001) and then the
// user's tap on the login button with a token (600000). tokenPhone(token) is the carrier's number
// lookup that a login server asks.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import com.mobile.auth.gatewayauth.model.TokenRet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneNumberAuthHelper {
    public static final String SIM_NUMBER_PROPERTY = "gatewayauth.simNumber";

    private static PhoneNumberAuthHelper instance;
    private static final Map<String, String> issuedTokens = new ConcurrentHashMap<>();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private final Map<String, AuthRegisterViewConfig> privacyViewConfigs = new LinkedHashMap<>();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private boolean pageShown;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.listener = listener;
        return instance;
    }

    /** The number the carrier gave the token for, or null for a token it never issued. */
    public static String tokenPhone(String token) {
        return token == null ? null : issuedTokens.get(token);
    }

    private static String simNumber() {
        String number = System.getProperty(SIM_NUMBER_PROPERTY);
        return number == null || number.isEmpty() ? null : number;
    }

    private static String ret(String code, String msg, String token) {
        return new TokenRet(code, msg, token).toJsonString();
    }

    public PnsReporter getReporter() { return reporter; }

    /**
     * The key is only stored and never checked, so sign-in here works without it. The SDK itself
     * validates this key, and sign-in fails when it is invalid.
     */
    public void setAuthSDKInfo(String info) { sdkInfo = info; }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    /**
     * The listener is stored but never called, because no page controls exist here. The SDK
     * reports taps on its own page through it, such as back, the login button, the privacy
     * checkbox and the protocol links.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) { uiClickListener = listener; }

    public void setAuthUIConfig(AuthUIConfig config) { uiConfig = config; }

    /**
     * Views registered here are only kept: getLoginToken adds none of them to a page and never
     * calls their CustomInterface. The SDK places them on its auth page and passes taps to that
     * interface.
     */
    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) { viewConfigs.put(key, config); }

    public void addPrivacyAuthRegistViewConfig(String key, AuthRegisterViewConfig config) { privacyViewConfigs.put(key, config); }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }

    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }

    public void removeAuthRegisterViewConfig() { viewConfigs.clear(); }

    public void removePrivacyAuthRegisterViewConfig() { privacyViewConfigs.clear(); }

    public void removePrivacyRegisterXmlConfig() { privacyViewConfigs.clear(); }

    /** type 2: the environment for one-key sign-in; reported to the listener, 600024 when usable. */
    public void checkEnvAvailable(int type) {
        final TokenResultListener l = listener;
        main.post(() -> {
            if (l == null) return;
            if (simNumber() != null) l.onTokenSuccess(ret("600024", "终端支持认证", null));
            else l.onTokenFailed(ret("600008", "移动网络未开启", null));
        });
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener l) {
        main.post(() -> {
            if (simNumber() != null) l.onTokenSuccess("CMCC");
            else l.onTokenFailed("", "移动网络未开启");
        });
    }

    public void getLoginToken(Context ctx, int timeout) {
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            final String number = simNumber();
            if (number == null) {
                l.onTokenFailed(ret("600008", "移动网络未开启", null));
                return;
            }
            Context pageContext = ctx != null ? ctx : context;
            for (AuthRegisterXmlConfig xml : xmlConfigs) {
                View page = LayoutInflater.from(pageContext).inflate(xml.getLayoutId(), null, false);
                xml.getDelegate().setRootView(page);
                xml.getDelegate().onViewCreated(page);
            }
            pageShown = true;
            l.onTokenSuccess(ret("600001", "唤起授权页成功", null));
            // the user agrees and taps the login button
            main.post(() -> {
                TokenResultListener current = listener;
                if (current == null || !pageShown) return;
                String token = UUID.randomUUID().toString();
                issuedTokens.put(token, number);
                current.onTokenSuccess(ret("600000", "获取token成功", token));
            });
        });
    }

    public void quitLoginPage() { pageShown = false; }

    public void quitPrivacyPage() { }

    public void hideLoginLoading() { }
}
