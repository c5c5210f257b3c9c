// Stand-in for the TianAPI service (apis.tianapi.com), which can't be reached from here: a small
// HTTP server on localhost answering the lunar conversion (lunar/index, both types, computed by
// cn.6tail:lunar) and the four one-sentence services (zaoan, wanan, dujitang, caihongpi), each call
// with a line picked at random from that service's text file in this folder.
// Run alone: java -cp <lunar jar> stubs/tianapi/tianapi/TianApiServer.java <port> [folder of the texts]
package tianapi;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class TianApiServer {
  private static final Random RANDOM = new Random();

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/tianapi"));
  }

  public static HttpServer start(int port, Path textFolder) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/lunar/index", exchange -> answer(exchange, lunar(query(exchange))));
    for (String service : new String[] {"zaoan", "wanan", "dujitang", "caihongpi"}) {
      List<String> lines = Files.readAllLines(textFolder.resolve(service + ".txt"), StandardCharsets.UTF_8);
      // The query, key included, is never read, and every call gets code 200, whereas TianAPI
      // checks the key and answers with an error code when it is missing or wrong.
      server.createContext("/" + service + "/index", exchange -> answer(exchange,
          ok("{\"content\":\"" + lines.get(RANDOM.nextInt(lines.size())).replace("\"", "\\\"") + "\"}")));
    }
    server.start();
    return server;
  }

  /** type 1 reads date as a lunar year-month-day, otherwise as a gregorian yyyy-MM-dd. */
  static String lunar(Map<String, String> query) {
    try {
      String date = query.get("date");
      Lunar lunar;
      if ("1".equals(query.get("type"))) {
        String[] ymd = date.split("-");
        lunar = Lunar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
      } else {
        LocalDate day = LocalDate.parse(date);
        lunar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
      }
      // Only these four fields are built, while TianAPI's lunar answer carries more.
      return ok("{\"gregoriandate\":\"" + lunar.getSolar().toYmd()
          + "\",\"lunardate\":\"" + lunar.getYear() + "-" + Math.abs(lunar.getMonth()) + "-" + lunar.getDay()
          + "\",\"lubarmonth\":\"" + lunar.getMonthInChinese() + "月"
          + "\",\"lunarday\":\"" + lunar.getDayInChinese() + "\"}");
    } catch (RuntimeException e) {
      return "{\"code\":250,\"msg\":\"数据返回为空\"}";
    }
  }

  private static String ok(String result) {
    return "{\"code\":200,\"msg\":\"success\",\"result\":" + result + "}";
  }

  private static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return query;
  }

  private static void answer(HttpExchange exchange, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
