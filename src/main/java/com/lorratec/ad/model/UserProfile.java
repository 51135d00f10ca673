/*
 * Holds six optional strings (ids 1 to 6, type code 11) and two nested structs, an Impression at
 * id 10 and a Credentials at id 11 (type code 12). It converts them to and from a tagged Protocol
 * stream and a JSONObject. read dispatches on field id, keeps a field only when its type code
 * matches, and skips anything else until the type-0 stop marker. write emits each non-null field
 * in id order, calls into the nested objects, and closes with a stop marker. The JSON methods
 * mirror this, using descriptor names as keys and nested JSON objects for the two structs.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import support.serial.core.Model;
import support.serial.core.SerialException;
import support.serial.core.protocol.ColumnDefinition;
import support.serial.core.protocol.Protocol;
import support.serial.core.protocol.ProtocolUtil;
import support.serial.core.protocol.StructDescriptor;

public class UserProfile
  implements Model
{
	/**
	 * Setters store the reference as given. A null value makes the field count as unset for write,
	 * toJson and fieldsEqual.
	 */
	public void setCompany(Impression company) {
		this.company = company;
	}
	public void setSettings(Credentials settings) {
		this.settings = settings;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	private static final StructDescriptor structDesc = new StructDescriptor("");
	  /**
	   * Each descriptor fixes the id and type code that write uses. read matches the same ids and
	   * codes in its switch, so changing one side means changing the other.
	   */
	  public static final ColumnDefinition firstNameDesc = new ColumnDefinition("5104124E257D0115AEDB208B4E4851EF", (byte)11, (short)1,EncryptionProvider.getInstance());
	  public static final ColumnDefinition lastNameDesc = new ColumnDefinition("DAAB7B971F43A817E335D8034C1FC9A8", (byte)11, (short)2,EncryptionProvider.getInstance());
	  public static final ColumnDefinition emailDesc = new ColumnDefinition("77247A5338C69BACB65D9D6ABBAFE123", (byte)11, (short)3,EncryptionProvider.getInstance());
	  public static final ColumnDefinition phoneDesc = new ColumnDefinition("7F06B12D54E3479B3429AA554264E68B", (byte)11, (short)4,EncryptionProvider.getInstance());
	  public static final ColumnDefinition addressDesc = new ColumnDefinition("70D527F8BCDB18480781FABB5DC10110", (byte)11, (short)5,EncryptionProvider.getInstance());
	  public static final ColumnDefinition cityDesc = new ColumnDefinition("3038B2445AD73B9203DC4F8EA0557E79", (byte)11, (short)6,EncryptionProvider.getInstance());
	  /**
	   * Ids 7 to 9 are unused, so incoming fields with those ids reach the default skip in read.
	   */
	  public static final ColumnDefinition companyDesc = new ColumnDefinition("D5E74984B003A0F26D3DE12CD6E93A9A", (byte)12, (short)10,EncryptionProvider.getInstance());
	  public static final ColumnDefinition settingsDesc = new ColumnDefinition("6EE9F8894A13CDA038857AAB64E455F6", (byte)12, (short)11,EncryptionProvider.getInstance());
  private String firstName;
  private String lastName;
  private String email;
  private String phone;
  private String address;
  private String city;
  private Impression company;
  private Credentials settings;
  
  @Override
  public void read(Protocol input)
    throws SerialException
  {
    input.readStructBegin();
    for (;;)
    {
      ColumnDefinition localColumnDefinition = input.readFieldBegin();
      // type 0 marks the end of the struct
      if (localColumnDefinition.type == 0) {
        break;
      }
      // Each case overwrites its field, so a repeated id keeps the last value in the stream.
      switch (localColumnDefinition.id)
      {
      case 1: 
        if (localColumnDefinition.type == 11)
        {
          this.firstName = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 2: 
        if (localColumnDefinition.type == 11)
        {
          this.lastName = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 3: 
        if (localColumnDefinition.type == 11)
        {
          this.email = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 4: 
        if (localColumnDefinition.type == 11)
        {
          this.phone = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 5: 
        if (localColumnDefinition.type == 11)
        {
          this.address = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 6: 
        if (localColumnDefinition.type == 11)
        {
          this.city = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      // A new Impression reads its nested struct from the same stream. When it returns, the outer
      // loop resumes with this struct's next field.
      case 10: 
        if (localColumnDefinition.type == 12)
        {
          this.company = new Impression();
          this.company.read(input);
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      // Settings reuse Credentials.read, which stops at its own stop marker and then runs its
      // validate.
      case 11: 
        if (localColumnDefinition.type == 12)
        {
          this.settings = new Credentials();
          this.settings.read(input);
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      
      // Unknown ids are skipped by type code, so newer writers with extra fields stay readable.
      default: 
        ProtocolUtil.skip(input, localColumnDefinition.type);
      }
      input.readFieldEnd();
    }
    input.readStructEnd();
    validate();
  }
  
  @Override
  public void write(Protocol oprot)
    throws SerialException
  {
    validate();
    
    oprot.writeStructBegin(structDesc);
    // Null strings are skipped, so an empty profile writes only the struct frame and the stop
    // marker.
    if (this.firstName != null)
    {
      oprot.writeFieldBegin(firstNameDesc);
      oprot.writeString(this.firstName);
      oprot.writeFieldEnd();
    }
    if (this.lastName != null)
    {
      oprot.writeFieldBegin(lastNameDesc);
      oprot.writeString(this.lastName);
      oprot.writeFieldEnd();
    }
    if (this.email != null)
    {
      oprot.writeFieldBegin(emailDesc);
      oprot.writeString(this.email);
      oprot.writeFieldEnd();
    }
    if (this.phone != null)
    {
      oprot.writeFieldBegin(phoneDesc);
      oprot.writeString(this.phone);
      oprot.writeFieldEnd();
    }
    if (this.address != null)
    {
      oprot.writeFieldBegin(addressDesc);
      oprot.writeString(this.address);
      oprot.writeFieldEnd();
    }
    if (this.city != null)
    {
      oprot.writeFieldBegin(cityDesc);
      oprot.writeString(this.city);
      oprot.writeFieldEnd();
    }
    // Each nested object writes its own struct between this field's begin and end markers, which
    // is what read expects when it hands the stream to Impression.read or Credentials.read.
    if (this.company != null)
    {
      oprot.writeFieldBegin(companyDesc);
      this.company.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.settings != null)
    {
      oprot.writeFieldBegin(settingsDesc);
      this.settings.write(oprot);
      oprot.writeFieldEnd();
    }
    
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public boolean isSetFirstName()
  {
    return this.firstName != null;
  }
  
  public boolean isSetLastName()
  {
    return this.lastName != null;
  }
  
  public boolean isSetEmail()
  {
    return this.email != null;
  }
  
  public boolean isSetPhone()
  {
    return this.phone != null;
  }
  
  public boolean isSetAddress()
  {
    return this.address != null;
  }
  
  public boolean isSetCity()
  {
    return this.city != null;
  }
  
  public boolean isSetCompany()
  {
    return this.company != null;
  }
  
  public boolean isSetSettings()
  {
    return this.settings != null;
  }
  
  /**
   * Checks fields in id order and returns false at the first mismatch. Company uses
   * Impression.isEqualTo and settings use Credentials.fieldsEqual, so nested values are compared
   * by content. For example, equal first names with one email null and the other set returns false
   * at the email check.
   */
  public boolean fieldsEqual(UserProfile that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_firstName = isSetFirstName();
    boolean that_present_firstName = that.isSetFirstName();
    if ((this_present_firstName) || (that_present_firstName)) {
      if ((!this_present_firstName) || (!that_present_firstName) || (!this.firstName.equals(that.firstName))) {
        return false;
      }
    }
    boolean this_present_lastName = isSetLastName();
    boolean that_present_lastName = that.isSetLastName();
    if ((this_present_lastName) || (that_present_lastName)) {
      if ((!this_present_lastName) || (!that_present_lastName) || (!this.lastName.equals(that.lastName))) {
        return false;
      }
    }
    boolean this_present_email = isSetEmail();
    boolean that_present_email = that.isSetEmail();
    if ((this_present_email) || (that_present_email)) {
      if ((!this_present_email) || (!that_present_email) || (!this.email.equals(that.email))) {
        return false;
      }
    }
    boolean this_present_phone = isSetPhone();
    boolean that_present_phone = that.isSetPhone();
    if ((this_present_phone) || (that_present_phone)) {
      if ((!this_present_phone) || (!that_present_phone) || (!this.phone.equals(that.phone))) {
        return false;
      }
    }
    boolean this_present_address = isSetAddress();
    boolean that_present_address = that.isSetAddress();
    if ((this_present_address) || (that_present_address)) {
      if ((!this_present_address) || (!that_present_address) || (!this.address.equals(that.address))) {
        return false;
      }
    }
    boolean this_present_city = isSetCity();
    boolean that_present_city = that.isSetCity();
    if ((this_present_city) || (that_present_city)) {
      if ((!this_present_city) || (!that_present_city) || (!this.city.equals(that.city))) {
        return false;
      }
    }
    boolean this_present_company = isSetCompany();
    boolean that_present_company = that.isSetCompany();
    if ((this_present_company) || (that_present_company)) {
      if ((!this_present_company) || (!that_present_company) || (!this.company.isEqualTo(that.company))) {
        return false;
      }
    }
    boolean this_present_settings = isSetSettings();
    boolean that_present_settings = that.isSetSettings();
    if ((this_present_settings) || (that_present_settings)) {
      if ((!this_present_settings) || (!that_present_settings) || (!this.settings.fieldsEqual(that.settings))) {
        return false;
      }
    }
    return true;
  }
  
  public void validate() {}

@Override
public boolean equals(Object o) {
	if (o == null || !(o instanceof UserProfile)) {
		return false;
	}
	return fieldsEqual((UserProfile) o);
}

@Override
public int hashCode() {
	return 0;
}

@Override
public void fromJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// Only keys present in the JSON change a field, and absent keys keep the previous values.
		// This lets fromJson overlay data onto an object already filled by setters.
		if (jsonObject.has(firstNameDesc.getName()))
			firstName = jsonObject.optString(firstNameDesc
					.getName());
		if (jsonObject.has(lastNameDesc.getName()))
			lastName = jsonObject.optString(lastNameDesc
					.getName());
		if (jsonObject.has(emailDesc.getName()))
			email = jsonObject.optString(emailDesc.getName());
		if (jsonObject.has(phoneDesc.getName()))
			phone = jsonObject.optString(phoneDesc.getName());
		if (jsonObject.has(addressDesc.getName()))
			address = jsonObject
					.optString(addressDesc.getName());
		if (jsonObject.has(cityDesc.getName()))
			city = jsonObject.optString(cityDesc.getName());
		// A new Impression is created and filled from the nested object. optJSONObject returns
		// null when the value is not a JSON object.
		if (jsonObject.has(companyDesc.getName())) {
			company = new Impression();
			company.fromJson(jsonObject
					.optJSONObject(companyDesc.getName()));
		}
		// Settings go through Credentials.fromJson on the nested object, which reports its own
		// failures as SerialException.
		if (jsonObject.has(settingsDesc.getName())) {
			settings = new Credentials();
			settings.fromJson(jsonObject
					.optJSONObject(settingsDesc.getName()));
		}
	}

	catch (final Exception e) {
		// Any exception from the JSON library or from a nested object leaves here wrapped in
		// SerialException.
		throw new SerialException(e);
	}
}

@Override
public void toJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		if (firstName != null) {
			final String str = firstName;
			jsonObject.put(firstNameDesc.getName(), str);
		}
		if (lastName != null) {
			final String str = lastName;
			jsonObject.put(lastNameDesc.getName(), str);
		}
		if (email != null) {
			final String str = email;
			jsonObject.put(emailDesc.getName(), str);
		}
		if (phone != null) {
			final String str = phone;
			jsonObject.put(phoneDesc.getName(), str);
		}
		if (address != null) {
			final String str = address;
			jsonObject.put(addressDesc.getName(), str);
		}
		if (city != null) {
			final String str = city;
			jsonObject.put(cityDesc.getName(), str);
		}
		// Each nested object is written into a fresh JSONObject and stored under its key. This
		// gives the nested shape that fromJson reads back through optJSONObject.
		if (company != null) {
			final JSONObject jsonobj = new JSONObject();
			company.toJson(jsonobj);
			jsonObject.put(companyDesc.getName(), jsonobj);
		}
		if (settings != null) {
			final JSONObject jsonobj = new JSONObject();
			settings.toJson(jsonobj);
			jsonObject.put(settingsDesc.getName(), jsonobj);
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}
}
