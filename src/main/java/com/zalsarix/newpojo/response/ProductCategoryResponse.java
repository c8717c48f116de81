/*
 * Wraps the server's category list reply, adding the list under data to the LGResponse fields it
 * shares with the other replies.
 */
package com.zalsarix.newpojo.response;

import java.util.List;

public class ProductCategoryResponse extends LGResponse {

    private List<ProductCategory> data;

    public List<ProductCategory> getData() {
        return data;
    }
}
