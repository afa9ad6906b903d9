package space.calnonex.zeus.model;

/**
 * One proxy line of the server's list. server_lv 1 is free, higher levels are VIP; server_type
 * names the config template the line's server goes into.
 */
public class LineEntity {
   private String server_name;
   private int server_lv;
   private String server_type;
   private String server_address;
   private int server_port;
   private String server_id;

   public String getServer_name() {
      return server_name;
   }

   public int getServer_lv() {
      return server_lv;
   }

   public String getServer_type() {
      return server_type;
   }

   public String getServer_address() {
      return server_address;
   }

   public int getServer_port() {
      return server_port;
   }

   public String getServer_id() {
      return server_id;
   }
}
