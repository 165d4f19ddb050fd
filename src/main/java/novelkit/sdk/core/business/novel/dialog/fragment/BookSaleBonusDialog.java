/*
 * Fills the base dialog with the sale activity's name and subtitle, a labelled price, beans and
 * validity period, then the rule and bean texts, in that order.
 */
package novelkit.sdk.core.business.novel.dialog.fragment;

import com.example.novelaarmerge.R;

import org.json.JSONObject;

/** The book sale bonus of the "extra" JSON. */
public class BookSaleBonusDialog extends NovelDialogFragment {
    @Override
    protected String[] lines() {
        JSONObject json = extraJson();
        // A missing key gives an empty string, and label turns that into null, so that line is
        // left out of the dialog.
        return new String[] {json.optString("act_name"), json.optString("act_subtitle"),
                label(R.string.novel_frag_price, json.optString("price")),
                label(R.string.novel_frag_beans, json.optString("beans")),
                label(R.string.novel_frag_validity, json.optString("validity_period")),
                json.optString("act_rule"), json.optString("bean_doc")};
    }
}
