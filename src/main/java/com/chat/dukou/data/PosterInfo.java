/*
 * Banner poster data as received, with one getter and setter per field and no logic of its own.
 */
package com.chat.dukou.data;

/**
 * A banner poster: type 1 opens url in the app, type 2 in a browser.
 */
public class PosterInfo {

    public int id;
    public String image;
    public String url;
    /**
     * Stored as given; nothing in this class checks that type is 1 or 2.
     */
    public int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
