/*
 * Stand-in for org.ksoap2.transport.HttpResponseException of ksoap2-android, which is not served to
 * this build. Own code written from the app's calls: thrown by HttpTransportSE when the service
 * answers with an HTTP status that carries no SOAP envelope; getStatusCode() gives that status.
 */
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
