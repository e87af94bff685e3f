/*
 * Groups app-wide configuration into one mutable object: plain strings for switches and values,
 * nested objects for image, ad, popup and unlock settings, and two lists of Tabs. Every field is
 * public and has a matching getter and setter that pass the value straight through. The one
 * exception is getSwitch_package_40200, which fills in a default. Nothing ties the fields together
 * or checks them, so a field without an initializer reads null until it is set.
 */
package com.search.mediaVideo.comment.bean;

import android.text.TextUtils;

import com.search.com.platform.data.PostConfigs;
import com.search.com.platform.data.Tips;
import com.search.mediaVideo.shortvideo.bean.AnchorAvatar;
import com.search.mediaVideo.window.GlobalConfig;

import java.util.List;

public class AppConfigBean {
    public String open_imge;
    /**
     * Number-like defaults are kept as strings. A fresh instance reports "0" here, "2.0" for
     * progress_second and "1.0" for progress_finish, and a caller that needs a number must parse
     * them.
     */
    public String show_index = "0";
    public String progress_second = "2.0";
    public String progress_finish = "1.0";
    public String delayed_show_vip;
    public ImageBlur default_image_config;
    /**
     * Both tab lists start null and are stored and handed out by reference, so changing a returned
     * list changes the one held here.
     */
    public List<Tabs> tabs;
    public List<Tabs> video_category;
    public PostConfigs ad_code_config;
    public AnchorAvatar pic_time_config;

    /**
     * Kept as a string, not a boolean, and nothing here limits which values it may hold.
     */
    public String is_youxun;
    //优讯定制
    public CoustomConfig youxun_dingzhi_config;

    public ImageConfig img_config;
    public GlobalConfig cpl_ad;
    public Tips video_ad_popup;

    /**
     * Like is_youxun, this is a string flag with no default and no check here.
     */
    public String is_majia;
    public String game_url;
    public List<String> black_package;


    public SuperDeblocking deblocking;
    public String unlock_jump;

    /**
     * Left null until set. Read it through the getter, which substitutes "0", rather than through
     * the field.
     */
    public String switch_package_40200 ;

    public String getSwitch_package_40200() {
        // TextUtils.isEmpty is true for both null and "", so either becomes "0". The default is
        // written back into the field, so after one call a direct read of the field also sees "0".
        // For example, a bean holding "" reports "0" and then keeps "0".
        if (TextUtils.isEmpty(switch_package_40200)){
            switch_package_40200 = "0";
        }
        return switch_package_40200;
    }

    public void setSwitch_package_40200(String switch_package_40200) {
        this.switch_package_40200 = switch_package_40200;
    }

    public String getUnlock_jump() {
        return unlock_jump;
    }

    public void setUnlock_jump(String unlock_jump) {
        this.unlock_jump = unlock_jump;
    }

    public List<Tabs> getVideo_category() {
        return video_category;
    }

    public ImageConfig getImg_config() {
        return img_config;
    }

    public GlobalConfig getCpl_ad() {
        return cpl_ad;
    }

    public void setCpl_ad(GlobalConfig cpl_ad) {
        this.cpl_ad = cpl_ad;
    }

    public void setImg_config(ImageConfig img_config) {
        this.img_config = img_config;
    }

    public void setVideo_category(List<Tabs> video_category) {
        this.video_category = video_category;
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public CoustomConfig getYouxun_dingzhi_config() {
        return youxun_dingzhi_config;
    }

    public void setYouxun_dingzhi_config(CoustomConfig youxun_dingzhi_config) {
        this.youxun_dingzhi_config = youxun_dingzhi_config;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public AnchorAvatar getPic_time_config() {
        return pic_time_config;
    }

    public void setPic_time_config(AnchorAvatar pic_time_config) {
        this.pic_time_config = pic_time_config;
    }

    public String getDelayed_show_vip() {
        return delayed_show_vip;
    }

    public void setDelayed_show_vip(String delayed_show_vip) {
        this.delayed_show_vip = delayed_show_vip;
    }

    public String getIs_majia() {
        return is_majia;
    }

    /**
     * Returns the list itself, so adding or removing entries through it changes the bean's list.
     */
    public List<String> getBlack_package() {
        return black_package;
    }

    public PostConfigs getAd_code_config() {
        return ad_code_config;
    }

    public void setIs_majia(String is_majia) {
        this.is_majia = is_majia;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public Tips getVideo_ad_popup() {
        return video_ad_popup;
    }

    public void setVideo_ad_popup(Tips video_ad_popup) {
        this.video_ad_popup = video_ad_popup;
    }

    public void setBlack_package(List<String> black_package) {
        this.black_package = black_package;
    }

    public void setAd_code_config(PostConfigs ad_code_config) {
        this.ad_code_config = ad_code_config;
    }


    public String getProgress_finish() {
        return progress_finish;
    }

    public void setProgress_finish(String progress_finish) {
        this.progress_finish = progress_finish;
    }

    public String getProgress_second() {
        return progress_second;
    }

    public void setProgress_second(String progress_second) {
        this.progress_second = progress_second;
    }

    public ImageBlur getDefault_image_config() {
        return default_image_config;
    }

    public void setDefault_image_config(ImageBlur default_image_config) {
        this.default_image_config = default_image_config;
    }

    public String getShow_index() {
        return show_index;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }


    public String getOpen_imge() {
        return open_imge;
    }

    public void setOpen_imge(String open_imge) {
        this.open_imge = open_imge;
    }


    public List<Tabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    public SuperDeblocking getDeblocking() {
        return deblocking;
    }

    public void setDeblocking(SuperDeblocking deblocking) {
        this.deblocking = deblocking;
    }

}
