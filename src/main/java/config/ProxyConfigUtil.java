package config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import space.calnonex.zeus.model.LineEntity;

/**
 * Reads config text and builds a line's V2Ray config from the templates kept in MMKV.
 */
public final class ProxyConfigUtil {
   /**
    * Reads the whole stream as UTF-8 and closes it.
    */
   public static String readAsString(InputStream inputStream) throws IOException {
      try (InputStream in = inputStream) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         int length;
         while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
         }
         return out.toString(StandardCharsets.UTF_8.name());
      }
   }

   public static <T> List<T> singletonList(T element) {
      return Collections.singletonList(element);
   }

   /**
    * Puts the line's server into the first outbound of the template named by its server_type:
    * vnext[0] with users[0].id for VMess and VLESS, servers[0] with password for Trojan. A missing
    * template throws.
    */
   public static String createConfigJson(LineEntity line) {
      JsonObject config = JsonParser.parseString(MMKV.defaultMMKV().getString(line.getServer_type(), "")).getAsJsonObject();
      JsonObject settings = config.getAsJsonArray("outbounds").get(0).getAsJsonObject().getAsJsonObject("settings");
      JsonObject server;
      if (settings.has("vnext")) {
         server = settings.getAsJsonArray("vnext").get(0).getAsJsonObject();
         server.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("id", line.getServer_id());
      } else {
         server = settings.getAsJsonArray("servers").get(0).getAsJsonObject();
         server.addProperty("password", line.getServer_id());
      }
      server.addProperty("address", line.getServer_address());
      server.addProperty("port", line.getServer_port());
      return config.toString();
   }
}
