package novelkit.sdk.core.feature.model.data.bean;

import java.io.Serializable;

/** Texts of the reading-aloud reward dialog. */
public class TtsJiliData implements Serializable {
    public String title;
    public String content;
}
