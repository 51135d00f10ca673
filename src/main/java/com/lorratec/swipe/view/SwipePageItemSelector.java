/*
 * Shows a full-screen overlay, added straight to the WindowManager, in which the user ticks app or
 * tool entries for a page and confirms them. showInWindow runs show to pick the source list and
 * saved selection by mode, attaches the view and plays a scale-and-fade animation. Every way of
 * closing (background tap, cancel, OK, back key, home key) goes through startHideAnimation, and
 * the end of that animation removes the view from the window. The grid adapter and the click
 * listener share allItems and selectedItems, and each change notifies the adapter so the counter
 * next to the title is redrawn. On OK the selection is copied into savedItems and stored according
 * to the mode before the callback fires.
 */
package com.lorratec.swipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.PixelFormat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.swipe.R;
import com.lorratec.swipe.SwipeManager;
import com.lorratec.swipe.SwipeManager2;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for adding and editing the items in a page
 */
public class SwipePageItemSelector extends RelativeLayout implements View.OnClickListener {
private static final org.slf4j.Logger LOG=org.slf4j.LoggerFactory.getLogger(SwipePageItemSelector.class.getSimpleName());
private View bgView;
private LinearLayout container;
private TextView titleView;
private TextView selectNumView;
private GridView gridView;
private List<AppIcon> allItems;
/**
 * List loaded for the current mode in show; saveSelection overwrites its contents in place and
 * then persists it.
 */
private List<AppIcon> savedItems;
/**
 * Entries currently ticked; the same instance is kept across show calls, which clear and refill it
 * from savedItems.
 */
private List<AppIcon> selectedItems=new ArrayList<AppIcon>();
private ValueAnimator showAnimator;
private ValueAnimator hideAnimator;
/**
 * Selects source and store: 0 uses the hidden items, 1 the swipe items, 100 the keys kept by
 * SwipeManager2; it stays -1 until show runs.
 */
private int mode=-1;
private SelectCallback callback;
/**
 * Closes the selector when a close-system-dialogs broadcast carries the reason homekey; it is
 * registered only while the view is attached to a window.
 */
private BroadcastReceiver homeKeyReceiver=new BroadcastReceiver(){
String reasonExtra="reason";
String homeKeyReason="homekey";
String recentAppsReason="recentapps";

@Override
public void onReceive(Context context,Intent intent){
	String action=intent!=null?intent.getAction():null;
	if(Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)){
		//Home key is pressed, close the selector
		String reason=intent.getStringExtra(reasonExtra);
		if(homeKeyReason.equals(reason)){
			dismiss();
		}
		if(recentAppsReason.equals(reason)){
		}
	}
}};
public SwipePageItemSelector(Context context){
	super(context);
}
public SwipePageItemSelector(Context context,AttributeSet attrs){
	super(context,attrs);
}
public SwipePageItemSelector(Context context,AttributeSet attrs,int defStyle){
	super(context,attrs,defStyle);
}
private void updateTitle(){
	// Shows a count such as (3/9) and colors only the character at index 1, here the 3; mode 100
	// has no selection cap, so it shows no counter.
	if(mode!=100){
		Resources res=getResources();
		SpannableStringBuilder text=new SpannableStringBuilder("("+selectedItems.size()+"/"+9+")");
		text.setSpan(new ForegroundColorSpan(res.getColor(R.color.swipe_item_selector_title_text_highlight_color)),1,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		selectNumView.setText(text);
	} else {
		selectNumView.setText("");
	}
}
private void removeFromWindow(){
	// Removes the view only while it still has a parent, so a repeated call does nothing; errors
	// from the window manager are ignored.
	if(getParent()!=null){
		try{
			((WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(SwipePageItemSelector.this);
		} catch(Exception e){
		}
	}
}
/**
 * Full-screen translucent window laid out over the whole screen, using the overlay window type
 * chosen by SwipeToolUtils.
 */
private static WindowManager.LayoutParams createLayoutParams(){
	WindowManager.LayoutParams params=new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,
		SwipeToolUtils.getLegacyOverlayWindowType(),
		WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED|WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,PixelFormat.TRANSLUCENT);
	return params;
}
private void saveSelection(){
	// savedItems ends up with the same entries as selectedItems; the store written depends on
	// mode, and the callback runs only after storing.
	savedItems.clear();
	savedItems.addAll(selectedItems);
	if(mode==0){
		SwipeManager.getInstance(getContext()).saveHiddenItems(savedItems);
	}
	if(mode==1){
		SwipeManager.getInstance(getContext()).saveSwipeItems(savedItems);
	}
	if(mode==100){
		SwipeManager2.setItems(SwipeToolUtils.extractItemKeys(savedItems));
	}
	if(callback!=null){
		callback.onConfirm();
	}
}
/**
 * Must run after inflation because it uses the views found in onFinishInflate; a mode other than
 * 0, 1 or 100 leaves allItems and savedItems as a previous call left them.
 */
public void show(int mode,SelectCallback callback)
{
	this.callback=callback;
	Resources res=getResources();
	this.mode=mode;
	switch(mode){
		case 0:
			titleView.setText(ConfigKeys.keyHash80);
			allItems=new ArrayList<AppIcon>(SwipeToolUtils.getDefaultToolItems(getContext()));
			savedItems=SwipeManager.getInstance(getContext()).loadHiddenItems();
			break;
		case 1:
			titleView.setText(ConfigKeys.keyHash81);
			allItems=new ArrayList<AppIcon>(SwipeToolUtils.getLauncherApps(getContext()));
			savedItems=SwipeManager.getInstance(getContext()).loadSwipeItemsOrDefault();
			break;
		case 100:
			titleView.setText(ConfigKeys.keyHash81);
			allItems=new ArrayList<AppIcon>(SwipeToolUtils.removeDuplicateItems(SwipeToolUtils.getLauncherApps(getContext())));
			savedItems=SwipeToolUtils.resolveItemKeys(allItems,SwipeManager2.getItems());
			savedItems=savedItems!=null?savedItems:new ArrayList<AppIcon>();
			break;
	}
	selectedItems.clear();
	selectedItems.addAll(savedItems);
	//Move the app already in page to the top
	for(AppIcon app : savedItems){
		allItems.remove(app);
	}
	// Reinserting each saved entry at index 0 puts them first in reverse saved order: allItems
	// [A,B,C,D] with saved [C,A] becomes [A,C,B,D].
	for(AppIcon app : savedItems){
		allItems.add(0,app);
	}
	final SelectItemAdapter adapter=new SelectItemAdapter(getContext());
	// Each notifyDataSetChanged from the click listener reaches this observer, which keeps the
	// counter in step with selectedItems.
	adapter.registerDataSetObserver(new DataSetObserver(){
		@Override
		public void onChanged(){
			updateTitle();
		}
	});
	gridView.setAdapter(adapter);
	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent,View view,int position,long id){
			//Add or remove the clicked item from the selection list
			AppIcon app=allItems.get(position);
			if(selectedItems.contains(app)){
				selectedItems.remove(app);
			} else {
				// Unticked entries are added only while fewer than 9 are ticked, except in mode
				// 100, so a tenth click in mode 0 or 1 changes nothing.
				if(selectedItems.size()<9||SwipePageItemSelector.this.mode==100){
					selectedItems.add(app);
				}
			}
			adapter.notifyDataSetChanged();
		}
	});
	// Sets the counter once up front, because the observer fires only on later changes.
	updateTitle();
}
void dismiss(){
	startHideAnimation();
}
public void showInWindow(int mode,SelectCallback callback){
	// Does nothing if the view is already attached; show runs before addView so the grid and title
	// are filled when the view first appears, and any exception is logged instead of thrown.
	if(getParent()==null){
		try{
			show(mode,callback);
			((WindowManager)getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).addView(SwipePageItemSelector.this,createLayoutParams());
			startShowAnimation();
		} catch(Exception e){
			LOG.warn("Failed to show page item selector in window",e);
		}
	}
}
@Override
public boolean dispatchKeyEvent(KeyEvent event){
	boolean result=true;
	final int keyCode=event.getKeyCode();
	// Only the release of the back key closes the selector and is consumed; the press and every
	// other key go through normal dispatch.
	if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
		startHideAnimation();
	} else {
		result=super.dispatchKeyEvent(event);
	}
	return result;
}
@Override
protected void onAttachedToWindow(){
	super.onAttachedToWindow();
	// Paired with the unregister in onDetachedFromWindow, so the home-key receiver lives only as
	// long as the view is in a window.
	AndroidUtils.registerReceiver(getContext(),homeKeyReceiver,new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
}
@Override
public void onClick(View v){
	// A tap on the dimmed background closes the selector like cancel, without saving.
	if(v.getId()==R.id.swipe_page_item_selector_bg){
		startHideAnimation();
	}
	if(v.getId()==R.id.swipe_dialog_cancel){
		//Close the selector
		startHideAnimation();
	}
	if(v.getId()==R.id.swipe_dialog_ok){
		//Save the items and close the selector
		startHideAnimation();
		saveSelection();
	}
}
@Override
protected void onDetachedFromWindow(){
	super.onDetachedFromWindow();
	AndroidUtils.unregisterReceiver(getContext(),homeKeyReceiver);
}
@Override
protected void onFinishInflate(){
	super.onFinishInflate();
	bgView=findViewById(R.id.swipe_page_item_selector_bg);
	bgView.setOnClickListener(this);
	container=(LinearLayout)findViewById(R.id.swipe_page_item_selector_container);
	titleView=(TextView)findViewById(R.id.swipe_dialog_title);
	selectNumView=(TextView)findViewById(R.id.swipe_dialog_select_nun);
	gridView=(GridView)findViewById(R.id.swipe_dialog_content);
	findViewById(R.id.swipe_dialog_cancel).setOnClickListener(this);
	findViewById(R.id.swipe_dialog_ok).setOnClickListener(this);
}
public void startHideAnimation(){
	// Ignored while either animation runs, so repeated close requests, or a close during the show
	// animation, start nothing.
	if(!isAnimating()){
		hideAnimator=ValueAnimator.ofFloat(1,0);
		hideAnimator.setDuration(400);
		// The anticipate-overshoot curve makes alpha and scale rise briefly above 1 at the start
		// and dip below 0 near the end before settling at 0.
		hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.9f));
		hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
			public void onAnimationUpdate(ValueAnimator animation){
				float fraction=(float)animation.getAnimatedValue();
				bgView.setAlpha(fraction);
				container.setAlpha(fraction);
				container.setScaleX(fraction);
				container.setScaleY(fraction);
			}
		});
		hideAnimator.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				// The only step that takes the view out of the window after a close request.
				removeFromWindow();
			}
		});
		hideAnimator.start();
	}
}
private void startShowAnimation(){
	// Plays 0 to 1 with an overshoot, so the panel briefly grows past full size; there is no end
	// listener since nothing follows the show.
	if(!isAnimating()){
		showAnimator=ValueAnimator.ofFloat(0,1);
		showAnimator.setDuration(400);
		showAnimator.setInterpolator(new OvershootInterpolator(0.9f));
		showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
			public void onAnimationUpdate(ValueAnimator animation){
				float fraction=(float)animation.getAnimatedValue();
				bgView.setAlpha(fraction);
				container.setAlpha(fraction);
				container.setScaleX(fraction);
				container.setScaleY(fraction);
			}
		});
		showAnimator.start();
	}
}
private boolean isAnimating(){
	return(showAnimator!=null&&showAnimator.isRunning())||(hideAnimator!=null&&hideAnimator.isRunning());
}
public interface SelectCallback {
	void onConfirm();
}
/**
 * Reads allItems and selectedItems of the enclosing selector directly, so it reflects whatever the
 * latest show call loaded.
 */
