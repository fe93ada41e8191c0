/*
 * Holds one mail participant, with a name, an address and an id, bound by the Simple XML framework
 * from an ExchangeUser element. Every child is optional and unknown ones are ignored, so absent
 * values stay null. It is Java-serializable, so it can travel inside a serialized ExchangeMail.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ExchangeUser", strict = false)
public class ExchangeUser implements Serializable {
    @Element(name = "UniqueId", required = false)
    public String UniqueId;
    @Element(name = "Name", required = false)
    public String Name;
    @Element(name = "EmailAddress", required = false)
    public String EmailAddress;

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }
}
