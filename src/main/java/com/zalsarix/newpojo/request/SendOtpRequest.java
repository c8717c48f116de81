package com.zalsarix.newpojo.request;

/**
 * Asks the server to send an OTP to this mobile number.
 */
public class SendOtpRequest {


    private String mobile_no;

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    @Override
    public String toString() {
        return "SendOtpRequest{" +
                "mobile_no='" + mobile_no + '\'' +
                '}';
    }
}
