/*
 * Mutable request object for creating a product order. It has a getter and setter for each field
 * and a toString that prints them all.
 */
package com.zalsarix.newpojo.request;

public class AddProductOrderRequest {


    /**
     * Int fields that are never set stay 0, and notes stays null, which toString prints as
     * notes='null'.
     */
    private int product_category_id;
    private int user_id;
    private String notes;
    /**
     * processed_by, cancelled_by and completed_by are independent ints, and nothing here checks
     * them against each other.
     */
    private int processed_by ;
    private int cancelled_by;
    private int completed_by;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getProcessed_by() {
        return processed_by;
    }

    public void setProcessed_by(int processed_by) {
        this.processed_by = processed_by;
    }

    public int getCancelled_by() {
        return cancelled_by;
    }

    public void setCancelled_by(int cancelled_by) {
        this.cancelled_by = cancelled_by;
    }

    public int getCompleted_by() {
        return completed_by;
    }

    public void setCompleted_by(int completed_by) {
        this.completed_by = completed_by;
    }

    @Override
    public String toString() {
        // Only notes is quoted, e.g. AddProductOrderRequest{product_category_id=3, user_id=7,
        // notes='x', processed_by=0, ...}.
        return "AddProductOrderRequest{" +
                "product_category_id=" + product_category_id +
                ", user_id=" + user_id +
                ", notes='" + notes + '\'' +
                ", processed_by=" + processed_by +
                ", cancelled_by=" + cancelled_by +
                ", completed_by=" + completed_by +
                '}';
    }
}
