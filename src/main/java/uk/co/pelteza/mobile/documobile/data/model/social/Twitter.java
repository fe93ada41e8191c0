/*
 * Wraps a list of Tweet objects, which is null until assigned.
 */
package uk.co.pelteza.mobile.documobile.data.model.social;

import java.util.ArrayList;

public class Twitter {
    private static final long serialVersionUID = 1L;
    public ArrayList<Tweet> tweets;
}
