package unnamed

/**
 * Where AdLoader's banner or bottom ad sits, for the reports: in a dialog or not, the place's name
 * and the dialog's id.
 */
class AdParam(val isDialog: Boolean = true, val position: String = "", val did: String = "")
