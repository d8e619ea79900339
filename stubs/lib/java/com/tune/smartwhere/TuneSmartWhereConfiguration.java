// Stand-in for the TUNE marketing SDK (not served by any registry): keeps the permissions the app grants, nothing more.
package com.tune.smartwhere;

import java.util.LinkedHashSet;
import java.util.Set;

public class TuneSmartWhereConfiguration {
    private final Set<String> permissions = new LinkedHashSet<>();

    public TuneSmartWhereConfiguration() {
    }

    public TuneSmartWhereConfiguration grant(String permission) {
        permissions.add(permission);
        return this;
    }

    @Override
    public String toString() {
        return "permissions=" + permissions;
    }
}
