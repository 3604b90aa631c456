// Stand-in for the game's entity type: the factory that creates its entities, and their dimensions.
package net.minecraft;

import java.util.function.BiFunction;

public record class_1299<T extends class_1297>(BiFunction<class_1299<T>, class_1937, T> factory, class_4048 dimensions) {
    public T create(class_1937 world) { return factory.apply(this, world); }
}
