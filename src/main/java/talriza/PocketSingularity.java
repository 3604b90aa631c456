/*
 * Creates the mod's item and entity type and adds the item to a creative-menu group. The entity
 * type is built in a static initializer and passed to class_2378.method_39197, so it exists as
 * soon as this class loads. The item is created only inside onInitialize and stays null until
 * then. onInitialize builds the item key, hands it to registerItem with
 * PocketSingularityItem::new, then registers a callback with Fabric's ItemGroupEvents that adds
 * the stored item to class_7706.field_40202. Both keys use MOD_ID as namespace and "talriza" as
 * path.
 */
package talriza;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import talriza.entity.PocketSingularityEntity;
import talriza.item.PocketSingularityItem;

public class PocketSingularity implements ModInitializer {
	/**
	 * The tooltip keys in PocketSingularityItem repeat this string literally, so they must change
	 * together with it.
	 */
	public static final String MOD_ID = "pocket-singularity-pv7etai7";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * This is not final because onInitialize assigns it. The PocketSingularityEntity owner
	 * constructor and method_16942 read it, so they get null if they run before onInitialize.
	 */
	public static class_1792 PocketSingularity_ITEM;
	public static final class_5321<class_1299<?>> PocketSingularity_ENTITY_TYPE_KEY = class_5321.method_29179(
			class_7924.field_41266,
			class_2960.method_60655(MOD_ID, "talriza")
	);
	/**
	 * The builder values are a 0.5 by 0.5 size from class_4048.method_18385, trackRangeBlocks(4)
	 * and trackedUpdateRate(20).
	 */
	public static final class_1299<PocketSingularityEntity> PocketSingularity_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177, PocketSingularity_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.<PocketSingularityEntity>create(class_1311.field_17715, PocketSingularityEntity::new).dimensions(class_4048.method_18385(0.5F, 0.5F)).trackRangeBlocks(4).trackedUpdateRate(20).build(PocketSingularity_ENTITY_TYPE_KEY)
	);

	@Override

	public void onInitialize() {
		LOGGER.info("Initializing Pocket Singularity Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "talriza");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// method_63686(itemKey) is applied here and again inside registerItem with the same key.
		PocketSingularity_ITEM = registerItem(itemKey, PocketSingularityItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1).method_7895(64));
		// The callback reads PocketSingularity_ITEM when it runs rather than when it is
		// registered, so it sees the value assigned on the line above.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((entries) -> {
			entries.method_45421(PocketSingularity_ITEM);
		});

	}

	/**
	 * Applies the key to the settings, builds the item from the factory with those settings, then
	 * passes key and item to class_2378.method_39197 over class_7923.field_41178 and returns that
	 * call's result as T.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
