/*
 * Pairs a nested UserProfile (id 1, struct type code 12) with a message string (id 2, type code
 * 11), and moves both between a tagged Protocol stream and a JSONObject. read and write call
 * UserProfile's own read and write for the nested field, so the profile's struct sits inside this
 * struct's field begin and end calls. fromJson and toJson likewise pass a nested JSON object,
 * stored under the profile descriptor's name, to UserProfile. Null fields are never written, and
 * fields missing from the input keep their current value.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import support.serial.core.Model;
import support.serial.core.SerialException;
import support.serial.core.protocol.ColumnDefinition;
import support.serial.core.protocol.Protocol;
import support.serial.core.protocol.ProtocolUtil;
import support.serial.core.protocol.StructDescriptor;

public class Envelope
  implements Model
{
	public void setProfile(UserProfile profile) {
		this.profile = profile;
	}
	private static final StructDescriptor structDesc = new StructDescriptor("");
  public static final ColumnDefinition profileDesc = new ColumnDefinition("B40C746D8F2E03BFCB46696AB4825CEA", (byte)12, (short)1,EncryptionProvider.getInstance());
  public static final ColumnDefinition messageDesc = new ColumnDefinition("4B8A0BF2E5F668B1B90BBC6B7928506D", (byte)11, (short)2,EncryptionProvider.getInstance());
  private UserProfile profile;
  private String message;
  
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
        // A fresh UserProfile is created for each occurrence. Its read consumes the nested struct
        // up to its own stop marker, and then this loop resumes.
        if (localColumnDefinition.type == 12)
        {
          this.profile = new UserProfile();
          this.profile.read(input);
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 2: 
        if (localColumnDefinition.type == 11)
        {
          this.message = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      // Unknown ids, and known ids with an unexpected type code, are skipped rather than rejected.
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
    // The profile writes its own struct frame, fields and stop marker between this field's begin
    // and end markers.
    if (this.profile != null)
    {
      oprot.writeFieldBegin(profileDesc);
      this.profile.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.message != null)
    {
      oprot.writeFieldBegin(messageDesc);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public boolean isSetProfile()
  {
    return this.profile != null;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public boolean isSetMessage()
  {
    return this.message != null;
  }
  
  /**
   * Profiles are compared with UserProfile.fieldsEqual, so two envelopes match when every nested
   * field matches, not only when they share one profile object.
   */
  public boolean fieldsEqual(Envelope that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_profile = isSetProfile();
    boolean that_present_profile = that.isSetProfile();
    if ((this_present_profile) || (that_present_profile)) {
      if ((!this_present_profile) || (!that_present_profile) || (!this.profile.fieldsEqual(that.profile))) {
        return false;
      }
    }
    boolean this_present_message = isSetMessage();
    boolean that_present_message = that.isSetMessage();
    if ((this_present_message) || (that_present_message)) {
      if ((!this_present_message) || (!that_present_message) || (!this.message.equals(that.message))) {
        return false;
      }
    }
    return true;
  }
  
  public void validate() {}

@Override
public boolean equals(Object o) {
	if (o == null || !(o instanceof Envelope)) {
		return false;
	}
	return fieldsEqual((Envelope) o);
}

@Override
public int hashCode() {
	return 0;
}

@Override
public void fromJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// optJSONObject yields null when the value is not a JSON object. UserProfile.fromJson then
		// fails on that null, and the failure reaches the caller as a SerialException.
		if (jsonObject.has(profileDesc.getName())) {
			profile = new UserProfile();
			profile.fromJson(jsonObject
					.optJSONObject(profileDesc.getName()));
		}
		if (jsonObject.has(messageDesc.getName()))
			message = jsonObject
					.optString(messageDesc.getName());
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}

@Override
public void toJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// The profile is serialised into its own JSONObject first, which is then stored under the
		// profile key.
		if (profile != null) {
			final JSONObject jsonobj = new JSONObject();
			profile.toJson(jsonobj);
			jsonObject.put(profileDesc.getName(), jsonobj);
		}
		if (message != null) {
			final String str = message;
			jsonObject.put(messageDesc.getName(), str);
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}
}
