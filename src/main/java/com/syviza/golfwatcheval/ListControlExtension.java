/*
 * Builds and drives the watch's main list. On every resume it reads saved rounds from the database
 * into three parallel lists of IDs, titles and details, after two fixed entries for starting a
 * round and viewing stats. It then sends the list count and start position, and the watch requests
 * each row through onRequestListItem, which builds that row from those lists. A short click opens
 * Hole, Stats or Round depending on the position. The selected position is kept in the intent
 * across pauses.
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

public class ListControlExtension extends ManagedControlExtension {
    /**
     * Parallel lists: index i in each one describes list row i, so all three must grow together.
     * The two fixed rows get an empty ID.
     */
    private ArrayList<String> mListIDs = new ArrayList<String>();
    private ArrayList<String> mListContent = new ArrayList<String>();
    private ArrayList<String> mListDetail = new ArrayList<String>();
    protected int mLastKnowPosition = 0;

    public ListControlExtension(final Context context,
            final String hostAppPackageName,
            final ControlManagerSmartWatch2 controlManager,
            final Intent intent) {
        super(context, hostAppPackageName, controlManager, intent);
        Log.d("GolfControlExtension", "ListControl constructor");
    }

    @Override
    public void onResume() {
        Log.d("GolfControlExtension", "onResume");
        showLayout(R.layout.layout_test_list, null);
        
        DbAdapter myDB = new DbAdapter(mContext);
        myDB.open();
        Cursor c = myDB.getItems();
        // Rebuild the list from scratch on every resume
        mListIDs.clear();
        mListContent.clear();
        mListDetail.clear();
   		// Positions 0 and 1 are the fixed entries that onListItemClick and createControlListItem
   		// treat specially, so they must stay first.
   		mListIDs.add("");
   		mListContent.add("Start New Round");
   		mListDetail.add("Tap to record scores");
   		mListIDs.add("");
   		mListContent.add("Golf Stats");
   		mListDetail.add("Cumulative statistics");

        if (c.moveToFirst()) {
            do {
            	mListIDs.add(c.getString(0));
            	// Column 2 is a time in seconds, multiplied by 1000 for Calendar. A value of 0 or
            	// less shows the score alone, so a score of 85 with no time gives the title "85".
            	long lngDateCreated = c.getInt(2);
            	String strContent;
            	int score = c.getInt(4);
            	int putts = c.getInt(5);

            	if (lngDateCreated > 0) {
            		SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy", Locale.US);
	    			Calendar cal = Calendar.getInstance();
	    			cal.setTimeInMillis(lngDateCreated * 1000);
		        	strContent = score + " on " + formatter.format(cal.getTime());
            	} else {
            		strContent = String.valueOf(score);
            	}
   		
            	mListContent.add(strContent);
            	
            	// Only exactly 1 uses the singular, so 0 reads "0 putts" and 3 reads "3 putts".
            	if (putts == 1) {
            		 mListDetail.add(String.valueOf(putts) + " putt");
            	} else {
    		         mListDetail.add(String.valueOf(putts) + " putts");
            	}
            } while (c.moveToNext());
            
        }
        c.close();
        myDB.close();
        
        
        // The count includes the two fixed rows, so a database with 3 rounds gives 5.
        sendListCount(R.id.listView, mListContent.size());
        
        // Restores the position stored by onPause, defaulting to the top row.
        int startPosition = getIntent().getIntExtra("EXTRA_INITIAL_POSITION", 0);
        mLastKnowPosition = startPosition;
        sendListPosition(R.id.listView, startPosition);
    }

    /**
     * Called when extension is paused, save current position in list
     */
    @Override
    public void onPause() {
        super.onPause();
        this.getIntent().putExtra("EXTRA_INITIAL_POSITION", mLastKnowPosition);
    }

    /**
     * Sets the list items when requested
     */
    @Override
    public void onRequestListItem(int layoutReference, int listItemPosition) {
        Log.d("GolfControlExtension", "onRequestListItem() - position " + listItemPosition);
        // Requests with -1 values or for another list are ignored.
        if (layoutReference != -1 && listItemPosition != -1) {
            if (layoutReference == R.id.listView) {

                ControlListItem item = createControlListItem(listItemPosition);

                if (item != null) {
                    sendListItem(item);
                }

            }
        }
    }

    /**
     * Store the last known selected item position for later use
     */
    @Override
    public void onListItemSelected(ControlListItem listItem) {
        super.onListItemSelected(listItem);
        mLastKnowPosition = listItem.listItemPosition;
    }

    /**
     * Perform an action on short click on the list items
     */
    @Override
    public void onListItemClick(ControlListItem listItem, int clickType,
            int itemLayoutReference) {
        Log.d("GolfControlExtension",
                "Item clicked. Position " + listItem.listItemPosition
                        + ", itemLayoutReference " + itemLayoutReference
                        + ". Type was: "
                        + ((clickType == 0) ? "SHORT" : "LONG"));
        // 0 is a short click
        if (clickType == 0) {
	        // Position 0 opens Hole without an "_id" extra, so it starts a new round.
	        if (listItem.listItemPosition == 0) {
	        	Intent intent = new Intent(mContext, Hole.class);
	        	intent.putExtra("EXTRA_INITIAL_POSITION", listItem.listItemPosition);
	        	mControlManager.startControl(intent);
	        } else if (listItem.listItemPosition == 1) {
	        	Intent intent = new Intent(mContext, Stats.class);
	        	intent.putExtra("EXTRA_INITIAL_POSITION", listItem.listItemPosition);
	        	mControlManager.startControl(intent);
	        } else {
	        	// Round rows pass their stored ID, parsed as a long. If the lookup or parse
	        	// throws, a Hole control is opened instead.
	        	try {
		            Intent intent = new Intent(mContext, Round.class);
		            intent.putExtra("EXTRA_INITIAL_POSITION", listItem.listItemPosition);
		            String strIndex = mListIDs.get(listItem.listItemPosition);
		            long lngIndex = Long.parseLong(strIndex);
		            intent.putExtra("_id", lngIndex);
		            mControlManager.startControl(intent);
	        	} catch (Exception e) {
		        	Intent intent = new Intent(mContext, Hole.class);
		        	intent.putExtra("EXTRA_INITIAL_POSITION", listItem.listItemPosition);
		        	mControlManager.startControl(intent);
	        	}
	        }
        }

    }

    protected ControlListItem createControlListItem(int position) {
    	
        // The thumbnail uses the plus icon for row 0, the stats icon for row 1, and the generic
        // icon for every round row.
        int icon = R.drawable.thumbnail_list_item;
        int stats = R.drawable.stats;
        int plus = R.drawable.plus;

        ControlListItem item = new ControlListItem();
        item.layoutReference = R.id.listView;
        item.dataXmlLayout = R.layout.item_list;
        item.listItemPosition = position;
        item.listItemId = position;

        Bundle thumbnail = new Bundle();
        thumbnail.putInt("layout_reference", R.id.thumbnail);
        if (position == 0) {
            thumbnail.putString("data_uri",
                    ExtensionUtils.getUriString(mContext, plus));
        } else if (position == 1) {
            thumbnail.putString("data_uri",
                    ExtensionUtils.getUriString(mContext, stats));
        } else {
            thumbnail.putString("data_uri",
                    ExtensionUtils.getUriString(mContext, icon));
        }
        Bundle title = new Bundle();
        title.putInt("layout_reference", R.id.title);
        // Shorten titles longer than 20 characters
        String strTitle = mListContent.get(position);
        if (mListContent.get(position).length() > 20) {
        	// Keeps the first 19 characters and adds two dots, so a 25-character title becomes 21
        	// characters, while a 20-character title stays unchanged.
        	strTitle = mListContent.get(position).substring(0, 19) + "..";
        }
        title.putString("text_from extension",
        		strTitle);
        Bundle body = new Bundle();
        body.putInt("layout_reference", R.id.body);
        body.putString("text_from extension", mListDetail.get(position));

        // Bundle order is thumbnail, title, body; each one targets its view through
        // layout_reference.
        item.layoutData = new Bundle[3];
        item.layoutData[0] = thumbnail;
        item.layoutData[1] = title;
        item.layoutData[2] = body;

        return item;
    }

}
