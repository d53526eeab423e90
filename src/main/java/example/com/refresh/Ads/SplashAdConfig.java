/*
 * Carries article text (title, author, notice, summary, body, url, date) and a set of ad
 * identifier strings as plain mutable fields. Each field is public, so callers may read or write
 * it directly as well as through the setters, and only adMobAppId and title have getters. Nothing
 * is validated or defaulted, so every field stays null until something sets it.
 */
package example.com.refresh.Ads;

public class SplashAdConfig {
    public String title;
    public String author;
    public String notice;
    public String summary;
    public String body;
    public String url;
    public String date;
    /**
     * adMobAppId and the seven fields after it hold identifiers exactly as given, with no check of
     * their format.
     */
    public String adMobAppId;
    public String splashInter;
    public String startInter;
    public String tapToStartInter;
    public String startNative;
    public String tapToStartNative;
    public String lyricsInter;
    public String lyricsNative;

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes a string and drops it; no field changes, so a caller routed here stores nothing.
     */
    public void ignore(String s) {}

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAdMobAppId(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }

    public void setSplashInter(String splashInter) {
        this.splashInter = splashInter;
    }

    public void setStartInter(String startInter) {
        this.startInter = startInter;
    }

    public void setTapToStartInter(String tapToStartInter) {
        this.tapToStartInter = tapToStartInter;
    }

    public void setStartNative(String startNative) {
        this.startNative = startNative;
    }

    public void setTapToStartNative(String tapToStartNative) {
        this.tapToStartNative = tapToStartNative;
    }

    public void setLyricsInter(String lyricsInter) {
        this.lyricsInter = lyricsInter;
    }

    public void setLyricsNative(String lyricsNative) {
        this.lyricsNative = lyricsNative;
    }
}
