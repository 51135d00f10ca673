/*
 * Holds one swipe configuration (three optional strings, three booleans, pages, scale, threshold
 * and an optional item list) and moves it through two encodings. The h-based pair passes a static
 * d_2 descriptor to oprot.a before each value when writing, and when reading dispatches on field.c
 * and checks field.b. The JSONObject pair uses each descriptor's a() as the key. Null strings and
 * a null list are left out when writing, while the six primitives are always written; setting a
 * primitive, by setter or by either reader, also raises its dirtyFlags slot.
 */
package com.lorratec.swipe.config;

import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwipeSettings implements b_2 {

    private static final l STRUCT_DESC = new l("");

    /**
     * Each descriptor holds a key, a type byte and a field id. The id is the case label the reader
     * matches, and the byte is the field.b it requires: 11 for the three strings, 2 for the
     * booleans, 8 for pages and threshold, 4 for scale, and 15 for items.
     */
    public static final d_2 TITLE_FIELD_DESC = new d_2("D33BB48292465280240377A642BE3BE6", (byte) 11, (short) 1, SecureCipher.getInstance());
    public static final d_2 SUBTITLE_FIELD_DESC = new d_2("BA71B10FBD720BA9F5E07F1E42FDF5DC", (byte) 11, (short) 2, SecureCipher.getInstance());
    public static final d_2 FOOTER_FIELD_DESC = new d_2("B19D0A8F17673F6D14375F3C1E6667E4", (byte) 11, (short) 10, SecureCipher.getInstance());
    /**
     * Shares id 10 with FOOTER_FIELD_DESC but carries byte 0, the value that ends the reader's
     * loop. In this class it serves only as the source of the default footer.
     */
    private static final d_2 STOP_FIELD_DESC = new d_2("D7FAEE9422518C61E938DEAE771FAA29", (byte) 0, (short) 10, SecureCipher.getInstance());
    public static final d_2 ENABLED_FIELD_DESC = new d_2("7EAD7B5C4142F089EF14C57A6E5D6A02", (byte) 2, (short) 20, SecureCipher.getInstance());
    public static final d_2 VIBRATE_FIELD_DESC = new d_2("374E1FA187EECCF362E6DD6915EFD6C5", (byte) 2, (short) 21, SecureCipher.getInstance());
    public static final d_2 ANIMATED_FIELD_DESC = new d_2("D2DD30CEC0F779D844986B34A2EF6F9D", (byte) 2, (short) 22, SecureCipher.getInstance());
    public static final d_2 PAGES_FIELD_DESC = new d_2("2E4F9E935CFF09BB611074B312ECEE45", (byte) 8, (short) 23, SecureCipher.getInstance());
    public static final d_2 SCALE_FIELD_DESC = new d_2("EEEE0063EAA8357A6DA4E0B64B6BC8E2", (byte) 4, (short) 24, SecureCipher.getInstance());
    public static final d_2 THRESHOLD_FIELD_DESC = new d_2("019FBF0DD310A6D42E7024543CCB3BEB", (byte) 8, (short) 30, SecureCipher.getInstance());
    public static final d_2 ITEMS_FIELD_DESC = new d_2("B04155858C914065C04F1B6313239105BBA25254A4EF9A89C6722FB6473E516B", (byte) 15, (short) 31, SecureCipher.getInstance());

    /**
     * One slot per primitive field: 0 enabled, 1 vibrate, 2 animated, 3 pages, 4 scale, 5
     * threshold. The strings and items have no slot.
     */
    private boolean[] dirtyFlags = new boolean[6];

    private String title;
    private String subtitle;
    private String footer;
    /**
     * Defaults are enabled, not vibrating, animated, pages 3, scale 1.0 and threshold 2; title,
     * subtitle and items start null.
     */
    private boolean enabled = true;
    private boolean vibrate = false;
    private boolean animated = true;
    private int pages = 3;
    private double scale = 1.0;
    private int threshold = 2;
    private Vector items;

    /**
     * footer is the only field this constructor sets beyond the declared defaults.
     */
    public SwipeSettings() {
        this.footer = STOP_FIELD_DESC.a();
    }

    /**
     * Copies dirtyFlags, string references and primitives, and rebuilds items as a new Vector so
     * the two objects never share a list. It does not run the no-arg constructor, so a source with
     * a null footer gives a null footer here, not the default.
     */
    public SwipeSettings(SwipeSettings other) {
        System.arraycopy(other.dirtyFlags, 0, this.dirtyFlags, 0, other.dirtyFlags.length);

        if (other.hasTitle()) {
            this.title = other.title;
        }
        if (other.hasSubtitle()) {
            this.subtitle = other.subtitle;
        }
        if (other.hasFooter()) {
            this.footer = other.footer;
        }

        this.enabled = other.enabled;
        this.vibrate = other.vibrate;
        this.animated = other.animated;
        this.pages = other.pages;
        this.scale = other.scale;
        this.threshold = other.threshold;


        if (other.hasItems()) {
            Vector elements = new Vector();
            Enumeration e = other.items.elements();
            while (e.hasMoreElements()) {
                // Each element is cast to String, so a non-string element throws
                // ClassCastException.
                elements.addElement((String) e.nextElement());
            }
            this.items = elements;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Primitive setters also mark their dirty slot; the string setters and setItems mark nothing.
     */
    public void setScale(double scale) {
        this.scale = scale;
        markScaleDirty(true);
    }

    public void setPages(int pages) {
        this.pages = pages;
        markPagesDirty(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        markEnabledDirty(true);
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        this.markThresholdDirty(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the given Vector itself, so later changes by the caller show up here.
     */
    public void setItems(Vector items) {
        this.items = items;
    }

    /**
     * Reads headers until one has b == 0. For a known id with the expected type, the value is
     * stored and, for primitives, the dirty slot is raised; a wrong type or unknown id goes to j.a
     * with the type byte. Fields absent from the input keep their current values, but a present
     * items field replaces the whole list.
     */
    @Override
    public void a(h iprot) throws e_2 {

        iprot.f();
        while (true) {
            d_2 field = iprot.h();
            if (field.b == 0) {
                iprot.g();
                break;
            }

            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.title = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.subtitle = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 11) {
                        this.footer = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 20:
                    if (field.b == 2) {
                        this.enabled = iprot.p();
                        markEnabledDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 21:
                    if (field.b == 2) {
                        this.vibrate = iprot.p();
                        markVibrateDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 22:
                    if (field.b == 2) {
                        this.animated = iprot.p();
                        markAnimatedDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 23:
                    if (field.b == 8) {
                        this.pages = iprot.s();
                        markPagesDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 24:
                    if (field.b == 4) {
                        this.scale = iprot.u();
                        markScaleDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 30:
                    if (field.b == 8) {
                        this.threshold = iprot.s();
                        markThresholdDirty(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 31:
                    if (field.b == 15) {
                        f_2 list = iprot.l();
                        // Sized from list.b and filled with exactly list.b strings.
                        items = new Vector(list.b);
                        for (int i = 0; i < list.b; ++i) {
                            String element;

                            element = iprot.v();
                            items.addElement(element);
                        }
                        iprot.m();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
            // Called after every field, whichever branch ran.
            iprot.i();
        }
        validate();
    }

    /**
     * Same field rules as the other reader, but keyed by descriptor a(), and validate runs before
     * reading rather than after. Missing keys leave fields unchanged, and any exception in between
     * is rethrown wrapped in e_2.
     */
    @Override
    public void a(JSONObject iprot) throws e_2 {

        validate();

        try {
            if (iprot.has(TITLE_FIELD_DESC.a())) {
                this.title = iprot.optString(TITLE_FIELD_DESC.a());
            }

            if (iprot.has(SUBTITLE_FIELD_DESC.a())) {
                this.subtitle = iprot.optString(SUBTITLE_FIELD_DESC.a());
            }

            if (iprot.has(FOOTER_FIELD_DESC.a())) {
                this.footer = iprot.optString(FOOTER_FIELD_DESC.a());
            }

            if (iprot.has(ENABLED_FIELD_DESC.a())) {
                this.enabled = iprot.optBoolean(ENABLED_FIELD_DESC.a());
                markEnabledDirty(true);
            }

            if (iprot.has(VIBRATE_FIELD_DESC.a())) {
                this.vibrate = iprot.optBoolean(VIBRATE_FIELD_DESC.a());
                markVibrateDirty(true);
            }

            if (iprot.has(ANIMATED_FIELD_DESC.a())) {
                this.animated = iprot.optBoolean(ANIMATED_FIELD_DESC.a());
                markAnimatedDirty(true);
            }

            if (iprot.has(PAGES_FIELD_DESC.a())) {
                this.pages = iprot.optInt(PAGES_FIELD_DESC.a());
                markPagesDirty(true);
            }

            if (iprot.has(SCALE_FIELD_DESC.a())) {
                this.scale = iprot.optDouble(SCALE_FIELD_DESC.a());
                markScaleDirty(true);
            }

            if (iprot.has(THRESHOLD_FIELD_DESC.a())) {
                this.threshold = iprot.optInt(THRESHOLD_FIELD_DESC.a());
                markThresholdDirty(true);
            }

            if (iprot.has(ITEMS_FIELD_DESC.a())) {
                // optJSONArray gives null for a value that is not an array, and the length call
                // then throws inside the try.
                JSONArray jarray = iprot.optJSONArray(ITEMS_FIELD_DESC.a());
                items = new Vector(jarray.length());
                for (int i = 0; i < jarray.length(); i++) {
                    // optString turns a non-string element into its text form rather than failing.
                    String element = jarray.optString(i);
                    items.addElement(element);
                }
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        this.markVibrateDirty(true);
    }

    /**
     * Compares field by field. Strings and items count as equal when both are null, or both are
     * set and equal. The six primitives are always compared, and dirtyFlags is ignored, so two
     * objects differing only in a dirty slot are equal.
     */
    public boolean sameAs(SwipeSettings other) {
        if (other == null) return false;

        boolean ret = true;

        {
            boolean ifieldSet = hasTitle();
            boolean ofieldSet = other.hasTitle();

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.title.equals(other.title)));
        }
        {
            boolean ifieldSet = hasSubtitle();
            boolean ofieldSet = other.hasSubtitle();

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.subtitle.equals(other.subtitle)));
        }
        {
            boolean ifieldSet = hasFooter();
            boolean ofieldSet = other.hasFooter();

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.footer.equals(other.footer)));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.enabled == other.enabled));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.vibrate == other.vibrate));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.animated == other.animated));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.pages == other.pages));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            // Compared with ==, so a NaN scale never equals itself and makes sameAs false.
            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.scale == other.scale));
        }
        {
            boolean ifieldSet = true;
            boolean ofieldSet = true;

            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.threshold == other.threshold));
        }
        {
            boolean ifieldSet = hasItems();
            boolean ofieldSet = other.hasItems();

            // Vector.equals compares element by element in order, so the same items in another
            // order differ.
            ret = ret && ((!ifieldSet && !ofieldSet) || (ifieldSet && ofieldSet && this.items.equals(other.items)));
        }

        return ret;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
        this.markAnimatedDirty(true);
    }

    /**
     * Writes STRUCT_DESC, then each present field in id order 1, 2, 10, 20 to 24, 30, 31, then
     * calls oprot.c() and oprot.a(). A non-string element in items throws ClassCastException in
     * the loop.
     */
    @Override
    public void b(h oprot) throws e_2 {
        validate();

        oprot.a(STRUCT_DESC);
        if (this.title != null) {
            oprot.a(TITLE_FIELD_DESC);
            oprot.a(this.title);
            oprot.b();
        }
        if (this.subtitle != null) {
            oprot.a(SUBTITLE_FIELD_DESC);
            oprot.a(this.subtitle);
            oprot.b();
        }
        if (this.footer != null) {
            oprot.a(FOOTER_FIELD_DESC);
            oprot.a(this.footer);
            oprot.b();
        }

        oprot.a(ENABLED_FIELD_DESC);
        oprot.a(this.enabled);
        oprot.b();

        oprot.a(VIBRATE_FIELD_DESC);
        oprot.a(this.vibrate);
        oprot.b();

        oprot.a(ANIMATED_FIELD_DESC);
        oprot.a(this.animated);
        oprot.b();

        oprot.a(PAGES_FIELD_DESC);
        oprot.a(this.pages);
        oprot.b();

        oprot.a(SCALE_FIELD_DESC);
        oprot.a(this.scale);
        oprot.b();

        oprot.a(THRESHOLD_FIELD_DESC);
        oprot.a(this.threshold);
        oprot.b();

        if (this.items != null) {
            oprot.a(ITEMS_FIELD_DESC);
            oprot.a(new f_2((byte) 11, this.items.size()));
            for (Enumeration enumeration = this.items.elements(); enumeration.hasMoreElements(); ) {
                String element = (String) enumeration.nextElement();
                oprot.a(element);
            }
            oprot.e();
            oprot.b();
        }

        oprot.c();
        oprot.a();
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Mirrors the h writer into a JSONObject: null strings and a null list are skipped, and
     * primitives are always put. JSONObject.put rejects NaN or infinite doubles, so such a scale
     * comes out as e_2.
     */
    @Override
    public void b(JSONObject oprot) throws e_2 {
        validate();

        try {
            if (this.title != null) {
                oprot.put(TITLE_FIELD_DESC.a(), this.title);
            }
            if (this.subtitle != null) {
                oprot.put(SUBTITLE_FIELD_DESC.a(), this.subtitle);
            }
            if (this.footer != null) {
                oprot.put(FOOTER_FIELD_DESC.a(), this.footer);
            }

            oprot.put(ENABLED_FIELD_DESC.a(), this.enabled);

            oprot.put(VIBRATE_FIELD_DESC.a(), this.vibrate);

            oprot.put(ANIMATED_FIELD_DESC.a(), this.animated);

            oprot.put(PAGES_FIELD_DESC.a(), this.pages);

            oprot.put(SCALE_FIELD_DESC.a(), this.scale);

            oprot.put(THRESHOLD_FIELD_DESC.a(), this.threshold);

            if (this.items != null) {
                JSONArray jarray = new JSONArray();
                for (Enumeration enumeration = this.items.elements(); enumeration.hasMoreElements(); ) {
                    jarray.put((String) enumeration.nextElement());
                }
                oprot.put(ITEMS_FIELD_DESC.a(), jarray);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    public void markEnabledDirty(boolean state) {
        this.dirtyFlags[0] = state;
    }

    /**
     * Presence means non-null only, so an empty string counts as set.
     */
    public boolean hasTitle() {
        return (this.title != null);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void markVibrateDirty(boolean state) {
        this.dirtyFlags[1] = state;
    }

    public boolean hasSubtitle() {
        return (this.subtitle != null);
    }

    public String getFooter() {
        return footer;
    }

    public boolean hasFooter() {
        return (this.footer != null);
    }

    public void markAnimatedDirty(boolean state) {
        this.dirtyFlags[2] = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void markPagesDirty(boolean state) {
        this.dirtyFlags[3] = state;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void markScaleDirty(boolean state) {
        this.dirtyFlags[4] = state;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void markThresholdDirty(boolean state) {
        this.dirtyFlags[5] = state;
    }

    public int getPages() {
        return pages;
    }

    public double getScale() {
        return scale;
    }

    public int getThreshold() {
        return this.threshold;
    }

    /**
     * Empty body, so every call to validate in this class does nothing as written.
     */
    public void validate() {
    }

    /**
     * Returns the live Vector, or null when no items were set or read.
     */
    public Vector getItems() {
        return items;
    }

    public boolean hasItems() {
        return (this.items != null);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SwipeSettings) {
            return this.sameAs((SwipeSettings) that);
        }
        return false;
    }

    /**
     * A constant keeps hashCode consistent with equals whatever the field values are.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
