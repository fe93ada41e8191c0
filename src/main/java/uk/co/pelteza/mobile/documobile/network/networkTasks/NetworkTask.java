/*
 * Base AsyncTask for network work: parameters arrive as Objects and the result is a status string.
 * Subclasses share cntx and the isOnline connectivity check.
 */
package uk.co.pelteza.mobile.documobile.network.networkTasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

public abstract class NetworkTask extends AsyncTask<Object, Integer, String> {

    public static final String NETWORK_SUCCESS = "NETWORK SUCCESS!";
    public static final String NETWORK_ERROR = "NETWORK ERROR!";

    protected Context cntx;

    @Override
    protected String doInBackground(Object... objects) {
        // objects[0] must be a Context, and cntx must be set before isOnline reads it.
        cntx = (Context) objects[0];
        if (isOnline()) {
            return NETWORK_SUCCESS;
        } else {
            return NETWORK_ERROR;
        }
    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, which counts as
        // offline.
        return netInfo != null && netInfo.isConnected();
    }
}
