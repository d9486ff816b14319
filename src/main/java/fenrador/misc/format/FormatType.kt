/*
 * Declares three format levels; their ordinals follow declaration order, with DETAIL first.
 */
package fenrador.misc.format

enum class FormatType {
    DETAIL,
    NORMAL,
    SHORT,
}
