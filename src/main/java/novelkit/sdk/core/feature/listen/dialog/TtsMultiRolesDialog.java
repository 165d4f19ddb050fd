/*
 * Builds the dialog fragment's lines from the serialized roles info: one line per role name, in
 * list order. The reward text follows as a final line when the flag argument is set.
 */
package novelkit.sdk.core.feature.listen.dialog;

import java.util.ArrayList;
import java.util.List;

import novelkit.sdk.core.business.novel.dialog.fragment.NovelDialogFragment;
import novelkit.sdk.core.feature.model.data.bean.TtsMultiRolesInfo;

/** The role names of "ttsMultiRolesInfoData"; its reward line only when "canShowRewardAd". */
public class TtsMultiRolesDialog extends NovelDialogFragment {
    @Override
    protected String[] lines() {
        TtsMultiRolesInfo info = (TtsMultiRolesInfo) getArguments().getSerializable("ttsMultiRolesInfoData");
        // Copying into a new list means appending the reward line leaves info.roleNames unchanged.
        List<String> lines = new ArrayList<>(info.roleNames);
        // getBoolean defaults to false, so an absent flag leaves the reward line out.
        if (getArguments().getBoolean("canShowRewardAd")) {
            lines.add(info.rewardText);
        }
        return lines.toArray(new String[0]);
    }
}
