package com.garrilix.common.bean.ccy

/**
 * One idiom of the puzzle: its characters (chars) and the board cells they sit on (grids, in the
 * same order). isComplete and hasSpace are kept by the client.
 */
data class IdiomCharsBean(
    var grids: List<GridsBean> = emptyList(),
    var chars: List<String>? = null,
    var isComplete: Boolean = false,
    @get:JvmName("isHasSpace")
    var hasSpace: Boolean = false
) {
    /**
     * One cell of the 9x9 board: id is its index (0..80, row by row; -1 an empty placeholder) and
     * isSpace whether the player must fill it. The rest is the client's: the character shown
     * (idiom), the right one (rightKey), selection, completion and animation flags.
     */
    data class GridsBean @JvmOverloads constructor(
        var id: Int = -1,
        var isSpace: Boolean = false
    ) {
        /**
         * These fields are declared in the class body, so equals, hashCode and copy use only id
         * and isSpace, not these.
         */
        var idiom: String? = null
        var rightKey: String? = null
        @get:JvmName("isSelect")
        var select: Boolean = false
        var isComplete: Boolean = false
        @get:JvmName("isShowAnim")
        var showAnim: Boolean = false
        var disIdiom: Boolean = false

        /** Makes the cell an empty placeholder again, for the next puzzle. */
        fun resetBean() {
            // Reset id to -1 too, so a reused cell is never mistaken for a board cell in 0..80.
            id = -1
            isSpace = false
            idiom = null
            rightKey = null
            select = false
            isComplete = false
            showAnim = false
            disIdiom = false
        }
    }
}
