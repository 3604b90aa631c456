// Stand-in for the game's world: blocks in a map (absent = air), entities in a list, and the sounds and particles it was given.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_1937 {
    public final boolean field_9236;
    public final Rand field_9229 = new Rand();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();

    public class_1937(boolean client) { field_9236 = client; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2680.AIR); }

    /**
     * The drop flag is ignored and nothing drops, whereas the game drops the block's items when
     * the flag is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return blocks.remove(pos) != null; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // An entity counts here only when its position point lies in the box, while the game tests
        // its whole bounding box for overlap.
        return entities.stream().filter(e -> e != except && !e.removed && box.contains(e.pos)).toList();
    }

    public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_60511(class_1297 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_8406(String particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }

    public class_3965 method_17742(class_3959 context) {
        class_243 hit = firstBlockHit(context.start, context.end);
        return new class_3965(hit != null ? hit : context.end);
    }

    public class_243 firstBlockHit(class_243 from, class_243 to) {
        double first = Double.POSITIVE_INFINITY;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            class_2338 p = block.getKey();
            if (!block.getValue().method_26215()) first = Math.min(first, new class_238(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1).entryFraction(from, to));
        }
        return first <= 1 ? from.method_1019(to.method_1020(from).method_1021(first)) : null;
    }

    public DamageSources method_48963() { return new DamageSources(); }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(e -> e.removed);
    }

    public static class Rand extends Random {
        public float method_43057() { return nextFloat(); }
    }

    public static class DamageSources {
        public String method_48831() { return "method_48831"; }

        public String method_48829() { return "method_48829"; }
    }
}
