// Stand-in for the proximity SDK's ConfigStore, absent from the tree: keeps the runtime settings put into it in SharedPreferences.
package com.rennetec.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("proximity-config", Context.MODE_PRIVATE);
    }

    /** The stored settings, or null when none are stored. */
    public static HashMap<String, String> load(Context context) {
        Map<String, ?> all = prefs(context).getAll();
        if (all.isEmpty()) {
            return null;
        }
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return values;
    }

    public static void save(Context context, HashMap<String, String> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
