/*
 * Builds the drawables that colour category rows and the round initial badges.
 */
package com.zalsarix.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class LGColourUtils {

    // A left-to-right gradient between two "#RRGGBB" codes.
    public static GradientDrawable getGradientDrawable(String startCode, String endCode) {
        // Color.parseColor throws IllegalArgumentException on a code it cannot read, so both codes
        // must be valid colour strings.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startCode), Color.parseColor(endCode)});
    }

    public static void makeCircularImageText(TextView textView, String text, int colourRes) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // getColor takes a colour resource id here, not a colour value, so passing a raw colour
        // int would fail the lookup.
        circle.setColor(textView.getContext().getResources().getColor(colourRes));
        textView.setBackground(circle);
        textView.setText(text);
    }
}
