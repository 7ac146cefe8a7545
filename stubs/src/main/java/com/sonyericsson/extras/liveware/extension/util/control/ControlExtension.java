/*
 * Stand-in for Sony's Smart Extension library, which no package registry serves: only the
 * members that this project calls.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of every control. The host app calls the callbacks; each sender sends one intent to the
 * host app's package.
 */
public abstract class ControlExtension {
    public static final String SHOW_LAYOUT = "com.sonyericsson.extras.liveware.control.SHOW_LAYOUT";
    public static final String SEND_TEXT = "com.sonyericsson.extras.liveware.control.SEND_TEXT";
    public static final String LIST_COUNT = "com.sonyericsson.extras.liveware.control.LIST_COUNT";
    public static final String LIST_POSITION =
            "com.sonyericsson.extras.liveware.control.LIST_POSITION";
    public static final String LIST_ITEM = "com.sonyericsson.extras.liveware.control.LIST_ITEM";
    public static final String STOP_REQUEST =
            "com.sonyericsson.extras.liveware.control.STOP_REQUEST";
    public static final String LAYOUT_REFERENCE = "layout_reference";
    public static final String TEXT = "text_from extension";
    public static final String DATA_URI = "data_uri";
    public static final String DATA_XML_LAYOUT = "data_xml_layout";
    public static final String LAYOUT_DATA = "layout_data";
    public static final String LIST_COUNT_VALUE = "list_count";
    public static final String LIST_POSITION_VALUE = "list_position";
    public static final String LIST_ITEM_ID = "list_item_id";

    protected final Context mContext;
    protected final String mHostAppPackageName;

    public ControlExtension(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onTouch(final ControlTouchEvent event) {
    }

    public void onKey(final int action, final int keyCode, final long timeStamp) {
    }

    public void onRequestListItem(final int layoutReference, final int listItemPosition) {
    }

    public void onListItemClick(final ControlListItem listItem, final int clickType,
            final int itemLayoutReference) {
    }

    public void onListItemSelected(final ControlListItem listItem) {
    }

    protected void showLayout(final int layoutId, final Bundle[] layoutData) {
        send(new Intent(SHOW_LAYOUT).putExtra(DATA_XML_LAYOUT, layoutId)
                .putExtra(LAYOUT_DATA, layoutData));
    }

    protected void sendText(final int layoutReference, final String text) {
        send(new Intent(SEND_TEXT).putExtra(LAYOUT_REFERENCE, layoutReference)
                .putExtra(TEXT, text));
    }

    protected void sendListCount(final int layoutReference, final int count) {
        send(new Intent(LIST_COUNT).putExtra(LAYOUT_REFERENCE, layoutReference)
                .putExtra(LIST_COUNT_VALUE, count));
    }

    protected void sendListPosition(final int layoutReference, final int position) {
        send(new Intent(LIST_POSITION).putExtra(LAYOUT_REFERENCE, layoutReference)
                .putExtra(LIST_POSITION_VALUE, position));
    }

    protected void sendListItem(final ControlListItem item) {
        send(new Intent(LIST_ITEM).putExtra(LAYOUT_REFERENCE, item.layoutReference)
                .putExtra(DATA_XML_LAYOUT, item.dataXmlLayout)
                .putExtra(LIST_ITEM_ID, item.listItemId)
                .putExtra(LIST_POSITION_VALUE, item.listItemPosition)
                .putExtra(LAYOUT_DATA, item.layoutData));
    }

    protected void stopRequest() {
        send(new Intent(STOP_REQUEST));
    }

    private void send(final Intent intent) {
        mContext.sendBroadcast(intent.setPackage(mHostAppPackageName));
    }
}
