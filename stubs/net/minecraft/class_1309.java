// Stand-in for the game's living entity: health that damage lowers, removed at 0.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    /**
     * Takes the full amount off, with none of the game's armour or invulnerability time.
     */
    public boolean method_64397(class_3218 world, String source, float amount) {
        health -= amount;
        if (health <= 0) method_31472();
        return true;
    }

    public static String method_56079(class_1268 hand) { return hand.name(); }
}
