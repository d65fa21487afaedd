/*
 * Common base for entities that must expose a Long id.
 */
package app.model2

abstract class BaseEntity {
    /**
     * ArticleEntity and PlayerEntity fill this from a constructor parameter, while PromoItemEntity
     * derives it from its params.
     */
    abstract val id: Long
}
