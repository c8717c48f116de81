/*
 * Shows product orders in a RecyclerView, with one row per order giving the user's name,
 * transaction code, formatted date and status label. Admins also see action buttons on orders that
 * are received or processing. The edit button opens a confirm dialog that moves an order from
 * received to processing, or from processing to completed. The delete button opens a confirm
 * dialog that moves it to cancelled. Each dialog prefills the order's notes, builds an
 * UpdateProductOrderRequest that carries the current admin's id for the step being taken, and
 * hands it to ProductOrderApiCalls together with the activity.
 */
package com.zalsarix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zalsarix.activity.UserDetailsActivity_;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.constants.DateFormatConstant;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.enums.EOrderStatus;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.UpdateProductOrderRequest;
import com.zalsarix.newpojo.response.ProductOrder;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGDateUtils;

import java.util.List;

public class AdminProductOrderAdapter extends RecyclerView.Adapter<AdminProductOrderViewHolder> {

    private static final String TAG = AdminProductOrderAdapter.class.getCanonicalName();

    /**
     * Used as the context for dialogs, the input fields and the user-details intent.
     */
    private Activity activity;
    /**
     * Holds the list reference given to the constructor, not a copy.
     */
    private List<ProductOrder> productOrderList;

    public AdminProductOrderAdapter(Activity activity, List<ProductOrder> productOrderList) {
        this.activity = activity;
        this.productOrderList = productOrderList;
    }


