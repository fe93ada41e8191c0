package uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.configuration.Customs;
import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;

/**
 * Pairs a Customs configuration with its rows. Not stored in Realm. The constructor and setters
 * keep the given list reference without copying it.
 */
public class RowDataForConfig {

    ArrayList<CustomRows> rows;
    Customs customs;

    public RowDataForConfig(){

    }

    public RowDataForConfig(Customs customs, ArrayList<CustomRows> rows){
        this.customs = customs;
        this.rows = rows;
    }

    /**
     * Gets customs.
     *
     * @return the customs
     */
    public Customs getCustoms() {
        return customs;
    }

    /**
     * Sets customs.
     *
     * @param customs the customs
     */
    public void setCustoms(Customs customs) {
        this.customs = customs;
    }

    /**
     * Gets rows.
     *
     * @return the rows
     */
    public ArrayList<CustomRows> getRows() {
        return rows;
    }

    /**
     * Sets rows.
     *
     * @param rows the rows
     */
    public void setRows(ArrayList<CustomRows> rows) {
        this.rows = rows;
    }
}
