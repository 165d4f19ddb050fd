/*
 * Robolectric tests for the bookshelf popups: add-to-shelf and its success variants, shelf guides
 * and shortcut results. start builds an intent with a single extra and runs the activity to
 * resumed. That extra is a BookInfo, a JSON string or a null placeholder. click presses a view by
 * id and asserts that the guide finished. assertShelfOpened compares the next started activity's
 * data with the shelf URI. Qualifier configs check that landscape changes the image row and that
 * night mode changes the shortcut images.
 */
package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.example.novelaarmerge.R;

import java.io.Serializable;

import novelkit.sdk.core.book.BookInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShelfPopupsTest {
    private static final String JSON = "badd_to_book_shelf_success_json";

    /**
     * key and value let each test choose its extra; passing x with null gives the guide no usable
     * data.
     */
    private static Activity start(String type, String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelFloatGuideActivity.class)
                .putExtra("guide_type", type).putExtra(key, value);
        return Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup().get();
    }

    private static Activity withBook() {
        BookInfo book = new BookInfo();
        book.id = "b1";
        return start("add_to_shelf_dlg", "bookinfo", book);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity click(Activity a, int id) {
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    private static void assertShelfOpened(Activity a, boolean opened) {
        // next is null when nothing was started, and that matches the null expected when opened is
        // false.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(opened ? NovelBookShelfTab.SHELF_URI : null, next == null ? null : next.getDataString());
    }

    /**
     * Returns the orientation of the LinearLayout holding the image, after checking that the image
     * was loaded.
     */
    private static int imageRow(Activity a) {
        ImageView image = a.findViewById(R.id.novel_add_to_shelf_image);
        assertTrue(image.getDrawable() != null);
        return ((LinearLayout) image.getParent()).getOrientation();
    }

    // both shortcut popups, with the GIF of this colour
    private static void assertShortcuts(int gif) {
        // Shortcut results need no data, so the placeholder extra is enough.
        Activity a = start("add_shelf_short_cut_result_sucess", "x", null);
        assertEquals("已添加到桌面", text(a, R.id.shelf_shortcut_guide_title));
        assertEquals(gif, gifColor(a, R.id.novel_shelf_shortcut_image));
        click(a, R.id.novel_shelf_shortcut_guide_close_btn);
        a = start("add_shelf_short_cut_result_unknown", "x", null);
        assertEquals("尝试添加到桌面", text(a, R.id.shelf_shortcut_guide_unknown_title));
        assertEquals(gif, gifColor(a, R.id.novel_shelf_shortcut_unknown_image));
        click(a, R.id.novel_shelf_shortcut_unknown_guide_close_btn);
    }

    private static int gifColor(Activity a, int id) {
        // Reads the first pixel of the shown bitmap to tell the day image from the night image.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void addToShelf() {
        Activity a = withBook();
        assertEquals(LinearLayout.VERTICAL, imageRow(a));
        // The show event is recorded as a log line through ReaderStats.report.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("show, reader_popup")));
        click(a, R.id.novel_confirm_btn);
        // Confirm returns RESULT_OK together with the book id.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("b1", shadowOf(a).getResultIntent().getStringExtra("book_id"));
        click(withBook(), R.id.novel_cancel_btn);
        // Without a BookInfo the dialog finishes at once.
        assertTrue(start("add_to_shelf_dlg", "x", null).isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void addToShelfLandscape() {
        Activity a = withBook();
        // In landscape the image row is laid out horizontally instead of vertically.
        assertEquals(LinearLayout.HORIZONTAL, imageRow(a));
        click(a, R.id.novel_confirm_btn);
    }

    @Test
    public void addToShelfSuccess() {
        String type = "add_to_book_shelf_success_dlg";
        Activity a = start(type, JSON, "{\"gid\":\"g1\"}");
        assertEquals("已成功加入书架", text(a, R.id.shelf_pos_guide_title));
        assertEquals("可在小说频道进入书架", text(a, R.id.shelf_pos_guide_desc));
        assertEquals("稍后再说", text(a, R.id.novel_cancel_btn));
        assertEquals("前往书架", text(a, R.id.novel_confirm_btn));
        assertShelfOpened(click(a, R.id.novel_confirm_btn), true);
        // canUseNextSchemeForGotoShelf false keeps confirm from opening the shelf, though the
        // guide still finishes.
        a = start(type, JSON, "{\"canUseNextSchemeForGotoShelf\":false}");
        assertShelfOpened(click(a, R.id.novel_confirm_btn), false);
        assertShelfOpened(click(start(type, JSON, "{}"), R.id.novel_cancel_btn), false);
        // Unparseable JSON still shows the dialog instead of finishing.
        assertFalse(start(type, JSON, "{oops").isFinishing());
    }

    @Test
    public void addToShelfSuccessForWeb() {
        String type = "add_to_book_shelf_success_4_web_dlg";
        // In the web variant, confirm with this JSON opens the shelf, and cancel with empty JSON
        // does not.
        Activity a = start(type, JSON, "{\"isLegal\":true,\"gid\":\"g1\"}");
        assertShelfOpened(click(a, R.id.novel_confirm_btn), true);
        assertShelfOpened(click(start(type, JSON, "{}"), R.id.novel_cancel_btn), false);
    }

    @Test
    public void shelfGuides() {
        // Both guides share the title, description and close views and differ only in their texts.
        String[][] guides = {{"shelf_group_guide", "书架支持分组啦", "长按书籍即可创建分组"},
                {"shelf_position_guide", "书架搬家啦", "可在小说频道顶部进入书架"}};
        for (String[] g : guides) {
            Activity a = start(g[0], "x", null);
            assertEquals(g[1], text(a, R.id.shelf_pos_guide_title));
            assertEquals(g[2], text(a, R.id.shelf_pos_guide_desc));
            click(a, R.id.novel_shelf_position_guide_close_btn);
        }
    }

    @Test
    public void shortcutResults() {
        // In the default day configuration both popups show the day image.
        assertShortcuts(0xffffcc00);
    }

    @Test
    @Config(qualifiers = "night")
    public void shortcutResultsAtNight() {
        // The night qualifier switches both shortcut popups to the night image.
        assertShortcuts(0xff1a237e);
    }
}
