/*
 * Pairs a series' season list with its descriptive info, reusing MovieInfo for the info; either
 * field stays null when its JSON key is missing.
 */
package com.britetro.plustv.model.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.britetro.plustv.data.model.SeasonInfo;

import java.util.List;

public class SeriesInfo {
    @Expose
    @SerializedName("seasons")
    public List<SeasonInfo> seasons;

    @Expose
    @SerializedName("info")
    public MovieInfo info;

    public MovieInfo getInfo() {
        return info;
    }

    public List<SeasonInfo> getSeasons() {
        return seasons;
    }
}
