/*
 * A thrown singularity that lives for a fixed number of ticks. On each tick it counts up
 * lifeTicks. When the world's field_9236 is false it draws orbiting particles, pulls and damages
 * nearby entities, breaks blocks on every tenth tick, and after MAX_LIFE_TICKS plays a final
 * effect and calls method_31472. When field_9236 is true it only spawns local particles. A hit on
 * a class_1309 other than the owner deals 200 damage. A block hit zeroes the velocity and plays a
 * sound, but the entity keeps ticking until its lifetime ends.
 */
package talriza.entity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import talriza.PocketSingularity;

public class PocketSingularityEntity extends class_3857 {
    /**
     * Entities within this distance take damage. It must stay at or below PULL_RADIUS,
     * because damage is only checked inside the pull branch.
     */
    private static final double ABSORPTION_RADIUS = 6.0;
    /**
     * Also sizes the search box in pullAndDamageEntities, which is a cube with 16-block sides.
     */
    private static final double PULL_RADIUS = 8.0;
    /**
     * Incremented once per method_5773 call on both sides. It drives the orbit angle, the ten-tick
     * block cadence and the lifetime limit.
     */
    private int lifeTicks = 0;
    private static final int MAX_LIFE_TICKS = 200;

    /**
     * The entity type builder in PocketSingularity uses this constructor as its factory.
     */
    public PocketSingularityEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The item's use method calls this constructor. It builds a class_1799 of
     * PocketSingularity_ITEM, so that field must already be assigned.
     */
    public PocketSingularityEntity(class_1937 world, class_1309 owner) {
        super(PocketSingularity.PocketSingularity_ENTITY_TYPE, owner, world, new class_1799(PocketSingularity.PocketSingularity_ITEM));
        method_7432(owner);
    }

    public PocketSingularityEntity(class_1937 world, double x, double y, double z) {
        super(PocketSingularity.PocketSingularity_ENTITY_TYPE, world);
        method_5814(x, y, z);
    }

    @Override
    protected class_1792 method_16942() {
        return PocketSingularity.PocketSingularity_ITEM;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The counter goes up before the branch, so the first tick sees 1.
        lifeTicks++;

        if (!method_37908().field_9236) {
            createAbsorptionEffect();

            pullAndDamageEntities();

            // Because the counter starts at 1, block passes run on ticks 10, 20, and so on up to
            // 200, which makes twenty passes. Tick 200 also runs the final explosion.
            if (lifeTicks % 10 == 0) {
                destroyNearbyBlocks();
            }

            // Uses >= instead of ==, so removal still happens if the counter ever passes the
            // limit.
            if (lifeTicks >= MAX_LIFE_TICKS) {
                createFinalExplosion();
                method_31472();
            }
        } else {
            spawnClientParticles();
        }
    }

    private void createAbsorptionEffect() {
        if (method_37908() instanceof class_3218 serverWorld) {
            class_243 pos = method_19538();

            for (int i = 0; i < 8; i++) {
                // The offset i * 45 is multiplied by 0.1, so the eight points are 4.5 radians
                // apart, not 45 degrees. For example, at lifeTicks 10 point 0 has angle 1.0 and
                // point 1 has angle 5.5. All eight points lie on a radius-3 ring, with a shared
                // vertical bob of sin(lifeTicks * 0.05) * 0.5.
                double angle = (lifeTicks + i * 45) * 0.1;
                double radius = 3.0;
                double x = pos.field_1352 + Math.cos(angle) * radius;
                double y = pos.field_1351 + Math.sin(lifeTicks * 0.05) * 0.5;
                double z = pos.field_1350 + Math.sin(angle) * radius;

                // Built from pos and the ring point with the same method_1020 and method_1029
                // chain as pullDirection, then scaled by 0.4.
                class_243 velocity = pos.method_1020(new class_243(x, y, z)).method_1029().method_1021(0.4);

                serverWorld.method_65096(
                    class_2398.field_11251,
                    x, y, z,
                    1,
                    velocity.field_1352, velocity.field_1351, velocity.field_1350,
                    0.0
                );
            }

            serverWorld.method_65096(
                class_2398.field_11214,
                pos.field_1352, pos.field_1351, pos.field_1350,
                3, 0.2, 0.2, 0.2, 0.1
            );

            serverWorld.method_65096(
                class_2398.field_11237,
                pos.field_1352, pos.field_1351, pos.field_1350,
                2, 0.3, 0.3, 0.3, 0.05
            );
        }
    }

    private void spawnClientParticles() {
        class_243 pos = method_19538();
        class_1937 world = method_37908();

        // Three particles at random offsets within half a block, and one at the center.
        for (int i = 0; i < 3; i++) {
            world.method_8406(
                class_2398.field_11214,
                pos.field_1352 + world.field_9229.method_43057() - 0.5,
                pos.field_1351 + world.field_9229.method_43057() - 0.5,
                pos.field_1350 + world.field_9229.method_43057() - 0.5,
                0.0, 0.0, 0.0
            );
        }

        world.method_8406(class_2398.field_11237, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.0, 0.0);
    }

