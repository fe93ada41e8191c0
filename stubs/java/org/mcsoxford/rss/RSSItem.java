/*
 * Stand-in for android-rss (org.mcsoxford.rss), which no registry in use serves. Written from the
 * app's calls only (SocialRSSActivity, RSSFragment): fetches an RSS feed over HTTP and parses its
 * items (title, link, description, publication date).
 */
package org.mcsoxford.rss;

import android.net.Uri;

import java.util.Date;

/**
 * One item of a feed. Missing elements are null.
 */
public class RSSItem {

    String title;
    Uri link;
    String description;
    Date pubDate;

    public String getTitle() {
        return title;
    }

    public Uri getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public Date getPubDate() {
        return pubDate;
    }
}
