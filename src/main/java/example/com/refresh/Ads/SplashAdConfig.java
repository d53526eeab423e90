package example.com.refresh.Ads;

/**
 * Every field is public and starts null; setters store their argument unchanged, null included,
 * and nothing checks format, so date and url hold arbitrary text.
 */
public class SplashAdConfig {
    public String title;
    public String author;
    public String notice;
    public String summary;
    public String body;
    public String url;
    public String date;

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String mTitleTV) {
        this.title = mTitleTV;
    }

    public void ignore(String s) {}

    public void setDate(String mTimeTV) {
        this.date = mTimeTV;
    }

    public void setAuthor(String mAuthorTV) {
        this.author = mAuthorTV;
    }

    public void setSummary(String mArticleContMultiOneTV) {
        this.summary = mArticleContMultiOneTV;
    }

    public void setNotice(String mArticleContent) {
        this.notice = mArticleContent;
    }

    public void setBody(String mArticleCountTV) {
        this.body = mArticleCountTV;
    }

}
