/*
 * Stacks at least three SwipePage children in a FrameLayout and turns them like a wheel, each page
 * 90 degrees from the next and pivoting on its bottom corner on the aligned side, with setDegree
 * rotating all of them together. refreshPages collects the pages, and bindPageCallbacks fills the
 * first two from SwipeManager with an add entry appended and saves their edits back, while the
 * third gets the stored swipe items without an edit callback. A shared click listener launches an
 * entry's intent or runs a tool action, hiding the parent SwipeView on success, and the add
 * entries call SwipeManager.selectItem with a callback that reloads the page. The remaining
 * methods convert between pages and angles for dragging and snapping.
 */
package com.lorratec.swipe.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorratec.swipe.SwipeLogger;
import com.lorratec.swipe.SwipeManager;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.tools.SwipeToolUtils;

import java.util.ArrayList;
import java.util.List;

import static com.lorratec.swipe.tools.PointMath.floorMod;
import static com.lorratec.swipe.tools.PointMath.nextIndex;
import static com.lorratec.swipe.tools.PointMath.previousIndex;
import static com.lorratec.swipe.tools.PointMath.wrapAround;
import static com.lorratec.swipe.tools.ViewLayoutUtils.isAlignedLeft;
import static com.lorratec.swipe.tools.ViewLayoutUtils.findParent;

