/*
 * Holds one programme guide entry parsed by Gson; the private fields are filled by reflection, and
 * only title, start and end have getters.
 */
package com.britetro.plustv.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgProgram implements Serializable
{
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("start_timestamp")
    private String startTimestamp;

    @Expose
    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * start and end stay as the raw strings from the JSON and callers must parse them; they are
     * read separately from start_timestamp and stop_timestamp.
     */
    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("end")
    private String end;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("epg_id")
    private String epgId;

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
