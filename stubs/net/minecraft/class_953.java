// Stand-in for the game's flying item renderer: made from its factory's context, it draws nothing here.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_953 {
    private final EntityRendererRegistry.Context context;

    public class_953(EntityRendererRegistry.Context context) { this.context = context; }
}
