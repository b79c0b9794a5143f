package com.elsarix.icab_passenger.ItemClass;

/**
 * Drawer menu entry. An entry without an activity class (logout) opens no screen.
 */
public class NavItem {
    private String title;
    private Class<?> activity;

    public NavItem(String title, Class<?> activity) {
        this.title = title;
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getActivity() {
        return activity;
    }
}
