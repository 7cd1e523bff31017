// Stand-in for NEI's codechicken.nei.recipe.IRecipeHandler (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import java.util.List;

import codechicken.nei.PositionedStack;
import net.minecraft.item.ItemStack;

/** A page of recipes in the recipe screen ({@link GuiRecipe}): what it holds, how it draws and how it reacts. */
public interface IRecipeHandler {
    String getRecipeName();

    int numRecipes();

    int recipiesPerPage();

    void drawBackground(int recipe);

    void drawForeground(int recipe);

    List<PositionedStack> getIngredientStacks(int recipe);

    List<PositionedStack> getOtherStacks(int recipe);

    PositionedStack getResultStack(int recipe);

    List<String> handleTooltip(GuiRecipe gui, List<String> currenttip, int recipe);

    List<String> handleItemTooltip(GuiRecipe gui, ItemStack stack, List<String> currenttip, int recipe);

    boolean keyTyped(GuiRecipe gui, char keyChar, int keyCode, int recipe);

    boolean mouseClicked(GuiRecipe gui, int button, int recipe);
}
