// Stand-in for the app's own server, whose addresses are hidden and which can't be reached here: it
// answers the app's signed GET from a line list file and a version file, encrypted as
// common.CryptoUtil.decrypt expects.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1. A GET with a non-empty sign parameter (the line request) gets
 * {"code":0,"data":"..."}, the data being the line file's text in Base64, encrypted; a GET with an
 * empty sign (the update check) gets the version file's text, encrypted. Files are read per request.
 */
public final class StandInServer {
   private static final byte[] KEY = "zeus-calnonex-26".getBytes(StandardCharsets.UTF_8);
   private final HttpServer server;
   private final Path lineFile;
   private final Path versionFile;

   /** Binds 127.0.0.1:port (0: any free port); start() begins serving. */
   public StandInServer(int port, Path lineFile, Path versionFile) throws IOException {
      this.lineFile = lineFile;
      this.versionFile = versionFile;
      this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      this.server.createContext("/", this::answer);
   }

   public void start() {
      this.server.start();
   }

   public void stop() {
      this.server.stop(0);
   }

   public int getPort() {
      return this.server.getAddress().getPort();
   }

   private void answer(HttpExchange exchange) throws IOException {
      String reply;
      if (sign(exchange.getRequestURI().getRawQuery()).isEmpty()) {
         reply = encrypt(Files.readString(this.versionFile));
      } else {
         String lines = Base64.getEncoder().encodeToString(Files.readAllBytes(this.lineFile));
         reply = "{\"code\":0,\"data\":\"" + encrypt(lines) + "\"}";
      }
      byte[] body = reply.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   /** The sign parameter of a query; "" when it is missing or empty. */
   private static String sign(String query) {
      if (query != null) {
         for (String pair : query.split("&")) {
            if (pair.startsWith("sign=")) {
               return pair.substring(5);
            }
         }
      }
      return "";
   }

   /** AES/ECB/PKCS5Padding under the app's key, as Base64 text. */
   private static String encrypt(String text) {
      try {
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
         cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
         return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Arguments: port (0: any), line list file, version file. Serves until the process ends. */
   public static void main(String[] args) throws IOException {
      StandInServer server = new StandInServer(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
      server.start();
      System.out.println("Serving on http://127.0.0.1:" + server.getPort() + "/");
   }
}
