// Stand-in for NEI's codechicken.nei.api.API (stubs/, never packaged into the mod).
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiUsageRecipe;
import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IUsageHandler;
import net.minecraft.client.gui.inventory.GuiContainer;

/** What mods register with NEI. Handlers go to the recipe screens; overlays are kept for the host to read. */
public final class API {
    private static final List<GuiOverlay> GUI_OVERLAYS = new ArrayList<>();

    /** Asked "how is this made?" from now on. */
    public static void registerRecipeHandler(ICraftingHandler handler) {
        GuiCraftingRecipe.registerRecipeHandler(handler);
    }

    /** Asked "what is this used for?" from now on. */
    public static void registerUsageHandler(IUsageHandler handler) {
        GuiUsageRecipe.registerUsageHandler(handler);
    }

    /** Recipes with this overlay identifier can be moved into {@code gui}'s grid, offset by (x, y). */
    public static void registerGuiOverlay(Class<? extends GuiContainer> gui, String identifier, int x, int y) {
        GUI_OVERLAYS.add(new GuiOverlay(gui, identifier, x, y));
    }

    /** Host side: the overlays registered, in order. */
    public static List<GuiOverlay> getGuiOverlays() {
        return Collections.unmodifiableList(GUI_OVERLAYS);
    }

    /** One registered overlay. */
    public static final class GuiOverlay {
        public final Class<? extends GuiContainer> gui;

        GuiOverlay(Class<? extends GuiContainer> gui, String identifier, int x, int y) {
            this.gui = gui;
        }
    }
}
