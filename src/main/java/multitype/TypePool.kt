/*
 * Keeps registered item types in an ordered list and maps a class to its index.
 */
package multitype

open class TypePool(size: Int = 0, types: MutableList<ItemType<*>> = ArrayList(size)) : TypeRegistry {

    open val types: MutableList<ItemType<*>> = types

    /**
     * An exact class match wins; otherwise the first registered supertype is used, so String finds
     * its own entry even after an Object entry; the result is -1 when neither exists.
     */
    override fun indexOf(clazz: Class<*>) = types.indexOfFirst { (type) -> type == clazz }
            .takeIf { index -> index != -1 }
            ?: types.indexOfFirst { (type) -> type.isAssignableFrom(clazz) }

    override fun <T : Any> addType(type: ItemType<T>) {
        types.add(type)
    }

    override fun containsType(clazz: Class<*>) = types.any { (type) -> type == clazz }

    override val size: Int
        get() = types.size

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getType(index: Int) = types[index] as ItemType<T>

}
