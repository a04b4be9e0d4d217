// Stand-in for Huawei HMS Map kit's Marker: a marker on the map, its position and title.
package com.huawei.hms.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
