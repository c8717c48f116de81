/*
 * Holds a new user's name, user name, mobile number, email, address and password, plus a latitude
 * and a longitude. The coordinates are primitive doubles, so any that are never set read as 0.0
 * rather than as absent.
 */
package com.zalsarix.newpojo.request;

/**
 * Registers a new user. toString leaves the password out, since the request is logged.
 */
public class UserRegisterRequest {


    private String name;
    private String user_name;
    private String mobile_no;
    private String email_id;
    private String address;
    private String password;
    private double latitude;
    private double longitude;

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Every field except the password is printed, including the mobile number, email, address
        // and position.
        return "UserRegisterRequest{" +
                "name='" + name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", email_id='" + email_id + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
