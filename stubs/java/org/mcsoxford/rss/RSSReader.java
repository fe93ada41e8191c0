/*
 * Stand-in for android-rss (org.mcsoxford.rss), which no registry in use serves. Written from the
 * app's calls only (SocialRSSActivity, RSSFragment): fetches an RSS feed over HTTP and parses its
 * items (title, link, description, publication date).
 */
package org.mcsoxford.rss;

import android.net.Uri;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads feeds. Blocking: call it off the main thread.
 */
public class RSSReader {

    private static final int TIMEOUT_MS = 30000;

    /**
     * Publication dates are RFC 822 dates ("Tue, 10 Jun 2003 04:00:00 GMT"), with or without the
     * day name and seconds.
     */
    private static final String[] DATE_FORMATS = {
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm Z",
            "yyyy-MM-dd'T'HH:mm:ssXXX"
    };

    /**
     * Fetches the feed at uri (following redirects) and parses it.
     */
    public RSSFeed load(String uri) throws RSSReaderException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new RSSReaderException(status, "Unexpected HTTP status " + status + " for " + uri);
            }
            try (InputStream in = connection.getInputStream()) {
                return parse(in);
            }
        } catch (IOException e) {
            throw new RSSReaderException("Cannot load " + uri, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the item elements of an RSS 0.9x/1.0/2.0 document.
     */
    RSSFeed parse(InputStream in) throws RSSReaderException {
        RSSFeed feed = new RSSFeed();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            RSSItem item = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("item".equalsIgnoreCase(name)) {
                        item = new RSSItem();
                    } else if (item != null) {
                        switch (name) {
                            case "title":
                                item.title = readText(parser);
                                break;
                            case "link":
                                String link = readText(parser);
                                item.link = link == null ? null : Uri.parse(link);
                                break;
                            case "description":
                                item.description = readText(parser);
                                break;
                            case "pubDate":
                            case "dc:date":
                                item.pubDate = parseDate(readText(parser));
                                break;
                            default:
                                break;
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "item".equalsIgnoreCase(parser.getName()) && item != null) {
                    feed.items.add(item);
                    item = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new RSSReaderException("Cannot parse the feed", e);
        }
        return feed;
    }

    /**
     * The text of the current element (CDATA included), trimmed.
     */
    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        String text = parser.nextText();
        return text == null ? null : text.trim();
    }

    static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
