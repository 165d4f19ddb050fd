/*
 * Shows two fixed texts from resources, the rule title and the rules, and reads no arguments.
 */
package novelkit.sdk.core.business.novel.dialog.fragment;

import com.example.novelaarmerge.R;

/** The rules of the free-ad privilege. */
public class FreeAdAuthRuleDialog extends NovelDialogFragment {
    @Override
    protected String[] lines() {
        return new String[] {getString(R.string.novel_frag_free_ad_rule_title),
                getString(R.string.novel_frag_free_ad_rule)};
    }
}
