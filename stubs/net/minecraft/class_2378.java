// Stand-in for the game's registry: values in a map keyed by registry key.
package net.minecraft;

import java.util.HashMap;

public class class_2378<T> extends HashMap<class_5321<T>, T> {
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // Putting a key that is already present overwrites it here, unlike the game's registry,
        // which rejects duplicate keys.
        registry.put(key, value);
        return value;
    }
}
