/*
 * Carries the order list of a getProductOrder reply under data.
 */
package com.zalsarix.newpojo.response;

import java.util.List;

public class ProductOrderResponse extends LGResponse {

    private List<ProductOrder> data;

    public List<ProductOrder> getData() {
        return data;
    }
}
