package talriza.entity;

import static example.PocketSingularityExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import talriza.PocketSingularity;

class PocketSingularityEntityTest {
    /**
     * JUnit makes a new instance for each test by default, so every test starts with a fresh world
     * holding only this owner at the origin.
     */
    private final class_3218 world = new class_3218();
    private final class_1657 owner = player(world);

    @BeforeAll
    static void setUp() throws Exception {
        load();
    }

    private PocketSingularityEntity spawnAt(double x, double y, double z) {
        PocketSingularityEntity singularity = new PocketSingularityEntity(world, owner);
        singularity.method_5814(x, y, z);
        world.method_8649(singularity);
        return singularity;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    /**
     * The owner is at x -2 and the mobs are 3, 7 and 9 from the centre. The mob at 3 loses 50 × (1
     * − 3/6) = 25 and gets x velocity −0.3 × (1 − 3/8) = −0.1875. The mob at 7 is pulled but not
     * hurt. The mob at 9 keeps its default velocity object. The owner is pulled inward at full
     * health.
     */
    @Test
    void eachTickPullsWithinEightAndHurtsWithinSixButTheOwner() {
        owner.method_5814(-2, 0, 0);
        class_1309 near = mob(world, 3, 0, 0, 1000), edge = mob(world, 7, 0, 0, 1000), far = mob(world, 0, 0, 9, 1000);
        spawnAt(0, 0, 0);
        tick(1);
        assertEquals(975, near.health, 1e-3);
        assertEquals(-0.3 * (1 - 3 / 8.0), near.velocity.field_1352, 1e-9);
        assertEquals(1000, edge.health);
        assertTrue(edge.velocity.field_1352 < 0);
        assertEquals(1000, far.health);
        assertSame(class_243.field_1353, far.velocity);
        assertEquals(20, owner.health);
        assertTrue(owner.velocity.field_1352 > 0);
    }

    @Test
    void breaksBlocksEveryTenthTickAndEndsAtTick200() {
        // Stone fills the cube from -6 to 6 on each axis, and the singularity sits at the centre
        // of the origin block.
        for (int x = -6; x < 7; x++) for (int y = -6; y < 7; y++) for (int z = -6; z < 7; z++) world.blocks.put(new class_2338(x, y, z), new class_2680("stone"));
        Set<class_2338> before = new HashSet<>(world.blocks.keySet());
        class_243 center = new class_243(0.5, 0.5, 0.5);
        PocketSingularityEntity singularity = spawnAt(0.5, 0.5, 0.5);
        tick(9);
        assertEquals(before, world.blocks.keySet());
        // Tick 10 breaks one to five blocks, each centred within 4.8 of the singularity, with one
        // breaking sound per block.
        tick(1);
        before.removeAll(world.blocks.keySet());
        assertTrue(before.size() >= 1 && before.size() <= 5);
        before.forEach(pos -> assertTrue(pos.method_46558().method_1022(center) <= 4.8));
        assertEquals(before.size(), Collections.frequency(world.sounds, class_3417.field_15222));
        // After 199 ticks it is still present with no ending particle; tick 200 removes it and
        // emits that particle and a closing sound.
        tick(189);
        assertTrue(world.entities.contains(singularity));
        assertFalse(world.particles.contains(class_2398.field_11221));
        tick(1);
        assertFalse(world.entities.contains(singularity));
        assertTrue(world.particles.contains(class_2398.field_11221));
        assertTrue(world.sounds.contains(class_3417.field_15136));
    }

    /**
     * A singularity made by the type has no owner; 250 client ticks leave it alive and add 1000
     * particles, four per tick on average.
     */
    @Test
    void onClientItCountsWithoutEndingAndSpawnsClientParticles() {
        class_1937 client = new class_1937(true);
        PocketSingularityEntity singularity = PocketSingularity.PocketSingularity_ENTITY_TYPE.create(client);
        client.method_8649(singularity);
        for (int i = 0; i < 250; i++) client.tick();
        assertTrue(client.entities.contains(singularity));
        assertEquals(1000, client.particles.size());
    }

    /**
     * At 2 blocks per tick it meets the mob at x 1.5 in its first tick. The mob loses 200 for the
     * impact plus the distance-scaled 50, measured from where the singularity ends the tick. The
     * owner at the origin is not hurt.
     */
    @Test
    void flyingIntoAMobDeals200AndSparesTheOwnerInItsPath() {
        class_1309 mob = mob(world, 1.5, 0, 0, 1000);
        PocketSingularityEntity singularity = new PocketSingularityEntity(world, owner);
        singularity.method_18799(new class_243(2, 0, 0));
        world.method_8649(singularity);
        tick(1);
        double distance = mob.pos.method_1022(singularity.pos);
        assertEquals(1000 - 200 - 50 * (1 - distance / 6), mob.health, 1e-3);
        assertTrue(world.particles.contains(class_2398.field_22246));
        assertEquals(20, owner.health);
    }

    /**
     * Moving +2 in x per tick, within three ticks it halts at x 6, the near face of the block at
     * (6,1,0). It plays one impact sound, and at tick 199 it still stands there.
     */
    @Test
    void flyingIntoABlockStopsThereAndKeepsTicking() {
        world.blocks.put(new class_2338(6, 1, 0), new class_2680("stone"));
        PocketSingularityEntity singularity = new PocketSingularityEntity(world, owner);
        singularity.method_18799(new class_243(2, 0, 0));
        world.method_8649(singularity);
        tick(3);
        assertEquals(6, singularity.pos.field_1352, 1e-9);
        assertSame(class_243.field_1353, singularity.velocity);
        assertEquals(1, Collections.frequency(world.sounds, class_3417.field_15152));
        tick(196);
        assertEquals(6, singularity.pos.field_1352, 1e-9);
        assertTrue(world.entities.contains(singularity));
    }

    /**
     * Built from coordinates it has no owner, so a player 2 away loses 50 × (1 − 2/6) ≈ 33.3 like
     * anything else.
     */
    @Test
    void summonedAtAPointItSparesNobody() {
        owner.method_5814(2, 0, 0);
        owner.health = 1000;
        PocketSingularityEntity singularity = new PocketSingularityEntity(world, 0, 0, 0);
        world.method_8649(singularity);
        tick(1);
        assertNull(singularity.method_24921());
        assertEquals(1000 - 50 * (1 - 2 / 6.0), owner.health, 1e-3);
    }
}
