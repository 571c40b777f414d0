package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError: why an ad did not load.
 */
public abstract class AdError {
    public abstract String getErrorMessage();
}
