/*
 * Shows one stored golf round on the watch as a scrollable list, and lets the user open a hole or
 * delete the round. Each onResume rebuilds mListContent from the database: three summary lines
 * from the round row, eighteen lines from the holes row, then a delete entry. It then tells the
 * host the row count and the start position. The host requests each row through onRequestListItem,
 * and createControlListItem answers from mListContent, so the list must be filled before any item
 * is requested. The selected position is tracked in mLastKnowPosition, written back into the
 * launching intent on pause and read again on resume.
 */
package com.syviza.golfwatcheval;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.ExtensionUtils;
import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Round extends ManagedControlExtension {
	/**
	 * Row id of the round, read from the intent's "_id" extra on every resume, or null when the
	 * intent carries no extras. It drives both queries and the delete, and is passed on to Hole.
	 */
	private Long mRowId;
    /**
     * Text of every list row in display order; an index in this list is the list position the host
     * asks for.
     */
    private ArrayList<String> mListContent = new ArrayList<String>();
    /**
     * Last position the user selected; starts at 0, is saved into the intent on pause and restored
     * from it on resume.
     */
    protected int mLastKnowPosition = 0;

    public Round(final Context context, final String hostAppPackageName,
            final ControlManagerSmartWatch2 controlManager, final Intent intent) {
        super(context, hostAppPackageName, controlManager, intent);

        Log.d("GolfControlExtension", "ListControl constructor");
    }
    

    @Override
    public void onResume() {
    	Log.d("GolfControlExtension", "onResume");
        showLayout(R.layout.layout_round, null);
        
        Bundle extras = getIntent().getExtras();
        mRowId = extras != null ? extras.getLong("_id")
								: null;

        /* Rebuild the list from scratch on every resume */
        mListContent.clear();

        // A new adapter is opened on each resume and closed only after both cursors have been read
        // and closed.
        DbAdapter db = new DbAdapter(mContext);
    	db.open();
    	
        /* Get the item and populate the first 3 entries */
        Cursor c = db.getItem(mRowId);
        // Each row of the item cursor adds three entries, so with a single round row positions 0
        // to 2 hold score and date, non-putt strokes and putts.
        if (c.moveToFirst()) {
            do {
            // Column 0 holds the creation time in seconds; it is multiplied by 1000 below because
            // Calendar works in milliseconds.
            long lngDateCreated =  c.getInt(0);
            int score = c.getInt(1);
            int strokes = c.getInt(2);
            int putts = c.getInt(3);
            
            String title = null;
            
            /* Format the date of the round. In order to fit on the watch real estate, 
             * an example date should be:
             * Nov 7, 2013
             */
            if (lngDateCreated > 0) {
    	    	
            	// Locale.US keeps month abbreviations in English whatever the device locale; a
            	// score of 84 on that example date gives "84 on Nov 7, 2013".
            	SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            	Calendar calendar = Calendar.getInstance();
            	calendar.setTimeInMillis(lngDateCreated * 1000);
            	title = score + " on " + format.format(calendar.getTime());
            } else {
            	// A zero or negative time counts as no date, so only the score is shown, e.g.
            	// "84".
            	title = "" + score;
            }
            mListContent.add(title);
            
            // Singular wording is used only for exactly 1; 0 gives "0 non-putt strokes".
            if (strokes == 1) {
            	title = "1 non-putt stroke";
            } else {
            	title = strokes + " non-putt strokes";
            }
            mListContent.add(title);
            
            if (putts == 1) {
            	title = "1 putt";
            } else {
            	title = putts + " putts";
            }
            mListContent.add(title);
            
            } while (c.moveToNext());
        }
        c.close();
        
        /* Get the holes */
        c = db.getHoles(mRowId);
        // Each holes row adds eighteen entries from columns 1 to 18, so with one round row and one
        // holes row they fill positions 3 to 20.
        if (c.moveToFirst()) {
            do {
                /* Get the values of the 18 hole columns, ignoring the id (index 0) */
                
                mListContent.add("Hole 1: " +  c.getInt(1));
                mListContent.add("Hole 2: " + c.getInt(2));
                mListContent.add("Hole 3: " + c.getInt(3));
                mListContent.add("Hole 4: " + c.getInt(4));
                mListContent.add("Hole 5: " + c.getInt(5));
                mListContent.add("Hole 6: " + c.getInt(6));
                mListContent.add("Hole 7: " + c.getInt(7));
                mListContent.add("Hole 8: " + c.getInt(8));
                mListContent.add("Hole 9: " + c.getInt(9));
                mListContent.add("Hole 10: " + c.getInt(10));
                mListContent.add("Hole 11: " + c.getInt(11));
                mListContent.add("Hole 12: " + c.getInt(12));
                mListContent.add("Hole 13: " + c.getInt(13));
                mListContent.add("Hole 14: " + c.getInt(14));
                mListContent.add("Hole 15: " + c.getInt(15));
                mListContent.add("Hole 16: " + c.getInt(16));
                mListContent.add("Hole 17: " + c.getInt(17));
                mListContent.add("Hole 18: " + c.getInt(18));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        
        /* Add the delete entry */
        mListContent.add("Delete this round >>");
        // The delete entry is added last, so with one round row and one holes row the count is 22
        // and it sits at position 21, the position onListItemClick treats as delete.
        sendListCount(R.id.listView, mListContent.size());
        // Reads the same intent extra onPause writes, so the list reopens at the last selection; 0
        // on first show.
        int startPosition = getIntent().getIntExtra("EXTRA_INITIAL_POSITION", 0);
        mLastKnowPosition = startPosition;
        sendListPosition(R.id.listView, startPosition);
    }

    @Override
    public void onPause() {
        // Writing the selection into the intent is what lets the next onResume scroll back to it.
        super.onPause();
        /* Save state */
        getIntent().putExtra("EXTRA_INITIAL_POSITION", mLastKnowPosition);
    }
    
    @Override
    public void onRequestListItem(final int layoutReference, final int listItemPosition) {
        Log.d("GolfControlExtension", "onRequestListItem() - position "
                + listItemPosition);

        // A -1 layout or position is ignored, as is any layout other than the round list.
        if (layoutReference != -1 && listItemPosition != -1) {
            if (layoutReference == R.id.listView) {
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
        // Click type 0 is taken as a short press; any other value is logged as long and gets no
        // action below.
        String clickTypeText = clickType == 0 ? "SHORT" : "LONG";
        Log.d("GolfControlExtension", "Item clicked. Position " + listItem.listItemPosition
                + ", itemLayoutReference " + itemLayoutReference
                + ". Type was: " + clickTypeText);

        boolean clickHandled = false;
        /* Only short clicks are handled */
        if (clickType == 0) {
            // Positions 0 to 2 are the summary lines; marking them handled keeps them from falling
            // through to the hole launch.
            if (listItem.listItemPosition == 0) {
            	// Do nothing...
                clickHandled = true;
            } else if (listItem.listItemPosition == 1) {
            	// Do nothing...
            	clickHandled = true;
            } else if (listItem.listItemPosition == 2) {
            	// Do nothing...
            	clickHandled = true;
            } else if (listItem.listItemPosition == 21) {
            	/* Delete this round and skip back to main Golf screen */
            	DbAdapter db = new DbAdapter(mContext);
            	db.open();
            	// Deletes by mRowId, the same id the list was built from, and then leaves this
            	// screen since the round it shows has just been deleted.
            	db.deleteRound(mRowId);
            	db.close();
            	
            	Intent intent = new Intent(mContext, ListControlExtension.class);
            	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	mControlManager.startControl(intent);
            	
            	clickHandled = true;
            } 
            
           // Any other short click, from position 3 up to 20 in the one-row case, opens a Hole
           // control.
           if (!clickHandled) {
            	/* Open the selected hole */
            	Intent intent = new Intent(mContext, Hole.class);
            	intent.putExtra("EXTRA_INITIAL_POSITION", listItem.listItemPosition);
				intent.putExtra("_id", mRowId);
				// Holes start at list position 3, so subtracting 2 gives the hole number: position
				// 3 gives hole 1, position 20 gives hole 18.
				int hole = listItem.listItemPosition - 2;
				intent.putExtra("hole", hole);
            	mControlManager.startControl(intent);
            }
        }
    }

    /**
     * Builds the row at position from mListContent with the item_round layout; position must index
     * mListContent, which onResume fills before sending the count.
     */
    protected ControlListItem createControlListItem(final int position) {
        ControlListItem item = new ControlListItem();
        item.layoutReference = R.id.listView;
        item.dataXmlLayout = R.layout.item_round;
        item.listItemPosition = position;
        item.listItemId = position;

        // Icon
        int icon = R.drawable.thumbnail_list_item;
        int stats = R.drawable.stats;
        int plus = R.drawable.plus;
		

        // Generates the thumbnail layout
        Bundle thumbnailBundle = new Bundle();
        thumbnailBundle.putInt("layout_reference", R.id.thumbnail);
        
        // Get the texture of the thumbnail
        if (position == 0) {
        	thumbnailBundle.putString("data_uri",
        		ExtensionUtils.getUriString(mContext, plus));
        } else if (position == 1) {
        	thumbnailBundle.putString("data_uri",
                 		ExtensionUtils.getUriString(mContext, stats));
        } else {
	        thumbnailBundle.putString("data_uri",
	            		ExtensionUtils.getUriString(mContext, icon));
        }
       

        // Generate the top layout
        Bundle titleBundle = new Bundle();
        titleBundle.putInt("layout_reference", R.id.title);
        String text;
        
        // This is how we crop the text
		if (mListContent.get(position).length() > 20) {
			// A text over 20 characters keeps its first 19 and gains "..", so a 25-character text
			// becomes 21; "Delete this round >>" is exactly 20 and shown whole.
			text = mListContent.get(position).substring(0,19) + "..";
		} else {
			text = mListContent.get(position);
		}
		titleBundle.putString("text_from extension", text);
        

        Bundle bodyBundle = new Bundle();
        bodyBundle.putInt("layout_reference", R.id.body);

        // The row's visible text is set through the title bundle, the only non-null entry in this
        // array.
        item.layoutData = new Bundle[] {
            null,
            titleBundle,
            null,
        };

        return item;
    }
}
