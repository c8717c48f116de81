/*
 * Checks that a category row's icon receives a drawable once Glide loads the image that the server
 * serves.
 */
package com.zalsarix;

import static com.zalsarix.Screens.row;
import static com.zalsarix.Screens.settle;
import static com.zalsarix.Screens.waitFor;

import android.widget.ImageView;

import com.zalsarix.activity.ProductCategoryListActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageTest extends ShopTest {

    @Test
    public void categoryIconsServedByTheStandInLoadIntoTheRows() {
        ProductCategoryListActivity_ categories = Robolectric.buildActivity(ProductCategoryListActivity_.class).setup().get();
        // settle lets the category request finish and the rows lay out before row 0 is read.
        settle(categories);
        ImageView icon = row(categories.findViewById(R.id.productCategoryList), 0).findViewById(R.id.categoryImage);
        // Glide loads asynchronously, so the test waits for the drawable instead of asserting at
        // once.
        waitFor(() -> icon.getDrawable() != null);
    }
}
