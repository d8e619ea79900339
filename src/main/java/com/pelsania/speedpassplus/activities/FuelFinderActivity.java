/*
 * Shows fuel stations near the user, a typed address or the map center, both as a list and as map
 * markers, and opens a details screen or external directions for a chosen station. Searches go
 * through getListStationsByLocation. It builds a JSON request from the session, the search and
 * distance coordinates and the saved filters, and on success refills fuelStationsItems (shared
 * with the list adapter) and mapFuelStations, then rebuilds markers in setUpMap. Coordinates come
 * from getLocation, from the geocoder for typed text, or from the map center kept in
 * alternativeLocation. Markers are keyed and titled by station id, so marker clicks, list clicks
 * and the SPP/all filter can pair markers with stations through activeFuelStation and
 * activeMarker. The map is configured only after getMapAsync delivers it and it finishes loading,
 * and saved filters are reset when the screen is left.
 */
package com.pelsania.speedpassplus.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.FuelFinderResultsAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.fragments.SppMapFragment;
import com.pelsania.speedpassplus.lib.SpeedPassPlusApplication;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFinderImplementation;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFinderResponse;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStation;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStationHeader;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStationItem;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.GeoLocationServices;
import com.pelsania.speedpassplus.lib.services.LocationResponse;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.FuelFinderUtils;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.TouchableWrapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FuelFinderActivity extends SppBaseActivity implements LocationResponse, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, TouchableWrapper.UpdateMapAfterUserInteraction, TextView.OnEditorActionListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, OnMapReadyCallback {

    /* ****** Constants ****** */
    public final static String FuelStationExtra = "com.pelsania.speedpassplus.lib.fuelfinder.FuelStation";
    /**
     * Extra keys that go with FuelStationExtra on the details intent; they carry the user's
     * coordinates and are added only when a position is known.
     */
    public final static String Latitude = "latitude";
    public final static String Longitude = "longitude";
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a return from
     * the system location settings apart from a return from the filters screen.
     */
    private static final int SettingsRequestCode = 9999;
    private static final int FiltersRequestCode = 9998;

    /* ****** Local Properties ****** */
    private GoogleMap googleMap;
    private SppMapFragment mapFragment;
    /**
     * Maps station id to its marker. It is rebuilt when the map arrives and on each setUpMap call
     * with showAllMarkers. Its keys match those of mapFuelStations, which lets
     * showStationsByChoice and onMarkerClick pair a marker with its station.
     */
    private Map<String, Marker> markers;
    private FuelFinderResultsAdapter fuelStationsAdapter;
    /**
     * The current selection. Marker and list clicks set it; map clicks and marker rebuilds clear
     * it. getInfoWindow and getDirectionsAction read it.
     */
    private Marker activeMarker;
    private FuelStation activeFuelStation;
    /**
     * The same list instance is handed to the adapter in onCreate, so searches change it in place
     * and then call notifyDataSetChanged. It holds FuelStation rows and, when an SPP station is
     * found among several results, FuelStationHeader rows.
     */
    private List<FuelStationItem> fuelStationsItems;
    /**
     * Maps station id to station for the latest result set; marker titles are resolved through it.
     */
    private Map<String, FuelStation> mapFuelStations;
    /**
     * The user's position. getLocation copies coordinates into it rather than replacing it, and
     * onResume can seed it from the application's last known location.
     */
    private Location location;
    /**
     * Fallback search point: the map camera center, or 0,0 without a map or Play services. It is
     * initialised in onCreate, so it is not null when first used.
     */
    private Location alternativeLocation;
    private GeoLocationServices locationService;
    /**
     * True while the map view is showing, false in list view; openMapListAction flips it.
     */
    private boolean isMap;
    /**
     * While true, the next fix in getLocation starts a search. getListStationsByLocation clears
     * it, and a return from location settings without a position sets it again.
     */
    private boolean isFirstTimeLocationRetrieved;
    /**
     * Limits the no-location dialog raised from onResume to one showing per activity instance.
     */
    private boolean isNoLocationMessageShown;
    private boolean isMapInitialised;

    /* ****** Google Play Services Properties ****** */
    private boolean areLocationServicesPresent;
    /**
     * Availability status code; initNoLocationFound picks the upgrade or the install message from
     * it.
     */
    private int gpsStatusCode;

    /* ****** Common Properties ****** */
    private Resources resources;
    private TextView customTitle;
    private TextView customAction;
    private RadioButton mapButton;
    private RadioButton directionButton;
    private RadioButton positionButton;
    private RadioGroup basicFiltersContainer;
    private RadioButton filterSPP;
    private RadioButton filterAll;
    private ListView resultsListView;
    private TextView noResultsLbl;
    private RelativeLayout resultsContainer;
    private RelativeLayout searchContainer;
    private RelativeLayout searchFilterContainer;
    private RelativeLayout errorGooglePlaySurface;
    private TextView errorGooglePlayLbl;
    private Button errorGooglePlayBtn;
    private EditText searchEditText;
    /**
     * Built once in initNoLocationFound and then reused; getLocation dismisses it when a position
     * arrives.
     */
    private AlertDialog locationDisabledDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_finder);

        /* ****** Class Variables Initialization ****** */
        alternativeLocation = new Location("");
        // Starting the fallback at 0,0 means a search made before any map move or location fix
        // still has coordinates to send.
        alternativeLocation.setLatitude(0);
        alternativeLocation.setLongitude(0);
        fuelStationsItems = new ArrayList<>();
        mapFuelStations = new HashMap<>();

        /* ****** Layout Initialization ****** */
        initActionBar();
        // initUI must run before checkPlayServices, which writes into the error label and button,
        // and before the adapter is attached to resultsListView.
        initUI();
        areLocationServicesPresent = checkPlayServices(FuelFinderActivity.this);
        // Without either location permission the service is never created. Every lifecycle hook
        // below then skips it, and positions can come only from the last known location, a typed
        // address or the map center.
        if (ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationService = new GeoLocationServices(this, this);
        // Arms the automatic search for the first location fix.
        isFirstTimeLocationRetrieved = true;
        fuelStationsAdapter = new FuelFinderResultsAdapter(this, fuelStationsItems);
        resultsListView.setOnItemClickListener(this);
        resultsListView.setAdapter(fuelStationsAdapter);
        // Starts in list mode, matching isMap's initial false.
        initLayout();
        // Requests the map; configuration continues in onMapReady.
        setUpMapIfNeeded();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (locationService != null) {
            locationService.onStart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Store the map center as the alternative location
        if (areLocationServicesPresent && googleMap != null && googleMap.getCameraPosition() != null && googleMap.getCameraPosition().target != null) {
            // This runs for every returning activity, before either request code is checked, so
            // the settings or filter search below can fall back on where the map was left. Without
            // Play services or a camera target the fallback resets to 0,0.
            LatLng mapCenter = googleMap.getCameraPosition().target;
            if (alternativeLocation == null) {
                alternativeLocation = new Location("");
            }
            alternativeLocation.setLatitude(mapCenter.latitude);
            alternativeLocation.setLongitude(mapCenter.longitude);
        } else {
            if (alternativeLocation == null) {
                alternativeLocation = new Location("");
            }
            alternativeLocation.setLatitude(0);
            alternativeLocation.setLongitude(0);
        }

        // Location Settings
        if (requestCode == SettingsRequestCode) {
            // Back from the system location settings: search at the known position if there is
            // one. Otherwise show the dialog again and re-arm isFirstTimeLocationRetrieved, so the
            // next fix in getLocation starts the search.
            if (location != null) {
                getListStationsByLocation(location);
            } else {
                initNoLocationFound();
                isFirstTimeLocationRetrieved = true;
            }
            // Puts the views back in list mode and runs the map setup again.
            initLayout();
            setUpMapIfNeeded();
        }

        // Filters Screen
        if (requestCode == FiltersRequestCode && resultCode == Activity.RESULT_OK) {
            // All whitespace is stripped only to decide whether a search term exists, so a query
            // of only spaces falls back to a location search. The text as typed is what gets
            // geocoded.
            String searchValue = searchEditText.getText().toString().replaceAll("\\s", "");
            // Example: a query of "   " strips to "" and searches by location, while "Main St" is
            // geocoded as "Main St".
            if (!Lang.isNullOrEmpty(searchValue)) {
                geocoder(searchEditText.getText().toString());
            } else {
                // Filters changed with no search text: search at the user's position, or else at
                // the map center stored above.
                if (location != null) {
                    getListStationsByLocation(location);
                } else {
                    getListStationsByLocation(alternativeLocation);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (locationService != null) {
            locationService.onResume();
        }

        // Location
        if (location == null) {
            // The lookup is wrapped in a timed analytics event named Location Service Duration.
            MixPanelAnalytics.time(this, "Location Service Duration");
            // Falls back to the position that an earlier getLocation cached in the application;
            // that cached value may also be null.
            location = SpeedPassPlusApplication.getLastKnownLocation();
            MixPanelAnalytics.track(this, "Location Service Duration");
            // Shown at most once per activity instance, on the first resume that starts without a
            // position.
            if (!isNoLocationMessageShown) {
                initNoLocationFound();
                isNoLocationMessageShown = true;
            }
        }

        // Requests the map if it is absent, or registers the load callback again if it is present.
        setUpMapIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationService != null) {
            // Updates are stopped only while the API client is connected; a disconnected client is
            // left alone.
            if (locationService.getGoogleApiClient().isConnected()) {
                locationService.stopLocationUpdates();
                locationService.onPause();
            }
        }
    }

    @Override
    protected void onStop() {
        if (locationService != null) {
            if (locationService.getGoogleApiClient().isConnected()) {
                locationService.stopLocationUpdates();
                // Disconnecting here pairs with locationService.onStart in onStart.
                locationService.disconnect();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Empties the saved fuel finder filters so the next visit starts unfiltered; onBackPressed
        // does the same.
        SharedPreferenceUtil.saveFuelFinderFilters(this, new HashSet<String>());
        finish();
        super.onDestroy();
    }

    /**
     * Requests the map asynchronously if it has not been instantiated yet; otherwise
     * registers the callback that configures the map and calls {@link #setUpMap(boolean, boolean)}
     * once the map has loaded.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {
            // The activity is the OnMapReadyCallback; onMapReady stores the map and applies the
            // same configuration as the branch below.
            mapFragment.getMapAsync(this);
        } else {
            // Starts a fresh marker map; setUpMap clears the old markers from the map itself.
            markers = new HashMap<>();
            if (googleMap != null) {
                // Everything below waits for the map to finish loading, so the padding and the
                // camera bounds fit apply to a laid-out map.
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        // Padding in pixels (left, top, right, bottom). The camera bounds fit in
                        // setUpMap keeps markers inside this padded area, so nothing is fitted
                        // under the top 450 pixels.
                        googleMap.setPadding(70, 450, 70, 30);

                        try {
                            // The my-location layer needs either location permission;
                            // setMyLocationEnabled throws SecurityException without one, and that
                            // exception is logged.
                            if (ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                googleMap.setMyLocationEnabled(true);
                            }
                        } catch (SecurityException e) {
                            LogUtility.error(getClass().getSimpleName(), e);
                        }

                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        // All listeners point at this activity, so marker, info window and map
                        // clicks share activeFuelStation and activeMarker.
                        googleMap.setOnMapClickListener(FuelFinderActivity.this);
                        googleMap.setOnMarkerClickListener(FuelFinderActivity.this);
                        googleMap.setInfoWindowAdapter(FuelFinderActivity.this);
                        googleMap.setOnInfoWindowClickListener(FuelFinderActivity.this);
                        // Redraws markers for the current results, then reapplies the SPP/all
                        // radio choice to them.
                        setUpMap(false, true);
                        showStationsByChoice(filterSPP.isChecked());
                    }
                });
            }
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, set up the error label and a button that opens the
     * Google Play Store to install or upgrade it.
     */
    public boolean checkPlayServices(final Activity activity) {
        // Check that Google Play services is available
        gpsStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // Only SUCCESS returns true. Version-update-required and service-missing each set the
        // error label and a Play Store button. Any other code returns false and leaves the label
        // as the layout set it.
        if (gpsStatusCode != ConnectionResult.SUCCESS) {
            if (gpsStatusCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                errorGooglePlayLbl.setText(getResourcesSingleton().getString(R.string.map_upgrade_lbl));
                errorGooglePlayBtn.setText(getResourcesSingleton().getString(R.string.map_upgrade_action));
                errorGooglePlayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the Play Store page for Google Play services, and closes this
                            // screen whether or not the store could be opened.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                            finish();
                        } catch (Exception ex) {
                            LogUtility.error("ErrorGooglePlayBtn Click", ex);
                            finish();
                        }
                    }
                });
            } else {
                if (gpsStatusCode == ConnectionResult.SERVICE_MISSING) {
                    errorGooglePlayLbl.setText(getResourcesSingleton().getString(R.string.map_install_lbl));
                    errorGooglePlayBtn.setText(getResourcesSingleton().getString(R.string.map_install_action));
                    errorGooglePlayBtn.setOnClickListener(v -> {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                            finish();
                        } catch (Exception ex) {
                            LogUtility.error("ErrorGooglePlayBtn Click", ex);
                            finish();
                        }
                    });
                }
                return false;
            }
            return false;
        }
        return true;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the GO action is handled; other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

            // Text of any length is geocoded exactly as typed, spaces-only text included, unlike
            // the filters path, which strips whitespace before deciding.
            if (v.getText().toString().length() > 0) {
                geocoder(v.getText().toString());
            } else {
                if (v.getText().toString().equals("")) {
                    // Empty text searches at location; getListStationsByLocation falls back to
                    // another point when location is null.
                    getListStationsByLocation(location);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Retrieve all the stations available in an specific latitude and longitude
     *
     * @param position the search position; if null, the current or alternative location is used
     */
    private void getListStationsByLocation(Location position) {
        // Cleared first so that later fixes in getLocation no longer start a search.
        isFirstTimeLocationRetrieved = false;
        // The spinner is dismissed in the success and failure callbacks, or if building or sending
        // the request throws.
        Spinner.showSpinner(this);

        JSONObject data = new JSONObject();
        try {
            // Session token and data center come from the static TransactionSession.
            data.put("sessionToken", TransactionSession.sessionToken);
            data.put("dataCenter", TransactionSession.dataCenter);

            Location currentPosition;
            // Distance origin preference: the user's location first, then the map-center fallback,
            // then the search position itself.
            if (location != null) {
                currentPosition = location;
            } else if (alternativeLocation != null) {
                currentPosition = alternativeLocation;
            } else {
                currentPosition = position;
            }

            // The search point is the passed position when one is given, otherwise the distance
            // origin. Example: location null, map center 45.5,-73.6 and a geocoded address at
            // 48.8,2.3 give search 48.8,2.3 and distance origin 45.5,-73.6.
            if (position != null) {
                data.put("searchLatitude", String.valueOf(position.getLatitude()));
                data.put("searchLongitude", String.valueOf(position.getLongitude()));
            } else {
                data.put("searchLatitude", String.valueOf(currentPosition.getLatitude()));
                data.put("searchLongitude", String.valueOf(currentPosition.getLongitude()));
            }

            data.put("distanceLatitude", String.valueOf(currentPosition.getLatitude()));
            data.put("distanceLongitude", String.valueOf(currentPosition.getLongitude()));

            // Locale and residency are read from string resources, so they follow the device's
            // resource configuration.
            data.put("language_locale", getResourcesSingleton().getString(R.string.language));
            data.put("residency", getResourcesSingleton().getString(R.string.country_code));

            // Filters chosen on the filters screen, as saved in shared preferences.
            data.put("filters", SharedPreferenceUtil.getFuelFinderFiltersArray(this));
        } catch (Exception e) {
            Spinner.dismissSpinner();
            DialogUtility.createErrorDialog(this, getResources().getString(R.string.generic_error));
        }

        // Nothing is sent while the device is offline.
        if (NetworkUtility.isOnline(this, true)) {
            FuelFinderResponse listener = new FuelFinderResponse() {
                @Override
                public void onSuccess(List<FuelStation> fuelStations) {

                    // Both collections are cleared before the size check, so an empty response
                    // also empties the list and the id map.
                    fuelStationsItems.clear();
                    mapFuelStations.clear();
                    // An empty result refreshes the adapter with the cleared list and clears the
                    // map markers.
                    if (fuelStations.size() == 0) {
                        fuelStationsAdapter.notifyDataSetChanged();
                        setUpMap(false, true);
                        Spinner.dismissSpinner();
                        DialogUtility.createErrorDialog(FuelFinderActivity.this, getResourcesSingleton().getString(R.string.fuel_finder_no_results_found));
                        return;
                    } else {
                        boolean isSPPFound = false;
                        FuelStation sppNearestStation = null;
                        // The first station in response order with hasSpeedpassPlus becomes the
                        // highlighted SPP entry; every station is still added to the list and to
                        // the id map.
                        for (FuelStation fuelStation : fuelStations) {
                            if (fuelStation.hasSpeedpassPlus() && !isSPPFound) {
                                sppNearestStation = fuelStation;
                                isSPPFound = true;
                            }
                            fuelStationsItems.add(fuelStation);
                            mapFuelStations.put(fuelStation.getId(), fuelStation);
                        }

                        // Markers are built before the headers and the repeated station are
                        // inserted, so the highlighted station does not get a second marker.
                        setUpMap(false, true);

                        // Example: five stations with one SPP station at position 3 become eight
                        // rows: the SPP header, that station, the all-stations header, then all
                        // five in response order. The station therefore appears twice. A single
                        // result gets no headers.
                        if (isSPPFound && fuelStationsItems.size() > 1) {
                            FuelStationHeader sppStation = new FuelStationHeader();
                            FuelStationHeader otherStation = new FuelStationHeader();
                            sppStation.setName(getResourcesSingleton().getString(R.string.fuel_finder_distance_nearest_spp));
                            otherStation.setName(getResourcesSingleton().getString(R.string.fuel_finder_distance_all));

                            /* ****** Inserting Fuel Stations Headers ****** */
                            fuelStationsItems.add(0, sppStation);
                            fuelStationsItems.add(1, sppNearestStation);
                            fuelStationsItems.add(2, otherStation);
                        }

                        fuelStationsAdapter.notifyDataSetChanged();
                        // Reapplies the SPP/all choice to the newly built markers.
                        showStationsByChoice(filterSPP.isChecked());
                    }

                    Spinner.dismissSpinner();
                    // Replaces the no-results label with the list once results exist.
                    if (resultsListView.getVisibility() != View.VISIBLE) {
                        noResultsLbl.setVisibility(View.GONE);
                        resultsListView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Spinner.dismissSpinner();

                    // A response that arrives after the activity is gone shows no dialog, since a
                    // dialog needs a live window.
                    if (isDestroyed()) {
                        return;
                    }

                    if (Utilities.isSessionExpired(FuelFinderActivity.this, errorCode)) {
                        Utilities.showSessionExpired(FuelFinderActivity.this, null, null);
                    } else {
                        // An errorMessage of the literal text NULL, in any letter case, counts as
                        // missing and gets the generic message.
                        if (errorMessage != null && !errorMessage.equalsIgnoreCase("NULL")) {
                            DialogUtility.createErrorDialog(FuelFinderActivity.this, errorMessage);
                        } else {
                            DialogUtility.createErrorDialog(FuelFinderActivity.this, getResources().getString(R.string.generic_error));
                        }
                    }
                }
            };

            FuelFinderImplementation component = new FuelFinderImplementation();
            try {
                // Results arrive through listener; a synchronous throw only dismisses the spinner.
                component.getSitesByLocation(RequestType.FUEL_FINDER_GET_SITES_BY_LOCATION, data, this, listener);
            } catch (Exception e) {
                Spinner.dismissSpinner();
            }
        }
    }

    /**
     * Get a GPS coordinate for a user address
     *
     * @param addressToQuery The address that has to be under this pattern: \"street number street name, postal code, city name, country name\"
     */
    private void geocoder(String addressToQuery) {
        // Builds a plus-joined query by splitting on commas, whitespace, hyphens, colons and
        // question marks. Example: "12 Main St, Springfield" gives the tokens 12, Main, St, an
        // empty token and Springfield, and so the query 12+Main+St++Springfield. The empty token
        // comes from the comma followed by a space.
        String stringToQuery = "";
        String[] subStrings = addressToQuery.split("[,\\s\\-:\\?]");

        for (int i = 0; i < subStrings.length; i++) {
            if (i != 0) {
                stringToQuery = stringToQuery + "+";
            }
            stringToQuery = stringToQuery + subStrings[i];
        }

        if (NetworkUtility.isOnline(this, true)) {
            Geocoder coder = new Geocoder(this);
            try {
                Spinner.showSpinner(this);
                // Asks for at most one match; getFromLocationName is a blocking call and throws
                // IOException when the geocoding service cannot be reached.
                List<Address> addresses = coder.getFromLocationName(stringToQuery, 1);

                if (addresses != null && addresses.size() > 0) {
                    // Only the first address's coordinates are kept; this local variable shadows
                    // the location field, which stays unchanged.
                    Address location = addresses.get(0);

                    Location newLocation = new Location("");
                    newLocation.setLatitude(location.getLatitude());
                    newLocation.setLongitude(location.getLongitude());

                    // This spinner is dismissed before the search shows its own.
                    Spinner.dismissSpinner();
                    getListStationsByLocation(newLocation);
                } else {
                    Spinner.dismissSpinner();
                    DialogUtility.createErrorDialog(this, getString(R.string.fuel_finder_geocoder_no_results));
                }
            } catch (IOException ioEx) {
                Spinner.dismissSpinner();
                DialogUtility.createErrorDialog(this, getString(R.string.fuel_finder_geocoder_no_results));
            } catch (Exception e) {
                Spinner.dismissSpinner();
                DialogUtility.createErrorDialog(this, getString(R.string.fuel_finder_geocoder_no_results));
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // Header rows are not stations and do nothing when tapped.
        if (parent.getAdapter().getItem(position) instanceof FuelStationHeader) {
            return;
        } else {
            // Set before showInfoWindow, because getInfoWindow builds its view from
            // activeFuelStation and not from the marker.
            activeFuelStation = (FuelStation) parent.getAdapter().getItem(position);
            if (areLocationServicesPresent) {
                // The marker is found by station id, the key setUpMap stored it under.
                activeMarker = markers.get(activeFuelStation.getId());
                if (activeMarker != null) {
                    activeMarker.showInfoWindow();
                }
            }

            Intent intent = new Intent(this, FuelFinderStationDetailsActivity.class);
            intent.putExtra(FuelStationExtra, activeFuelStation);
            // User coordinates travel with the station only when a position is known.
            if (location != null) {
                intent.putExtra(Latitude, location.getLatitude());
                intent.putExtra(Longitude, location.getLongitude());
            }
            startActivity(intent);
        }
    }

    /**
     * This method should be called once googleMap has been instantiated.
     */
    private void setUpMap(boolean setMyLocation, boolean showAllMarkers) {
        LatLngBounds bounds = null;

        // With showAllMarkers, every marker and the selection are removed, and the direction
        // button is disabled because nothing is selected afterwards.
        if (showAllMarkers) {
            //Clear objects
            if (googleMap != null) {
                googleMap.clear();
            }
            activeFuelStation = null;
            activeMarker = null;

            //Restart Layout
            directionButton.setEnabled(false);

            // Clear Markers and Map Stations
            markers = new HashMap<>();
        }

        if (areLocationServicesPresent) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean setMarkers = false;

            // setMyLocation fits the camera to the user's position alone; otherwise one marker is
            // added per FuelStation row and the camera fits all of them. Every call here passes
            // false for setMyLocation and true for showAllMarkers.
            if (setMyLocation) {
                if (location != null) {
                    LatLng clientPosition = new LatLng(location.getLatitude(), location.getLongitude());
                    builder.include(clientPosition);
                    setMarkers = true;
                }
            } else if (fuelStationsItems != null && googleMap != null) {
                // Setting Markers on the Google Map
                for (int i = 0; i < fuelStationsItems.size(); i++) {
                    // Header rows are skipped by this instanceof check.
                    if (fuelStationsItems.get(i) instanceof FuelStation) {
                        FuelStation site = (FuelStation) fuelStationsItems.get(i);
                        MarkerOptions markerOpt = new MarkerOptions()
                                .position(new LatLng(site.getLatitude(), site.getLongitude()))
                                .title(site.getName())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map));

                        // googleMap is ready here. Before that, markers are placed once the map
                        // has loaded.
                        Marker marker = googleMap.addMarker(markerOpt);
                        // The title is replaced with the station id. onMarkerClick and
                        // getDirectionsAction look stations up by it, and since getInfoWindow
                        // supplies the whole window, the name title is never shown.
                        marker.setTitle(site.getId());
                        markers.put(site.getId(), marker);

                        builder.include(marker.getPosition());
                        setMarkers = true;
                    }
                }
            }
            if (setMarkers) {
                // Bounds built from a single point are valid too. newLatLngBounds uses 0 extra
                // padding and relies on the map padding set in onMapLoaded for margins.
                bounds = builder.build();

                // Adjust the camera position
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                if (googleMap != null) {
                    googleMap.animateCamera(cu);
                }
            }
        }

        if (!isMapInitialised) {
            isMapInitialised = true;
        }

        // Store the map center as the alternative location
        LatLng gpsAlternativeCoordinates = null;
        // The camera target read here becomes the fallback search point; without a map or Play
        // services it is 0,0.
        if (googleMap != null && areLocationServicesPresent) {
            gpsAlternativeCoordinates = googleMap.getCameraPosition().target;
        }

        if (alternativeLocation == null) {
            alternativeLocation = new Location("");
        }
        if (gpsAlternativeCoordinates == null) {
            gpsAlternativeCoordinates = new LatLng(0, 0);
        }

        alternativeLocation.setLatitude(gpsAlternativeCoordinates.latitude);
        alternativeLocation.setLongitude(gpsAlternativeCoordinates.longitude);
    }

    private void initLayout() {
        // List mode. The map is hidden with INVISIBLE rather than GONE, so it keeps its laid-out
        // size, while the results show and the SPP/all filter is hidden.
        mapFragment.getView().setVisibility(View.INVISIBLE);
        resultsContainer.setVisibility(View.VISIBLE);
        searchContainer.setBackgroundColor(getResourcesSingleton().getColor(R.color.light_gray));
        basicFiltersContainer.setVisibility(View.GONE);
    }

    public void showCurrentLocationAction(View view) {
        positionButton.setChecked(true);

        // Without a position, the no-location dialog is shown and updates are started if the
        // client is connected; the resulting fix reaches getLocation.
        if (location == null) {
            initNoLocationFound();
            if (locationService != null) {
                if (locationService.getGoogleApiClient().isConnected()) {
                    locationService.startLocationUpdates();
                }
            }
        } else {
            getListStationsByLocation(location);
        }
    }

    public void openFiltersAction(View view) {
        //Load All filters activity
        Intent i = new Intent(this, FuelFinderFiltersActivity.class);
        // The result comes back to onActivityResult under FiltersRequestCode, and only RESULT_OK
        // starts a new search.
        startActivityForResult(i, FiltersRequestCode);
    }

    public void openMapListAction(View view) {
        mapButton.setChecked(true);

        // Toggles between list and map; each branch swaps the button background, flips isMap and
        // sets the matching action bar title.
        if (isMap) {
            mapFragment.getView().setVisibility(View.INVISIBLE);
            errorGooglePlaySurface.setVisibility(View.GONE);
            basicFiltersContainer.setVisibility(View.GONE);
            resultsContainer.setVisibility(View.VISIBLE);
            searchContainer.setBackgroundColor(getResourcesSingleton().getColor(R.color.light_gray));
            isMap = !isMap;

            mapButton.setBackground(getResourcesSingleton().getDrawable(R.drawable.bottom_menu_finder_map));
            customTitle.setText(getResourcesSingleton().getString(R.string.title_fuel_finder_listview));
        } else {
            mapButton.setBackground(getResourcesSingleton().getDrawable(R.drawable.bottom_menu_finder_list));
            searchContainer.setBackgroundColor(getResourcesSingleton().getColor(R.color.transparent));
            resultsContainer.setVisibility(View.INVISIBLE);
            basicFiltersContainer.setVisibility(View.VISIBLE);

            // Without Play services, the error surface with its install or upgrade button is made
            // visible.
            if (areLocationServicesPresent) {
                mapFragment.getView().setVisibility(View.VISIBLE);
                errorGooglePlaySurface.setVisibility(View.GONE);
            } else {
                mapFragment.getView().setVisibility(View.GONE);
                errorGooglePlaySurface.setVisibility(View.VISIBLE);
            }
            mapFragment.getView().setVisibility(View.VISIBLE);

            isMap = !isMap;
            customTitle.setText(getResourcesSingleton().getString(R.string.title_fuel_finder_mapview));
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Because getInfoWindow returns a full view, the Maps library does not call
        // getInfoContents; a new view is inflated for each showing.
        View container = LayoutInflater.from(FuelFinderActivity.this).inflate(R.layout.info_window_fuel_finder_map, null);

        TextView title = container.findViewById(R.id.markerName);
        TextView address = container.findViewById(R.id.markerAddress);
        TextView moreInfo = container.findViewById(R.id.markerMoreInfo);
        ImageView logo = container.findViewById(R.id.markerLogo);

        applyFont(title, address, moreInfo);
        // Content comes from activeFuelStation, not from marker, so every caller must set the
        // station before calling showInfoWindow.
        title.setText(activeFuelStation.getName());

        // Set Address
        address.setText(FuelFinderUtils.formatAddressForMap(activeFuelStation));

        // Load Logo
        logo.setImageDrawable(FuelFinderUtils.getBrandLogo(getResourcesSingleton(), activeFuelStation));

        // Attaches the station to the more-info view as its tag.
        moreInfo.setTag(activeFuelStation);

        return container;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // Not used while getInfoWindow returns a view.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Builds the same details intent as onItemClick, for the selected station.
        Intent intent = new Intent(this, FuelFinderStationDetailsActivity.class);
        intent.putExtra(FuelStationExtra, activeFuelStation);
        if (location != null) {
            intent.putExtra(Latitude, location.getLatitude());
            intent.putExtra(Longitude, location.getLongitude());
        }
        startActivity(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A second tap on a marker whose window is open closes it and clears the selection.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            activeMarker = null;
            activeFuelStation = null;
            directionButton.setEnabled(false);
        } else {
            String markerTitle = marker.getTitle();
            // Marker titles are station ids, set in setUpMap, so both maps resolve by title.
            activeFuelStation = mapFuelStations.get(markerTitle);
            activeMarker = markers.get(markerTitle);

            marker.showInfoWindow();
            // Directions need both ends, so the button is enabled only when the user's position is
            // known; getDirectionsAction relies on this.
            if (location != null) {
                directionButton.setEnabled(true);
            }

            // Recenters on the marker while keeping the current zoom, tilt and bearing.
            CameraPosition currentPosition = new CameraPosition.Builder()
                    .target(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude))
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(googleMap.getCameraPosition().tilt)
                    .bearing(googleMap.getCameraPosition().bearing)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPosition));
        }
        // Returning true consumes the click, so the library's default centering and info window
        // are skipped in favour of the code above.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Hides any open info window and clears the selection.
        for (Map.Entry<String, Marker> m : markers.entrySet()) {
            if (m.getValue().isInfoWindowShown()) {
                m.getValue().hideInfoWindow();
            }
        }
        activeFuelStation = null;
        activeMarker = null;
        directionButton.setEnabled(false);
    }

    @Override
    public void onUpdateMapAfterUserInteraction() {
        // Store the map center as the alternative location and search around it
        LatLng gpsAlternativeCoordinates = null;
        if (alternativeLocation == null) {
            alternativeLocation = new Location("");
        }

        // Without a map or Play services the search point falls back to 0,0.
        if (googleMap != null && areLocationServicesPresent) {
            gpsAlternativeCoordinates = googleMap.getCameraPosition().target;
        }

        if (alternativeLocation == null) {
            alternativeLocation = new Location("");
        }
        if (gpsAlternativeCoordinates == null) {
            gpsAlternativeCoordinates = new LatLng(0, 0);
        }

        alternativeLocation.setLatitude(gpsAlternativeCoordinates.latitude);
        alternativeLocation.setLongitude(gpsAlternativeCoordinates.longitude);

        // Each finished map gesture starts a new search at the new center. The results then
        // rebuild the markers and refit the camera through setUpMap.
        getListStationsByLocation(alternativeLocation);
    }

    public void getDirectionsAction(View view) {
        if (areLocationServicesPresent) {
            if (activeMarker != null) {
                // The station is resolved from the selected marker's title, which is the station
                // id.
                String markerTitle = activeMarker.getTitle();
                activeFuelStation = mapFuelStations.get(markerTitle);
                // Opens a Maps directions URL from the user's coordinates (saddr) to the station
                // (daddr). location is non-null here, because the direction button is enabled only
                // once a position is known.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + location.getLatitude() + ","
                        + location.getLongitude() + "&daddr=" + activeFuelStation.getLatitude() + "," + activeFuelStation.getLongitude()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked radio gets white text and the other gray; SPP limits the markers to stations
        // with hasSpeedpassPlus.
        if (checkedId == R.id.isMobilePayRadio) {
            showStationsByChoice(true);
            filterAll.setTextColor(getResourcesSingleton().getColor(R.color.gray));
            filterSPP.setTextColor(getResourcesSingleton().getColor(R.color.white));
        } else if (checkedId == R.id.isAllRadio) {
            showStationsByChoice(false);
            filterAll.setTextColor(getResourcesSingleton().getColor(R.color.white));
            filterSPP.setTextColor(getResourcesSingleton().getColor(R.color.gray));
        }
    }

    private void showStationsByChoice(boolean isSPPResults) {
        if (areLocationServicesPresent) {
            if (fuelStationsItems != null && fuelStationsItems.size() != 0) {
                if (isSPPResults) {
                    // SPP mode only hides markers whose station lacks hasSpeedpassPlus; markers of
                    // SPP stations keep their current visibility. Each marker key must exist in
                    // mapFuelStations, and both maps are filled from the same results.
                    for (Map.Entry<String, Marker> m : markers.entrySet()) {
                        String mapID = m.getKey();
                        FuelStation fuelStation = mapFuelStations.get(mapID);
                        if (!fuelStation.hasSpeedpassPlus()) {
                            m.getValue().setVisible(false);
                        }
                    }
                } else {
                    // All mode makes every marker visible.
                    for (Map.Entry<String, Marker> m : markers.entrySet()) {
                        m.getValue().setVisible(true);
                    }
                }
            }
        }
    }

    private void initNoLocationFound() {
        // The dialog is built once per activity and reused by later calls, so its message reflects
        // the Play services state at the time it was first built.
        if (locationDisabledDialog == null) {
            if (areLocationServicesPresent) {
                // With Play services, the button opens the system location settings; the return
                // arrives in onActivityResult under SettingsRequestCode.
                locationDisabledDialog = DialogUtility.createDialog(this,
                        getResourcesSingleton().getString(R.string.fuel_finder_location_title_error),
                        getResourcesSingleton().getString(R.string.fuel_finder_location_message_error),
                        (dialog, which) -> {
                            dialog.dismiss();
                            locationDisabledDialog.dismiss();

                            Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(gpsOptionsIntent, SettingsRequestCode);
                        }, true);
            } else {
                String gpsTaskIdentifer;
                // Without Play services, the text asks to upgrade or install depending on
                // gpsStatusCode, and the button opens the Play Store and closes this screen.
                if (gpsStatusCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    gpsTaskIdentifer = getResourcesSingleton().getString(R.string.location_upgrade_lbl);
                } else {
                    gpsTaskIdentifer = getResourcesSingleton().getString(R.string.location_install_lbl);
                }
                locationDisabledDialog = DialogUtility.createDialog(this, null, gpsTaskIdentifer, (dialog, which) -> {
                    dialog.dismiss();

                    if (locationDisabledDialog != null) {
                        if (locationDisabledDialog.isShowing()) {
                            locationDisabledDialog.dismiss();
                        }
                    }

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                    finish();
                }, false);
            }
        }

        // Shown only if it is not already showing, so repeated calls do not reopen it.
        if (!locationDisabledDialog.isShowing()) {
            locationDisabledDialog.show();
        }
    }

    public void clearSearchBarAction(View view) {
        // Clearing the text also reruns the search around the user's position, or around the
        // fallback when no position is known.
        searchEditText.setText("");
        getListStationsByLocation(location);
    }

    /* ****** Local Initializers ****** */

    private void initUI() {
        mapFragment = (SppMapFragment) getFragmentManager().findFragmentById(R.id.mapContainer);
        resultsContainer = findViewById(R.id.resultsContainer);
        resultsListView = findViewById(R.id.resultsList);
        searchFilterContainer = findViewById(R.id.searchFilterContainer);
        searchContainer = findViewById(R.id.searchContainer);
        searchEditText = findViewById(R.id.searchBar);
        mapButton = findViewById(R.id.mapMenuList);
        directionButton = findViewById(R.id.mapMenuDirections);
        positionButton = findViewById(R.id.mapMenuCurrentLocation);
        basicFiltersContainer = findViewById(R.id.basicFilters);
        filterSPP = findViewById(R.id.isMobilePayRadio);
        filterAll = findViewById(R.id.isAllRadio);
        errorGooglePlaySurface = findViewById(R.id.errorGooglePlaySurface);
        errorGooglePlayLbl = findViewById(R.id.errorGooglePlayLbl);
        errorGooglePlayBtn = findViewById(R.id.errorGooglePlayBtn);
        noResultsLbl = findViewById(R.id.noResultsLbl);

        // SPP is the default filter, matching the showStationsByChoice(filterSPP.isChecked())
        // calls made once the map loads.
        filterSPP.setChecked(true);
        filterSPP.setSelected(true);

        filterAll.setChecked(false);
        filterAll.setSelected(false);

        // The listener is set after the defaults, so setting them does not trigger
        // onCheckedChanged.
        basicFiltersContainer.setOnCheckedChangeListener(this);
        directionButton.setEnabled(false);
        searchEditText.setOnEditorActionListener(this);

        // The top padding equals the search/filter container's height at this moment.
        mapFragment.getView().setPadding(0, searchFilterContainer.getHeight(), 0, 0);
        // The no-argument form styles the activity's fixed views.
        applyFont();
    }

    private void initActionBar() {
        // A custom view replaces the default action bar title and home button.
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar_with_home_action, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(view, params);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);

        LinearLayout leftArea = view.findViewById(R.id.left_area_ll);

        customAction = view.findViewById(R.id.customAction);
        customTitle = view.findViewById(R.id.customTitle);

        customTitle.setText(getResourcesSingleton().getString(R.string.title_fuel_finder_listview));
        customAction.setText(getResourcesSingleton().getString(R.string.home));

        customTitle.setGravity(Gravity.CENTER);

        // The left area goes home; FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
        // existing HomeActivity in the task.
        leftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(FuelFinderActivity.this, HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Filters are reset as in onDestroy, and the keyboard is hidden before finishing.
        SharedPreferenceUtil.saveFuelFinderFilters(this, new HashSet<String>());
        hideSoftKeyboard();
        finish();
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = this.getCurrentFocus();
        // There is nothing to hide when no view has focus.
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    private void applyFont(TextView... resources) {
        Typeface contentFont = FontUtil.getTypeface(FuelFinderActivity.this, FontUtil.FontType.CONTENT_FONT);
        Typeface editTextFont = FontUtil.getTypeface(FuelFinderActivity.this, FontUtil.FontType.EDITTEXT_FONT);

        // With no arguments, the fixed activity views get the content font and the search field
        // gets the edit-text font. With arguments, as from getInfoWindow, each given view gets the
        // content font.
        if (resources == null || resources.length == 0) {
            /* ****** Action Bar Fields ****** */
            customAction.setTypeface(contentFont);
            customTitle.setTypeface(contentFont);

            /* ****** Search Bar Fields ****** */
            searchEditText.setTypeface(editTextFont);
            filterAll.setTypeface(contentFont);
            filterSPP.setTypeface(contentFont);

            /* ****** Google Services Errors Fields ****** */
            errorGooglePlayLbl.setTypeface(contentFont);
            errorGooglePlayBtn.setTypeface(contentFont);

            /* ****** Results Fields ****** */
            noResultsLbl.setTypeface(contentFont);
        } else {
            for (int i = 0; i < resources.length; i++) {
                resources[i].setTypeface(contentFont);
            }
        }
    }

    /* ****** Local Utility Methods ****** */

    private Resources getResourcesSingleton() {
        // Caches the Resources on first use.
        if (resources == null) {
            resources = getResources();
        }

        return resources;
    }

    /* ****** LocationResponse Implementation ****** */

    @Override
    public void getLocation(Location newLocation) {
        try {
            // Fixes can still arrive after the activity is destroyed; they are ignored then.
            if (isDestroyed()) {
                return;
            }

            // A fix shows that location works, so the no-location dialog is closed.
            if (locationDisabledDialog != null) {
                if (locationDisabledDialog.isShowing()) {
                    locationDisabledDialog.dismiss();
                }
            }

            // The field is created once and then reused; only its coordinates are copied.
            if (location == null) {
                location = new Location("");
            }

            location.setLatitude(newLocation.getLatitude());
            location.setLongitude(newLocation.getLongitude());
            // Cached in the application so that onResume in a later instance can start from it.
            SpeedPassPlusApplication.setLastKnownLocation(location);
            // Only the first fix, or the first after a return from settings, starts a search.
            // Later fixes only enable directions when a marker is selected.
            if (isFirstTimeLocationRetrieved) {
                getListStationsByLocation(location);
            } else {
                if (activeMarker != null) {
                    directionButton.setEnabled(true);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the fix is dropped.
            LogUtility.error("Error at getLocation", e);
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map delivered by getMapAsync; later setUpMapIfNeeded calls then take their
        // non-null branch.
        this.googleMap = googleMap;
        markers = new HashMap<>();

        if (this.googleMap != null) {
            // Inside the callback, googleMap is this method's parameter; it shadows the field but
            // refers to the same map.
            this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    googleMap.setPadding(70, 450, 70, 30);

                    try {
                        if (ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FuelFinderActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            googleMap.setMyLocationEnabled(true);
                        }
                    } catch (SecurityException e) {
                        LogUtility.error(getClass().getSimpleName(), e);
                    }
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.setOnMapClickListener(FuelFinderActivity.this);
                    googleMap.setOnMarkerClickListener(FuelFinderActivity.this);
                    googleMap.setInfoWindowAdapter(FuelFinderActivity.this);
                    googleMap.setOnInfoWindowClickListener(FuelFinderActivity.this);
                    // Redraws markers for any results that arrived before the map loaded, then
                    // applies the SPP/all choice.
                    setUpMap(false, true);
                    showStationsByChoice(filterSPP.isChecked());
                }
            });
        }
    }
}
