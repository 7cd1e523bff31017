package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class WidgetAdapter implements JsonDeserializer<pROtotyPeEXtrAMAChiNes>, JsonSerializer<pROtotyPeEXtrAMAChiNes>{

	@Override
	public JsonElement serialize(pROtotyPeEXtrAMAChiNes src, Type type, JsonSerializationContext ctx){
		JsonObject o = new JsonObject();

		src.ProToTyPeEXTrAMAChiNEs(o);

		return o;
	}

	@Override
	public pROtotyPeEXtrAMAChiNes deserialize(JsonElement json, Type type, JsonDeserializationContext ctx){
		JsonObject o = json.getAsJsonObject();

		String id = PrOtotYPEExTRAMAchINeS.ProTOtyPeexTramACHIneS(o, "id");
		int x = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(o, "x"), y = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(o, "y");

		switch( id ){
			case "progress":
				return new PROtotyPeeXtrAMAchIneS(x, y);
			case "energy":
				return new PROtOTyPeExTRAMACHiNeS(x, y);
		}

		throw new JsonParseException("Unknown widget id: " + id);
	}
}
