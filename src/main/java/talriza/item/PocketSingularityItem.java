/*
 * An item use with two modes, chosen by user.method_5715(). In one mode it casts a 10-block ray
 * from the eye position along the look vector. At the hit point it spawns particles and a sound,
 * clears every block within BLOCK_DESTROY_RANGE, and damages class_1309 entities within
 * ENTITY_KILL_RANGE. In the other mode, when field_9236 is false, it spawns a
 * PocketSingularityEntity moving at twice the look vector. After either mode, the same stack gets
 * a COOLDOWN_TICKS cooldown and loses one durability unless field_7477 is set. The tooltip lists
 * translated lines plus figures derived from the constants.
 */
package talriza.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import talriza.entity.PocketSingularityEntity;

public class PocketSingularityItem extends class_1792 {
    /**
     * The tooltip divides this by 20 with integer division. 20 shows "1 second", and 30 would
     * still show 1.
     */
    private static final int COOLDOWN_TICKS = 20;
    /**
     * Used as the damage radius and in the tooltip. The search box cube has 16-block sides.
     */
    private static final double ENTITY_KILL_RANGE = 8.0;
    private static final double BLOCK_DESTROY_RANGE = 5.0;

    public PocketSingularityItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // While the cooldown is active, the method returns field_5811 before any effect, cooldown
        // reset or durability loss.
        if (user.method_7357().method_7904(stack)) {
            return class_1269.field_5811;
        }

