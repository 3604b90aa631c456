// Stand-in for the game's text formattings.
package net.minecraft;

public enum class_124 { field_1054, field_1061, field_1062, field_1063, field_1064, field_1070, field_1078, field_1079, field_1080 }
