/*
 * Converts an EnergyConfig to and from a JSON object with a "mode" field, handled through Gson's
 * context as an EnergyMode, and an integer "capacity" field.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ModeCapacityAdapter implements JsonDeserializer<EnergyConfig>, JsonSerializer<EnergyConfig>{

	@Override
	public JsonElement serialize(EnergyConfig src, Type type, JsonSerializationContext ctx){
		JsonObject o = new JsonObject();

		o.add("mode", ctx.serialize(src.getMode(), EnergyMode.class));
		o.addProperty("capacity", src.getCapacity());

		return o;
	}

	@Override
	public EnergyConfig deserialize(JsonElement json, Type type, JsonDeserializationContext ctx){
		JsonObject o = json.getAsJsonObject();

		EnergyMode mode = ctx.deserialize(o.get("mode"), EnergyMode.class);
		int capacity = JsonUtils.getRequiredInt(o, "capacity");

		// Rejects zero and negative values, so any config read from JSON has a capacity of at
		// least 1; for example "capacity": 0 fails here.
		if( capacity <= 0 ) throw new JsonParseException("Capacity cannot negative or zero: " + capacity);

		return new EnergyConfig(mode, capacity);
	}
}
