// Stand-in for the game's item: settings give its max count and max damage; use, tooltip and glint are overridden.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final int maxCount, maxDamage;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> text, class_1836 type) {}

    public boolean method_7886(class_1799 stack) { return false; }

    public static class class_1793 {
        private int maxCount = 64, maxDamage;
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Here max damage leaves max count untouched, while the game's settings also cap the stack
         * size at 1 when max damage is set.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }

    public interface class_9635 {}
}
