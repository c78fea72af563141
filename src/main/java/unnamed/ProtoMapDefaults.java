/*
 * Provides the shared default entry for a protobuf map with string keys and int64 values, whose
 * default value is 0.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ProtoMapDefaults {

    public static final MapEntryLite<String, Long> DEFAULT_ENTRY;

    static {
        MapEntryLite<String, Long> mapEntryLiteNewDefaultInstance = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
        DEFAULT_ENTRY = mapEntryLiteNewDefaultInstance;
    }
}
