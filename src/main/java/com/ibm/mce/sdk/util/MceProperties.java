/*
 * Loads SDK settings from the "mce.properties" asset once and caches the result in a static field,
 * so every later load call returns the same instance. loadFromFile reads each key through lenient
 * setters that fall back to a default when a key is missing or unparsable. The public constructors
 * build settings directly instead, with GCM enabled, a session length of at least one minute and
 * the error log level unless given another.
 */
package com.ibm.mce.sdk.util;

import co.ralbevio.mobile.push.sdk.util.Logger;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * properties file of MCE settings
 *
 */
public class MceProperties {
	
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5725E28, 5725S01, 5725I03\n" +
		"\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		"restricted by GSA ADP Schedule Contract with Example Corp.\n" +
		"\n";

	private static final String PROPERTIES_NAME = "mce.properties";

	private static MceProperties mceProperties;
	
	/**
	 * Synchronized, so concurrent first calls parse the file only once; after that the cached
	 * instance is returned whatever context is passed. If loading throws, the cache stays null and
	 * the next call tries again.
	 */
	public static synchronized MceProperties load(Context context) {
		if (mceProperties != null) {
			return mceProperties;
		}
		
		mceProperties = loadFromFile(context);
		return mceProperties;
	}
	
	private static MceProperties loadFromFile(Context context) {
		InputStream in = null;
		MceProperties mceProps;
		try {
			in = context.getResources().getAssets().open(PROPERTIES_NAME);
			Properties props = new Properties();
			props.load(in);
			
			// The private constructor starts from the defaults: GCM on, session tracking on, 20
			// minutes, error level, no file logging. The setters below then overwrite them from
			// the file.
			mceProps = new MceProperties();
			
			mceProps.setEnableSessionTracking(props.getProperty("session.tracking"), true);
			// For example, "session.duration=0" becomes 1 through the clamp in the setter, and
			// "abc" gives the default of 20.
			mceProps.setSessionDurationInMinutes(props.getProperty("session.duration"), 20);
			mceProps.setEnableGcm(props.getProperty("enable.gcm"), true);
			mceProps.setGcmAppKey(props.getProperty("gcm.app.key"));
			mceProps.setGcmProjectNum(props.getProperty("gcm.project.number"));
			mceProps.setEnableAdm(props.getProperty("enable.adm"), false);
			mceProps.setAdmAppKey(props.getProperty("adm.app.key"));
			
			// Boolean.parseBoolean treats any value other than "true" in any letter case as false.
			String val = props.getProperty("logfile");
			if (val != null) {
				try {
					mceProps.setLogToFile(Boolean.parseBoolean(val));
				}
				catch (Exception e) {
					
				}
			}
			
			val = props.getProperty("loglevel");
			if (val != null) {
				try {
					// The value is lowercased first, so "ERROR" matches the error constant. An
					// unknown name leaves the level set by the constructor, which is error.
					mceProps.setLogLevel(Logger.LogLevel.valueOf(val.toLowerCase()));
				}
				catch (Exception e) {
					
				}
			}
			
			val = props.getProperty("groupByAttribution");
			if (val != null) {
				try {
					mceProps.setGroupByAttribution(Boolean.parseBoolean(val));
				}
				catch (Exception e) {
					
				}
			}
		}
		catch (IOException e) {
			// I/O failures are rethrown unchecked with the original cause kept, so load declares
			// no checked exception.
			throw new IllegalArgumentException("Error loading MceConfig.json file", e);
		} finally {
			// Closes the asset stream even when parsing fails, ignoring any error from close.
			if (in != null) {
				try {
					in.close();
				}
				catch (Exception e) {
					// do nothing
				}
			}
		}
		
		return mceProps;
	}

	private String gcmAppKey;
	private boolean enableGcm;
	
	private String gcmProjectNum;
	
	private String admAppKey;
	
	private boolean enableAdm;
	private boolean groupByAttribution;
	
	private boolean enableSessionTracking;
	
	private int sessionDurationInMinutes;
	
	private boolean logToFile;
	
	/**
	 * loadFromFile never sets this, so a loaded instance reports false until setEnableClickEvents
	 * is called.
	 */
	private boolean enableClickEvents;
	
	private Logger.LogLevel logLevel;

	public MceProperties(String gcmAppKey, String gcmProjectNum) {
		this(gcmAppKey, gcmProjectNum, true);
	}
	
	private MceProperties() {
		this(null, null);
	}
	
