package com.zalsarix.enums;

/**
 * Order states with the codes the server uses. A request with status 0 asks for any status.
 */
public enum EOrderStatus {

    RECEIVED(1, "Received"),
    PROCESSING(2, "Processing"),
    COMPLETED(3, "Completed"),
    CANCELLED(4, "Cancelled");

    private final int code;
    private final String name;

    EOrderStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    // An unknown code has no name and gives "".
    public static String getDescriptiveName(int code) {
        for (EOrderStatus status : values()) {
            if (status.code == code) {
                return status.name;
            }
        }
        return "";
    }
}
