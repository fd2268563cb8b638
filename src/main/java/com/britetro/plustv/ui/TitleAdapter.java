/*
 * Turns any list into display strings through a caller-given function and shows each string as a
 * plain TextView row in a RecyclerView.
 */
package com.britetro.plustv.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A list of titles, one text line each. */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.Holder> {
  private final List<String> titles = new ArrayList<>();

  /** Shows the title of each item; null, as from a failed load, leaves the list as it is. */
  public <T> void show(List<T> items, Function<T, String> title) {
    // An empty list clears the rows. Titles are computed once here, not at bind time.
    if (items != null) {
      titles.clear();
      for (T item : items) {
        titles.add(title.apply(item));
      }
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return titles.size();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored, so every row is the same bare TextView.
    TextView view = new TextView(parent.getContext());
    // These padding values are pixels, not density-independent units.
    view.setPadding(16, 8, 16, 8);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    ((TextView) holder.itemView).setText(titles.get(position));
  }

  static class Holder extends RecyclerView.ViewHolder {
    Holder(TextView view) {
      super(view);
    }
  }
}
