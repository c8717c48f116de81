/*
 * Shows a list of product orders in a RecyclerView and lets an admin move each order through its
 * status steps. Each bound row gets the category icon tinted with the category's start colour, the
 * category name, creation date, transaction code and user name. The edit and cancel buttons show
 * only for an admin while the order is RECEIVED or PROCESSING. Edit opens a notes dialog that
 * moves RECEIVED to PROCESSING or PROCESSING to COMPLETED, and delete opens one that sets
 * CANCELLED. Each dialog's ok button builds an UpdateProductOrderRequest and hands it to
 * ProductOrderApiCalls.updateProductOrder, which reports the outcome through the activity; the
 * list itself is not changed here.
 */
package com.zalsarix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.activity.UserDetailsActivity_;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.constants.DateFormatConstant;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.enums.EOrderStatus;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.UpdateProductOrderRequest;
import com.zalsarix.newpojo.response.ProductCategory;
import com.zalsarix.newpojo.response.ProductOrder;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGDateUtils;

import java.util.List;

public class ProductOrderAdapter extends RecyclerView.Adapter<ProductOrderViewHolder> {

    private static final String TAG = ProductOrderAdapter.class.getName();
    /**
     * Backing list read by position in onBindViewHolder. The reference is kept as passed, so a
     * caller that changes the list must notify the adapter itself.
     */
    private List<ProductOrder> productOrderList;
    /**
     * Used as the Context for dialogs and intents, and passed to ProductOrderApiCalls, which casts
     * it to BaseActivity, so it must be a BaseActivity.
     */
    private Activity activity;

    public ProductOrderAdapter(Activity activity, List<ProductOrder> productOrderList) {
        this.activity = activity;
        this.productOrderList = productOrderList;
    }

