package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.reader.ReadBook;

public class AddShelfConfirmListener extends GuideCloseListener {
    public final ReadBook readBook;
    public final boolean isInited;

    public AddShelfConfirmListener(NovelFloatGuideActivity activity, ReadBook readBook, boolean isInited) {
        super(activity);
        this.readBook = readBook;
        this.isInited = isInited;
    }

    @Override
    public void close() {
        setBookResult(readBook, isInited);
        super.close();
    }
}
