package uk.co.pelteza.mobile.documobile.mvp.model.People;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a card payment. It carries the same status and errorMessage elements that the SOAP
 * reader takes from this reply; a status of exactly "ERROR" means the payment failed.
 */
@Root(strict = false)
public class PaymentResponse {
    @Element(name = "status", required = false)
    public String status;

    /**
     * The server's message for the payment, shown to the user with the result.
     */
    @Element(name = "errorMessage", required = false)
    String details;

    public String getDetails() {
        return details;
    }
}
