/*
 * Holds the update check reply: a code, and in data the version code, download URL and message.
 * The fields have no setters, so they are filled by reflection, as Gson does.
 */
package space.calnonex.zeus.model;

/**
 * The update check reply: code 0 on success, data the newest version.
 */
public class AppUpdateJson {
   private int code;
   private Data data;

   public int getCode() {
      return code;
   }

   public Data getData() {
      return data;
   }

   public static class Data {
      private int ver_code;
      private String url;
      private String update_message;

      public int getVer_code() {
         return ver_code;
      }

      public String getUrl() {
         return url;
      }

      public String getUpdate_message() {
         return update_message;
      }
   }
}
