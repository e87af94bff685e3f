package com.search.mediaVideo.film.bean;

/**
 * One movie of the grid. mark "1" means it must be unlocked before it opens.
 */
public class Movie {
    public String id;
    public String img;
    public String title;
    public String mark;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getMark() {
        return mark;
    }
}
