/*
 * A downloaded-app record; key holds the legal or illegal prefix used by NovelCommonUtils.
 */
package novelkit.sdk.core.feature.model.data.bean;

public class DownloadAppInfo {
    public String key;
    public String appName;
    public int popupShowCount;
    public String path;
}
