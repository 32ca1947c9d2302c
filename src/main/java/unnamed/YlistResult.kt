package unnamed

/**
 * ToolJiBu/qcjbyinyuelist, the meditation music list.
 */
data class YlistResult(
    var ylist: List<Ylist>? = emptyList()
) {
    /**
     * One track: level is the group it is listed under (neighbouring tracks of one level form a
     * tab), mb3 the audio URL, mb3Txt1 the title, mb3Txt2 the subtitle and mb3Img1 the cover.
     */
    data class Ylist(
        var level: String = "",
        var mb3: String = "",
        var mb3Txt1: String = "",
        var mb3Txt2: String = "",
        var mb3Img1: String = ""
    )
}
