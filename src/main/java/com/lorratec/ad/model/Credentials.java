/*
 * Holds two optional strings and moves them between a field-tagged binary Protocol stream and a
 * JSONObject. read walks tagged fields until the type-0 stop marker, keeps ids 1 and 2 when their
 * type code is 11, and skips everything else. write emits only the non-null fields and then a stop
 * marker. The JSON methods use each descriptor's getName() as the key. Two instances are equal
 * when each field is either null on both sides or equal on both sides.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import support.serial.core.Model;
import support.serial.core.SerialException;
import support.serial.core.protocol.ColumnDefinition;
import support.serial.core.protocol.Protocol;
import support.serial.core.protocol.ProtocolUtil;
import support.serial.core.protocol.StructDescriptor;

public class Credentials
  implements Model
{
  private static final StructDescriptor structDesc = new StructDescriptor("");
  /**
   * Field id 1 with type code 11, the code that read accepts as a string. The getName() of this
   * descriptor is also the field's JSON key.
   */
  public static final ColumnDefinition nameDesc = new ColumnDefinition("A06BF09BB0014C66370B76026236A82D", (byte)11, (short)1,EncryptionProvider.getInstance());
  public static final ColumnDefinition secretDesc = new ColumnDefinition("9580171852A3D3C311994E5056F52C10", (byte)11, (short)2,EncryptionProvider.getInstance());
  private String name;
  private String secret;
  
  public Credentials() {}
  
  public Credentials(String name, String secret)
  {
    this();
    this.name = name;
    this.secret = secret;
  }
  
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
      switch (localColumnDefinition.id)
      {
      case 1: 
        // A field with id 1 but another type code is skipped instead of failing, and name keeps
        // its previous value.
        if (localColumnDefinition.type == 11)
        {
          this.name = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      
      case 2: 
        if (localColumnDefinition.type == 11)
        {
          this.secret = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      
     
      // Unknown ids are skipped by their type code, so a stream that carries extra fields still
      // parses.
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
    // Null fields are left out entirely, so after a round trip a null field is still absent rather
    // than empty.
    if (this.name != null)
    {
      oprot.writeFieldBegin(nameDesc);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    if (this.secret != null)
    {
      oprot.writeFieldBegin(secretDesc);
      oprot.writeString(this.secret);
      oprot.writeFieldEnd();
    }
    // The stop marker is the type-0 field that ends the loop in read, so a reader knows where this
    // struct finishes.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public boolean isSetName()
  {
    return this.name != null;
  }
  
  public boolean isSetSecret()
  {
    return this.secret != null;
  }
  
  /**
   * A field passes when both sides are null or both are set and equal. For example, null against
   * null passes, but null against an empty string returns false.
   */
  public boolean fieldsEqual(Credentials that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_type = isSetName();
    boolean that_present_type = that.isSetName();
    if ((this_present_type) || (that_present_type)) {
      if ((!this_present_type) || (!that_present_type) || (!this.name.equals(that.name))) {
        return false;
      }
    }
    boolean this_present_secret = isSetSecret();
    boolean that_present_secret = that.isSetSecret();
    if ((this_present_secret) || (that_present_secret)) {
      if ((!this_present_secret) || (!that_present_secret) || (!this.secret.equals(that.secret))) {
        return false;
      }
    }
    return true;
  }
  
  public void validate() {}

@Override
public boolean equals(Object o) {
	if (o == null || !(o instanceof Credentials)) {
		return false;
	}

	return fieldsEqual((Credentials) o);
}

@Override
public int hashCode() {
	return 0;
}

@Override
public void fromJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// Absent keys leave the field unchanged. A present key is read with optString, which
		// converts a non-string value to text.
		if (jsonObject.has(nameDesc.getName()))
			this.name = jsonObject.optString(nameDesc.getName());
		if (jsonObject.has(secretDesc.getName()))
			secret = jsonObject
					.optString(secretDesc.getName());
	}

	catch (final Exception e) {
		// Any failure inside the JSON calls reaches callers as a SerialException.
		throw new SerialException(e);
	}
}

@Override
public void toJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// Null fields add no key, so the JSON carries only the fields that are set.
		if (name != null) {
			final String str = name;
			jsonObject.put(nameDesc.getName(), str);
		}
		if (secret != null) {
			final String str = secret;
			jsonObject.put(secretDesc.getName(), str);
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}
}
