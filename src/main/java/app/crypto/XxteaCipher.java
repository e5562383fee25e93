package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA encryption of UTF-8 strings; the UTF-8 key is zero-padded or cut to 16 bytes.
 */
public final class XxteaCipher {

    /**
     * Encrypts a UTF-8 String using a UTF-8 String key.
     * @param text The string to encrypt.
     * @param key The encryption key.
     * @return The encrypted byte array.
     */
    public static byte[] encrypt(String text, String key) {
        // Java always supports UTF-8, so the null return is not reached in practice. Empty text
        // gives an empty array. Otherwise the output is whole 4-byte words with at least two
        // words: 3 bytes become 8, and 9 bytes become 12.
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            byte[] keyBytes = key.getBytes("UTF-8");
            return encryptBytes(textBytes, keyBytes);
        } catch (UnsupportedEncodingException e) { return null; }
    }

    /**
     * Decrypts a Base64 encoded encrypted string using a UTF-8 String key.
     * @param encrypted_base64 The Base64 encoded string to decrypt.
     * @param key The encryption key.
     * @return The decrypted String.
     */
    public static String decryptBase64(String encrypted_base64, String key) {
        try {
            // Invalid Base64 returns "" through the IllegalArgumentException catch. It does not
            // return null.
            byte[] encryptedBytes = Base64.decode(encrypted_base64, Base64.NO_WRAP);
            byte[] decryptedBytes = decryptBytes(encryptedBytes, key);

            if (decryptedBytes == null) return null;

            // Decode to UTF-8 String and remove trailing null bytes (\0 values at end)
            String decryptedText = new String(decryptedBytes, "UTF-8");
            // This strips the zero bytes added to fill the last word. Zero bytes at the end of the
            // original text are stripped too.
            return decryptedText.replaceAll("\0+$", "");
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (IllegalArgumentException e) {
            // Invalid Base64 format
            return "";
        }

    }

    // --- Core Encryption/Decryption Logic ---

    private static byte[] decryptBytes(byte[] data, String key) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");

            // Empty input is returned unchanged, which matches encrypt on empty text.
            if (data.length == 0) { return data; }

            int[] v = toIntArray(data);
            int[] k = toIntArray(padKey(keyBytes));

            if (v.length == 0) { return toBytes(v); } // Handle empty array case

            int n = v.length;
            // This must match encrypt's formula: n=2 gives 32 rounds, n=13 gives 10, and any n of
            // 53 or more gives 6.
            int rounds = 6 + 52 / n;

            // Initial y is v[0]
            int y = v[0];
            // Total sum = -1640531527 * rounds, handled by int arithmetic
            int sum = -1640531527 * rounds;

            // sum starts at rounds times the constant with int wraparound. Each pass adds the
            // constant back, so the loop ends at 0 after exactly rounds passes.
            while (sum != 0) {
                // key index selector for this round
                int e = sum >>> 2 & 3;
                // Iterate p from n-1 down to 0
                for (int p = n - 1; p >= 0; p--) {
                    // z is v[p-1]
                    // For p=0, z refers to v[n-1]
                    int z = (p > 0) ? v[p-1] : v[n-1];

                    // party: (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)
                    int party = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);

                    // secondPart: (sum ^ y) + (k[(p & 3) ^ e] ^ z)
                    // k index is (p & 3) ^ e
                    int secondPart = (sum ^ y) + (k[(p & 3) ^ e] ^ z);

                    // y = v[p] -= (party ^ secondPart)
                    y = v[p] -= (party ^ secondPart);
                }
                sum += 1640531527; // sum -= 0x9e3779b9
            }
            return toBytes(v);
        } catch (UnsupportedEncodingException e) { return null; }
    }

    // --- Helper Methods ---

    private static byte[] padKey(byte[] key) {
        // Keys shorter than 16 bytes get zero bytes appended, e.g. 10 bytes plus 6 zeros. Longer
        // keys keep only their first 16 bytes.
        final int KEY_SIZE = 16;

        if (key.length == KEY_SIZE) return key;
        byte[] newKey = new byte[KEY_SIZE];
        // Copy up to 16 bytes
        if (key.length < KEY_SIZE) { System.arraycopy(key, 0, newKey, 0, key.length); } else { System.arraycopy(key, 0, newKey, 0, KEY_SIZE); }
        return newKey;
    }

    private static byte[] encryptBytes(byte[] data, byte[] keyBytes) {
        if (data.length == 0) { return data; }

        int[] v = toIntArray(data);
        int[] k = toIntArray(padKey(keyBytes));

        if (v.length == 0) { return toBytes(v); }

        // A single word is padded to two words
        if (v.length <= 1) { v = new int[]{v[0], 0}; }

        // n is at least 2 here because a single word was padded to two.
        int n = v.length;
        int rounds = 6 + 52 / n;

        // Initial z is v[n-1]
        int z = v[n - 1];
        // Initial y is v[0]
        int y = v[0];
        int sum = 0;

        // sum grows by the constant each round; decrypt starts from the final total and steps
        // back.
        while (rounds-- > 0) {
            // sum += 0x9e3779b9
            sum -= 1640531527;
            int e = sum >>> 2 & 3;

            for (int p = 0; p < n; p++) {
                // y is (p+1 < n) ? v[p+1] : v[0]
                y = v[(p + 1) % n];

                // party: (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)
                int party = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);

                // secondPart: (sum ^ y) + (k[(p & 3) ^ e] ^ z)
                // k index is (p & 3) ^ e
                int secondPart = (sum ^ y) + (k[(p & 3) ^ e] ^ z);

                // z = v[p] += (party ^ secondPart)
                z = v[p] += (party ^ secondPart);
            }
        }
        return toBytes(v);
    }

    /**
     * Bytes are packed little-endian, four to a word. 01 02 03 04 becomes 0x04030201. A 5-byte
     * input gives 2 words, the last holding 1 byte and three zero bytes.
     */
    private static int[] toIntArray(byte[] data) {
        // Calculate integer array length
        int[] d = new int[(data.length & 3) == 0 ? data.length >>> 2 : 1 + (data.length >>> 2)];

        for (int i = 0; i < data.length; i++) {
            int value = (int) (data[i] & 0xFF);
            // & 0xFF stops negative bytes from sign-extending into the higher bytes of the word.
            d[i >>> 2] |= (value) << ((i & 3) << 3);
        }
        return d;
    }

    private static byte[] toBytes(int[] v) {
        // Every word writes 4 bytes, so padding zeros stay in the output.
        int byteLength = v.length << 2;
        byte[] result = new byte[byteLength];

        for (int i = 0; i < byteLength; i++) {
            // & 255 is unnecessary as we are casting to byte
            result[i] = (byte)(v[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
