/*
 * Converts machine definitions between MachineRecipeData and JSON for Gson, with serialize and
 * deserialize delegating to serializeMachine and deserializeMachine. Writing omits energy when its
 * mode is NONE and omits empty widget, catalyst and fluid lists. Reading treats every slot list as
 * optional, so an omitted key comes back as an empty list and the two sides agree. Reading also
 * checks the machine name and requires that any mod named by the energy mode is loaded.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import cpw.mods.fml.common.Loader;

import java.lang.reflect.Type;
import java.util.List;

import javax.annotation.Nonnull;

public class MachineJsonAdapter implements JsonDeserializer<MachineRecipeData>, JsonSerializer<MachineRecipeData>
{
    /**
     * The TypeTokens keep the generic element types, so the Gson context converts list elements as
     * Widget, MachineSlotItem or FluidTankSpec rather than as raw objects.
     */
    private final Type widgetListType = new TypeToken<List<Widget>>() { }.getType();
    private final Type itemSlotListType = new TypeToken<List<MachineSlotItem>>() { }.getType();
    private final Type fluidSlotListType = new TypeToken<List<FluidTankSpec>>() { }.getType();

    public JsonElement serializeMachine(MachineRecipeData src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("name", src.getMachineName());
        if (src.getEnergy().getMode() != EnergyMode.NONE) {
            obj.add("energy", context.serialize(src.getEnergy(), EnergyConfig.class));
        }
        if (!src.getWidgets().isEmpty()) {
            obj.add("widgets", context.serialize(src.getWidgets(), widgetListType));
        }
        // Item input and output lists are always written, even when empty, unlike the optional
        // sections around them.
        obj.add("item-input-slots", context.serialize(src.getInputSlots(), itemSlotListType));
        if (!src.getCatalystSlots().isEmpty()) {
            obj.add("catalyst-input-slots", context.serialize(src.getCatalystSlots(), itemSlotListType));
        }
        obj.add("item-output-slots", context.serialize(src.getOutputSlots(), itemSlotListType));
        if (!src.getFluidInputTanks().isEmpty()) {
            obj.add("fluid-input-slots", context.serialize(src.getFluidInputTanks(), fluidSlotListType));
        }
        if (!src.getFluidOutputTanks().isEmpty()) {
            obj.add("fluid-output-slots", context.serialize(src.getFluidOutputTanks(), fluidSlotListType));
        }
        obj.addProperty("texture-top", src.getTextureTop());
        obj.addProperty("texture-bottom", src.getTextureBottom());
        obj.addProperty("texture-front", src.getTextureFront());
        obj.addProperty("texture-back", src.getTextureBack());
        obj.addProperty("texture-left", src.getTextureLeft());
        obj.addProperty("texture-right", src.getTextureRight());
        return obj;
    }

    public MachineRecipeData deserializeMachine(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        JsonObject obj = json.getAsJsonObject();
        String name = JsonUtils.getRequiredString(obj, "name");
        // Only lowercase ASCII letters and underscores pass: for example, "ore_washer" is
        // accepted, while "Ore-Washer" or an empty name is rejected.
        if (!name.matches("^[_a-z]+$")) {
            throw new JsonParseException("Dangerous machine name [regex: _a-z]: " + name);
        }
        // An absent energy object falls back to a default EnergyConfig. A mode whose getModName is
        // non-null needs that mod loaded, or parsing stops with an error naming the mod.
        EnergyConfig energyConfig = obj.has("energy") ? context.<EnergyConfig>deserialize(obj.get("energy"), EnergyConfig.class) : new EnergyConfig();
        if (energyConfig.getMode().getModName() != null && !Loader.isModLoaded(energyConfig.getMode().getModName())) {
            throw new JsonParseException(String.format("Machine '%s' with energy mode '%s' require mod '%s'", name, energyConfig.getMode(), energyConfig.getMode().getModName()));
        }
        List<Widget> widgets = ImmutableList.of();
        if (obj.has("widgets")) {
            JsonArray arr = JsonUtils.getJsonArray(obj, "widgets");
            // The key is present but JsonUtils.getJsonArray gave null, so the value is rejected as
            // not being an array.
            if (arr == null) {
                throw new JsonParseException("Property 'widgets' require array object");
            }
            widgets = context.deserialize(arr, widgetListType);
        }
        // Every slot list is read with required set to false, so a missing key becomes an empty
        // immutable list instead of an error.
        List<MachineSlotItem> itemInputs = readSlots(context, name, obj, "item-input-slots", itemSlotListType, false);
        List<MachineSlotItem> catalystInputs = readSlots(context, name, obj, "catalyst-input-slots", itemSlotListType, false);
        List<MachineSlotItem> itemOutputs = readSlots(context, name, obj, "item-output-slots", itemSlotListType, false);
        List<FluidTankSpec> fluidInputs = readSlots(context, name, obj, "fluid-input-slots", fluidSlotListType, false);
        List<FluidTankSpec> fluidOutputs = readSlots(context, name, obj, "fluid-output-slots", fluidSlotListType, false);
        String textureTop = JsonUtils.getString(obj, "texture-top");
        String textureBottom = JsonUtils.getString(obj, "texture-bottom");
        String textureFront = JsonUtils.getString(obj, "texture-front");
        String textureBack = JsonUtils.getString(obj, "texture-back");
        String textureLeft = JsonUtils.getString(obj, "texture-left");
        String textureRight = JsonUtils.getString(obj, "texture-right");
        // Defaults to false when the key is absent; serializeMachine never writes this key.
        boolean insertItemOnlyToEmptySlots = obj.has("insert-item-only-empty-slots") && obj.get("insert-item-only-empty-slots").getAsBoolean();
        return new MachineRecipeData(name, widgets, itemInputs, catalystInputs, itemOutputs, fluidInputs, fluidOutputs, energyConfig, textureTop, textureBottom, textureFront, textureBack, textureLeft, textureRight, insertItemOnlyToEmptySlots);
    }

    @Nonnull
    private static <T> List<T> readSlots(@Nonnull JsonDeserializationContext context, @Nonnull String machineName, @Nonnull JsonObject obj, @Nonnull String key, @Nonnull Type type, boolean required)
    {
        JsonArray arr = JsonUtils.getJsonArray(obj, key);
        if (arr != null) {
            List<T> slots = context.deserialize(arr, type);
            if (slots.isEmpty() && required) {
                throw new JsonParseException(String.format("Machine '%s' require non empty array of slots '%s'", machineName, key));
            }
            return slots;
        } else if (required) {
            throw new JsonParseException(String.format("Machine '%s' require array of slots '%s'", machineName, key));
        }
        return ImmutableList.of();
    }

    @Override
    public JsonElement serialize(MachineRecipeData src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeMachine(src, typeOfSrc, context);
    }

    @Override
    public MachineRecipeData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeMachine(json, typeOfT, context);
    }
}
