package unnamed;

/**
 * The signed-in user: id and token, kept in the app's settings.
 */
public class UserManager {
    /**
     * These keys share the one settings file with every other setting, so SpUtils.clear() also
     * signs the user out.
     */
    private static final String KEY_UID = "KEY_USER_ID";
    private static final String KEY_TOKEN = "KEY_USER_TOKEN";
    private static final String KEY_AVATAR = "KEY_USER_AVATAR";
    private static final String KEY_NICKNAME = "USER_NAME";
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /** The signed-in user, the same as getInstance(). */
    public static UserManager currentUser() {
        return instance;
    }

    public String getUserId() {
        // Gives "" when no id is stored, as after clear().
        return SpUtils.getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        SpUtils.putString(KEY_UID, uid);
    }

    public String getToken() {
        return SpUtils.getString(KEY_TOKEN, "");
    }

    public void setAvatar(String avatar) {
        SpUtils.putString(KEY_AVATAR, avatar);
    }

    public String getCurrentUserName() {
        return SpUtils.getString(KEY_NICKNAME, "");
    }

    public void setNickname(String nickname) {
        SpUtils.putString(KEY_NICKNAME, nickname);
    }

    /** Forgets the user: id, token, avatar and nickname. */
    public void clear() {
        // A null value removes the key, so the getters give "" afterwards.
        SpUtils.putString(KEY_UID, null);
        SpUtils.putString(KEY_TOKEN, null);
        SpUtils.putString(KEY_AVATAR, null);
        SpUtils.putString(KEY_NICKNAME, null);
    }
}