    private void pullAndDamageEntities() {
        class_243 center = method_19538();
        // The box extends 8 blocks from the center along each axis, so its corners are about 13.9
        // blocks away. The distance test below trims the hits to a sphere.
        class_238 searchBox = class_238.method_30048(center, PULL_RADIUS * 2, PULL_RADIUS * 2, PULL_RADIUS * 2);
        List<class_1297> entities = method_37908().method_8335(this, searchBox);

        for (class_1297 entity : entities) {
            double distance = entity.method_19538().method_1022(center);

            if (distance <= PULL_RADIUS) {
                class_243 pullDirection = center.method_1020(entity.method_19538()).method_1029();
                // Strength falls linearly from 1 at the center to 0 at PULL_RADIUS. At distance 2
                // it is 1 - 2/8 = 0.75, which gives horizontal factors of 0.225 and a vertical
                // factor of 0.15.
                double pullStrength = 1.0 - (distance / PULL_RADIUS);

                entity.method_5762(
                    pullDirection.field_1352 * pullStrength * 0.3,
                    pullDirection.field_1351 * pullStrength * 0.2,
                    pullDirection.field_1350 * pullStrength * 0.3
                );
                // This is set for every entity inside the pull radius, living or not.
                entity.field_6037 = true;

                // Entities that are not class_1309, and the owner from method_24921, are pulled
                // but never damaged.
                if (distance <= ABSORPTION_RADIUS && entity instanceof class_1309 living && entity != method_24921()) {
                    // Damage falls linearly from 50 at the center to 0 at ABSORPTION_RADIUS. At
                    // distance 3 it is 50 * (1 - 3/6) = 25.
                    float damage = (float)(50.0 * (1.0 - (distance / ABSORPTION_RADIUS)));
                    if (method_37908() instanceof class_3218 serverWorld) {
                        living.method_64397(serverWorld, serverWorld.method_48963().method_48831(), damage);
                    }

                    if (method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_65096(
                            class_2398.field_23114,
                            entity.method_23317(), entity.method_23318() + entity.method_17682() / 2, entity.method_23321(),
                            5, 0.3, 0.3, 0.3, 0.1
                        );
                    }
                }
            }
        }
    }

    private void destroyNearbyBlocks() {
        class_243 center = method_19538();
        // This gives radius 4.8. For a center x of 10.2 the box spans x 5 through 15, which is 11
        // columns.
        double radius = ABSORPTION_RADIUS * 0.8;

        int minX = (int) Math.floor(center.field_1352 - radius);
        int maxX = (int) Math.ceil(center.field_1352 + radius);
        int minY = (int) Math.floor(center.field_1351 - radius);
        int maxY = (int) Math.ceil(center.field_1351 + radius);
        int minZ = (int) Math.floor(center.field_1350 - radius);
        int maxZ = (int) Math.ceil(center.field_1350 + radius);

        int blocksDestroyed = 0;
        // The loops stop once five blocks are removed. Scanning runs from low x, then low y, then
        // low z, so positions toward the minimum corner are taken first.
        int maxBlocksPerTick = 5;

        for (int x = minX; x <= maxX && blocksDestroyed < maxBlocksPerTick; x++) {
            for (int y = minY; y <= maxY && blocksDestroyed < maxBlocksPerTick; y++) {
                for (int z = minZ; z <= maxZ && blocksDestroyed < maxBlocksPerTick; z++) {
                    class_243 blockCenter = new class_243(x + 0.5, y + 0.5, z + 0.5);

                    if (blockCenter.method_1022(center) <= radius) {
                        // Positions whose state returns true from method_26215 are skipped before
                        // the random roll, so they never use up a chance.
                        if (!method_37908().method_8320(new class_2338(x, y, z)).method_26215()) {
                            // Each qualifying position has a 30 percent chance of being removed on
                            // this pass.
                            if (method_37908().field_9229.method_43057() < 0.3f) {
                                method_37908().method_22352(new class_2338(x, y, z), false);
                                blocksDestroyed++;

                                method_37908().method_43128(null, x, y, z,
                                    class_3417.field_15222, class_3419.field_15245,
                                    0.5f, 2.0f);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The effects happen only on a class_3218 world. The method_31472 call in method_5773 runs
     * whatever this method does.
     */
    private void createFinalExplosion() {
        if (method_37908() instanceof class_3218 serverWorld) {
            class_243 pos = method_19538();

            serverWorld.method_65096(
                class_2398.field_11221,
                pos.field_1352, pos.field_1351, pos.field_1350,
                1, 0.0, 0.0, 0.0, 0.0
            );

            serverWorld.method_65096(
                class_2398.field_11237,
                pos.field_1352, pos.field_1351, pos.field_1350,
                50, 2.0, 2.0, 2.0, 0.1
            );

            method_37908().method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350,
                class_3417.field_15136, class_3419.field_15251,
                2.0f, 0.5f);
        }
    }

    /**
     * Deals a flat 200 to any class_1309 except the owner. Other hits do nothing here, and the
     * entity is not removed.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();

        if (hitEntity instanceof class_1309 living && hitEntity != method_24921()) {
            if (method_37908() instanceof class_3218 serverWorld) {
                living.method_64397(serverWorld, serverWorld.method_48963().method_48831(), 200.0f);
            }


            if (method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                    class_2398.field_22246,
                    hitEntity.method_23317(), hitEntity.method_23318() + hitEntity.method_17682() / 2, hitEntity.method_23321(),
                    10, 0.5, 0.5, 0.5, 0.1
                );
            }
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Setting velocity to class_243.field_1353 leaves the entity in place, where it keeps
        // pulling and breaking blocks until MAX_LIFE_TICKS.
        method_18799(class_243.field_1353);

        method_37908().method_60511(
            null, method_23317(), method_23318(), method_23321(),
            class_3417.field_15152, class_3419.field_15245,
            1.0f, 0.3f
        );
    }
}
