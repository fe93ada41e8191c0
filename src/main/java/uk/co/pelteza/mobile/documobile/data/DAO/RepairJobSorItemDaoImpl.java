/*
 * Saves the SOR items of repair jobs through the content resolver and reads back every item for
 * one repair, matched on JobNo and the property reference column. Claim and order amounts are
 * written as Doubles and parsed back from their text form. Items are rebuilt from the same nine
 * columns that setUp writes.
 */
package uk.co.pelteza.mobile.documobile.data.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;

public class RepairJobSorItemDaoImpl implements RepairSorItemDao{

    private final Context mContext;

    public RepairJobSorItemDaoImpl(Context mContext){this.mContext = mContext;}

    @Override
    public void insertRepairSorItem(RepairJobSorItem repairSorItem) {
        ContentValues repairSorItemRecord = setUp(repairSorItem);
        mContext.getContentResolver().insert(Base.RepairJobSorItems.CONTENT_URI, repairSorItemRecord);

    }

    /**
     * Builds the row: RepairClaim and RepairOrder take the claim and order as Doubles.
     * PeoplePropRef takes the item's people-property reference, which getAllRepairSorItems matches
     * against the repair's ID.
     */
    private ContentValues setUp(RepairJobSorItem repairJobSorItem) {

        ContentValues values = new ContentValues();
        values.put("JobNo", repairJobSorItem.getJobNum());
        values.put("RepairClaim", Double.valueOf(repairJobSorItem.getClaim()));
        values.put("LocationCode", repairJobSorItem.getLocationCode());
        values.put("LocationDescription", repairJobSorItem.getLocationDescription());
        values.put("Notes", repairJobSorItem.getNotes());
        values.put("RepairOrder", Double.valueOf(repairJobSorItem.getOrder()));
        values.put("SORCode", repairJobSorItem.getSORCode());
        values.put("SORDescription", repairJobSorItem.getSORDescription());
        values.put("PeoplePropRef",repairJobSorItem.getPeoplePropertyRef());

        return values;
    }

    @Override
    public void updateRepairSorItem(RepairJobSorItem repairSorItem) {

    }

    @Override
    public List<RepairJobSorItem> getAllRepairSorItems(Repairs repair) {
        List<RepairJobSorItem> repairSorItems = new ArrayList<RepairJobSorItem>();
        String[] PROJECTION = {"JobNo",
                "RepairClaim",
                "SORCode",
                "RepairOrder",
                "LocationCode",
                "LocationDescription",
                "Notes",
                "SORDescription",
                "PeoplePropRef"};

        String where = String.format("%1$s=? AND %2$s=?",
                "JobNo",
                "PeoplePropRef");
        String[] whereArgs = {String.valueOf(repair.JobNo), String.valueOf(Long.valueOf(repair.ID))};

        Cursor cursor  = mContext.getContentResolver().query(Base.RepairJobSorItems.CONTENT_URI,
                PROJECTION,
                where,
                whereArgs, null);

        if(cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    RepairJobSorItem sorItem = new RepairJobSorItem();
                    sorItem.setJobNum(cursor.getString(cursor.getColumnIndexOrThrow("JobNo")));
                    sorItem.setLocationDescription(cursor.getString(cursor.getColumnIndexOrThrow("LocationDescription")));
                    sorItem.setLocationCode(cursor.getString(cursor.getColumnIndexOrThrow("LocationCode")));
                    // The claim is read as text and parsed with Double.valueOf, so a stored 12.5
                    // comes back as 12.5, while a NULL claim makes Double.valueOf throw.
                    // RepairOrder below is read the same way.
                    sorItem.setClaim(Double.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RepairClaim"))));
                    sorItem.setSORDescription(cursor.getString(cursor.getColumnIndexOrThrow("SORDescription")));
                    sorItem.setSORCode(cursor.getString(cursor.getColumnIndexOrThrow("SORCode")));
                    sorItem.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("Notes")));
                    sorItem.setOrder(Double.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("RepairOrder"))));
                    sorItem.setPeoplePropertyRef(cursor.getString(cursor.getColumnIndexOrThrow("PeoplePropRef")));

                    repairSorItems.add(sorItem);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return repairSorItems;
    }


}
