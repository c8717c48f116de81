package com.zalsarix.newpojo.response;

/**
 * The fields every server answer carries.
 */
public class LGResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
