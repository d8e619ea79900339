package com.pelsania.speedpassplus.lib.rewards;

import com.pelsania.speedpassplus.lib.models.Reward;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class RewardsLoader.
 */
public class RewardsLoader {

	/**
	 * Gets the rewards list.
	 *
	 * @param rewardsUrl the rewards url
	 * @param rewardLanguage the reward language
	 * @param responseListener the response listener
	 */
	public void getRewardsList(String rewardsUrl,final String rewardLanguage, final RewardsResponseListener responseListener) {
		// A new client per call; the request runs asynchronously, so this method returns before
		// either listener callback fires.
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(rewardsUrl, null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(JSONObject response) {
						LogUtility.debug("json loaded  " + response);
						try {
							// Any missing required key or type mismatch in the payload throws
							// JSONException, which is reported as a plain failure with no partial
							// list.
							ArrayList<Reward> rewardsList = readRewards(response, rewardLanguage);
							responseListener.onSuccess(rewardsList);
						} catch (JSONException e) {
							LogUtility.error(getClass().getSimpleName(), e);
							responseListener.onFailure();
						}
					}

					@Override
					public void onFailure(Throwable e, JSONArray errorResponse) {
						LogUtility.debug("Error loading rewards json");
						responseListener.onFailure();
					}

					@Override
					public void onFailure(Throwable e, JSONObject errorResponse) {
						LogUtility.debug("Error loading rewards json");
						responseListener.onFailure();
					}

					@Override
					public void onFailure(Throwable e, String errorResponse) {
						LogUtility.debug("Error loading rewards json");
						responseListener.onFailure();
					}
				});

	}

	/**
	 * Parse rewards json.
	 *
	 * @param response the response
	 * @param rewardLanguage the reward language
	 * @return the array list
	 * @throws JSONException the JSON exception
	 */
	private ArrayList<Reward> readRewards(JSONObject response, String rewardLanguage)
			throws JSONException {
		ArrayList<Reward> tempList = new ArrayList<Reward>();
		// The top-level "items" array is required; an empty array yields an empty list, not a
		// failure.
		JSONArray itemsArray = response.getJSONArray("items");
		int length = itemsArray.length();
		for (int i = 0; i < length; i++) {
			JSONObject rewardsObj = itemsArray.getJSONObject(i);
			Reward tempReward = new Reward();
			// Points are kept as a string, so a numeric value in the payload is converted to its
			// string form.
			tempReward.setPoints(rewardsObj.getString("points"));
			
			// Each item must carry an object keyed by the requested language; if that key is
			// absent, the whole load fails.
			JSONObject languageJSON = rewardsObj.getJSONObject(rewardLanguage);
			// Name and description are optional and stay unset when absent, but imageURL below is
			// required.
			if (languageJSON.has("name"))
				tempReward.setName(languageJSON.getString("name"));

			if (languageJSON.has("description"))
				tempReward.setDesc(languageJSON.getString("description"));
			tempReward.setImageUrl(languageJSON.getString("imageURL"));
			tempList.add(tempReward);
		}
		return tempList;
	}

	/**
	 * The listener interface for receiving rewardsResponse events.
	 */
	public interface RewardsResponseListener {

		/**
		 * On success.
		 *
		 * @param rewardsList the rewards list
		 */
		public void onSuccess(ArrayList<Reward> rewardsList);

		/**
		 * On failure.
		 */
		public void onFailure();

	}

}
