package com.search.mediaVideo.film.bean;

/**
 * Unlock state of one live: progress is a fraction as text ("0.35"), coin the percent one step
 * adds, look_num the steps taken.
 */
public class Deblocking {
    public String progress;
    public String coin;
    public String look_num;

    public String getProgress() {
        return progress;
    }

    public String getCoin() {
        return coin;
    }

    public String getLook_num() {
        return look_num;
    }
}
