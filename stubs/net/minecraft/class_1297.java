// Stand-in for the game's entity: position, velocity, look, sneaking and removal; its tick moves it by its velocity.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    public final class_1937 world;
    public class_243 pos = class_243.field_1353, velocity = class_243.field_1353, look = new class_243(1, 0, 0);
    public boolean field_6037, sneaking, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public class_243 method_19538() { return pos; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public float method_17682() { return type.dimensions().height(); }

    public class_238 box() {
        double w = type.dimensions().width() / 2;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + method_17682(), pos.field_1350 + w);
    }

    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

    public void method_18799(class_243 v) { velocity = v; }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }

    /**
     * The tick delta is ignored and the stored look is returned as is, whereas the game derives
     * this vector from pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return look; }

    public class_243 method_33571() { return pos.method_1019(new class_243(0, method_17682() * 0.85, 0)); }

    public boolean method_5715() { return sneaking; }

    public void method_31472() { removed = true; }

    public void method_5773() { pos = pos.method_1019(velocity); }
}
