package d.b.g;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Stand-in for protobuf-lite's FieldSet: sizes, writes and reads one element of a field. Values
 * are boxed; STRING is a String, BYTES a ByteString, ENUM an Integer, GROUP and MESSAGE a
 * MessageLite.
 */
public final class FieldSet {

    /**
     * Size of value with its tag.
     */
    public static int computeElementSize(WireFormat.FieldType type, int number, Object value) {
        // Each case casts value to a single boxed class, so a ByteString for STRING, a byte[] for
        // BYTES or an EnumLite for ENUM throws ClassCastException here. Protobuf-lite's FieldSet
        // accepts all three of those.
        switch (type) {
            case DOUBLE: return CodedOutputStream.computeDoubleSize(number, (Double) value);
            case FLOAT: return CodedOutputStream.computeFloatSize(number, (Float) value);
            case INT64: return CodedOutputStream.computeInt64Size(number, (Long) value);
            case UINT64: return CodedOutputStream.computeUInt64Size(number, (Long) value);
            case INT32: return CodedOutputStream.computeInt32Size(number, (Integer) value);
            case FIXED64: return CodedOutputStream.computeFixed64Size(number, (Long) value);
            case FIXED32: return CodedOutputStream.computeFixed32Size(number, (Integer) value);
            case BOOL: return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            case STRING: return CodedOutputStream.computeStringSize(number, (String) value);
            case GROUP: return 2 * d.b.g.CodedOutputStream.computeTagSize(number) + ((MessageLite) value).getSerializedSize();
            case MESSAGE: return d.b.g.CodedOutputStream.computeTagSize(number) + d.b.g.CodedOutputStream.computeLengthDelimitedFieldSize(((MessageLite) value).getSerializedSize());
            case BYTES: return CodedOutputStream.computeBytesSize(number, (ByteString) value);
            case UINT32: return CodedOutputStream.computeUInt32Size(number, (Integer) value);
            case ENUM: return CodedOutputStream.computeEnumSize(number, (Integer) value);
            case SFIXED32: return CodedOutputStream.computeSFixed32Size(number, (Integer) value);
            case SFIXED64: return CodedOutputStream.computeSFixed64Size(number, (Long) value);
            case SINT32: return CodedOutputStream.computeSInt32Size(number, (Integer) value);
            case SINT64: return CodedOutputStream.computeSInt64Size(number, (Long) value);
            default: throw new IllegalArgumentException(type.toString());
        }
    }

    /**
     * Writes value with its tag.
     */
    public static void writeElement(d.b.g.CodedOutputStream output, WireFormat.FieldType type, int number, Object value) throws IOException {
        CodedOutputStream out = output.stream;
        // As in computeElementSize, only the boxed classes cast below are accepted. Protobuf-lite
        // also writes a ByteString as STRING, a byte[] as BYTES and an EnumLite as ENUM.
        switch (type) {
            case DOUBLE: out.writeDouble(number, (Double) value); break;
            case FLOAT: out.writeFloat(number, (Float) value); break;
            case INT64: out.writeInt64(number, (Long) value); break;
            case UINT64: out.writeUInt64(number, (Long) value); break;
            case INT32: out.writeInt32(number, (Integer) value); break;
            case FIXED64: out.writeFixed64(number, (Long) value); break;
            case FIXED32: out.writeFixed32(number, (Integer) value); break;
            case BOOL: out.writeBool(number, (Boolean) value); break;
            case STRING: out.writeString(number, (String) value); break;
            case GROUP:
                output.e(number, type.u);
                ((MessageLite) value).writeTo(output);
                output.e(number, 4);
                break;
            case MESSAGE:
                output.e(number, type.u);
                output.writeUInt32NoTag(((MessageLite) value).getSerializedSize());
                ((MessageLite) value).writeTo(output);
                break;
            case BYTES: out.writeBytes(number, (ByteString) value); break;
            case UINT32: out.writeUInt32(number, (Integer) value); break;
            case ENUM: out.writeEnum(number, (Integer) value); break;
            case SFIXED32: out.writeSFixed32(number, (Integer) value); break;
            case SFIXED64: out.writeSFixed64(number, (Long) value); break;
            case SINT32: out.writeSInt32(number, (Integer) value); break;
            case SINT64: out.writeSInt64(number, (Long) value); break;
            default: throw new IllegalArgumentException(type.toString());
        }
    }

    /**
     * Reads one value, without its tag, of any type but GROUP, MESSAGE and ENUM. With checkUtf8 a
     * STRING must be valid UTF-8.
     */
    public static Object readPrimitiveField(d.b.g.CodedInputStream input, WireFormat.FieldType type, boolean checkUtf8) throws IOException {
        CodedInputStream in = input.stream;
        switch (type) {
            case DOUBLE: return in.readDouble();
            case FLOAT: return in.readFloat();
            case INT64: return in.readInt64();
            case UINT64: return in.readUInt64();
            case INT32: return in.readInt32();
            case FIXED64: return in.readFixed64();
            case FIXED32: return in.readFixed32();
            case BOOL: return in.readBool();
            case STRING: return checkUtf8 ? in.readStringRequireUtf8() : in.readString();
            case BYTES: return in.readBytes();
            case UINT32: return in.readUInt32();
            case SFIXED32: return in.readSFixed32();
            case SFIXED64: return in.readSFixed64();
            case SINT32: return in.readSInt32();
            case SINT64: return in.readSInt64();
            default: throw new IllegalArgumentException("Cannot read a " + type + " here.");
        }
    }
}
