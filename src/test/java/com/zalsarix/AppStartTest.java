package com.zalsarix;

import static org.junit.Assert.assertEquals;

import com.zalsarix.activity.LoginActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheLoginScreenWithoutASession() {
        assertEquals(LoginActivity_.class, Screens.follow(Screens.launch()).getClass());
    }
}
