// Stand-in for the game's thrown item entity: an owner, and a tick that moves it and reports what the move meets.
package net.minecraft;

import java.util.List;

public abstract class class_3857 extends class_1297 {
    private class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    /**
     * Ignores the stack and leaves the owner unset, unlike the game, which sets both.
     */
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        pos = owner.method_33571();
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    protected abstract class_1792 method_16942();

    protected void method_7454(class_3966 hit) {}

    protected void method_24920(class_3965 hit) {}

    @Override
    public void method_5773() {
        if (velocity.method_1029() == class_243.field_1353) return;
        class_243 to = pos.method_1019(velocity), block = world.firstBlockHit(pos, to), end = block != null ? block : to;
        for (class_1297 e : List.copyOf(world.entities)) {
            if (e != this && !e.removed && e.box().entryFraction(pos, end) <= 1) method_7454(new class_3966(e));
        }
        pos = end;
        if (block != null) method_24920(new class_3965(block));
    }
}
