/*
 * AES in CBC mode without cipher padding, using a fixed key and IV built from string constants.
 * encrypt fills the text with zero characters up to a 16-byte multiple and returns the raw cipher
 * bytes. toHex turns bytes into lowercase hex. decrypt takes such a hex string, decrypts it and
 * strips trailing zero bytes. A round trip therefore needs encrypt, then toHex, then decrypt, and
 * any plaintext that really ends in zero bytes comes back shorter.
 */
package engine.app.ecrypt;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MCrypt {
    public final Cipher cipher;
    public final IvParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER16".getBytes());
    public final SecretKeySpec key = new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(), "AES");

    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * If the cipher cannot be created, the error is printed and the field stays null; later
     * encrypt or decrypt calls then fail inside their try blocks and come back as wrapped
     * exceptions.
     */
    public MCrypt() {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
        }

        this.cipher = cipher;
    }

    public static String toHex(byte[] buf) {
        char[] chars = new char[buf.length * 2];
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps negative bytes from
            // sign-extending. For example, byte 0xff gives index 15 twice, which yields "ff".
            chars[i * 2] = HEX_DIGITS[(buf[i] & 0xf0) >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[buf[i] & 0xf];
        }
        return new String(chars);
    }

    public final byte[] decrypt(String code) {
        if (code == null || code.length() == 0) {
            return null;
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] decrypted_bytes = null;
            // Two hex characters make one byte, and an odd trailing character is ignored. A
            // one-character input leaves the array null, so doFinal fails and the failure comes
            // out as the "[decrypt]" exception.
            if (code.length() >= 2) {
                int len = code.length() / 2;
                decrypted_bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    decrypted_bytes[i] = (byte) Integer.parseInt(code.substring(i * 2, i * 2 + 2), 16);
                }
            }
            byte[] result = cipher.doFinal(decrypted_bytes);
            if (result.length > 0) {
                int cnt = 0;
                // Counts zero bytes from the end backwards, which undoes encrypt's zero fill. For
                // example, 16 decrypted bytes with 11 trailing zeros leave 5 bytes.
                for (int i = result.length - 1; i >= 0; i--) {
                    if (result[i] == 0) {
                        cnt = cnt + 1;
                    } else {
                        break;
                    }
                }
                if (cnt > 0) {
                    byte[] tmp = new byte[result.length - cnt];
                    System.arraycopy(result, 0, tmp, 0, result.length - cnt);
                    result = tmp;
                }
            }
            return result;
        } catch (Exception e) {
            // The checked Exception is rethrown through sneakyThrow, so callers get it even though
            // decrypt declares no throws clause.
            throw sneakyThrow(new Exception("[decrypt] " + e.getMessage()));
        }
    }

    public final byte[] encrypt(String text) throws Exception {
        if (text == null || text.length() == 0)
            return null;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // NoPadding requires whole 16-byte blocks. A 5-byte text gets 11 zeros to reach 16,
            // while a text that is already 32 bytes still gets 16 more, because 16 - 0 is 16.
            int padding = 16 - text.getBytes().length % 16;
            for (int i = 0; i < padding; i++) {
                text += '\0';
            }
            return cipher.doFinal(text.getBytes());
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
