/*
 * Stand-in for Google Places' PlacesClient, which is not served here: autocomplete filters the
 * stand-in's own place list (PlaceCatalog) by the query text, and fetchPlace looks a place up by
 * id there. Results come back as real play-services Tasks, so callers' listeners run on the main
 * thread as with the real client.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {

    /** The real service returns at most five predictions. */
    private static final int MAX_PREDICTIONS = 5;

    public PlacesClient() {
    }

    /**
     * Case-insensitive substring match of the trimmed query against each place's name, English
     * name and area. Places whose name starts with the query come first; a blank query finds
     * nothing.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        List<AutocompletePrediction> startsWith = new ArrayList<>();
        List<AutocompletePrediction> contains = new ArrayList<>();
        if (!query.isEmpty()) {
            String needle = query.toLowerCase(Locale.ROOT);
            for (PlaceCatalog.Entry entry : PlaceCatalog.ENTRIES) {
                String name = entry.name.toLowerCase(Locale.ROOT);
                boolean matches = name.contains(needle)
                        || entry.englishName.toLowerCase(Locale.ROOT).contains(needle)
                        || entry.area.toLowerCase(Locale.ROOT).contains(needle);
                if (!matches) {
                    continue;
                }
                AutocompletePrediction prediction = new AutocompletePrediction(
                        entry.id, entry.name, entry.area, matchRanges(name, needle));
                if (name.startsWith(needle)) {
                    startsWith.add(prediction);
                } else {
                    contains.add(prediction);
                }
            }
        }
        List<AutocompletePrediction> predictions = new ArrayList<>(startsWith);
        predictions.addAll(contains);
        if (predictions.size() > MAX_PREDICTIONS) {
            predictions = new ArrayList<>(predictions.subList(0, MAX_PREDICTIONS));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /**
     * Fails with IllegalArgumentException for an id the list does not hold. The location is
     * returned only when the request asks for LOCATION.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        PlaceCatalog.Entry entry = PlaceCatalog.findById(request.getPlaceId());
        if (entry == null) {
            return Tasks.forException(
                    new IllegalArgumentException("No place with id " + request.getPlaceId()));
        }
        Place place = new Place(
                request.getPlaceFields().contains(Place.Field.LOCATION) ? entry.location : null);
        return Tasks.forResult(new FetchPlaceResponse(place));
    }

    private static int[] matchRanges(String text, String needle) {
        List<Integer> ranges = new ArrayList<>();
        int from = 0;
        while (true) {
            int start = text.indexOf(needle, from);
            if (start < 0) {
                break;
            }
            ranges.add(start);
            ranges.add(start + needle.length());
            from = start + needle.length();
        }
        int[] result = new int[ranges.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ranges.get(i);
        }
        return result;
    }
}
