package novelkit.sdk.core.business.novel.dialog.fragment;

import com.example.novelaarmerge.R;

import org.json.JSONObject;

/** The 31-day read privilege of the "extra" JSON: title, content, price. */
public class ReadPrivilegeDialog extends NovelDialogFragment {
    @Override
    protected String[] lines() {
        JSONObject json = extraJson();
        return new String[] {json.optString("title"), json.optString("content"),
                label(R.string.novel_frag_price, json.optString("price"))};
    }
}
