/*
 * Converts Forestry carpenter and centrifuge recipes into ZenScript files made of RecipeBuilder
 * calls, then posts chat messages with clickable links to both files. exportRecipes runs the
 * carpenter export first and the centrifuge export second. Any exception from either is logged
 * rather than thrown, and in that case no chat message is sent. Each export walks its manager's
 * recipe list in order and appends, for every recipe, a header comment, a builder line, the inputs
 * and the outputs into one StringBuilder. It then writes the whole text to a file in the working
 * directory with a single call.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import forestry.api.recipes.ICarpenterRecipe;
import forestry.api.recipes.ICentrifugeRecipe;
import forestry.api.recipes.IDescriptiveRecipe;
import forestry.api.recipes.RecipeManagers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.fluids.FluidStack;

@SideOnly(Side.CLIENT)
public class RecipeExporter {

    public static void exportRecipes() {


        try {
            Path carpenter = exportCarpenterRecipes();
            Path centrifuge = exportCentrifugeRecipes();

            EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
            // The success message is sent only after both files have been written.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Recipes Converted!"));
            player.func_146105_b(createFileLink(carpenter));
            player.func_146105_b(createFileLink(centrifuge));
        } catch (Exception e) {
            ExtraMachines.getLogger().error("Exception when convert recipes", e);
        }
    }

    @Nonnull
    private static Path exportCarpenterRecipes() {
        String headerFormat = "# Output - %s\n";
        String builderLine = "RecipeBuilder.builder(\"carpenter\", %d, \"EU\", %d)\n";
        String inputFormat = "    .addInputs(%s)\n";
        String fluidInputsFormat = "    .addFluidInputs(%s) # %s\n";
        String outputFormat = "    .addOutputs(%s) # %s\n";
        String buildLine = "    .build();\n\n";

        StringBuilder sb = new StringBuilder();
        sb.append("import extramachines.RecipeBuilder;\n\n");
        for (ICarpenterRecipe recipe : RecipeManagers.carpenterManager.recipes()) {
            IDescriptiveRecipe craftingGridRecipe = recipe.getCraftingGridRecipe();

            Object[] ingredients = craftingGridRecipe.getIngredients();
            ItemStack packageItem = recipe.getBox();

            ItemStack outputStack = craftingGridRecipe.func_77571_b();
            String resultDescr = outputStack.func_82833_r();
            sb.append(String.format(headerFormat, resultDescr));

            // Both numbers come from the packaging time, at 20 and 200 times its value; a
            // packaging time of 5 writes 100 and 1000.
            sb.append(String.format(builderLine, recipe.getPackagingTime() * 20, recipe.getPackagingTime() * 200));

            // The box, if any, is appended after the grid ingredients
            IIngredient packageIngredient = ExtraMachinesSupport.toIngredient(packageItem);
            // Each grid ingredient goes through toZenString, and the results are joined by commas.
            // The box ingredient is added through the joining suffix in its plain toString form,
            // and with no box the suffix is empty.
            String inputsStr = Arrays.stream(ingredients)
                    .map(o -> toZenString(ExtraMachinesSupport.toIngredient(o)))
                    .collect(Collectors.joining(", ", "", packageIngredient != null ? ", " + packageIngredient : ""));
            sb.append(String.format(inputFormat, inputsStr));

            FluidStack fluidResource = recipe.getFluidResource();
            // The fluid line is optional; it is written only when the recipe has a fluid and that
            // fluid converts to an ingredient.
            if (fluidResource != null) {
                IIngredient fluidIngredient = ExtraMachinesSupport.toIngredient(fluidResource);
                if (fluidIngredient != null) {
                    sb.append(String.format(fluidInputsFormat, toZenString(fluidIngredient), fluidResource.getLocalizedName()));
                }
            }

            IIngredient outputIngredient = ExtraMachinesSupport.toIngredient(outputStack);
            // Unlike the inputs, an output that fails to convert aborts the whole run. The
            // carpenter export happens first, so in that case neither file is written.
            if (outputIngredient == null) {
                throw new IllegalStateException("Output cannot be null " + outputStack);
            }
            sb.append(String.format(outputFormat, toZenString(outputIngredient), resultDescr));
            sb.append(buildLine);
        }

        String content = sb.toString();
        // This is a relative path, so the file lands in the process's working directory.
        Path carpenterZs = Paths.get("carpenter.zs");
        writeFile(carpenterZs, content);
        return carpenterZs;
    }

    @Nonnull
    private static Path exportCentrifugeRecipes() {
        String headerFormat = "# Input - %s\n";
        String builderLine = "RecipeBuilder.builder(\"centrifuge\", %d, \"EU\", %d)\n";
        String inputFormat = "    .addInputs(%s) # %s\n";
        String outputFormat = "    .addOutputs(%s)\n";
        String buildLine = "    .build();\n\n";

        StringBuilder sb = new StringBuilder();
        sb.append("import extramachines.RecipeBuilder;\n\n");
        for (ICentrifugeRecipe recipe : RecipeManagers.centrifugeManager.recipes()) {
            Map<ItemStack, Float> outputsMap = recipe.getAllProducts();
            ItemStack input = recipe.getInput();
            String inputDescr = input.func_82833_r();
            sb.append(String.format(headerFormat, inputDescr));

            // The centrifuge uses 20 and 160 times the processing time; a processing time of 10
            // writes 200 and 1600.
            sb.append(String.format(builderLine, recipe.getProcessingTime() * 20, recipe.getProcessingTime() * 160));

            sb.append(String.format(inputFormat, toZenString(ExtraMachinesSupport.toIngredient(input)), inputDescr));

            // Outputs ordered by chance, highest first
            String outputsStr = outputsMap.entrySet().stream()
                    .sorted(Map.Entry.<ItemStack, Float>comparingByValue().reversed())
                    .map(e -> toZenString(ExtraMachinesSupport.toIngredient(e.getKey()), e.getValue()))
                    .collect(Collectors.joining(", "));

            // Each product's chance is passed as its weight. A product at chance 0.5 is written
            // with .weight(0.50), and one at chance 1.0 gets no weight suffix.
            sb.append(String.format(outputFormat, outputsStr));
            sb.append(buildLine);
        }

        String content = sb.toString();
        Path centrifugeZs = Paths.get("centrifuge.zs");
        writeFile(centrifugeZs, content);
        return centrifugeZs;
    }

    @Nullable
    private static String toZenString(@Nullable IIngredient stack) {
        // A weight of 1 means no weight suffix is ever added.
        return toZenString(stack, 1f);
    }

    @Nullable
    private static String toZenString(@Nullable IIngredient stack, float weight) {
        // A null ingredient stays null, and String.format later prints it as the text null.
        if (stack == null) {
            return null;
        } else if (stack instanceof ILiquidStack) {
            ILiquidStack liquidStack = (ILiquidStack) stack;
            // Liquids are written as a liquid bracket with their amount, and the weight is
            // ignored; for example, name water with amount 1000 gives <liquid:water> * 1000.
            return String.format("<liquid:%s> * %d", liquidStack.getName(), liquidStack.getAmount());
        }

        String result = stack.toString();
        // Only item stacks get amount and weight suffixes; every other ingredient is returned as
        // its toString.
        if (stack instanceof IItemStack) {
            if (stack.getAmount() > 1) {
                result = String.format("%s * %d", result, stack.getAmount());

                // With an amount above 1, the weight must wrap the product in parentheses; amount
                // 3 at weight 0.25 gives (X * 3).weight(0.25).
                if (weight < 1) {
                    result = String.format(Locale.US, "(%s).weight(%.2f)", result, weight);
                }
            } else if (weight < 1) {
                // Locale.US forces a dot as the decimal separator whatever the system locale, so
                // 0.5 becomes .weight(0.50) rather than using a comma.
                result = String.format(Locale.US, "%s.weight(%.2f)", result, weight);
            }
        }

        return result;
    }

    @SneakyThrows
    private static void writeFile(@Nonnull Path path, @Nonnull String content) {
        // CREATE together with TRUNCATE_EXISTING fully overwrites any earlier export. SneakyThrows
        // lets the IOException escape unchecked to the catch block in exportRecipes.
        Files.write(path, content.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
    }

    @Nonnull
    private static IChatComponent createFileLink(@Nonnull Path path) {
        ChatComponentText chatComponent = new ChatComponentText(path.getFileName().toString());
        // The click event carries the absolute path, while the visible text shows only the file
        // name.
        chatComponent.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
        chatComponent.func_150256_b().func_150228_d(true);
        return chatComponent;
    }
}
