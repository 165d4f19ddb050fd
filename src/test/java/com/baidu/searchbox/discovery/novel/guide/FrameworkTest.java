/*
 * Robolectric tests of behaviour the guide types share. They cover finishing on an empty type or
 * unreadable extras, fullscreen versus docked window style and the fading dim background. They
 * also check that back is ignored, that a GuideEvent from NovelEventBus closes open guides, that
 * finish stamps the shelf tab's time, that lifecycle calls reach registered listeners and that
 * resume checks the listen state. Most tests use the type unknown, which keeps the activity open
 * and shows nothing else.
 */
package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import novelkit.sdk.core.adapter.url.UrlHelper;
import novelkit.sdk.core.bus.NovelEventBus;
import novelkit.sdk.core.feature.event.GuideEvent;
import novelkit.sdk.core.feature.listen.manager.ListenManager;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * Expected window background colour once the dim is applied.
     */
    private static final int DIM = 0xa5000000;

    private static Intent guide(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), NovelFloatGuideActivity.class).putExtra("guide_type", type);
    }

    private static ActivityController<NovelFloatGuideActivity> start(Intent intent) {
        return Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup();
    }

    private static int background(Activity activity) {
        ColorDrawable drawable = (ColorDrawable) shadowOf(activity.getWindow()).getBackgroundDrawable();
        // 0 stands for no background drawable, so it can be compared against DIM.
        return drawable == null ? 0 : drawable.getColor();
    }

    @Test
    public void emptyTypeOrUnreadableExtrasFinish() {
        assertTrue(start(guide("")).get().isFinishing());

        // An anonymous subclass whose getExtras throws, to check that unreadable extras count as
        // invalid and finish the guide.
        Intent broken = new Intent(guide("shelf_group_guide")) {
            @Override
            public Bundle getExtras() {
                throw new IllegalStateException("unreadable extras");
            }
        };
        CountingGuide invalid = Robolectric.buildActivity(CountingGuide.class, broken).setup().get();
        assertTrue(invalid.isFinishing());
        // not subscribed: a posted event does not finish it again
        NovelEventBus.getDefault().post(new GuideEvent());
        // The count stays at 1, so only the invalid start finished it.
        assertEquals(1, invalid.finishes);
    }

    /**
     * Counts finish calls; it is public and static so Robolectric can create it through its
     * no-argument constructor.
     */
    public static class CountingGuide extends NovelFloatGuideActivity {
        int finishes;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }

    @Test
    public void fullscreenOrDockerWindowStyle() {
        // is_fullscreen sets FLAG_FULLSCREEN, turns slideEnabled off and leaves the dim background
        // unset.
        NovelFloatGuideActivity full = start(guide("stop_tts_for_goto_book_shelf_dlg").putExtra("is_fullscreen", true)).get();
        assertTrue((full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(full.slideEnabled);
        assertNotEquals(DIM, background(full));

        NovelFloatGuideActivity docked = start(guide("stop_tts_for_goto_book_shelf_dlg")).get();
        // Without the extra the window is docked: no fullscreen flag and the dim background.
        assertEquals(0, docked.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(DIM, background(docked));
    }

    @Test
    public void backgroundFadesInExceptForDialogTypes() {
        // Only create has run, so this view-based type has no background yet; it reaches DIM once
        // the activity is resumed and visible.
        ActivityController<NovelFloatGuideActivity> view =
                Robolectric.buildActivity(NovelFloatGuideActivity.class, guide("shelf_group_guide")).create();
        assertEquals(0, background(view.get()));
        view.start().resume().visible();
        assertEquals(DIM, background(view.get()));

        // Dialog types get DIM already at create, without fading in.
        assertEquals(DIM, background(Robolectric.buildActivity(NovelFloatGuideActivity.class,
                guide("stop_tts_for_goto_book_shelf_dlg")).create().get()));
    }

    @Test
    public void backIgnoredAndGuideEventClosesUntilDestroyed() {
        // A destroyed guide must have left the bus, so it stays unfinished when the event is
        // posted later.
        ActivityController<NovelFloatGuideActivity> destroyed = start(guide("unknown"));
        destroyed.pause().stop().destroy();
        NovelFloatGuideActivity open = start(guide("unknown")).get();
        // Back is swallowed, so the guide stays open.
        open.onBackPressed();
        assertFalse(open.isFinishing());
        NovelEventBus.getDefault().post(new GuideEvent());
        assertTrue(open.isFinishing());
        assertFalse(destroyed.get().isFinishing());
    }

    @Test
    public void finishStampsTime() {
        // Zeroed so that the check proves finish wrote a fresh time.
        NovelBookShelfTab.lastGuideFinishTime = 0;
        long before = System.currentTimeMillis();
        start(guide("unknown")).get().finish();
        assertTrue(NovelBookShelfTab.lastGuideFinishTime >= before);
    }

    @Test
    public void lifecycleReachesViewsAndResumeChecksListenState() {
        List<String> calls = new ArrayList<>();
        ActivityController<NovelFloatGuideActivity> controller =
                Robolectric.buildActivity(NovelFloatGuideActivity.class, guide("unknown")).create();
        // Listeners added before start receive resume, pause and destroy in lifecycle order.
        controller.get().lifecycleListeners.add(new NovelFloatGuideActivity.GuideLifecycle() {
            public void onGuideResume(Activity activity) {
                calls.add("resume");
            }

            public void onGuidePause(Activity activity) {
                calls.add("pause");
            }

            public void onGuideDestroy(Activity activity) {
                calls.add("destroy");
            }
        });
        ListenManager.getInstance().listening = true;
        // exitListen only marks the exit; listening stays true until a resume checks the listen
        // state.
        ListenManager.getInstance().exitListen();
        assertTrue(ListenManager.getInstance().listening);
        controller.start().resume();
        assertFalse(ListenManager.getInstance().listening);
        controller.pause().stop().destroy();
        assertEquals(List.of("resume", "pause", "destroy"), calls);
    }

    @Test
    public void processUrlTurnsFirstAmpersandIntoQuery() {
        assertEquals("http://h/charge?theme=day&a=1", UrlHelper.processUrl("http://h/charge&theme=day&a=1"));
    }
}
