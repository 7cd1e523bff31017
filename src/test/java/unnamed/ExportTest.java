/*
 * Checks the client export command end to end: the mod is loaded on the client without IC2, two
 * carpenter recipes and one centrifuge recipe go into Forestry, and a client player runs
 * /extramachines_export. The test compares both script files word for word, the chat lines, and
 * the click action on the last chat line; the files are read from the working directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.TestHost.DUST;
import static unnamed.TestHost.GEM;
import static unnamed.TestHost.ORE;

import cpw.mods.fml.relauncher.Side;

import forestry.api.recipes.RecipeManagers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportTest {

    /**
     * The temporary folder only serves as the config directory; the scripts go to the working
     * directory.
     */
    @ClassRule
    public static final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theExportCommandWritesForestryRecipesAsScripts() throws Exception {
        TestHost.load(tmp.getRoot(), Side.CLIENT, false);
        // The third argument, a gem, shows up as the last input, and the fourth, two dust, is the
        // output; time 10 is expected as 200 with 2000 EU.
        RecipeManagers.carpenterManager.addRecipe(10, new FluidStack(FluidRegistry.WATER, 250), new ItemStack(GEM), new ItemStack(DUST, 2), "XY", 'X', new ItemStack(ORE), 'Y', "ingotIron");
        // With no fluid and no extra item, the expected script has no fluid line, and time 5
        // becomes 100 with 1000 EU.
        RecipeManagers.carpenterManager.addRecipe(5, null, null, new ItemStack(GEM), "X", 'X', new ItemStack(DUST));
        Map<ItemStack, Float> products = new LinkedHashMap<>();
        products.put(new ItemStack(DUST, 2), 0.3f);
        products.put(new ItemStack(GEM), 1f);
        // Expected output lists the chance-1 gem plainly and first, though it was put second, and
        // the 0.3 dust as weight(0.30); time 20 becomes 400 with 3200 EU.
        RecipeManagers.centrifugeManager.addRecipe(20, new ItemStack(ORE), products);
        EntityClientPlayerMP player = new EntityClientPlayerMP(new World(true), "Steve");
        Minecraft.func_71410_x().field_71439_g = player;

        // The command handler is expected to report 1 for the export command.
        assertEquals(1, ClientCommandHandler.instance.func_71556_a(player, "/extramachines_export"));

        assertEquals("import extramachines.RecipeBuilder;\n\n"
                + "# Output - item.null.name\nRecipeBuilder.builder(\"carpenter\", 200, \"EU\", 2000)\n    .addInputs(<test:ore>, <ore:ingotIron>, <test:gem>)\n"
                + "    .addFluidInputs(<liquid:water> * 250) # Water\n    .addOutputs(<test:dust> * 2) # item.null.name\n    .build();\n\n"
                + "# Output - item.null.name\nRecipeBuilder.builder(\"carpenter\", 100, \"EU\", 1000)\n    .addInputs(<test:dust>)\n"
                + "    .addOutputs(<test:gem>) # item.null.name\n    .build();\n\n", read("carpenter.zs"));
        assertEquals("import extramachines.RecipeBuilder;\n\n"
                + "# Input - item.null.name\nRecipeBuilder.builder(\"centrifuge\", 400, \"EU\", 3200)\n    .addInputs(<test:ore>) # item.null.name\n"
                + "    .addOutputs(<test:gem>, (<test:dust> * 2).weight(0.30))\n    .build();\n\n", read("centrifuge.zs"));
        assertEquals("[§aRecipes Converted!, carpenter.zs, centrifuge.zs]",
                player.getChatMessages().stream().map(IChatComponent::func_150260_c).collect(Collectors.toList()).toString());
        // The regex reduces ClickEvent{action=X, value='Y'} to "X Y", so the third chat line must
        // open the absolute path of centrifuge.zs.
        assertEquals("OPEN_FILE " + Paths.get("centrifuge.zs").toAbsolutePath(), player.getChatMessages().get(2).func_150256_b().func_150235_h().toString().replaceAll("ClickEvent\\{action=(\\w+), value='(.*)'}", "$1 $2"));
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
    }
}
