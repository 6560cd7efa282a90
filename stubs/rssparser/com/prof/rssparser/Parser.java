// Stand-in for com.prof.rssparser.Parser (the RSS-Parser library), which no registry here serves. Only
// what RssListFragment calls: new Parser(), execute(url), onFinish(listener) with
// OnTaskCompleted.onTaskCompleted(list) / onError(). execute fetches the feed on a background thread
// and parses its <item> elements with Android's XmlPullParser; the result reaches the listener on the
// main thread, also when onFinish is called after execute.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Parser {

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    /** The <item> children kept; others (which may nest elements) are skipped. */
    private static final List<String> TAGS = Arrays.asList("title", "link", "description", "pubDate");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnTaskCompleted listener;
    private boolean done;
    private ArrayList<Article> result;

    public void onFinish(OnTaskCompleted onComplete) {
        listener = onComplete;
        deliver();
    }

    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Article> articles;
                try {
                    articles = fetch(url);
                } catch (Exception e) {
                    articles = null;
                }
                final ArrayList<Article> parsed = articles;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result = parsed;
                        done = true;
                        deliver();
                    }
                });
            }
        }).start();
    }

    private void deliver() {
        if (!done || listener == null) {
            return;
        }
        done = false;
        if (result != null) {
            listener.onTaskCompleted(result);
        } else {
            listener.onError();
        }
    }

    private static ArrayList<Article> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return parse(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static ArrayList<Article> parse(InputStream in) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xml.setInput(in, null);
        ArrayList<Article> articles = new ArrayList<>();
        Article current = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG) {
                if ("item".equals(xml.getName())) {
                    current = new Article();
                } else if (current != null && TAGS.contains(xml.getName())) {
                    // Only title, link, description and pubDate are read into an Article in this
                    // stub, while the RSS-Parser library also fills fields such as author, image
                    // and categories.
                    current.set(xml.getName(), xml.nextText().trim());
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(xml.getName()) && current != null) {
                articles.add(current);
                current = null;
            }
        }
        return articles;
    }
}
