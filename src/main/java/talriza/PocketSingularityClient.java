/*
 * Client-only initializer that uses Fabric's EntityRendererRegistry to pair the mod's entity type
 * with a class_953 renderer factory, then logs a message. It reads PocketSingularity_ENTITY_TYPE,
 * which exists once PocketSingularity has loaded.
 */
package talriza;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class PocketSingularityClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
            PocketSingularity.PocketSingularity_ENTITY_TYPE,
            class_953::new
        );

        PocketSingularity.LOGGER.info("Pocket Singularity Mod Client Initializer loaded.");
    }
}
