/*
 * Inflates the share card layout into a vertical LinearLayout. setData then fills the title,
 * content, button text and icon. It also makes the button send the share link as plain text
 * through an ACTION_SEND intent.
 */
package novelkit.sdk.core.business.novel.guide;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import novelkit.sdk.core.adapter.image.NovelImageLoader;
import novelkit.sdk.core.business.novel.share.SevenDaysShareData;

/** The seven free days share card; its close image is wired by the activity. */
public class SevenDaysShareView extends LinearLayout {
    public SevenDaysShareView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout beneath it, so the findViewById
        // calls in setData resolve; setData must come after construction.
        inflate(context, R.layout.novel_seven_days_share, this);
    }

    public void setData(final SevenDaysShareData data) {
        ((TextView) findViewById(R.id.novel_share_title)).setText(data.title);
        ((TextView) findViewById(R.id.novel_share_content)).setText(data.content);
        TextView button = (TextView) findViewById(R.id.novel_share_btn);
        button.setText(data.buttonText);
        NovelImageLoader.getInstance().getPreFetchBitmap(data.iconUrl, (ImageView) findViewById(R.id.novel_share_icon), null);
        // The lambda captures the data object and reads shareUrl only when clicked, so a later
        // change to that field is what gets shared.
        button.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, data.shareUrl);
            // Started from the view's own context, which is whatever context built this card.
            getContext().startActivity(send);
        });
    }
}
