package uk.co.pelteza.mobile.documobile.data.model.social;

import com.google.gson.annotations.SerializedName;

/**
 * One tweet of a timeline, as Gson reads it from the Twitter API JSON. created_at keeps
 * Twitter's text form, e.g. "Wed Aug 27 13:08:45 +0000 2008". For a retweet, retweeted_status
 * holds the original tweet; otherwise it is null.
 */
public class Tweet {

    @SerializedName("id_str")
    private String id;

    @SerializedName("created_at")
    private String dateCreated;

    @SerializedName("text")
    private String text;

    @SerializedName("user")
    private TwitterUser user;

    @SerializedName("retweeted_status")
    private Tweet retweet;

    public String getId() {
        return id;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getText() {
        return text;
    }

    public TwitterUser getUser() {
        return user;
    }

    public Tweet getRetweet() {
        return retweet;
    }
}
