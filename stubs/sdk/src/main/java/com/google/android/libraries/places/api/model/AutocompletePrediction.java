/*
 * Stand-in for Google Places' AutocompletePrediction: one suggestion for a typed query, with the
 * place id, the place's name (primary text) and its area (secondary text). The parts of the
 * primary text that match the query are marked with the caller's style, as the real API does.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final int[] primaryMatches;

    /**
     * @param primaryMatches pairs of [start, end) offsets into primaryText that match the query
     */
    public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
                                  int[] primaryMatches) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryMatches = primaryMatches == null ? new int[0] : primaryMatches.clone();
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The place's name; with a non-null style, each part matching the query carries a copy of it.
     */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(primaryText);
        if (matchStyle != null) {
            for (int i = 0; i + 1 < primaryMatches.length; i += 2) {
                text.setSpan(CharacterStyle.wrap(matchStyle), primaryMatches[i], primaryMatches[i + 1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * The place's area. Matches are marked only in the primary text, so the style is not used.
     */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return new SpannableString(secondaryText);
    }

    @Override
    public String toString() {
        return placeId + " " + primaryText + " / " + secondaryText;
    }
}
