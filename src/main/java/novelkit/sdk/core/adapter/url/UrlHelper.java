package novelkit.sdk.core.adapter.url;

public final class UrlHelper {
    /** A url with '&' but no '?' gets its first '&' turned into '?'. */
    public static String processUrl(String url) {
        int amp = url.indexOf('&');
        if (amp < 0 || url.indexOf('?') >= 0) {
            return url;
        }
        return url.substring(0, amp) + '?' + url.substring(amp + 1);
    }
}
