/*
 * A single shared Observable holds the settings bean and the last status; setStatus stores the
 * status and then pushes it to every registered observer.
 */
package com.app.video.user.manager;

import com.search.mediaVideo.comment.bean.AppConfigBean;

import java.util.Observable;
import java.util.Observer;

/**
 * Holds the app's settings and the last status; observers are told each new status.
 */
public class SettingsManager extends Observable {

    public static SettingsManager instance = new SettingsManager();
    public AppConfigBean config = new AppConfigBean();
    public String status;

    public static SettingsManager getInstance() {
        return instance;
    }

    public AppConfigBean getConfig() {
        return config;
    }

    public void register(Observer observer) {
        addObserver(observer);
    }

    public void unregister(Observer observer) {
        deleteObserver(observer);
    }

    public void setStatus(String status) {
        this.status = status;
        // notifyObservers does nothing unless setChanged ran first, so this order is required;
        // observers are told on every call, even when the status repeats.
        setChanged();
        notifyObservers(status);
    }
}
