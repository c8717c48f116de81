/*
 * One product category from the server, with its id, name, icon URL and start and end colours.
 */
package com.zalsarix.newpojo.response;

import java.io.Serializable;

/**
 * Serializable, since it travels as the "ProductCategoryItem" extra. The colour codes are
 * "#RRGGBB".
 */
public class ProductCategory implements Serializable {

    private int id;
    private String name;
    private String icon_url;
    private String start_colour_code;
    private String end_colour_code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * Returned as stored, for example "#1A2B3C"; parsing it into a colour is up to the caller.
     */
    public String getStart_colour_code() {
        return start_colour_code;
    }

    public String getEnd_colour_code() {
        return end_colour_code;
    }
}
