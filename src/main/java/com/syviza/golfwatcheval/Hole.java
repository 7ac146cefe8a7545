/*
 * Runs the per-hole scorecard screen on the watch. On resume it shows the layout and, when the
 * intent carries a round id, loads that round's strokes and putts from the database. It then
 * reacts to presses on fixed screen regions. Each press changes the current hole or one of its
 * counts, redraws the hole number, putts, strokes and total, and saves that hole through
 * saveState. Pressing prev on hole 1 or next on hole 18 saves and opens the ListControlExtension
 * control.
 */
package com.syviza.golfwatcheval;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import java.util.UUID;

public class Hole extends ManagedControlExtension {
    
    protected final Context mContext;
    private static final String TAG = "Hole";
    protected int mLastKnowPosition = 0;
    public static final String EXTRA_INITIAL_POSITION = "EXTRA_INITIAL_POSITION";
    /**
     * Touch regions in screen pixels. Rect.contains includes the left and top edges but not the
     * right and bottom, so a press at (100, 150) misses rectPrev and also misses rectNext, which
     * starts at x 120.
     */
    private static final Rect rectPrev = new Rect(0, 135, 100, 176);
	private static final Rect rectNext = new Rect(120, 135, 220, 176);
	private static final Rect plusStrokes = new Rect(170, 35, 220, 75);
	private static final Rect minusStrokes = new Rect(105, 35, 150, 75);
    private static final Rect plusPutts = new Rect(170, 85, 220, 125);
	private static final Rect minusPutts = new Rect(105, 85, 150, 125);
    /**
     * Database id of the round being edited. Null or 0 means no row exists yet, and saveState sets
     * it after the first successful insert.
     */
    private Long mRowId;
    private DbAdapter mDbHelper;
    /**
     * Current hole, kept within 1 to 18: a prev press at hole 1 or a next press at hole 18 leaves
     * the screen instead of moving.
     */
    private int mHole = 1;
	/**
	 * Indexed by hole number, so 19 slots cover holes 1 to 18, and slot 0 is not read or written
	 * here.
	 */
	int[] strokes = new int[19];
	int[] putts = new int[19];

    public Hole(final Context context, final String hostAppPackageName,
            final ControlManagerSmartWatch2 controlManager,
            final Intent intent) {
        super(context, hostAppPackageName, controlManager, intent);
        mContext = context;
        mDbHelper = new DbAdapter(context);
    }

    /**
     * Ten fixed labels for the gallery list. Their count is sent in onResume, and each one becomes
     * both the title and the body in createControlListItem.
     */
    private String[] mGalleryContent = { "Detail Item 1", "Detail Item 2",
            "Detail Item 3", "Detail Item 4", "Detail Item 5", "Detail Item 6",
            "Detail Item 7", "Detail Item 8", "Detail Item 9", "Detail Item 10" };


