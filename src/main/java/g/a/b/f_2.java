package g.a.b;

import android.content.SharedPreferences;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/** Structs to bytes and back (as their JSON form), to and from SharedPreferences, and enum tests. */
public class f_2 {
    /** Null for no struct. */
    public static byte[] a(b_2 struct) throws e_2 {
        if (struct == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        struct.b(json);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Null for no bytes. */
    public static <T extends b_2> T a(byte[] bytes, Class<T> type) throws e_2 {
        if (bytes == null) {
            return null;
        }
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            struct.a(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
            return struct;
        } catch (e_2 e) {
            throw e;
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    public static void a(SharedPreferences prefs, String key, b_2 struct) throws e_2 {
        byte[] bytes = a(struct);
        prefs.edit().putString(key, bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
    }

    /** The struct stored under the key, or null when there is none. */
    public static <T extends b_2> T a(SharedPreferences prefs, String key, Class<T> type) throws e_2 {
        String stored = prefs.getString(key, null);
        return stored == null ? null : a(Base64.decode(stored, Base64.NO_WRAP), type);
    }

    public static boolean a(int value, d_2 constant) {
        return constant != null && value == constant.a();
    }
}
