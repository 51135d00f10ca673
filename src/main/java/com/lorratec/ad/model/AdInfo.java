/*
 * Holds the descriptive strings and tag list of one ad and converts them to and from two forms: a
 * field-by-field stream through h, and a JSONObject keyed by each descriptor's a(). Each static
 * d_2 descriptor pairs a field with a byte code and a short id. The reader a(h) dispatches on
 * those same ids and codes, and the writer b(h) emits them in ascending id order. Any field may be
 * null, meaning absent: the writers skip null fields, the readers leave a field untouched unless
 * its id or key appears, and isSame treats two nulls as matching.
 */
package com.lorratec.ad.model;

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

public class AdInfo implements b_2 {
	/**
	 * Written at the start of every b(h) call, before the first non-null field; it is built from
	 * an empty string.
	 */
	private static final l STRUCT_DESC = new l("");
	/**
	 * The reader a(h) expects field.b == 11 and field.c == 1 for title, the same byte and short
	 * this descriptor carries, and titleDesc.a() supplies the JSON key; every descriptor below
	 * follows this pairing.
	 */
	public static final d_2 titleDesc = new d_2("130818982A796AF2F68EE789BBE50D6C", (byte) 11, (short) 1, EncryptionProvider.getInstance());
	public static final d_2 linkDesc = new d_2("C6FD201B4E8D324F9574D6EE6111A642", (byte) 11, (short) 2, EncryptionProvider.getInstance());
	public static final d_2 summaryDesc = new d_2("7C7A031C1D6C0D0FCD76D55E9A60395F", (byte) 11, (short) 3, EncryptionProvider.getInstance());
	public static final d_2 imageDesc = new d_2("462D80D8A63BF03936D17CCCEADDAD51", (byte) 11, (short) 11, EncryptionProvider.getInstance());
	public static final d_2 iconDesc = new d_2("DF6BEBDD8CCD2BE4D130D31177E780C4", (byte) 11, (short) 12, EncryptionProvider.getInstance());
	/**
	 * tags is the one descriptor with code 15; a(h) reads that id as a list of strings, and b(h)
	 * writes a list header whose elements carry code 11.
	 */
	public static final d_2 tagsDesc = new d_2("F3718633FD133CBD6AAFA03EE2C95C3C", (byte) 15, (short) 13, EncryptionProvider.getInstance());
	public static final d_2 categoryDesc = new d_2("09BF2DF39166EA57372AB613AC1D8262", (byte) 11, (short) 14, EncryptionProvider.getInstance());
	public static final d_2 regionDesc = new d_2("96C1206E0E8487B51A8B3BBB828DE030", (byte) 11, (short) 15, EncryptionProvider.getInstance());
	public static final d_2 languageDesc = new d_2("513B1CD2984B043EC59EA4C4988DEF84", (byte) 11, (short) 16, EncryptionProvider.getInstance());
	public static final d_2 sourceDesc = new d_2("CE5FA67AEBF469A1ACFC0DD781D89224", (byte) 11, (short) 17, EncryptionProvider.getInstance());
	public static final d_2 campaignDesc = new d_2("213AE71F74F5D17BACC99826B0E684DD", (byte) 11, (short) 18, EncryptionProvider.getInstance());
	public static final d_2 creativeDesc = new d_2("813BC52D5241F0B5E5B5C71E3ED3B0A9", (byte) 11, (short) 19, EncryptionProvider.getInstance());
	public static final d_2 formatDesc = new d_2("B1BDF6724FE8F8D415CD2C9932563461", (byte) 11, (short) 20, EncryptionProvider.getInstance());
	/**
	 * Ids jump from 20 to 41. a(h) matches on literal case numbers rather than these constants, so
	 * an id changed here must also change in its case there.
	 */
	public static final d_2 platformDesc = new d_2("9E77CA8789EB50E37200AEFF45BF3D6E", (byte) 11, (short) 41, EncryptionProvider.getInstance());
	public static final d_2 deviceDesc = new d_2("FD90F457E4216F55C517F9CBD563F811", (byte) 11, (short) 42, EncryptionProvider.getInstance());
	public static final d_2 countryDesc = new d_2("country", (byte) 11, (short) 43, EncryptionProvider.getInstance());
	public static final d_2 ecpmDesc = new d_2("ecpm", (byte) 11, (short) 44, EncryptionProvider.getInstance());
	 
