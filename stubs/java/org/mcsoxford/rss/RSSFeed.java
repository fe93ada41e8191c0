/*
 * Stand-in for android-rss (org.mcsoxford.rss), which no registry in use serves. Written from the
 * app's calls only (SocialRSSActivity, RSSFragment): fetches an RSS feed over HTTP and parses its
 * items (title, link, description, publication date).
 */
package org.mcsoxford.rss;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded feed: its items in document order.
 */
public class RSSFeed {

    final List<RSSItem> items = new ArrayList<>();

    public List<RSSItem> getItems() {
        return items;
    }
}
