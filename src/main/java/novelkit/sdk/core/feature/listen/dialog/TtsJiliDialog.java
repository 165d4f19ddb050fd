/*
 * Supplies the dialog fragment's lines: the title, then the content, of the serialized data in its
 * arguments.
 */
package novelkit.sdk.core.feature.listen.dialog;

import novelkit.sdk.core.business.novel.dialog.fragment.NovelDialogFragment;
import novelkit.sdk.core.feature.model.data.bean.TtsJiliData;

/** The reading-aloud reward texts of the "ttsJiliData" argument. */
public class TtsJiliDialog extends NovelDialogFragment {
    @Override
    protected String[] lines() {
        // Requires arguments holding this key. A missing entry gives null, and the next line then
        // throws.
        TtsJiliData data = (TtsJiliData) getArguments().getSerializable("ttsJiliData");
        return new String[] {data.title, data.content};
    }
}
