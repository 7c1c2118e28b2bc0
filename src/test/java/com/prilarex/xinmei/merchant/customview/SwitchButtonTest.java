/*
 * Checks that a tap on the switch only reports the requested direction to the listener and leaves
 * the state change to it. It also checks that a switch with touch off ignores taps, and that with
 * no listener a tap flips the state itself. Each test builds its own button on the Robolectric
 * application, so no state carries over between tests.
 */
package com.prilarex.xinmei.merchant.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap reaches the OnStateChangedListener, which decides the new state (DeductDialog,
 * DeliveryOrderAdapter); setOpened and toggleSwitch don't call it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchButtonTest {

    @Test
    public void tapGoesToListenerWhichSetsTheState() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                calls.add("on");
                // The listener has to set the state itself; without this call the assertion below
                // would still see the switch closed.
                view.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                calls.add("off");
                view.toggleSwitch(false);
            }
        });
        // Starts closed so the first tap asks toggleToOn; setOpened does not reach the listener,
        // so calls stays empty here.
        button.setOpened(false);
        button.performClick();
        assertTrue(button.isOpened());
        button.performClick();
        assertFalse(button.isOpened());
        assertEquals(List.of("on", "off"), calls);

        // With touch off the tap is dropped before the listener: the state stays closed and the
        // count stays at two.
        button.setTouchable(false);
        button.performClick();
        assertFalse(button.isOpened());
        assertEquals(2, calls.size());
    }

    @Test
    public void listenerThatKeepsStateLeavesSwitchAsIs() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        button.setOpened(true);
        List<String> calls = new ArrayList<>();
        button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                calls.add("on");
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                calls.add("off");
            }
        });
        // The switch is open, so the tap asks toggleToOff; the listener records it but sets
        // nothing, so isOpened stays true.
        button.performClick();
        assertTrue(button.isOpened());
        assertEquals(List.of("off"), calls);
    }

    @Test
    public void withoutListenerTapToggles() {
        SwitchButton button = new SwitchButton(RuntimeEnvironment.getApplication());
        // No listener and the default closed state: the tap opens the switch by itself.
        button.performClick();
        assertTrue(button.isOpened());
    }
}
