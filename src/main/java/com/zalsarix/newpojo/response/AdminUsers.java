/*
 * An admin account with an id, a display name and a login username; ProfileActivity shows the
 * username in the mobile number field.
 */
package com.zalsarix.newpojo.response;

public class AdminUsers {

    /**
     * Only name has a setter; id and username are only read.
     */
    private int id;
    private String name;
    private String username;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "AdminUsers{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
