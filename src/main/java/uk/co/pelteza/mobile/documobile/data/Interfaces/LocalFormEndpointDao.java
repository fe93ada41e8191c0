package uk.co.pelteza.mobile.documobile.data.Interfaces;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;

/**
 * This represents the actions which can be carried out on Local Form Endpoints
 */

public interface LocalFormEndpointDao {
    /**
     * Insert local endpoints into database for a specific form of a task
     * @param localEndpoints The endpoints we want to use
     * @param formId The formId the endpoints belong to
     * @param taskLiteId The id of the task
     */
    void insertLocalEndpoints(ArrayList<LocalFormEndpoint> localEndpoints,long formId,long taskLiteId);

    /**
     * Query local form endpoints which are saved against a form of a task
     * @param formId The formId you want the endpoints for
     * @param taskLiteId The id of the task that you now want endpoints for
     * @param onLoad If its on onLoad, or on onSubmit
     * @return the matching local form endpoints
     */
    ArrayList<LocalFormEndpoint> queryLocalFormEndpoints(long formId,long taskLiteId,boolean onLoad);

    /**
     * Update an array list of local endpoints
     * @param localEndpoints The endpoints to update
     */
    void updateLocalEndpoints(ArrayList<LocalFormEndpoint> localEndpoints);
}
