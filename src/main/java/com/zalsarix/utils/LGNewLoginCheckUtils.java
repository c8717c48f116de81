package com.zalsarix.utils;

import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;

/**
 * Runs after a login, before the landing screen, which reads the name. A user or admin without
 * one takes the login name instead.
 */
public class LGNewLoginCheckUtils {

    public static void checkAndAddValues(Users users) {
        if (users.getName() == null) {
            users.setName(LGValidationUtils.checkString(users.getUser_name()));
        }
    }

    public static void checkAndAddAdminValues(AdminUsers adminUsers) {
        if (adminUsers.getName() == null) {
            adminUsers.setName(LGValidationUtils.checkString(adminUsers.getUsername()));
        }
    }
}
