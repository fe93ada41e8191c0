package uk.co.pelteza.mobile.documobile.data.Interfaces;

import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;

/**
 * This allows us to handle all queries on RepairJobNote tables
 */
public interface RepairJobNoteDao {

    /**
     * Get a list of repair job notes assigned to a repair reference
     * @param repairJobRef The repair reference of the repair job we want to go and find all related repair job notes
     * @return the related repair job notes
     */
    List<RepairJobNote> getAllRepairJobNotes(Repairs repairJobRef);

    /**
     * Insert a repair job note into database
     * @param job The repair job note we want to insert
     */
    void insertRepairJobNote(RepairJobNote job);

    /**
     * Update a repair job note after having added a repair job to it so we can relate it properly
     * @param job The repair job note you now want to update
     */
    void updateRepairJobNote(RepairJobNote job);

}
