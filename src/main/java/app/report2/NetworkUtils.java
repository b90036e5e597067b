/*
 * Provides two independent VPN checks that feed the vpn and vpn2 request fields: one asks the
 * connectivity service about the active network, the other scans network interface names.
 */
package app.report2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public final class NetworkUtils {

    public static boolean isVpnConnected(Context context) {
        // Below API 23 getActiveNetwork is not available, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;
            Network network = manager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            // True only when the active network itself uses VPN transport.
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }
        return false;
    }

    /**
     * 检测代理/VPN
     */
    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                // name changes only for interfaces that are up; for one that is down, the check
                // repeats on the last up interface's name.
                String name = "";
                for (NetworkInterface intf : Collections.list(en)) {
                    if (intf.isUp()) {
                        name = intf.getName();
                    }
                    // "tun0"（表示挂载 VPN），"ppp0"（点到点链接）
                    // 或 "pptp0"（点到点隧道协议）
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            // If the interfaces cannot be listed, the result is false.
            e.printStackTrace();
        }
        return false;
    }

}
