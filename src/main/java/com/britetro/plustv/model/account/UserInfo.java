/*
 * Carries the account and server details that Gson reads from a JSON response, with each field
 * mapped to its JSON key through SerializedName. Fields are public, so callers may read them
 * directly; getters exist for only some of them, such as username, expire, host, status and user
 * agent.
 */
package com.britetro.plustv.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {
    /**
     * Expose marks each field for Gson instances that exclude fields lacking the annotation; such
     * an instance would skip a field without it.
     */
    @Expose
    @SerializedName("apk_ver_code")
    public String apkVerCode;
    @Expose
    @SerializedName("epg_api")
    public String epgApi;
    @Expose
    @SerializedName("expire")
    public String expire;
    /**
     * Numeric flags use Integer rather than int, so a key missing from the JSON leaves null;
     * callers that unbox them must check for null first.
     */
    @Expose
    @SerializedName("force_update")
    public Integer forceUpdate;
    @Expose
    @SerializedName("host")
    public String host;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("player_api")
    public String playerApi;
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("timezone")
    public String timezone;
    @Expose
    @SerializedName("update_url")
    public String updateUrl;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("update_ch")
    public String updateChannel;
    @Expose
    @SerializedName("user_agent")
    public String userAgent;
    @Expose
    @SerializedName("apk_page")
    public String apkPage;
    @Expose
    @SerializedName("code_id")
    public String codeId;
    @Expose
    @SerializedName("server_name")
    public String serverName;
    /**
     * Stays null when the response has no allowed_output_formats key; a present key yields the
     * parsed list of strings.
     */
    @Expose
    @SerializedName("allowed_output_formats")
    public List<String> allowedOutputFormats = null;
    /**
     * Held as a String, unlike the Integer counters below, so any numeric use needs parsing.
     */
    @Expose
    @SerializedName("max_connections")
    public String maxConnections;
    @Expose
    @SerializedName("act_limit")
    public Integer activeLimit;
    @Expose
    @SerializedName("act_cnt")
    public Integer activeCount;
    @Expose
    @SerializedName("adm_act_cnt")
    public Integer adminActiveCount;
    @Expose
    @SerializedName("rememberVal")
    public Integer rememberVal;

    public String getUsername() {
        return username;
    }

    public String getApkVerCode() {
        return apkVerCode;
    }

    public String getEpgApi() {
        return epgApi;
    }

    public String getExpire() {
        return expire;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getHost() {
        return host;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerApi() {
        return playerApi;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUserAgent() { return userAgent;}

}
