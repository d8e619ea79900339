// Stand-in for the proximity SDK's ConfigManager, absent from the tree: applies stored key/value settings to SdkConfig under the keys ProximityActivity uses.
package com.rennetec.library;

import java.util.Map;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void apply(Map<String, String> values) {
        if (values == null) {
            return;
        }
        SdkConfig config = SdkConfig.getInstance();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            switch (entry.getKey()) {
                case "API_KEY":
                    config.setApiKey(entry.getValue());
                    break;
                case "DEBUG_LOG":
                    config.setDebugLog(Boolean.parseBoolean(entry.getValue()));
                    break;
                default:
                    break;
            }
        }
    }
}
