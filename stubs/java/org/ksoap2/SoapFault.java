/*
 * Stand-in for org.ksoap2.SoapFault of ksoap2-android, which is not served to this build.
 * Own code written from the app's calls: a SOAP 1.1 Fault read from a response body
 * (faultcode such as "a:2", faultstring, and the text of the detail element).
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    public String detail;

    public SoapFault() {
        super();
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
