/*
 * Carries fifteen scalar fields, eleven strings and four ints, plus an optional Vector of Session
 * entries, and converts the whole record to and from a JSONObject and an h field stream. Strings
 * and the item list are optional and tested by null; the four ints are always written, and each
 * read of an int is recorded in fieldsSet through the mark methods. Every converter walks the
 * fields in the same order, numbers 1 to 15 and then 20, and hands each item to Session's own a or
 * b of the same form. Readers overwrite only the fields present in their input.
 */
package com.renrovik.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class ReportBatch implements b_2 {
    
	private static final l STRUCT_DESC = new l("");

    /**
     * Each descriptor pairs a JSON key, obtained through a(), with the field number and code that
     * the binary reader checks; strings use code 11 and ints code 8.
     */
    public static final d_2 TITLE_DESC    = new d_2("799D7EC7545E8418D5F569557AC2AE34" , (byte)11, (short)   1, FieldOptions.defaults());
    public static final d_2 SUBTITLE_DESC = new d_2("759277E71720B1E414BBD0FBD4EB1C29" , (byte)11, (short)   2, FieldOptions.defaults());
    public static final d_2 AUTHOR_DESC   = new d_2("EA989EAB255101187B91E3B7540E43F1" , (byte)11, (short)   3, FieldOptions.defaults());
    public static final d_2 VERSION_DESC  = new d_2("E21EABCE9544C2DAE4EAA86C277FA64B" , (byte) 8, (short)   4, FieldOptions.defaults());
    public static final d_2 SUMMARY_DESC  = new d_2("4260FE4B7F6D4F9007272CB4FF412E99" , (byte)11, (short)   5, FieldOptions.defaults());
    public static final d_2 PRIORITY_DESC = new d_2("B7B0CB4C7F3E20F804ABB1CDAC8BBABF" , (byte) 8, (short)   6, FieldOptions.defaults());
    public static final d_2 CATEGORY_DESC = new d_2("B47C2FECDEFD5868C30C894FE25F8E3D" , (byte)11, (short)   7, FieldOptions.defaults());
    public static final d_2 LOCATION_DESC = new d_2("D8C53D93631D3884BCA762D96EED8F82" , (byte)11, (short)   8, FieldOptions.defaults());
    public static final d_2 SOURCE_DESC   = new d_2("54BF8F55F033E9FEC6D6BFCB166E0C09" , (byte)11, (short)   9, FieldOptions.defaults());
    public static final d_2 REFERENCE_DESC = new d_2("844BD47E6DB2FC773A9D53F7750B53B8", (byte)11, (short) 10, FieldOptions.defaults());
    public static final d_2 OWNER_DESC    = new d_2("F1BA7387B53D04CFAFAAC1616680B098" , (byte)11, (short)  11, FieldOptions.defaults());
    public static final d_2 STATUS_DESC   = new d_2("BC6CE771C814DDC510A5036D23B7BFDF" , (byte) 8, (short)  12, FieldOptions.defaults());
    public static final d_2 NOTE_DESC     = new d_2("466C9EDFA1A8FB50198D1734E2230964" , (byte)11, (short)  13, FieldOptions.defaults());
    public static final d_2 COMMENT_DESC  = new d_2("168021E738F5B3BCC61C7001D396A5BA" , (byte)11, (short)  14, FieldOptions.defaults());
    public static final d_2 LEVEL_DESC    = new d_2("B9016F458C5433D7FF8268B33D120501" , (byte) 8, (short)  15, FieldOptions.defaults());
    /**
     * The list uses number 20 and code 15, matching case 20 and its check for 15 in a(h); numbers
     * 16 to 19 are not assigned.
     */
    public static final d_2 ITEMS_DESC    = new d_2("63DF9B561A6EBE040E7B6F6AB15F1409", (byte)15, (short) 20, FieldOptions.defaults());

    /**
     * A null string means the field is absent: it is skipped by both writers and treated as
     * missing by matches.
     */
    private String title;
    private String subtitle;
    private String author;
    private int version;
    private String summary;
    private int priority;
    private String category;
    private String location;
    private String source;
    private String reference;
    private String owner;
    private int status;
    private String note;
    private String comment;
    private int level;
    /**
     * Raw Vector of Session entries. Null means no list at all, which is not the same as an empty
     * Vector: an empty Vector is still written, as an empty array or a list of size 0.
     */
    private Vector items;
    
    /**
     * One slot per int field, in the order version, priority, status, level, as set by the mark
     * methods; strings and items have no slot because null already marks them absent.
     */
    private boolean fieldsSet[] = new boolean[4];

    /**
     * Presence tests for optional fields check only for null, so an empty string counts as present
     * and is written out.
     */
    public boolean hasTitle()             { return title != null;       }

    public boolean hasSubtitle()          { return subtitle != null;    }

    public boolean hasAuthor()            { return author != null;      }

    public boolean hasSummary()           { return summary != null;     }

    public boolean hasCategory()          { return category != null;    }

    public boolean hasLocation()          { return location != null;    }

    public boolean hasSource()            { return source != null;      }

    public boolean hasReference()         { return reference != null;   }

    public boolean hasOwner()             { return owner != null;       }

    public boolean hasNote()              { return note != null;        }

    public boolean hasComment()           { return comment != null;     }

    public boolean hasItems()             { return items != null;       }
    /**
     * Only addItem and the two readers fill items, and each accepts or builds only Session
     * objects, so every element is a Session.
     */
    public void addItem(Session m) {
        if (items == null) {
            // The list is created on the first add, so hasItems stays false until at least one
            // item is added or a list is read.
            items = new Vector();
        }
        items.addElement(m);
    }

    /**
     * Returns a constant, which keeps hashing consistent with equals whatever field values two
     * matching batches hold.
     */
    public int hashCode() { return 0; }
    public boolean equals(Object v) { return ( v != null && v instanceof ReportBatch ) && matches((ReportBatch) v); }

    @Override
    public void a(JSONObject jsonData) throws e_2 {
        validate();
        try {
            if (jsonData.has(TITLE_DESC.a())) {
                // After has() the key is known to exist; a present value that is not a string,
                // such as a number, is taken as its text form.
                title = jsonData.optString(TITLE_DESC.a());
            }
            if (jsonData.has(SUBTITLE_DESC.a())) {
                subtitle = jsonData.optString(SUBTITLE_DESC.a());
            }
            if (jsonData.has(AUTHOR_DESC.a())) {
                author = jsonData.optString(AUTHOR_DESC.a());
            }
            if (jsonData.has(VERSION_DESC.a())) {
                // A value that is present but not numeric gives 0 here, and version is still
                // marked set.
                version = (int)jsonData.optInt(VERSION_DESC.a());
                markVersionSet(true);
            }
            if (jsonData.has(SUMMARY_DESC.a())) {
                summary = jsonData.optString(SUMMARY_DESC.a());
            }
            if (jsonData.has(PRIORITY_DESC.a())) {
                priority = (int)jsonData.optInt(PRIORITY_DESC.a());
                markPrioritySet(true);
            }
            if (jsonData.has(CATEGORY_DESC.a())) {
                category = jsonData.optString(CATEGORY_DESC.a());
            }
            if (jsonData.has(LOCATION_DESC.a())) {
                location = jsonData.optString(LOCATION_DESC.a());
            }
            if (jsonData.has(SOURCE_DESC.a())) {
                source = jsonData.optString(SOURCE_DESC.a());
            }
            if (jsonData.has(REFERENCE_DESC.a())) {
                reference = jsonData.optString(REFERENCE_DESC.a());
            }
            if (jsonData.has(OWNER_DESC.a())) {
                owner = jsonData.optString(OWNER_DESC.a());
            }
            if (jsonData.has(STATUS_DESC.a())) {
                status = (int)jsonData.optInt(STATUS_DESC.a());
                markStatusSet(true);
            }
            if (jsonData.has(NOTE_DESC.a())) {
                note = jsonData.optString(NOTE_DESC.a());
            }
            if (jsonData.has(COMMENT_DESC.a())) {
                comment = jsonData.optString(COMMENT_DESC.a());
            }
            if (jsonData.has(LEVEL_DESC.a())) {
                level = (int)jsonData.optInt(LEVEL_DESC.a());
                markLevelSet(true);
            }
            if (jsonData.has(ITEMS_DESC.a())) {
                // optJSONArray returns null when the value is not an array; length() then throws,
                // and the catch below reports that as e_2.
                JSONArray jArrayItems = jsonData.optJSONArray(ITEMS_DESC.a());
                // Replaces any list already held instead of appending to it, so items from addItem
                // or an earlier read are dropped; the capacity is the array length.
                items = new Vector(jArrayItems.length());
                for (int i = 0; i < jArrayItems.length(); i++) {
                    // Each element gets a fresh Session filled by Session's own JSON reader; an
                    // element that is not an object reaches that reader as the null from
                    // optJSONObject.
                    Session session = new Session();
                    session.a(jArrayItems.optJSONObject(i));
                    items.addElement(session);
                }
            }
        } catch (Exception pe) {
            // Any exception from org.json or from Session's reader is rethrown wrapped in e_2.
            // Fields assigned before the failure keep their new values, so the batch can be left
            // partly updated.
            throw new e_2(pe);
        }
    }

    @Override
    public void b(JSONObject jsonData) throws e_2 {
        validate();
        try {
            // Null strings write no key, so reading this output into another batch leaves that
            // batch's own value for the key untouched.
            if (title != null) {
                jsonData.put(TITLE_DESC.a(), (String)title);
            }
            if (subtitle != null) {
                jsonData.put(SUBTITLE_DESC.a(), (String)subtitle);
            }
            if (author != null) {
                jsonData.put(AUTHOR_DESC.a(), (String)author);
            }
            // Ints are written every time, even if never read or marked. A fresh batch therefore
            // writes version, priority, status and level as 0, and reading that output back marks
            // all four as set.
            jsonData.put(VERSION_DESC.a(), (Integer)version);
            if (summary != null) {
                jsonData.put(SUMMARY_DESC.a(), (String)summary);
            }
            jsonData.put(PRIORITY_DESC.a(), (Integer)priority);
            if (category != null) {
                jsonData.put(CATEGORY_DESC.a(), (String)category);
            }
            if (location != null) {
                jsonData.put(LOCATION_DESC.a(), (String)location);
            }
            if (source != null) {
                jsonData.put(SOURCE_DESC.a(), (String)source);
            }
            if (reference != null) {
                jsonData.put(REFERENCE_DESC.a(), (String)reference);
            }
            if (owner != null) {
                jsonData.put(OWNER_DESC.a(), (String)owner);
            }
            jsonData.put(STATUS_DESC.a(), (Integer)status);
            if (note != null) {
                jsonData.put(NOTE_DESC.a(), (String)note);
            }
            if (comment != null) {
                jsonData.put(COMMENT_DESC.a(), (String)comment);
            }
            jsonData.put(LEVEL_DESC.a(), (Integer)level);
            // A null list writes no key, while an empty Vector writes an empty array; the JSON
            // reader keeps that distinction.
            if (items != null) {
                JSONArray jArrayItems = new JSONArray();
                for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
                    Session session = (Session)e.nextElement();
                    // Each Session writes into its own new JSONObject, which is appended so the
                    // array keeps the list's order.
                    JSONObject jobj = new JSONObject();
                    session.b(jobj);
                    jArrayItems.put(jobj);
                }
                jsonData.put(ITEMS_DESC.a(), jArrayItems);
            }
        } catch (Exception pe) {
            throw new e_2(pe);
        }
    }

    public void markVersionSet (boolean isset) { fieldsSet[0] = isset; }
    public void markPrioritySet (boolean isset) { fieldsSet[1] = isset; }
    public void markStatusSet (boolean isset) { fieldsSet[2] = isset; }
    public void markLevelSet (boolean isset) { fieldsSet[3] = isset; }


    public void validate() {


    }

    /**
     * Checks fields in declaration order and returns false at the first difference. Strings and
     * items count as equal when both are null, or when both are set and equal; a null on only one
     * side never matches. Ints compare by value, so an int that was never set (0) equals an
     * explicit 0. Example: titles "a" and null fail at the first check before any later field is
     * looked at.
     */
    public boolean matches(ReportBatch other) {
        if (other == null) {
            return false;
        }
        boolean am_title = this.hasTitle();
        boolean bm_title = other.hasTitle();
        if (am_title || bm_title) {
            if (!(am_title && bm_title)) return false;  // has to be both
            if (!(title.equals(other.title))) return false;
        }
        boolean am_subtitle = this.hasSubtitle();
        boolean bm_subtitle = other.hasSubtitle();
        if (am_subtitle || bm_subtitle) {
            if (!(am_subtitle && bm_subtitle)) return false;  // has to be both
            if (!(subtitle.equals(other.subtitle))) return false;
        }
        boolean am_author = this.hasAuthor();
        boolean bm_author = other.hasAuthor();
        if (am_author || bm_author) {
            if (!(am_author && bm_author)) return false;  // has to be both
            if (!(author.equals(other.author))) return false;
        }
        // Ints are compared without regard to fieldsSet, so which of them were read or marked does
        // not affect the result.
        if (!(this.version == other.version)) {
            return false;
        }
        boolean am_summary = this.hasSummary();
        boolean bm_summary = other.hasSummary();
        if (am_summary || bm_summary) {
            if (!(am_summary && bm_summary)) return false;  // has to be both
            if (!(summary.equals(other.summary))) return false;
        }
        if (!(this.priority == other.priority)) {
            return false;
        }
        boolean am_category = this.hasCategory();
        boolean bm_category = other.hasCategory();
        if (am_category || bm_category) {
            if (!(am_category && bm_category)) return false;  // has to be both
            if (!(category.equals(other.category))) return false;
        }
        boolean am_location = this.hasLocation();
        boolean bm_location = other.hasLocation();
        if (am_location || bm_location) {
            if (!(am_location && bm_location)) return false;  // has to be both
            if (!(location.equals(other.location))) return false;
        }
        boolean am_source = this.hasSource();
        boolean bm_source = other.hasSource();
        if (am_source || bm_source) {
            if (!(am_source && bm_source)) return false;  // has to be both
            if (!(source.equals(other.source))) return false;
        }
        boolean am_reference = this.hasReference();
        boolean bm_reference = other.hasReference();
        if (am_reference || bm_reference) {
            if (!(am_reference && bm_reference)) return false;  // has to be both
            if (!(reference.equals(other.reference))) return false;
        }
        boolean am_owner = this.hasOwner();
        boolean bm_owner = other.hasOwner();
        if (am_owner || bm_owner) {
            if (!(am_owner && bm_owner)) return false;  // has to be both
            if (!(owner.equals(other.owner))) return false;
        }
        if (!(this.status == other.status)) {
            return false;
        }
        boolean am_note = this.hasNote();
        boolean bm_note = other.hasNote();
        if (am_note || bm_note) {
            if (!(am_note && bm_note)) return false;  // has to be both
            if (!(note.equals(other.note))) return false;
        }
        boolean am_comment = this.hasComment();
        boolean bm_comment = other.hasComment();
        if (am_comment || bm_comment) {
            if (!(am_comment && bm_comment)) return false;  // has to be both
            if (!(comment.equals(other.comment))) return false;
        }
        if (!(this.level == other.level)) {
            return false;
        }
        boolean am_items = this.hasItems();
        boolean bm_items = other.hasItems();
        if (am_items || bm_items) {
            if (!(am_items && bm_items)) return false;  // has to be both
            // Vector.equals compares the sizes and then each pair of elements in order, using the
            // elements' own equals, so the same sessions in a different order do not match.
            if (!(items.equals(other.items))) return false;
        }
        return true;
    }

    @Override
    public void a(h iprot) throws e_2
    {
        // f() runs once before the loop and g() once after it. The loop handles one field per pass
        // until a field with b equal to 0 arrives.
        iprot.f();
        while (true)
        {
            d_2 field = iprot.h();
            if (field.b == 0) {
                break;
            }
            // Dispatch is on field.c. Each case also requires field.b to equal the code its
            // descriptor declares; on a mismatch the field goes to j.a and the member keeps its
            // earlier value.
            switch (field.c)
            {
                case 1: // TITLE
                    if (field.b == 11) {
                        // String reads are not recorded in fieldsSet; only the non-null value
                        // shows that the field arrived.
                        title = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2: // SUBTITLE
                    if (field.b == 11) {
                        subtitle = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3: // AUTHOR
                    if (field.b == 11) {
                        author = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4: // VERSION
                    if (field.b == 8) {
                        version = iprot.s();
                        // Only the four int cases call a mark method, in the slot order given for
                        // fieldsSet.
                        markVersionSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5: // SUMMARY
                    if (field.b == 11) {
                        summary = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6: // PRIORITY
                    if (field.b == 8) {
                        priority = iprot.s();
                        markPrioritySet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7: // CATEGORY
                    if (field.b == 11) {
                        category = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 8: // LOCATION
                    if (field.b == 11) {
                        location = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 9: // SOURCE
                    if (field.b == 11) {
                        source = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 10: // REFERENCE
                    if (field.b == 11) {
                        reference = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 11: // OWNER
                    if (field.b == 11) {
                        owner = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 12: // STATUS
                    if (field.b == 8) {
                        status = iprot.s();
                        markStatusSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 13: // NOTE
                    if (field.b == 11) {
                        note = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 14: // COMMENT
                    if (field.b == 11) {
                        comment = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 15: // LEVEL
                    if (field.b == 8) {
                        level = iprot.s();
                        markLevelSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 20: // ITEMS
                    if (field.b == 15) {
                        // The b of the f_2 returned by l() sets both the Vector capacity and the
                        // number of Session entries read. Each entry is filled by Session's own
                        // a(h), and m() follows the last one. Any list already held is replaced.
                        f_2 ffilelocation = iprot.l();
                        items = new Vector(ffilelocation.b);
                        for (int ifilelocation = 0; ifilelocation < ffilelocation.b; ifilelocation++)
                        {
                            Session session = new Session();
	                    	session.a(iprot);
	                    	items.addElement(session);
		    	        }
                    	iprot.m();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    // Unknown numbers, including 16 to 19, go to j.a and change nothing here; the
                    // loop then moves on to the next field.
                    j.a(iprot, field.b);
                    break;
            }
            // i() runs after every field handled in the switch, known or not, but not after the
            // terminating field.
            iprot.i();
        }
        iprot.g();
        validate();
    }

    @Override
    public void b(h oprot) throws e_2 {
        validate();

        // STRUCT_DESC comes first, then the fields in ascending number. Each field is written as
        // its descriptor, its value, and then b(); null strings and a null list write nothing,
        // while the four ints always appear.
        oprot.a(STRUCT_DESC);
        if (title != null) {
            oprot.a(TITLE_DESC);
            oprot.a(title);
            oprot.b();
        }
        if (subtitle != null) {
            oprot.a(SUBTITLE_DESC);
            oprot.a(subtitle);
            oprot.b();
        }
        if (author != null) {
            oprot.a(AUTHOR_DESC);
            oprot.a(author);
            oprot.b();
        }
        // Version is written unconditionally, as are priority, status and level below, so their
        // values always reach the stream, 0 included.
        oprot.a(VERSION_DESC);
        oprot.a(version);
        oprot.b();
        if (summary != null) {
            oprot.a(SUMMARY_DESC);
            oprot.a(summary);
            oprot.b();
        }
        oprot.a(PRIORITY_DESC);
        oprot.a(priority);
        oprot.b();
        if (category != null) {
            oprot.a(CATEGORY_DESC);
            oprot.a(category);
            oprot.b();
        }
        if (location != null) {
            oprot.a(LOCATION_DESC);
            oprot.a(location);
            oprot.b();
        }
        if (source != null) {
            oprot.a(SOURCE_DESC);
            oprot.a(source);
            oprot.b();
        }
        if (reference != null) {
            oprot.a(REFERENCE_DESC);
            oprot.a(reference);
            oprot.b();
        }
        if (owner != null) {
            oprot.a(OWNER_DESC);
            oprot.a(owner);
            oprot.b();
        }
        oprot.a(STATUS_DESC);
        oprot.a(status);
        oprot.b();
        if (note != null) {
            oprot.a(NOTE_DESC);
            oprot.a(note);
            oprot.b();
        }
        if (comment != null) {
            oprot.a(COMMENT_DESC);
            oprot.a(comment);
            oprot.b();
        }
        oprot.a(LEVEL_DESC);
        oprot.a(level);
        oprot.b();
        if (items != null) {
            oprot.a(ITEMS_DESC);
            // The list header is an f_2 built from code 12 and the current size, followed by each
            // Session writing itself with its own b(h) in list order.
            oprot.a(new f_2((byte) 12, items.size()));
            for (Enumeration e = items.elements(); e.hasMoreElements(); ) {
                Session session = (Session) e.nextElement();
                session.b(oprot);
            }
	    	// e() follows the last element, then b() follows the list as it does every other
	    	// field.
	    	oprot.e();
	    	oprot.b();
        }
        // c() and a() come after the last field on every call, whichever optional fields were
        // skipped.
        oprot.c();
        oprot.a();
    }
}
