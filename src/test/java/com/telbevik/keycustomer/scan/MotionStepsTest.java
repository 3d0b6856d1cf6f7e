/*
 * Checks how the motion steps fragment colours progress. Three MotionSteps are given to
 * MotionStepsFragment before it is attached to a bare FragmentActivity. Step index 2 is then made
 * current. The test reads the background colour of the two connecting lines and the text colour of
 * the third label from the fragment's rootView.
 */
package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telbevik.keycustomer.MotionStep;
import com.telbevik.keycustomer.MotionStepsFragment;
import com.telbevik.keycustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The motion steps strip: reaching step N colours every line and step text up to N.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionStepsTest {

    @Test
    public void reachingTheThirdStepMarksThePathUpToIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is applied after setup() but before the fragment is added, so the fragment's
        // views inflate with it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MotionStepsFragment steps = MotionStepsFragment.newInstance();
        // The step list is handed over before the transaction. The second label's text is checked
        // at the end to confirm the list reached the views.
        steps.setSteps(Arrays.asList(new MotionStep("眨眼"), new MotionStep("张嘴"), new MotionStep("点头")));
        // commitNow() attaches the fragment synchronously, so rootView and its views exist by the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();

        // The index is zero-based, so 2 is the third step. Both lines leading to it are expected
        // in the yellow colour and its label in the green one.
        steps.updateStepState(2, MotionStep.State.STEP_CURRENT);

        // The expected colours are resolved from the same resources, so the test never depends on
        // their numeric values.
        int yellow = activity.getResources().getColor(R.color.common_interaction_ginger_yellow);
        int green = activity.getResources().getColor(R.color.color_15BB5C);
        assertEquals(yellow, ((ColorDrawable) steps.rootView.findViewById(R.id.line_first_to_second).getBackground()).getColor());
        assertEquals(yellow, ((ColorDrawable) steps.rootView.findViewById(R.id.line_second_to_third).getBackground()).getColor());
        assertEquals(green, ((TextView) steps.rootView.findViewById(R.id.txt_step_three)).getCurrentTextColor());
        assertEquals("张嘴", ((TextView) steps.rootView.findViewById(R.id.txt_step_two)).getText().toString());
    }
}
