/*
 * Holds protobuf's field types, each paired with its wire type. Protobuf-lite's FieldType also
 * carries a JavaType and isPackable(), which this stub leaves out.
 */
package d.b.g;

import static com.google.protobuf.WireFormat.WIRETYPE_FIXED32;
import static com.google.protobuf.WireFormat.WIRETYPE_FIXED64;
import static com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED;
import static com.google.protobuf.WireFormat.WIRETYPE_START_GROUP;
import static com.google.protobuf.WireFormat.WIRETYPE_VARINT;

/**
 * Stand-in for protobuf-lite's WireFormat: only holds the field types.
 */
public final class WireFormat {

    /**
     * Field types in protobuf's order, each with its wire type u.
     */
    public enum FieldType {
        DOUBLE(WIRETYPE_FIXED64),
        FLOAT(WIRETYPE_FIXED32),
        INT64(WIRETYPE_VARINT),
        UINT64(WIRETYPE_VARINT),
        INT32(WIRETYPE_VARINT),
        FIXED64(WIRETYPE_FIXED64),
        FIXED32(WIRETYPE_FIXED32),
        BOOL(WIRETYPE_VARINT),
        STRING(WIRETYPE_LENGTH_DELIMITED),
        GROUP(WIRETYPE_START_GROUP),
        MESSAGE(WIRETYPE_LENGTH_DELIMITED),
        BYTES(WIRETYPE_LENGTH_DELIMITED),
        UINT32(WIRETYPE_VARINT),
        ENUM(WIRETYPE_VARINT),
        SFIXED32(WIRETYPE_FIXED32),
        SFIXED64(WIRETYPE_FIXED64),
        SINT32(WIRETYPE_VARINT),
        SINT64(WIRETYPE_VARINT);

        public final int u;

        FieldType(int wireType) {
            this.u = wireType;
        }
    }
}
