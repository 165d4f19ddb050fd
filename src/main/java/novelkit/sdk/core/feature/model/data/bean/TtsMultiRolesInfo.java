package novelkit.sdk.core.feature.model.data.bean;

import java.io.Serializable;
import java.util.List;

/** Voices of a multi-role reading aloud, and the line about the reward ad that unlocks them. */
public class TtsMultiRolesInfo implements Serializable {
    public List<String> roleNames;
    public String rewardText;
}
