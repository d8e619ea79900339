package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.db.DefaultSdkDatabaseSecretKeyGenerator;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.DefaultSdkEncryptionProvider;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.util.property.Property;

/**
 * A configuration object used to configure the SDK.
 * Contains SDK wide configuration.
 */
public final class MceSdkConfiguration {

    /**
     * Which messaging service is used for registration.
     *
     * "gcm" - Google cloud messaging.
     *
     * "fcm" - Firebase Cloud Messaging.
     *
     * "custom" - some other delivery.
     *
     * Google cloud messaging is used as default.
     */
    public static enum MessagingService {
        /**
         * The constant names are lowercase, so renaming one changes the string that name() returns
         * and valueOf() accepts.
         */
        gcm,
        fcm,
        custom
    }

    /** Server URL */
    @Property
    private String baseUrl = "https://sdk.ibm.xtify.com/3.0";

    /** Application identifier */
    @Property
    private String appKey = null;

    /** Sender identifier as obtained from GCM/FCM registration */
    @Property
    private String senderId = null;

    /** Whether to invalidate the existing user */
    @Property
    private boolean invalidateExistingUser = false;

    /** Should the SDK reinitialize automatically */
    @Property
    private boolean autoReinitialize = true;

    /** Which messaging service is used for registration */
    @Property
    private MessagingService messagingService = MessagingService.gcm;

    /** Should sessions management be enabled */
    @Property
    private boolean sessionsEnabled = true;

    /** The sessions timeout, in minutes */
    @Property
    private int sessionTimeout = 20;

    /** The metric sync interval, in minutes */
    @Property
    private int metricTimeInterval = 3;

    /** Set this to true to group notifications by attribution id. */
    @Property
    private boolean groupNotificationsByAttribution = false;

    /** The SDK log level */
    @Property
    private Logger.LogLevel logLevel = Logger.LogLevel.error;

    /**
     * If true, the log output is written to a log file.
     */
    @Property
    private boolean logFile = false;
    
    /** Amount of log file iterations to keep */
    @Property
    private int logIterations = 1;
    
    /** Duration of each log file iteration in hours */
    @Property
    private int logIterationDurationInHours = 0;

    /** The max buffer size to have before flushing the async log buffer to the output */
    @Property
    private int logBufferSize = 10;

    /** Whether to use in-memory LRU image cache */
    @Property
    private boolean useInMemoryImageCache = true;

    /** Whether to use file-system based LRU image cache */
    @Property
    private boolean useFileImageCache = true;

    /** Capacity of in-memory cache in MB */
    @Property
    private int inMemoryImageCacheCapacityInMB = 20;
    
    /** Capacity of file-based cache in MB */
    @Property
    private int fileImageCacheCapacityInMB = 100;

    /** Maximum number of wake locks allowed per hour */
    @Property
    private long maxWakeLocksPerHour = 60;

    /** Should the SDK auto-initialize or not */
    @Property
    private boolean autoInitialize = true;

    /** Full class-name of inbox control implementation to use */
    @Property
    private String inboxControlImpl = "";

    /** Location configuration */
    @Property
    private LocationConfiguration locationConfiguration = new LocationConfiguration();

    /** Database configuration */
    @Property
    private DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

    /**
     * Constructs an SDK configuration instance using the default configuration values.
     */
    public MceSdkConfiguration() {
    }

    /**
     * Constructs an SDK configuration instance using the values specified.
     * @param appKey the application key
     * @param senderId the GCM/FCM sender id used for registration of push messages
     */
    public MceSdkConfiguration(String appKey, String senderId) {
        // Only the app key and sender id are taken here; every other field keeps its declared
        // default. This class has no setter for these two.
        this.appKey = appKey;
        this.senderId = senderId;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }

    public void setMessagingService(MessagingService messagingService) {
        this.messagingService = messagingService;
    }

    /**
     * Returns the base URL of the MCE server the SDK should communicate with.
     */
    public String getBaseUrl() {
        return baseUrl;
    }
    /**
     * Sets the base URL of the MCE server the SDK should communicate with.
     * By default, 'https://sdk.ibm.xtify.com/3.0' is used.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    /** Returns the application key */
    public String getAppKey() {
        return appKey;
    }
    /** Returns the GCM/FCM sender id */
    public String getSenderId() {
        return senderId;
    }

