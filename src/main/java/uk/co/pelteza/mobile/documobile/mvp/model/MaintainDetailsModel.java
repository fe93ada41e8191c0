/*
 * Pairs a detail id with an outcome id as public strings.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class MaintainDetailsModel {
    public String main_detail_id_outcome;
    public String main_detail_id;
}
