package com.ralrarel.server.ctshost.function.setting;

import android.widget.Toast;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreActivitySuggestCommitBinding;

import app.ads.net.NetworkClient;
import remote.api.nano.FeedbackRequest;
import remote.api.nano.FeedbackResponse;

/**
 * Feedback page opened from the settings list: the typed text is posted to the report server (the
 * host of the key-event report), then the page closes. An empty text is refused.
 */
public final class FreSuggestActivity extends FreBaseActivity<FreBaseViewModel, FreActivitySuggestCommitBinding> {
    private static final String FEEDBACK_URL = "https://report.example/feedback";

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_suggest_commit;
    }

    @Override
    public void initView() {
        getBinding().btnCommit.setOnClickListener(v -> commit());
    }

    /** Posts off the main thread, like the key-event report; the answer comes back on it. */
    private void commit() {
        String content = getBinding().etContent.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.content = content;
        new Thread(() -> {
            boolean sent = NetworkClient.post(getApplicationContext(), FEEDBACK_URL, request, FeedbackResponse.class).isSuccess();
            runOnUiThread(() -> {
                if (sent) {
                    Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
