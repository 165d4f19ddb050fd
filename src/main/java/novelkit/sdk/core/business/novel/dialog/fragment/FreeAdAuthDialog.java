package novelkit.sdk.core.business.novel.dialog.fragment;

import android.os.Bundle;

import com.example.novelaarmerge.R;

import org.json.JSONObject;

/** The free-ad privilege: title and content of the auth JSON, else the default texts. */
public class FreeAdAuthDialog extends NovelDialogFragment {
    public FreeAdAuthDialog() {
    }

    public FreeAdAuthDialog(String json) {
        // kept in the arguments, so a restored fragment still has it
        Bundle args = new Bundle();
        args.putString("extra", json);
        setArguments(args);
    }

    @Override
    protected String[] lines() {
        JSONObject json = extraJson();
        return new String[] {json.optString("title", getString(R.string.novel_frag_free_ad_title)),
                json.optString("content", getString(R.string.novel_frag_free_ad_text))};
    }
}
