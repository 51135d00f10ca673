/*
 * Carries a title and a body string (ids 1 and 2) and an optional ContentPage attachment (id 10,
 * struct type code 12), and converts them to and from a tagged Protocol stream and a JSONObject.
 * read loops over tagged fields until the type-0 stop marker. It stores known ids that have the
 * expected type code and skips the rest. write emits the set fields in id order and ends with a
 * stop marker. The attachment goes through ContentPage's read, write, readJson, writeJson and
 * equalsFields, so its layout is defined there.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import support.serial.core.Model;
import support.serial.core.SerialException;
import support.serial.core.protocol.ColumnDefinition;
import support.serial.core.protocol.Protocol;
import support.serial.core.protocol.ProtocolUtil;
import support.serial.core.protocol.StructDescriptor;

public class Message2
  implements Model
{
  private static final StructDescriptor structDesc = new StructDescriptor("");
  public static final ColumnDefinition titleDesc = new ColumnDefinition("4D9A4AE53A8DC5838869379494CDA161", (byte)11, (short)1,EncryptionProvider.getInstance());
  public static final ColumnDefinition bodyDesc = new ColumnDefinition("2A0E406154C098459F0692FBC8A75E34", (byte)11, (short)2,EncryptionProvider.getInstance());
  /**
   * The attachment uses id 10. Ids 3 to 9 are unused here, so a stream that carries them reaches
   * the default skip in read.
   */
  public static final ColumnDefinition attachmentDesc = new ColumnDefinition("B40C746D8F2E03BFCB46696AB4825CEA", (byte)12, (short)10,EncryptionProvider.getInstance());
  private String title;
  private String body;
  private ContentPage attachment;
  
  public String getTitle()
  {
    return this.title;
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
      // Fields are dispatched by id, so their order in the stream does not matter. A repeated id
      // overwrites the earlier value.
      switch (localColumnDefinition.id)
      {
      case 1: 
        if (localColumnDefinition.type == 11)
        {
          this.title = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      case 2: 
        if (localColumnDefinition.type == 11)
        {
          this.body = input.readString();
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
      // A new ContentPage is built before reading, so any earlier attachment is replaced rather
      // than merged.
      case 10: 
        if (localColumnDefinition.type == 12)
        {
          this.attachment = new ContentPage();
          this.attachment.read(input);
        }
        else
        {
          ProtocolUtil.skip(input, localColumnDefinition.type);
        }
        break;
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
    if (this.title != null)
    {
      oprot.writeFieldBegin(titleDesc);
      oprot.writeString(this.title);
      oprot.writeFieldEnd();
    }
    if (this.body != null)
    {
      oprot.writeFieldBegin(bodyDesc);
      oprot.writeString(this.body);
      oprot.writeFieldEnd();
    }
    // The attachment writes its nested content between this field's begin and end markers,
    // mirroring how read passes the same stream to ContentPage.read.
    if (this.attachment != null)
    {
      oprot.writeFieldBegin(attachmentDesc);
      this.attachment.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public boolean isSetTitle()
  {
    return this.title != null;
  }
  
  public String getBody()
  {
    return this.body;
  }
  
  public boolean isSetBody()
  {
    return this.body != null;
  }
  
  public ContentPage getAttachment()
  {
    return this.attachment;
  }
  
  public boolean isSetAttachment()
  {
    return this.attachment != null;
  }
  
  /**
   * Title and body are compared with String.equals, and the attachment with
   * ContentPage.equalsFields. A field that is set on one side but null on the other makes the
   * messages unequal; for example, a null body against "" returns false.
   */
  public boolean fieldsEqual(Message2 that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_title = isSetTitle();
    boolean that_present_title = that.isSetTitle();
    if ((this_present_title) || (that_present_title)) {
      if ((!this_present_title) || (!that_present_title) || (!this.title.equals(that.title))) {
        return false;
      }
    }
    boolean this_present_body = isSetBody();
    boolean that_present_body = that.isSetBody();
    if ((this_present_body) || (that_present_body)) {
      if ((!this_present_body) || (!that_present_body) || (!this.body.equals(that.body))) {
        return false;
      }
    }
    boolean this_present_attachment = isSetAttachment();
    boolean that_present_attachment = that.isSetAttachment();
    if ((this_present_attachment) || (that_present_attachment)) {
      if ((!this_present_attachment) || (!that_present_attachment) || (!this.attachment.equalsFields(that.attachment))) {
        return false;
      }
    }
    return true;
  }
  
  public void validate() {}

@Override
public boolean equals(Object o) {
	if (o == null || !(o instanceof Message2)) {
		return false;
	}
	return fieldsEqual((Message2) o);
}

@Override
public int hashCode() {
	return 0;
}

@Override
public void fromJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		if (jsonObject.has(titleDesc.getName()))
			title = jsonObject.optString(titleDesc.getName());
		if (jsonObject.has(bodyDesc.getName()))
			body = jsonObject.optString(bodyDesc.getName());
		// The attachment is filled through readJson from the nested object under its key.
		// optJSONObject gives null when that value is not a JSON object.
		if (jsonObject.has(attachmentDesc.getName())) {
			attachment = new ContentPage();
			attachment.readJson(jsonObject
					.optJSONObject(attachmentDesc.getName()));
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}

@Override
public void toJson(JSONObject jsonObject) throws SerialException {
	validate();
	try {
		if (title != null) {
			final String str = title;
			jsonObject.put(titleDesc.getName(), str);
		}
		if (body != null) {
			final String str = body;
			jsonObject.put(bodyDesc.getName(), str);
		}
		// The attachment fills a fresh JSONObject through writeJson, and that object is nested
		// under the attachment key.
		if (attachment != null) {
			final JSONObject jsonobj = new JSONObject();
			attachment.writeJson(jsonobj);
			jsonObject.put(attachmentDesc.getName(), jsonobj);
		}
	}

	catch (final Exception e) {
		throw new SerialException(e);
	}
}
}
