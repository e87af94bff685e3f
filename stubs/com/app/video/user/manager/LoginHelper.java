// Stand-in for the sign-in service: login() signs the stand-in user in at once.
package com.app.video.user.manager;

public class LoginHelper {

    public static LoginHelper instance = new LoginHelper();

    public static LoginHelper getInstance() {
        return instance;
    }

    public void login(long userId) {
        UserManager.getInstance().userId = userId;
        UserManager.getInstance().login = true;
    }
}
