// Stand-in for AndroidSVG's SVGParser.SVGElem (renamed) (library code not served here): only the members this app calls.
package xml

enum class Enums {
    UNSUPPORTED;

    companion object {
        /**
         * Every name gives UNSUPPORTED here, unlike AndroidSVG, which maps known element names.
         */
        @JvmStatic fun fromName(name: String?): Enums = UNSUPPORTED
    }
}