private class SelectItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	SelectItemAdapter(Context context){
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount(){
		return allItems!=null?allItems.size():0;
	}
	@Override
	public Object getItem(int position){
		return allItems!=null?allItems.get(position):null;
	}
	@Override
	public long getItemId(int position){
		return position;
	}
	@Override
	public View getView(int position,View convertView,ViewGroup parent){
		AppIcon app=allItems.get(position);
		ItemViewHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.swipe_layout_item_select_item,parent,false);
			holder=new ItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder=(ItemViewHolder)convertView.getTag();
		}
		// Cells are recycled, so the icon, level, label and tick are all rebound on every call.
		app.applyTo(getContext(),holder.iconView);
		//Use first level image for this rotation tool
		holder.iconView.setImageLevel(!SwipeToolUtils.rotationKey.equals(app.getPackageName())?1:0);
		holder.itemTitleView.setText(app.getLabel());
		// The tick follows membership in selectedItems, so notifyDataSetChanged alone refreshes
		// all ticks.
		holder.checkView.setSelected(selectedItems.contains(app));
		return convertView;
	}
}
private class ItemViewHolder {
	public final ImageView iconView;
	public final TextView itemTitleView;
	public final ImageView checkView;
	public ItemViewHolder(View view){
		iconView=(ImageView)view.findViewById(R.id.swipe_page_item_icon);
		itemTitleView=(TextView)view.findViewById(R.id.swipe_page_item_title);
		checkView=(ImageView)view.findViewById(R.id.swipe_page_item_select);
	}
}
}
