package novelkit.sdk.core.business.novel.dialog.fragment;

/** The free-ad privilege offered from the shelf's top notice. */
public class FreeAdAuthTopNoticeDialog extends FreeAdAuthDialog {
    public FreeAdAuthTopNoticeDialog() {
    }

    public FreeAdAuthTopNoticeDialog(String json) {
        super(json);
    }
}
