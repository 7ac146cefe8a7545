/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/** The service that the host app starts: it registers the extension and makes its control. */
public abstract class ExtensionService extends Service {

    /** The control that the host app drives on its watch. */
    public abstract ControlExtension createControlExtension(String hostAppPackageName);

    public abstract RegistrationInformation getRegistrationInformation();

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
