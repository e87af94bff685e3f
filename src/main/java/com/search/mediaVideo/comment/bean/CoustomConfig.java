/*
 * Holds a package name and a start and end value as raw strings. Nothing here parses the times or
 * checks that the start comes before the end.
 */
package com.search.mediaVideo.comment.bean;

public class CoustomConfig {
    public String packagename;
    public String startime;
    public String endtime;
    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

}
