// Stand-in for Forestry's forestry.core.recipes.ShapedRecipeCustom, a shaped grid recipe (stubs/, never packaged into the mod).
package forestry.core.recipes;

import java.util.HashMap;
import java.util.Map;

import forestry.api.recipes.IDescriptiveRecipe;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A shaped recipe: a width × height grid of ingredients (ItemStack, ore name String, List of ItemStacks or null) and a result. */
public class ShapedRecipeCustom implements IDescriptiveRecipe {
    private final Object[] ingredients;
    private final ItemStack output;

    public ShapedRecipeCustom(int width, int height, Object[] ingredients, ItemStack output) {
        if (ingredients.length != width * height) {
            throw new IllegalArgumentException("a " + width + "x" + height + " grid needs " + width * height + " cells, got " + ingredients.length);
        }
        this.ingredients = ingredients.clone();
        this.output = output;
    }

    /**
     * Reads the usual shaped description: pattern rows ({@code "XYX", " Y "}), then pairs of a character and what
     * it stands for (ItemStack, Item, Block, ore name String). A space is an empty cell.
     */
    public static ShapedRecipeCustom createShapedRecipe(ItemStack product, Object... materials) {
        int index = 0;
        StringBuilder pattern = new StringBuilder();
        int width = 0;
        int height = 0;
        while (index < materials.length && materials[index] instanceof String) {
            String row = (String) materials[index++];
            width = Math.max(width, row.length());
            pattern.append(row).append('\n');
            height++;
        }
        Map<Character, Object> key = new HashMap<>();
        for (; index + 1 < materials.length; index += 2) {
            key.put((Character) materials[index], toIngredient(materials[index + 1]));
        }
        String[] rows = pattern.toString().split("\n", -1);
        Object[] grid = new Object[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                char c = rows[y].charAt(x);
                if (c != ' ') {
                    if (!key.containsKey(c)) {
                        throw new IllegalArgumentException("pattern uses '" + c + "' but no ingredient is given for it");
                    }
                    grid[y * width + x] = key.get(c);
                }
            }
        }
        return new ShapedRecipeCustom(width, height, grid, product);
    }

    private static Object toIngredient(Object value) {
        if (value instanceof Item) {
            return new ItemStack((Item) value);
        } else if (value instanceof Block) {
            return new ItemStack((Block) value);
        }
        return value;
    }

    @Override
    public Object[] getIngredients() {
        return ingredients.clone();
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }
}
