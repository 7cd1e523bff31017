/*
 * Writes a widget by letting it fill an empty JSON object itself, and reads one by choosing a
 * widget class from its required id and building it at the required x and y.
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

public class WidgetAdapter implements JsonDeserializer<Widget>, JsonSerializer<Widget>{

	@Override
	public JsonElement serialize(Widget src, Type type, JsonSerializationContext ctx){
		JsonObject o = new JsonObject();

		src.toJson(o);

		return o;
	}

	@Override
	public Widget deserialize(JsonElement json, Type type, JsonDeserializationContext ctx){
		JsonObject o = json.getAsJsonObject();

		String id = JsonUtils.getRequiredString(o, "id");
		int x = JsonUtils.getRequiredInt(o, "x"), y = JsonUtils.getRequiredInt(o, "y");

		// Only "progress" and "energy" are known; any other id, such as "label", falls through to
		// the exception below.
		switch( id ){
			case "progress":
				return new ProgressWidget(x, y);
			case "energy":
				return new EnergyWidget(x, y);
		}

		throw new JsonParseException("Unknown widget id: " + id);
	}
}
