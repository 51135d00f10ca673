/*
 * Checks that toggleComponent turns the app's launcher component off and back on, with
 * AndroidUtils.isComponentOn reporting each state. It also checks that the listener hears an off
 * event and then an on event, in that order.
 */
package com.lorratec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fast.charge.pro.activity.AuthorityActivity;
import com.lorratec.common.core.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {

    @Test
    public void launcherIsHiddenAndShownAgain() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // Only the first flag differs between the two calls: true here turns the component off,
        // and false below turns it back on.
        PackageUtils.toggleComponent(app, true, false, false, AuthorityActivity.class, 0, "hide",
                (event, data) -> events.add(event));
        assertFalse(AndroidUtils.isComponentOn(app));
        PackageUtils.toggleComponent(app, false, false, false, AuthorityActivity.class, 0, "show",
                (event, data) -> events.add(event));
        assertTrue(AndroidUtils.isComponentOn(app));
        assertEquals(Arrays.asList(Constants.EVENT_COMPONENT_OFF, Constants.EVENT_COMPONENT_ON), events);
    }
}
