package app.audio;

/**
 * Questions about the signed-in user, answered from the stored login info.
 */
public final class UserUtils {
    public static final UserUtils INSTANCE = new UserUtils();

    private UserUtils() {
    }

    /** True when id is the signed-in user's uid. */
    public final boolean isCurrentUser(int id) {
        return AppStorage.ACCESS.isCurrentUser(id);
    }
}
