// Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.IRecipe (stubs/, never packaged into the mod).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/** A crafting recipe (only its output is asked for). */
public interface IRecipe {

    /** getRecipeOutput */
    ItemStack func_77571_b();
}
