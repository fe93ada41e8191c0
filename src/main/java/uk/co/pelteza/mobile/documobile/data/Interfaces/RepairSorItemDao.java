package uk.co.pelteza.mobile.documobile.data.Interfaces;

import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;

/**
 * This allows us to handle all queries on RepairSorItem tables
 */
public interface RepairSorItemDao {
    /**
     * Get a list of repair Sor Items assigned to a repair reference
     * @param repairJobRef The repair reference of the repair job we want to go and find all related repair sor items
     * @return the related repair sor items
     */
    List<RepairJobSorItem> getAllRepairSorItems(Repairs repairJobRef);

    /**
     * Insert a repair sor item
     * @param job The repair job sor item we want to insert
     */
    void insertRepairSorItem(RepairJobSorItem job);

    /**
     * Update a repair job sor item after having added a repair job to it so we can relate it properly
     * @param job The repair job sor item you want to update
     */
    void updateRepairSorItem(RepairJobSorItem job);
}
