package com.zalsarix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import shopserver.ShopServer;

/**
 * The README's start command: starts the shop API stand-in, launches the app as the launcher does and prints the screen it
 * opens with the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IOException {
        ShopServer server = new ShopServer(0);
        System.setProperty("rest.base.url", server.baseUrl());
        System.out.println("Shop API stand-in at " + server.baseUrl());
        Activity screen = Screens.follow(Screens.launch());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
        server.stop();
    }
}
