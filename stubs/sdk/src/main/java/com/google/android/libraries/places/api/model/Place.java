/*
 * Stand-in for Google Places' Place: a place's details as a fetch returns them. Only the fields
 * the request asked for are filled in, like the real API; the app asks only for LOCATION.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        LOCATION
    }

    private final LatLng location;

    public Place(LatLng location) {
        this.location = location;
    }

    /**
     * Null unless LOCATION was requested.
     */
    public LatLng getLocation() {
        return location;
    }
}
