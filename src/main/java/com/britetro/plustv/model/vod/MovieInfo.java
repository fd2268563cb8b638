/*
 * Holds the details of one title as parsed by Gson, with public fields keyed by SerializedName and
 * getters for only some of the text fields.
 */
package com.britetro.plustv.model.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieInfo {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("cast")
    public String cast;

    @Expose
    @SerializedName("plot")
    public String plot;

    @Expose
    @SerializedName("icon")
    public String icon;

    @Expose
    @SerializedName("genre")
    public String genre;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("trailer")
    public String trailer;

    /**
     * likes and dislikes are Integer, so they stay null when the JSON omits them.
     */
    @Expose
    @SerializedName("dislikes")
    public Integer dislikes;

    /**
     * Stays null when the backdrop key is absent; otherwise holds the parsed list of strings.
     */
    @Expose
    @SerializedName("backdrop")
    public List<String> backdrop = null;

    /**
     * Read from the JSON key catid, not from a key matching the field name.
     */
    @Expose
    @SerializedName("catid")
    public String categoryId;

    @Expose
    @SerializedName("likes")
    public Integer likes;

    @Expose
    @SerializedName("icon_big")
    public String iconBig;

    @Expose
    @SerializedName("rating")
    public String rating;

    @Expose
    @SerializedName("director")
    public String director;

    /**
     * This JSON key is camel case, unlike snake_case keys such as icon_big.
     */
    @Expose
    @SerializedName("releaseDate")
    public String releaseDate;

    public String getGenre() {
        return genre;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getCast() {
        return cast;
    }

    public String getPlot() {
        return plot;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getIcon() {
        return icon;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
