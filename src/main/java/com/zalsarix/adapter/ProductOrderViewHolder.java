/*
 * Holds the views of one order row, looked up once by id when the row is inflated so that later
 * binds reuse them. ProductOrderAdapter fills the text and image fields, toggles userName and
 * buttonLayout, and attaches click listeners to deleteOrder, editOrder, viewUser and orderItem.
 * The adapter uses every field, so a layout missing any of these ids leaves that field null and
 * binding throws.
 */
package com.zalsarix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;

class ProductOrderViewHolder extends RecyclerView.ViewHolder {
    TextView productCategoryName;
    TextView userName;
    TextView orderDate;
    TextView transactionCode;

    ImageView deleteOrder;
    ImageView editOrder;
    ImageView categoryImage;
    ImageView viewUser;

    LinearLayout orderItem;
    LinearLayout buttonLayout;

    public ProductOrderViewHolder(View itemView) {
        super(itemView);
        productCategoryName = itemView.findViewById(R.id.productCategoryName);
        userName = itemView.findViewById(R.id.userName);
        orderDate = itemView.findViewById(R.id.orderDate);
        transactionCode = itemView.findViewById(R.id.transactionCode);

        deleteOrder = itemView.findViewById(R.id.deleteOrder);
        editOrder = itemView.findViewById(R.id.editOrder);
        categoryImage = itemView.findViewById(R.id.categoryImage);

        viewUser = itemView.findViewById(R.id.viewUser);
        orderItem = itemView.findViewById(R.id.orderItem);
        buttonLayout = itemView.findViewById(R.id.buttonLayout);
    }
}
