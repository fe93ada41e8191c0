/*
 * Plain holder of a column's label, name, type and width strings; it is the element type of
 * CustomScreen's StandardColumns.
 */
package uk.co.pelteza.mobile.documobile.data.model.custom;

public class Column
{
    public String Label;
    public String Name;
    public String Type;
    public String Width;

}
