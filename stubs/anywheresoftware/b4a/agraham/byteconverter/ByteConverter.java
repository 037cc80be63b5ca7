// Stand-in for Agraham's ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter),
// written from this project's callers: hex text to and from bytes, and bytes to big-endian ints.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class ByteConverter {
    /** Two upper-case hex digits per byte. */
    public String HexFromBytes(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data)
            sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    public byte[] HexToBytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return data;
    }

    /** One int per group of 4 bytes, most significant byte first; trailing bytes are dropped. */
    public int[] IntsFromBytes(byte[] data) {
        // Always big-endian; the library follows its LittleEndian setting.
        IntBuffer ints = ByteBuffer.wrap(data).asIntBuffer();
        int[] result = new int[ints.remaining()];
        ints.get(result);
        return result;
    }
}
