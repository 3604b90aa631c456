/*
 * Checks that running the mod's entrypoints once registers its item with a stack size of 1 and 64
 * durability, registers the singularity entity type, and lists the item in one creative tab. On
 * the client side it checks that the type has a renderer factory and creates entities tied to the
 * world it is given.
 */
package talriza;

import static org.junit.jupiter.api.Assertions.*;

import example.PocketSingularityExample;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import talriza.entity.PocketSingularityEntity;
import talriza.item.PocketSingularityItem;

class PocketSingularityTest {
    @BeforeAll
    static void load() throws Exception {
        PocketSingularityExample.load();
    }

    @Test
    void commonEntrypointRegistersItemEntityTypeAndTabEntry() {
        class_1792 item = class_7923.field_41178.get(PocketSingularityExample.ITEM_KEY);
        assertInstanceOf(PocketSingularityItem.class, item);
        assertEquals(1, item.maxCount);
        assertEquals(64, item.maxDamage);
        // The type key reuses ITEM_KEY's namespace and path under another registry, and the lookup
        // must return the very instance PocketSingularity holds.
        class_5321<class_1299<?>> typeKey = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("pocket-singularity-pv7etai7", "talriza"));
        assertSame(PocketSingularity.PocketSingularity_ENTITY_TYPE, class_7923.field_41177.get(typeKey));
        assertTrue(ItemGroupEvents.buildEntries(class_7706.field_40202).contains(item));
    }

    @Test
    void clientEntrypointRegistersRendererAndTypeMakesClientSingularity() {
        class_1937 client = new class_1937(true);
        PocketSingularityEntity singularity = PocketSingularity.PocketSingularity_ENTITY_TYPE.create(client);
        assertSame(client, singularity.method_37908());
        assertInstanceOf(class_953.class, EntityRendererRegistry.FACTORIES.get(singularity.type).apply(new EntityRendererRegistry.Context()));
    }
}
