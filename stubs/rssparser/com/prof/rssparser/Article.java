// Stand-in for com.prof.rssparser.Article (the RSS-Parser library), which no registry here serves.
// RssListFragment only names the type; one Article holds one feed <item>.
package com.prof.rssparser;

/**
 * Lacks the library's author, image, content and category fields.
 */
public class Article {
    private String title;
    private String link;
    private String description;
    private String pubDate;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getPubDate() {
        return pubDate;
    }

    /** Keeps the text of one <item> child element: title, link, description or pubDate. */
    void set(String tag, String text) {
        if ("title".equals(tag)) {
            title = text;
        } else if ("link".equals(tag)) {
            link = text;
        } else if ("description".equals(tag)) {
            description = text;
        } else {
            pubDate = text;
        }
    }
}
