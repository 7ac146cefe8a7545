package com.syviza.golfwatcheval;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import java.util.Stack;

/**
 * The control that the host drives. It passes the host's events to the current control and keeps
 * the controls below it on a back stack.
 */
public class ControlManagerSmartWatch2 extends ControlExtension {
    /**
     * Controls below the current one, the most recent on top, so Back returns through them in the
     * reverse order they were started.
     */
    private final Stack<ManagedControlExtension> mControlStack =
            new Stack<ManagedControlExtension>();
    /**
     * Never null after construction, since every host callback is forwarded to it.
     */
    private ManagedControlExtension mCurrentControl;

    public ControlManagerSmartWatch2(final Context context, final String hostAppPackageName,
            final Intent intent) {
        super(context, hostAppPackageName);
        // Not resumed here: the host's onResume on this manager reaches it.
        mCurrentControl = createControl(intent);
    }

    /**
     * Pauses the current control and resumes a new one made from the intent's class. With
     * FLAG_ACTIVITY_CLEAR_TOP no earlier control is left to go back to.
     */
    public void startControl(final Intent intent) {
        // The outgoing control is paused before the stack changes, so whatever it writes into its
        // intent is saved while it waits below.
        mCurrentControl.onPause();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Dropped controls get no further callback, and Back from the new control then asks
            // the host to stop.
            mControlStack.clear();
        } else {
            mControlStack.push(mCurrentControl);
        }
        mCurrentControl = createControl(intent);
        mCurrentControl.onResume();
    }

    /**
     * The intent must name a component whose class is a ManagedControlExtension with a public
     * (Context, String, ControlManagerSmartWatch2, Intent) constructor. A missing class or
     * constructor becomes IllegalArgumentException, and a class of another type fails the cast.
     */
    private ManagedControlExtension createControl(final Intent intent) {
        try {
            return (ManagedControlExtension) Class.forName(intent.getComponent().getClassName())
                    .getConstructor(Context.class, String.class, ControlManagerSmartWatch2.class,
                            Intent.class)
                    .newInstance(mContext, mHostAppPackageName, this, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No control for " + intent, e);
        }
    }

    @Override
    public void onResume() {
        mCurrentControl.onResume();
    }

    @Override
    public void onPause() {
        mCurrentControl.onPause();
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        mCurrentControl.onTouch(event);
    }

    /** Back resumes the control below the current one, or asks the host to stop on the first. */
    @Override
    public void onKey(final int action, final int keyCode, final long timeStamp) {
        // Only Back is handled here; every other key goes to the current control.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            mCurrentControl.onKey(action, keyCode, timeStamp);
        } else if (mControlStack.isEmpty()) {
            stopRequest();
        } else {
            // The old control is paused before the popped one resumes.
            mCurrentControl.onPause();
            mCurrentControl = mControlStack.pop();
            mCurrentControl.onResume();
        }
    }

    @Override
    public void onRequestListItem(final int layoutReference, final int listItemPosition) {
        mCurrentControl.onRequestListItem(layoutReference, listItemPosition);
    }

    @Override
    public void onListItemClick(final ControlListItem listItem, final int clickType,
            final int itemLayoutReference) {
        mCurrentControl.onListItemClick(listItem, clickType, itemLayoutReference);
    }

    @Override
    public void onListItemSelected(final ControlListItem listItem) {
        mCurrentControl.onListItemSelected(listItem);
    }
}
