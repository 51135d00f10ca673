package com.lorratec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.LockProfile;
import com.lorratec.lock.model.LockSettings;
import com.lorratec.lock.receiver.AlarmReceiver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm and the pages after unlock. */
@RunWith(RobolectricTestRunner.class)
public class LockPagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.init();
    }

    @Test
    public void startSchedulesDailyAlarmWhichReportsModeOnceADayAndSettlesLockStyle() throws Exception {
        App.getInstance().start();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarms).peekNextScheduledAlarm();
        Intent alarm = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.getIntervalMs());

        LockProfile config = LockTestSupport.config(3, 0, 0);
        JSONObject settings = new JSONObject().put(LockSettings.LAYOUT_STYLE.getName(), 3);
        config.getDisplayConfig().readJson(settings);
        LockModeResolver.config = config;
        new AlarmReceiver().onReceive(app, alarm);
        new AlarmReceiver().onReceive(app, alarm);
        assertEquals(1, LockTestSupport.events.stream().filter("statusEvent|status|1"::equals).count());
        assertEquals(3, LockPreferences.getInstance().getLockState());
        assertTrue(LockPreferences.getInstance().getSecondDate().length() > 0);
    }
}
