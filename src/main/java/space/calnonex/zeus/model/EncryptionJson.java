package space.calnonex.zeus.model;

/**
 * The line list reply: code 0 on success, data the encrypted list.
 */
public class EncryptionJson {
   private int code;
   private String data;

   public int getCode() {
      return code;
   }

   public String getData() {
      return data;
   }
}