    /**
     * If true, the SDK will clear any user identification stored in the client device.
     */
    public boolean isInvalidateExistingUser() {
        return invalidateExistingUser;
    }
    /**
     * If true, the SDK will clear any user identification stored in the client device.
     */
    public void setInvalidateExistingUser(boolean invalidateExistingUser) {
        this.invalidateExistingUser = invalidateExistingUser;
    }

    public boolean isAutoReinitialize() {
        return autoReinitialize;
    }
    public void setAutoReinitialize(boolean autoReinitialize) {
        this.autoReinitialize = autoReinitialize;
    }

    public boolean isSessionsEnabled() {
        return sessionsEnabled;
    }

    public void setSessionsEnabled(boolean sessionsEnabled) {
        this.sessionsEnabled = sessionsEnabled;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * The cast to long comes before the multiply, so large minute values do not overflow int. For
     * example, the default of 20 minutes gives 20 * 60 * 1000 = 1,200,000 ms.
     */
    public long getSessionTimeoutInMillis() {
        return (long) sessionTimeout * 60 * 1000;
    }

    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public int getMetricTimeInterval() {
        return metricTimeInterval;
    }

    /**
     * The 60L literal promotes the whole product to long. For example, the default of 3 minutes
     * gives 180,000 ms.
     */
    public long getMetricTimeIntervalInMillis() {
        return metricTimeInterval * 60L * 1000L;
    }

    public void setMetricTimeInterval(int metricTimeInterval) {
        this.metricTimeInterval = metricTimeInterval;
    }

    public boolean isGroupNotificationsByAttribution() {
        return groupNotificationsByAttribution;
    }

    public void setGroupNotificationsByAttribution(boolean groupNotificationsByAttribution) {
        this.groupNotificationsByAttribution = groupNotificationsByAttribution;
    }

    public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(Logger.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public boolean isLogFile() {
        return logFile;
    }

    public void setLogFile(boolean logFile) {
        this.logFile = logFile;
    }
    public int getLogIterations() {
        return logIterations;
    }
    public void setLogIterations(int logIterations) {
        this.logIterations = logIterations;
    }
    public int getLogIterationDurationInHours() {
        return logIterationDurationInHours;
    }
    public void setLogIterationDurationInHours(int logIterationDurationInHours) {
        this.logIterationDurationInHours = logIterationDurationInHours;
    }

    public int getLogBufferSize() {
        return logBufferSize;
    }

    /**
     * Values below 1 are raised to 1, so 0 or a negative size becomes 1. The field default of 10
     * is not passed through this clamp.
     */
    public void setLogBufferSize(int logBufferSize) {
        this.logBufferSize = Math.max(1, logBufferSize);
    }

    public boolean isUseInMemoryImageCache() {
        return useInMemoryImageCache;
    }

    public void setUseInMemoryImageCache(boolean useInMemoryImageCache) {
        this.useInMemoryImageCache = useInMemoryImageCache;
    }

    public boolean isUseFileImageCache() {
        return useFileImageCache;
    }

    public void setUseFileImageCache(boolean useFileImageCache) {
        this.useFileImageCache = useFileImageCache;
    }

    public int getInMemoryImageCacheCapacityInMB() {
        return inMemoryImageCacheCapacityInMB;
    }

    public void setInMemoryImageCacheCapacityInMB(int inMemoryImageCacheCapacityInMB) {
        this.inMemoryImageCacheCapacityInMB = inMemoryImageCacheCapacityInMB;
    }

    public int getFileImageCacheCapacityInMB() {
        return fileImageCacheCapacityInMB;
    }

    public void setFileImageCacheCapacityInMB(int fileImageCacheCapacityInMB) {
        this.fileImageCacheCapacityInMB = fileImageCacheCapacityInMB;
    }

    public long getMaxWakeLocksPerHour() {
        return maxWakeLocksPerHour;
    }

    public void setMaxWakeLocksPerHour(long maxWakeLocksPerHour) {
        this.maxWakeLocksPerHour = maxWakeLocksPerHour;
    }

    public boolean isAutoInitialize() {
        return autoInitialize;
    }

    public void setAutoInitialize(boolean autoInitialize) {
        this.autoInitialize = autoInitialize;
    }

    public String getInboxControlImpl() {
        return inboxControlImpl;
    }

    public void setInboxControlImpl(String inboxControlImpl) {
        this.inboxControlImpl = inboxControlImpl;
    }

    /**
     * Returns the live nested object, not a copy, so changes made through it alter this
     * configuration.
     */
    public LocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /**
     * Returns the live nested object, so callers change database settings in place; there is no
     * setter to replace it.
     */
    public DatabaseConfiguration getDatabaseConfiguration() {
        return databaseConfiguration;
    }

    @Override
    public String toString() {
        // This includes appKey and senderId verbatim. It leaves out maxWakeLocksPerHour,
        // autoInitialize and inboxControlImpl.
        return "MceSdkConfiguration{" +
                "baseUrl='" + baseUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", senderId='" + senderId + '\'' +
                ", invalidateExistingUser=" + invalidateExistingUser +
                ", autoReinitialize=" + autoReinitialize +
                ", messagingService=" + messagingService +
                ", sessionsEnabled=" + sessionsEnabled +
                ", sessionTimeout=" + sessionTimeout +
                ", metricTimeInterval=" + metricTimeInterval +
                ", groupNotificationsByAttribution=" + groupNotificationsByAttribution +
                ", logLevel=" + logLevel +
                ", logFile=" + logFile +
                ", logIterations=" + logIterations +
                ", logIterationDurationInHours=" + logIterationDurationInHours +
                ", logBufferSize=" + logBufferSize +
                ", useInMemoryImageCache=" + useInMemoryImageCache +
                ", useFileImageCache=" + useFileImageCache +
                ", inMemoryImageCacheCapacityInMB=" + inMemoryImageCacheCapacityInMB +
                ", fileImageCacheCapacityInMB=" + fileImageCacheCapacityInMB +
                ", locationConfiguration=" + locationConfiguration +
                ", databaseConfiguration=" + databaseConfiguration +
                '}';
    }

    /**
     * Groups the sync, request and iBeacon settings. It has only getters, so each sub-object is
     * changed in place through its own setters.
     */
    public static final class LocationConfiguration {

        @Property
        private SyncConfiguration syncConfiguration = new SyncConfiguration();

        @Property
        private IBeaconConfiguration iBeaconConfiguration = new IBeaconConfiguration();

        @Property
        private RequestConfiguration requestConfiguration = new RequestConfiguration();

        public SyncConfiguration getSyncConfiguration() {
            return syncConfiguration;
        }

        public RequestConfiguration getRequestConfiguration() {
            return requestConfiguration;
        }

        public IBeaconConfiguration getiBeaconConfiguration() {
            return iBeaconConfiguration;
        }

        @Override
        public String toString() {
            return "LocationConfiguration{" +
                    "requestConfiguration=" + requestConfiguration +
                    "syncConfiguration=" + syncConfiguration +
                    ", iBeaconConfiguration=" + iBeaconConfiguration +
                    '}';
        }

        /**
         * Intervals here are in seconds and radii in meters. Most setters clamp their input to a
         * floor instead of rejecting it.
         */
        public static final class SyncConfiguration {

            /** The interval used to sync location used for nearby location fencing, in seconds */
            @Property
            private int syncInterval = 900;

            /** The radius used to sync location used for nearby location fencing, in meters */
            @Property
            private int syncRadius = 100000;

            /** The radius used to calculate nearby fences for location entities around the current location, in meters */
            @Property
            private int locationSearchRadius = 2000;

            /** The fastest time interval between location synchronizations, in seconds */
            @Property
            private int locationResponsiveness = 300;

            /** The minimum amount of location entities to search for to be used for local geofence calculation */
            @Property
            private int minLocationsForSearch = 1;

            /** The maximum amount of location entities to search for to be used for local geofence calculation */
            @Property
            private int maxLocationsForSearch = 10;

            public int getSyncInterval() {
                return syncInterval;
            }

            /**
             * Converts seconds to ms in long arithmetic. For example, the default of 900 gives
             * 900,000 ms.
             */
            public long getSyncIntervalInMillis() {
                return syncInterval * 1000L;
            }

            /**
             * The floor is 300 seconds, so a request for 60 is stored as 300. The field default of
             * 900 already meets it.
             */
            public void setSyncInterval(int syncInterval) {
                this.syncInterval = Math.max(300, syncInterval);
            }

            public int getSyncRadius() {
                return syncRadius;
            }

            /**
             * Radii below 100 meters are raised to 100.
             */
            public void setSyncRadius(int syncRadius) {
                this.syncRadius = Math.max(100, syncRadius);
            }

            public int getLocationResponsiveness() {
                return locationResponsiveness;
            }

            /**
             * For example, the default of 300 seconds gives 300,000 ms.
             */
            public long getLocationResponsivenessInMillis() {
                return locationResponsiveness * 1000L;
            }

            /**
             * The floor is 1 second, so 0 or negative values become 1.
             */
            public void setLocationResponsiveness(int locationResponsiveness) {
                this.locationResponsiveness = Math.max(1, locationResponsiveness);
            }

            public int getMinLocationsForSearch() {
                return minLocationsForSearch;
            }

            /**
             * Values below 1 are stored as 1. Each clamp is applied on its own, with no comparison
             * against maxLocationsForSearch.
             */
            public void setMinLocationsForSearch(int minLocationsForSearch) {
                this.minLocationsForSearch = Math.max(1, minLocationsForSearch);
            }

            public int getMaxLocationsForSearch() {
                return maxLocationsForSearch;
            }

            /**
             * Values below 1 are stored as 1. This is applied independently of
             * minLocationsForSearch.
             */
            public void setMaxLocationsForSearch(int maxLocationsForSearch) {
                this.maxLocationsForSearch = Math.max(1, maxLocationsForSearch);
            }

            public int getLocationSearchRadius() {
                return locationSearchRadius;
            }

            /**
             * Values below 1 meter are stored as 1.
             */
            public void setLocationSearchRadius(int locationSearchRadius) {
                this.locationSearchRadius = Math.max(1, locationSearchRadius);
            }

            @Override
            public String toString() {
                return "SyncConfiguration{" +
                        "syncInterval=" + syncInterval +
                        ", syncRadius=" + syncRadius +
                        ", locationSearchRadius=" + locationSearchRadius +
                        ", locationResponsiveness=" + locationResponsiveness +
                        ", minLocationsForSearch=" + minLocationsForSearch +
                        ", maxLocationsForSearch=" + maxLocationsForSearch +
                        '}';
            }
        }

        /**
         * Unlike the sync settings, these values are in milliseconds and the setters store them
         * unchanged, with no clamping.
         */
        public static final class RequestConfiguration {

            /** Set the desired interval, in milliseconds, for active location updates */
            @Property
            private long interval = 5 * 1000L;

            /** Explicitly set the fastest interval, in milliseconds. */
            @Property
            private long fastestInterval = 1 * 1000L;

            /** Set the minimum displacement between location updates in meters */
            @Property
            private int smallestDisplacement = 100;

            /** Set the priority of the location update request */
            @Property
            private int priority = -1;

            public RequestConfiguration() {
            }

            public long getInterval() {
                return interval;
            }

            public void setInterval(long interval) {
                this.interval = interval;
            }

            public long getFastestInterval() {
                return fastestInterval;
            }

            public void setFastestInterval(long fastestInterval) {
                this.fastestInterval = fastestInterval;
            }

            public int getSmallestDisplacement() {
                return smallestDisplacement;
            }

            public void setSmallestDisplacement(int smallestDisplacement) {
                this.smallestDisplacement = smallestDisplacement;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            @Override
            public String toString() {
                return "RequestConfiguration{" +
                        "interval=" + interval +
                        ", fastestInterval=" + fastestInterval +
                        ", smallestDisplacement=" + smallestDisplacement +
                        ", priority=" + priority +
                        '}';
            }
        }

        /**
         * Scan durations and intervals are clamped to at least 1 by their setters. The setters
         * never compare a duration with its interval.
         */
        public static final class IBeaconConfiguration {

            /**
             * The UUID for the groups of iBeacons.
             * Default: none.
             */
            @Property
            private String uuid = null;

            /**
             * How long to scan for BLE beacons in the foreground.
             * Values should be equal to or less than the scan interval.
             * Default: 5
             */
            @Property
            private int beaconForegroundScanDuration = 5;

            /**
             * How often to scan for BLE beacons in the foreground.
             * Default: 30
             */
            @Property
            private int beaconForegroundScanInterval = 30;

            /**
             * How long to scan for BLE beacons in the background.
             * Values should be equal to or less than the scan interval.
             * Default: 30
             */
            @Property
            private int beaconBackgroundScanDuration = 30;

            /**
             * How often to scan for BLE beacons in the background.
             * Default: 300
             */
            @Property
            private int beaconBackgroundScanInterval = 300;

            public IBeaconConfiguration() {
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getBeaconForegroundScanDuration() {
                return beaconForegroundScanDuration;
            }

            /**
             * Values below 1 are stored as 1. The check against beaconForegroundScanInterval is
             * left to the caller.
             */
            public void setBeaconForegroundScanDuration(int beaconForegroundScanDuration) {
                this.beaconForegroundScanDuration = Math.max(1, beaconForegroundScanDuration);
            }

            public int getBeaconForegroundScanInterval() {
                return beaconForegroundScanInterval;
            }

            public void setBeaconForegroundScanInterval(int beaconForegroundScanInterval) {
                this.beaconForegroundScanInterval = Math.max(1, beaconForegroundScanInterval);
            }

            public int getBeaconBackgroundScanDuration() {
                return beaconBackgroundScanDuration;
            }

            /**
             * Values below 1 are stored as 1. The check against beaconBackgroundScanInterval is
             * left to the caller.
             */
            public void setBeaconBackgroundScanDuration(int beaconBackgroundScanDuration) {
                this.beaconBackgroundScanDuration = Math.max(1, beaconBackgroundScanDuration);
            }

            public int getBeaconBackgroundScanInterval() {
                return beaconBackgroundScanInterval;
            }

            public void setBeaconBackgroundScanInterval(int beaconBackgroundScanInterval) {
                this.beaconBackgroundScanInterval = Math.max(1, beaconBackgroundScanInterval);
            }

            @Override
            public String toString() {
                return "IBeaconConfiguration{" +
                        "uuid='" + uuid + '\'' +
                        ", beaconForegroundScanDuration=" + beaconForegroundScanDuration +
                        ", beaconForegroundScanInterval=" + beaconForegroundScanInterval +
                        ", beaconBackgroundScanDuration=" + beaconBackgroundScanDuration +
                        ", beaconBackgroundScanInterval=" + beaconBackgroundScanInterval +
                        '}';
            }
        }

    }

    /**
     * Implementations are named by full class-name strings. The defaults come from class literals,
     * so renaming those classes keeps the defaults in step.
     */
    public static class DatabaseConfiguration {

        @Property
        private String databaseImplClassName = AndroidDatabaseImpl.class.getName();

        @Property
        private boolean encrypted = false;

        @Property
        private String encryptionProviderClassName = DefaultSdkEncryptionProvider.class.getName();

        @Property
        private String keyGeneratorClassName = DefaultSdkDatabaseSecretKeyGenerator.class.getName();

        /**
         * Read as days. The setter stores any value unchanged, including zero or negative ones.
         */
        @Property
        private int keyRotationIntervalInDays = 30;

        /**
         * Returns full class name of the SdkDatabase implementation.
         * For Android, this should remain AndroidDatabaseImpl.
         */
        public String getDatabaseImplClassName() {
            return databaseImplClassName;
        }
        /**
         * Set the SdkDatabase implementation class name.
         * For Android, this should remain AndroidDatabaseImpl.
         */
        public void setDatabaseImplClassName(String databaseImplClassName) {
            this.databaseImplClassName = databaseImplClassName;
        }
        /** Whether database is encrypted or not */
        public boolean isEncrypted() {
            return encrypted;
        }
        /** Whether database is encrypted or not */
        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }
        /** If encrypted, the full class name of the encryptionProviderClassName */
        public String getEncryptionProviderClassName() {
            return encryptionProviderClassName;
        }
        /** If encrypted and not default provider, the full class name of the encryptionProviderClassName */
        public void setEncryptionProviderClassName(String encryptionProviderClassName) {
            this.encryptionProviderClassName = encryptionProviderClassName;
        }
        /** Used to generate keys when encrypted */
        public String getKeyGeneratorClassName() {
            return keyGeneratorClassName;
        }
        /** Used to generate keys when encrypted */
        public void setKeyGeneratorClassName(String keyGeneratorClassName) {
            this.keyGeneratorClassName = keyGeneratorClassName;
        }
        /** How often to rotate key when encrypted */
        public int getKeyRotationIntervalInDays() {
            return keyRotationIntervalInDays;
        }
        /** How often to rotate key when encrypted */
        public void setKeyRotationIntervalInDays(int keyRotationIntervalInDays) {
            this.keyRotationIntervalInDays = keyRotationIntervalInDays;
        }

        @Override
        public String toString() {
            return "DatabaseConfiguration{" +
                    "databaseImplClassName='" + databaseImplClassName + '\'' +
                    ", encrypted=" + encrypted +
                    ", encryptionProviderClassName='" + encryptionProviderClassName + '\'' +
                    ", keyGeneratorClassName='" + keyGeneratorClassName + '\'' +
                    ", keyRotationIntervalInDays=" + keyRotationIntervalInDays +
                    '}';
        }
    }

}
