/*
 * Finds each child view of an order row by id once, when the holder is created. The adapter then
 * reads and writes these package-private fields directly on every bind instead of searching the
 * view tree again. buttonLayout groups the edit and delete controls whose visibility the adapter
 * switches.
 */
package com.zalsarix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;

class AdminProductOrderViewHolder extends RecyclerView.ViewHolder {

    TextView userName;
    TextView transactionCode;

    TextView orderDate;
    TextView orderStatus;

    ImageView deleteOrder;
    ImageView editOrder;
    RelativeLayout orderItem;
    LinearLayout buttonLayout;

    ImageView viewUser;

    public AdminProductOrderViewHolder(View view) {
        super(view);
        userName = view.findViewById(R.id.userName);
        transactionCode = view.findViewById(R.id.transactionCode);
        orderDate = view.findViewById(R.id.orderDate);
        orderStatus = view.findViewById(R.id.orderStatus);
        deleteOrder = view.findViewById(R.id.deleteOrder);
        editOrder = view.findViewById(R.id.editOrder);
        orderItem = view.findViewById(R.id.orderItem);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        viewUser = view.findViewById(R.id.viewUser);
    }
}
