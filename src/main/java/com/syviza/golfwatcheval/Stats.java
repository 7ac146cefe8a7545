/*
 * Shows the statistics screen: a gallery of ten fixed entries plus text fields filled from
 * aggregate database queries. onResume first sends the gallery count and the saved start position,
 * then runs each query in turn and sends its formatted value to its own text view. Gallery items
 * are built on request by createControlListItem from mGalleryContent. The selected position is
 * saved into the launching intent on pause and read back on the next resume. Gallery clicks are
 * only logged.
 */
package com.syviza.golfwatcheval;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;

import java.text.DecimalFormat;

public class Stats extends ManagedControlExtension {
    /**
     * Intent extra key under which the gallery position survives a pause; Round uses the same
     * literal string.
     */
    public static final String EXTRA_INITIAL_POSITION = "EXTRA_INITIAL_POSITION";

    private static final String TAG = "Stats";
    /**
     * Last selected gallery position; starts at 0 and is written into the intent on pause.
     */
    protected int mLastKnowPosition = 0;
    /**
     * Fixed gallery texts; the array length is the count sent to the host and bounds the positions
     * createControlListItem can take.
     */
    private String[] mGalleryContent = {
            "Detail Item 1",
            "Detail Item 2",
            "Detail Item 3",
            "Detail Item 4",
            "Detail Item 5",
            "Detail Item 6",
            "Detail Item 7",
            "Detail Item 8",
            "Detail Item 9",
            "Detail Item 10",
    };

    public Stats(final Context context, final String hostAppPackageName,
            final ControlManagerSmartWatch2 controlManager, final Intent intent) {
        super(context, hostAppPackageName, controlManager, intent);
    }

    @Override
    public void onResume() {
    	Log.d("GolfControlExtension", "onResume");

        showLayout(R.layout.layout_stats, null);
        sendListCount(R.id.gallery, mGalleryContent.length);
        // Reads the position onPause stored, or 0 on first show.
        int startPosition = getIntent().getIntExtra(EXTRA_INITIAL_POSITION, 0);
        mLastKnowPosition = startPosition;
        sendListPosition(R.id.gallery, startPosition);
        
        // All queries share one try block, so an exception from any of them is only logged with
        // its message, and the fields after it are not sent.
        try {
	        DbAdapter db = new DbAdapter(mContext);
	    	db.open();
	    	Cursor c = db.getCount();
	    	
	    	String strStat = null;
			 
	    	if (c.moveToFirst()) {
	             do {
	             // Column 0 holds the round count, e.g. 12 gives "Total rounds recorded: 12".
	             int intCount = c.getInt(0);
	             if (intCount == 1) {
	            	 strStat = "Total rounds recorded: 1";
	             } else {
	            	 strStat = "Total rounds recorded: " + intCount;
	             }
	             // Sent inside the loop, so with several rows each one overwrites the text in
	             // turn.
	             sendText(R.id.total_rounds, strStat);
	             } while (c.moveToNext());
	    	}
	    	c.close();
	    	
	    	c = db.getAverageScore();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltAverage = c.getFloat(0);
	             // "#.0" always shows one decimal and drops a leading zero: 72.34 gives "72.3" and
	             // 0.5 gives ".5".
	             DecimalFormat dec = new DecimalFormat("#.0");
	             strStat = "Average Score: " + dec.format(fltAverage);
	             } while (c.moveToNext());
	               
	             // Sent after the loop, so only the last row's value is shown; nothing is sent
	             // when the cursor is empty.
	             sendText(R.id.average_score, strStat);
	    	}
	    	c.close();
	    	
