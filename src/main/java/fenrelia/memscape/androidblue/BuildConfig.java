package fenrelia.memscape.androidblue;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
