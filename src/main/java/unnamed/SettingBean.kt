package unnamed

/**
 * The rows of the tool pages' lists (mine, settings, about).
 */
open class SettingBean {

    /** One row: its title, the page it opens (url), its icon, and the red dot's text (none: no dot). */
    open class Item {
        /**
         * Tapped rows are routed by this exact title in ToolListBinder.
         */
        var title: String = ""
        var url: String = ""
        var iconUrl: String = ""
        var redDot: String? = null
    }
}
