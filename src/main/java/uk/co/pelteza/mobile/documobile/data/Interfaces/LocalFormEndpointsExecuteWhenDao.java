package uk.co.pelteza.mobile.documobile.data.Interfaces;

import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;

/**
 * This represents the actions which can be carried out on Local form endpoint Execute Whens
 */
public interface LocalFormEndpointsExecuteWhenDao {

    /**
     * Insert local form endpoint execute when as part of an endpoint
     * @param localFormEndpointExecuteWhen The local form endpoint execute when wanted to be inserted to db
     */
    void insertLocalFormEndpointsExecuteWhen(LocalFormEndpointExecuteWhen localFormEndpointExecuteWhen);

    /**
     * Query execute when endpoints based on a local endpoint
     * @param localFormEndpoint the localendpoint the execute whens belong to
     * @return the execute when of the endpoint
     */
    LocalFormEndpointExecuteWhen queryLocalFormEndpointsExecuteWhen(LocalFormEndpoint localFormEndpoint);
}