	public MceProperties(String gcmAppKey, String gcmSender, boolean enableSessionTracking) {
		this(gcmAppKey, gcmSender, enableSessionTracking, 20);
	}
	
	public MceProperties(String gcmAppKey, String gcmSender, boolean enableSessionTracking, int sessionDurationInMinutes) {
		this(gcmAppKey, gcmSender, enableSessionTracking, sessionDurationInMinutes, Logger.LogLevel.error.name(), false);
	}
	
	public MceProperties(String gcmAppKey, String gcmSender, boolean enableSessionTracking, int sessionDurationInMinutes, String logLevel, boolean logToFile) {
		this.gcmAppKey = gcmAppKey;
		this.gcmProjectNum = gcmSender;
		enableGcm = true;
		this.enableSessionTracking = enableSessionTracking;
		// Clamps the duration to at least one minute, so 0 or -5 become 1.
		this.sessionDurationInMinutes = Math.max(sessionDurationInMinutes, 1);
		try {
			if (logLevel == null) {
				this.logLevel = Logger.LogLevel.error;
			}
			else {
				// Unlike the file path, the name is not lowercased here, so "ERROR" fails and
				// falls back to error through the catch.
				this.logLevel = Logger.LogLevel.valueOf(logLevel);
			}
		}
		catch (Exception e) {
			this.logLevel = Logger.LogLevel.error;
		}
		this.logToFile = logToFile;
	}
	
	private void setAdmAppKey(String admAppKey) {
		this.admAppKey = admAppKey;
	}
	
	private void setEnableAdm(String val, boolean defaultVal) {
		if (val != null) {
			// Boolean.valueOf is true only for "true" in any letter case; other text gives false,
			// not the default.
			enableAdm = Boolean.valueOf(val);
		}
		else {
			enableAdm = defaultVal;
		}
	}
	
	private void setEnableGcm(String val, boolean defaultVal) {
		if (val != null) {
			enableGcm = Boolean.valueOf(val);
		}
		else {
			enableGcm = defaultVal;
		}
	}
	
	private void setGcmAppKey(String gcmAppKey) {
		this.gcmAppKey = gcmAppKey;
	}

	private void setGcmProjectNum(String gcmSender) {
		this.gcmProjectNum = gcmSender;
	}
	
	private void setGroupByAttribution(boolean groupByAttribution) {
		this.groupByAttribution = groupByAttribution;
	}
	
	private void setLogLevel(Logger.LogLevel logLevel) {
		this.logLevel = logLevel;
	}
	
	private void setLogToFile(boolean logToFile) {
		this.logToFile = logToFile;
	}

	public String getAdmAppKey() {
		return admAppKey;
	}

	public String getGcmAppKey() {
		return gcmAppKey;
	}
	
	public String getGcmProjectNum() {
		return gcmProjectNum;
	}

	public Logger.LogLevel getLogLevel() {
		return logLevel;
	}
	
	public int getSessionDurationInMinutes() {
		return sessionDurationInMinutes;
	}

	public boolean isEnableAdm() {
		return enableAdm;
	}

	public boolean isEnableClickEvents() {
		return enableClickEvents;
	}
	
	public boolean isEnableGcm() {
		return enableGcm;
	}

	public boolean isEnableSessionTracking() {
		return enableSessionTracking;
	}

	public boolean isGroupByAttribution() {
		return groupByAttribution;
	}

	public boolean isLogToFile() {
		return logToFile;
	}

	public void setEnableClickEvents(String val, boolean defaultVal) {
		if (val != null) {
			enableClickEvents = Boolean.valueOf(val);
		}
		else {
			enableClickEvents = defaultVal;
		}
	}
	
	public void setEnableSessionTracking(String val, boolean defaultVal) {
		if (val != null) {
			enableSessionTracking = Boolean.valueOf(val);
		}
		else {
			enableSessionTracking = defaultVal;
		}
	}
	
	public void setSessionDurationInMinutes(String val, int defaultVal) {
		
		if (val != null) {
			try {
				// "15" gives 15 and "0" gives 1. Text that is not a number falls to the catch, and
				// the default there is used without the clamp.
				sessionDurationInMinutes = Math.max(Integer.valueOf(val), 1);
			}
			catch (NumberFormatException e) {
				sessionDurationInMinutes = defaultVal;
			}
		}
		else {
			sessionDurationInMinutes = defaultVal;
		}
	}
}
