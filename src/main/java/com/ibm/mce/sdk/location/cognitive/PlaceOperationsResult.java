/*
 * Collects operation values in memory in two nested hash maps. reportOperationResult creates a
 * place's inner map on first use, and the getters read back what was reported. Nothing here is
 * synchronized.
 */
package com.ibm.mce.sdk.location.cognitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The operations' values per place: place id -> operation name -> value.
 */
public class PlaceOperationsResult {

	private final Map<String, Map<String, Double>> results = new HashMap<String, Map<String, Double>>();

	public void reportOperationResult(String placeId, String operationName, double value) {
		Map<String, Double> placeResults = results.get(placeId);
		if (placeResults == null) {
			placeResults = new HashMap<String, Double>();
			results.put(placeId, placeResults);
		}
		// Reporting the same operation twice for a place keeps only the later value.
		placeResults.put(operationName, value);
	}

	public Set<String> getPlaceIds() {
		// Returns the map's live key set, so removing an id from it removes that place from the
		// results.
		return results.keySet();
	}

	/**
	 * @return operation name -> value for the place (empty when it has none)
	 */
	public Map<String, Double> getPlaceOperationsResults(String placeId) {
		Map<String, Double> placeResults = results.get(placeId);
		// For an unknown place, a new empty map is returned each time, so writing to it stores
		// nothing. For a known place, its own map is returned and can be changed.
		return placeResults != null ? placeResults : new HashMap<String, Double>();
	}

	@Override
	public String toString() {
		return "PlaceOperationsResult" + results;
	}
}
