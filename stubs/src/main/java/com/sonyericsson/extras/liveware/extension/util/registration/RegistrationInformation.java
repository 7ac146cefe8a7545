/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

/** What the extension tells the host about itself. */
public abstract class RegistrationInformation {

    /** Whether the extension draws for a watch display of this size, in pixels. */
    public abstract boolean isDisplaySizeSupported(int width, int height);
}
