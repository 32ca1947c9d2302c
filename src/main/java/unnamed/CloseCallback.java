package unnamed;

/** A dialog closed; closeType says how (each dialog numbers its ways). */
public interface CloseCallback {
    /**
     * closeType's meaning is per dialog, so compare it only with that dialog's own values.
     */
    void onClose(int closeType);
}
