/*
 * Holds an app's zones keyed by placement, the shared tier group and the settings, and converts
 * them to and from the tagged binary stream and JSON by handing each nested part to its own a or b
 * method. Zones live in a Hashtable, so neither a placement nor a zone can be null. Parts absent
 * from the input stay null and are left out on output, and getZone copes with both a missing table
 * and a null placement.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.g_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.e_2;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The ad configuration of an app: each placement's zone (its waterfall), the group of tiers shared
 * by every zone, and the networks' keys.
 */
public class AdZones implements lib.json.model.Model {
    /**
     * Opens every binary write.
     */
    private static final l STRUCT_DESC = new l("");

    /**
     * The binary reader matches cases 1 to 3 against these shorts and also requires field.b to
     * equal the byte of the matching descriptor.
     */
    public static final d_2 ZONES_DESC = new d_2("zones", (byte) 13, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 GROUP_DESC = new d_2("group", (byte) 12, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 SETTINGS_DESC = new d_2("settings", (byte) 12, (short) 3, EncryptionProvider.getInstance());

    /**
     * Null until the input carries zones; after a read it holds one entry per distinct placement
     * key.
     */
    private Hashtable<String, AdSettings> zones;
    private AdSlotList group;
    private SyncSettings settings;

    public AdZones() {
    }

    @Override
    public void a(h in) throws e_2 {
        in.f();
        // Loops until a field has field.b of 0; an unknown case or a mismatched byte goes to j.a
        // and leaves the fields unchanged.
        for (d_2 field = in.h(); field.b != 0; field = in.h()) {
            switch (field.c) {
            case 1:
                if (field.b == 13) {
                    g_2 map = in.j();
                    // Capacity is twice map.c, so 6 zones start in a table of 12 slots; a key that
                    // appears twice keeps its last zone.
                    zones = new Hashtable<>(map.c * 2);
                    for (int i = 0; i < map.c; ++i) {
                        String key = in.v();
                        AdSettings zone = new AdSettings();
                        zone.a(in);
                        zones.put(key, zone);
                    }
                    // in.k follows the last entry and comes before in.i for this field.
                    in.k();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 2:
                if (field.b == 12) {
                    group = new AdSlotList();
                    group.a(in);
                } else {
                    j.a(in, field.b);
                }
                break;
            case 3:
                if (field.b == 12) {
                    settings = new SyncSettings();
                    settings.a(in);
                } else {
                    j.a(in, field.b);
                }
                break;
            default:
                j.a(in, field.b);
            }
            in.i();
        }
        in.g();
    }

    /**
     * Writes only non-null parts, each as descriptor, body and out.b, and closes with out.c and
     * out.a.
     */
    @Override
    public void b(h out) throws e_2 {
        out.a(STRUCT_DESC);
        if (zones != null) {
            out.a(ZONES_DESC);
            // The count written is zones.size(), and the loop below writes exactly that many key
            // and zone pairs in Hashtable order, which need not match the order in which they were
            // read.
            out.a(new g_2((byte) 11, (byte) 12, zones.size()));
            for (String key : zones.keySet()) {
                out.a(key);
                zones.get(key).b(out);
            }
            out.d();
            out.b();
        }
        if (group != null) {
            out.a(GROUP_DESC);
            group.b(out);
            out.b();
        }
        if (settings != null) {
            out.a(SETTINGS_DESC);
            settings.b(out);
            out.b();
        }
        out.c();
        out.a();
    }

    /**
     * Only keys present in json replace a part, and each member of the zones object becomes one
     * placement. Any exception, such as a zones value that is not an object and so leaves object
     * null, is rethrown as e_2.
     */
    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            if (json.has(ZONES_DESC.a())) {
                JSONObject object = json.optJSONObject(ZONES_DESC.a());
                zones = new Hashtable<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    AdSettings zone = new AdSettings();
                    zone.a(object.optJSONObject(key));
                    zones.put(key, zone);
                }
            }
            if (json.has(GROUP_DESC.a())) {
                group = new AdSlotList();
                group.a(json.optJSONObject(GROUP_DESC.a()));
            }
            if (json.has(SETTINGS_DESC.a())) {
                settings = new SyncSettings();
                settings.a(json.optJSONObject(SETTINGS_DESC.a()));
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Puts one nested JSONObject per zone and per part under the descriptor's key; parts that are
     * null are left out.
     */
    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            if (zones != null) {
                JSONObject object = new JSONObject();
                for (String key : zones.keySet()) {
                    JSONObject zone = new JSONObject();
                    zones.get(key).b(zone);
                    object.put(key, zone);
                }
                json.put(ZONES_DESC.a(), object);
            }
            if (group != null) {
                JSONObject object = new JSONObject();
                group.b(object);
                json.put(GROUP_DESC.a(), object);
            }
            if (settings != null) {
                JSONObject object = new JSONObject();
                settings.b(object);
                json.put(SETTINGS_DESC.a(), object);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /** The zone of a placement; null when it has none. */
    public AdSettings getZone(String placement) {
        // Hashtable.get throws on a null key, so a null placement is caught first and answers
        // null.
        return zones != null && placement != null ? zones.get(placement) : null;
    }

    public AdSlotList getGroup() {
        return group;
    }

    public SyncSettings getSettings() {
        return settings;
    }
}
