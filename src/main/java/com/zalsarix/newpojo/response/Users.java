/*
 * Holds a user's profile as Gson reads it from user replies and as LGSharedPreferences saves it as
 * JSON. Being Serializable, it can also travel inside an Intent.
 */
package com.zalsarix.newpojo.response;

import java.io.Serializable;

/**
 * A signed-in or ordering user. Serializable, since it travels as the "UsersItem" extra.
 */
public class Users implements Serializable {

    private int id;
    private String name;
    private String user_name;
    private String mobile_no;
    private String email_id;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter; LGNewLoginCheckUtils uses it to put the login name in place of a missing
     * name before the landing screen reads it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Only id and the two names appear here; mobile, email and address are left out.
     */
    @Override
    public String toString() {
        return "Users{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
