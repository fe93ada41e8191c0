/*
 * Stores a tag, an int icon and a display text passed to the constructor and returns each
 * unchanged through its getter; there are no setters, though the fields are package-private.
 */
package uk.co.pelteza.mobile.documobile.data.model;

/**
 * A model for home menu items
 */

public class HomeMenu {
    String tag;
    int icon;
    String text;

    public HomeMenu(String tag, int icon, String text){
        this.tag=tag;
        this.icon=icon;
        this.text=text;
    }

    public String getTag(){
        return this.tag;
    }

    public int getIcon(){
        return this.icon;
    }

    public String getText(){
        return this.text;
    }
}
