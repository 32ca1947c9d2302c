package unnamed;

/** A reward dialog's buttons: closed, the plain claim, the doubled claim. */
public interface DialogActionListener {
    void onClose();

    void onNormalClick();

    void onDoubleClick();
}
