/*
 * Stand-in for org.ksoap2.transport.ServiceConnection of ksoap2-android, which is not served to this
 * build. Own code written from the app's calls: the HTTP connection of one HttpTransportSE call,
 * which the app closes with disconnect().
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ServiceConnection {
    private HttpURLConnection connection;

    void open(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void disconnect() throws IOException {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