public class SwipePager extends FrameLayout implements View.OnTouchListener {
private static final org.slf4j.Logger LOG=org.slf4j.LoggerFactory.getLogger(SwipePager.class.getSimpleName());
private SwipePage firstPage;
private SwipePage secondPage;
private SwipePage thirdPage;
/**
 * Filled by refreshPages in child order; null until then, and layout and touch handling expect it
 * to be set.
 */
private SwipePage[] pages;
/**
 * Current wheel angle; once pages exist, setDegree wraps it within one cycle of all pages.
 */
private float degree;
private PointF pivot=new PointF();
private int pageIndex=0;
/**
 * Shared by all pages; a click on a view whose tag is not an AppIcon does nothing.
 */
private final View.OnClickListener itemClickListener=new View.OnClickListener(){
	@Override
	public void onClick(View v){
		Object obj=v.getTag();
		if(obj instanceof AppIcon){
			SwipeView swipeView=findParent(SwipePager.this,SwipeView.class);
			AppIcon app=(AppIcon)obj;
			String packageName=app.getPackageName();
			SwipeLogger.logPackage(packageName);
			Intent intent=app.getIntent();
			if(intent!=null){
				try{
					// NEW_TASK lets startActivity work from a context that is not an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
					//Hide the view after launching an application successfully
					if(swipeView!=null){
						swipeView.startHideAnimation();
					}
				} catch(Exception e){
					LOG.warn("Unable to launch "+packageName,e);
				}
			}
			//Handle the tools click
			else if(app.getPackageName().startsWith(SwipeToolUtils.toolPrefix)){
				// Entries without an intent whose package starts with the tool prefix run a tool
				// action, and the panel hides only if that action reports success.
				if(SwipeToolUtils.performItemAction(getContext(),app,findParent(SwipePager.this,SwipeView.class).getTorchPanel())){
					//Hide the panels after the tool action succeeded
					if(swipeView!=null){
						swipeView.startHideAnimation();
					}
				}
			}
			// The add-entry checks below run after, and independently of, the launch and tool
			// branches; confirming reloads that page from the store with the add entry appended.
			final SwipeManager manager=SwipeManager.getInstance(getContext());
			//Add button on first page to add item
			if(app.getPackageName().equalsIgnoreCase(SwipeToolUtils.internalPrefixFirst)){
				manager.selectItem(0,new SwipePageItemSelector.SelectCallback(){
					@Override
					public void onConfirm(){
						firstPage.setItems(SwipeToolUtils.appendAddItem(getContext(),manager.loadHiddenItems(),9,SwipeToolUtils.internalPrefixFirst),true,itemClickListener);
					}
				});
			}
			//Add button on second page to add item
			if(app.getPackageName().equalsIgnoreCase(SwipeToolUtils.internalPrefixSecond)){
				manager.selectItem(1,new SwipePageItemSelector.SelectCallback(){
					@Override
					public void onConfirm(){
						secondPage.setItems(SwipeToolUtils.appendAddItem(getContext(),manager.loadSwipeItemsOrDefault(),9,SwipeToolUtils.internalPrefixSecond),true,itemClickListener);
					}
				});
			}
		}
	}
};
public SwipePager(Context context){
	super(context);
	initPager(context);
}
public SwipePager(Context context,AttributeSet attrs){
	super(context,attrs);
	initPager(context);
}
public SwipePager(Context context,AttributeSet attrs,int defStyle){
	super(context,attrs,defStyle);
	initPager(context);
}
/**
 * Returns how far the wheel must turn from rotation to reach the page after the current one: the
 * difference is used directly when that page's angle lies ahead of the wrapped rotation, otherwise
 * a full cycle is added. With three left-aligned pages, a target of 90 and wrapped rotation 30
 * give 60; a target of 0 and wrapped rotation 180 give 270 + (0 - 180) = 90.
 */
public float degreeForDrag(float rotation){
	boolean alignedLeft=isAlignedLeft(this);
	float turningDegree=pages.length*90*(alignedLeft?1:-1);
	float rotationLoop=floorMod(rotation,turningDegree);
	float thisPageDegree=degreeForPage(nextIndex(getPage(),pages.length));
	if(thisPageDegree>rotationLoop){
		if(alignedLeft){
			return thisPageDegree-rotationLoop;
		} else {
			return turningDegree+(thisPageDegree-rotationLoop);
		}
	} else {
		if(alignedLeft){
			return turningDegree+(thisPageDegree-rotationLoop);
		} else {
			return thisPageDegree-rotationLoop;
		}
	}
}
/**
 * Left-aligned pages step by +90 per page and right-aligned ones by -90, so page 2 is at 180 or
 * -180.
 */
public float degreeForPage(int page){
	if(isAlignedLeft(this)){
		return page*90;
	} else {
		return page*-90;
	}
}
/**
 * Picks the shortest of the direct path or the paths wrapping once around the page cycle in either
 * direction. With 3 left-aligned pages, going from -250 to page 0 gives 250 directly, or 520 or -20
 * wrapped, so -20 is chosen.
 */
public float shortestRotation(int newPage,float currentRotation){
	float degreeNewPage=degreeForPage(newPage);
	float placeToTravel=degreeNewPage-currentRotation;
	float travelEndOffset=pages.length*90*(isAlignedLeft(this)?1:-1);
	float wrapAroundPlaceToTravel=placeToTravel+travelEndOffset;
	// Of the two wrapped candidates, the one with the smaller magnitude is kept before it is
	// compared with the direct path.
	if(Math.abs(placeToTravel-travelEndOffset)<Math.abs(wrapAroundPlaceToTravel)){
		wrapAroundPlaceToTravel=placeToTravel-travelEndOffset;
	}
	if(Math.abs(placeToTravel)<Math.abs(wrapAroundPlaceToTravel)){
		return placeToTravel;
	} else {
		return wrapAroundPlaceToTravel;
	}
}
public boolean canSwipeCurrent(){
	// Reports whether the current page is in edit mode; false when there are no pages.
	return pages!=null&&pages.length>0?pages[pageIndex].isEditMode():false;
}
/**
 * Mirror of degreeForDrag for the previous page: the difference is used directly when the target
 * lies behind the wrapped rotation, otherwise a full cycle is subtracted. With three left-aligned
 * pages, a target of 0 and wrapped rotation 60 give -60; a target of 180 and wrapped rotation 90
 * give (180 - 90) - 270 = -180.
 */
public float degreeForDragBack(float rotation){
	boolean alignedLeft=isAlignedLeft(this);
	float turningDegree=pages.length*90*(alignedLeft?1:-1);
	float rotationLoop=floorMod(rotation,turningDegree);
	float thisPageDegree=degreeForPage(previousIndex(getPage(),pages.length));
	if(thisPageDegree<rotationLoop){
		if(alignedLeft){
			return thisPageDegree-rotationLoop;
		} else {
			return (thisPageDegree-rotationLoop)-turningDegree;
		}
	} else {
		if(alignedLeft){
			return (thisPageDegree-rotationLoop)-turningDegree;
		} else {
			return thisPageDegree-rotationLoop;
		}
	}
}
public void exitEditMode(){
	if(pages!=null&&pages.length>0){
		for(SwipePage page : pages){
			page.setEditMode(false);
		}
	}
}
@Override
protected void onDraw(Canvas canvas){
	super.onDraw(canvas);
}
@Override
protected void onFinishInflate(){
	super.onFinishInflate();
}
@Override
protected void onLayout(boolean changed,int left,int top,int right,int bottom){
	super.onLayout(changed,left,top,right,bottom);
	final boolean alignedLeft=isAlignedLeft(this);
	pivot=new PointF(0,bottom-top);
	for(SwipePage page : pages){
		// Each page pivots on its bottom corner on the aligned side, so a rotation swings it
		// around that corner.
		page.setPivotX(alignedLeft?0:page.getWidth());
		page.setPivotY(page.getHeight());
	}
}
@Override
public boolean onTouch(View view,MotionEvent event)
{
	SwipePage page=pages[pageIndex];
	// Touches go only to the current page, which handles them as its own.
	return page.onTouch(page,event);
}
public float getAngle(){
	return 90f;
}
private void initPager(Context context)
{
	Resources res=context.getResources();
	setPersistentDrawingCache(PERSISTENT_ALL_CACHES);
	setDrawingCacheBackgroundColor(0xFF000000);
	// pages is still null here, so setPage only stores degree 0; the page rotations are applied
	// once refreshPages calls setDegree.
	setPage(0);
}
public void refreshPages(){
	ArrayList<SwipePage> list=new ArrayList<SwipePage>();
	// Non-page children are skipped; at least three SwipePage children are needed because indexes
	// 0 to 2 are read below.
	for(int i=0;i<getChildCount();i++){
		View v=getChildAt(i);
		if(v instanceof SwipePage){
			list.add((SwipePage)v);
		}
	}
	pages=new SwipePage[list.size()];
	list.toArray(pages);
	firstPage=pages[0];
	secondPage=pages[1];
	thirdPage=pages[2];
	// Reapplies the stored degree so the newly collected pages take their angles at once.
	setDegree(degree);
}
public float getDegree(){
	return degree;
}
public int getPage(){
	return pageIndex;
}
/**
 * Wraps the degree into the rotation range of all pages and rotates each page accordingly.
 */
public void setDegree(float degree){
	this.degree=degree;
	if(pages!=null){
		boolean alignedLeft=isAlignedLeft(this);
		float rotationWindowP=getAngle();
		// With three left-aligned pages the wrap bounds are -180 and 270 and page i gets degree -
		// 90*i; at degree 90, pages 0, 1 and 2 sit at 90, 0 and -90.
		float rotationWindowN=alignedLeft?(-pages.length*rotationWindowP)+rotationWindowP:(pages.length*rotationWindowP)-rotationWindowP;
		float rotationWindowP2=alignedLeft?(pages.length*rotationWindowP):(pages.length*(-rotationWindowP));
		this.degree=floorMod(degree,rotationWindowP2);
		int direction=alignedLeft?-1:1;
		for(int i=0;i<pages.length;i++){
			float pageRotation=rotationWindowP*i;
			float relativePageRotation=(direction)*pageRotation;
			float rotation=this.degree+relativePageRotation;
			pages[i].setRotation(wrapAround(rotation,rotationWindowN,rotationWindowP2));
		}
		invalidate();
	}
}
public void setPage(int page){
	pageIndex=page;
	// The chosen page ends at rotation 0 because its own offset cancels degreeForPage, e.g. page 1
	// left-aligned gives 90 - 90.
	setDegree(degreeForPage(pageIndex));
	invalidate();
}
/**
 * Keeps only views tagged with an AppIcon, collects their getAppInfo values and filters them
 * through removeInternalItems; a null or empty array gives an empty list.
 */
private List<AppIcon> collectApps(SwipeItemView[] items){
	List<AppIcon> result=new ArrayList<AppIcon>();
	if(items!=null&&items.length>0){
		for(SwipeItemView item : items){
			if(item.getTag() instanceof AppIcon){
				result.add(item.getAppInfo());
			}
		}
		return SwipeToolUtils.removeInternalItems(result);
	} else {
		return result;
	}
}
/**
 * Must run after refreshPages, which sets firstPage to thirdPage; each edit saves the page's
 * current entries, and a reset also refills the page from the store.
 */
public void bindPageCallbacks(){
	final SwipeManager manager=SwipeManager.getInstance(getContext());
	//Set first page
	List<AppIcon> hiddenItems=manager.loadHiddenItems();
	firstPage.setItems(SwipeToolUtils.appendAddItem(getContext(),hiddenItems,9,SwipeToolUtils.internalPrefixFirst),true,itemClickListener);
	firstPage.setEditCallback(new SwipePage.EditCallback(){
		@Override
		public void onItemsChanged(SwipeItemView[] views,boolean isReset){
			manager.saveHiddenItems(collectApps(views));
			if(isReset){//Reset to the default
				firstPage.setItems(SwipeToolUtils.appendAddItem(getContext(),manager.loadHiddenItems(),9,SwipeToolUtils.internalPrefixFirst),true,itemClickListener);
			}
		}
	});
	//Set second page
	List<AppIcon> swipeItems=manager.loadSwipeItemsOrDefault();
	secondPage.setItems(SwipeToolUtils.appendAddItem(getContext(),swipeItems,9,SwipeToolUtils.internalPrefixSecond),true,itemClickListener);
	secondPage.setEditCallback(new SwipePage.EditCallback(){
		@Override
		public void onItemsChanged(SwipeItemView[] views,boolean isReset){
			manager.saveSwipeItems(collectApps(views));
			if(isReset){//Reset to the default
				secondPage.setItems(SwipeToolUtils.appendAddItem(getContext(),manager.loadSwipeItemsOrDefault(),9,SwipeToolUtils.internalPrefixSecond),true,itemClickListener);
			}
		}
	});
	//Set third page
	
	List<AppIcon> meetingListItems=manager.loadSwipeItems();
	// The third page gets the stored swipe items with no add entry and no edit callback.
	thirdPage.setItems(meetingListItems,false,itemClickListener);
}
}
