package com.rensavel.kentbank.views.wheelpicker;

/**
 * One row of a WheelPicker: a description with either an address and a city below it, or an
 * icon beside it.
 */
public class WheelPickerItem {
    private String description;
    private String address;
    private String city;
    private int icon;

    public WheelPickerItem(String description, String address, String city) {
        this.description = description;
        this.address = address;
        this.city = city;
    }

    public WheelPickerItem(int icon, String description) {
        this.icon = icon;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    /**
     * A drawable resource id, 0 for none.
     */
    public int getIcon() {
        return icon;
    }
}
