/*
 * Fragment that shows from one to four motion steps, each with a text and a ripple indicator.
 * setSteps must run before the view is created: onCreateView picks a layout from the step count,
 * inflates it into rootView and writes each step's text. Afterwards, updateStepState changes a
 * step's ripple and colours the connector lines and texts up to that step. The steps list and
 * rootView are the state every method shares.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbevik.android.sdk.motion.liveness.view.WaterRippleView;

import java.util.ArrayList;
import java.util.List;

public class MotionStepsFragment extends Fragment {

    /**
     * The fragment's own list. setSteps clears and refills it, and its size chooses both the
     * layout and which views exist.
     */
    public List<MotionStep> steps = new ArrayList<>();
    /**
     * Stays null until onCreateView inflates a layout, which happens only when steps is non-empty.
     * The text setters check it and do nothing while it is null.
     */
    public View rootView = null;

    public static MotionStepsFragment newInstance() {
        return new MotionStepsFragment();
    }

    /**
     * Copies the given elements into the fragment's own list, so later changes to the caller's
     * list do not affect it. Null or empty input leaves the list empty. Calls made after the view
     * exists are not rebound to it.
     */
    public void setSteps(List<MotionStep> steps) {
        this.steps.clear();
        if (steps == null || steps.isEmpty()) {
            return;
        }

        this.steps.addAll(steps);
    }

    /**
     * 获取布局layout 值
     *
     * @return int
     */
    public final int getLayoutResId() {
        // Returns -1 for an empty list and for any size outside 1..4. For example, 5 steps fall
        // through the switch and return -1.
        if (steps.isEmpty()) {
            return -1;
        }

        switch (steps.size()) {
            case 1:
                return R.layout.layout_one_motion_step;
            case 2:
                return R.layout.layout_two_motion_steps;
            case 3:
                return R.layout.layout_three_motion_steps;
            case 4:
                return R.layout.layout_four_motion_steps;
        }

        return -1;
    }

    public final void setStepOneText() {
        if (rootView == null || steps.size() < 1) {
            return;
        }

        TextView textView = rootView.findViewById(R.id.txt_step_one);
        textView.setText(steps.get(0).getText());
    }

    public final void setStepFourText() {
        if (rootView == null || steps.size() < 4) {
            return;
        }

        TextView textView = rootView.findViewById(R.id.txt_step_four);
        textView.setText(steps.get(3).getText());
    }

    public final void setStepTwoText() {
        if (rootView == null || steps.size() < 2) {
            return;
        }

        TextView textView = rootView.findViewById(R.id.txt_step_two);
        textView.setText(steps.get(1).getText());
    }

    public final void setStepThreeText() {
        if (rootView == null || steps.size() < 3) {
            return;
        }

        TextView textView = rootView.findViewById(R.id.txt_step_three);
        textView.setText(steps.get(2).getText());
    }

    /**
     * 绑定步骤状态
     */
    public final void bindSteps() {

        // Each case fills the text of the first N steps, matching the views the chosen layout
        // holds. Sizes above 4 bind nothing.
        switch (steps.size()) {
            case 1:
                setStepOneText();
                break;
            case 2:
                setStepOneText();
                setStepTwoText();
                break;
            case 3:
                setStepOneText();
                setStepTwoText();
                setStepThreeText();
                break;
            case 4:
                setStepOneText();
                setStepTwoText();
                setStepThreeText();
                setStepFourText();
                break;
        }
    }

    /**
     * 更新指定步骤状态
     *
     * @param index
     * @param state
     */
    public void updateStepState(int index, MotionStep.State state) {
        // The index must lie within 0..size-1. With 3 steps, index 3 returns without touching any
        // view.
        if (steps.isEmpty() || index < 0 || index > steps.size() - 1) {
            return;
        }

        WaterRippleView waterRippleView = null;
        // Each case updates that step's ripple and marks every connector and text up to that step.
        // Step one's text colour is never changed here. For index 2, that means ripple_step_third,
        // lines first-to-second and second-to-third, and the texts of steps two and three.
        switch (index) {
            case 0:
                waterRippleView = rootView.findViewById(R.id.ripple_step_first);
                applyRippleState(waterRippleView, state);
                break;
            case 1:
                waterRippleView = rootView.findViewById(R.id.ripple_step_second);
                applyRippleState(waterRippleView, state);
                rootView.findViewById(R.id.line_first_to_second).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                TextView txtTwo = rootView.findViewById(R.id.txt_step_two);
                txtTwo.setTextColor(getResources().getColor(R.color.color_15BB5C));
                break;
            case 2:
                waterRippleView = rootView.findViewById(R.id.ripple_step_third);
                applyRippleState(waterRippleView, state);
                rootView.findViewById(R.id.line_first_to_second).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                rootView.findViewById(R.id.line_second_to_third).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                TextView txtTwo1 = rootView.findViewById(R.id.txt_step_two);
                txtTwo1.setTextColor(getResources().getColor(R.color.color_15BB5C));
                TextView txtThree = rootView.findViewById(R.id.txt_step_three);
                txtThree.setTextColor(getResources().getColor(R.color.color_15BB5C));
                break;
            case 3:
                waterRippleView = rootView.findViewById(R.id.ripple_step_fourth);
                applyRippleState(waterRippleView, state);
                rootView.findViewById(R.id.line_first_to_second).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                rootView.findViewById(R.id.line_second_to_third).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                rootView.findViewById(R.id.line_third_to_fourth).setBackgroundColor(getResources().getColor(R.color.common_interaction_ginger_yellow));
                TextView txtTwo2 = rootView.findViewById(R.id.txt_step_two);
                txtTwo2.setTextColor(getResources().getColor(R.color.color_15BB5C));
                TextView txtThree1 = rootView.findViewById(R.id.txt_step_three);
                txtThree1.setTextColor(getResources().getColor(R.color.color_15BB5C));
                TextView txtFour = rootView.findViewById(R.id.txt_step_four);
                txtFour.setTextColor(getResources().getColor(R.color.color_15BB5C));
                break;
        }
    }

    public final void applyRippleState(WaterRippleView waterRippleView, MotionStep.State state) {
        // Only STEP_CURRENT starts the ripple, and it configures ratio, speed and stroke first.
        // COMPLETED and UNDO swap the centre icon and stop it. Any other state leaves the view as
        // it is.
        switch (state) {
            case STEP_CURRENT:
                waterRippleView.setCenterImageRatio(0.93333334f);
                waterRippleView.setRippleSpeed(17);
                // Converts an 8 dp stroke to pixels through the activity's context, so this needs
                // the fragment to be attached.
                waterRippleView.setRippleStrokeWidth(DensityUtils.dpToPx(getActivity().getApplicationContext(), 8));
                waterRippleView.setCenterIconResource(R.drawable.common_ic_motion_step_ing);
                waterRippleView.startRipple();
                break;

            case STEP_COMPLETED:
                waterRippleView.stopRipple();
                waterRippleView.setCenterIconResource(R.drawable.common_ic_motion_step_done);
                break;

            case STEP_UNDO:
                waterRippleView.setCenterIconResource(R.drawable.common_ic_motion_step_one_wait);
                waterRippleView.stopRipple();
                break;

            default:
                // do nothing
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no steps, no view is created and rootView stays null.
        if (steps.isEmpty()) {
            return null;
        }

        rootView = inflater.inflate(getLayoutResId(), container, false);
        bindSteps();
        return rootView;
    }
}
