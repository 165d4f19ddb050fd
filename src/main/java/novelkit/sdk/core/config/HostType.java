package novelkit.sdk.core.config;

/**
 * The host apps the module runs in.
 */
public enum HostType {
    BAIDU,
    WANGMENG
}
