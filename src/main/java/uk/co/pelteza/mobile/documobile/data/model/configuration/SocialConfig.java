/*
 * Simple XML mapping of the social settings: an optional newsURL attribute plus one mixed list
 * whose entries are built by element name.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

public class SocialConfig
{
    @Attribute(required = false)
    public String newsURL;

    /**
     * The union maps each child tag to a class, so a twitter element becomes a TwitterConfig and
     * an rss element becomes an RSSConfig. Entries keep their document order, and readers must
     * test each Object's type before casting it.
     */
    @ElementList(required = false)
    @ElementListUnion({
            @ElementList(entry = "twitter", type = TwitterConfig.class, inline = true, required = false),
            @ElementList(entry = "exchange-calendar", type = CalenderConfig.class, inline = true, required = false),
            @ElementList(entry = "exchange-inbox", type = InboxConfig.class, inline = true, required = false),
            @ElementList(entry = "rss", type = RSSConfig.class, inline = true, required = false),
            @ElementList(entry = "web", type = WebConfig.class, inline = true, required = false)
    })
    public List<Object> list;
}
