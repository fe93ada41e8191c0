/*
 * Saves the local endpoints of a form stage through the content resolver and loads them back,
 * together with each endpoint's optional execute-when condition, which
 * LocalFormEndpointsExecuteWhenDaoImpl keeps in its own table. An endpoint row is identified by
 * its FormEndPointID plus the local form and stage ids, so the same numbers must be used when
 * inserting, querying and updating. Booleans are stored as the text "true" or "false", the print
 * status as its toString text, and the reader converts them back.
 */
package uk.co.pelteza.mobile.documobile.data.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;

public class LocalFormEndpointsDaoImpl implements LocalFormEndpointDao {

    /**
     * Projection for queryLocalFormEndpoints; every column the reader loop looks up by name has to
     * be listed here, or getColumnIndexOrThrow fails.
     */
    String[] FORMENDPOINTS_COLUMNS = {"FormEndPointID",
            "Name",
            "Endpoint",
            "EndpointTypeEnum",
            "Executable",
            "ExecutedSuccessfully",
            "ConstructedReceipt",
            "FormId",
            "StageId"};

    private final Context context;

    public LocalFormEndpointsDaoImpl(Context context){
        this.context = context;
    }

    @Override
    public void insertLocalEndpoints(ArrayList<LocalFormEndpoint> localFormEndpoints,
                                     long lastFormLiteId,
                                     long lastStageLiteId) {

        for (LocalFormEndpoint localEndpoint: localFormEndpoints) {
            ContentValues localFormEndPointsRecord = localFormEndpointSetUp(localEndpoint);
            // Has to come after localFormEndpointSetUp, because these puts replace the FormId and
            // StageId it already copied from the endpoint.
            localFormEndPointsRecord.put("FormId",lastFormLiteId);
            localFormEndPointsRecord.put("StageId",lastStageLiteId);

            context.getContentResolver().insert(Base.LocalFormEndPoints.CONTENT_URI,localFormEndPointsRecord);

            if(localEndpoint.getExecuteWhen() != null){
                LocalFormEndpointExecuteWhen executeWhen = new LocalFormEndpointExecuteWhen();
                executeWhen.setFormLiteId(lastFormLiteId);
                executeWhen.setLocalEndpointLiteId(localEndpoint.getFormEndPointID());
                executeWhen.setVariableGuid(localEndpoint.getExecuteWhen().getVariableGuid());
                executeWhen.setSegmentGuid(localEndpoint.getExecuteWhen().getSegmentGuid());
                executeWhen.setRunForEveryRowInSegment(localEndpoint.getExecuteWhen().isRunForEveryRowInSegment());
                executeWhen.setExecuteWhenGuid(localEndpoint.getExecuteWhen().getExecuteWhenGuid());
                executeWhen.setVariableAnswerGuid(localEndpoint.getExecuteWhen().getVariableAnswerGuid());
                executeWhen.setVariableAnswerId(localEndpoint.getExecuteWhen().getVariableAnswerId());
                executeWhen.setVariableLogicalOperator(localEndpoint.getExecuteWhen().getVariableLogicalOperator());

                LocalFormEndpointsExecuteWhenDaoImpl executeWhenDao = new LocalFormEndpointsExecuteWhenDaoImpl(context);
                executeWhenDao.insertLocalFormEndpointsExecuteWhen(executeWhen);
            }
        }
    }

