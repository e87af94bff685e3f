// Stand-in for the sign-in service's user state: signed out until LoginHelper signs the user in.
package com.app.video.user.manager;

public class UserManager {

    public static UserManager instance = new UserManager();
    public boolean login;
    public long userId;

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return login;
    }
}
