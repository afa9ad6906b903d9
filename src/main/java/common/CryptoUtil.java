package common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's replies: Base64 text of AES/ECB/PKCS5Padding cipher text under the app's
 * key. An empty text stays empty; text that does not decrypt throws IllegalArgumentException.
 */
public final class CryptoUtil {
   private static final byte[] KEY = "zeus-calnonex-26".getBytes(StandardCharsets.UTF_8);

   public static String decrypt(String text) {
      if (text.isEmpty()) {
         return "";
      }
      try {
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
         cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
         return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
      } catch (Exception e) {
         throw new IllegalArgumentException("Cannot decrypt the reply", e);
      }
   }
}
