// Stand-in for the game's item stack: an item, a count and the damage taken.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;
    public int count = 1, damage;

    public class_1799(class_1792 item) { this.item = item; }

    /**
     * Ignores the entity, so there is no creative exemption or Unbreaking as in the game.
     */
    public void method_7970(int amount, class_1309 entity, String slot) {
        damage += amount;
        if (damage >= item.maxDamage) count = 0;
    }
}
