/*
 * Mutable request object with three int fields, order status, product category id and user id,
 * each with a getter and setter.
 */
package com.zalsarix.newpojo.request;

public class GetProductOrderRequest {


    /**
     * All three default to 0 when no setter is called, so an unset field reads back and prints as
     * 0.
     */
    private int order_status;
    private int product_category_id;
    private int user_id;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getProduct_category_id() {
        return product_category_id;
    }

    public void setProduct_category_id(int product_category_id) {
        this.product_category_id = product_category_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "GetProductOrderRequest{" +
                "order_status=" + order_status +
                ", product_category_id=" + product_category_id +
                ", user_id=" + user_id +
                '}';
    }

}
