/*
 * Shows product categories in a RecyclerView, with each row's name, an icon loaded from a URL and
 * a gradient background built from the category's start and end colour codes. Tapping a row
 * branches on the admin flag. Admins open AdminOrderProductActivity_ for that category. Other
 * users get a dialog to type an order list, which becomes an AddProductOrderRequest for the active
 * user sent through ProductOrderApiCalls.
 */
package com.zalsarix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;
import com.zalsarix.activity.AdminOrderProductActivity_;
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.AddProductOrderRequest;
import com.zalsarix.newpojo.response.ProductCategory;
import com.zalsarix.utils.LGColourUtils;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryViewHolder> {

    private static final String TAG = ProductCategoryAdapter.class.getCanonicalName();

    /**
     * Used as the context for the dialog, the input field and the admin intent.
     */
    private Activity activity;
    /**
     * Holds the list reference given to the constructor, not a copy.
     */
    private List<ProductCategory> productCategoryList;

    public ProductCategoryAdapter(Activity activity, List<ProductCategory> productCategoryList) {
        this.activity = activity;
        this.productCategoryList = productCategoryList;
    }


    @NonNull
    @Override
    public ProductCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_product_category, parent, false);

        return new ProductCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryViewHolder holder, int position) {
        ProductCategory productCategory = productCategoryList.get(position);

        holder.productCategoryName.setText(productCategory.getName());
        // Loads the icon into the row image through the static helper on BaseActivity.
        BaseActivity.setImageFromUrl(productCategory.getIcon_url(), holder.categoryImage);
        // The row background is a gradient between the category's two colour codes and is reset on
        // each bind.
        GradientDrawable gradientDrawable  = LGColourUtils.getGradientDrawable(productCategory.getStart_colour_code(), productCategory.getEnd_colour_code());
        holder.orderItem.setBackground(gradientDrawable);
        setClickListener(holder, productCategory);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return productCategoryList != null && !productCategoryList.isEmpty() ? productCategoryList.size() : 0;
    }

    private void setClickListener(ProductCategoryViewHolder viewHolder, ProductCategory productCategory) {

        // Returns early when LGTools.checkInternetStatus() reports false, so neither branch runs.
        viewHolder.orderItem.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            if (LGConstants.isAdminUser) {
                Intent intent = new Intent(activity, AdminOrderProductActivity_.class);
                // The whole ProductCategory goes under the "ProductCategoryItem" key, so it must
                // be Serializable or Parcelable.
                intent.putExtra("ProductCategoryItem", productCategory);
                activity.startActivity(intent);
            } else {
                addProductOrderDialog(productCategory);
            }

        });

    }

    /**
     * Unlike the order-status dialogs, the field starts empty and the title and hint name the
     * category.
     */
    private void addProductOrderDialog(ProductCategory productCategory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to request for " + productCategory.getName());
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type " + productCategory.getName() + " Order List");
        userInput.setHeight(100);
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = "";
                // Empty input becomes "", so an order can be sent with empty notes.
                if (userInput.getText() != null && !userInput.getText().toString().isEmpty()) {
                    text = userInput.getText().toString();
                }
                ProductOrderApiCalls.addProductOrder(addProductOrderRequest(productCategory, text), activity);

            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * processed_by, completed_by and cancelled_by start at 0, the same value the update dialogs
     * pass for steps not yet taken. The user id comes from LGConstants.newActiveUser, not the
     * admin user.
     */
    private AddProductOrderRequest addProductOrderRequest(ProductCategory productCategory, String notes) {
        AddProductOrderRequest addProductOrderRequest = new AddProductOrderRequest();
        addProductOrderRequest.setCancelled_by(0);
        addProductOrderRequest.setCompleted_by(0);
        addProductOrderRequest.setProcessed_by(0);
        addProductOrderRequest.setNotes(notes);
        addProductOrderRequest.setProduct_category_id(productCategory.getId());
        addProductOrderRequest.setUser_id(LGConstants.newActiveUser.getId());
        Log.d("AddProductOrderRequest", addProductOrderRequest.toString());
        return addProductOrderRequest;
    }
}
