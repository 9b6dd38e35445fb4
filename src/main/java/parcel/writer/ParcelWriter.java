/*
 * Writes values into a Parcel as tagged fields: each field starts with an int whose low 16 bits
 * hold the field ID and high 16 bits the byte size. Fixed-width values put their size straight
 * into that header, while variable-size values call writeObjectHeader, which writes size 0xffff
 * and a zero placeholder, then finishObjectHeader to backfill the real length. beginHeader and
 * finishHeader wrap a whole object the same way, so each opener must be paired with a finish given
 * the position it returned. For null input, nullable true writes a header of size 0 and nullable
 * false writes nothing.
 */
package parcel.writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * 写入类型
 */
public class ParcelWriter{
    // 回填字段头中预留的长度
    public static void finishObjectHeader(Parcel parcel, int start) {
        // start is the position just after the placeholder, so the difference is the content size;
        // e.g. start 8 and position 28 give 20, written into bytes 4 to 7.
        int contentSize = parcel.dataPosition() - start;
        // Assumes start came from writeObjectHeader, whose placeholder occupies the four bytes
        // just before start.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(contentSize);
        // Returns to the end of the content so the next field is appended after it instead of
        // overwriting it.
        parcel.setDataPosition(start + contentSize);
    }

    /**
     * Writes one Parcelable preceded by its byte length; the array and list writers use it for
     * non-null elements and write a bare 0 for null ones.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int start = parcel.dataPosition();
        // Reserves four bytes for the length prefix; the 1 is overwritten once the object's size
        // is known.
        parcel.writeInt(1);
        int offset = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        // E.g. start 100, object written from 104 to 116, so 12 is stored at 100 and writing
        // resumes at 116.
        parcel.writeInt(end - offset);
        parcel.setDataPosition(end);
    }

    // 写入字段头并预留长度占位，返回内容起始位置
    public static int writeObjectHeader(Parcel parcel, int fieldId) {
        // Setting all 16 size bits marks a field whose length is stored in the following int
        // instead of in the header.
        parcel.writeInt(fieldId | 0xffff0000);
        // Placeholder for that length, filled in later by finishObjectHeader; the returned
        // position is where the content begins.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeFieldHeader(Parcel parcel, int fieldId, int fieldSize) {
        // Shift binds tighter than OR, so this is fieldId | (fieldSize << 16); e.g. field 3 of
        // size 4 gives 0x00040003. fieldId must fit in the low 16 bits or it would mix with the
        // size.
        parcel.writeInt(fieldId | fieldSize << 16);
    }

    // 以固定 ID 20293 写入对象头
    public static int beginHeader(@NonNull Parcel parcel) {
        // The returned start must go to finishHeader after every field is written, so the header
        // length spans the whole object.
        return ParcelWriter.writeObjectHeader(parcel, 20293);
    }

    public static void finishHeader(@NonNull Parcel parcel, int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // 引用类型
    // **************************************************************
    public static void writeStrongBinder(@NonNull Parcel parcel, int fieldId, @NonNull IBinder iBinder, final boolean nullable) {
        if (iBinder == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // The Parcel writes the binder itself, and the surrounding header records how many bytes
        // that took.
        parcel.writeStrongBinder(iBinder);

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBundle(@NonNull Parcel parcel, int fieldId, @NonNull Bundle bundle, final boolean nullable) {
        if (bundle == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Bundle contents vary in size, so the length is backfilled rather than given in the
        // header.
        parcel.writeBundle(bundle);

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelable(@NonNull Parcel parcel, int fieldId, @NonNull T value, int flags, final boolean nullable) {

        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        // The object writes itself straight into the field with the caller's flags, with no length
        // prefix besides the header's.
        value.writeToParcel(parcel, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int fieldId, @NonNull T[] valueArray, int flags, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        int count = valueArray.length;
        // Element count comes first, then each element, either a single 0 int for null or a
        // length-prefixed body.
        parcel.writeInt(count);

        for (int i = 0; i < count; i++) {
            T element = valueArray[i];
            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelable(parcel, element, flags);
            }
        }

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableList(@NonNull Parcel parcel, int fieldId, @NonNull List<T> valueList, final boolean nullable) {
        if (valueList == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        int count = valueList.size();
        parcel.writeInt(count);

        for (int i = 0; i < count; i++) {
            T element = valueList.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, whereas the array form passes the
                // caller's flags.
                writeParcelable(parcel, element, 0);
            }
        }

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // STRING
    // **************************************************************

    public static void writeString(@NonNull Parcel parcel, int fieldId, @NonNull String value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Parcel.writeString writes its own length before the characters, and the backfilled
        // header length counts all of it.
        parcel.writeString(value);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int fieldId, @NonNull String[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Parcel writes the array count and then each string, and the header wraps that whole
        // block.
        parcel.writeStringArray(valueArray);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeStringList(@NonNull Parcel parcel, int fieldId, @NonNull List<String> valueList, final boolean nullable) {
        if (valueList == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }

            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Same layout as the array form, taken from a List.
        parcel.writeStringList(valueList);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Parcel
    // **************************************************************

    public static void writeParcel(@NonNull Parcel parcel, int fieldId, @NonNull Parcel value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Copies every byte of value from 0 to dataSize, whatever value's current position is.
        parcel.appendFrom(value, 0, value.dataSize());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeParcelList(@NonNull Parcel parcel, int fieldId, @NonNull List<Parcel> valueList, final boolean nullable) {
        if (valueList == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        int count = valueList.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcel itm = valueList.get(i);
            if (itm != null) {
                // Each non-null Parcel gets its byte size before its data; a null element is
                // written as size 0 with no body.
                parcel.writeInt(itm.dataSize());
                parcel.appendFrom(itm, 0, itm.dataSize());
            } else {
                parcel.writeInt(0);
            }
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Long
    // **************************************************************
    public static void writeLong(@NonNull Parcel parcel, int fieldId, long value) {
        // The fixed 8-byte size goes in the header, so no placeholder or backfill is needed; e.g.
        // field 2 gives 0x00080002.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(@NonNull Parcel parcel, int fieldId, @NonNull Long value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        // A non-null value is unboxed and written exactly as writeLong does.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeLongArray(@NonNull Parcel parcel, int fieldId, @NonNull long[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Parcel.writeLongArray writes the count before the values, and the header length covers
        // both.
        parcel.writeLongArray(valueArray);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Float
    // **************************************************************
    public static void writeFloat(@NonNull Parcel parcel, int fieldId, float value) {
        // Floats take 4 bytes, so the size is stored inline in the header.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatObject(@NonNull Parcel parcel, int fieldId, @NonNull Float value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        // Unboxed and written as in writeFloat.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatArray(@NonNull Parcel parcel, int fieldId, @NonNull float[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Array length varies, so this uses the backfilled header like the other array writers.
        parcel.writeFloatArray(valueArray);

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Double
    // **************************************************************

    public static void writeDouble(@NonNull Parcel parcel, int fieldId, double value) {
        // Same 8-byte inline size as the long case.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleObject(@NonNull Parcel parcel, int fieldId, @NonNull Double value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        ParcelWriter.writeFieldHeader(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleArray(@NonNull Parcel parcel, int fieldId, @NonNull double[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        parcel.writeDoubleArray(valueArray);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Int
    // **************************************************************

    public static void writeInt(@NonNull Parcel parcel, int fieldId, int value) {
        // Size 4 goes in the header; e.g. field 5 gives 0x00040005, then the value.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeIntObject(@NonNull Parcel parcel, int fieldId, @NonNull Integer value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(@NonNull Parcel parcel, int fieldId, @NonNull int[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Parcel writes the count before the ints, and the backfilled length includes it.
        parcel.writeIntArray(valueArray);

        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Short
    // **************************************************************

    public static void writeShort(@NonNull Parcel parcel, int fieldId, short value) {
        // Shorts are widened to a full int, so the header size is 4, not 2; the sign is kept, e.g.
        // -1 is written as 0xffffffff.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    // **************************************************************
    // Byte
    // **************************************************************

    public static void writeByte(@NonNull Parcel parcel, int fieldId, byte value) {
        // Bytes are widened to an int the same way and take 4 bytes.
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    public static void writeByteArray(@NonNull Parcel parcel, int fieldId, @NonNull byte[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // The backfilled length includes the length prefix that Parcel writes before the bytes.
        parcel.writeByteArray(valueArray);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeByteArrayArray(@NonNull Parcel parcel, int fieldId, @NonNull byte[][] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        int count = valueArray.length;
        // Outer count first, then each inner array with its own length prefix written by Parcel.
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            parcel.writeByteArray(valueArray[i]);
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // **************************************************************
    // Boolean
    // **************************************************************

    public static void writeBoolean(@NonNull Parcel parcel, int fieldId, boolean value) {
        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        // Stored as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(@NonNull Parcel parcel, int fieldId, @NonNull Boolean value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        ParcelWriter.writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanArray(@NonNull Parcel parcel, int fieldId, @NonNull boolean[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        parcel.writeBooleanArray(valueArray);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBigDecimal(@NonNull Parcel parcel, int fieldId, @NonNull BigDecimal value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);
        // Stored as the unscaled value's two's-complement bytes followed by the scale; e.g. 12.34
        // has unscaled 1234 and scale 2, giving bytes {0x04, 0xD2} then the int 2.
        byte[] unscaledValueBytes = value.unscaledValue().toByteArray();
        parcel.writeByteArray(unscaledValueBytes);
        parcel.writeInt(value.scale());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBigDecimalArray(@NonNull Parcel parcel, int fieldId, @NonNull BigDecimal[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        int count = valueArray.length;
        // Count first, then each element's unscaled bytes and scale in the same order as
        // writeBigDecimal.
        parcel.writeInt(count);

        for (int i = 0; i < count; i++) {
            byte[] value = valueArray[i].unscaledValue().toByteArray();
            parcel.writeByteArray(value);
            parcel.writeInt(valueArray[i].scale());
        }

        ParcelWriter.finishObjectHeader(parcel, start);

    }

    public static void writeBigInteger(@NonNull Parcel parcel, int fieldId, @NonNull BigInteger value, final boolean nullable) {
        if (value == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        // toByteArray gives big-endian two's complement with a sign byte when needed, e.g. 255
        // becomes {0x00, 0xFF}.
        byte[] byteArray = value.toByteArray();
        parcel.writeByteArray(byteArray);

        ParcelWriter.finishObjectHeader(parcel, start);

    }

    public static void writeBigIntegerArray(@NonNull Parcel parcel, int fieldId, @NonNull BigInteger[] valueArray, final boolean nullable) {
        if (valueArray == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, fieldId, 0);
            }
            return;
        }

        int start = ParcelWriter.writeObjectHeader(parcel, fieldId);

        int count = valueArray.length;
        // Count first, then each value's byte array, each carrying Parcel's own length prefix.
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            byte[] value = valueArray[i].toByteArray();
            parcel.writeByteArray(value);
        }

        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
