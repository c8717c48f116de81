/*
 * Mutable request object for changing an existing product order. It holds the order id and new
 * status plus processed_by, cancelled_by, completed_by and notes, each with a getter and setter.
 */
package com.zalsarix.newpojo.request;

public class UpdateProductOrderRequest {


    /**
     * product_order_id stays 0 until set, and nothing here checks it or order_status against any
     * range.
     */
    private int product_order_id;
    private int order_status;
    private int processed_by ;

    public int getProduct_order_id() {
        return product_order_id;
    }

    public void setProduct_order_id(int product_order_id) {
        this.product_order_id = product_order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * These fields are declared below the accessors that use them; in Java the order of
     * declarations makes no difference to those methods.
     */
    private int cancelled_by;
    private int completed_by;
    private String notes;

    @Override
    public String toString() {
        // Lists all six fields with notes in quotes, so notes that were never set print as
        // notes='null'.
        return "UpdateProductOrderRequest{" +
                "product_order_id=" + product_order_id +
                ", order_status=" + order_status +
                ", processed_by=" + processed_by +
                ", cancelled_by=" + cancelled_by +
                ", completed_by=" + completed_by +
                ", notes='" + notes + '\'' +
                '}';
    }
}
