/*
 * Holds one order as Gson reads it from a getProductOrder reply. Gson matches each field to a JSON
 * key by its exact name, so renaming a field drops that value. The category and user come embedded
 * in the same JSON object.
 */
package com.zalsarix.newpojo.response;

/**
 * One order with its category and user embedded. date_created is "yyyy-MM-dd HH:mm".
 */
public class ProductOrder {

    private int id;
    private int product_category_id;
    private int user_id;
    private String notes;
    /**
     * Kept as a plain int; the order tests see 1 for a new order, 2 after processing, 3 after
     * completing and 4 after cancelling.
     */
    private int order_status;
    /**
     * Each admin id stays 0 after Gson reads a reply without that key, since int fields keep their
     * default.
     */
    private int processed_by;
    private int completed_by;
    private int cancelled_by;
    private String transaction_code;
    private String date_created;
    private ProductCategory productcategory;
    private Users users;

    public int getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getProcessed_by() {
        return processed_by;
    }

    public int getCompleted_by() {
        return completed_by;
    }

    public String getTransaction_code() {
        return transaction_code;
    }

    public String getDate_created() {
        return date_created;
    }

    public ProductCategory getProductcategory() {
        return productcategory;
    }

    public Users getUsers() {
        return users;
    }
}
