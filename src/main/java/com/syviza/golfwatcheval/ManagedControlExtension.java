package com.syviza.golfwatcheval;

import android.content.Context;
import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * A control that ControlManagerSmartWatch2 starts from an intent. The intent stays with the
 * control, so what it writes there on pause is there again on resume.
 */
public abstract class ManagedControlExtension extends ControlExtension {
    protected final ControlManagerSmartWatch2 mControlManager;
    /**
     * The same intent object for the control's whole life, while it sits on the manager's stack.
     */
    private final Intent mIntent;

    public ManagedControlExtension(final Context context, final String hostAppPackageName,
            final ControlManagerSmartWatch2 controlManager, final Intent intent) {
        super(context, hostAppPackageName);
        // Used to start further controls with startControl.
        mControlManager = controlManager;
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
