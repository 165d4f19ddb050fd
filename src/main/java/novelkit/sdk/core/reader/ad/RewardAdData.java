/*
 * Serializable, so a reward type and value can travel as an Intent extra.
 */
package novelkit.sdk.core.reader.ad;

import java.io.Serializable;

public class RewardAdData implements Serializable {
    public String rewardType;
    public String rewardValue;
}
