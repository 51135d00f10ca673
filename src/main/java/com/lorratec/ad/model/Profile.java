/*
 * Aggregates nine optional nested records and one optional string, and moves the whole tree
 * between a stream handled through h and a JSONObject. Each reader builds a fresh nested object
 * for every field it finds and passes the same stream or the nested JSON object down to that
 * object's own reader; each writer calls the nested object's writer at the matching point, so
 * nesting is recursive in both forms. Ids 1 to 10 fix both the reader's case labels and the order
 * fields are written in. A null field means absent throughout, and isSameAs, which equals uses,
 * compares present fields with each nested type's own comparison method.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Profile implements b_2 {

    private static final l STRUCT_DESC = new l("");
    /**
     * Type code 12 on ids 1 to 9 marks nested records; the reader only creates the nested object
     * when field.b is 12 for that id.
     */
    public static final d_2 HEADER_DESC = new d_2("EC20E07864FE80A9088A344364BF2416", (byte)12, (short)1, EncryptionProvider.getInstance());
    public static final d_2 FOOTER_DESC = new d_2("09BF2DF39166EA57372AB613AC1D8262", (byte)12, (short)2, EncryptionProvider.getInstance());
    public static final d_2 META_DESC = new d_2("CE5FA67AEBF469A1ACFC0DD781D89224", (byte)12, (short)3, EncryptionProvider.getInstance());
    public static final d_2 SETTINGS_DESC = new d_2("6E364735DEC9C1442DDB75A7E7724062", (byte)12, (short)4, EncryptionProvider.getInstance());
    public static final d_2 PRIMARY_CONTACT_DESC = new d_2("96C1206E0E8487B51A8B3BBB828DE030", (byte)12, (short)5, EncryptionProvider.getInstance());
    public static final d_2 SECONDARY_CONTACT_DESC = new d_2("DF6BEBDD8CCD2BE4D130D31177E780C4", (byte)12, (short)6, EncryptionProvider.getInstance());
    public static final d_2 OPTIONS_DESC = new d_2("213AE71F74F5D17BACC99826B0E684DD", (byte)12, (short)7, EncryptionProvider.getInstance());
    public static final d_2 EXTRAS_DESC = new d_2("E8EC41BF4CC798325E528A29A878798C", (byte)12, (short)8, EncryptionProvider.getInstance());
    public static final d_2 ADDRESS_DESC = new d_2("EF48B8C0E60755D9CC2D0F3DFB674591", (byte)12, (short)9, EncryptionProvider.getInstance());
    /**
     * The one plain string field, using type code 11 like the string fields in Address2 and
     * ContactInfo.
     */
    public static final d_2 LABEL_DESC = new d_2("0609670B9675F2DCB330041295AF89F0", (byte)11, (short)10, EncryptionProvider.getInstance());

    /**
     * Every field below stays null until a reader sets it; the writers and isSameAs treat null as
     * absent.
     */
    private Address2 address;
    private ContactInfo primary_contact;
    private ContactInfo secondary_contact;
    private LinkInfo options;
    private Section extras;
    private FiveTextRecord header;
    private TextFlagRecord footer;
    private TripleTextRecord meta;
    private Tag settings;
    private String label;

    /**
     * Reads fields until one has type code 0, choosing a slot by field.c. For ids 1 to 9 with type
     * code 12 it creates a new nested object and lets that object's a(iprot) consume its fields
     * from the same stream before control returns here; id 10 with type code 11 is read through
     * iprot.v. Mismatched type codes and unknown ids go to j.a. A repeated id replaces the earlier
     * nested object instead of merging into it.
     */
    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        while (true)
        {
            d_2 field;
            field = iprot.h();
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1:
                    if (field.b == 12)
                    {
                        // The nested reader must run here, before iprot.i below, because it draws
                        // its fields from the same iprot.
                        header = new FiveTextRecord();
                        header.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 12)
                    {
                        footer = new TextFlagRecord();
                        footer.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 12)
                    {
                        meta = new TripleTextRecord();
                        meta.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 12)
                    {
                        settings = new Tag();
                        settings.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 12)
                    {
                        primary_contact = new ContactInfo();
                        primary_contact.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 12)
                    {
                        secondary_contact = new ContactInfo();
                        secondary_contact.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 12)
                    {
                        options = new LinkInfo();
                        options.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 12)
                    {
                        extras = new Section();
                        extras.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 12)
                    {
                        address = new Address2();
                        address.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 11)
                    {
                        label = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
            // Runs once per outer field, after any nested reader has returned.
            iprot.i();
        }
        iprot.g();

        validate();
    }

    /**
     * For every key present, builds a new nested object and hands it desObj.optJSONObject for that
     * key; optJSONObject gives null when the value is not a JSON object, and for Address2 or
     * ContactInfo that null makes desObj.has throw inside their try, which comes back here as e_2
     * and is wrapped again. Absent keys leave their fields as they were. The label uses optString,
     * so a number there becomes its string form.
     */
    @Override
    public void a(JSONObject desObj) throws e_2 {
        validate();
        try
        {
            if (desObj.has(HEADER_DESC.a())) {
                header = new FiveTextRecord();
                header.a(desObj.optJSONObject(HEADER_DESC.a()));
            }
            if (desObj.has(FOOTER_DESC.a())) {
                footer = new TextFlagRecord();
                footer.a(desObj.optJSONObject(FOOTER_DESC.a()));
            }
            if (desObj.has(META_DESC.a())) {
                meta = new TripleTextRecord();
                meta.a(desObj.optJSONObject(META_DESC.a()));
            }
            if (desObj.has(SETTINGS_DESC.a())) {
                settings = new Tag();
                settings.a(desObj.optJSONObject(SETTINGS_DESC.a()));
            }
            if (desObj.has(PRIMARY_CONTACT_DESC.a())) {
                primary_contact = new ContactInfo();
                primary_contact.a(desObj.optJSONObject(PRIMARY_CONTACT_DESC.a()));
            }
            if (desObj.has(SECONDARY_CONTACT_DESC.a())) {
                secondary_contact = new ContactInfo();
                secondary_contact.a(desObj.optJSONObject(SECONDARY_CONTACT_DESC.a()));
            }
            if (desObj.has(OPTIONS_DESC.a())) {
                options = new LinkInfo();
                options.a(desObj.optJSONObject(OPTIONS_DESC.a()));
            }
            if (desObj.has(EXTRAS_DESC.a())) {
                extras = new Section();
                extras.a(desObj.optJSONObject(EXTRAS_DESC.a()));
            }
            if (desObj.has(ADDRESS_DESC.a())) {
                address = new Address2();
                address.a(desObj.optJSONObject(ADDRESS_DESC.a()));
            }
            if (desObj.has(LABEL_DESC.a())) {
                label = desObj.optString(LABEL_DESC.a());
            }
        }
        catch (Exception e)
        {
            throw new e_2(e);
        }
    }

    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Checks fields in id order, 1 to 10, and stops at the first mismatch. Two nulls match and a
     * null against a present value fails; present values go to isEqualTo, equalsFields or isSameAs
     * depending on the nested type, and label uses String.equals. Example: both headers null,
     * footers present on both but unequal returns false before meta is examined.
     */
    public boolean isSameAs(Profile other) {
        if (other == null)
        {
            return false;
        }
        // check for header
        boolean this_present_header = hasHeader();
        boolean that_present_header = other.hasHeader();
        if (this_present_header || that_present_header)
        {
            // Reached only when at least one side has the field, so this rejects the one-sided
            // case before the nested comparison could be called on null.
            if (!this_present_header || !that_present_header)
                return false;
            if (!header.isEqualTo(other.header))
                return false;
        }
        // check for footer
        boolean this_present_footer = hasFooter();
        boolean that_present_footer = other.hasFooter();
        if (this_present_footer || that_present_footer)
        {
            if (!this_present_footer || !that_present_footer)
                return false;
            if (!footer.isEqualTo(other.footer))
                return false;
        }
        // check for meta
        boolean this_present_meta = hasMeta();
        boolean that_present_meta = other.hasMeta();
        if (this_present_meta || that_present_meta)
        {
            if (!this_present_meta || !that_present_meta)
                return false;
            if (!meta.isEqualTo(other.meta))
                return false;
        }
        // check for settings
        boolean this_present_settings = hasSettings();
        boolean that_present_settings = other.hasSettings();
        if (this_present_settings || that_present_settings)
        {
            if (!this_present_settings || !that_present_settings)
                return false;
            if (!settings.equalsFields(other.settings))
                return false;
        }
        // check for primary_contact
        boolean this_present_primary_contact = hasPrimaryContact();
        boolean that_present_primary_contact = other.hasPrimaryContact();
        if (this_present_primary_contact || that_present_primary_contact)
        {
            if (!this_present_primary_contact || !that_present_primary_contact)
                return false;
            if (!primary_contact.isSameAs(other.primary_contact))
                return false;
        }
        // check for secondary_contact
        boolean this_present_secondary_contact = hasSecondaryContact();
        boolean that_present_secondary_contact = other.hasSecondaryContact();
        if (this_present_secondary_contact || that_present_secondary_contact)
        {
            if (!this_present_secondary_contact || !that_present_secondary_contact)
                return false;
            if (!secondary_contact.isSameAs(other.secondary_contact))
                return false;
        }
        // check for options
        boolean this_present_options = hasOptions();
        boolean that_present_options = other.hasOptions();
        if (this_present_options || that_present_options)
        {
            if (!this_present_options || !that_present_options)
                return false;
            if (!options.equalsFields(other.options))
                return false;
        }
        // check for extras
        boolean this_present_extras = hasExtras();
        boolean that_present_extras = other.hasExtras();
        if (this_present_extras || that_present_extras)
        {
            if (!this_present_extras || !that_present_extras)
                return false;
            if (!extras.equalsFields(other.extras))
                return false;
        }
        // check for address
        boolean this_present_address = hasAddress();
        boolean that_present_address = other.hasAddress();
        if (this_present_address || that_present_address)
        {
            if (!this_present_address || !that_present_address)
                return false;
            if (!address.isSameAs(other.address))
                return false;
        }
        // check for label
        boolean this_present_label = hasLabel();
        boolean that_present_label = other.hasLabel();
        if (this_present_label || that_present_label)
        {
            if (!this_present_label || !that_present_label)
                return false;
            if (!label.equals(other.label))
                return false;
        }
        return true;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it show up in this
     * Profile and in what its writers produce.
     */
    public TextFlagRecord getFooter() {
        return footer;
    }

    /**
     * Writes STRUCT_DESC, then each non-null field in id order as descriptor, nested or string
     * content, and output.b, then output.c and output.a. Each nested b(output) writes its whole
     * record, including its own closing calls, inside this field before output.b closes it. A
     * Profile with only address set writes one ADDRESS_DESC entry holding the Address2 fields.
     */
    @Override
    public void b(h output) throws e_2 {
        validate();
        output.a(STRUCT_DESC);
        if (header != null) {
            output.a(HEADER_DESC);
            header.b(output);
            output.b();
        }
        if (footer != null) {
            output.a(FOOTER_DESC);
            footer.b(output);
            output.b();
        }
        if (meta != null) {
            output.a(META_DESC);
            meta.b(output);
            output.b();
        }
        if (settings != null) {
            output.a(SETTINGS_DESC);
            settings.b(output);
            output.b();
        }
        if (primary_contact != null) {
            output.a(PRIMARY_CONTACT_DESC);
            primary_contact.b(output);
            output.b();
        }
        if (secondary_contact != null) {
            output.a(SECONDARY_CONTACT_DESC);
            secondary_contact.b(output);
            output.b();
        }
        if (options != null) {
            output.a(OPTIONS_DESC);
            options.b(output);
            output.b();
        }
        if (extras != null) {
            output.a(EXTRAS_DESC);
            extras.b(output);
            output.b();
        }
        if (address != null) {
            output.a(ADDRESS_DESC);
            address.b(output);
            output.b();
        }
        if (label != null) {
            output.a(LABEL_DESC);
            output.a(label);
            output.b();
        }
        output.c();
        output.a();
    }

    /**
     * Builds a fresh JSONObject for each non-null nested field, fills it through that field's b,
     * then puts it under the field's key, so the result nests the same way the JSON reader
     * expects. Null fields add no key, and any exception is rethrown as e_2.
     */
    @Override
    public void b(JSONObject output) throws e_2 {
        validate();
        try
        {
            if (header != null) {
                JSONObject obj0 = new JSONObject();
                header.b(obj0);
                output.put(HEADER_DESC.a(), obj0);
            }
            if (footer != null) {
                JSONObject obj1 = new JSONObject();
                footer.b(obj1);
                output.put(FOOTER_DESC.a(), obj1);
            }
            if (meta != null) {
                JSONObject obj2 = new JSONObject();
                meta.b(obj2);
                output.put(META_DESC.a(), obj2);
            }
            if (settings != null) {
                JSONObject obj3 = new JSONObject();
                settings.b(obj3);
                output.put(SETTINGS_DESC.a(), obj3);
            }
            if (primary_contact != null) {
                JSONObject obj4 = new JSONObject();
                primary_contact.b(obj4);
                output.put(PRIMARY_CONTACT_DESC.a(), obj4);
            }
            if (secondary_contact != null) {
                JSONObject obj5 = new JSONObject();
                secondary_contact.b(obj5);
                output.put(SECONDARY_CONTACT_DESC.a(), obj5);
            }
            if (options != null) {
                JSONObject obj6 = new JSONObject();
                options.b(obj6);
                output.put(OPTIONS_DESC.a(), obj6);
            }
            if (extras != null) {
                JSONObject obj7 = new JSONObject();
                extras.b(obj7);
                output.put(EXTRAS_DESC.a(), obj7);
            }
            if (address != null) {
                JSONObject obj8 = new JSONObject();
                address.b(obj8);
                output.put(ADDRESS_DESC.a(), obj8);
            }
            if (label != null) {
                String obj9 = label;
                output.put(LABEL_DESC.a(), obj9);
            }
        }
        catch (Exception ex)
        {
            throw new e_2(ex);
        }
    }

    public boolean hasFooter() {
        return footer != null;
    }

    /**
     * Returns the live nested object, or null when no reader has supplied meta.
     */
    public TripleTextRecord getMeta() {
        return meta;
    }

    public boolean hasMeta() {
        return meta != null;
    }

    /**
     * Null or any object that is not a Profile gives false; otherwise the recursive comparison in
     * isSameAs decides.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // cast to proper type
        if (that instanceof Profile) {
            return this.isSameAs((Profile)that);
        }
        return false;
    }

    public boolean hasSettings() {
        return settings != null;
    }

    /**
     * Both contact getters return the stored ContactInfo itself, so the caller shares it with this
     * Profile.
     */
    public ContactInfo getPrimaryContact() {
        return primary_contact;
    }

    public boolean hasPrimaryContact() {
        return primary_contact != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public ContactInfo getSecondaryContact() {
        return secondary_contact;
    }

    public boolean hasSecondaryContact() {
        return secondary_contact != null;
    }

    /**
     * Returns the stored LinkInfo itself, or null when none was read.
     */
    public LinkInfo getOptions() {
        return options;
    }

    public boolean hasOptions() {
        return options != null;
    }

    public boolean hasExtras() {
        return extras != null;
    }

    public boolean hasAddress() {
        return address != null;
    }

    public boolean hasLabel() {
        return label != null;
    }

    public void validate() {
    }

}
