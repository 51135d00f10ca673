/*
 * Holds a record with an int level, two optional strings, an optional LimitConfig and an optional
 * Vector of RecordBatch, and copies it to and from a field stream or a JSONObject. The nested
 * object and each list element are read and written by calling their own a and b methods in the
 * same format. This means the same stream or JSON object is threaded through all of them in order.
 * As in the string fields, null detail or items means absent, while level is always emitted.
 */
package com.alletec.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Record with a level, a title, a name, a nested detail object and a list of batches.</p>
 **/
public class Shelf implements g.a.b.b_2 {

	/**
	 * Handed to op.a first by the stream writer.
	 */
	private static final g.a.b.a.l emptyName = new g.a.b.a.l("");

	/**
	 * The shorts 1, 2, 10, 20 and 30 are matched by the reader's switch. The bytes required are 8
	 * for level, 11 for the strings, 12 for detail and 15 for the items list.
	 */
	public static final g.a.b.a.d_2 levelKey = new g.a.b.a.d_2("5EA8E73E9612F0C1EF782055A0FAA403", (byte) 8, (short) 1, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 titleKey = new g.a.b.a.d_2("766E6F6C052565C51E3DE3D0F0437764", (byte) 11, (short) 2, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 nameKey = new g.a.b.a.d_2("C080625547E51892B283CFC6232C844F", (byte) 11, (short) 10, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 detailKey = new g.a.b.a.d_2("BD41635F4B6A91F4B21EC10604F214F2", (byte) 12, (short) 20, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 itemsKey = new g.a.b.a.d_2("4277861594FC0C756B1770109C051ECF", (byte) 15, (short) 30, CipherConfig.getInstance());

	/**
	 * Index of level's slot in flags, which has exactly one slot.
	 */
	private static final int noLevel = 0;

	private int level;

	private boolean[] flags = new boolean[1];

	/**
	 * Stays null until a reader finds a detail field. Each read replaces it with a fresh
	 * LimitConfig instead of updating the old one.
	 */
	private LimitConfig detail;

	/**
	 * Raw Vector whose elements are always RecordBatch objects. The writers cast every element to
	 * RecordBatch.
	 */
	private Vector items;

	private String title;

	private String name;

	public Shelf() {
	}

	/**
	 * Same loop as the other records, ending on a key whose b is 0 and calling ip.i after each
	 * key. Detail and list elements consume their part of the stream through their own a(ip)
	 * calls.
	 */
	@Override
	public void a(g.a.b.a.h ip) throws g.a.b.e_2 {
		ip.f();
		while (true) {
			g.a.b.a.d_2 key = ip.h();
			if (key.b == (byte) 0) {
				break;
			}
			switch (key.c) {
			case 1:
				if (key.b == (byte) 8) {
					level = ip.s();
					markLevelSet(true);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 2:
				if (key.b == (byte) 11) {
					title = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 10:
				if (key.b == (byte) 11) {
					name = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 20:
				if (key.b == (byte) 12) {
					detail = new LimitConfig();
					detail.a(ip);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 30:
				if (key.b == (byte) 15) {
					// Reads the list header, then exactly listHeader.b RecordBatch elements, each
					// from the same stream. If b is 0 or less, items becomes an empty Vector
					// rather than null.
					g.a.b.a.f_2 listHeader = ip.l();
					items = new Vector();
					for (int index = 0; index < listHeader.b; ++index) {
						RecordBatch batch;
						batch = new RecordBatch();
						batch.a(ip);
						items.addElement(batch);
					}
					// Called after the last element. A list field therefore ends with ip.m and
					// then the loop's ip.i.
					ip.m();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			default:
				g.a.b.a.j.a(ip, key.b);
				break;
			}
			ip.i();
		}
		ip.g();
		reset();
	}

	/**
	 * Nested detail and each array element are handed to their own JSON readers. Properties not
	 * present leave the current fields unchanged.
	 */
	@Override
	public void a(JSONObject input) throws g.a.b.e_2 {
		reset();
		try {
			if (input.has(levelKey.a())) {
				level = input.optInt(levelKey.a());
				markLevelSet(true);
			}
			if (input.has(titleKey.a())) {
				title = input.optString(titleKey.a());
			}
			if (input.has(nameKey.a())) {
				name = input.optString(nameKey.a());
			}
			if (input.has(detailKey.a())) {
				detail = new LimitConfig();
				detail.a(input.optJSONObject(detailKey.a()));
			}
			if (input.has(itemsKey.a())) {
				// If the property exists but is not an array, optJSONArray gives null. The length
				// call then throws, and that error is rethrown wrapped in g.a.b.e_2.
				JSONArray array = input.optJSONArray(itemsKey.a());
				items = new Vector(array.length());
				for (int index = 0; index < array.length(); ++index) {
					RecordBatch batch;
					batch = new RecordBatch();
					batch.a(array.optJSONObject(index));
					items.addElement(batch);
				}
			}
		}
		catch (Exception ex) {
			throw new g.a.b.e_2(ex);
		}
	}

	public void markLevelSet(boolean valueSet) {
		flags[noLevel] = valueSet;
	}

	public boolean hasTitle() {
		return this.title != null;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Writes level first and unconditionally, then each non-null field in key-number order. Detail
	 * writes itself between its key and op.b. The list writes its header (12, size), then each
	 * element in Vector order, then op.e and op.b.
	 */
	@Override
	public void b(g.a.b.a.h op) throws g.a.b.e_2 {
		this.reset();
		op.a(emptyName);
		op.a(levelKey);
		op.a(level);
		op.b();
		if (title != null) {
			op.a(titleKey);
			op.a(title);
			op.b();
		}
		if (name != null) {
			op.a(nameKey);
			op.a(name);
			op.b();
		}
		if (detail != null) {
			op.a(detailKey);
			detail.b(op);
			op.b();
		}
		if (items != null) {
			op.a(itemsKey);
			op.a(new g.a.b.a.f_2((byte) 12, items.size()));
			for (Enumeration elements = items.elements(); elements.hasMoreElements();) {
				RecordBatch batch;
				batch = (RecordBatch) elements.nextElement();
				batch.b(op);
			}
			op.e();
			op.b();
		}
		op.c();
		op.a();
	}

	@Override
	public void b(JSONObject output) throws g.a.b.e_2 {
		reset();
		try {
			{
				// Level is always put, as 0 if never read.
				Integer value = this.level;
				output.put(levelKey.a(), value);
			}
			if (this.title != null) {
				String value = this.title;
				output.put(titleKey.a(), value);
			}
			if (this.name != null) {
				String value = this.name;
				output.put(nameKey.a(), value);
			}
			if (this.detail != null) {
				JSONObject detailJson = new JSONObject();
				this.detail.b(detailJson);
				output.put(detailKey.a(), detailJson);
			}
			if (this.items != null) {
				// Array order follows Vector order, so reading this output back rebuilds items in
				// the same sequence.
				JSONArray array = new JSONArray();
				for (Enumeration elements = this.items.elements(); elements.hasMoreElements();) {
					RecordBatch batch;
					batch = (RecordBatch) elements.nextElement();
					JSONObject batchJson = new JSONObject();
					batch.b(batchJson);
					array.put(batchJson);
				}
				output.put(itemsKey.a(), array);
			}
		}
		catch (Exception ex) {
			throw new g.a.b.e_2(ex);
		}
	}

	public LimitConfig getDetail() {
		return this.detail;
	}

	public boolean hasDetail() {
		return this.detail != null;
	}

	/**
	 * Level is compared by value. Title and name match when both are null, or both are non-null
	 * and equal. Detail is compared through sameAs. Items are compared with Vector.equals, element
	 * by element in order.
	 */
	public boolean isEqualTo(Shelf rhs) {
		return (rhs != null) && (this.level == rhs.level) && ((!hasTitle() && !rhs.hasTitle()) || (hasTitle() && rhs.hasTitle() && this.title.equals(rhs.title))) && ((!hasName() && !rhs.hasName()) || (hasName() && rhs.hasName() && this.name.equals(rhs.name))) && ((!hasDetail() && !rhs.hasDetail()) || (hasDetail() && rhs.hasDetail() && this.detail.sameAs(rhs.detail))) && ((!hasItems() && !rhs.hasItems()) || (hasItems() && rhs.hasItems() && this.items.equals(rhs.items)));
	}

	@Override
	public boolean equals(Object rhs) {
		return (rhs != null) && (rhs instanceof Shelf) && isEqualTo((Shelf) rhs);
	}

	public Vector getItems() {
		return this.items;
	}

	public boolean hasItems() {
		return this.items != null;
	}

	public void reset() {
	}

	/**
	 * Every instance returns 0.
	 */
	public int hashCode() {
		return 0;
	}

	public boolean hasName() {
		return this.name != null;
	}

}
