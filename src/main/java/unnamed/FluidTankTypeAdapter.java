package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;

public class FluidTankTypeAdapter implements JsonDeserializer<prOTOTypEeXtramAchiNeS>, JsonSerializer<prOTOTypEeXtramAchiNeS> {

    @Override
    public JsonElement serialize(prOTOTypEeXtramAchiNeS typeFluidTank, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("capacity", typeFluidTank.prOTotYpEExtrAmaCHiNeS());
        json.addProperty("x", typeFluidTank.ProToTyPeEXTrAMAChiNEs());
        json.addProperty("y", typeFluidTank.prOtoTYpEeXTRaMAchINEs());
        if (typeFluidTank.PRototYpEEXtRAMaChIneS() != null) {
            json.addProperty("fluid-tank-texture", typeFluidTank.PRototYpEEXtRAMaChIneS().func_110623_a());
        }

        if (typeFluidTank.PrOtOTYpeEXTRamaChiNes() != null) {
            json.addProperty("measurement-scale-texture", typeFluidTank.PrOtOTYpeEXTRamaChiNes().func_110623_a());
        }

        return json;
    }

    @Override
    public prOTOTypEeXtramAchiNeS deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        int x = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(object, "x");
        int y = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(object, "y");
        int capacity = PrOtotYPEExTRAMAchINeS.pRotoTYPeEXtraMaCHines(object, "capacity");

        String fluidTankTexturePath = PrOtotYPEExTRAMAchINeS.PrOtOTYpeEXTRamaChiNes(object, "fluid-tank-texture");
        String measurementTexturePath = PrOtotYPEExTRAMAchINeS.PrOtOTYpeEXTRamaChiNes(object, "measurement-scale-texture");

        return new prOTOTypEeXtramAchiNeS(
                x, y, capacity,
                fluidTankTexturePath != null ? new ResourceLocation("extramachines", fluidTankTexturePath) : null,
                measurementTexturePath != null ? new ResourceLocation("extramachines", measurementTexturePath) : null
        );
    }

}