    @NonNull
    @Override
    public AdminProductOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_admin_product_order, parent, false);

        return new AdminProductOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminProductOrderViewHolder holder, int position) {
        ProductOrder productOrder = productOrderList.get(position);

        // Converts the numeric status code into the label shown in the row.
        String orderStatus = EOrderStatus.getDescriptiveName(productOrder.getOrder_status());
        // getUsers() is used without a null check, so every order must carry its user.
        Users users = productOrder.getUsers();
        holder.userName.setText(users.getName());
        holder.transactionCode.setText(productOrder.getTransaction_code());
        // Passes the raw date_created value, the "yyyy-MM-dd HH:mm" pattern and DATE_FORMAT_1 to
        // LGDateUtils to get the shown date text.
        holder.orderDate.setText(LGDateUtils.getDateFormat(productOrder.getDate_created(), "yyyy-MM-dd HH:mm", DateFormatConstant.DATE_FORMAT_1));
        holder.orderStatus.setText(orderStatus);

        // Buttons appear only when the admin flag is set and the status is RECEIVED or PROCESSING.
        // For example, a COMPLETED order gets GONE. Both values must be set on each bind, or a
        // recycled row could keep VISIBLE from an earlier order.
        int buttonLayoutVisibility = (LGConstants.isAdminUser && (productOrder.getOrder_status() == EOrderStatus.RECEIVED.getCode() || productOrder.getOrder_status() == EOrderStatus.PROCESSING.getCode())) ? View.VISIBLE : View.GONE;
        holder.buttonLayout.setVisibility(buttonLayoutVisibility);

        // Listeners are reattached on every bind so that they capture this order and not the one
        // the recycled holder showed before.
        setClickListener(holder, productOrder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return productOrderList != null && !productOrderList.isEmpty() ? productOrderList.size() : 0;
    }

    /**
     * Each handler first calls LGTools.checkInternetStatus() and returns without acting when it
     * reports false.
     */
    private void setClickListener(AdminProductOrderViewHolder viewHolder, ProductOrder productOrder) {

        viewHolder.orderItem.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
        });

        viewHolder.deleteOrder.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            moveToCancelledStateDialog(productOrder);
        });

        viewHolder.viewUser.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, UserDetailsActivity_.class);
            // putExtra accepts the Users object here, so Users must be Serializable or Parcelable.
            intent.putExtra("UsersItem", productOrder.getUsers());
            activity.startActivity(intent);
        });

        // The next state depends on the current one: RECEIVED opens the processing dialog,
        // PROCESSING opens the completed dialog, and any other status does nothing.
        viewHolder.editOrder.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            if (productOrder.getOrder_status() == EOrderStatus.RECEIVED.getCode()) {
                moveToProcessedStateDialog(productOrder);
            } else if (productOrder.getOrder_status() == EOrderStatus.PROCESSING.getCode()) {
                moveToCompletedStateDialog(productOrder);
            }
        });
    }


    /**
     * The dialog message joins the category name, user name and transaction code. Pressing OK
     * sends status PROCESSING with processed_by set to the current admin and completed_by and
     * cancelled_by set to 0.
     */
    private void moveToProcessedStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to process this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " + productOrder.getUsers().getName() + " - " + productOrder.getTransaction_code());
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type  Order");
        userInput.setHeight(100);
        // A null note shows as an empty field.
        userInput.setText(productOrder.getNotes() == null ? "" : productOrder.getNotes());
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        // Combined with the multi-line input type, the Enter key inserts a newline instead of
        // running an IME action.
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = "";
                // An empty field leaves text as "", so clearing the prefilled notes sends an empty
                // note.
                if (userInput.getText() != null && !userInput.getText().toString().isEmpty()) {
                    text = userInput.getText().toString();
                }
                // Argument order is id, status, processed_by, completed_by, cancelled_by, notes.
                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest(productOrder.getId(), EOrderStatus.PROCESSING.getCode(), LGConstants.newActiveAdminUser.getId(), 0, 0, text), activity);

            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Closes the dialog without sending anything.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Pressing OK sends COMPLETED, keeps the order's existing processed_by, sets completed_by to
     * the current admin, and sets cancelled_by to 0.
     */
    private void moveToCompletedStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to complete this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " + productOrder.getUsers().getName() + " - " + productOrder.getTransaction_code());
        final EditText userInput = new EditText(activity);
        userInput.setHint("Type  Order");
        userInput.setHeight(100);
        userInput.setText(productOrder.getNotes() == null ? "" : productOrder.getNotes());
        userInput.setHeight(100);
        userInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        userInput.setSingleLine(false);
        userInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        builder.setView(userInput);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = "";
                if (userInput.getText() != null && !userInput.getText().toString().isEmpty()) {
                    text = userInput.getText().toString();
                }
                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest(productOrder.getId(), EOrderStatus.COMPLETED.getCode(), productOrder.getProcessed_by(), LGConstants.newActiveAdminUser.getId(), 0, text), activity);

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
     * Reachable from both RECEIVED and PROCESSING. Pressing OK sends CANCELLED, keeps the order's
     * processed_by and completed_by, and records the current admin as cancelled_by.
     */
    private void moveToCancelledStateDialog(ProductOrder productOrder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to cancel this order");
        builder.setMessage(productOrder.getProductcategory().getName() + " - " + productOrder.getUsers().getName() + " - " + productOrder.getTransaction_code());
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
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = "";
                if (userInput.getText() != null && !userInput.getText().toString().isEmpty()) {
                    text = userInput.getText().toString();
                }

                ProductOrderApiCalls.updateProductOrder(updateProductOrderRequest(productOrder.getId(), EOrderStatus.CANCELLED.getCode(), productOrder.getProcessed_by(), productOrder.getCompleted_by(), LGConstants.newActiveAdminUser.getId(), text), activity);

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
     * Copies each argument onto a new request and logs its toString() under the
     * "updateProductRequest" tag before returning it.
     */
    private UpdateProductOrderRequest updateProductOrderRequest(int productOrderId, int order_status, int processed_by, int completed_by, int cancelled_by, String notes) {
        UpdateProductOrderRequest updateProductOrderRequest = new UpdateProductOrderRequest();
        updateProductOrderRequest.setProduct_order_id(productOrderId);
        updateProductOrderRequest.setOrder_status(order_status);
        updateProductOrderRequest.setCancelled_by(cancelled_by);
        updateProductOrderRequest.setCompleted_by(completed_by);
        updateProductOrderRequest.setProcessed_by(processed_by);
        updateProductOrderRequest.setNotes(notes);
        Log.d("updateProductRequest", updateProductOrderRequest.toString());
        return updateProductOrderRequest;
    }
}
