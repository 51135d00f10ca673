/*
 * Wraps one optional string, field id 1 with type code 11, for a tagged Protocol stream and for a
 * JSONObject keyed by the descriptor's name. read keeps that field when its type code matches and
 * skips every other field until the type-0 stop marker. write emits the field only when it is
 * non-null. Two tokens are equal when both are null or both strings are equal.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import support.serial.core.Model;
import support.serial.core.SerialException;
import support.serial.core.protocol.ColumnDefinition;
import support.serial.core.protocol.Protocol;
import support.serial.core.protocol.ProtocolUtil;
import support.serial.core.protocol.StructDescriptor;

public class Token
  implements Model
{
  private static final StructDescriptor structDesc = new StructDescriptor("");
  
  public static final ColumnDefinition tokenDesc = new ColumnDefinition("F74A52CA25B54FFB1A5A234507139215", (byte)11, (short)1,EncryptionProvider.getInstance());
  private String token;
  
  public Token() {}
  
  /**
   * Runs the no-argument constructor first and then stores the string. A null argument leaves the
   * token unset, so write emits no field.
   */
  public Token(String token)
  {
    this();
    this.token = token;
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
        if (localColumnDefinition.type == 11)
        {
          this.token = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      // Id 2 falls into the default branch, so it is skipped like any unknown id.
      case 2: 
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
    // An unset token produces a struct that holds only the stop marker.
    if (this.token != null)
    {
      oprot.writeFieldBegin(tokenDesc);
      oprot.writeString(this.token);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public boolean isSetToken()
  {
    return this.token != null;
  }
  
  public boolean fieldsEqual(Token that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_token = isSetToken();
    boolean that_present_token = that.isSetToken();
    if ((this_present_token) || (that_present_token)) {
      if ((!this_present_token) || (!that_present_token) || (!this.token.equals(that.token))) {
        return false;
      }
    }
    return true;
  }
  
  public void validate() {}

@Override
public boolean equals(Object o) {
	if (o == null || !(o instanceof Token)) {
		return false;
	}

	return fieldsEqual((Token) o);
}

@Override
public int hashCode() {
	return 0;
}

@Override
public void fromJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// An absent key leaves token as it was, so fromJson on an empty object keeps a value set
		// by the constructor.
		if (jsonObject.has(tokenDesc.getName()))
			token = jsonObject.optString(tokenDesc
					.getName());
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}

@Override
public void toJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		// A null token adds no key, so toJson followed by fromJson on a fresh instance keeps it
		// null.
		if (token != null) {
			final String str = token;
			jsonObject.put(tokenDesc.getName(), str);
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}
}
