/*
 * Groups a long id, an optional name, an optional list of ItemRecord and an int count, and
 * converts the whole batch to and from the binary protocol stream and a JSONObject. Each list
 * element is passed to ItemRecord's own reader or writer, so reading or writing a batch walks into
 * every item in turn. The count is a separate stored value set by setCount or a reader; it is not
 * derived from the list size. Equality compares id, name, list and count, and the list is compared
 * element by element through ItemRecord.equals.
 */
package com.alletec.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordBatch
        implements g.a.b.b_2  {

    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
    /**
     * The type codes are 10 for the long id, 11 for the name, 15 for the list and 8 for the int
     * count.
     */
    public static final g.a.b.a.d_2 idField = new g.a.b.a.d_2("8F245B0BFE1FA09193E33AF83D59C52B", (byte) 10, (short) 1, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 nameField = new g.a.b.a.d_2("1940ACFED4049F368C9825F89FCC66C1", (byte) 11, (short) 2, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 itemsField = new g.a.b.a.d_2("D6B07D817F862062197D816BC79E59AC", (byte) 15, (short) 3, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 countField = new g.a.b.a.d_2("3137CC113A94A5D98D9D639C03F003B9", (byte) 8, (short) 4, CipherConfig.getInstance());
    private long batchId;
    private String batchName;
    /**
     * Null means no list was given. An empty Vector is a present, empty list and is written as
     * such.
     */
    private Vector items;
    private int count;
    /**
     * Index 0 is batchId and index 1 is count.
     */
    private boolean[] presence = new boolean[2];

    public RecordBatch() {
    }

    public long getBatchId() {
        return batchId;
    }

    /**
     * Sets the stored count and marks it present; the list is not touched, so the two can
     * disagree.
     */
    public void setCount(int count) {
        this.count = count;
        setCountPresent(true);
    }

    /**
     * For id 3, the list header's element count sizes the Vector, and then exactly that many
     * ItemRecords are read from the same stream. Each item consumes its own values up to its own
     * end marker before the next one begins. Reading a list replaces any earlier list rather than
     * appending to it.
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
                    if (field.b == 10) {
                        batchId = protocol.t();
                        setBatchIdPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 2:
                    if (field.b == 11) {
                        batchName = protocol.v();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 3:
                    if (field.b == 15) {
                        g.a.b.a.f_2 list = protocol.l();
                        items = new Vector<>(list.b);
                        for (int i = 0; i < list.b; i++) {
                            ItemRecord item = new ItemRecord();
                            item.a(protocol);
                            items.addElement(item);
                        }
                        protocol.m();
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 4:
                    if (field.b == 8) {
                        this.count = protocol.s();
                        setCountPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                default:
                    g.a.b.a.j.a(protocol, field.b);
                    break;
            }
            protocol.i();
        }
    }

    /**
     * A present items key rebuilds the list from the array, one ItemRecord per element in array
     * order. If the value is not an array, optJSONArray returns null, and the exception from
     * length() is caught and wrapped in g.a.b.e_2. With {}, nothing changes.
     */
    @Override
    public void a(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            if (json.has(idField.a())) {
                batchId = json.optLong(idField.a());
                setBatchIdPresent(true);
            }
            if (json.has(nameField.a())) {
                batchName = json.optString(nameField.a());
            }
            if (json.has(itemsField.a())) {
                JSONArray array = json.optJSONArray(itemsField.a());
                items = new Vector<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    ItemRecord item = new ItemRecord();
                    item.a(array.optJSONObject(i));
                    items.addElement(item);
                }
            }
            if (json.has(countField.a())) {
                this.count = json.optInt(countField.a());
                setCountPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setBatchIdPresent(boolean value) {
        presence[0] = value;
    }

    /**
     * Lists must match in size and order, so lists [a, b] and [b, a] differ. Two null lists match,
     * and a null list never matches a present one, even an empty one.
     */
    public boolean sameAs(RecordBatch obj) {
        if (obj == null)
            return false;
        if (this.batchId != obj.batchId)
            return false;
        if ((this.hasBatchName() || obj.hasBatchName())
                && (!this.hasBatchName() || !obj.hasBatchName() || !this.batchName
                        .equals(obj.batchName)))
            return false;
        if ((this.hasItems() || obj.hasItems())
                && (!this.hasItems() || !obj.hasItems() || !this.items
                        .equals(obj.items)))
            return false;
        if (this.count != obj.count)
            return false;

        return true;
    }

    public String getBatchName() {
        return batchName;
    }

    /**
     * Always writes the id and count; the name and items are written only when non-null.
     */
    @Override
    public void b(g.a.b.a.h protocol) throws g.a.b.e_2 {
        validate();
        protocol.a(STRUCT_DESC);
        protocol.a(idField);
        protocol.a(batchId);
        protocol.b();
        if (batchName != null) {
            protocol.a(nameField);
            protocol.a(batchName);
            protocol.b();
        }
        if (items != null) {
            protocol.a(itemsField);
            // list header: element type 12 (struct) and element count
            protocol.a(new g.a.b.a.f_2((byte) 12, items.size()));
            // Items are written in Vector order, which is the order a reader will rebuild them in.
            // Each element is cast to ItemRecord, so an element of any other type throws
            // ClassCastException.
            Enumeration enumeration = items.elements();
            while (enumeration.hasMoreElements()) {
                ((ItemRecord) enumeration.nextElement()).b(protocol);
            }
            protocol.e();
            protocol.b();
        }
        protocol.a(countField);
        protocol.a(count);
        protocol.b();
        protocol.c();
        protocol.a();
    }

    /**
     * Each item is written into its own fresh JSONObject and appended to a new array, so the
     * output holds one object per element, in order.
     */
    @Override
    public void b(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            json.put(idField.a(), Long.valueOf(batchId));
            if (batchName != null) {
                json.put(nameField.a(), batchName);
            }
            if (items != null) {
                JSONArray array = new JSONArray();
                Enumeration enumeration = items.elements();
                while (enumeration.hasMoreElements()) {
                    ItemRecord item = (ItemRecord) enumeration.nextElement();
                    JSONObject itemJson = new JSONObject();
                    item.b(itemJson);
                    array.put(itemJson);
                }
                json.put(itemsField.a(), array);
            }
            // The count is written as stored, whether or not it equals the number of items.
            json.put(countField.a(), Integer.valueOf(count));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setCountPresent(boolean value) {
        presence[1] = value;
    }

    public boolean hasBatchName() {
        return batchName != null;
    }

    public boolean hasItems() {
        return items != null;
    }

    public int getCount() {
        return count;
    }

    /**
     * Any RecordBatch is judged by sameAs; null or an object of another type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof RecordBatch) {
            return sameAs((RecordBatch) obj);
        } else {
            return false;
        }
    }

    public void validate() {
    }

    /**
     * The constant keeps hash codes equal for any two batches that sameAs calls equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
