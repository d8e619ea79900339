package co.ralbevio.mobile.push.sdk.api.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;

/**
 * The SDK provided registration client. Use this API to initiate the Mobile Cloud service client registration.
 * <p/>
 * Note that commonly used utilities may be getAppKey() and getSenderId() when integrating your app with MobileFirst
 * service e.g. to generate the SDK configuration.
 */
public interface RegistrationClient {

  /**
   * Starts the SDK components. <b>Note:</b> If this method was not called before, the mceSdkconfig.json will be
   * validated and parsed.
   *
   * @param context       application context
   * @param configuration the configuration three dimensional map (in the same format as mceSdkConf.json)
   */
  void start(Context context, MceSdkConfiguration configuration);

  /**
   * Returns the MobileFirst appKey that was configured (via /res/raw/mceSdkconfig.json)
   */
  String getAppKey(Context context);

  /**
   * Get the current (if any) SDK state.
   */
  SdkState getSdkState(Context context);

  /**
   * Returns the registration details of the SDK. Returned object instance of this method does not update even if
   * underline data changes, for new data call method again.
   */
  RegistrationDetails getRegistrationDetails(Context context);

  /**
   * Returns the Google Android sender ID for Android GCM/C2DM registration that was configured (via
   * /res/raw/mceSdkconfig.json)
   */
  String getSenderId(Context context);

  /**
   * Returns true of the MobileFirst SDK started, false otherwise.
   */
  boolean isSdkInitiated(Context context);

}
