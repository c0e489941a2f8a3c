/*
 * Reports whether the device has a connected active network, via the system connectivity service;
 * the class is static-only and its constructor throws.
 */
package co.telmetec.stickerly.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtil {

    private ConnectionUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static boolean isConnected(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A missing service or no active network both yield false rather than an exception.
        final NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
