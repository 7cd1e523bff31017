/*
 * Converts slot specs to and from JSON objects with x, y and capacity. Writing always emits all
 * three fields; reading requires x and y and falls back to a capacity of 64.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MachineSlotSerializer implements JsonDeserializer<MachineSlotItem>, JsonSerializer<MachineSlotItem> {
    @Override
    public JsonElement serialize(MachineSlotItem machineSlot, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject slot = new JsonObject();

        slot.addProperty("x", machineSlot.getX());
        slot.addProperty("y", machineSlot.getY());
        slot.addProperty("capacity", machineSlot.getCapacity());

        return slot;
    }

    @Override
    public MachineSlotItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // getAsJsonObject throws if the element is not a JSON object.
        JsonObject def = jsonElement.getAsJsonObject();

        int x = JsonUtils.getRequiredInt(def, "x");
        int y = JsonUtils.getRequiredInt(def, "y");
        // Omitting capacity gives 64, so {"x":5,"y":35} becomes MachineSlotItem(5, 35, 64).
        Integer capacity = JsonUtils.getInteger(def, "capacity", 64);

        return new MachineSlotItem(x, y, capacity);
    }
}
