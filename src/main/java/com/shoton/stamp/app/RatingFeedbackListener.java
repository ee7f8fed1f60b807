package com.shoton.stamp.app;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;

/**
 * Hands the feedback submitted in the rating prompt to DashboardActivity.sendFeedback.
 */
public class RatingFeedbackListener implements c.d.a.i.a_2.b_3 {

    public final DashboardActivity activity;

    public RatingFeedbackListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String feedback) {
        DashboardActivity.sendFeedback(activity, feedback);
    }
}
