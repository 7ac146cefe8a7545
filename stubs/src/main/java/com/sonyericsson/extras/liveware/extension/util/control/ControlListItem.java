/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.os.Bundle;

/** One row of a list or gallery on the watch. */
public class ControlListItem {
    public int layoutReference;
    public int dataXmlLayout;
    public int listItemId;
    public int listItemPosition;
    public Bundle[] layoutData;
}
