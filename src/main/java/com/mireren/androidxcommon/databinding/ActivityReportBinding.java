package com.mireren.androidxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.androidxcommon.R;

/**
 * The views of layout activity_report, as a view binding gives them: the title bar's place
 * (toview), the save button (report_save) and the report's list (report_recycler_view).
 */
public final class ActivityReportBinding {
    public final ConstraintLayout root;
    public final RelativeLayout toview;
    public final View reportSave;
    public final RecyclerView reportRecyclerView;

    private ActivityReportBinding(ConstraintLayout root) {
        this.root = root;
        this.toview = root.findViewById(R.id.toview);
        this.reportSave = root.findViewById(R.id.report_save);
        this.reportRecyclerView = root.findViewById(R.id.report_recycler_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        return new ActivityReportBinding((ConstraintLayout) inflater.inflate(R.layout.activity_report, null, false));
    }
}
