/*
 * Carries the fields that LoginActivity fills: the credentials plus the device's platform, model,
 * name, push token, UUID and version. The fields are only written through setters and read back by
 * toString. Any field that is never set stays null and prints as null.
 */
package com.zalsarix.newpojo.request;

/**
 * Login request for users and admins. toString leaves the password out, since the request is
 * logged.
 */
public class LoginRequest {


    private String username;
    private String password;
    private String device_platform;
    private String device_model;
    private String device_name;
    private String device_token;
    private String device_uuid;
    private String device_version;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice_platform(String device_platform) {
        this.device_platform = device_platform;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    @Override
    public String toString() {
        // Only the password is left out; the push token and the device UUID are still printed.
        return "LoginRequest{" +
                "username='" + username + '\'' +
                ", device_platform='" + device_platform + '\'' +
                ", device_model='" + device_model + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_token='" + device_token + '\'' +
                ", device_uuid='" + device_uuid + '\'' +
                ", device_version='" + device_version + '\'' +
                '}';
    }
}
