/*
 * Pairs one main detail id with the ids of completed forms.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.ArrayList;

public class FormComplete {

    public String main_detail_id;
    public ArrayList<String> form_id;
}
