package com.zalsarix.newpojo.request;

/**
 * Checks the OTP that was sent to this mobile number.
 */
public class VerifyOtpRequest {


    private String mobile_no;
    private String otp;

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        return "VerifyOtpRequest{" +
                "mobile_no='" + mobile_no + '\'' +
                ", otp='" + otp + '\'' +
                '}';
    }
}
