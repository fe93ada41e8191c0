/*
 * Holds a private list of activities typed only as Object, with no accessors.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import java.util.ArrayList;

public class ResActDetails {

    private ArrayList<Object> activities;
}
