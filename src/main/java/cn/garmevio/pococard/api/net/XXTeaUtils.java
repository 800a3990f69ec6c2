/*
 * The public encrypt packs the data into words with its byte length appended, packs the key into
 * words, scrambles the data words in place, and unpacks every word back to bytes. The output is
 * always a multiple of four bytes and at least four bytes longer than the input; for example, 5
 * bytes become 12.
 */
package cn.garmevio.pococard.api.net;

/**
 * XXTEA block cipher over little-endian 32-bit words. The data length is kept in an extra last
 * word; the key is read as at most four words.
 */
public class XXTeaUtils {

    private static final int DELTA = 0x9E3779B9;

    public static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back as the same array, with no length word added.
        if (data.length == 0) {
            return data;
        }
        return toByteArray(encrypt(toIntArray(data, true), toIntArray(key, false)));
    }

    private static int[] encrypt(int[] v, int[] k) {
        // A key shorter than 16 bytes is zero-padded to four words. A longer key is never read
        // past k[3], because p & 3 ^ e is always in 0..3.
        if (k.length < 4) {
            int[] key = new int[4];
            System.arraycopy(k, 0, key, 0, k.length);
            k = key;
        }
        int n = v.length - 1;
        // Number of rounds: q = 6 + 52 / wordCount. For 5 bytes, n = 2 and there are 3 words, so q
        // = 6 + 17 = 23.
        int z = v[n], y, sum = 0, e, p, q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += DELTA;
            // e takes bits 2 and 3 of sum and is XORed with p & 3 to pick a different key word in
            // each round.
            e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
            }
            y = v[0];
            // The last word wraps around and mixes with v[0]; at this point p equals n.
            z = v[n] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
        }
        return v;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        // The word count rounds up, so 5 bytes need 2 words.
        int n = (data.length & 3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1;
        int[] result = new int[includeLength ? n + 1 : n];
        if (includeLength) {
            result[n] = data.length;
        }
        for (int i = 0; i < data.length; i++) {
            // Byte i lands in word i/4 at bit offset 8*(i%4), so byte 0 is the low byte of word 0.
            result[i >>> 2] |= (0xff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toByteArray(int[] data) {
        byte[] result = new byte[data.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
