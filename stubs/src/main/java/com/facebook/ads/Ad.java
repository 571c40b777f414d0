package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad: an ad the listener hears about.
 */
public interface Ad {
}
