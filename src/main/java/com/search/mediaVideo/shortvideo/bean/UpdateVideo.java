/*
 * Carries a content list as a raw JSON string, plus the scene, page, data-type flag and position
 * it refers to. It only stores these values and never parses the JSON.
 */
package com.search.mediaVideo.shortvideo.bean;

public class UpdateVideo {

    // 内容列表(JSON)
    public String listJson;

    // 场景
    public int scene;
    // 页面
    public int page;
    // 数据类型标志
    public String data_type;
    // 刷新的position
    public int position;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getListJson() {
        return listJson;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
