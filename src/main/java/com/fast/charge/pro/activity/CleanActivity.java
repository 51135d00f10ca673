/*
 * Shows an animated screen that estimates a time from the battery level, swaps the layer icons for
 * app icons, asks DeviceUtils to kill background apps, and then counts the shown time toward a new
 * value before opening a follow-up activity. onCreate binds the views, writes the starting hours
 * and minutes, and loads the tips and icons. The first window focus starts the circle view, whose
 * finish either plays the layered enter and exit animations or goes straight to showResult.
 * showResult starts the handler's tip cycle, which calls startCountdown; that fills the shared
 * minute, hour and overflow lists, and the handler steps through them every 300 ms. When a list
 * runs out, the handler calls finishAndNavigate, which applies the stored mode's system settings
 * and opens the plugged or unplugged activity, unless onPause has set the paused flag.
 */
package com.fast.charge.pro.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.model.AppEntry;
import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.state.SettingsStore;
import com.fast.charge.pro.util.BatteryUtils;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.DeviceUtils;
import com.fast.charge.pro.util.GradientDrawables;
import com.fast.charge.pro.util.SystemSettingsUtils;
import com.fast.charge.pro.view.AutoVerticalScrollTextView;
import com.fast.charge.pro.view.CleanCircleView;
import com.simple.battery.saver.R;

import java.util.ArrayList;
import java.util.Random;

public class CleanActivity extends ColoredStatusBarActivity {

	/**
	 * Shared source for the extra minutes in startCountdown and prepareUnplugged, and for the
	 * number of apps requested in initTexts.
	 */
	private Random random = new Random();
	private CleanCircleView circleView;
	/**
	 * Set in onPause and cleared in onResume; while it is true, finishAndNavigate stops the
	 * animators but neither changes settings nor leaves the screen.
	 */
	private boolean paused;
	private AutoVerticalScrollTextView hourView;
	private AutoVerticalScrollTextView minuteView;
	private RelativeLayout rootLayout;
	private LinearLayout backLayout;
	private ImageView spinnerIcon;
	private TextView titleText;
	private ImageView statusIcon;
	private TextView statusText;
	private TextView tipText;
	private ValueAnimator circleAnimator;
	private ValueAnimator spinnerAnimator;
	/**
	 * Read in updateTimeDisplay; startCountdown and the "percent" extra reuse this same value, so
	 * the count starts from the number already on screen.
	 */
	private int batteryPercent;
	/**
	 * Read once in onCreate; it picks between the charging formula, (100 - level) * 1.8 minutes
	 * counting down, and the discharging one, level * 14.4 minutes counting up.
	 */
	private boolean plugged;
	/**
	 * Gate for onWindowFocusChanged so the flow starts once per create or resume rather than on
	 * every focus gain.
	 */
	private boolean isForeground;
	private LinearLayout resultContainer;
	private LinearLayout layerBottom;
	private LinearLayout layerMiddle;
	private LinearLayout layerTop;
	/**
	 * The fifteen layer icons in outer, middle, inner order; initTexts fills them by position with
	 * app icons.
	 */
	private ArrayList<ImageView> allIcons;
	private ImageView innerIcon1;
	private ImageView innerIcon2;
	private ImageView innerIcon3;
	private ImageView innerIcon4;
	private ImageView innerIcon5;
	private ImageView middleIcon1;
	private ImageView middleIcon2;
	private ImageView middleIcon3;
	private ImageView middleIcon4;
	private ImageView middleIcon5;
	private ImageView outerIcon1;
	private ImageView outerIcon2;
	private ImageView outerIcon3;
	private ImageView outerIcon4;
	private ImageView outerIcon5;
	/**
	 * Ten tip strings; message 4 shows one every 300 ms, and running past the end is what starts
	 * the countdown.
	 */
	private ArrayList<String> tipTexts;
	private int tipIndex;
	/**
	 * Position in minuteSequence or overflowSequence. Messages 0 and 1 increment it before
	 * reading, so element 0 of minuteSequence, the minute updateTimeDisplay already wrote, is
	 * skipped. Message 2 shows element 0 of overflowSequence itself before message 3 takes over.
	 */
	private int index;
	private ArrayList<Integer> minuteSequence;
	/**
	 * Minutes shown after the hour changes; it stays null until a count crosses an hour, and
	 * message 2 skips it when null.
	 */
	private ArrayList<Integer> overflowSequence;
	/**
	 * Holds at most one value, the hour that message 2 writes once the first minutes are used up.
	 */
	private ArrayList<Integer> hourSequence;
	/**
	 * Extra minutes chosen for this run and passed on as the "randomTime" extra; it is 0 when the
	 * random amount does not fit and the flow ends at once.
	 */
	private int randomTime;

