/*
 * Builds FreChannelCourseActivity through its full lifecycle. It checks that the binding is the
 * generated Impl class and that the binding's root is the first child of the content frame.
 * Together these show that the layout was inflated through the binding and set as the screen's
 * content.
 */
package com.ralrarel.server.ctshost.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ralrarel.server.ctshost.databinding.FreActivityChannelCourseBindingImpl;
import com.ralrarel.server.ctshost.function.channel.FreChannelCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreBaseActivityTest {

    @Test
    public void aScreenShowsItsLayoutThroughTheAppsBindingMapper() {
        FreChannelCourseActivity activity = Robolectric.buildActivity(FreChannelCourseActivity.class).setup().get();
        assertTrue(activity.getBinding() instanceof FreActivityChannelCourseBindingImpl);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getBinding().getRoot(), content.getChildAt(0));
    }
}
