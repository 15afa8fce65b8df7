/*
 * name and icon are fixed at construction. Only selected can change afterwards, through
 * setSelected. The class is not Serializable.
 */
package com.evberix.mobile.user.bean;

/**
 * One drawer menu row: title, icon drawable id and selected state.
 */
public class NavigationMenuItem {
    private String name;
    private int icon;
    private boolean selected;

    public NavigationMenuItem(String name, int icon, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
