/*
 * Holds a catalog entry made of thirteen text fields, four int fields and a list of RecordBatch
 * items, and converts it to and from a field stream through an h reader or writer and an org.json
 * JSONObject. Field ids run from 1 to 16, then 20 for category and 30 for items. Each descriptor
 * supplies the stream type and id and, through a(), the JSON key. The item list is handled by
 * passing each element to RecordBatch's own stream or JSON methods, so nested records follow their
 * own rules. Both readers assign only what they find and leave other fields as they were.
 */
package com.alletec.model;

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

public class CatalogRecord implements b_2 {
  /**
   * Passed to oprot.a as the first call of every stream write.
   */
  private static final l structDesc = new l("");
  private String title;
  public static final d_2 titleDesc = new d_2(
    "60FD0458844CFCE6C24356AF892A9F76", (byte) 11, (short) 1, CipherConfig.getInstance());
  private String subtitle;
  public static final d_2 subtitleDesc = new d_2(
    "868878E3C0891D9953C0698625039FD2", (byte) 11, (short) 2, CipherConfig.getInstance());
  private String code;
  public static final d_2 codeDesc = new d_2(
    "7BD592E590E27B8D9019A62DA32E373B", (byte) 11, (short) 3, CipherConfig.getInstance());
  private int count;
  public static final d_2 countDesc = new d_2(
    "DD5E43F78D56385CEC4EAE58637C6FE1", (byte) 8, (short) 4, CipherConfig.getInstance());
  private String note;
  public static final d_2 noteDesc = new d_2(
    "14D75762FBA30C02406EA0321AAAAEBA", (byte) 11, (short) 5, CipherConfig.getInstance());
  private int rank;
  public static final d_2 rankDesc = new d_2(
    "58E999E64883EE04E8BDE91AE21031B7", (byte) 8, (short) 6, CipherConfig.getInstance());
  private String url;
  public static final d_2 urlDesc = new d_2(
    "EF779BF46F6CBBDC3826E68846E84FD1", (byte) 11, (short) 7, CipherConfig.getInstance());
  private String image;
  public static final d_2 imageDesc = new d_2(
    "ABF096275D79A60FCB31828F3876B677", (byte) 11, (short) 8, CipherConfig.getInstance());
  private String color;
  public static final d_2 colorDesc = new d_2(
    "92A08BF263C27DA3A8E29281FB79D51D", (byte) 11, (short) 9, CipherConfig.getInstance());
  private String size;
  public static final d_2 sizeDesc = new d_2(
    "12E12234C0BEB61A6F64C3863BE74165", (byte) 11, (short) 10, CipherConfig.getInstance());
  private String brand;
  public static final d_2 brandDesc = new d_2(
    "8FEECBFDD380A88E5BB97AF7D2263096", (byte) 11, (short) 11, CipherConfig.getInstance());
  private int stock;
  public static final d_2 stockDesc = new d_2(
    "88C83EF234A1B79674E0CF5AD94EC42A", (byte) 8, (short) 12, CipherConfig.getInstance());
  private String region;
  public static final d_2 regionDesc = new d_2(
    "1B521F66B3E7CB3FF10B30F97D1CAFB8", (byte) 11, (short) 13, CipherConfig.getInstance());
  private String price;
  public static final d_2 priceDesc = new d_2(
    "E6C495E06685983B4A20C22E7F31CB91", (byte) 11, (short) 14, CipherConfig.getInstance());
  private int weight;
  public static final d_2 weightDesc = new d_2(
    "00FB5D2E67C6475D867249B71B82B9D7", (byte) 8, (short) 15, CipherConfig.getInstance());
  private String tag;
  public static final d_2 tagDesc = new d_2(
    "1370EFECB9B66A40A9D1C961D837C341", (byte) 11, (short) 16, CipherConfig.getInstance());
  private String category;
  /**
   * Id 20 follows id 16 with nothing between them, so ids 17 to 19 arriving on the stream fall to
   * the default branch and are passed to j.a.
   */
  public static final d_2 categoryDesc = new d_2(
    "C080625547E51892B283CFC6232C844F", (byte) 11, (short) 20, CipherConfig.getInstance());
  /**
   * A raw Vector of RecordBatch elements that stays null until addItem, a stream read of id 30, or
   * a JSON read of its key. While it is null, neither writer emits the list.
   */
  private Vector items;
  /**
   * Type code 15 is the type the reader requires before it calls iprot.l() for a list header; the
   * writer declares the list's elements with type 12.
   */
  public static final d_2 itemsDesc = new d_2(
    "4277861594FC0C756B1770109C051ECF", (byte) 15, (short) 30, CipherConfig.getInstance());

