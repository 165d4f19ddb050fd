package com.baidu.searchbox.novel.common.ui.bdview.customs.dialog;

import android.content.Context;

public class RewardVideoAdAlertDialog extends BoxAlertDialog {
    public RewardVideoAdAlertDialog(Context context) {
        super(context);
        // only its button, which closes the guide, may close it
        setCancelable(false);
    }

    public static class Builder extends BoxAlertDialog.Builder {
        public Builder(Context context) {
            super(new RewardVideoAdAlertDialog(context));
        }
    }
}
