/*
 * A server answer whose data is a list of admin accounts.
 */
package com.zalsarix.newpojo.response;

import java.util.List;

public class AdminUserResponse extends LGResponse {

    private List<AdminUsers> data;

    public List<AdminUsers> getData() {
        return data;
    }
}