	/**
	 * Every field is null until it is set or read; null means absent to the has methods, to isSame
	 * and to both writers.
	 */
	private String title;
	private String link;
	private String summary;
	private String image;
	private String icon;
	/**
	 * Holds String elements; both writers cast each element to String, so any other element type
	 * throws ClassCastException while writing.
	 */
	private Vector tags;
	private String category;
	private String region;
	private String language;
	private String source;
	private String campaign;
	private String creative;
	private String format;
	private String platform;
	private String country;
	/**
	 * Held as a String rather than a number, so it is written, read and compared as text.
	 */
	private String ecpm;
	private String device;

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return this.link;
	}

	public boolean hasLink() {
		// An empty string counts as present; only null counts as absent.
		return this.link != null;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}
	
	public boolean hasTitle() {
		return this.title != null;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public boolean hasSummary() {
		return this.summary != null;
	}
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public String getImage() {
		return this.image;
	}
	
	public boolean hasImage() {
		return this.image != null;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public boolean hasIcon() {
		return this.icon != null;
	}
	
	/**
	 * Stores the caller's Vector itself, so later changes to that Vector show up in this object
	 * and in what gets written.
	 */
	public void setTags(Vector tags) {
		this.tags = tags;
	}
	
	public boolean hasTags() {
		return this.tags != null;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public boolean hasCategory() {
		return this.category != null;
	}
	
	public void setRegion(String region) {
		this.region = region;
	}
	
	public boolean hasRegion() {
		return this.region != null;
	}
	
	public void setLanguage(String language) {
		this.language = language;
	}
	
	public boolean hasLanguage() {
		return this.language != null;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public boolean hasSource() {
		return this.source != null;
	}
	
	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}
	
	public boolean hasCampaign() {
		return this.campaign != null;
	}
	
	public void setCreative(String creative) {
		this.creative = creative;
	}
	
	public String getCreative() {
		return this.creative;
	}
	
	public boolean hasCreative() {
		return this.creative != null;
	}
	
	public String getIcon() {
		return this.icon;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEcpm(String ecpm) {
		this.ecpm = ecpm;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public boolean hasFormat() {
		return this.format != null;
	}
	
	public void setDevice(String device) {
		this.device = device;
	}
	
	public boolean hasPlatform() {
		return this.platform != null;
	}
	
	public boolean hasDevice() {
		return this.device != null;
	}
	
	/**
	 * Compares all seventeen fields with one rule: a field matches when both sides are null, or
	 * both are non-null and equal by equals(). A null on one side only is a mismatch; for example,
	 * title "A" against a null title clears ok. ok starts true and is only cleared, so the result
	 * is true only when every field matches. A null other returns false.
	 */
	public boolean isSame(AdInfo other) {
		boolean ok = false;
		if (other != null) {
			ok = true;
			
			boolean xTitle = hasTitle();
			boolean yTitle = other.hasTitle();
			// The condition holds when exactly one side is set, or both are set but differ; the
			// same shape repeats for each field below.
			if ((xTitle || yTitle) && !(xTitle && yTitle && title.equals(other.title))) {
				ok = false;
			}
			
			boolean xLink = hasLink();
			boolean yLink = other.hasLink();
			if ((xLink || yLink) && !(xLink && yLink && link.equals(other.link))) {
				ok = false;
			}
			
			boolean xSummary = hasSummary();
			boolean ySummary = other.hasSummary();
			if ((xSummary || ySummary) && !(xSummary && ySummary && summary.equals(other.summary))) {
				ok = false;
			}
			
			boolean xImage = hasImage();
			boolean yImage = other.hasImage();			
			if ((xImage || yImage) && !(xImage && yImage && image.equals(other.image))) {
				ok = false;
			}
			
			boolean xIcon = hasIcon();
			boolean yIcon = other.hasIcon();			
			if ((xIcon || yIcon) && !(xIcon && yIcon && icon.equals(other.icon))) {
				ok = false;
			}
			
			boolean xTags = hasTags();
			boolean yTags = other.hasTags();			
			// Vector.equals compares element by element in order, so the same tags in a different
			// order do not match.
			if ((xTags|| yTags) && !(xTags && yTags && tags.equals(other.tags))) {
				ok = false;
			}
			
			boolean xCategory = hasCategory();
			boolean yCategory = other.hasCategory();			
			if ((xCategory || yCategory) && !(xCategory && yCategory && category.equals(other.category))) {
				ok = false;
			}
			
			boolean xRegion = hasRegion();
			boolean yRegion = other.hasRegion();			
			if ((xRegion || yRegion) && !(xRegion && yRegion && region.equals(other.region))) {
				ok = false;
			}
			
			boolean xLanguage = hasLanguage();
			boolean yLanguage = other.hasLanguage();
			if ((xLanguage || yLanguage) && !(xLanguage && yLanguage && language.equals(other.language))) {
				ok = false;
			}
			
			boolean xSource = hasSource();
			boolean ySource = other.hasSource();
			if ((xSource || ySource) && !(xSource && ySource && source.equals(other.source))) {
				ok = false;
			}
			
			boolean xCampaign = hasCampaign();
			boolean yCampaign = other.hasCampaign();
			if ((xCampaign || yCampaign) && !(xCampaign && yCampaign && campaign.equals(other.campaign))) {
				ok = false;
			}
			
			boolean xCreative = hasCreative();
			boolean yCreative = other.hasCreative();
			if ((xCreative || yCreative) && !(xCreative && yCreative && creative.equals(other.creative))) {
				ok = false;
			}
			 
			boolean xFormat = hasFormat();
			boolean yFormat = other.hasFormat();
			if ((xFormat || yFormat) && !(xFormat && yFormat && format.equals(other.format))) {
				ok = false;
			}
			
			boolean xPlatform = hasPlatform();
			boolean yPlatform = other.hasPlatform();
			if ((xPlatform || yPlatform) && !(xPlatform && yPlatform && platform.equals(other.platform))) {
				ok = false;
			}
			
			boolean xDevice = hasDevice();
			boolean yDevice = other.hasDevice();
			if ((xDevice || yDevice) && !(xDevice && yDevice && device.equals(other.device))) {
				ok = false;
			}
			
			// country and ecpm have no has method, so presence is tested on the fields directly.
			boolean xCountry = country != null;
			boolean yCountry = other.country != null;
			if ((xCountry || yCountry) && !(xCountry && yCountry && country.equals(other.country))) {
				ok = false;
			}
			
			boolean xEcpm = ecpm != null;
			boolean yEcpm = other.ecpm != null;
			if ((xEcpm || yEcpm) && !(xEcpm && yEcpm && ecpm.equals(other.ecpm))) {
				ok = false;
			}
		}
		
		return ok;
	}
	
	@Override
	public boolean equals(Object other) {
		// && binds before ?:, so a null or non-AdInfo argument yields false without reaching
		// isSame.
		return other != null && other instanceof AdInfo? isSame((AdInfo)other) : false;
	}
	
	@Override
	public int hashCode() {
		// A constant keeps equal objects at equal hash codes, since equals compares every field;
		// every instance lands in the same hash bucket.
		return 0;
	}
	
	/**
	 * Reads descriptors from in.h() until one has b equal to 0. Each descriptor is routed by its
	 * c, which is matched against the ids in the descriptors above. A value is assigned only when
	 * b equals the code declared for that id; otherwise, and for unknown ids, j.a(in, field.b) is
	 * called instead. Ids that never appear keep their earlier values, so reading into a used
	 * object merges rather than replaces.
	 */
	@Override
	public void a(h in) throws e_2 {
        // in.f() is called once before the loop and in.g() once after it, bracketing all field
        // reads.
        in.f();
        while (true) {
            d_2 field = in.h();
            // A b of 0 ends the loop before the switch, so nothing further is read for that
            // descriptor.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
            case 1://title
                if (field.b == 11) {
                	title = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 2://link
                if (field.b == 11) {
                	link = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 3://summary
                if (field.b == 11) {
                	summary = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 11://image
                if (field.b == 11) {
                	image = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 12://icon
                if (field.b == 11) {
                	icon = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 13://tags
                // The list header's b serves both as the Vector's capacity and as the count of
                // strings read; for example, a b of 3 reads three strings and then calls in.m(). A
                // count of 0 leaves tags as an empty Vector, not null, so hasTags() becomes true.
                if (field.b == 15) {
                	f_2 listField = in.l();
                	// Replaces any earlier tags instead of appending to them.
                	tags = new Vector(listField.b);
                	
                	for (int i = 0; i < listField.b; i++) {
                		String tag = in.v();
                		tags.addElement(tag);
                	}
                	
                	in.m();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 14://category
                if (field.b == 11) {
                	category = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 15://region
                if (field.b == 11) {
                	region = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 16://language
                if (field.b == 11) {
                	language = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 17://source
                if (field.b == 11) {
                	source = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 18://campaign
                if (field.b == 11) {
                	campaign = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 19://creative
                if (field.b == 11) {
                	creative = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 20://format
                if (field.b == 11) {
                	format = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 41://platform
                if (field.b == 11) {
                	platform = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 42://device
                if (field.b == 11) {
                	device = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 43://country
                if (field.b == 11) {
                	country = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 44://ecpm
                if (field.b == 11) {
                	ecpm = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
                // Ids with no case, such as 4 to 10 or 21 to 40, go to j.a(in, field.b), just as a
                // code mismatch does.
                default:
                	j.a(in, field.b);
            }
            // Runs after every field, whether it was assigned or passed to j.a, and before the
            // next in.h().
            in.i();
        }
        in.g();
        validate();
        
	}
	
	/**
	 * Has an empty body, so its calls at the start of the writers and the readers change nothing;
	 * any check added here runs in both directions.
	 */
	public void validate() {}

	/**
	 * Writes STRUCT_DESC, then each non-null field as descriptor, value and out.b(), and finishes
	 * with out.c() and out.a(). Null fields are left out entirely, so running a(h) on the output
	 * leaves those fields untouched on the reading object.
	 */
	@Override
	public void b(h out) throws e_2 {
        validate();
        out.a(STRUCT_DESC);
        if (title != null) {
            out.a(titleDesc);
            out.a(title);
            out.b();
        }
        if (link != null) {
            out.a(linkDesc);
            out.a(link);
            out.b();
        }
        if (summary != null) {
            out.a(summaryDesc);
            out.a(summary);
            out.b();
        }
        if (image != null) {
            out.a(imageDesc);
            out.a(image);
            out.b();
        }
        if (icon != null) {
            out.a(iconDesc);
            out.a(icon);
            out.b();
        }
        if (tags != null) {
            out.a(tagsDesc);
            // The header declares code 11 and tags.size(). Each element is written with
            // out.a(String), and the list is closed with out.e() before the field's out.b(). An
            // empty Vector still writes a header with size 0.
            f_2 listDesc = new f_2((byte) 11, tags.size());
            out.a(listDesc);
            
            for (Enumeration enumeration = tags.elements(); enumeration.hasMoreElements();) {
            	String tagName = (String) enumeration.nextElement();
            	out.a(tagName);
            }
            
            out.e();
            out.b();
        }
        if (category != null) {
            out.a(categoryDesc);
            out.a(category);
            out.b();
        }
        if (region != null) {
            out.a(regionDesc);
            out.a(region);
            out.b();
        }
        if (language != null) {
            out.a(languageDesc);
            out.a(language);
            out.b();
        }
        if (source != null) {
            out.a(sourceDesc);
            out.a(source);
            out.b();
        }
        if (campaign != null) {
            out.a(campaignDesc);
            out.a(campaign);
            out.b();
        }
        if (creative != null) {
            out.a(creativeDesc);
            out.a(creative);
            out.b();
        }
        if (format != null) {
            out.a(formatDesc);
            out.a(format);
            out.b();
        }
        if (platform != null) {
            out.a(platformDesc);
            out.a(platform);
            out.b();
        }
        if (device != null) {
            out.a(deviceDesc);
            out.a(device);
            out.b();
        }
        if (country != null) {
            out.a(countryDesc);
            out.a(country);
            out.b();
        }
        if (ecpm != null) {
            out.a(ecpmDesc);
            out.a(ecpm);
            out.b();
        }
        // Runs even when every field is null, so an all-null object writes only STRUCT_DESC and
        // these two calls.
        out.c();
        out.a();
		
	}
	
	/**
	 * Puts each non-null field under the key from its descriptor's a(), adding to whatever the
	 * JSONObject already holds; put overwrites a key that is already present. Any exception,
	 * including one from a() or put, is rethrown wrapped in e_2.
	 */
	@Override
	public void b(JSONObject jsonObject) throws e_2 {
		validate();

		try {
			// Title
			if (title != null) {
				String field = title;
				jsonObject.put(titleDesc.a(), field);
			}

			// Link
			if (link != null) {
				String field = link;
				jsonObject.put(linkDesc.a(), field);
			}

			// Summary
			if (summary != null) {
				String field = summary;
				jsonObject.put(summaryDesc.a(), field);
			}

			// Image
			if (image != null) {
				String field = image;
				jsonObject.put(imageDesc.a(), field);
			}

			// Icon
			if (icon != null) {
				String field = icon;
				jsonObject.put(iconDesc.a(), field);
			}

			// Tags
			if (tags != null) {
				// Tags become a JSONArray in Vector order. An empty Vector gives an empty array,
				// which a(JSONObject) reads back as an empty, non-null Vector.
				JSONArray jsonArray = new JSONArray();
				
				for (Enumeration enumeration = tags.elements(); enumeration.hasMoreElements();) {
					String tagName = (String) enumeration.nextElement();
					jsonArray.put(tagName);
				}

				jsonObject.put(tagsDesc.a(), jsonArray);
			}

			// Category
			if (category != null) {
				String field = category;
				jsonObject.put(categoryDesc.a(), field);
			}

			// Region
			if (region != null) {
				String field = region;
				jsonObject.put(regionDesc.a(), field);
			}

			// Language
			if (language != null) {
				String field = language;
				jsonObject.put(languageDesc.a(), field);
			}

			// Source
			if (source != null) {
				String field = source;
				jsonObject.put(sourceDesc.a(), field);
			}

			// Campaign
			if (campaign != null) {
				String field = campaign;
				jsonObject.put(campaignDesc.a(), field);
			}

			// Creative
			if (creative != null) {
				String field = creative;
				jsonObject.put(creativeDesc.a(), field);
			}

			// Format
			if (format != null) {
				String field = format;
				jsonObject.put(formatDesc.a(), field);
			}

			// Platform
			if (platform != null) {
				String field = platform;
				jsonObject.put(platformDesc.a(), field);
			}

			// Device
			if (device != null) {
				String field = device;
				jsonObject.put(deviceDesc.a(), field);
			}

			if (country != null) {
				jsonObject.put(countryDesc.a(), country);
			}

			if (ecpm != null) {
				jsonObject.put(ecpmDesc.a(), ecpm);
			}

		} catch (Exception e) {
			throw new e_2(e);
		}
	}
	
	/**
	 * Assigns a field only when its key is present, so missing keys keep their current values.
	 * Values are taken with optString, so a non-string JSON value is stored in its string form;
	 * for example, the number 2 becomes "2". Here validate() runs before reading, while a(h) runs
	 * it after.
	 */
	@Override
	public void a(JSONObject jsonObject) throws e_2 {
		validate();

		try {
			// Title
			if (jsonObject.has(titleDesc.a())) {
				this.title = jsonObject.optString(titleDesc.a());
			}

			// Link
			if (jsonObject.has(linkDesc.a())) {
				this.link = jsonObject.optString(linkDesc.a());
			}

			// Summary
			if (jsonObject.has(summaryDesc.a())) {
				this.summary = jsonObject.optString(summaryDesc.a());
			}

			// Image
			if (jsonObject.has(imageDesc.a())) {
				this.image = jsonObject.optString(imageDesc.a());
			}

			// Icon
			if (jsonObject.has(iconDesc.a())) {
				this.icon = jsonObject.optString(iconDesc.a());
			}
			
			// Tags
			if (jsonObject.has(tagsDesc.a())) {
				// optJSONArray returns null when the value is not an array. jsonArray.length()
				// then throws NullPointerException, which the catch turns into e_2, and fields
				// assigned before this point stay changed.
				JSONArray jsonArray = jsonObject.optJSONArray(tagsDesc.a());
				this.tags = new Vector(jsonArray.length());
				
				for (int i = 0; i < jsonArray.length(); i++) {
					// optString(i) stores each element's string form, so a mixed array still
					// yields a Vector of Strings.
					String tagName = jsonArray.optString(i);
					this.tags.addElement(tagName);
				}
			}

			// Category
			if (jsonObject.has(categoryDesc.a())) {
				this.category = jsonObject.optString(categoryDesc.a());
			}

			// Region
			if (jsonObject.has(regionDesc.a())) {
				this.region = jsonObject.optString(regionDesc.a());
			}

			// Language
			if (jsonObject.has(languageDesc.a())) {
				this.language = jsonObject.optString(languageDesc.a());
			}

			// Source
			if (jsonObject.has(sourceDesc.a())) {
				this.source = jsonObject.optString(sourceDesc.a());
			}

			// Campaign
			if (jsonObject.has(campaignDesc.a())) {
				this.campaign = jsonObject.optString(campaignDesc.a());
			}

			// Creative
			if (jsonObject.has(creativeDesc.a())) {
				this.creative = jsonObject.optString(creativeDesc.a());
			}

			// Format
			if (jsonObject.has(formatDesc.a())) {
				this.format = jsonObject.optString(formatDesc.a());
			}

			// Platform
			if (jsonObject.has(platformDesc.a())) {
				this.platform = jsonObject.optString(platformDesc.a());
			}

			// Device
			if (jsonObject.has(deviceDesc.a())) {
				this.device = jsonObject.optString(deviceDesc.a());
			}

			if (jsonObject.has(countryDesc.a())) {
				this.country = jsonObject.optString(countryDesc.a());
			}

			if (jsonObject.has(ecpmDesc.a())) {
				this.ecpm = jsonObject.optString(ecpmDesc.a());
			}

		} catch (Exception e) {
			throw new e_2(e);
		}
	}
}
