package com.syviza.golfwatcheval;

import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * The service that the host app starts. Its control opens on the menu, on a display of the size
 * that Hole is laid out for.
 */
public class GolfExtensionService extends ExtensionService {

    @Override
    public ControlExtension createControlExtension(final String hostAppPackageName) {
        // The control opens on the menu. The manager only creates it here.
        return new ControlManagerSmartWatch2(this, hostAppPackageName,
                new Intent(this, ListControlExtension.class));
    }

    @Override
    public RegistrationInformation getRegistrationInformation() {
        return new RegistrationInformation() {
            @Override
            public boolean isDisplaySizeSupported(final int width, final int height) {
                // Both sides must match exactly: GolfExtensionServiceTest accepts 220 x 176 and
                // refuses 220 x 128 and 128 x 176.
                return width == Hole.getSupportedControlWidth(GolfExtensionService.this)
                        && height == Hole.getSupportedControlHeight(GolfExtensionService.this);
            }
        };
    }
}