  /**
   * Slots 0 to 3 belong to count, rank, stock and weight, set by markCountSet, markRankSet,
   * markStockSet and markWeightSet whenever those ints are assigned.
   */
  private boolean[] presenceFlags = new boolean[4];

  public CatalogRecord() {
  }

  /**
   * Creates the Vector on first use, so one call on a fresh record gives a one-element list. Later
   * elements are appended in call order and duplicates are kept.
   */
  public void addItem(RecordBatch elem) {
    if (items == null) {
      items = new Vector();
    }
    items.addElement(elem);
  }

  /**
   * Reads headers until one of type 0 and dispatches on the field id, accepting a value only when
   * its type matches the descriptor's. Any other id or type goes to j.a with that type so reading
   * can continue. validate() runs once the struct has been read.
   */
  @Override
  public void a(h iprot) throws e_2 {
    iprot.f();
    while (true) {
      // Each header carries the value's type in b and the field id in c.
      d_2 field = iprot.h();
      // type 0 marks the end of the struct
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            title = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            subtitle = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            code = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 8) {
            count = iprot.s();
            markCountSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 11) {
            note = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 8) {
            rank = iprot.s();
            markRankSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 7:
          if (field.b == 11) {
            url = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 8:
          if (field.b == 11) {
            image = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 9:
          if (field.b == 11) {
            color = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 10:
          if (field.b == 11) {
            size = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 11:
          if (field.b == 11) {
            brand = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 12:
          if (field.b == 8) {
            stock = iprot.s();
            markStockSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 13:
          if (field.b == 11) {
            region = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 14:
          if (field.b == 11) {
            price = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 15:
          if (field.b == 8) {
            weight = iprot.s();
            markWeightSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 16:
          if (field.b == 11) {
            tag = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 20:
          if (field.b == 11) {
            category = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 30:
          if (field.b == 15) {
            // The list header's b is the element count. items is replaced by a new Vector of that
            // capacity, which discards elements from an earlier read or from addItem. For a count
            // of 3, three fresh RecordBatch objects are each filled by their own a(iprot), in
            // stream order.
            f_2 elist = iprot.l();
            items = new Vector(elist.b);
            for (int i = 0; i < elist.b; i++) {
              RecordBatch _elem = new RecordBatch();
              _elem.a(iprot);
              items.addElement(_elem);
            }
            // Follows the last element; i() for the field is still called after the switch.
            iprot.m();
          } else {
            j.a(iprot, field.b);
          }
          break;
        // Covers ids with no field here, including 17 to 19 and anything above 20 except 30.
        default:
          j.a(iprot, field.b);
          break;
        }
      // Runs after every field, whether it was accepted or handed to j.a.
      iprot.i();
    }
    iprot.g();
    validate();
  }

  public void setCategory(String val) {
    category = val;
  }

  /**
   * Copies only the keys present in jobj, so absent keys keep their current values. optInt gives 0
   * for a value that does not convert to a number, and optString gives the value as text. Any
   * exception is rethrown as e_2, and fields copied before the failure keep their new values.
   */
  @Override
  public void a(JSONObject jobj) throws e_2 {
    // Here validate() runs before the fields are filled, whereas the stream read calls it after.
    validate();
    try {
      if (jobj.has(titleDesc.a())) {
        title = jobj.optString(titleDesc.a());
      }
      if (jobj.has(subtitleDesc.a())) {
        subtitle = jobj.optString(subtitleDesc.a());
      }
      if (jobj.has(codeDesc.a())) {
        code = jobj.optString(codeDesc.a());
      }
      if (jobj.has(countDesc.a())) {
        count = jobj.optInt(countDesc.a());
        markCountSet(true);
      }
      if (jobj.has(noteDesc.a())) {
        note = jobj.optString(noteDesc.a());
      }
      if (jobj.has(rankDesc.a())) {
        rank = jobj.optInt(rankDesc.a());
        markRankSet(true);
      }
      if (jobj.has(urlDesc.a())) {
        url = jobj.optString(urlDesc.a());
      }
      if (jobj.has(imageDesc.a())) {
        image = jobj.optString(imageDesc.a());
      }
      if (jobj.has(colorDesc.a())) {
        color = jobj.optString(colorDesc.a());
      }
      if (jobj.has(sizeDesc.a())) {
        size = jobj.optString(sizeDesc.a());
      }
      if (jobj.has(brandDesc.a())) {
        brand = jobj.optString(brandDesc.a());
      }
      if (jobj.has(stockDesc.a())) {
        stock = jobj.optInt(stockDesc.a());
        markStockSet(true);
      }
      if (jobj.has(regionDesc.a())) {
        region = jobj.optString(regionDesc.a());
      }
      if (jobj.has(priceDesc.a())) {
        price = jobj.optString(priceDesc.a());
      }
      if (jobj.has(weightDesc.a())) {
        weight = jobj.optInt(weightDesc.a());
        markWeightSet(true);
      }
      if (jobj.has(tagDesc.a())) {
        tag = jobj.optString(tagDesc.a());
      }
      if (jobj.has(categoryDesc.a())) {
        category = jobj.optString(categoryDesc.a());
      }
      if (jobj.has(itemsDesc.a())) {
        // optJSONArray returns null when the value is not an array; jarr.length() then throws, the
        // catch wraps that in e_2, and items keeps its previous list.
        JSONArray jarr = jobj.optJSONArray(itemsDesc.a());
        // Replaces any existing list. Each element is a fresh RecordBatch filled from the object
        // at the same index, so array order is kept.
        items = new Vector(jarr.length());
        for (int i = 0; i < jarr.length(); i++) {
          RecordBatch elem = new RecordBatch();
          elem.a(jarr.optJSONObject(i));
          items.addElement(elem);
        }
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void markCountSet(boolean val) {
    presenceFlags[0] = val;
  }

  public boolean hasTitle() {
    return title != null;
  }

  /**
   * Compares the four ints by value, and each string and the item list by presence first: both
   * null counts as equal, one null as unequal, and both set falls through to equals. An empty
   * Vector counts as present, so a record with an empty list differs from one whose items is null.
   * The first differing field returns false.
   */
  public boolean deepEquals(CatalogRecord rhs) {
    if (rhs == null) {
      return false;
    }
    boolean this_present_title = true && hasTitle();
    boolean that_present_title = true && rhs.hasTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title && this.title.equals(rhs.title))) {
        return false;
      }
    }
    boolean this_present_subtitle = true && hasSubtitle();
    boolean that_present_subtitle = true && rhs.hasSubtitle();
    if (this_present_subtitle || that_present_subtitle) {
      if (!(this_present_subtitle && that_present_subtitle && this.subtitle.equals(rhs.subtitle))) {
        return false;
      }
    }
    boolean this_present_code = true && hasCode();
    boolean that_present_code = true && rhs.hasCode();
    if (this_present_code || that_present_code) {
      if (!(this_present_code && that_present_code && this.code.equals(rhs.code))) {
        return false;
      }
    }
    if (!(this.count == rhs.count)) {
      return false;
    }
    boolean this_present_note = true && hasNote();
    boolean that_present_note = true && rhs.hasNote();
    if (this_present_note || that_present_note) {
      if (!(this_present_note && that_present_note && this.note.equals(rhs.note))) {
        return false;
      }
    }
    if (!(this.rank == rhs.rank)) {
      return false;
    }
    boolean this_present_url = true && hasUrl();
    boolean that_present_url = true && rhs.hasUrl();
    if (this_present_url || that_present_url) {
      if (!(this_present_url && that_present_url && this.url.equals(rhs.url))) {
        return false;
      }
    }
    boolean this_present_image = true && hasImage();
    boolean that_present_image = true && rhs.hasImage();
    if (this_present_image || that_present_image) {
      if (!(this_present_image && that_present_image && this.image.equals(rhs.image))) {
        return false;
      }
    }
    boolean this_present_color = true && hasColor();
    boolean that_present_color = true && rhs.hasColor();
    if (this_present_color || that_present_color) {
      if (!(this_present_color && that_present_color && this.color.equals(rhs.color))) {
        return false;
      }
    }
    boolean this_present_size = true && hasSize();
    boolean that_present_size = true && rhs.hasSize();
    if (this_present_size || that_present_size) {
      if (!(this_present_size && that_present_size && this.size.equals(rhs.size))) {
        return false;
      }
    }
    boolean this_present_brand = true && hasBrand();
    boolean that_present_brand = true && rhs.hasBrand();
    if (this_present_brand || that_present_brand) {
      if (!(this_present_brand && that_present_brand && this.brand.equals(rhs.brand))) {
        return false;
      }
    }
    if (!(this.stock == rhs.stock)) {
      return false;
    }
    boolean this_present_region = true && hasRegion();
    boolean that_present_region = true && rhs.hasRegion();
    if (this_present_region || that_present_region) {
      if (!(this_present_region && that_present_region && this.region.equals(rhs.region))) {
        return false;
      }
    }
    boolean this_present_price = true && hasPrice();
    boolean that_present_price = true && rhs.hasPrice();
    if (this_present_price || that_present_price) {
      if (!(this_present_price && that_present_price && this.price.equals(rhs.price))) {
        return false;
      }
    }
    if (!(this.weight == rhs.weight)) {
      return false;
    }
    boolean this_present_tag = true && hasTag();
    boolean that_present_tag = true && rhs.hasTag();
    if (this_present_tag || that_present_tag) {
      if (!(this_present_tag && that_present_tag && this.tag.equals(rhs.tag))) {
        return false;
      }
    }
    boolean this_present_category = true && hasCategory();
    boolean that_present_category = true && rhs.hasCategory();
    if (this_present_category || that_present_category) {
      if (!(this_present_category && that_present_category && this.category.equals(rhs.category))) {
        return false;
      }
    }
    boolean this_present_items = true && hasItems();
    boolean that_present_items = true && rhs.hasItems();
    if (this_present_items || that_present_items) {
      // Vector.equals compares sizes, then elements pairwise in order using each element's equals.
      if (!(this_present_items && that_present_items && this.items.equals(rhs.items))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Writes fields in id order after structDesc. count, rank, stock and weight go out on every
   * call, giving 0 if never assigned, and strings and the list go out only when non-null.
   */
  @Override
  public void b(h oprot) throws e_2 {
    validate();
    oprot.a(structDesc);
    if (title != null) {
      oprot.a(titleDesc);
      oprot.a(title);
      oprot.b();
    }
    if (subtitle != null) {
      oprot.a(subtitleDesc);
      oprot.a(subtitle);
      oprot.b();
    }
    if (code != null) {
      oprot.a(codeDesc);
      oprot.a(code);
      oprot.b();
    }
    oprot.a(countDesc);
    oprot.a(count);
    oprot.b();
    if (note != null) {
      oprot.a(noteDesc);
      oprot.a(note);
      oprot.b();
    }
    oprot.a(rankDesc);
    oprot.a(rank);
    oprot.b();
    if (url != null) {
      oprot.a(urlDesc);
      oprot.a(url);
      oprot.b();
    }
    if (image != null) {
      oprot.a(imageDesc);
      oprot.a(image);
      oprot.b();
    }
    if (color != null) {
      oprot.a(colorDesc);
      oprot.a(color);
      oprot.b();
    }
    if (size != null) {
      oprot.a(sizeDesc);
      oprot.a(size);
      oprot.b();
    }
    if (brand != null) {
      oprot.a(brandDesc);
      oprot.a(brand);
      oprot.b();
    }
    oprot.a(stockDesc);
    oprot.a(stock);
    oprot.b();
    if (region != null) {
      oprot.a(regionDesc);
      oprot.a(region);
      oprot.b();
    }
    if (price != null) {
      oprot.a(priceDesc);
      oprot.a(price);
      oprot.b();
    }
    oprot.a(weightDesc);
    oprot.a(weight);
    oprot.b();
    if (tag != null) {
      oprot.a(tagDesc);
      oprot.a(tag);
      oprot.b();
    }
    if (category != null) {
      oprot.a(categoryDesc);
      oprot.a(category);
      oprot.b();
    }
    // An empty but non-null Vector is still written, as a list header with size 0.
    if (items != null) {
      oprot.a(itemsDesc);
      // element type 12 is a struct
      oprot.a(new f_2((byte) 12, items.size()));
      // The header carries items.size(), and exactly that many elements follow in Vector order,
      // each written by RecordBatch.b, so the reader's element count matches.
      Enumeration en = items.elements();
      while (en.hasMoreElements()) {
        RecordBatch _iter2 = (RecordBatch) en.nextElement();
        _iter2.b(oprot);
      }
      // Closes the element sequence before b() ends the field, mirroring m() then i() on the read
      // side.
      oprot.e();
      oprot.b();
    }
    // Both closing calls must follow the last field; the reader leaves its loop only on a header
    // of type 0.
    oprot.c();
    oprot.a();
  }

  /**
   * Puts the four ints as boxed Integers on every call and each string only when non-null, so a
   * null string produces no key. Errors from put or from an element's writer are wrapped in e_2.
   */
  @Override
  public void b(JSONObject jobj) throws e_2 {
    validate();
    try {
      if (title != null) {
        String local_title = title;
        jobj.put(titleDesc.a(), local_title);
      }
      if (subtitle != null) {
        String local_subtitle = subtitle;
        jobj.put(subtitleDesc.a(), local_subtitle);
      }
      if (code != null) {
        String local_code = code;
        jobj.put(codeDesc.a(), local_code);
      }
      Integer local_count = count;
      jobj.put(countDesc.a(), local_count);
      if (note != null) {
        String local_note = note;
        jobj.put(noteDesc.a(), local_note);
      }
      Integer local_rank = rank;
      jobj.put(rankDesc.a(), local_rank);
      if (url != null) {
        String local_url = url;
        jobj.put(urlDesc.a(), local_url);
      }
      if (image != null) {
        String local_image = image;
        jobj.put(imageDesc.a(), local_image);
      }
      if (color != null) {
        String local_color = color;
        jobj.put(colorDesc.a(), local_color);
      }
      if (size != null) {
        String local_size = size;
        jobj.put(sizeDesc.a(), local_size);
      }
      if (brand != null) {
        String local_brand = brand;
        jobj.put(brandDesc.a(), local_brand);
      }
      Integer local_stock = stock;
      jobj.put(stockDesc.a(), local_stock);
      if (region != null) {
        String local_region = region;
        jobj.put(regionDesc.a(), local_region);
      }
      if (price != null) {
        String local_price = price;
        jobj.put(priceDesc.a(), local_price);
      }
      Integer local_weight = weight;
      jobj.put(weightDesc.a(), local_weight);
      if (tag != null) {
        String local_tag = tag;
        jobj.put(tagDesc.a(), local_tag);
      }
      if (category != null) {
        String local_category = category;
        jobj.put(categoryDesc.a(), local_category);
      }
      if (items != null) {
        // Each element becomes its own JSONObject through RecordBatch.b(JSONObject) and is
        // appended in Vector order, so an empty Vector yields an empty array rather than no key.
        JSONArray jarr = new JSONArray();
        Enumeration en = items.elements();
        while (en.hasMoreElements()) {
          RecordBatch _iter3 = (RecordBatch) en.nextElement();
          JSONObject jobj1 = new JSONObject();
          _iter3.b(jobj1);
          jarr.put(jobj1);
        }
        jobj.put(itemsDesc.a(), jarr);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void markRankSet(boolean val) {
    presenceFlags[1] = val;
  }

  public boolean hasSubtitle() {
    return subtitle != null;
  }

  public void markStockSet(boolean val) {
    presenceFlags[2] = val;
  }

  public boolean hasCode() {
    return code != null;
  }

  public void markWeightSet(boolean val) {
    presenceFlags[3] = val;
  }

  public boolean hasNote() {
    return note != null;
  }

  public boolean hasUrl() {
    return url != null;
  }

  /**
   * Null or any non-CatalogRecord is unequal; otherwise the result comes from deepEquals.
   */
  @Override
  public boolean equals(Object rhs) { 
    if (rhs == null || !(rhs instanceof CatalogRecord)) {
      return false;
    }
    return deepEquals((CatalogRecord) rhs);
  }

  public boolean hasImage() {
    return image != null;
  }

  public boolean hasColor() {
    return color != null;
  }

  public boolean hasSize() {
    return size != null;
  }

  /**
   * Returns the same value for every record, so records that deepEquals finds equal always hash
   * alike.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public boolean hasBrand() {
    return brand != null;
  }

  public boolean hasRegion() {
    return region != null;
  }

  public boolean hasPrice() {
    return price != null;
  }

  public boolean hasTag() {
    return tag != null;
  }

  public boolean hasCategory() {
    return category != null;
  }

  /**
   * Also true for an empty Vector, which both writers and deepEquals treat as a present list.
   */
  public boolean hasItems() {
    return items != null;
  }

  /**
   * Called at the start of both writers and of the JSON reader, and at the end of the stream
   * reader.
   */
  public void validate() {
  }
}
