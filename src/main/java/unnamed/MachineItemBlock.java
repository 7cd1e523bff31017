/*
 * The item form of a machine block. When advanced tooltips are on and a flag read from the player
 * is set, its tooltip appends a summary of the block's machine definition. The summary covers the
 * name, energy mode, capacity when the mode is not NONE, the counts of input, catalyst and output
 * slots, the counts of input and output tanks, and the recipe count.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class MachineItemBlock extends ItemBlock
{
    public MachineItemBlock(@Nonnull Block block)
    {
        super(block);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        // The parent lines come first, and the definition summary follows them.
        super.func_77624_a(stack, player, list, advanced);
        if (advanced && player.field_71075_bZ.field_75098_d)
        {
            // The cast assumes this item was built for a MachineBlock; any other block throws
            // ClassCastException.
            MachineRecipeData definition = ((MachineBlock) field_150939_a).getDefinition();
            list.add(String.format("Name: %s", definition.getMachineName()));
            list.add(String.format("Energy mode: %s", definition.getEnergy().getMode()));
            // Capacity is shown only when the machine uses energy.
            if (definition.getEnergy().getMode() != EnergyMode.NONE)
            {
                list.add(String.format("Energy capacity: %s", definition.getEnergy().getCapacity()));
            }
            list.add(String.format("Input slots: %d", definition.getInputSlots().size()));
            list.add(String.format("Catalyst slots: %d", definition.getCatalystSlots().size()));
            list.add(String.format("Output slots: %d", definition.getOutputSlots().size()));
            list.add(String.format("Input fluids: %d", definition.getFluidInputTanks().size()));
            list.add(String.format("Output fluids: %d", definition.getFluidOutputTanks().size()));
            // Recipes are counted through an immutable list of all of the definition's recipes.
            list.add(String.format("Recipes: %d", definition.getRecipes().toImmutableList().size()));
        }
    }
}
