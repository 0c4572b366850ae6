/*
 * Answers whether the device has a connected mobile or Wi-Fi network using the per-type
 * ConnectivityManager lookups, and returns Wi-Fi details only when Wi-Fi is connected. connected
 * checks mobile first and then Wi-Fi, and each check turns a SecurityException into false.
 */
package leon.apps.eduvoice.Utilities.Connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class ConnectionManager {

    public boolean connected(Context context) {
        return (connectedMobile(context) ? true : connectedWifi(context) ? true : false);
    }

    /**
     * Returns null for a null context or when Wi-Fi is not connected; this is the only method here
     * that guards against a null context.
     */
    public WifiInfo wifiInfo(Context context) {
        WifiInfo wifiInfo = null;
        if (context != null) {
            if (connectedWifi(context)) {

                WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                wifiInfo = wManager.getConnectionInfo();

            } else {
                return null;
            }
        } else {
            return null;
        }

        return wifiInfo;
    }

    public boolean connectedWifi(Context context) {

        try {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing NetworkInfo for the type counts as disconnected.
            return (networkInfo != null ? networkInfo.isConnected() : false);
        } catch (SecurityException e) {
            return false;
        }

    }

    public boolean connectedMobile(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network == null) return false;
            return network.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }

}
