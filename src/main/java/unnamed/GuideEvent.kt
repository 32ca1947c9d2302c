package unnamed

/** The answer guide is on screen (show true) or gone / not shown (false). */
class GuideEvent(val show: Boolean)