    @Override
    public void onTouch(final ControlTouchEvent event) {
    	int action = event.getAction();
    	
    	// Only react to presses (action 0).
    	if (action == 0) {
	        // The boundary checks must come before the plain prev and next branches. Otherwise
	        // hole 1 would step to 0, and hole 18 would step to index 19, past the end of both
	        // arrays.
	        if (rectPrev.contains(event.getX(), event.getY()) && mHole == 1) {
	        	saveState(mHole);
	
	        	Intent intent = new Intent(mContext, ListControlExtension.class);
	            mControlManager.startControl(intent);
	        } 
	        else if (rectPrev.contains(event.getX(), event.getY())) {
	        	mHole--;
	            // Redraws the new hole's stored counts. For example, strokes 4 and putts 2 show a
	            // total of 6.
	            sendText(R.id.hole_number, "Hole #" + mHole);
	            sendText(R.id.putts, String.valueOf(putts[mHole]));
	            sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	            sendText(R.id.strokes, String.valueOf(strokes[mHole]));
	            saveState(mHole);
	        }
	    	else if (rectNext.contains(event.getX(), event.getY()) && mHole == 18) {
	    		saveState(mHole);
	
	        	Intent intent = new Intent(mContext, ListControlExtension.class);
	            mControlManager.startControl(intent);
	    	} 
	    	else if (rectNext.contains(event.getX(), event.getY())) {
	    		mHole++;
	            sendText(R.id.hole_number, "Hole #" + mHole);
	            sendText(R.id.putts, String.valueOf(putts[mHole]));
	            sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	            sendText(R.id.strokes, String.valueOf(strokes[mHole]));
	            saveState(mHole);
	        }
	    	else if (plusStrokes.contains(event.getX(), event.getY())) {
	    		// There is no upper limit. After the change, all three fields are redrawn and only
	    		// the current hole is saved.
	    		strokes[mHole]++;
	        	sendText(R.id.putts, String.valueOf(putts[mHole]));
	        	sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	        	sendText(R.id.strokes, String.valueOf(strokes[mHole]));
            	saveState(mHole);
	    	} 
	    	else if (minusStrokes.contains(event.getX(), event.getY()) && strokes[mHole] > 0) {
	    		strokes[mHole]--;
	    		sendText(R.id.putts, String.valueOf(putts[mHole]));
	        	sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	        	sendText(R.id.strokes, String.valueOf(strokes[mHole]));
            	saveState(mHole);
	    	} 
	    	else if (plusPutts.contains(event.getX(), event.getY())) {
	    		putts[mHole]++;
	    		sendText(R.id.putts, String.valueOf(putts[mHole]));
	        	sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	        	sendText(R.id.strokes, String.valueOf(strokes[mHole]));
            	saveState(mHole);
	    	} 
	    	else if (minusPutts.contains(event.getX(), event.getY()) && putts[mHole] > 0) {
	    		putts[mHole]--;
	    		sendText(R.id.putts, String.valueOf(putts[mHole]));
	        	sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	        	sendText(R.id.strokes, String.valueOf(strokes[mHole]));
            	saveState(mHole);
	    	} 
    	}
    }
    
    /**
     * Writes one hole's counts, opening and closing the database around each call. With no row id,
     * it inserts a new round under a random UUID, passing only this hole's strokes and putts. It
     * keeps the returned id only when it is positive, so a failed insert leaves mRowId unset and
     * the next save tries to insert again. With an id, it updates that hole in the existing row.
     */
    private void saveState(int hole) {
        mDbHelper.open();
	    if (mRowId == null || mRowId == 0) {
	    	String uuidString = UUID.randomUUID().toString();
	        long id = mDbHelper.createRound(uuidString, strokes[hole], putts[hole]);
	        if (id > 0) {
	            mRowId = id;
	        }
	    } else {
	    	mDbHelper.updateHole(mRowId, hole, strokes[hole], putts[hole]);
	    }
	    mDbHelper.close();
    }
    
