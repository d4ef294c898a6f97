/*
 * Stand-in for Google Places (com.google.android.libraries.places), which is not served here:
 * createClient gives a PlacesClient that answers from a small place list shipped with the
 * stand-in (PlaceCatalog) instead of Google's servers.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
