package unnamed

/**
 * The tool mode's mine page (Index/mePageConfig): the user, the links of the third-party SDK list
 * and of the account-removal notice, and the three sections of the menu.
 */
class MineInfo {
    var avatarUrl: String? = null
    var nickname: String? = null
    var sdkListText: String? = null
    var logoutText: String? = null
    /**
     * Any section may be null; rowsOf treats a null one as empty.
     */
    var sectionOne: List<Item>? = null
    var sectionTwo: List<Item>? = null
    var sectionThree: List<Item>? = null

    /** A menu row; a row that opens a page of rows (settings, about) carries them in list. */
    class Item : SettingBean.Item() {
        /**
         * rowsOf takes the first row with a matching title, searching sections one to three in
         * order.
         */
        var list: List<Item>? = null
    }

    /** The rows of the menu row titled title, in any section; empty when there is none. */
    fun rowsOf(title: String): List<Item> =
        listOf(sectionOne, sectionTwo, sectionThree).flatMap { it ?: emptyList() }
            .firstOrNull { it.title == title }?.list ?: emptyList()
}
