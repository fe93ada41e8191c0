/*
 * Holds a RealmList of JobActivityModel items, with result_count as a String and result_offset and
 * result_to as ints.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmList;

public class AdjustResponse {

    public String result_count;

    public int result_offset;

    public RealmList<JobActivityModel> activities;

    public int result_to;
}
