package g.a.b;

import g.a.b.a.h;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime: read from and written to a protocol, and read from and
 * written to JSON. The other names below let a struct of this runtime nest in the structs of its
 * readable-name copies, which call it by their own method names.
 */
public interface b_2 {
    void a(h in) throws e_2;

    void b(h out) throws e_2;

    void a(JSONObject in) throws e_2;

    void b(JSONObject out) throws e_2;

    default void read(h in) throws e_2 {
        a(in);
    }

    default void write(h out) throws e_2 {
        b(out);
    }

    default void readJson(JSONObject in) throws e_2 {
        a(in);
    }

    default void writeJson(JSONObject out) throws e_2 {
        b(out);
    }

    default void fromJson(JSONObject in) throws e_2 {
        a(in);
    }

    default void toJson(JSONObject out) throws e_2 {
        b(out);
    }

    default void readFromJson(JSONObject in) throws e_2 {
        a(in);
    }

    default void writeToJson(JSONObject out) throws e_2 {
        b(out);
    }
}
