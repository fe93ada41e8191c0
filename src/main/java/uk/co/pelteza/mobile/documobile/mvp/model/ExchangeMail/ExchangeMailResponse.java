/*
 * Wraps the mails parsed from an ArrayOfExchangeMail root. The list is inline, so ExchangeEmail
 * elements sit directly under the root with no wrapper element.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfExchangeMail", strict = false)
public class ExchangeMailResponse {
    @ElementList(inline = true, name = "ExchangeEmail", required = false)
    List<ExchangeMail> ExchangeEmail;

    public List<ExchangeMail> getExchangeMails() {
        return ExchangeEmail;
    }

    public void setExchangeMails(List<ExchangeMail> exchangeMails) {
        ExchangeEmail = exchangeMails;
    }

}
