package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ModeCapacityAdapter implements JsonDeserializer<PRotOtYPEexTRamaCHiNES>, JsonSerializer<PRotOtYPEexTRamaCHiNES>{

	@Override
	public JsonElement serialize(PRotOtYPEexTRamaCHiNES src, Type type, JsonSerializationContext ctx){
		JsonObject o = new JsonObject();

		o.add("mode", ctx.serialize(src.ProToTyPeEXTrAMAChiNEs(), PRoTOtypeExTRamaChineS.class));
		o.addProperty("capacity", src.prOtoTYpEeXTRaMAchINEs());

		return o;
	}

	@Override
	public PRotOtYPEexTRamaCHiNES deserialize(JsonElement json, Type type, JsonDeserializationContext ctx){
		JsonObject o = json.getAsJsonObject();

		PRoTOtypeExTRamaChineS mode = ctx.deserialize(o.get("mode"), PRoTOtypeExTRamaChineS.class);
		int capacity = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(o, "capacity");

		if( capacity <= 0 ) throw new JsonParseException("Capacity cannot negative or zero: " + capacity);

		return new PRotOtYPEexTRamaCHiNES(mode, capacity);
	}
}
