/*
 * Saves notes for repair jobs through the content resolver and reads back every note for one
 * repair, matched on job number and the property reference column. setUp writes the note's getters
 * into a row, and getAllRepairJobNotes rebuilds new RepairJobNote objects from the same six
 * columns.
 */
package uk.co.pelteza.mobile.documobile.data.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;

public class RepairJobNoteDaoImpl implements RepairJobNoteDao {

    private final Context mContext;

    public RepairJobNoteDaoImpl(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void insertRepairJobNote(RepairJobNote job_note) {
        ContentValues job_note_record = setUp(job_note);
        mContext.getContentResolver().insert(Base.RepairJobNote.CONTENT_URI,job_note_record);
    }

    /**
     * Copies the six note fields into a row. PeoplePropRef takes the note's people-property
     * reference, which is the value getAllRepairJobNotes later matches against the repair's ID.
     */
    private ContentValues setUp(RepairJobNote job_note){

        ContentValues values = new ContentValues();
        values.put("JobNum", job_note.getJobNum());
        values.put("CreatedBy", job_note.getCreatedBy());
        values.put("CreatedDate", job_note.getCreatedDate());
        values.put("Status", job_note.getStatus());
        values.put("Text", job_note.getText());
        values.put("PeoplePropRef",job_note.getPeoplePropertyRef());

        return values;
    }

    @Override
    public void updateRepairJobNote(RepairJobNote job_note) {

    }

    @Override
    public List<RepairJobNote> getAllRepairJobNotes(Repairs repair) {

        List<RepairJobNote> repairJobNotes = new ArrayList<RepairJobNote>();

        String[] PROJECTION = {"JobNum",
                "CreatedBy",
                "Text",
                "Status",
                "CreatedDate",
                "PeoplePropRef"};

        String where = String.format("%1$s=? AND %2$s=?",
                "JobNum",
                "PeoplePropRef");
        String[] whereArgs = {String.valueOf(repair.JobNo), String.valueOf(Long.valueOf(repair.ID))};

        Cursor cursor  = mContext.getContentResolver().query(Base.RepairJobNote.CONTENT_URI,
                PROJECTION,
                where,
                whereArgs, null);

        if(cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    RepairJobNote note = new RepairJobNote();
                    note.setCreatedBy(cursor.getString(cursor.getColumnIndexOrThrow("CreatedBy")));
                    note.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
                    note.setJobNum(cursor.getString(cursor.getColumnIndexOrThrow("JobNum")));
                    note.setText(cursor.getString(cursor.getColumnIndexOrThrow("Text")));
                    note.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("Status")));
                    note.setPeoplePropertyRef(cursor.getString(cursor.getColumnIndexOrThrow("PeoplePropRef")));

                    repairJobNotes.add(note);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return repairJobNotes;
    }
}
