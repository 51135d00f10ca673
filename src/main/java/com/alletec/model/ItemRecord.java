/*
 * Holds one record of eight values (two int, one long and five String) and converts it to and from
 * two forms: a binary protocol stream through a(h) and b(h), and a JSONObject through
 * a(JSONObject) and b(JSONObject). Each value is paired with a static descriptor carrying its type
 * code and numeric id. The same descriptors drive both reading and writing, so a value uses the
 * same id and JSON key in both directions. The three primitives carry presence flags, set by the
 * constructor and the readers, while a string counts as present when it is non-null.
 */
package com.alletec.model;

import org.json.JSONObject;

public class ItemRecord
        implements g.a.b.b_2 {

    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
    /**
     * Each descriptor pairs a value with the type code and id that the reader switches on: 8 for
     * the two int values, 10 for the long and 11 for the five strings. Ids 1 to 8 follow the order
     * of the instance fields below.
     */
    public static final g.a.b.a.d_2 idField = new g.a.b.a.d_2("E8A2E4BA71BA34831F5600C756896B73", (byte) 8, (short) 1, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 titleField = new g.a.b.a.d_2("1940ACFED4049F368C9825F89FCC66C1", (byte) 11, (short) 2, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 summaryField = new g.a.b.a.d_2("02C5CE11871EEC10031557F3152922FB", (byte) 11, (short) 3, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 timestampField = new g.a.b.a.d_2("D7D581355D953630F2941C08098E459F", (byte) 10, (short) 4, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 noteField = new g.a.b.a.d_2("9A7D34B58C5DE4F3BC4158FBF730C554", (byte) 11, (short) 5, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 countField = new g.a.b.a.d_2("BC79EF67B882A20B84DFC867ED09F9AE", (byte) 8, (short) 6, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 tagField = new g.a.b.a.d_2("2BC076B3C9C031E94FE39B22C136FA84", (byte) 11, (short) 7, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 codeField = new g.a.b.a.d_2("1370EFECB9B66A40A9D1C961D837C341", (byte) 11, (short) 8, CipherConfig.getInstance());
    /**
     * Index 0 is itemId, 1 is timestamp and 2 is count; the String values have no slot here and
     * are judged by null instead.
     */
    private boolean[] presence = new boolean[3];
    private int itemId;
    private String title;
    private String summary;
    private long timestamp;
    private String note;
    private int count;
    private String tag;
    private String code;

    /**
     * Leaves every presence flag false and every string null, so b(h) on a fresh object writes
     * only the id, timestamp and count, all zero.
     */
    public ItemRecord() {
    }

    /**
     * Marks the three primitives present; any string passed as null stays absent and is left out
     * when the record is written.
     */
    public ItemRecord(int itemId, String title, String summary, long timestamp, String note, int count, String tag, String code) {
        this();
        this.itemId = itemId;
        setItemIdPresent(true);
        this.title = title;
        this.summary = summary;
        this.timestamp = timestamp;
        setTimestampPresent(true);
        this.note = note;
        this.count = count;
        setCountPresent(true);
        this.tag = tag;
        this.code = code;
    }

    /**
     * Reads values in any order until the end marker and stores each one whose id and type both
     * match; if an id arrives twice, the last value read wins. A value missing from the stream
     * keeps whatever the object already held, so a fresh object read from a stream without id 2
     * keeps title null.
     */
    @Override
    public void a(g.a.b.a.h protocol) throws g.a.b.e_2 {
        protocol.f();
        while (true) {
            g.a.b.a.d_2 field = protocol.h();
            // a field of type 0 ends the struct
            if (field.b == 0) {
                protocol.g();
                validate();
                return;
            }
            // unknown ids and mismatched types are skipped
            switch (field.c) {
                case 1:
                    // An id of 1 arriving with a type other than 8 is skipped rather than read as
                    // an int, so a mismatched type never overwrites itemId.
                    if (field.b == 8) {
                        itemId = protocol.s();
                        setItemIdPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 2:
                    if (field.b == 11) {
                        title = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 3:
                    if (field.b == 11) {
                        summary = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 4:
                    if (field.b == 10) {
                        timestamp = protocol.t();
                        setTimestampPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 5:
                    if (field.b == 11) {
                        note = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 6:
                    if (field.b == 8) {
                        count = protocol.s();
                        setCountPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 7:
                    if (field.b == 11) {
                        tag = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 8:
                    if (field.b == 11) {
                        code = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                default:
                    g.a.b.a.j.a(protocol, field.b);
                    break;
            }
            // Runs after every value, whether it was stored or skipped.
            protocol.i();
        }
    }

    /**
     * Applies only the keys present in the object, so {} changes nothing. The keys are each
     * descriptor's a() value, the same ones b(JSONObject) writes. A present key whose value cannot
     * be read as a number yields 0 for the int and long values.
     */
    @Override
    public void a(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            if (json.has(idField.a())) {
                itemId = json.optInt(idField.a());
                setItemIdPresent(true);
            }
            if (json.has(titleField.a())) {
                title = json.optString(titleField.a());
            }
            if (json.has(summaryField.a())) {
                summary = json.optString(summaryField.a());
            }
            if (json.has(timestampField.a())) {
                timestamp = json.optLong(timestampField.a());
                setTimestampPresent(true);
            }
            if (json.has(noteField.a())) {
                note = json.optString(noteField.a());
            }
            if (json.has(countField.a())) {
                count = json.optInt(countField.a());
                setCountPresent(true);
            }
            if (json.has(tagField.a())) {
                tag = json.optString(tagField.a());
            }
            if (json.has(codeField.a())) {
                code = json.optString(codeField.a());
            }
        } catch (Exception e) {
            // Values applied before the exception stay in place, and the cause is rethrown wrapped
            // in g.a.b.e_2.
            throw new g.a.b.e_2(e);
        }
    }

    public void setItemIdPresent(boolean value) {
        presence[0] = value;
    }

    /**
     * A title is present exactly when it is non-null, so an empty string counts as present.
     */
    public boolean hasTitle() {
        return title != null;
    }

    /**
     * Compares primitives directly and each string with a null-aware test: two nulls match, null
     * against a value does not, and two values must be equal. Example: title "x" against null
     * makes the first clause true (one side is present) and the second true (the other side is
     * missing), so the method returns false. Presence flags are not compared, so new ItemRecord()
     * equals a record built with zeros and nulls.
     */
    public boolean sameAs(ItemRecord obj) {
        if (obj == null)
            return false;
        if (this.itemId != obj.itemId)
            return false;
        if ((this.hasTitle() || obj.hasTitle())
                && (!this.hasTitle() || !obj.hasTitle() || !this.title
                        .equals(obj.title)))
            return false;
        if ((this.hasSummary() || obj.hasSummary())
                && (!this.hasSummary() || !obj.hasSummary() || !this.summary
                        .equals(obj.summary)))
            return false;
        if (this.timestamp != obj.timestamp)
            return false;
        if ((this.hasNote() || obj.hasNote())
                && (!this.hasNote() || !obj.hasNote() || !this.note
                        .equals(obj.note)))
            return false;
        if (this.count != obj.count)
            return false;
        if ((this.hasTag() || obj.hasTag())
                && (!this.hasTag() || !obj.hasTag() || !this.tag
                        .equals(obj.tag)))
            return false;
        if ((this.hasCode() || obj.hasCode())
                && (!this.hasCode() || !obj.hasCode() || !this.code
                        .equals(obj.code)))
            return false;

        return true;
    }

    /**
     * Always writes the id, timestamp and count, even if they were never set, and writes each
     * string only when it is non-null, in id order 1 to 8. A null string is omitted rather than
     * written empty, so a reader gets null back for it.
     */
    @Override
    public void b(g.a.b.a.h protocol) throws g.a.b.e_2 {
        validate();
        protocol.a(STRUCT_DESC);
        protocol.a(idField);
        protocol.a(itemId);
        protocol.b();
        if (title != null) {
            protocol.a(titleField);
            protocol.a(title);
            protocol.b();
        }
        if (summary != null) {
            protocol.a(summaryField);
            protocol.a(summary);
            protocol.b();
        }
        protocol.a(timestampField);
        protocol.a(timestamp);
        protocol.b();
        if (note != null) {
            protocol.a(noteField);
            protocol.a(note);
            protocol.b();
        }
        protocol.a(countField);
        protocol.a(count);
        protocol.b();
        if (tag != null) {
            protocol.a(tagField);
            protocol.a(tag);
            protocol.b();
        }
        if (code != null) {
            protocol.a(codeField);
            protocol.a(code);
            protocol.b();
        }
        protocol.c();
        protocol.a();
    }

    /**
     * Mirrors b(h): the three primitives are always put and the strings only when non-null. put
     * overwrites matching keys already in the passed object and leaves other keys alone.
     */
    @Override
    public void b(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            json.put(idField.a(), Integer.valueOf(itemId));
            if (title != null) {
                json.put(titleField.a(), title);
            }
            if (summary != null) {
                json.put(summaryField.a(), summary);
            }
            json.put(timestampField.a(), Long.valueOf(timestamp));
            if (note != null) {
                json.put(noteField.a(), note);
            }
            json.put(countField.a(), Integer.valueOf(count));
            if (tag != null) {
                json.put(tagField.a(), tag);
            }
            if (code != null) {
                json.put(codeField.a(), code);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setTimestampPresent(boolean value) {
        presence[1] = value;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    public void setCountPresent(boolean value) {
        presence[2] = value;
    }

    public boolean hasNote() {
        return note != null;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public boolean hasCode() {
        return code != null;
    }

    public void validate() {
    }

    /**
     * Any ItemRecord is judged by sameAs; null or an object of another type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ItemRecord) {
            return sameAs((ItemRecord) obj);
        } else {
            return false;
        }
    }

    /**
     * The constant keeps hash codes equal for any two records that sameAs calls equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
