/*
 * Plain holder of three strings, Name, Type and ValueKey; it is the element type of CustomScreen's
 * Args list.
 */
package uk.co.pelteza.mobile.documobile.data.model.custom;

public class Argument
{
    public String Name;
    public String Type;
    public String ValueKey;
}
