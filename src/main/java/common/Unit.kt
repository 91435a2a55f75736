package common

/**
 * Singleton value whose string form is "kotlin.Unit".
 */
public object Unit {
    /**
     * Inside package common, Unit refers to this object and not kotlin.Unit.
     */
    override fun toString() = "kotlin.Unit"
}
