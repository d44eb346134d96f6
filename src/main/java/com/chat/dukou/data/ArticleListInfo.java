/*
 * Plain data of one article, with a getter and setter for each field. ArticleDetInfo extends it
 * and adds nothing.
 */
package com.chat.dukou.data;

/**
 * One article (a row of an article list, or the article itself): title, HTML content and time.
 */
public class ArticleListInfo {

    public int id;
    public String title;
    public String content;
    public long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
