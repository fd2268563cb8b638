/*
 * Wraps the epg_listings array of a guide response; getEpgListings returns null when that key is
 * absent.
 */
package com.britetro.plustv.model.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable
{
    @Expose
    @SerializedName("epg_listings")
    private List<EpgProgram> epgListings = null;

    public List<EpgProgram> getEpgListings() {
        return epgListings;
    }
}
