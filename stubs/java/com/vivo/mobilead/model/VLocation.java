/*
 * Stand-in for the vivo ad SDK, which no package registry serves: a longitude and latitude.
 */
package com.vivo.mobilead.model;

public class VLocation {
    private final double lng;
    private final double lat;

    public VLocation(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public String toString() {
        return "VLocation{lng=" + lng + ", lat=" + lat + "}";
    }
}
