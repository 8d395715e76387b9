package unnamed;

/**
 * The native-ad template ids of the engine's style list (for example "1_3", split on "_").
 */
public final class NativeTemplateIds {
    public static final int NORMAL_NO_ICON = 1;
    public static final int FRAME_NO_ICON = 2;
    public static final int MAX = 3;
    public static final int FRAME = 4;
    public static final int MAX_ICON_TOP = 5;

    private NativeTemplateIds() {
    }
}
