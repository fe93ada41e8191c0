package uk.co.pelteza.mobile.documobile.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Tints menu icons with one colour.
 */
public class MenuTintUtils {

    /**
     * Every icon of the menu and of its sub-menus is drawn in color. Icons are mutated first, so
     * the shared drawables elsewhere keep their colour.
     */
    public static void tintAllIcons(Menu menu, int color) {
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                item.setIcon(icon);
            }
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                tintAllIcons(subMenu, color);
            }
        }
    }
}
