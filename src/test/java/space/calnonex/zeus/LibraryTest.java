/*
 * Checks helper code by calling it directly under Robolectric. The dispatchers are checked by the
 * name of the thread their work runs on. HttpUtils.Companion is checked for byte formatting,
 * clamping, status-line parsing, header classification and starting a coroutine. NoProxySelector,
 * NamedThreadFactory, the enum entries list and CryptoUtil.decrypt are also covered. The last test
 * requires an order of calls: MMKV is initialized, each template is stored, and only then does
 * ProxyConfigUtil.createConfigJson build a config from a LineEntity.
 */
package space.calnonex.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.DefaultDispatcher;
import app.dispatch.IoDispatcher;
import app.dispatch.SchedulerDefaults;
import app.http.ConnectionState;
import app.http.HttpUtils;
import app.proxy.NoProxySelector;
import app.util.EmptyJsonObject;
import app.util.NamedThreadFactory;
import common.CryptoUtil;
import config.ProxyConfigUtil;
import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;
import space.calnonex.zeus.model.LineEntity;

/**
 * The library parts a caller can use, and the helpers the jobs rest on: status lines, headers,
 * the server's encryption and the config templates.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
   /**
    * Short alias for the Kotlin companion object that holds the HttpUtils helpers.
    */
   private static final HttpUtils.Companion HTTP = HttpUtils.Companion;

   /**
    * Hands a Runnable to the given dispatch function and blocks until it reports its thread's
    * name. If the work never runs, get throws a TimeoutException after 5 seconds and the test
    * fails.
    */
   private static String threadOf(java.util.function.Consumer<Runnable> dispatcher) throws Exception {
      CompletableFuture<String> name = new CompletableFuture<>();
      dispatcher.accept(() -> name.complete(Thread.currentThread().getName()));
      return name.get(5, TimeUnit.SECONDS);
   }

   @Test
   public void dispatchersRunTheirWorkOnTheSchedulersThreads() throws Exception {
      assertEquals("DefaultDispatcher", threadOf(work -> DefaultDispatcher.instance.dispatch(EmptyCoroutineContext.INSTANCE, work)));
      // The IO dispatcher's work also runs on a thread named "DefaultDispatcher".
      assertEquals("DefaultDispatcher", threadOf(work -> IoDispatcher.instance.dispatch(EmptyCoroutineContext.INSTANCE, work)));
      assertEquals("DefaultDispatcher", threadOf(DefaultDispatcher.instance.getExecutor()::execute));
      // Asking the Default dispatcher for its own core pool size gives back the same instance. The
      // IO dispatcher returns a new object even for 1, and rejects 0.
      assertSame(DefaultDispatcher.instance, DefaultDispatcher.instance.limitedParallelism(SchedulerDefaults.corePoolSize));
      assertNotSame(IoDispatcher.instance, IoDispatcher.instance.limitedParallelism(1));
      assertThrows(IllegalArgumentException.class, () -> IoDispatcher.instance.limitedParallelism(0));
      assertThrows(UnsupportedOperationException.class, DefaultDispatcher.instance::close);

      // a coroutine started on the Default dispatcher runs there
      CompletableFuture<Object> result = new CompletableFuture<>();
      // The block returns its value without suspending, so resumeWith receives "ran on " plus the
      // name of the thread the block ran on.
      Function2<String, Continuation<? super String>, Object> block = (prefix, continuation) -> prefix + Thread.currentThread().getName();
      HTTP.startCoroutineCancellable(block, "ran on ", new Continuation<String>() {
         @Override
         public CoroutineContext getContext() {
            // The continuation's context is the dispatcher, which sends the start onto that
            // dispatcher's threads.
            return DefaultDispatcher.instance;
         }

         @Override
         public void resumeWith(Object value) {
            result.complete(value);
         }
      });
      assertEquals("ran on DefaultDispatcher", result.get(5, TimeUnit.SECONDS));
   }

   @Test
   public void libraryPartsDoWhatTheirCodeSays() throws Exception {
      // Any URI gives a one-element list holding NO_PROXY, and a null URI throws
      // IllegalArgumentException.
      assertEquals(List.of(Proxy.NO_PROXY), NoProxySelector.instance.select(URI.create("http://127.0.0.1/")));
      assertThrows(IllegalArgumentException.class, () -> NoProxySelector.instance.select(null));
      // The name is used as given, with no counter added, and true makes the thread a daemon.
      Thread thread = new NamedThreadFactory("worker", true).newThread(() -> { });
      assertTrue(thread.getName().equals("worker") && thread.isDaemon());
      assertEquals("{}", EmptyJsonObject.instance.toString());

      List<ConnectionState> entries = HTTP.enumEntries(ConnectionState.values());
      assertEquals(List.of(ConnectionState.values()), entries);
      // The list keeps the order of values(), so DISCONNECTED is at index 2.
      assertEquals(2, entries.indexOf(ConnectionState.DISCONNECTED));
      // The raw cast lets a constant of another enum be passed to indexOf, which gives -1 instead
      // of throwing.
      assertEquals(-1, ((List) entries).indexOf(Protocol.HTTP_1_0));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      new ObjectOutputStream(bytes).writeObject(entries);
      // A serialization round trip must give a list that is equal to the original and of the same
      // class.
      Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
      assertEquals(entries, copy);
      assertEquals(entries.getClass(), copy.getClass());
   }

   @Test
   public void httpHelpersDoWhatTheirCodeSays() throws Exception {
      // 1536 / 1024 = 1.5 gives "1.5 KB". The true flag adds "/s", so 2 * 1024 * 1024 gives "2.0
      // MB/s". One GiB is shown with two decimals, as "1.00 GB".
      assertEquals("1.5 KB", HTTP.formatByteSize(1536, false));
      assertEquals("2.0 MB/s", HTTP.formatByteSize(2 * 1024 * 1024, true));
      assertEquals("1.00 GB", HTTP.formatByteSize(1024.0 * 1024 * 1024, false));
      // clamp(value, max) keeps the value within 0..max: 15 becomes 10 and -3 becomes 0. clampUnit
      // caps 1.4 at 1.
      assertEquals(10, HTTP.clamp(15, 10));
      assertEquals(0, HTTP.clamp(-3, 10));
      assertEquals(1f, HTTP.clampUnit(1.4f), 0);
      assertEquals("05", HTTP.padTwoDigits(5));
      assertTrue(HTTP.isNullOrEmpty("") && !HTTP.isNullOrEmpty("a"));
      StringBuilder sb = new StringBuilder();
      // A null value appends "null", a char is appended as is, and a transform is applied when one
      // is given, which builds "nullc<7>".
      HTTP.appendValue(sb, null, null);
      HTTP.appendValue(sb, 'c', null);
      HTTP.appendValue(sb, 7, value -> "<" + value + ">");
      assertEquals("nullc<7>", sb.toString());
      IllegalStateException failure = new IllegalStateException();
      // failure wraps the throwable, and throwOnFailure rethrows that same instance. A plain value
      // passes through without throwing.
      assertSame(failure, assertThrows(IllegalStateException.class, () -> HTTP.throwOnFailure(HTTP.failure(failure))));
      HTTP.throwOnFailure("value");
      File file = File.createTempFile("copy", ".txt");
      HTTP.copyStream(file, new ByteArrayInputStream("copied".getBytes()));
      assertEquals("copied", Files.readString(file.toPath()));

      // Hop-by-hop names give false whatever their case. Content-Type and null give true.
      assertFalse(HTTP.isEndToEndHeader("connection"));
      assertFalse(HTTP.isEndToEndHeader("Transfer-Encoding"));
      assertTrue(HTTP.isEndToEndHeader("Content-Type"));
      assertTrue(HTTP.isEndToEndHeader(null));
   }

   @Test
   public void statusLinesAreParsedAndMalformedOnesRefused() {
      StatusLine line = HTTP.parseStatusLine("HTTP/1.1 404 Not Found");
      assertTrue(line.protocol == Protocol.HTTP_1_1 && line.code == 404 && "Not Found".equals(line.message));
      // A code with no message parses with an empty message.
      line = HTTP.parseStatusLine("HTTP/1.0 200");
      assertTrue(line.protocol == Protocol.HTTP_1_0 && line.code == 200 && line.message.isEmpty());
      // ICY lines map to HTTP_1_0 and SOURCETABLE lines map to HTTP_1_1.
      assertEquals(Protocol.HTTP_1_0, HTTP.parseStatusLine("ICY 200 OK").protocol);
      assertEquals(Protocol.HTTP_1_1, HTTP.parseStatusLine("SOURCETABLE 200 OK").protocol);
      // Rejected in order: an unknown minor version, a two-digit code, a non-digit code, a message
      // with no space before it, a missing code, and an unknown protocol prefix.
      for (String bad : new String[] {"HTTP/1.2 200 OK", "HTTP/1.1 20", "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK", "HTTP/1.1", "SPDY 200 OK"}) {
         assertThrows(bad, ProtocolException.class, () -> HTTP.parseStatusLine(bad));
      }
   }

   @Test
   public void cryptoUtilDecryptsTheServersEncoding() {
      // Empty input gives empty output, the sample string is expected to decrypt to the JSON
      // shown, and plain text is rejected with IllegalArgumentException.
      assertEquals("", CryptoUtil.decrypt(""));
      assertEquals("{\"code\":0}", CryptoUtil.decrypt("WlcYoeR/aScdTm2l4p9hQQ=="));
      assertThrows(IllegalArgumentException.class, () -> CryptoUtil.decrypt("not encrypted"));
   }

   @Test
   public void configJsonPutsTheLinesServerIntoEachTemplate() throws Exception {
      // MMKV must be initialized before defaultMMKV is used.
      MMKV.initialize(RuntimeEnvironment.getApplication());
      for (String type : new String[] {"trojan", "trojan_ws", "vless", "vless_ws", "vmess", "vmess_ws"}) {
         // Each template is stored in MMKV under its type name, from the asset of the same name,
         // before a config is built for that type.
         MMKV.defaultMMKV().putString(type, ProxyConfigUtil.readAsString(RuntimeEnvironment.getApplication().getAssets().open(type + ".json")));
         LineEntity line = new Gson().fromJson("{\"server_type\":\"" + type + "\",\"server_address\":\"10.0.0.9\",\"server_port\":4433,\"server_id\":\"secret\"}", LineEntity.class);
         JsonObject outbound = JsonParser.parseString(ProxyConfigUtil.createConfigJson(line)).getAsJsonObject()
               .getAsJsonArray("outbounds").get(0).getAsJsonObject();
         JsonObject settings = outbound.getAsJsonObject("settings");
         // Trojan templates keep the server under "servers" with the id as its password. The
         // others use "vnext", with the id in users[0].id.
         JsonObject server = settings.getAsJsonArray(type.startsWith("trojan") ? "servers" : "vnext").get(0).getAsJsonObject();
         assertEquals(type, "10.0.0.9", server.get("address").getAsString());
         assertEquals(4433, server.get("port").getAsInt());
         assertEquals("secret", type.startsWith("trojan") ? server.get("password").getAsString()
               : server.getAsJsonArray("users").get(0).getAsJsonObject().get("id").getAsString());
         // Trojan types expect "trojan". The others drop a "_ws" suffix, so "vless_ws" gives
         // "vless" and "vmess" stays "vmess".
         assertEquals(type.startsWith("trojan") ? "trojan" : type.substring(0, type.length() - (type.endsWith("_ws") ? 3 : 0)), outbound.get("protocol").getAsString());
      }
   }
}
