package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MachineSlotSerializer implements JsonDeserializer<MachineSlot>, JsonSerializer<MachineSlot> {
    @Override
    public JsonElement serialize(MachineSlot machineSlot, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject slot = new JsonObject();

        slot.addProperty("x", machineSlot.getX());
        slot.addProperty("y", machineSlot.getY());
        slot.addProperty("capacity", machineSlot.getCapacity());

        return slot;
    }

    @Override
    public MachineSlot deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject def = jsonElement.getAsJsonObject();

        int x = JsonHelper.getInt(def, "x");
        int y = JsonHelper.getInt(def, "y");
        Integer capacity = JsonHelper.getInt(def, "capacity", 64);

        return new MachineSlot(x, y, capacity);
    }
}
