/*
 * Process-wide mutable session state plus a few fixed UI tuning values. The login helpers
 * overwrite the user fields, and both fields start as empty objects rather than null.
 */
package com.zalsarix.constants;

import com.zalsarix.activity.BaseActivity;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;

public class LGConstants {

    public static BaseActivity mBaseActivity;
    public static Users newActiveUser = new Users();
    public static AdminUsers newActiveAdminUser = new AdminUsers();

    public static boolean isAdminUser = false;

    public static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    public static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    public static final int ALPHA_ANIMATIONS_DURATION = 200;
}
