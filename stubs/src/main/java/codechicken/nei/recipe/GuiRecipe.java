// Stand-in for NEI's codechicken.nei.recipe.GuiRecipe, the recipe screen (stubs/, never packaged into the mod).
package codechicken.nei.recipe;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import codechicken.nei.PositionedStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * The screen that shows the handlers found for a request, one handler (recipe type) at a time, a page of its
 * recipes at a time. Drawing goes through GuiContainer's {@code func_73863_a} (background, slots, foreground).
 */
public abstract class GuiRecipe extends GuiContainer {
    private static final List<Request> REQUESTS = new ArrayList<>();

    /** The handlers that had recipes for the request. */
    public final List<IRecipeHandler> currenthandlers;
    /** Index of the handler shown. */
    public int recipetype;
    /** Page of the handler's recipes shown. */
    public int page;
    /** One slot per stack on the page. */
    public final ContainerRecipe slotcontainer;

    protected GuiRecipe(List<? extends IRecipeHandler> handlers) {
        this(new ContainerRecipe(), handlers);
    }

    private GuiRecipe(ContainerRecipe container, List<? extends IRecipeHandler> handlers) {
        super(container);
        this.slotcontainer = container;
        this.currenthandlers = new ArrayList<>(handlers);
        refreshSlots();
    }

    public IRecipeHandler getCurrentHandler() {
        return currenthandlers.get(recipetype);
    }

    /** Where recipe number {@code recipe} is drawn, relative to the screen's corner. */
    public Point getRecipePosition(int recipe) {
        return new Point(5, 16 + (recipe % getCurrentHandler().recipiesPerPage()) * 65);
    }

    /** The recipe numbers on the page shown. */
    public List<Integer> getRecipesOnPage() {
        IRecipeHandler handler = getCurrentHandler();
        int perPage = handler.recipiesPerPage();
        List<Integer> recipes = new ArrayList<>();
        for (int i = page * perPage; i < Math.min(handler.numRecipes(), (page + 1) * perPage); i++) {
            recipes.add(i);
        }
        return recipes;
    }

    /** Rebuilds the slots for the stacks of the page shown. */
    public void refreshSlots() {
        slotcontainer.clearSlots();
        IRecipeHandler handler = getCurrentHandler();
        for (int recipe : getRecipesOnPage()) {
            Point offset = getRecipePosition(recipe);
            List<PositionedStack> stacks = new ArrayList<>();
            addAll(stacks, handler.getIngredientStacks(recipe));
            addAll(stacks, handler.getOtherStacks(recipe));
            PositionedStack result = handler.getResultStack(recipe);
            if (result != null) {
                stacks.add(result);
            }
            for (PositionedStack stack : stacks) {
                slotcontainer.addSlot(stack, offset.x, offset.y);
            }
        }
    }

    private static void addAll(List<PositionedStack> into, List<PositionedStack> stacks) {
        if (stacks != null) {
            for (PositionedStack stack : stacks) {
                if (stack != null) {
                    into.add(stack);
                }
            }
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        refreshSlots();
    }

    /** Background of each recipe on the page. */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        for (int recipe : getRecipesOnPage()) {
            getCurrentHandler().drawBackground(recipe);
        }
    }

    /** Foreground of each recipe on the page. */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (int recipe : getRecipesOnPage()) {
            getCurrentHandler().drawForeground(recipe);
        }
    }

    /** Records the request; opens {@code gui} (null: no handler had recipes) as the current screen. */
    static boolean open(boolean usage, String id, Object[] args, GuiRecipe gui) {
        REQUESTS.add(new Request(usage, id, args, gui));
        if (gui == null) {
            return false;
        }
        Minecraft.func_71410_x().func_147108_a(gui);
        return true;
    }

    /** Host side: every recipe/usage request made so far, oldest first. */
    public static List<Request> getRequests() {
        return Collections.unmodifiableList(REQUESTS);
    }

    /** One request to show recipes ("how is it made") or usages ("what is it for"). */
    public static final class Request {
        public final boolean usage;
        public final String id;
        public final List<Object> args;
        /** The screen opened, or null when no handler had recipes. */
        public final GuiRecipe gui;

        Request(boolean usage, String id, Object[] args, GuiRecipe gui) {
            this.usage = usage;
            this.id = id;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
            this.gui = gui;
        }

        @Override
        public String toString() {
            return (usage ? "usage " : "recipe ") + id + args + (gui == null ? " (none)" : " (" + gui.currenthandlers.size() + " handlers)");
        }
    }
}
