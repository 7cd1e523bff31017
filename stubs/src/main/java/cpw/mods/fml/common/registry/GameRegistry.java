// Stand-in for FML 1.7.10's cpw.mods.fml.common.registry.GameRegistry (stubs/, never packaged into the mod).
package cpw.mods.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/**
 * Registers blocks, items and tile entities. Names are prefixed with the active mod id
 * (Loader.instance().getActiveModId()) as "modid:name" and kept in Block's / Item's registries.
 */
public class GameRegistry {

    private static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
    private static final Map<String, Class<? extends TileEntity>> TILES = new LinkedHashMap<>();

    private static String qualify(String name) {
        return name.contains(":") ? name : Loader.instance().getActiveModId() + ":" + name;
    }

    /** Registers the block and an item of the given ItemBlock class made with its (Block) constructor. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String full = qualify(name);
        Block.register(full, block);
        BLOCKS.put(full, block);
        if (itemClass != null) {
            ItemBlock item;
            try {
                item = itemClass.getConstructor(Block.class).newInstance(block);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + itemClass.getName() + "(Block) for " + full, e);
            }
            Item.register(full, item);
        }
        return block;
    }

    /** Maps the class to the id (TileEntity.addMapping). */
    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.func_145826_a(tileClass, id);
        TILES.put(id, tileClass);
    }

    /** Host helper: the blocks registered through GameRegistry, by full name. */
    public static Map<String, Block> getRegisteredBlocks() {
        return Collections.unmodifiableMap(BLOCKS);
    }

    /** Host helper: the tile entity classes registered through GameRegistry, by id. */
    public static Map<String, Class<? extends TileEntity>> getRegisteredTileEntities() {
        return Collections.unmodifiableMap(TILES);
    }
}
