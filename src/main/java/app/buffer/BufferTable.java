package app.buffer;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public abstract class BufferTable {
    // The underlying ByteBuffer to hold the data of the Table.
    protected ByteBuffer buffer;

    protected int tablePos;
    private int vtableStart;
    private int vtableLength;

    Utf8 utf8 = Utf8.getDefault();

    /**
     * Stored offsets are relative to their own position, so the target is that position plus the
     * value read there.
     */
    protected int indirect (int offset) {
        return offset + buffer.getInt(offset);
    }

    // Looks up the offset of a field in the vtable.
    // If the vtableOffset is not smaller than the vtable length, that field was not set
    // when building the buffer, so it is treated as defaulting to 0.
    protected int getFieldOffset (int vtableOffset) {
        // Vtable offsets are 2 bytes.
        return vtableOffset < vtableLength ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    protected void init (int _bb_pos, ByteBuffer _bb) {
        buffer = _bb;
        // A null buffer leaves every position at 0, so getFieldOffset then reports every field as
        // absent.
        if (_bb != null) {
            tablePos = _bb_pos;
            // Retrieves vtable position.
            vtableStart = _bb_pos - buffer.getInt(_bb_pos);
            // Retrieves vtable's length.
            vtableLength = buffer.getShort(vtableStart);
        } else {
            tablePos = 0;
            vtableStart = 0;
            vtableLength = 0;
        }
    }

    /**
     * Callers pass the table-relative position of the field, not a vtable slot.
     */
    protected int getVectorDataStart (int vector_table_field_offset) {
        int vectorDataStart;
        // Computes the absolute position of the vector field.
        vectorDataStart = tablePos + vector_table_field_offset;
        // Follows the stored offset to the vector.
        vectorDataStart = vectorDataStart + buffer.getInt(vectorDataStart);
        // Skips the 4-byte length prefix to reach the first element.
        vectorDataStart = vectorDataStart + 4;
        return vectorDataStart;
    }

    protected int getVectorLength (int vector_table_field_offset) {
        // Computes the absolute position of the vector field.
        int vectorPos = vector_table_field_offset + tablePos;
        // Follows the stored offset to the vector.
        vectorPos = vectorPos + buffer.getInt(vectorPos);
        // First 4 Bytes represent the vector's length (Number of elements).
        return buffer.getInt(vectorPos);
    }
}
