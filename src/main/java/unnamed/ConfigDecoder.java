package unnamed;

/**
 * The config carries the ad platforms' ids in a hidden form. They are not decoded here, so the
 * config's ad ids stay unset and the ad stand-ins run without them.
 */
final class ConfigDecoder {

    /**
     * The three inputs are never read, so every call gives the same result.
     */
    static String decode(String guideHtml, String broadcastHtml, String redAd) {
        return "";
    }
}
