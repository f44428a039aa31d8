package com.ralrarel.server.ctshost.function.setting;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.databinding.FreActivitySuggestCommitBinding;

/**
 * Feedback page opened from the settings list, on its mapped layout.
 */
public final class FreSuggestActivity extends FreBaseActivity<FreBaseViewModel, FreActivitySuggestCommitBinding> {

    @Override
    public Class<FreBaseViewModel> getViewModelClass() {
        return FreBaseViewModel.class;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_activity_suggest_commit;
    }
}
