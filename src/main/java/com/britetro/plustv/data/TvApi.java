/*
 * Builds query URLs for the server's login, player and guide endpoints, fetches them on a shared
 * cached thread pool, parses the JSON body with Gson into the requested type, and posts the
 * outcome back through the main-looper handler. Every public call funnels into get, so callbacks
 * always run on the main thread, and error is non-null only when fetching or parsing threw. Login
 * reads its base URL from preferences before any account exists; the other calls take their
 * endpoint URLs and credentials from the logged-in account.
 */
package com.britetro.plustv.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.britetro.plustv.R;
import com.britetro.plustv.model.account.UserInfo;
import com.britetro.plustv.model.epg.EpgResponse;
import com.britetro.plustv.model.vod.MovieInfo;
import com.britetro.plustv.model.vod.SeriesInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the account and content server. Each call runs off the main thread and hands its
 * result, or why it failed, to the callback on the main thread.
 */
public final class TvApi {
  public interface Callback<T> {
    void onResult(T result, Exception error);
  }

  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private static final Gson GSON = new Gson();

  public static void login(Context context, String username, String password,
      Callback<UserInfo> callback) {
    // The stored server URL wins over the resource. Either one must end with a slash, because
    // "login" is appended directly to it.
    String serverUrl = Prefs.get(context)
        .getString(Prefs.SERVER_URL, context.getString(R.string.server_url));
    get(serverUrl + "login", UserInfo.class, callback,
        "username", username, "password", password);
  }

  public static void movies(UserInfo account, boolean kids, Callback<List<MovieInfo>> callback) {
    playerApi(account, "movies", kids, MovieInfo.class, callback);
  }

  public static void series(UserInfo account, boolean kids, Callback<List<SeriesInfo>> callback) {
    playerApi(account, "series", kids, SeriesInfo.class, callback);
  }

  public static void epg(UserInfo account, Callback<EpgResponse> callback) {
    get(account.getEpgApi(), EpgResponse.class, callback,
        "username", account.getUsername(), "password", account.getPassword());
  }

  /**
   * A kids value of true adds kids=1. False passes null, which get leaves out, so the query then
   * ends at action=movies or action=series. getParameterized builds the List-of-item type that
   * Gson needs at runtime.
   */
  private static <T> void playerApi(UserInfo account, String action, boolean kids,
      Class<T> item, Callback<List<T>> callback) {
    get(account.getPlayerApi(), TypeToken.getParameterized(List.class, item).getType(), callback,
        "username", account.getUsername(), "password", account.getPassword(),
        "action", action, "kids", kids ? "1" : null);
  }

  /** GETs url with the given name/value pairs as its query (null values left out). */
  private static <T> void get(String url, Type type, Callback<T> callback,
      String... query) {
    // Everything, including building the URL, runs on a pool thread. Any exception, such as a
    // malformed URL or an odd-length query whose last name has no value, ends up in error.
    EXECUTOR.execute(() -> {
      T result = null;
      Exception error = null;
      try {
        StringBuilder address = new StringBuilder(url);
        // query holds names at even indexes and their values at odd ones. Only the values are
        // URL-encoded; the names are appended as they are.
        for (int i = 0; i < query.length; i += 2) {
          if (query[i + 1] != null) {
            address.append(i == 0 ? '?' : '&').append(query[i]).append('=')
                .append(URLEncoder.encode(query[i + 1], "UTF-8"));
          }
        }
        HttpURLConnection connection =
            (HttpURLConnection) new URL(address.toString()).openConnection();
        // getInputStream throws for HTTP error statuses, so such a response reaches the callback
        // as an error rather than as a parsed body.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
          result = GSON.fromJson(reader, type);
        } finally {
          // Runs even when reading or parsing throws, so the connection is always released.
          connection.disconnect();
        }
      } catch (Exception e) {
        error = e;
      }
      // result and error are reassigned above, so the posted lambda needs these effectively final
      // copies.
      T answer = result;
      Exception failure = error;
      MAIN.post(() -> callback.onResult(answer, failure));
    });
  }
}
