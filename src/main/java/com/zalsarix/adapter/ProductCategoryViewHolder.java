/*
 * Caches the name text, tappable row layout and icon image of a category row once per holder, for
 * ProductCategoryAdapter to fill and attach click handling on each bind.
 */
package com.zalsarix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;

class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

    TextView productCategoryName;
    RelativeLayout orderItem;
    ImageView categoryImage;

    public ProductCategoryViewHolder(View view) {
        super(view);
        productCategoryName = view.findViewById(R.id.productCategoryName);
        orderItem = view.findViewById(R.id.orderItem);
        categoryImage = view.findViewById(R.id.categoryImage);
    }
}
