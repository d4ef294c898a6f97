/*
 * Stand-in for the Google Places Kotlin builder function (places-ktx), which is not served here:
 * builds a FindAutocompletePredictionsRequest from a builder block, as the app's presenters call
 * it.
 */
package com.google.android.libraries.places.api.net.kotlin

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

inline fun findAutocompletePredictionsRequest(
    actions: FindAutocompletePredictionsRequest.Builder.() -> Unit
): FindAutocompletePredictionsRequest =
    FindAutocompletePredictionsRequest.builder().apply(actions).build()
