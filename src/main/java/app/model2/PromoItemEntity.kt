/*
 * Promo item built from a title, navigation type, params and image, taking its entity id from the
 * params.
 */
package app.model2

data class PromoItemEntity(
        val title: String,
        val type: NavigationType,
        val params: PromoParamsEntity,
        val image: ImageEntity
) : BaseEntity() {
    /**
     * Widens params.id from Int to Long once, at construction; for example, 42 becomes 42L.
     * Because it is declared in the body, it is left out of the generated equals, hashCode and
     * copy parameters.
     */
    override val id: Long = params.id.toLong()
}
