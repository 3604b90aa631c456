// Stand-in for Fabric API's entity renderer registry: a renderer factory kept per entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1299;

public final class EntityRendererRegistry {
    public static final Map<class_1299<?>, Function<Context, ?>> FACTORIES = new HashMap<>();

    public static void register(class_1299<?> type, Function<Context, ?> factory) { FACTORIES.put(type, factory); }

    public static final class Context {}
}
