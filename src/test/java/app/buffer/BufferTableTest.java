/*
 * Checks that a BufferTable subclass reads a table built with FlatBufferBuilder: a scalar field, a
 * vector's length and items, and a slot that was never written. Sample plays the part of the
 * generated accessors over the builder's finished buffer. The test then wraps no buffer at all and
 * expects every accessor to fall back to 0.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BufferTableTest {

    /** A table as the FlatBuffers compiler would generate it: score, values, and an unset slot. */
    static final class Sample extends BufferTable {
        Sample(ByteBuffer bb) {
            // The int at the buffer's position is the offset of the root table from that position,
            // so their sum is the table's absolute position; with no buffer, position 0 and null
            // are passed on.
            init(bb == null ? 0 : bb.position() + bb.getInt(bb.position()), bb);
        }

        int score() {
            // Slot 4 is the first field's entry in the vtable and 6 the second's; an offset of 0
            // means the field is absent, so score() yields the default 0.
            int o = getFieldOffset(4);
            return o != 0 ? buffer.getInt(tablePos + o) : 0;
        }

        int valuesLength() {
            int o = getFieldOffset(6);
            return o != 0 ? getVectorLength(o) : 0;
        }

        int values(int j) {
            // Items are 4-byte ints after the vector's data start, so values(2) reads at data
            // start + 8.
            return buffer.getInt(getVectorDataStart(getFieldOffset(6)) + j * 4);
        }

        int valuesLengthIndirect() {
            // Follows the stored offset to the vector itself, whose first int is its element
            // count.
            return buffer.getInt(indirect(tablePos + getFieldOffset(6)));
        }
    }

    @Test
    public void readsFieldsOfABuiltBuffer() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        // Element size 4, count 3, alignment 4; the builder writes back to front, so after adding
        // 30, 20, 10 the vector reads 10, 20, 30.
        builder.startVector(4, 3, 4);
        builder.addInt(30);
        builder.addInt(20);
        builder.addInt(10);
        int values = builder.endVector();
        builder.startTable(3);
        // Slot 0, value 42, default 0; a value equal to its default would not be stored.
        builder.addInt(0, 42, 0);
        builder.addOffset(1, values, 0);
        builder.finish(builder.endTable());

        Sample sample = new Sample(builder.dataBuffer());
        assertEquals(42, sample.score());
        assertEquals(3, sample.valuesLength());
        assertEquals(3, sample.valuesLengthIndirect());
        assertEquals(10, sample.values(0));
        assertEquals(30, sample.values(2));
        // The third slot was never set, so it lies past the vtable's end.
        assertEquals(0, sample.getFieldOffset(8));

        Sample empty = new Sample(null);
        assertEquals(0, empty.score());
        assertEquals(0, empty.valuesLength());
    }
}
