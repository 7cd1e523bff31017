/*
 * Gson adapter that turns a fluid tank spec into a JSON object and back. The object holds
 * capacity, x, y and two optional texture paths. Only the path part of each texture is written,
 * and on reading each path is placed under the mod's own resource domain.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;

public class FluidTankTypeAdapter implements JsonDeserializer<FluidTankSpec>, JsonSerializer<FluidTankSpec> {

    @Override
    public JsonElement serialize(FluidTankSpec tank, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty("capacity", tank.getCapacity());
        json.addProperty("x", tank.getX());
        json.addProperty("y", tank.getY());
        // A missing texture is left out of the JSON rather than written as null, so reading the
        // JSON back gives null again.
        if (tank.getTankTexture() != null) {
            json.addProperty("fluid-tank-texture", tank.getTankTexture().func_110623_a());
        }

        if (tank.getScaleTexture() != null) {
            json.addProperty("measurement-scale-texture", tank.getScaleTexture().func_110623_a());
        }

        return json;
    }

    @Override
    public FluidTankSpec deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        // Position and capacity are read with getRequiredInt; the textures are read with
        // getString, where a null result marks a missing texture.
        int x = JsonUtils.getRequiredInt(object, "x");
        int y = JsonUtils.getRequiredInt(object, "y");
        int capacity = JsonUtils.getRequiredInt(object, "capacity");

        String fluidTankTexturePath = JsonUtils.getString(object, "fluid-tank-texture");
        String measurementTexturePath = JsonUtils.getString(object, "measurement-scale-texture");

        return new FluidTankSpec(
                x, y, capacity,
                fluidTankTexturePath != null ? new ResourceLocation(ModConstants.MOD_ID, fluidTankTexturePath) : null,
                measurementTexturePath != null ? new ResourceLocation(ModConstants.MOD_ID, measurementTexturePath) : null
        );
    }

}
