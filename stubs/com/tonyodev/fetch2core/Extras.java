// Stand-in for Fetch2 (see README.md).
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

/**
 * String values that a request carries through its download.
 */
public class Extras {

    protected final Map<String, String> map = new HashMap<>();

    public String getString(String key, String defaultValue) {
        String value = map.get(key);
        return value != null ? value : defaultValue;
    }
}
