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

public class MachineJsonAdapter implements JsonDeserializer<Machine>, JsonSerializer<Machine>
{
    private final Type widgetListType = new TypeToken<List<Widget>>() { }.getType();
    private final Type itemSlotListType = new TypeToken<List<ItemSlot>>() { }.getType();
    private final Type fluidSlotListType = new TypeToken<List<FluidSlot>>() { }.getType();

    public JsonElement serializeMachine(Machine src, Type typeOfSrc, JsonSerializationContext context)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("name", src.getName());
        if (src.getEnergy().getMode() != EnergyMode.NONE) {
            obj.add("energy", context.serialize(src.getEnergy(), EnergyConfig.class));
        }
        if (!src.getWidgets().isEmpty()) {
            obj.add("widgets", context.serialize(src.getWidgets(), widgetListType));
        }
        obj.add("item-input-slots", context.serialize(src.getItemInputs(), itemSlotListType));
        if (!src.getCatalystInputs().isEmpty()) {
            obj.add("catalyst-input-slots", context.serialize(src.getCatalystInputs(), itemSlotListType));
        }
        obj.add("item-output-slots", context.serialize(src.getItemOutputs(), itemSlotListType));
        if (!src.getFluidInputs().isEmpty()) {
            obj.add("fluid-input-slots", context.serialize(src.getFluidInputs(), fluidSlotListType));
        }
        if (!src.getFluidOutputs().isEmpty()) {
            obj.add("fluid-output-slots", context.serialize(src.getFluidOutputs(), fluidSlotListType));
        }
        obj.addProperty("texture-top", src.getTextureTop());
        obj.addProperty("texture-bottom", src.getTextureBottom());
        obj.addProperty("texture-front", src.getTextureFront());
        obj.addProperty("texture-back", src.getTextureBack());
        obj.addProperty("texture-left", src.getTextureLeft());
        obj.addProperty("texture-right", src.getTextureRight());
        return obj;
    }

    public Machine deserializeMachine(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        JsonObject obj = json.getAsJsonObject();
        String name = Json.getString(obj, "name");
        if (!name.matches("^[_a-z]+$")) {
            throw new JsonParseException("Dangerous machine name [regex: _a-z]: " + name);
        }
        EnergyConfig energyConfig = obj.has("energy") ? context.<EnergyConfig>deserialize(obj.get("energy"), EnergyConfig.class) : new EnergyConfig();
        if (energyConfig.getMode().getModName() != null && !Loader.isModLoaded(energyConfig.getMode().getModName())) {
            throw new JsonParseException(String.format("Machine '%s' with energy mode '%s' require mod '%s'", name, energyConfig.getMode(), energyConfig.getMode().getModName()));
        }
        List<Widget> widgets = ImmutableList.of();
        if (obj.has("widgets")) {
            JsonArray arr = Json.getJsonArray(obj, "widgets");
            if (arr == null) {
                throw new JsonParseException("Property 'widgets' require array object");
            }
            widgets = context.deserialize(arr, widgetListType);
        }
        List<ItemSlot> itemInputs = readSlots(context, name, obj, "item-input-slots", itemSlotListType, false);
        List<ItemSlot> catalystInputs = readSlots(context, name, obj, "catalyst-input-slots", itemSlotListType, false);
        List<ItemSlot> itemOutputs = readSlots(context, name, obj, "item-output-slots", itemSlotListType, false);
        List<FluidSlot> fluidInputs = readSlots(context, name, obj, "fluid-input-slots", fluidSlotListType, false);
        List<FluidSlot> fluidOutputs = readSlots(context, name, obj, "fluid-output-slots", fluidSlotListType, false);
        String textureTop = Json.getString(obj, "texture-top");
        String textureBottom = Json.getString(obj, "texture-bottom");
        String textureFront = Json.getString(obj, "texture-front");
        String textureBack = Json.getString(obj, "texture-back");
        String textureLeft = Json.getString(obj, "texture-left");
        String textureRight = Json.getString(obj, "texture-right");
        boolean insertItemOnlyToEmptySlots = obj.has("insert-item-only-empty-slots") && obj.get("insert-item-only-empty-slots").getAsBoolean();
        return new Machine(name, widgets, itemInputs, catalystInputs, itemOutputs, fluidInputs, fluidOutputs, energyConfig, textureTop, textureBottom, textureFront, textureBack, textureLeft, textureRight, insertItemOnlyToEmptySlots);
    }

    @Nonnull
    private static <T> List<T> readSlots(@Nonnull JsonDeserializationContext context, @Nonnull String machineName, @Nonnull JsonObject obj, @Nonnull String key, @Nonnull Type type, boolean required)
    {
        JsonArray arr = Json.getJsonArray(obj, key);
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
    public JsonElement serialize(Machine src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeMachine(src, typeOfSrc, context);
    }

    @Override
    public Machine deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeMachine(json, typeOfT, context);
    }
}
