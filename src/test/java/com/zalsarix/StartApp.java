package com.zalsarix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app as the launcher does and prints the screen it
 * opens with the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = Screens.follow(Screens.launch());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
