/*
 * Single callback that takes a connectivity status as text.
 */
package com.zalsarix.libraries.tools;

public interface OnNetworkChangeListener {
    public void onChange(String status);
}
