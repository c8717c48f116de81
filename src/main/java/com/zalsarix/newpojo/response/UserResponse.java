/*
 * Carries the user list that userRegistration and userlogin replies hold under data.
 */
package com.zalsarix.newpojo.response;

import java.util.List;

public class UserResponse extends LGResponse {

    private List<Users> data;

    public List<Users> getData() {
        return data;
    }
}
