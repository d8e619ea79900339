/*
 * A rule-defined location stored through the Database annotations, with its rules kept as one JSON
 * column. An update calls updatePlaceScore once per candidate place, then finishUpdate to adopt
 * the best place, then setPlace to move the centre there. The best-so-far state lives only in
 * memory between those calls. Rules are parsed from JSON again on every getRules call.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.location.LocationApi;
import com.ibm.mce.sdk.util.db.Database;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A location the server defines by rules instead of coordinates (e.g. "where the device spends
 * its nights"). The place that scores best against the rules becomes the location; it is then
 * watched like a geofence with the location's radius and dwell time around the place's centre.
 */
@Database.Table(name = "custom_location")
public class CustomLocation implements LocationApi {

	@Database.Column(name = "id", id = true)
	private String id;

	@Database.Column(name = "radius")
	private int radius;

	@Database.Column(name = "dwell_time")
	private int dwellTime;

	@Database.Column(name = "place_id")
	private String placeId;

	@Database.Column(name = "latitude")
	private float latitude;

	@Database.Column(name = "longitude")
	private float longitude;

	/** The rules, as a JSON array, so the location is read back whole. */
	@Database.Column(name = "rules")
	private String rulesJson;

	/** The best place of the update in progress, and its score. */
	private String bestPlaceId;
	/**
	 * Negative infinity means no place has scored in the current update; finishUpdate sets it back
	 * to this.
	 */
	private double bestScore = Double.NEGATIVE_INFINITY;

	public CustomLocation() {
	}

	public CustomLocation(String id, int radius, int dwellTime, String placeId, List<CustomRule> rules) {
		this.id = id;
		this.radius = radius;
		this.dwellTime = dwellTime;
		this.placeId = placeId;
		setRules(rules);
	}

	public List<CustomRule> getRules() {
		List<CustomRule> rules = new LinkedList<CustomRule>();
		// A location read without a rules column has no rules and scores zero for every place.
		if (rulesJson == null) {
			return rules;
		}
		try {
			JSONArray array = new JSONArray(rulesJson);
			for (int i = 0; i < array.length(); i++) {
				JSONObject rule = array.getJSONObject(i);
				// Each rule gets the location's own id. A rule missing a key ends the loop, and
				// the rules read before it are kept.
				rules.add(new CustomRule(id, rule.getString("name"), rule.getDouble("threshold"),
						rule.getString("operation"), rule.getDouble("delta")));
			}
		} catch (JSONException e) {
			// an unreadable rule set scores no place
		}
		return rules;
	}

	private void setRules(List<CustomRule> rules) {
		JSONArray array = new JSONArray();
		try {
			for (CustomRule rule : rules) {
				JSONObject json = new JSONObject();
				json.put("name", rule.getName());
				json.put("threshold", rule.getThreshold());
				json.put("operation", rule.getOperation());
				json.put("delta", rule.getDelta());
				array.put(json);
			}
		} catch (JSONException e) {
			// numbers and strings always fit in JSON
		}
		// Rules are written with the keys name, threshold, operation and delta, which are the keys
		// getRules reads back.
		rulesJson = array.toString();
	}

	/**
	 * Scores a place against the rules (the sum of the deltas of the rules its operation values
	 * meet) and keeps the best place seen in this update.
	 */
	public void updatePlaceScore(String placeId, Map<String, Double> operationResults) {
		double score = 0;
		for (CustomRule rule : getRules()) {
			// A rule whose operation is missing from the results adds nothing.
			Double value = operationResults.get(rule.getName());
			if (value != null && rule.isMet(value)) {
				score += rule.getDelta();
			}
		}
		// Only positive scores count, and a tie keeps the earlier place. Example: met rules with
		// deltas 2 and 3 give 5, which beats an earlier 4. A place that meets no rule scores 0 and
		// is never chosen.
		if (score > 0 && score > bestScore) {
			bestScore = score;
			bestPlaceId = placeId;
		}
	}

	/**
	 * Ends an update: the best scoring place becomes the location's place.
	 *
	 * @return true when the place changed
	 */
	public boolean finishUpdate() {
		String best = bestPlaceId;
		// The best-so-far state is reset before the comparison, so each update starts fresh
		// whatever the outcome.
		bestPlaceId = null;
		bestScore = Double.NEGATIVE_INFINITY;
		// No scoring place, or the same place as before, leaves placeId unchanged.
		if (best == null || best.equals(placeId)) {
			return false;
		}
		// Only the id changes here; latitude and longitude stay as they are until setPlace is
		// called.
		placeId = best;
		return true;
	}

	/**
	 * Puts the location at the place's centre.
	 */
	public void setPlace(Place place) {
		// A null place leaves the id and the centre unchanged.
		if (place != null) {
			placeId = place.getId();
			latitude = place.getCenterLatitude();
			longitude = place.getCenterLongitude();
		}
	}

	public String getPlaceId() {
		return placeId;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public float getLatitude() {
		return latitude;
	}

	@Override
	public float getLongitude() {
		return longitude;
	}

	@Override
	public int getRadius() {
		return radius;
	}

	@Override
	public int getDwellTime() {
		return dwellTime;
	}

	@Override
	public String toString() {
		return "CustomLocation{id='" + id + "', placeId='" + placeId + "', radius=" + radius + ", dwellTime=" + dwellTime
				+ ", rules=" + rulesJson + "}";
	}
}
