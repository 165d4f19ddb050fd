package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.book.ReaderOrientationHelper;
import novelkit.sdk.core.feature.listen.stat.NovelReporter;

/** A click beside the charge page: lift the portrait lock, report the click, close. */
public final class VipChargeBgClickListener extends GuideCloseListener {
    private final boolean isReceiveReaderOrientationChanged;
    private final String ubcFrom;
    private final String ubcValue;

    public VipChargeBgClickListener(NovelFloatGuideActivity activity, boolean isReceiveReaderOrientationChanged,
            String ubcFrom, String ubcValue) {
        super(activity);
        this.isReceiveReaderOrientationChanged = isReceiveReaderOrientationChanged;
        this.ubcFrom = ubcFrom;
        this.ubcValue = ubcValue;
    }

    @Override
    public void close() {
        if (!isReceiveReaderOrientationChanged) {
            ReaderOrientationHelper.getInstance(activity).setPortraitLocked(false);
        }
        NovelReporter.reportEvent(ubcFrom, "click", "vip_charge_popup", "blank", ubcValue);
        super.close();
    }
}
