/*
 * Hashes the platform-default bytes of a string with MD5 and returns the digest as 32 lowercase
 * hex characters. A missing MD5 provider becomes a RuntimeException.
 */
package cn.garmevio.pococard.api.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**MD5 utils
 */
public class MD5Utils {

    /**
     * @param data 要进行MD5加密的数据
     * @return 加密后的数据
     */
    public static String toMD5( String data ) throws RuntimeException {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance( "MD5" );
            return toHex(messageDigest.digest(data.getBytes()));
        }
        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("md5");
        }
    }

    private static String toHex(byte[] input) {
        if (input == null)
            return null;

        StringBuilder output = new StringBuilder();

        for (int i = 0; i < input.length; i++) {
            // Masking with 0xff turns a negative byte into 0 to 255, and values below 16 get a
            // leading zero so every byte becomes two characters: -1 gives ff, and 10 gives 0a.
            int current = input[i] & 0xff;

            if (current < 16)
                output.append("0");

            output.append(Integer.toString(current, 16));
        }
        return output.toString();
    }

    public static void main(String [] args)  throws Exception{
    }


}
