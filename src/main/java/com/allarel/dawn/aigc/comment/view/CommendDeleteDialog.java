/*
 * Bottom-sheet dialog offering report, delete and cancel actions on one comment. Callers set the
 * mode and target id through setTvReport before showing it. Report opens a routed web page
 * carrying that id and closes the sheet. Delete is handed to an OnDeleteListener, and cancel just
 * dismisses.
 */
package com.allarel.dawn.aigc.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.drouter.api.GAIRequest;
import com.didi.drouter.api.GAIRouter;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.comment.R;
import com.allarel.dawn.aigc.share.ReportParam;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommendDeleteDialog extends BottomSheetDialog {

    private TextView tvReport;
    private TextView tvDelete;
    private TextView tvCancel;
    private OnDeleteListener mOnDeleteListener;
    private Context mContext;
    /**
     * Id sent with a report; stays null until setTvReport is called, and report clicks do nothing
     * until then.
     */
    private String delId;

    public CommendDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.commend_delete_dialog);
        mContext = context;
        initView();
    }

    private void initView() {

        tvDelete = findViewById(R.id.tvDelete);
        tvReport = findViewById(R.id.tvReport);

        tvReport.setOnClickListener(new DoubleCheckListener(this::onReportClick));

        tvDelete.setOnClickListener(new DoubleCheckListener(this::onDeleteClick));

        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new DoubleCheckListener(this::onCancelClick));
    }

    private void onReportClick(View view) {
        // With an empty or unset id, the click is ignored and the sheet stays open.
        if(!TextUtils.isEmpty(delId)){
            ReportParam reportParam = new ReportParam("REPORT", "20", delId);

            // Route target gets the report parameters as the "requestParam" extra; the sheet
            // closes only after the request is started.
            GAIRequest request = GAIRouter.build("/gai/login/web/common_web")
                    .putExtra("requestParam", reportParam);
            request.start();
            dismiss();
        }
    }

    /**
     * Does not dismiss the sheet; the listener decides whether to close it, and with no listener
     * set the tap does nothing.
     */
    private void onDeleteClick(View view) {
        if (mOnDeleteListener != null) {
            mOnDeleteListener.onClickDelete();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface OnDeleteListener {
        public void onClickDelete();
    }

    @Override
    public void dismiss() {
        // Makes dismiss a no-op when the sheet is not showing, so repeated calls are harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mOnDeleteListener = listener;
    }

    /**
     * showAll true shows report, delete and the divider view; otherwise reportOnly false leaves
     * only delete, and reportOnly true leaves only report. Cancel is never hidden.
     */
    public void setTvReport(boolean showAll,boolean reportOnly,String delId) {
        this.delId = delId;
        if(showAll){
            findViewById(R.id.view).setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }else if(!reportOnly){
            findViewById(R.id.view).setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvReport.setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
    }
}
