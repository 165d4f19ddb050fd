/*
 * Each report method tags its fields with a kind word (event, install, ext or popup) and passes
 * them to one private log call. The kind in each log line shows which method produced it.
 * subscribe registers a typed consumer with the default NovelEventBus under a tag.
 */
package novelkit.sdk.core.feature.listen.stat;

import android.util.Log;

import java.util.Arrays;
import java.util.function.Consumer;

import novelkit.sdk.core.bus.NovelEventBus;

/**
 * Stand-in for the stats server, which is not rebuilt here: each report writes one log line with
 * its fields. subscribe hands on to NovelEventBus.
 */
public final class NovelReporter {
    private static final String TAG = "NovelReporter";

    /**
     * eventClass selects which posted events reach the subscriber, which may accept any supertype
     * of T.
     */
    public static <T> void subscribe(Object tag, Class<T> eventClass, Consumer<? super T> subscriber) {
        NovelEventBus.getDefault().register(tag, eventClass, subscriber);
    }

    public static void reportEvent(String from, String type, String page, String source, String value) {
        log("event", from, type, page, source, value);
    }

    public static void reportInstallEvent(String from, String type, String page, String source, String value,
            String ext, String extra) {
        // Install and popup reports take the same seven fields; only the kind word tells them
        // apart in the log.
        log("install", from, type, page, source, value, ext, extra);
    }

    public static void reportExtEvent(String from, String type, String page, String source, String value,
            String ext, String extra, String extra2) {
        log("ext", from, type, page, source, value, ext, extra, extra2);
    }

    public static void reportPopupEvent(String from, String type, String page, String source, String value,
            String ext, String extra) {
        log("popup", from, type, page, source, value, ext, extra);
    }

    private static void log(String kind, String... fields) {
        // Arrays.toString keeps field order and prints nulls, for example
        // reportEvent("a","click","p","s",null) logs "event [a, click, p, s, null]".
        Log.i(TAG, kind + " " + Arrays.toString(fields));
    }
}