        // The block mode does its field_9236 check inside destroyBlocksInFront, while the spawn
        // mode checks here. The cooldown and durability steps below run on both sides.
        if (user.method_5715()) {
            destroyBlocksInFront(world, user);
        } else {
            if (!world.field_9236) {
                PocketSingularityEntity singularity = new PocketSingularityEntity(world, user);
                // The look vector is scaled by 2.0 and becomes the singularity's starting
                // velocity.
                class_243 velocity = user.method_5828(1.0F).method_1021(2.0);
                singularity.method_18799(velocity);
                world.method_8649(singularity);

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14588, class_3419.field_15248,
                    1.0f, 0.5f);

                user.method_7353(class_2561.method_43470("§5Pocket Singularity deployed!"), true);
            }
        }

        // Runs after either branch, so both modes share one cooldown.
        user.method_7357().method_62835(stack, COOLDOWN_TICKS);

        // The field_7477 flag from method_31549 skips the durability cost. Otherwise each use
        // costs exactly 1.
        if (!user.method_31549().field_7477) {
            stack.method_7970(1, user, class_1309.method_56079(hand));
        }

        return class_1269.field_5812;
    }

    private void destroyBlocksInFront(class_1937 world, class_1657 user) {
        // Returns early when field_9236 is true, so the ray, block clearing and damage run only on
        // the other side.
        if (world.field_9236) return;

        class_243 start = user.method_33571();
        // The end point lies 10 blocks along the look vector from the eye position, which limits
        // how far the target point can be.
        class_243 end = start.method_1019(user.method_5828(1.0F).method_1021(10.0));

        class_3965 hitResult = world.method_17742(new class_3959(
            start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user
        ));

        class_243 targetPos = hitResult.method_17784();

        // The order is particles, then blocks, then entities, and both ranges are measured from
        // the same targetPos.
        createBlackHoleEffect(world, targetPos);

        destroyBlocksInSphere(world, targetPos, BLOCK_DESTROY_RANGE);

        killEntitiesInRange(world, targetPos, ENTITY_KILL_RANGE, user);
    }

    private void createBlackHoleEffect(class_1937 world, class_243 pos) {
        if (world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 50; i++) {
                // Fifty evenly spaced angles 2π/50 apart, about 0.126 radians each. Each point
                // gets a random radius from 2 to 3 and a vertical offset within ±1.
                double angle = (i / 50.0) * Math.PI * 2;
                double radius = 2.0 + Math.random();
                double x = pos.field_1352 + Math.cos(angle) * radius;
                double y = pos.field_1351 + (Math.random() - 0.5) * 2;
                double z = pos.field_1350 + Math.sin(angle) * radius;

                class_243 particlePos = new class_243(x, y, z);
                class_243 velocity = pos.method_1020(particlePos)
                    .method_1029()
                    .method_1021(0.3);

                // Unlike the other particle calls here, this one passes count 0, puts the
                // direction in the offset slots and uses 1.0 as the final argument.
                serverWorld.method_65096(
                    class_2398.field_11251,
                    x, y, z,
                    0,
                    velocity.field_1352, velocity.field_1351, velocity.field_1350,
                    1.0
                );

                serverWorld.method_65096(
                    class_2398.field_11237,
                    x, y, z,
                    0,
                    velocity.field_1352, velocity.field_1351, velocity.field_1350,
                    1.0
                );
            }

            serverWorld.method_65096(
                class_2398.field_11214,
                pos.field_1352, pos.field_1351, pos.field_1350,
                20,
                0.5, 0.5, 0.5,
                0.1
            );
        }

        // This sits outside the class_3218 check, but the caller has already returned when
        // field_9236 is true.
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350,
            class_3417.field_14879, class_3419.field_15245,
            2.0f, 0.3f);
    }

    /**
     * Unlike the entity's destroyNearbyBlocks, this has no per-call cap and no random chance.
     * Every non-method_26215 block whose center lies within the radius is removed. With a radius
     * of 5 and a center x of 0.5, x spans -5 through 6, so up to 12 × 12 × 12 = 1728 positions are
     * checked.
     */
    private void destroyBlocksInSphere(class_1937 world, class_243 center, double radius) {
        int minX = (int) Math.floor(center.field_1352 - radius);
        int maxX = (int) Math.ceil(center.field_1352 + radius);
        int minY = (int) Math.floor(center.field_1351 - radius);
        int maxY = (int) Math.ceil(center.field_1351 + radius);
        int minZ = (int) Math.floor(center.field_1350 - radius);
        int maxZ = (int) Math.ceil(center.field_1350 + radius);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_243 blockCenter = pos.method_46558();

                    if (blockCenter.method_1022(center) <= radius) {
                        class_2680 state = world.method_8320(pos);
                        if (!state.method_26215()) {
                            world.method_22352(pos, false);
                        }
                    }
                }
            }
        }
    }

    private void killEntitiesInRange(class_1937 world, class_243 center, double radius, class_1657 user) {
        class_238 searchBox = class_238.method_30048(center, radius * 2, radius * 2, radius * 2);
        // Passes null instead of an entity, so the user is excluded by the check below.
        List<class_1297> entities = world.method_8335(null, searchBox);

        for (class_1297 entity : entities) {
            if (entity == user) continue;

            double distance = entity.method_19538().method_1022(center);
            if (distance <= radius) {
                if (entity instanceof class_1309 living) {
                    // The default damage is 1000. A class_1657 with field_7477 set instead takes
                    // 20 and receives a message. The damage source here is method_48829, unlike
                    // method_48831 in the entity.
                    float damage = 1000.0f;

                    if (living instanceof class_1657 player) {
                        if (player.method_31549().field_7477) {
                            damage = 20.0f;
                            player.method_7353(
                                class_2561.method_43470("§5The singularity's power overwhelms you!"),
                                false
                            );
                        }
                    }

                    if (world instanceof class_3218 serverWorld) {
                        living.method_64397(serverWorld, serverWorld.method_48963().method_48829(), damage);
                    }

                    // The pull comes after damage and has fixed factors of 0.5, 0.3 and 0.5, with
                    // no scaling by distance. Non-living entities are not pulled.
                    class_243 pullDirection = center.method_1020(entity.method_19538()).method_1029();
                    entity.method_5762(
                        pullDirection.field_1352 * 0.5,
                        pullDirection.field_1351 * 0.3,
                        pullDirection.field_1350 * 0.5
                    );
                    entity.field_6037 = true;
                }
            }
        }
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {

        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip").method_27692(class_124.field_1064));

        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.mode1").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.mode2").method_27692(class_124.field_1080));

        textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));

        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.detail1").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.detail2").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.detail3").method_27692(class_124.field_1079));

        textConsumer.accept(class_2561.method_43471("item.pocket-singularity-pv7etai7.talriza.tooltip.durability").method_27692(class_124.field_1054));

        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("").method_27692(class_124.field_1070));
            textConsumer.accept(class_2561.method_43470("Block Range: " + BLOCK_DESTROY_RANGE + " blocks").method_27692(class_124.field_1062));
            textConsumer.accept(class_2561.method_43470("Entity Range: " + ENTITY_KILL_RANGE + " blocks").method_27692(class_124.field_1062));
            textConsumer.accept(class_2561.method_43470("Max Damage: 1000").method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43470("Cooldown: " + (COOLDOWN_TICKS / 20) + " second").method_27692(class_124.field_1078));
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
