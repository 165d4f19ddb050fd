package novelkit.sdk.core.adapter.activity;

/**
 * The window style of an activity docker; build() hands out a copy of the fields set so far.
 */
public class DockerStyleBuilder {
    public int styleType;
    public int bgColor;
    public boolean slideEnabled;
    public boolean shadowEnabled;
    public boolean translucent;

    public DockerStyleBuilder build() {
        DockerStyleBuilder style = new DockerStyleBuilder();
        style.styleType = styleType;
        style.bgColor = bgColor;
        style.slideEnabled = slideEnabled;
        style.shadowEnabled = shadowEnabled;
        style.translucent = translucent;
        return style;
    }
}
