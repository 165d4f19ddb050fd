package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.feature.listen.stat.NovelReporter;

/** A click beside the charge page: report the click, then close as the page's own close does. */
public final class VipChargeBgClickListener extends VipChargeCloseListener {
    private final String ubcFrom;
    private final String ubcValue;

    public VipChargeBgClickListener(NovelFloatGuideActivity activity, boolean isReceiveReaderOrientationChanged,
            String ubcFrom, String ubcValue) {
        super(activity, isReceiveReaderOrientationChanged);
        this.ubcFrom = ubcFrom;
        this.ubcValue = ubcValue;
    }

    @Override
    public void close() {
        NovelReporter.reportEvent(ubcFrom, "click", "vip_charge_popup", "blank", ubcValue);
        super.close();
    }
}