    @Override
    public ArrayList<LocalFormEndpoint> queryLocalFormEndpoints(long formLiteId, long stageLiteId, boolean isSubmission) {
        // Values are quoted into the selection text instead of being bound. With formLiteId 7 and
        // a submission, the selection becomes FormId='7' AND Executable='true'.
        String selection = String.format("%1$s='%2$s'", "FormId",formLiteId);

        if(!isSubmission) {
            selection = selection.concat(String.format("AND %1$s='%2$s'","StageId",stageLiteId));
        } else  {
            selection = selection.concat(String.format(Locale.UK," AND %s='true'","Executable"));
        }

        String sortOrder = String.format("%s ASC","_id");
        Cursor endpointsCursor = this.context.getContentResolver().query(Base.LocalFormEndPoints.CONTENT_URI,
                FORMENDPOINTS_COLUMNS,
                selection,
                null,
                sortOrder);

        if (endpointsCursor != null) {
            ArrayList<LocalFormEndpoint> localEndpoints = null;

            // When moveToFirst is false there are no rows, and localEndpoints stays null.
            if (endpointsCursor.moveToFirst()) {
                localEndpoints = new ArrayList<>();
                while (!endpointsCursor.isAfterLast()) {
                    LocalFormEndpoint localEndpoint = new LocalFormEndpoint();
                    localEndpoint.setName(endpointsCursor.getString(endpointsCursor.getColumnIndexOrThrow
                            ("Name")));
                    // Executable is stored as text, so Boolean.valueOf turns "true" (in any case)
                    // into true and anything else, including null, into false.
                    localEndpoint.setExecutable(Boolean.valueOf(endpointsCursor.getString(endpointsCursor.getColumnIndex
                            ("Executable"))));
                    // ExecutedSuccessfully holds the status text, or an empty string when the
                    // status was null, and PrintStatus.getPrintStatus maps it back.
                    localEndpoint.setExecutedSuccessfully(LocalFormEndpoint.PrintStatus.getPrintStatus
                            (endpointsCursor.getString(endpointsCursor.getColumnIndexOrThrow
                                    ("ExecutedSuccessfully"))));
                    localEndpoint.setEndpointTypeEnum(
                            EndpointTypeEnum.getEndPointTypeEnum(endpointsCursor.getString(endpointsCursor.getColumnIndex
                                    ("EndpointTypeEnum"))));
                    localEndpoint.setFormEndPointID(endpointsCursor.getInt(endpointsCursor.getColumnIndexOrThrow
                            ("FormEndPointID")));
                    localEndpoint.setConstructedReceipt(endpointsCursor.getString(endpointsCursor.getColumnIndexOrThrow
                            ("ConstructedReceipt")));
                    localEndpoint.setEndPoint(endpointsCursor.getString(endpointsCursor.getColumnIndexOrThrow
                            ("Endpoint")));
                    localEndpoint.setFormLiteId(endpointsCursor.getInt(endpointsCursor.getColumnIndexOrThrow("FormId")));
                    localEndpoint.setStageLiteId(endpointsCursor.getInt(endpointsCursor.getColumnIndexOrThrow("StageId")));


                    // Each endpoint runs its own execute-when query, matched on FormEndPointID and
                    // FormId; an endpoint whose FormEndPointID is -1 gets no condition.
                    LocalFormEndpointsExecuteWhenDaoImpl executeWhenDao = new LocalFormEndpointsExecuteWhenDaoImpl(context);
                    localEndpoint.setExecuteWhen(executeWhenDao.queryLocalFormEndpointsExecuteWhen(localEndpoint));
                    localEndpoints.add(localEndpoint);

                    endpointsCursor.moveToNext();
                }
            }
            endpointsCursor.close();
            return localEndpoints;
        } else {
            return null;
        }
    }

    @Override
    public void updateLocalEndpoints(ArrayList<LocalFormEndpoint> localEndpoints) {
        for (LocalFormEndpoint localEndpoint: localEndpoints) {
            String where = String.format("%1$s='%2$s' AND %3$s='%4$s' AND %5$s='%6$s'",
                    "FormEndPointID",
                    localEndpoint.getFormEndPointID(),
                    "FormId",
                    localEndpoint.getFormLiteId(),
                    "StageId",
                    localEndpoint.getStageLiteId());

            int counter = context.getContentResolver().update(Base.LocalFormEndPoints.CONTENT_URI,
                    localFormEndpointSetUp(localEndpoint),where,null);

            if(counter>0){
                if(localEndpoint.getExecuteWhen() != null){
                    LocalFormEndpointsExecuteWhenDaoImpl executeWhenDao = new LocalFormEndpointsExecuteWhenDaoImpl(this.context);
                }
            }
        }

    }

    /**
     * Builds the full row from an endpoint. getEndpointTypeEnum must not be null, since toString
     * is called on it; a null print status is stored as an empty string, and Executable is stored
     * as the text of the boolean.
     */
    private ContentValues localFormEndpointSetUp(LocalFormEndpoint localFormEndpoint) {
        ContentValues localFormEndPointsRecord = new ContentValues();
        localFormEndPointsRecord.put("Name", localFormEndpoint.getName());
        localFormEndPointsRecord.put("Endpoint", localFormEndpoint.getEndPoint());
        localFormEndPointsRecord.put("EndpointTypeEnum", localFormEndpoint.getEndpointTypeEnum().toString());
        localFormEndPointsRecord.put("Executable", String.valueOf(localFormEndpoint.isExecutable()));
        localFormEndPointsRecord.put("ExecutedSuccessfully", localFormEndpoint.isExecutedSuccessfully() != null ? localFormEndpoint.isExecutedSuccessfully().toString() : "");
        localFormEndPointsRecord.put("ConstructedReceipt", localFormEndpoint.getConstructedReceipt());
        localFormEndPointsRecord.put("FormEndPointID", Integer.valueOf(localFormEndpoint.getFormEndPointID()));
        localFormEndPointsRecord.put("FormId", Long.valueOf(localFormEndpoint.getFormLiteId()));
        localFormEndPointsRecord.put("StageId", Long.valueOf(localFormEndpoint.getStageLiteId()));

        return localFormEndPointsRecord;
    }
}
