/*
 * Plain description of a configurable screen: its identity and placement, a connection name and
 * procedure name with an argument list, and the columns to show.
 */
package uk.co.pelteza.mobile.documobile.data.model.custom;

import java.util.ArrayList;

public class CustomScreen
{
    /**
     * FormId is an Integer rather than an int, so an absent id stays null and unboxing it would
     * throw.
     */
    public Integer FormId;

    public String Icon;
    public String Name;
    public String Type;

    public String ParentScreen;
    public String StandardViewWeight;
    public String ExtendedViewHeight;

    public String MenuLocation;

    public String ConnectionName;
    public String ProcedureName;
    public ArrayList<Argument> Args;
    public ArrayList<Column> StandardColumns;
}
