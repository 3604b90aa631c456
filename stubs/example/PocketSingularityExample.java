// Example host: loads the mod from fabric.mod.json as the loader does, then lets a player use its item on the stand-in world.
package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import talriza.PocketSingularity;
import talriza.entity.PocketSingularityEntity;

public class PocketSingularityExample {
    public static final class_5321<class_1792> ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("pocket-singularity-pv7etai7", "talriza"));
    private static final class_1299<class_1309> MOB = new class_1299<>(class_1309::new, new class_4048(0.6f, 1.8f));
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
        // Main entrypoints run before client ones, as in Fabric Loader, but here both run in one
        // process. Fabric Loader runs client entrypoints only on a physical client.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        // English strings are copied into the text stub's table after the entrypoints run, instead
        // of being loaded by the game's resource reload.
        read("assets/pocket-singularity-pv7etai7/lang/en_us.json").entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(PocketSingularityExample.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static class_1309 mob(class_1937 world, double x, double y, double z, float health) {
        class_1309 mob = MOB.create(world);
        mob.method_5814(x, y, z);
        mob.health = health;
        world.method_8649(mob);
        return mob;
    }

    public static class_1657 player(class_1937 world) {
        class_1657 player = new class_1657(world, new class_1799(class_7923.field_41178.get(ITEM_KEY)));
        world.method_8649(player);
        return player;
    }

    public static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<String> lines = new ArrayList<>();
        stack.item.method_67187(stack, null, null, text -> lines.add(text.getString()), () -> advanced);
        return lines;
    }

    public static void main(String[] args) throws Exception {
        load();
        class_1792 item = class_7923.field_41178.get(ITEM_KEY);
        System.out.println("Registered " + ITEM_KEY.value() + ": item " + item.getClass().getSimpleName() + " (max count " + item.maxCount + ", max damage " + item.maxDamage + "), entity type "
                + (class_7923.field_41177.get(PocketSingularity.PocketSingularity_ENTITY_TYPE_KEY) == PocketSingularity.PocketSingularity_ENTITY_TYPE));
        System.out.println("Tab field_40202 entries: " + ItemGroupEvents.buildEntries(class_7706.field_40202).stream().map(i -> i.getClass().getSimpleName()).toList());

        class_3218 world = new class_3218();
        for (int x = 12; x < 15; x++) for (int y = 0; y < 5; y++) for (int z = -4; z <= 4; z++) world.blocks.put(new class_2338(x, y, z), new class_2680("stone"));
        List<class_1309> mobs = List.of(mob(world, 8, 1, 1, 100), mob(world, 11, 0, -3, 100), mob(world, 0, 0, -20, 100));
        class_1657 player = player(world);
        System.out.println("World: " + changes(world, mobs, player));

        player.held.item.method_7836(world, player, class_1268.field_5808);
        System.out.println("Throw: " + changes(world, mobs, player) + ", action bar " + player.actionBar + ", cooldown " + player.cooldowns.ticks.values());
        int ticks = 0;
        while (world.entities.stream().anyMatch(e -> e instanceof PocketSingularityEntity)) {
            world.tick();
            ticks++;
        }
        System.out.println("Singularity gone after " + ticks + " ticks: " + changes(world, mobs, player) + ", cooldown " + player.cooldowns.ticks.values());

        player.method_5814(0, 0, 0);
        player.method_18799(class_243.field_1353);
        player.sneaking = true;
        mobs = List.of(mob(world, 10, 0, 4, 2000), mob(world, 0, 0, 20, 2000));
        System.out.println("Player back at the start, sneaking; new mobs: " + changes(world, mobs, player));
        player.held.item.method_7836(world, player, class_1268.field_5808);
        System.out.println("Sneak use: " + changes(world, mobs, player));

        class_1937 client = new class_1937(true);
        PocketSingularityEntity singularity = PocketSingularity.PocketSingularity_ENTITY_TYPE.create(client);
        Object renderer = EntityRendererRegistry.FACTORIES.get(PocketSingularity.PocketSingularity_ENTITY_TYPE).apply(new EntityRendererRegistry.Context());
        client.method_8649(singularity);
        for (int i = 0; i < 5; i++) client.tick();
        System.out.println("Client: renderer " + renderer.getClass().getSimpleName() + ", after 5 ticks particles " + counts(client.particles));

        System.out.println("Tooltip (glint " + item.method_7886(player.held) + "):");
        tooltip(player.held, false).forEach(line -> System.out.println("  " + line));
        System.out.println("Advanced tooltip adds:");
        tooltip(player.held, true).stream().skip(8).forEach(line -> System.out.println("  " + line));
    }

    private static String changes(class_3218 world, List<class_1309> mobs, class_1657 player) {
        String result = "blocks " + world.blocks.size() + ", mobs' health " + mobs.stream().map(m -> m.removed ? "dead" : String.valueOf(m.health)).toList()
                + ", player health " + player.health + ", stack damage " + player.held.damage + ", sounds " + counts(world.sounds) + ", particles " + counts(world.particles);
        world.sounds.clear();
        world.particles.clear();
        return result;
    }

    private static Map<String, Long> counts(List<String> names) {
        return names.stream().collect(Collectors.groupingBy(name -> name, TreeMap::new, Collectors.counting()));
    }
}
