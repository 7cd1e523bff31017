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
        super.func_77624_a(stack, player, list, advanced);
        if (advanced && player.field_71075_bZ.field_75098_d)
        {
            MachineRecipeData definition = ((MachineBlock) field_150939_a).getDefinition();
            list.add(String.format("Name: %s", definition.getMachineName()));
            list.add(String.format("Energy mode: %s", definition.getSettings().getMode()));
            if (definition.getSettings().getMode() != EnergyMode.NONE)
            {
                list.add(String.format("Energy capacity: %s", definition.getSettings().getCapacity()));
            }
            list.add(String.format("Input slots: %d", definition.getRecipesOne().size()));
            list.add(String.format("Catalyst slots: %d", definition.getRecipesTwo().size()));
            list.add(String.format("Output slots: %d", definition.getRecipesThree().size()));
            list.add(String.format("Input fluids: %d", definition.getItemsOne().size()));
            list.add(String.format("Output fluids: %d", definition.getItemsTwo().size()));
            list.add(String.format("Recipes: %d", definition.getMachineInfo().toImmutableList().size()));
        }
    }
}
