/*
 * Root of an ArrayOfNetworkShare XML reply, where each NetworkShare child becomes one list entry.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfNetworkShare", strict = false)
public class NetworkSharesResponse
{
    public NetworkSharesResponse()
    {
    }

    public List<NetworkShare> getNetworkShares() {
        return networkShares;
    }

    public void setNetworkShares(List<NetworkShare> networkShares) {
        this.networkShares = networkShares;
    }

    /**
     * inline = true reads the NetworkShare elements directly under the root, with no wrapping
     * element. required = false tolerates a reply that has none.
     */
    @ElementList(inline = true, name = "NetworkShare", required = false)
    List<NetworkShare> networkShares;
}
