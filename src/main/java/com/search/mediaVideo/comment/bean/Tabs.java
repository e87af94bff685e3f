/*
 * Describes a tab by target id, text, type and index. The constructors build it empty, from id and
 * text, or as a copy of another tab with a new index.
 */
package com.search.mediaVideo.comment.bean;

public class Tabs {
    public String target_id;
    public String text;
    public String type ;
    public int index;

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Tabs(){

    }

    public Tabs(Tabs tabs,int index){
        // A null source is allowed: the strings stay null and only index is set, so new Tabs(null,
        // 2) has index 2.
        if (tabs != null){
            setTarget_id(tabs.getTarget_id());
            setText(tabs.getText());
            setType(tabs.getType());
        }
        this.index = index;
    }


    public Tabs(String target_id,String text){
        this.target_id = target_id;
        this.text = text;
    }

}
