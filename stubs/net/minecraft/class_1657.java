// Stand-in for the game's player: a held stack, cooldowns counted down as it ticks, abilities and received messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = new class_1299<>(null, new class_4048(0.6f, 1.8f));
    public final class_1799 held;
    public final Cooldowns cooldowns = new Cooldowns();
    public final Abilities abilities = new Abilities();
    public final List<String> actionBar = new ArrayList<>(), chat = new ArrayList<>();

    public class_1657(class_1937 world, class_1799 held) {
        super(TYPE, world);
        this.held = held;
    }

    /**
     * The hand argument is ignored and the one held stack is always returned, whereas the game
     * returns the stack in the hand asked for.
     */
    public class_1799 method_5998(class_1268 hand) { return held; }

    public Cooldowns method_7357() { return cooldowns; }

    public Abilities method_31549() { return abilities; }

    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message.getString()); }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.ticks.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.ticks.values().removeIf(ticks -> ticks <= 0);
    }

    public static class Abilities {
        public boolean field_7477;
    }

    public static class Cooldowns {
        public final Map<class_1792, Integer> ticks = new HashMap<>();

        public boolean method_7904(class_1799 stack) { return ticks.containsKey(stack.item); }

        public void method_62835(class_1799 stack, int duration) { ticks.put(stack.item, duration); }
    }
}
