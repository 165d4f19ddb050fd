/*
 * Single shared instance holding a mutable pending-VIP-charge flag.
 */
package novelkit.sdk.core.reader;

public final class ReaderState {
    public static final ReaderState sInstance = new ReaderState();
    public boolean vipChargePending;
}
