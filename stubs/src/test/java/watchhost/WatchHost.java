/*
 * Stand-in for Sony's SmartConnect host app and the SmartWatch 2 that it drives, run under
 * Robolectric. It starts the extension's service, asks its registration about the watch's display,
 * creates the control through the service, passes it typed events and prints each watch screen as
 * text.
 */
package watchhost;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class WatchHost {
    public static final String HOST_APP_PACKAGE = "com.sonyericsson.extras.smartconnect";
    public static final int PRESS = 0;
    public static final int RELEASE = 1;
    public static final int SHORT_CLICK = 0;
    public static final int LONG_CLICK = 1;

    private final Application mContext = RuntimeEnvironment.getApplication();
    private final ShadowApplication mSent = shadowOf(mContext);
    private final ExtensionService mService;
    private ControlExtension mControl;
    private String mLayoutName;
    private View mLayout;
    /** The rows of each list on screen, by the list's view id, in the order the counts came. */
    private final Map<Integer, List<ControlListItem>> mLists = new LinkedHashMap<>();
    private final Map<Integer, Integer> mPositions = new HashMap<>();
    /** What the last event did that the screen does not show. */
    private final List<String> mNotes = new ArrayList<>();

    /** Starts the extension that the manifest declares, on a display of this size. */
    public WatchHost(final int width, final int height) throws Exception {
        String serviceName = mContext.getPackageManager().getPackageInfo(
                mContext.getPackageName(), PackageManager.GET_SERVICES).services[0].name;
        mService = (ExtensionService) Robolectric.setupService(
                Class.forName(serviceName).asSubclass(Service.class));
        if (!mService.getRegistrationInformation().isDisplaySizeSupported(width, height)) {
            mNotes.add("the extension does not support a " + width + " x " + height + " display");
            return;
        }
        mControl = mService.createControlExtension(HOST_APP_PACKAGE);
        mControl.onResume();
        update();
    }

    /** Runs one typed event: "tap X Y", "click N" or "back". */
    public String event(final String typed) {
        String[] words = typed.trim().split("\\s+");
        switch (words[0]) {
            case "tap":
                return tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "click":
                return click(Integer.parseInt(words[1]), SHORT_CLICK);
            case "back":
                return back();
            default:
                throw new IllegalArgumentException("Unknown event: " + typed);
        }
    }

    /** A press and a release at x, y. */
    public String tap(final int x, final int y) {
        touch(PRESS, x, y);
        return touch(RELEASE, x, y);
    }

    public String touch(final int action, final int x, final int y) {
        mNotes.clear();
        mControl.onTouch(new ControlTouchEvent(action, x, y));
        return update();
    }

    /** Selects row N of the first list on screen, then clicks it. */
    public String click(final int row, final int clickType) {
        mNotes.clear();
        ControlListItem item = mLists.values().iterator().next().get(row);
        mControl.onListItemSelected(item);
        mControl.onListItemClick(item, clickType, -1);
        return update();
    }

    /** The watch's back key. */
    public String back() {
        mNotes.clear();
        mControl.onKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, System.currentTimeMillis());
        return update();
    }

    /** Handles what the extension sent, until it sends no more, and returns the screen. */
    private String update() {
        for (List<Intent> sent = new ArrayList<>(mSent.getBroadcastIntents()); !sent.isEmpty();
                sent = new ArrayList<>(mSent.getBroadcastIntents())) {
            mSent.clearBroadcastIntents();
            for (Intent intent : sent) {
                if (HOST_APP_PACKAGE.equals(intent.getPackage())) {
                    receive(intent);
                }
            }
        }
        return screen();
    }

    private void receive(final Intent intent) {
        int reference = intent.getIntExtra(ControlExtension.LAYOUT_REFERENCE, -1);
        switch (intent.getAction()) {
            case ControlExtension.SHOW_LAYOUT:
                int layout = intent.getIntExtra(ControlExtension.DATA_XML_LAYOUT, -1);
                mLayoutName = mContext.getResources().getResourceEntryName(layout);
                mLayout = inflate(layout, layoutData(intent));
                mLists.clear();
                mPositions.clear();
                break;
            case ControlExtension.SEND_TEXT:
                apply(mLayout, new Bundle[] {intent.getExtras()});
                break;
            case ControlExtension.LIST_COUNT:
                int count = intent.getIntExtra(ControlExtension.LIST_COUNT_VALUE, 0);
                mLists.put(reference, new ArrayList<>(Collections.nCopies(count, null)));
                // Every row is requested as soon as the count arrives, unlike the real host, which
                // asks only for the rows it is about to show.
                for (int position = 0; position < count; position++) {
                    mControl.onRequestListItem(reference, position);
                }
                break;
            case ControlExtension.LIST_POSITION:
                mPositions.put(reference,
                        intent.getIntExtra(ControlExtension.LIST_POSITION_VALUE, 0));
                break;
            case ControlExtension.LIST_ITEM:
                ControlListItem item = new ControlListItem();
                item.layoutReference = reference;
                item.dataXmlLayout = intent.getIntExtra(ControlExtension.DATA_XML_LAYOUT, -1);
                item.listItemId = intent.getIntExtra(ControlExtension.LIST_ITEM_ID, -1);
                item.listItemPosition =
                        intent.getIntExtra(ControlExtension.LIST_POSITION_VALUE, -1);
                item.layoutData = layoutData(intent);
                mLists.get(reference).set(item.listItemPosition, item);
                break;
            case ControlExtension.STOP_REQUEST:
                mNotes.add("the extension asks the host to stop");
                break;
            default:
                mNotes.add("unknown intent " + intent);
        }
    }

    private static Bundle[] layoutData(final Intent intent) {
        Parcelable[] data = intent.getParcelableArrayExtra(ControlExtension.LAYOUT_DATA);
        return data == null ? new Bundle[0] : Arrays.copyOf(data, data.length, Bundle[].class);
    }

    private View inflate(final int layout, final Bundle[] data) {
        View view = LayoutInflater.from(mContext).inflate(layout, null);
        apply(view, data);
        return view;
    }

    /** Puts each bundle's text or image into the view with its layout reference. */
    private void apply(final View root, final Bundle[] data) {
        for (Bundle values : data) {
            if (values == null) {
                continue;
            }
            int id = values.getInt(ControlExtension.LAYOUT_REFERENCE);
            View view = root.findViewById(id);
            if (view == null) {
                mNotes.add("no view " + mContext.getResources().getResourceEntryName(id)
                        + " in " + mLayoutName + " for " + values);
            } else if (values.containsKey(ControlExtension.TEXT)) {
                ((TextView) view).setText(values.getString(ControlExtension.TEXT));
            } else if (values.containsKey(ControlExtension.DATA_URI)) {
                Uri uri = Uri.parse(values.getString(ControlExtension.DATA_URI));
                int image = Integer.parseInt(uri.getLastPathSegment());
                ((ImageView) view).setImageResource(image);
                view.setTag(mContext.getResources().getResourceEntryName(image));
            }
        }
    }

    /** The watch screen: the layout's name, its texts in order, each list's rows, and notes. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (mLayout != null) {
            out.append("== ").append(mLayoutName).append('\n');
            print(mLayout, out);
        }
        for (String note : mNotes) {
            out.append("! ").append(note).append('\n');
        }
        return out.toString();
    }

    private void print(final View view, final StringBuilder out) {
        if (view instanceof TextView) {
            if (view.getId() != View.NO_ID) {
                out.append(mContext.getResources().getResourceEntryName(view.getId())).append(": ");
            }
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof AdapterView && mLists.containsKey(view.getId())) {
            Integer position = mPositions.get(view.getId());
            out.append(mContext.getResources().getResourceEntryName(view.getId()))
                    .append(position == null ? "" : ", at row " + position).append(":\n");
            List<ControlListItem> rows = mLists.get(view.getId());
            for (int row = 0; row < rows.size(); row++) {
                out.append("  ").append(row).append(": ").append(row(rows.get(row))).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                print(group.getChildAt(child), out);
            }
        }
    }

    /** A row's texts and images, in the order of its layout. */
    private String row(final ControlListItem item) {
        if (item == null) {
            return "(not sent)";
        }
        List<String> parts = new ArrayList<>();
        collect(inflate(item.dataXmlLayout, item.layoutData), parts);
        return String.join(" | ", parts);
    }

    private static void collect(final View view, final List<String> parts) {
        if (view instanceof TextView) {
            parts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView) {
            parts.add("[" + view.getTag() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                collect(group.getChildAt(child), parts);
            }
        }
    }
}