	/**
	 * Main-thread handler for the timed text steps. Message 4 cycles tips; 1 steps minutes and
	 * then finishes; 0 steps minutes and then sends 2; 2 writes the hour and starts the overflow
	 * minutes; 3 steps those and then finishes. Each step reschedules itself 300 ms later, and the
	 * exception thrown by reading past a list's end is caught as the signal to move on.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				minuteView.clearText();
				index++;
				try {
					int minute = minuteSequence.get(index);
					// Values below 10 get a leading zero so the field always shows two digits,
					// e.g. 7 becomes "07".
					if (minute < 10) {
						minuteView.setText("0" + minute);
					} else {
						minuteView.setText("" + minute);
					}
					handler.sendEmptyMessageDelayed(1, 300);
				} catch (Throwable e) {
					// Minutes used up in a count that stays within the hour, so the countdown is
					// over.
					finishAndNavigate();
				}
			}

			if (msg.what == 0) {
				minuteView.clearText();
				index++;
				try {
					int minute = minuteSequence.get(index);
					if (minute < 10) {
						minuteView.setText("0" + minute);
					} else {
						minuteView.setText("" + minute);
					}
					handler.sendEmptyMessageDelayed(0, 300);
				} catch (Throwable e) {
					// Minutes reached their end in a count that crosses an hour, so message 2
					// changes the hour next.
					handler.sendEmptyMessage(2);
				}
			}

			if (msg.what == 2) {
				hourView.clearText();
				// hourSequence is not empty here: message 0 is only sent when buildSequences or
				// prepareUnplugged has added an hour to it.
				int hour = hourSequence.get(0);
				if (hour < 10) {
					hourView.setText("0" + hour);
				} else {
					hourView.setText("" + hour);
				}

				// The overflow list can be empty; e.g. 72 total and 13 to count gives minute 12
				// and overflowCount 1, so get(0) throws and the flow finishes right after the hour
				// shows 0.
				if (overflowSequence != null) {
					minuteView.clearText();
					index = 0;
					try {
						int minute = overflowSequence.get(index);
						if (minute < 10) {
							minuteView.setText("0" + minute);
						} else {
							minuteView.setText("" + minute);
						}
						handler.sendEmptyMessageDelayed(3, 300);
					} catch (Throwable e) {
						finishAndNavigate();
					}
				}
			}

			if (msg.what == 3) {
				minuteView.clearText();
				index++;
				try {
					int minute = overflowSequence.get(index);
					if (minute < 10) {
						minuteView.setText("0" + minute);
					} else {
						minuteView.setText("" + minute);
					}
					handler.sendEmptyMessageDelayed(3, 300);
				} catch (Throwable e) {
					finishAndNavigate();
				}
			}

			if (msg.what == 4) {
				try {
					// Shows a tip and then advances; after the tenth tip, get throws and
					// startCountdown begins the count, about 3 s after showResult.
					tipText.setText(tipTexts.get(tipIndex));
					tipIndex++;
					handler.sendEmptyMessageDelayed(4, 300);
				} catch (Throwable e) {
					startCountdown();
				}
			}
		}
	};

	/**
	 * Charging example: level 60 gives (100 - 60) * 1.8 = 72 minutes and a random 10 to 19 to
	 * count down. A level of 95 or more gives at most 9, below any draw, so the flow ends at once
	 * with randomTime 0.
	 */
	private void startCountdown() {
		// Reset before any list is built so the first handler step reads position 1.
		index = 0;
		if (plugged) {
			int minuteTotal = (int) ((100 - batteryPercent) * 1.8);
			int randMinuteOfAccelerate = random.nextInt(10) + 10;
			if (randMinuteOfAccelerate > minuteTotal) {
				randomTime = 0;
				finishAndNavigate();
			} else {
				randomTime = randMinuteOfAccelerate;
				buildSequences(minuteTotal, randMinuteOfAccelerate);
			}
		} else {
			prepareUnplugged();
		}
	}