    @NonNull
    @Override
    public ProductOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_order, parent, false);
        return new ProductOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductOrderViewHolder holder, int position) {
        // Binding assumes each order has a non-null category and user, and a category colour
        // string that Color.parseColor accepts, such as "#FF5722". Otherwise this throws while
        // binding.
        ProductOrder productOrder = productOrderList.get(position);

        ProductCategory productcategory = productOrder.getProductcategory();
        Users users = productOrder.getUsers();
        BaseActivity.setImageFromUrl(productcategory.getIcon_url(), holder.categoryImage);
        holder.categoryImage.setColorFilter(Color.parseColor(productcategory.getStart_colour_code()));
        // Reparses the server's creation timestamp, expected as "yyyy-MM-dd HH:mm", into the
        // display format DATE_FORMAT_1.
        String dateInString = LGDateUtils.getDateFormat(productOrder.getDate_created(), "yyyy-MM-dd HH:mm", DateFormatConstant.DATE_FORMAT_1);
        holder.productCategoryName.setText(productcategory.getName());
        holder.orderDate.setText(dateInString);
        holder.transactionCode.setText(productOrder.getTransaction_code());
        holder.userName.setText(users.getName());
        // The global LGConstants.isAdminUser flag is read on every bind, so a change to it shows
        // up only as rows rebind.
        holder.userName.setVisibility(LGConstants.isAdminUser ? View.VISIBLE : View.GONE);
        // Buttons appear only for an admin, and only while the order can still advance. A
        // COMPLETED or CANCELLED order, or any non-admin, gets GONE, so no status change can start
        // from that row.
        int visibility = LGConstants.isAdminUser && (productOrder.getOrder_status() == EOrderStatus.RECEIVED.getCode() ||
                productOrder.getOrder_status() == EOrderStatus.PROCESSING.getCode()) ? View.VISIBLE : View.GONE;
        holder.buttonLayout.setVisibility(visibility);

        // Listeners are set again on every bind. This replaces the ones that captured the order
        // previously shown in this recycled holder.
        setClickListener(holder, productOrder);
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so an adapter built with null shows nothing
        // instead of throwing.
        return productOrderList != null && !productOrderList.isEmpty() ? productOrderList.size() : 0;
    }

    /**
     * Wires the row controls to this row's order. The delete, view-user and edit actions each
     * check connectivity first and return silently when offline.
     */
    private void setClickListener(ProductOrderViewHolder holder,
                                  ProductOrder productOrder) {

        holder.orderItem.setOnClickListener(view -> {
            // Tapping the item does nothing beyond the connectivity check
            if (!LGTools.checkInternetStatus()) {

            }
        });
        holder.deleteOrder.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {

                return;
            }
            moveToCancelledStateDialog(productOrder);
        });
        holder.viewUser.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {

                return;
            }
            // The user is passed to the details screen under the key "UsersItem", and the
            // receiving activity must read the same key. Passing a Users object this way means it
            // is Serializable or Parcelable.
            Intent intent = new Intent(activity, UserDetailsActivity_.class);
            intent.putExtra("UsersItem", productOrder.getUsers());
            activity.startActivity(intent);
        });
        holder.editOrder.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) {

                return;
            }
            // Edit advances exactly one step: RECEIVED goes to PROCESSING and PROCESSING goes to
            // COMPLETED. Any other status does nothing, which matches the buttons being hidden for
            // those rows.
            if (productOrder.getOrder_status() == EOrderStatus.RECEIVED.getCode()) {
                moveToProcessedStateDialog(productOrder);
            } else if (productOrder.getOrder_status() == EOrderStatus.PROCESSING.getCode()) {
                moveToCompletedStateDialog(productOrder);
            }
        });
    }


    /**
     * Confirms moving a RECEIVED order to PROCESSING and lets the admin edit the order notes
     * first. The message reads category name, user name and transaction code joined by " - ".
     */
    private void moveToProcessedStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to process this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " +
                productOrder.getUsers().getName() + " - " +
                productOrder.getTransaction_code());

        // Set up the input
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type  Order");
        userInput.setHeight(100);
        // Prefills the existing notes, so pressing ok resends them unchanged unless edited; null
        // notes become empty text.
        userInput.setText(productOrder.getNotes() == null ? "" : productOrder.getNotes());
        // A multi-line text class combined with IME_FLAG_NO_ENTER_ACTION makes Enter insert a
        // newline instead of triggering an editor action.
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // notes ends up as the typed text, or "" when the field is empty, and is never
                // null.
                String notes = (userInput.getText() != null && !userInput.getText().toString().isEmpty()) ? userInput.getText().toString() : "";
                // The current admin is recorded as the processor, and the completer and canceller
                // ids are sent as 0.
                UpdateProductOrderRequest updateProductOrderRequest = updateProductOrderRequest(productOrder.getId(),
                        EOrderStatus.PROCESSING.getCode(),
                        LGConstants.newActiveAdminUser.getId(),
                        0, 0, notes);
                // The dialog closes when ok is pressed. updateProductOrder shows the result as a
                // toast or alert, and this row is not refreshed here.
                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest, activity);
            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog; no request is sent.
                dialog.cancel();
            }
        });
        AlertDialog alertToShow = builder.create();
        alertToShow.show();
    }

    /**
     * Same dialog as the processing one, for PROCESSING to COMPLETED.
     */
    private void moveToCompletedStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to complete this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " +
                productOrder.getUsers().getName() + " - " +
                productOrder.getTransaction_code());

        // Set up the input
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type  Order");
        userInput.setHeight(100);
        userInput.setText(productOrder.getNotes() == null ? "" : productOrder.getNotes());
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String notes = (userInput.getText() != null && !userInput.getText().toString().isEmpty()) ? userInput.getText().toString() : "";
                // Keeps the order's stored processor id and records the current admin as the
                // completer, so the server receives both ids plus a canceller of 0.
                UpdateProductOrderRequest updateProductOrderRequest = updateProductOrderRequest(productOrder.getId(),
                        EOrderStatus.COMPLETED.getCode(),
                        productOrder.getProcessed_by(),
                        LGConstants.newActiveAdminUser.getId(),
                        0, notes);
                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest, activity);
            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertToShow = builder.create();
        alertToShow.show();
    }


    /**
     * Cancel dialog, reachable from any row whose buttons are shown, which means a RECEIVED or a
     * PROCESSING order.
     */
    private void moveToCancelledStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to cancel this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " +
                productOrder.getUsers().getName() + " - " +
                productOrder.getTransaction_code());

        // Set up the input
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type  Order");
        userInput.setHeight(100);
        userInput.setText(productOrder.getNotes() == null ? "" : productOrder.getNotes());
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String notes = (userInput.getText() != null && !userInput.getText().toString().isEmpty()) ? userInput.getText().toString() : "";
                // Carries forward whatever processor and completer ids the order already holds and
                // records the current admin as the canceller.
                UpdateProductOrderRequest updateProductOrderRequest = updateProductOrderRequest(productOrder.getId(),
                        EOrderStatus.CANCELLED.getCode(),
                        productOrder.getProcessed_by(),
                        productOrder.getCompleted_by(),
                        LGConstants.newActiveAdminUser.getId(),
                        notes);
                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest, activity);
            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertToShow = builder.create();
        alertToShow.show();
    }

    /**
     * Assembles the update payload. The parameter order is (id, status, processedBy, completedBy,
     * cancelledBy, notes), so each caller must put the admin id in the slot of the step being
     * taken. Swapping two int arguments compiles silently.
     */
    private UpdateProductOrderRequest updateProductOrderRequest(int productOrderId, int orderStatus,
                                                                int processedBy, int completedBy, int cancelledBy, String notes) {
        UpdateProductOrderRequest updateProductOrderRequest = new UpdateProductOrderRequest();
        updateProductOrderRequest.setProduct_order_id(productOrderId);
        updateProductOrderRequest.setOrder_status(orderStatus);
        updateProductOrderRequest.setCancelled_by(cancelledBy);
        updateProductOrderRequest.setCompleted_by(completedBy);
        updateProductOrderRequest.setProcessed_by(processedBy);
        updateProductOrderRequest.setNotes(notes);
        // Logged on every call with its own tag, unlike the LogFlag-gated logs in
        // ProductOrderApiCalls.
        Log.d("updateProductRequest", updateProductOrderRequest.toString());
        return updateProductOrderRequest;
    }

}
