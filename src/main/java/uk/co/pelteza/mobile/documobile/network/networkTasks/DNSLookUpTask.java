/*
 * Resolves an SRV service-discovery record for a domain in the background and passes the status
 * string, target host and port to a registered listener. doInBackground stores target and port in
 * fields that onPostExecute later reads, so both must run on the same task instance, in AsyncTask
 * order.
 */
package uk.co.pelteza.mobile.documobile.network.networkTasks;

import android.content.Context;

import org.minidns.hla.DnssecResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.SRV;

import uk.co.pelteza.mobile.documobile.network.soap.Utils;

public class DNSLookUpTask extends NetworkTask {

    /**
     * These two values are returned from doInBackground and passed unchanged to the listener as
     * completeStatus.
     */
    public static final String DNS_LOOKUP_SUCCESS = "DNS LOOKUP SUCCESS!";
    public static final String DNS_LOOKUP_FAILURE = "DNS LOOKUP FAILURE!";

    private final Context context;
    private String target, domain, port;

    OnDnsLookUpEventListener dnsLookUpEventListener;

    public interface OnDnsLookUpEventListener {
        void dnsLookUpComplete(String completeStatus, String target, String port);
    }

    public DNSLookUpTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Object... objects) {
        // Connectivity is checked with the constructor's context, not objects[0], and objects[1]
        // must hold the domain as a String.
        if (Utils.isOnline(context)) {
            cntx = context;
            domain = (String) objects[1];
            try {
                ResolverResult<SRV> result = DnssecResolverApi.INSTANCE.resolve("_documobilediscovery._tcp." + domain, SRV.class);
                if (result.wasSuccessful()) {
                    // With several answers the last one wins. With none, success is still returned
                    // and target and port keep their earlier values, which are null on a fresh
                    // task.
                    for(SRV srv : result.getAnswers()) {
                        port = srv.port + "";
                        target = srv.name.ace;
                    }
                    return DNS_LOOKUP_SUCCESS;
                } else {
                    return DNS_LOOKUP_FAILURE;
                }
            } catch (Throwable throwable) {
                // Any Throwable from resolution, errors included, becomes failure instead of
                // escaping the background thread.
                return DNS_LOOKUP_FAILURE;
            }
        } else {
            return DNS_LOOKUP_FAILURE;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (dnsLookUpEventListener != null) {
            dnsLookUpEventListener.dnsLookUpComplete(result, target, port);
        }
    }

    public void setDnsLookUpEventListener(OnDnsLookUpEventListener listener) {
        dnsLookUpEventListener = listener;
    }
}
