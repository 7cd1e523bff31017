/*
 * Empties an inventory held by a tile entity by dropping each non-empty stack at the block's
 * coordinates, and tests whether a player may still use that tile entity. The world-coordinate and
 * tile-entity overloads of dropContents resolve their arguments and pass them on to the overload
 * that takes an explicit inventory.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class InventoryUtils {
    private InventoryUtils() {}

    public static void dropContents(World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        // A missing tile entity also fails here, since null is never an instance of IInventory.
        if (!(tileEntity instanceof IInventory)) {
            throw new IllegalArgumentException("TileEntity must implement IInventory");
        }
        dropContents(tileEntity);
    }

    public static void dropContents(TileEntity te) {
        // The cast is unchecked, so te must implement IInventory.
        dropContents(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e, (IInventory) te);
    }

    public static void dropContents(World world, int x, int y, int z, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (ItemStackHelper.isNotEmpty(stack)) {
                ItemStackHelper.dropStack(world, x, y, z, stack);

                // Emptying the slot after its drop means a repeat pass finds nothing to drop
                // twice.
                inventory.func_70299_a(i, null);
            }
        }
    }

    public static boolean isUsableByPlayer(@Nonnull TileEntity te, @Nonnull EntityPlayer player) {
        // All three must hold: the player check, the world still holding this same object at its
        // coordinates, and a distance to the block centre (+0.5 per axis) of at most 64.
        return player.func_70089_S() && te.func_145831_w().func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e) == te && player.func_70092_e(te.field_145851_c + 0.5, te.field_145848_d + 0.5, te.field_145849_e + 0.5) <= 64;
    }
}
