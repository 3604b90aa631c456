// Stand-in for the game's sound events, named by their fields.
package net.minecraft;

public class class_3417 {
    /**
     * These are plain strings here, whereas the game's fields hold sound event objects.
     */
    public static final String field_14588 = "field_14588", field_14879 = "field_14879", field_15136 = "field_15136",
            field_15152 = "field_15152", field_15222 = "field_15222";
}
