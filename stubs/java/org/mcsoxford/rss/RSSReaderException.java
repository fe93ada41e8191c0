/*
 * Stand-in for android-rss (org.mcsoxford.rss), which no registry in use serves. Written from the
 * app's calls only (SocialRSSActivity, RSSFragment): fetches an RSS feed over HTTP and parses its
 * items (title, link, description, publication date).
 */
package org.mcsoxford.rss;

/**
 * The feed could not be fetched (HTTP status other than 200) or parsed.
 */
public class RSSReaderException extends Exception {

    private final int status;

    public RSSReaderException(int status, String message) {
        super(message);
        this.status = status;
    }

    public RSSReaderException(String message, Throwable cause) {
        super(message, cause);
        this.status = -1;
    }

    /**
     * The HTTP status of the failed request, or -1 when the failure was not an HTTP status.
     */
    public int getStatus() {
        return status;
    }
}
