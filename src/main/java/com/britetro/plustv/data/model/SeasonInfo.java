/*
 * Holds one season's name and number as Gson fills them from the server's JSON keys.
 */
package com.britetro.plustv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One season of a series, as the server sends it. */
public class SeasonInfo {
    @Expose
    @SerializedName("name")
    public String name;

    /** Boxed; null when the key is absent. */
    @Expose
    @SerializedName("season_number")
    public Integer seasonNumber;
}
