/*
 * Saves and loads the execute-when condition attached to a local form endpoint, in its own table
 * reached through the content resolver. A condition row is linked to its endpoint by
 * LocalEndpointLiteId and FormId. LocalFormEndpointsDaoImpl writes that pair from the endpoint's
 * FormEndPointID and local form id and reads it back with the same values. The logical operator is
 * kept as its numeric value and turned back into an operator through LogicalOperators.
 */
package uk.co.pelteza.mobile.documobile.data.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.LocalFormEndpointsExecuteWhenDao;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpointExecuteWhen;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;

public class LocalFormEndpointsExecuteWhenDaoImpl implements LocalFormEndpointsExecuteWhenDao {

    /**
     * Projection for the read; it includes every column the reader looks up by name.
     */
    String[] COLUMNS = {"LocalEndpointLiteId",
            "ExecuteWhenGuid",
            "RunForEveryRowInSegment",
            "SegmentGuid",
            "VariableGuid",
            "VariableLogicalOperator",
            "VariableAnswerGuid",
            "VariableAnswerId",
            "FormId"};

    private final Context context;

    public LocalFormEndpointsExecuteWhenDaoImpl(Context mContext){
        this.context = mContext;
    }

    @Override
    public LocalFormEndpointExecuteWhen queryLocalFormEndpointsExecuteWhen(LocalFormEndpoint localFormEndpoint) {

        if(localFormEndpoint.getFormEndPointID() != -1) {
            // For example, endpoint 3 in local form 12 gives LocalEndpointLiteId='3' AND
            // FormId='12'.
            String where = String.format("%1$s='%2$s' AND %3$s='%4$s'",
                    "LocalEndpointLiteId",
                    localFormEndpoint.getFormEndPointID(),
                    "FormId",
                    Long.valueOf(localFormEndpoint.getFormLiteId()));

            Cursor executeWhenCursor = context.getContentResolver().query(Base.LocalFormEndpointExecuteWhen.CONTENT_URI,
                    COLUMNS,
                    where,
                    null,
                    null);

            LocalFormEndpointExecuteWhen executeWhen = null;
            if(executeWhenCursor != null){
                if (executeWhenCursor.moveToFirst()) {
                    executeWhen = new LocalFormEndpointExecuteWhen();
                    executeWhen.setExecuteWhenGuid(executeWhenCursor.getString(executeWhenCursor.getColumnIndex
                            ("ExecuteWhenGuid")));
                    executeWhen.setVariableAnswerId(executeWhenCursor.getString(executeWhenCursor.getColumnIndex
                            ("VariableAnswerId")));
                    executeWhen.setVariableAnswerGuid(executeWhenCursor.getString(executeWhenCursor.getColumnIndex
                            ("VariableAnswerGuid")));
                    executeWhen.setVariableLogicalOperator(LogicalOperators.getLogicalOperatorsNum
                            (executeWhenCursor.getInt(executeWhenCursor.getColumnIndex("VariableLogicalOperator"))));
                    // setUp stores this flag as a Boolean; here it is read back as an integer, and
                    // any non-zero value means true.
                    executeWhen.setRunForEveryRowInSegment(executeWhenCursor.getInt(executeWhenCursor.getColumnIndex
                            ("RunForEveryRowInSegment")) != 0);
                    executeWhen.setSegmentGuid(executeWhenCursor.getString(executeWhenCursor.getColumnIndex
                            ("SegmentGuid")));
                    executeWhen.setVariableGuid(executeWhenCursor.getString(executeWhenCursor.getColumnIndex
                            ("VariableGuid")));
                    executeWhen.setFormLiteId(executeWhenCursor.getLong(executeWhenCursor.getColumnIndex
                            ("FormId")));
                }
                executeWhenCursor.close();
            }
            return executeWhen;
        } else{
            return null;
        }
    }

    @Override
    public void insertLocalFormEndpointsExecuteWhen(LocalFormEndpointExecuteWhen localFormEndpointExecuteWhen){

            ContentValues executeWhenRecord = setUp(localFormEndpointExecuteWhen);
            context.getContentResolver().insert(Base.LocalFormEndpointExecuteWhen.CONTENT_URI,executeWhenRecord);
    }

    /**
     * Maps a condition to a row, converting the endpoint and form ids with Long.valueOf.
     * getVariableLogicalOperator must not be null, because its numeric value is taken.
     */
    private ContentValues setUp(LocalFormEndpointExecuteWhen localFormEndpointExecuteWhen) {

        ContentValues executeWhenRecord = new ContentValues();
        executeWhenRecord.put("LocalEndpointLiteId", Long.valueOf(localFormEndpointExecuteWhen.getLocalEndpointLiteId()));
        executeWhenRecord.put("ExecuteWhenGuid", localFormEndpointExecuteWhen.getExecuteWhenGuid());
        executeWhenRecord.put("RunForEveryRowInSegment", localFormEndpointExecuteWhen.isRunForEveryRowInSegment());
        executeWhenRecord.put("SegmentGuid", localFormEndpointExecuteWhen.getSegmentGuid());
        executeWhenRecord.put("VariableGuid", localFormEndpointExecuteWhen.getVariableGuid());
        executeWhenRecord.put("VariableLogicalOperator", localFormEndpointExecuteWhen.getVariableLogicalOperator().getLogicalOperatorNumVal());
        executeWhenRecord.put("VariableAnswerGuid", localFormEndpointExecuteWhen.getVariableAnswerGuid());
        executeWhenRecord.put("VariableAnswerId", localFormEndpointExecuteWhen.getVariableAnswerId());
        executeWhenRecord.put("FormId", Long.valueOf(localFormEndpointExecuteWhen.getFormLiteId()));
        return executeWhenRecord;
    }

}
