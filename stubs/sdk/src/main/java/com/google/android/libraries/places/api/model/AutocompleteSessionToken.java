/*
 * Stand-in for Google Places' AutocompleteSessionToken: an opaque id that groups autocomplete
 * queries and the place lookup that follows them. The stand-in client only carries it.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutocompleteSessionToken
                && ((AutocompleteSessionToken) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
