/*
 * Shows one menu entry's titles in a RecyclerView built in code. The kind and kids extras choose
 * between the guide, movies and series calls. Every answer goes through one TitleAdapter, with
 * each row formatted from its item.
 */
package com.britetro.plustv.ui.section;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.plustv.data.TvApi;
import com.britetro.plustv.model.account.UserInfo;
import com.britetro.plustv.model.vod.MovieInfo;
import com.britetro.plustv.ui.TitleAdapter;
import com.britetro.plustv.ui.home.HomeActivity;

/** A menu entry's titles: the guide for live, else movies or series (kids ones for kids). */
public class SectionActivity extends Activity {
  public static final String EXTRA_KIND = "kind";

  public static final String EXTRA_KIDS = "kids";

  public static final String LIVE = "live";

  public static final String MOVIES = "movies";

  public static final String SERIES = "series";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TitleAdapter adapter = new TitleAdapter();
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    setContentView(list);
    UserInfo account = HomeActivity.account(getIntent());
    String kind = getIntent().getStringExtra(EXTRA_KIND);
    // A missing kids extra counts as false.
    boolean kids = getIntent().getBooleanExtra(EXTRA_KIDS, false);
    // Any kind other than live or movies, including a missing one, falls through to series.
    if (LIVE.equals(kind)) {
      // A failed guide load passes null, which leaves the list empty. Each row is the start, a
      // space-dash-space, the end, two spaces, then the title.
      TvApi.epg(account, (epg, error) -> adapter.show(epg == null ? null : epg.getEpgListings(),
          program -> program.getStart() + " - " + program.getEnd() + "  " + program.getTitle()));
    } else if (MOVIES.equals(kind)) {
      TvApi.movies(account, kids, (movies, error) -> adapter.show(movies, MovieInfo::getTitle));
    } else {
      TvApi.series(account, kids,
          (series, error) -> adapter.show(series, entry -> entry.getInfo().getTitle()));
    }
  }
}
