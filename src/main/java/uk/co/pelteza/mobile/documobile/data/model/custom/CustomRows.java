/*
 * Wraps one row as a list of MetaDataInfo title and value pairs; the list is null until it is
 * assigned.
 */
package uk.co.pelteza.mobile.documobile.data.model.custom;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.data.model.explorer.MetaDataInfo;

public class CustomRows
{
    public ArrayList<MetaDataInfo> keyValue;
}
