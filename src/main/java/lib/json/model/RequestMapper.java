package lib.json.model;

import org.json.JSONObject;

/** Reads a {@link Model} from its JSON form; null when it cannot. */
public class RequestMapper {

    public static <T> T toObject(JSONObject json, Class<T> type) {
        try {
            T value = type.getDeclaredConstructor().newInstance();
            ((Model) value).a(json);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T toObject(String json, Class<T> type) {
        try {
            return toObject(new JSONObject(json), type);
        } catch (Exception e) {
            return null;
        }
    }
}
