// Stand-in for the game's block state: a named block.
package net.minecraft;

public record class_2680(String name) {
    public static final class_2680 AIR = new class_2680("air");

    /**
     * Only a state named air counts here, whereas the game also treats cave air and void air as
     * air.
     */
    public boolean method_26215() { return equals(AIR); }
}
