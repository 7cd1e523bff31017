/*
 * Null-tolerant helpers for reading typed values out of Gson trees. Every lookup funnels through
 * hasMember and the is* type checks, so a null object, blank key, absent member, JSON null or
 * wrong primitive type all count as missing. Readers then return a caller default, return null,
 * or, in the getRequired* family, throw IllegalArgumentException. Only the primitive's kind is
 * checked, so a string such as "5" is never read as a number.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class JsonUtils {

    private JsonUtils() {}

    // toJsonObject

    @Nonnull
    public static JsonObject toJsonObject(@Nullable JsonElement element) {
        // Non-object input, including null, yields a new empty JsonObject that is detached from
        // the input, so writes to it are not seen anywhere else.
        if (isJsonObject(element)) return element.getAsJsonObject();

        return new JsonObject();
    }

    @Nullable
    public static JsonObject toJsonObjectOrNull(@Nullable JsonElement element) {
        // Unlike toJsonObject, returns null for non-object input so callers can tell absence from
        // an empty object.
        if (isJsonObject(element)) return element.getAsJsonObject();

        return null;
    }

    // getFromObject

    public static Integer getInteger(@Nonnull JsonObject object, String key, @Nullable Integer defaultValue) {
        // hasNumber only checks that the value is numeric, not that it fits an int, so fractional
        // or out-of-range numbers are converted by Gson rather than falling back to defaultValue.
        // Example: {"n":"5"} with default 0 returns 0 because the value is a string.
        if (hasNumber(object, key)) return object.get(key).getAsInt();

        return defaultValue;
    }

    public static Double getDouble(@Nonnull JsonObject object, String key, @Nullable Double defaultValue) {
        if (hasNumber(object, key)) return object.get(key).getAsDouble();

        return defaultValue;
    }

    public static Float getFloat(@Nonnull JsonObject object, String key, @Nullable Float defaultValue) {
        if (hasNumber(object, key)) return object.get(key).getAsFloat();

        return defaultValue;
    }

    public static String getString(@Nonnull JsonObject object, String key, @Nullable String defaultValue) {
        // Only string primitives match; {"s":12} returns defaultValue, not "12".
        if (hasString(object, key)) return object.get(key).getAsString();

        return defaultValue;
    }

    public static Boolean getBoolean(@Nonnull JsonObject object, String key, @Nullable Boolean defaultValue) {
        if (hasBoolean(object, key)) return object.get(key).getAsBoolean();

        return defaultValue;
    }

    // getFromElement

    public static Integer getInteger(@Nonnull JsonElement element, @Nullable Integer defaultValue) {
        // Despite the Nonnull marker, isNumber tolerates null, so a null element returns
        // defaultValue.
        if (isNumber(element)) return element.getAsInt();

        return defaultValue;
    }

    public static Double getDouble(@Nonnull JsonElement element, @Nullable Double defaultValue) {
        if (isNumber(element)) return element.getAsDouble();

        return defaultValue;
    }

    public static Float getFloat(@Nonnull JsonElement element, @Nullable Float defaultValue) {
        if (isNumber(element)) return element.getAsFloat();

        return defaultValue;
    }

    public static String getString(@Nonnull JsonElement element, @Nullable String defaultValue) {
        if (isString(element)) return element.getAsString();

        return defaultValue;
    }

    public static Boolean getBoolean(@Nonnull JsonElement element, @Nullable Boolean defaultValue) {
        if (isBoolean(element)) return element.getAsBoolean();

        return defaultValue;
    }

    // getNullableFromObject

    @Nullable
    public static Integer getInteger(JsonObject object, String key) {
        // Shortcut with a null default, so absence and wrong type both give null and callers must
        // null-check before unboxing.
        return JsonUtils.getInteger(object, key, null);
    }

    @Nullable
    public static Float getFloat(JsonObject object, String key) {
        return JsonUtils.getFloat(object, key, null);
    }

    @Nullable
    public static Double getDouble(JsonObject object, String key) {
        return JsonUtils.getDouble(object, key, null);
    }

    @Nullable
    public static Boolean getBoolean(JsonObject object, String key) {
        return JsonUtils.getBoolean(object, key, null);
    }

    @Nullable
    public static String getString(JsonObject object, String key) {
        return JsonUtils.getString(object, key, null);
    }

    // getRequiredFromObject

    public static int getRequiredInt(@Nonnull JsonObject object, @Nonnull String key) {
        // Missing key, blank key, explicit JSON null and wrong type all take the same throw path;
        // the message includes the key and the whole object's JSON text.
        if (hasNumber(object, key)) return object.get(key).getAsInt();

        throw new IllegalArgumentException(String.format("JsonObject missing required 'Integer' property with name '%s' in object: %s", key, object));
    }

    public static float getRequiredFloat(@Nonnull JsonObject object, @Nonnull String key) {
        if (hasNumber(object, key)) return object.get(key).getAsFloat();

        throw new IllegalArgumentException(String.format("JsonObject missing required 'Float' property with name '%s' in object: %s", key, object));
    }

    public static double getRequiredDouble(@Nonnull JsonObject object, @Nonnull String key) {
        if (hasNumber(object, key)) return object.get(key).getAsDouble();

        throw new IllegalArgumentException(String.format("JsonObject missing required 'Double' property with name '%s' in object: %s", key, object));
    }

    public static boolean getRequiredBoolean(@Nonnull JsonObject object, @Nonnull String key) {
        // Only true JSON booleans pass; the string "true" or the number 1 throws.
        if (hasBoolean(object, key)) return object.get(key).getAsBoolean();

        throw new IllegalArgumentException(String.format("JsonObject missing required 'Boolean' property with name '%s' in object: %s", key, object));
    }

    @Nonnull
    public static String getRequiredString(@Nonnull JsonObject object, @Nonnull String key) {
        if (hasString(object, key)) return object.get(key).getAsString();

        throw new IllegalArgumentException(String.format("JsonObject missing required 'String' property with name '%s' in object: %s", key, object));
    }

    // getNullableFromElement

    @Nullable
    public static Integer getInteger(JsonElement element) {
        // Element counterpart of the nullable object readers: a null element or a non-number
        // yields null.
        return JsonUtils.getInteger(element, null);
    }

    @Nullable
    public static Double getDouble(JsonElement element) {
        return JsonUtils.getDouble(element, null);
    }

    @Nullable
    public static Float getFloat(JsonElement element) {
        return JsonUtils.getFloat(element, null);
    }

    @Nullable
    public static String getString(JsonElement element) {
        return JsonUtils.getString(element, null);
    }

    @Nullable
    public static Boolean getBoolean(JsonElement element) {
        return JsonUtils.getBoolean(element, null);
    }

    // other

    public static JsonArray toJsonArray(JsonElement element) {
        // Unlike toJsonObject, non-array input gives null rather than an empty array.
        if (element != null && element.isJsonArray()) {
            return element.getAsJsonArray();
        } else {
            return null;
        }
    }

    /**
     * Returns null for any missing or non-array member, so callers must check before iterating.
     */
    public static JsonArray getJsonArray(JsonObject object, String key) {
        if (hasJsonArray(object, key)) {
            JsonElement element = object.get(key);
            return element.getAsJsonArray();
        } else {
            return null;
        }
    }

    public static JsonObject getJsonObject(JsonObject object, String key) {
        if (hasJsonObject(object, key)) {
            JsonElement element = object.get(key);
            // Gson returns the nested object itself, so changes to it are visible through the
            // parent object.
            return element.getAsJsonObject();
        } else {
            return null;
        }
    }

    // has

    public static boolean hasNumber(JsonObject object, String key) {
        // An explicit JSON null value passes hasMember because has() sees the key, then fails the
        // isNumber check.
        if (hasMember(object, key)) {
            JsonElement element = object.get(key);
            return JsonUtils.isNumber(element);
        }
        return false;
    }

    public static boolean hasBoolean(JsonObject object, String key) {
        if (hasMember(object, key)) {
            JsonElement element = object.get(key);
            return JsonUtils.isBoolean(element);
        }
        return false;
    }

    public static boolean hasString(JsonObject object, String key) {
        if (hasMember(object, key)) {
            JsonElement element = object.get(key);
            return JsonUtils.isString(element);
        }
        return false;
    }

    public static boolean hasJsonArray(JsonObject object, String key) {
        if (hasMember(object, key)) {
            JsonElement element = object.get(key);
            return JsonUtils.isJsonArray(element);
        }
        return false;
    }

    public static boolean hasJsonObject(JsonObject object, String key) {
        if (hasMember(object, key)) {
            JsonElement element = object.get(key);
            return JsonUtils.isJsonObject(element);
        }
        return false;
    }

    // is

    public static boolean isNumber(@Nullable JsonElement element) {
        // Checks the primitive's kind only; a numeric string like "3" is a string primitive and
        // returns false here.
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
    }

    public static boolean isBoolean(@Nullable JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean();
    }

    public static boolean isString(@Nullable JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
    }

    public static boolean isJsonArray(@Nullable JsonElement element) {
        return element != null && element.isJsonArray();
    }

    public static boolean isJsonObject(@Nullable JsonElement element) {
        return element != null && element.isJsonObject();
    }

    // main

    public static boolean hasMember(@Nullable JsonObject object, @Nullable String key) {
        // Blank keys (null, empty or whitespace-only) never match, even if the object literally
        // holds such a key; e.g. hasMember(obj, " ") is false for {" ":1}.
        return object != null && !StringUtils.isBlank(key) && object.has(key);
    }
}
