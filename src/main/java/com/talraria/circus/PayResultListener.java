/*
 * Game-side callback for a purchase outcome; PayCallback triggers one of the two per result.
 */
package com.talraria.circus;

public interface PayResultListener {
    void onSuccess();

    void onFailure();
}