	    	c = db.getAverageStrokes();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltAverage = c.getFloat(0);
	             DecimalFormat dec = new DecimalFormat("#.0");
	             strStat = "Average non-putt strokes: " + dec.format(fltAverage);
	             } while (c.moveToNext());
	              
	             sendText(R.id.average_strokes, strStat);
	    	}
	    	c.close();
	    	
	    	c = db.getAveragePutts();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltAverage = c.getFloat(0);
	             DecimalFormat dec = new DecimalFormat("#.0");
	             strStat = "Average putts: " + dec.format(fltAverage);
	             } while (c.moveToNext());
	              
	             sendText(R.id.average_putts, strStat);
	    	}
	    	c.close();
	    	
	    	c = db.getLowestScore();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltLowest = c.getFloat(0);
	             // "#" rounds to a whole number with no decimals, e.g. 71.6 gives "72".
	             DecimalFormat dec = new DecimalFormat("#");
	             strStat = "Lowest Score: " + dec.format(fltLowest);
	             } while (c.moveToNext());
	              
	             sendText(R.id.lowest_score, strStat);
	    	}
	    	c.close();
	    	
	    	c = db.getLowestStrokes();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltLowest = c.getFloat(0);
	             DecimalFormat dec = new DecimalFormat("#");
	             strStat = "Lowest non-putt strokes: " + dec.format(fltLowest);
	             } while (c.moveToNext());
	              
	             sendText(R.id.lowest_strokes, strStat);
	    	}
	    	c.close();
	    	
	    	c = db.getLowestPutts();
	    	
	    	if (c.moveToFirst()) {
	             do {
	             float fltLowest = c.getFloat(0);
	             DecimalFormat dec = new DecimalFormat("#");
	             strStat = "Lowest putts: " + dec.format(fltLowest);
	             } while (c.moveToNext());
	              
	             sendText(R.id.lowest_putts, strStat);
	    	}
	    	c.close();
	    	// The adapter is closed after every cursor, and only on the path where no exception
	    	// was thrown.
	    	db.close();
	    	
        } catch (Exception e) {
             Log.e(TAG, "error=" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getIntent().putExtra(EXTRA_INITIAL_POSITION, mLastKnowPosition);
    }

    @Override
    public void onRequestListItem(final int layoutReference, final int listItemPosition) {
        Log.d("GolfControlExtension", "onRequestListItem() - position "
                + listItemPosition);

        // A -1 layout or position is ignored, as is any layout other than the gallery.
        if (layoutReference != -1 && listItemPosition != -1) {
            if (layoutReference == R.id.gallery) {
                final ControlListItem item = createControlListItem(listItemPosition);
                if (item != null) {
                    sendListItem(item);
                }
            }
        }
    }

    @Override
    public void onListItemSelected(final ControlListItem listItem) {
        /* Handle focus change for updating selected item background */
        super.onListItemSelected(listItem);
        /* Update the first positions when saving the state */
        mLastKnowPosition = listItem.listItemPosition;
    }

    @Override
    public void onListItemClick(final ControlListItem listItem, final int clickType,
            final int itemLayoutReference) {
        // Both short and long clicks are only logged; gallery entries start no action.
        String clickTypeText = clickType == 0 ? "SHORT" : "LONG";
        Log.d("GolfControlExtension", "Item clicked. Position " + listItem.listItemPosition
                + ", itemLayoutReference " + itemLayoutReference
                + ". Type was: " + clickTypeText);
    }

    /**
     * Create dynamic layout for the item that have been inflated using the titles
     * defined in mGalleryContent. Title values will be visible when scrolling
     * through the gallery elements.
     *
     * @param position the item position
     * @return the Control list item
     */
    protected ControlListItem createControlListItem(final int position) {
        // position must be 0 to 9 to index mGalleryContent; the count sent in onResume keeps host
        // requests in that range.
        ControlListItem item = new ControlListItem();
        item.layoutReference = R.id.gallery;
        item.dataXmlLayout = R.layout.item_gallery;
        item.listItemId = position;
        item.listItemPosition = position;

        // Generate the top layout
        Bundle titleBundle = new Bundle();
        titleBundle.putInt("layout_reference", R.id.title);
        titleBundle.putString("text_from extension", mGalleryContent[position]);

        // Generate the body layout
        Bundle bodyBundle = new Bundle();
        bodyBundle.putInt("layout_reference", R.id.body);
        // The body repeats the title's string, so both views show the same text.
        bodyBundle.putString("text_from extension", mGalleryContent[position]);

        // Two bundles, title then body, fill the two text views of the item_gallery layout.
        item.layoutData = new Bundle[] {
                titleBundle,
                bodyBundle,
        };

        return item;
    }
}
