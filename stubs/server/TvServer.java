/*
 * Stand-in for the app's account and content server, on the JDK's HttpServer alone: a few
 * accounts and a small catalogue, each answer computed from the request. Run it alone with
 * `java stubs/server/TvServer.java 8080`; the tests start it in-process.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Answers every HTTP request on the loopback address through one handler, which decodes the query,
 * matches username and password against fixed accounts and refuses expired ones. /login always
 * answers 200, with status 0 and a message or status 1 and the API links; any other path answers
 * 401 on refusal before its path is checked, so unknown paths give 404 only with valid
 * credentials. /player_api lists one kind's titles newest first, /epg_api four hour-long slots
 * from the current hour.
 */
public final class TvServer {
  /** Username, password, last valid day. */
  private static final String[][] ACCOUNTS = {
    {"demo", "demo123", "2099-12-31"},
    {"family", "family123", "2098-06-30"},
    {"old", "old123", "2020-01-31"},
  };

  /** Kind, title, release date, kids or not. */
  private static final String[][] CATALOGUE = {
    {"movies", "The Long Road", "2019-03-01", "no"},
    {"movies", "Robot Friends", "2021-06-15", "kids"},
    {"movies", "Night Harbour", "2023-10-20", "no"},
    {"movies", "The Little Dragon", "2022-12-01", "kids"},
    {"series", "City Lights", "2020-01-10", "no"},
    {"series", "Space Cadets", "2022-09-09", "kids"},
    {"series", "Cold Case Files", "2024-02-02", "no"},
  };

  /** The guide: an hour each, from the current hour on. */
  private static final String[] GUIDE = {"News", "Cartoons", "Weather", "Feature Film"};

  private final HttpServer server;

  /** Starts on localhost at port, or at a free port for 0. */
  public TvServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    System.out.println("TvServer on port " + new TvServer(Integer.parseInt(args[0])).port());
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String rawQuery = exchange.getRequestURI().getRawQuery();
    for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
      String[] nameValue = pair.split("=", 2);
      query.put(nameValue[0],
          URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
    }
    String[] account = Arrays.stream(ACCOUNTS)
        .filter(a -> a[0].equals(query.get("username")) && a[1].equals(query.get("password")))
        .findFirst().orElse(null);
    String refusal = account == null ? "Wrong username or password"
        : LocalDate.parse(account[2]).isBefore(LocalDate.now())
            ? "Account expired on " + account[2] : null;
    String path = exchange.getRequestURI().getPath();
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    int status = refusal == null ? 200 : 401;
    String body;
    if (path.equals("/login")) {
      status = 200;
      body = refusal != null ? "{\"status\":0,\"message\":" + json(refusal) + "}"
          : "{\"status\":1,\"username\":" + json(account[0]) + ",\"password\":" + json(account[1])
              + ",\"expire\":" + json(account[2]) + ",\"player_api\":" + json(base + "player_api")
              + ",\"epg_api\":" + json(base + "epg_api") + "}";
    } else if (refusal != null) {
      body = "{\"message\":" + json(refusal) + "}";
    } else if (path.equals("/player_api")) {
      body = catalogue(query.get("action"), "1".equals(query.get("kids")));
    } else if (!path.equals("/epg_api")) {
      status = 404;
      body = "{}";
    } else {
      LocalDateTime hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
      body = IntStream.range(0, GUIDE.length)
          .mapToObj(i -> "{\"title\":" + json(GUIDE[i]) + ",\"start\":" + json(time(hour, i))
              + ",\"end\":" + json(time(hour, i + 1)) + "}")
          .collect(Collectors.joining(",", "{\"epg_listings\":[", "]}"));
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  /** Titles of one kind, newest first; only the kids ones when kids is set. */
  private static String catalogue(String action, boolean kids) {
    return Arrays.stream(CATALOGUE)
        .filter(entry -> entry[0].equals(action) && (!kids || entry[3].equals("kids")))
        .sorted(Comparator.comparing((String[] entry) -> entry[2]).reversed())
        .map(entry -> {
          String info = "{\"title\":" + json(entry[1]) + ",\"releaseDate\":" + json(entry[2]) + "}";
          return action.equals("movies") ? info
              : "{\"info\":" + info + ",\"seasons\":[{\"name\":\"Season 1\",\"season_number\":1}]}";
        })
        .collect(Collectors.joining(",", "[", "]"));
  }

  private static String time(LocalDateTime start, int hours) {
    return start.plusHours(hours).toString().replace('T', ' ') + ":00";
  }

  private static String json(String text) {
    return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
  }
}
