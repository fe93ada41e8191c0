package uk.co.pelteza.mobile.documobile.mvp.model.People;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root of the GetCharges response. The Charge entries sit directly under it; with none the list
 * stays null, not empty.
 */
@Root(name = "ArrayOfCharge", strict = false)
public class ChargesResponse {
    @ElementList(inline = true, name = "Charge", required = false)
    List<Charges> charges;

    public List<Charges> getCharges() {
        return charges;
    }
}
