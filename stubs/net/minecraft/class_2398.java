// Stand-in for the game's particle types, named by their fields.
package net.minecraft;

public class class_2398 {
    /**
     * These are plain strings here, whereas the game's fields hold particle type objects.
     */
    public static final String field_11214 = "field_11214", field_11221 = "field_11221", field_11237 = "field_11237",
            field_11251 = "field_11251", field_22246 = "field_22246", field_23114 = "field_23114";
}
