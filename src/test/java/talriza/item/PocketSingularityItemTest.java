package talriza.item;

import static example.PocketSingularityExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import talriza.entity.PocketSingularityEntity;

class PocketSingularityItemTest {
    /**
     * Each test gets its own world whose first entity is this player at the origin, looking along
     * +x.
     */
    private final class_3218 world = new class_3218();
    private final class_1657 player = player(world);

    @BeforeAll
    static void setUp() throws Exception {
        load();
    }

    private class_1269 use(class_1937 world, class_1657 user) {
        return user.held.item.method_7836(world, user, class_1268.field_5808);
    }

    private long singularities(class_1937 world) {
        return world.entities.stream().filter(e -> e instanceof PocketSingularityEntity).count();
    }

    @Test
    void throwSpawnsOwnedSingularityAtTheEyes() {
        player.look = new class_243(0.6, 0, 0.8);
        // The look (0.6, 0, 0.8) has length 1 and the thrown velocity is twice it; index 1 is the
        // singularity because the player was added first.
        assertEquals(class_1269.field_5812, use(world, player));
        PocketSingularityEntity singularity = (PocketSingularityEntity) world.entities.get(1);
        assertSame(player, singularity.method_24921());
        assertEquals(0, singularity.pos.method_1022(player.method_33571()), 1e-9);
        assertEquals(0, singularity.velocity.method_1022(new class_243(1.2, 0, 1.6)), 1e-9);
        assertEquals(List.of("§5Pocket Singularity deployed!"), player.actionBar);
        assertEquals(List.of(class_3417.field_14588), world.sounds);
        assertEquals(20, player.cooldowns.ticks.get(player.held.item));
        assertEquals(1, player.held.damage);
    }

    @Test
    void cooldownDurabilityAndClientRules() {
        use(world, player);
        // The 20-tick cooldown falls by one per player tick, so after 19 ticks 1 remains and the
        // use passes, spawning nothing and costing nothing.
        for (int tick = 0; tick < 19; tick++) player.method_5773();
        assertEquals(class_1269.field_5811, use(world, player));
        assertEquals(1, singularities(world));
        assertEquals(1, player.held.damage);
        player.method_5773();
        assertEquals(class_1269.field_5812, use(world, player));
        // Uses 3 to 63 bring damage to 63; the 64th use reaches the maximum of 64 and empties the
        // stack.
        for (int i = 3; i < 64; i++) {
            for (int tick = 0; tick < 20; tick++) player.method_5773();
            use(world, player);
        }
        assertEquals(63, player.held.damage);
        assertEquals(1, player.held.count);
        for (int tick = 0; tick < 20; tick++) player.method_5773();
        use(world, player);
        assertEquals(0, player.held.count);

        // On a client world, for a player with the ability flag set, the use succeeds and starts a
        // cooldown but spawns nothing and costs no durability.
        class_1937 client = new class_1937(true);
        class_1657 flagged = player(client);
        flagged.abilities.field_7477 = true;
        assertEquals(class_1269.field_5812, use(client, flagged));
        assertEquals(0, singularities(client));
        assertTrue(flagged.cooldowns.method_7904(flagged.held));
        assertEquals(0, flagged.held.damage);
    }

    @Test
    void sneakUseAtWallBreaksSphereAndStrikesEntitiesInRange() {
        // The ray from eye height 0.85 × 1.8 = 1.53 along +x meets the wall's face at (5, 1.53,
        // 0), and blocks centred within 5 of it go.
        player.sneaking = true;
        for (int x = 5; x < 12; x++) for (int y = -6; y < 9; y++) for (int z = -7; z < 8; z++) world.blocks.put(new class_2338(x, y, z), new class_2680("stone"));
        List<class_2338> placed = List.copyOf(world.blocks.keySet());
        class_243 hit = new class_243(5, player.method_33571().field_1351, 0);
        class_1309 near = mob(world, 4, 0, 3, 2000), far = mob(world, -4, 0, 0, 2000);
        class_1657 flagged = player(world);
        flagged.abilities.field_7477 = true;
        flagged.health = 100;
        flagged.method_5814(3, 0, -2);

        use(world, player);

        for (class_2338 pos : placed) assertEquals(pos.method_46558().method_1022(hit) > 5, world.blocks.containsKey(pos), pos.toString());
        // The mob about 3.5 from the hit point loses 1000 and is pulled toward it, while the mob
        // about 9.1 away is untouched. The user is spared, and the flagged player about 3.2 away
        // loses only 20 and gets a chat line.
        assertEquals(1000, near.health);
        assertTrue(near.velocity.field_1352 > 0 && near.velocity.field_1350 < 0);
        assertEquals(2000, far.health);
        assertSame(class_243.field_1353, far.velocity);
        assertEquals(20, player.health);
        assertSame(class_243.field_1353, player.velocity);
        assertEquals(80, flagged.health);
        assertEquals(List.of("§5The singularity's power overwhelms you!"), flagged.chat);
    }

    @Test
    void sneakUseAtNothingStrikesAtTheRayEnd() {
        player.sneaking = true;
        class_1309 pastEnd = mob(world, 17, 0, 0, 2000), atStart = mob(world, 1, 0, 0, 2000);
        world.blocks.put(new class_2338(14, 1, 0), new class_2680("stone"));
        // With one block on the ray at x 14, that block goes and the mob at x 17 is struck while
        // the one at x 1 is not.
        use(world, player);
        assertEquals(1000, pastEnd.health);
        assertEquals(2000, atStart.health);
        assertTrue(world.blocks.isEmpty());
    }

    @Test
    void tooltipIsTranslatedAndAdvancedAddsDetails() {
        // Advanced tooltips repeat the 8 basic lines, then add a blank line and four detail lines;
        // no basic line may be an untranslated key.
        List<String> basic = tooltip(player.held, false), advanced = tooltip(player.held, true);
        assertEquals(8, basic.size());
        assertEquals("Pocket Singularity", class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza").getString());
        assertTrue(basic.stream().noneMatch(line -> line.startsWith("item.")));
        assertEquals(basic, advanced.subList(0, 8));
        assertEquals(List.of("", "Block Range: 5.0 blocks", "Entity Range: 8.0 blocks", "Max Damage: 1000", "Cooldown: 1 second"), advanced.subList(8, 13));
        assertEquals(13, advanced.size());
        assertTrue(player.held.item.method_7886(player.held));
    }
}
