// Stand-in for Fabric API's entity type builder: an entity type from a factory and dimensions.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.BiFunction;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

public final class FabricEntityTypeBuilder<T extends class_1297> {
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private class_4048 dimensions;

    private FabricEntityTypeBuilder(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, BiFunction<class_1299<T>, class_1937, T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /**
     * Tracking range and update rate are discarded in this stub, while Fabric API keeps them on
     * the type it builds.
     */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int blocks) { return this; }

    public FabricEntityTypeBuilder<T> trackedUpdateRate(int ticks) { return this; }

    public class_1299<T> build(class_5321<class_1299<?>> key) { return new class_1299<>(factory, dimensions); }
}