	/**
	 * Builds the lists that the handler steps through, counting minuteOfCarry minutes down from
	 * minuteTotal. Example: 72 total and 15 to count gives minute = 12 and hour = 1. The minutes
	 * show 12 down to 0, the hour shows 0, and then the minutes show 59 and 58.
	 */
	private void buildSequences(int minuteTotal, int minuteOfCarry) {
		// Charging counts down, so both fields get setIsDown2Up(false), the opposite of
		// prepareUnplugged.
		hourView.setIsDown2Up(false);
		minuteView.setIsDown2Up(false);

		int minute = minuteTotal % 60;
		int hour = minuteTotal / 60;
		// Enough minutes left in the current hour: e.g. 90 total and 12 to count gives minute 30
		// and the list 30 down to 19, so the handler shows 29 to 19 and message 1 ends the flow.
		if (minute >= minuteOfCarry) {
			minuteSequence = new ArrayList<Integer>();
			for (int i = minute; i > minute - minuteOfCarry; i--) {
				minuteSequence.add(i);
			}
			handler.sendEmptyMessage(1);
		} else {
			minuteSequence = new ArrayList<Integer>();
			overflowSequence = new ArrayList<Integer>();
			hourSequence = new ArrayList<Integer>();

			// startCountdown only calls here when minuteOfCarry is at most minuteTotal, so
			// reaching this branch with a minute below minuteOfCarry means at least one full hour,
			// and the hour is always added.
			if (hour > 0) {
				hourSequence.add(--hour);
			}

			for (int i = minute; i >= 0; i--) {
				minuteSequence.add(i);
			}

			// The loop yields overflowCount - 1 values starting at 59, because the step from 0 to
			// 59 uses one of the minutes; e.g. 3 gives 59 and 58.
			int overflowCount = minuteOfCarry - minute;
			for (int i = 59; i > 60 - overflowCount; i--) {
				overflowSequence.add(i);
			}
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Discharging counts up, so both fields get setIsDown2Up(true) and the minute lists rise in
	 * steps of 5.
	 */
	private void prepareUnplugged() {
		hourView.setIsDown2Up(true);
		minuteView.setIsDown2Up(true);

		// Example: level 47 gives 676 minutes (11 h 16 min) plus a random 20 to 58. A total above
		// 1440 ends the flow at once, which always happens at level 100 since 1440 is already
		// reached.
		int minuteTotal = (int) (batteryPercent * 14.4);
		int hour = minuteTotal / 60;
		int randMinuteOfAccelerate = random.nextInt(39) + 20;
		int all = minuteTotal + randMinuteOfAccelerate;
		if (all > 1440) {// 24h
			randomTime = 0;
			finishAndNavigate();
		} else {
			randomTime = randMinuteOfAccelerate;
			// Crosses when the current minute plus the extra passes 60, e.g. 16 + 50 = 66.
			boolean isAcross = minuteTotal % 60 + randMinuteOfAccelerate > 60;
			if (isAcross) {
				hourSequence = new ArrayList<Integer>();
				int nextHour;
				// The next hour, so 676 minutes turns 11 into 12. When it would reach 24
				// (minuteTotal of 1380 or more), no hour is added and message 1 runs the minute
				// list only.
				hour++;
				if (hour > 10) {
					nextHour = hour;
				} else {
					nextHour = hour;
				}
				if (hour < 24) {
					hourSequence.add(nextHour);
				}

				minuteSequence = new ArrayList<Integer>();
				int minute = minuteTotal % 60;
				// Rises in 5s from the current minute to the last value under 60: 16 gives 16, 21,
				// … 56.
				while (minute < 60) {
					minuteSequence.add(Integer.valueOf(minute));
					minute += 5;
				}

				try {
					overflowSequence = new ArrayList<Integer>();
					// Overflow starts 5 past the last minute, wrapped, so 56 gives 1. It runs
					// while not above the extra minus the minutes left in the hour: 50 - (60 - 16)
					// = 6, giving 1 and 6.
					minute = minuteSequence.get(minuteSequence.size() - 1);
					minute = minute - 60 + 5;
					int maxOverflow = randMinuteOfAccelerate - (60 - (minuteTotal % 60));
					while (minute <= maxOverflow) {
						overflowSequence.add(Integer.valueOf(minute));
						minute += 5;
					}
				} catch (Exception e) {

				}

				// With no hour added, message 1 ends after the minutes; otherwise message 0 goes
				// on to the hour and the overflow.
				if (hourSequence.size() == 0) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(0);
				}
			} else {
				// Not crossing: the list still rises in 5s to the last value under 60, e.g. minute
				// 16 ends at 56, and message 1 then ends the flow.
				minuteSequence = new ArrayList<Integer>();
				int minute = minuteTotal % 60;
				while (minute < 60) {
					minuteSequence.add(Integer.valueOf(minute));
					minute += 5;
				}
				handler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * Reached from the inner exit animation's end or directly from the circle finish; it reveals
	 * the result panel, swaps in the second status icon and text, and restarts the tips from the
	 * first.
	 */
	private void showResult() {
		resultContainer.setVisibility(View.VISIBLE);

		statusIcon.setImageResource(R.drawable.m1);
		statusText.setText(getString(R.string.fv));
		tipIndex = 0;
		handler.sendEmptyMessage(4);
	}

	/**
	 * Must run before updateTimeDisplay and initTexts, which use hourView, minuteView, titleText
	 * and allIcons.
	 */
	private void bindViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.d6);

		backLayout = (LinearLayout) findViewById(R.id.dq);
		backLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Moves the back control below the status bar; the cast requires backLayout's parent to be
		// a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
		params.topMargin = DeviceUtil.getStatusBarHeight();
		backLayout.setLayoutParams(params);

		rootLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());
		circleView = (CleanCircleView) findViewById(R.id.dv);
		spinnerIcon = (ImageView) findViewById(R.id.du);
		hourView = (AutoVerticalScrollTextView) findViewById(R.id.dx);
		minuteView = (AutoVerticalScrollTextView) findViewById(R.id.dy);

		titleText = (TextView) findViewById(R.id.ds);

		statusIcon = (ImageView) findViewById(R.id.e0);
		statusText = (TextView) findViewById(R.id.e1);
		tipText = (TextView) findViewById(R.id.e2);

		resultContainer = (LinearLayout) findViewById(R.id.dz);

		statusIcon.setImageResource(R.drawable.hy);
		statusText.setText(getString(R.string.di));
		tipText.setText(getString(R.string.ff));

		layerBottom = (LinearLayout) findViewById(R.id.e3);
		layerMiddle = (LinearLayout) findViewById(R.id.e7);
		layerTop = (LinearLayout) findViewById(R.id.ec);

		outerIcon1 = (ImageView) findViewById(R.id.di);
		outerIcon2 = (ImageView) findViewById(R.id.dm);
		outerIcon3 = (ImageView) findViewById(R.id.e4);
		outerIcon4 = (ImageView) findViewById(R.id.e5);
		outerIcon5 = (ImageView) findViewById(R.id.e6);
		middleIcon1 = (ImageView) findViewById(R.id.e8);
		middleIcon2 = (ImageView) findViewById(R.id.e9);
		middleIcon3 = (ImageView) findViewById(R.id.e_);
		middleIcon4 = (ImageView) findViewById(R.id.ea);
		middleIcon5 = (ImageView) findViewById(R.id.eb);
		innerIcon1 = (ImageView) findViewById(R.id.ed);
		innerIcon2 = (ImageView) findViewById(R.id.ee);
		innerIcon3 = (ImageView) findViewById(R.id.ef);
		innerIcon4 = (ImageView) findViewById(R.id.eg);
		innerIcon5 = (ImageView) findViewById(R.id.eh);

		// Order matters because initTexts assigns app icons by index: outer icons get the first
		// five, middle the next five, inner the last five.
		allIcons = new ArrayList<ImageView>();
		allIcons.add(outerIcon1);
		allIcons.add(outerIcon2);
		allIcons.add(outerIcon3);
		allIcons.add(outerIcon4);
		allIcons.add(outerIcon5);
		allIcons.add(middleIcon1);
		allIcons.add(middleIcon2);
		allIcons.add(middleIcon3);
		allIcons.add(middleIcon4);
		allIcons.add(middleIcon5);
		allIcons.add(innerIcon1);
		allIcons.add(innerIcon2);
		allIcons.add(innerIcon3);
		allIcons.add(innerIcon4);
		allIcons.add(innerIcon5);
	}

	/**
	 * Charging example: level 60 gives 72 minutes, shown as "01" and "12". The charging total is
	 * at most 180, so the hour is one digit and "0" + hour always gives two. Discharging at level
	 * 47 shows "11" and "16", with the hour unpadded.
	 */
	private void updateTimeDisplay() {
		batteryPercent = BatteryUtils.getBatteryLevel();

		if (plugged) {
			int minuteTotal = (int) ((100 - batteryPercent) * 1.8);
			if (minuteTotal < 60) {
				hourView.setText("00");

				if (minuteTotal < 10) {
					minuteView.setText("0" + minuteTotal);
				} else {
					minuteView.setText("" + minuteTotal);
				}
			} else {
				int hour = minuteTotal / 60;
				int minute = minuteTotal % 60;
				hourView.setText("0" + hour);

				if (minute < 10) {
					minuteView.setText("0" + minute);
				} else {
					minuteView.setText("" + minute);
				}
			}
		} else {
			int minuteTotal = (int) (batteryPercent * 14.4);
			if (minuteTotal < 60) {
				hourView.setText("00");
				minuteView.setText("" + minuteTotal);
			} else {
				int hour = minuteTotal / 60;
				int minute = minuteTotal % 60;
				hourView.setText("" + hour);

				if (minute < 10) {
					minuteView.setText("0" + minute);
				} else {
					minuteView.setText("" + minute);
				}
			}
		}
	}

	/**
	 * The title depends on plugged, which onCreate sets before calling here.
	 */
	private void initTexts() {
		if (plugged) {
			titleText.setText(getString(R.string.e3));
		} else {
			titleText.setText(getString(R.string.d6));
		}

		tipTexts = new ArrayList<String>();
		tipTexts.add(getString(R.string.fx));
		tipTexts.add(getString(R.string.e7));
		tipTexts.add(getString(R.string.fw));
		tipTexts.add(getString(R.string.f2));
		tipTexts.add(getString(R.string.cx));
		tipTexts.add(getString(R.string.d7));
		tipTexts.add(getString(R.string.fn));
		tipTexts.add(getString(R.string.g3));
		tipTexts.add(getString(R.string.fj));
		tipTexts.add(getString(R.string.fh));

		// Requests 10 to 14 apps and puts each app's icon on the layer icon at the same position;
		// the loop is bounded by the size of the returned list.
		ArrayList<AppEntry> appEntries = DeviceUtils.listUserApps(random.nextInt(5) + 10);
		for (int i = 0; i < appEntries.size(); i++) {
			AppEntry entry = appEntries.get(i);
			allIcons.get(i).setImageDrawable(entry.getIcon());
		}
		DeviceUtils.killBackgroundApps();
	}

	/**
	 * Chains the layers. Bottom rises from 150 dp to 0 over 1000 ms, and its end starts the middle
	 * (150 to 50 dp, 800 ms), whose end starts the top (150 to 100 dp, 500 ms), whose end calls
	 * playExitAnimations. Each layer becomes visible when its move starts and fades in through a
	 * paired alpha animator of the same length. The middle and top animators are built first
	 * because the listeners of the layer below start them.
	 */
	private void playEnterAnimations() {
		final ValueAnimator topTranslationYAnimator = ValueAnimator.ofFloat(DeviceUtil.dpToPx((float) 150), DeviceUtil.dpToPx((float) 100))
				.setDuration(500);
		topTranslationYAnimator.addUpdateListener(new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerTop.setY(value);
			}
		});
		topTranslationYAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				playExitAnimations();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				layerTop.setVisibility(View.VISIBLE);
			}
		});
		topTranslationYAnimator.setInterpolator(new AccelerateInterpolator());

		final ValueAnimator topAlphaAnimator = ValueAnimator.ofFloat(0, 1).setDuration(500);
		topAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerTop.setAlpha(value);
			}
		});
		topAlphaAnimator.setInterpolator(new AccelerateInterpolator());

		final ValueAnimator middleTranslationYAnimator = ValueAnimator.ofFloat(DeviceUtil.dpToPx((float) 150), DeviceUtil.dpToPx((float) 50))
				.setDuration(800);
		middleTranslationYAnimator.addUpdateListener(new AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerMiddle.setY(value);
			}
		});
		middleTranslationYAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				topTranslationYAnimator.start();
				topAlphaAnimator.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				layerMiddle.setVisibility(View.VISIBLE);
			}
		});
		middleTranslationYAnimator.setInterpolator(new AccelerateInterpolator());

		final ValueAnimator middleAlphaAnimator = ValueAnimator.ofFloat(0, 1).setDuration(800);
		middleAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerMiddle.setAlpha(value);
			}
		});
		middleAlphaAnimator.setInterpolator(new AccelerateInterpolator());

		final ValueAnimator bottomTranslationYAnimator = ValueAnimator.ofFloat(DeviceUtil.dpToPx((float) 150), 0).setDuration(1000);
		bottomTranslationYAnimator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerBottom.setY(value);
			}
		});
		bottomTranslationYAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				middleTranslationYAnimator.start();
				middleAlphaAnimator.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				layerBottom.setVisibility(View.VISIBLE);
			}
		});
		bottomTranslationYAnimator.setInterpolator(new AccelerateInterpolator());
		bottomTranslationYAnimator.start();

		final ValueAnimator bottomAlphaAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
		bottomAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				layerBottom.setAlpha(value);
			}
		});
		bottomAlphaAnimator.setInterpolator(new AccelerateInterpolator());
		bottomAlphaAnimator.start();
	}

	/**
	 * Runs in reverse order of entry, 500 ms per layer: the outer icons make a full in-plane turn
	 * and shrink to scale 0, then the middle icons, then the inner ones. The inner turn's end
	 * calls showResult, about 1.5 s in all.
	 */
	private void playExitAnimations() {
		final ValueAnimator innerRotationYAnimator = ValueAnimator.ofFloat(0, 360).setDuration(500);
		innerRotationYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				innerIcon1.setRotation(value);
				innerIcon2.setRotation(value);
				innerIcon3.setRotation(value);
				innerIcon4.setRotation(value);
				innerIcon5.setRotation(value);
			}
		});
		innerRotationYAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				showResult();
			}
		});

		// This animator drives scale from 1 to 0.
		final ValueAnimator innerScaleAnimator = ValueAnimator.ofFloat(1, 0).setDuration(500);
		innerScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				innerIcon1.setScaleX(value);
				innerIcon1.setScaleY(value);
				innerIcon2.setScaleX(value);
				innerIcon2.setScaleY(value);
				innerIcon3.setScaleX(value);
				innerIcon3.setScaleY(value);
				innerIcon4.setScaleX(value);
				innerIcon4.setScaleY(value);
				innerIcon5.setScaleX(value);
				innerIcon5.setScaleY(value);
			}
		});

		final ValueAnimator middleRotationYAnimator = ValueAnimator.ofFloat(0, 360).setDuration(500);
		middleRotationYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				middleIcon1.setRotation(value);
				middleIcon2.setRotation(value);
				middleIcon3.setRotation(value);
				middleIcon4.setRotation(value);
				middleIcon5.setRotation(value);
			}
		});
		middleRotationYAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				innerRotationYAnimator.start();
				innerScaleAnimator.start();
			}
		});

		// Drives the middle icons' scale, not their alpha, shrinking them with the turn.
		final ValueAnimator middleAlphaAnimator = ValueAnimator.ofFloat(1, 0).setDuration(500);
		middleAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				middleIcon1.setScaleX(value);
				middleIcon1.setScaleY(value);
				middleIcon2.setScaleX(value);
				middleIcon2.setScaleY(value);
				middleIcon3.setScaleX(value);
				middleIcon3.setScaleY(value);
				middleIcon4.setScaleX(value);
				middleIcon4.setScaleY(value);
				middleIcon5.setScaleX(value);
				middleIcon5.setScaleY(value);
			}
		});

		final ValueAnimator buttomRotationYAnimator = ValueAnimator.ofFloat(0, 360).setDuration(500);
		buttomRotationYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				outerIcon1.setRotation(value);
				outerIcon2.setRotation(value);
				outerIcon3.setRotation(value);
				outerIcon4.setRotation(value);
				outerIcon5.setRotation(value);
			}
		});
		buttomRotationYAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				middleRotationYAnimator.start();
				middleAlphaAnimator.start();
			}
		});
		buttomRotationYAnimator.start();

		// Likewise drives the outer icons' scale from 1 to 0.
		final ValueAnimator buttomAlphaAnimator = ValueAnimator.ofFloat(1, 0).setDuration(500);
		buttomAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				float value = (Float) animator.getAnimatedValue();
				outerIcon1.setScaleX(value);
				outerIcon1.setScaleY(value);
				outerIcon2.setScaleX(value);
				outerIcon2.setScaleY(value);
				outerIcon3.setScaleX(value);
				outerIcon3.setScaleY(value);
				outerIcon4.setScaleX(value);
				outerIcon4.setScaleY(value);
				outerIcon5.setScaleX(value);
				outerIcon5.setScaleY(value);
			}
		});
		buttomAlphaAnimator.start();
	}

	/**
	 * Ends any running spinner before replacing it, so a second focus pass does not leave two
	 * animators turning the icon. It makes one linear turn per second, repeating until onPause or
	 * finishAndNavigate cancels it.
	 */
	private void startSpinner() {
		if (spinnerAnimator != null && spinnerAnimator.isRunning()) {
			spinnerAnimator.end();
		}
		spinnerAnimator = ValueAnimator.ofInt(0, 360).setDuration(1000);
		spinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				int value = (Integer) animator.getAnimatedValue();
				spinnerIcon.setRotation(value);
			}
		});
		spinnerAnimator.setInterpolator(new LinearInterpolator());
		spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
		spinnerAnimator.start();
	}

	/**
	 * Same pattern for the circle view at 800 ms per turn; it is started from the circle view's
	 * finish callback.
	 */
	private void startCircleRotation() {
		if (circleAnimator != null && circleAnimator.isRunning()) {
			circleAnimator.end();
		}
		circleAnimator = ValueAnimator.ofInt(0, 360).setDuration(800);
		circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				int value = (Integer) animator.getAnimatedValue();
				circleView.setRotation(value);
			}
		});
		circleAnimator.setInterpolator(new LinearInterpolator());
		circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		circleAnimator.start();
	}

	/**
	 * Called when the handler's lists run out or startCountdown finds no room. Both rotations are
	 * cancelled first so they stop even when the paused check below skips navigation.
	 */
	private void finishAndNavigate() {
		if (circleAnimator != null && circleAnimator.isRunning()) {
			circleAnimator.cancel();

		}
		if (spinnerAnimator != null && spinnerAnimator.isRunning()) {
			spinnerAnimator.cancel();
		}

		// Stamps the last charge time, which onWindowFocusChanged later compares with the clock,
		// then applies the mode's settings, logs plugged as 1 or 0, and opens the next screen with
		// the level and randomTime before finishing.
		if (!paused) {

			SettingsStore.getInstance().setLastChargeTime();
			int mode = SettingsStore.getInstance().getMode();
			// Modes 2, 3 and 5 and the default branch each set Wi-Fi, turn Bluetooth off, set
			// brightness, auto rotation 1, a ringer mode and a timeout; only the values differ.
			// Brightness goes straight to Settings.System.SCREEN_BRIGHTNESS on its 0 to 255 scale,
			// which requires permission to write system settings.
			if (mode == 2) {
				SystemSettingsUtils.setWifiEnabled(true); // Wi-Fi ON
				SystemSettingsUtils.setBluetoothEnabled(false); // Bluetooth OFF
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0x7F);
				SystemSettingsUtils.setAutoRotation(1);
				SystemSettingsUtils.setRingerMode2(0);
				SystemSettingsUtils.setScreenTimeout(60000);
			} else if (mode == 3) {
				SystemSettingsUtils.setWifiEnabled(false); // Wi-Fi OFF
				SystemSettingsUtils.setBluetoothEnabled(false); // Bluetooth OFF
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0x4C);
				SystemSettingsUtils.setAutoRotation(1);
				SystemSettingsUtils.setRingerMode2(0);
				SystemSettingsUtils.setScreenTimeout(15000);
			} else if (mode == 5) {
				SystemSettingsUtils.setWifiEnabled(false); // Wi-Fi OFF
				SystemSettingsUtils.setBluetoothEnabled(false); // Bluetooth OFF
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0x19);
				SystemSettingsUtils.setAutoRotation(1);
				SystemSettingsUtils.setRingerMode2(0);
				SystemSettingsUtils.setScreenTimeout(15000);
			} else {
				SystemSettingsUtils.setWifiEnabled(true); // Wi-Fi ON
				SystemSettingsUtils.setBluetoothEnabled(false); // Bluetooth OFF
				Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0x19);
				SystemSettingsUtils.setAutoRotation(1);
				SystemSettingsUtils.setRingerMode2(2);
				SystemSettingsUtils.setScreenTimeout(60000);
			}

			if (plugged) {
				MyApp.logEvent(EncodedStrings.encodedString34, "status", 1L);
				Intent intent = new Intent(this, OptimizationPluggedActivity.class);
				intent.putExtra("percent", batteryPercent);
				intent.putExtra("randomTime", randomTime);
				startActivity(intent);
			} else {
				MyApp.logEvent(EncodedStrings.encodedString34, "status", 0L);
				Intent intent = new Intent(this, OptimizationUnPluggedActivity.class);
				intent.putExtra("percent", batteryPercent);
				intent.putExtra("randomTime", randomTime);
				startActivity(intent);
			}
			finish();
		}
	}

	/**
	 * plugged must be read and bindViews must run before updateTimeDisplay and initTexts, which
	 * branch on plugged and use the bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a3);

		plugged = BatteryUtils.isCharging();

		isForeground = true;

		bindViews();
		updateTimeDisplay();
		initTexts();
	}

	/**
	 * Removing all handler messages stops the tip cycle or the count wherever it is; paused then
	 * keeps a later finishAndNavigate from changing settings or leaving.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
		handler.removeCallbacksAndMessages(null);
		if (spinnerAnimator != null) {
			spinnerAnimator.cancel();
		}
		if (circleAnimator != null) {
			circleAnimator.cancel();
		}
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing paused lets a later finishAndNavigate complete.
		paused = false;
		isForeground = true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// isForeground is cleared when the flow starts and in onPause, which stops the count, and
		// set again in onResume, so coming back starts the flow again and the count goes on to the
		// result screen.
		if (hasFocus && isForeground) {
			isForeground = false;
			startSpinner();

			// True when more than 300000 ms (five minutes) have passed since the time stored by
			// finishAndNavigate. In that case the full enter and exit animations play; otherwise
			// the result panel stays hidden until showResult is called straight from the circle
			// finish.
			boolean isEnterAnimationPlayed = System.currentTimeMillis() - SettingsStore.getInstance().getLastChargeTime() > 300000;
			if (!isEnterAnimationPlayed) {
				resultContainer.setVisibility(View.INVISIBLE);
			}

			// Copied into a final local so the anonymous listener can read it.
			final boolean enterAnimation = isEnterAnimationPlayed;
			circleView.start(new CleanCircleView.FinishListener() {

				@Override
				public void onFinished() {
					startCircleRotation();
					if (enterAnimation) {
						playEnterAnimations();
					} else {
						showResult();
					}
				}
			});
		}
	}
}