    @Override
    public void onResume() {
        Log.d("GolfControlExtension", "onResume");
        
        showLayout(R.layout.layout_hole, null);
        sendListCount(R.id.gallery, mGalleryContent.length);
    	
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
    
        if (bundle != null) {
            // Bundle.getLong returns 0 when "_id" is absent. A launch without an id, such as the
            // list's first entry, therefore leaves mRowId at 0, and the first save creates a new
            // round.
            mRowId = bundle.getLong("_id");
        } else {
        	mRowId = null;
        }
        try {
	        // A missing "hole" key reads as 0, which is mapped to hole 1.
	        mHole = bundle.getInt("hole");
			if (mHole == 0) {
				mHole = 1;
			}
	        sendText(R.id.hole_number, "Hole #" + mHole);
	
	        if (mRowId != null && mRowId != 0) {
		        mDbHelper.open();
		         
		        // Column 0 is not read. Columns 1 to 18 hold strokes for holes 1 to 18 and columns
		        // 19 to 36 hold putts, so hole h uses columns h and h + 18. If the cursor has
		        // several rows, the last one wins.
		        Cursor c = mDbHelper.getEverything(mRowId);
		        
		        if (c.moveToFirst()) {
		            do {
		            	strokes[1] = c.getInt(1);
		            	strokes[2] = c.getInt(2);
		            	strokes[3] = c.getInt(3);
		            	strokes[4] = c.getInt(4);
		            	strokes[5] = c.getInt(5);
		            	strokes[6] = c.getInt(6);
		            	strokes[7] = c.getInt(7);
		            	strokes[8] = c.getInt(8);
		            	strokes[9] = c.getInt(9);
		            	strokes[10] = c.getInt(10);
		            	strokes[11] = c.getInt(11);
		            	strokes[12] = c.getInt(12);
		            	strokes[13] = c.getInt(13);
		            	strokes[14] = c.getInt(14);
		            	strokes[15] = c.getInt(15);
		            	strokes[16] = c.getInt(16);
		            	strokes[17] = c.getInt(17);
		            	strokes[18] = c.getInt(18);
		            	
		            	putts[1] = c.getInt(19);
		            	putts[2] = c.getInt(20);
		            	putts[3] = c.getInt(21);
		            	putts[4] = c.getInt(22);
		            	putts[5] = c.getInt(23);
		            	putts[6] = c.getInt(24);
		            	putts[7] = c.getInt(25);
		            	putts[8] = c.getInt(26);
		            	putts[9] = c.getInt(27);
		            	putts[10] = c.getInt(28);
		            	putts[11] = c.getInt(29);
		            	putts[12] = c.getInt(30);
		            	putts[13] = c.getInt(31);
		            	putts[14] = c.getInt(32);
		            	putts[15] = c.getInt(33);
		            	putts[16] = c.getInt(34);
		            	putts[17] = c.getInt(35);
		            	putts[18] = c.getInt(36);
		            } while (c.moveToNext());
		        }
		        
		        c.close();
		        mDbHelper.close();
	        }

	        sendText(R.id.putts, String.valueOf(putts[mHole]));
	        sendText(R.id.total, String.valueOf(strokes[mHole] + putts[mHole]));
	        sendText(R.id.strokes, String.valueOf(strokes[mHole]));
        } catch (Exception e) {
        	Log.e("hole", "error=" + e.getMessage());
        }
    }
    
    /**
     * Called when extension is paused, save current position in list
     */
    @Override
    public void onPause() {
        super.onPause();
        Intent intent = this.getIntent();
        // Stores the last selected gallery position in this control's intent under
        // EXTRA_INITIAL_POSITION.
        intent.putExtra(EXTRA_INITIAL_POSITION, mLastKnowPosition);
    }
    
    /**
     * Sets the list items when requested
     */
    @Override
    public void onRequestListItem(int layoutReference, int listItemPosition) {
        Log.d("GolfControlExtension", "onRequestListItem() - position " + listItemPosition);
        if (layoutReference != -1 && listItemPosition != -1) {
            if (layoutReference == R.id.gallery) {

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
     * Logs long or short clicks on the list items
     */
    @Override
    public void onListItemClick(ControlListItem listItem, int clickType,
            int itemLayoutReference) {
        Log.d("GolfControlExtension",
                "Item clicked. Position " + listItem.listItemPosition
                        + ", itemLayoutReference " + itemLayoutReference
                        + ". Type was: "
                        + ((clickType == 0) ? "SHORT" : "LONG"));
    }
    
    protected ControlListItem createControlListItem(int position) {

        ControlListItem item = new ControlListItem();
        item.layoutReference = R.id.gallery;
        item.dataXmlLayout = R.layout.item_gallery;
        item.listItemId = position;
        item.listItemPosition = position;
        Bundle title = new Bundle();
        title.putInt("layout_reference", R.id.title);
        // Title and body carry the same label. Position must be 0 to 9 to index the ten labels.
        title.putString("text_from extension", mGalleryContent[position]);
        Bundle body = new Bundle();
        body.putInt("layout_reference", R.id.body);
        body.putString("text_from extension", mGalleryContent[position]);
        item.layoutData = new Bundle[2];
        item.layoutData[0] = title;
        item.layoutData[1] = body;

        return item;
    }

    public static int getSupportedControlWidth(Context context) {
        // Returns the control width in pixels from the dimension resources; the height method
        // below works the same way.
        return context.getResources().getDimensionPixelSize(
                R.dimen.smart_watch_control_width);
    }

    public static int getSupportedControlHeight(Context context) {
        return context.getResources().getDimensionPixelSize(
                R.dimen.smart_watch_control_height);
    }
}
