/*
 * Serializes the operation through an in-memory map writer inside one top-level object and wraps
 * the resulting root map as the operation's data.
 */
package apollo.api.execution

fun Operation.parseData(customScalarAdapters: CustomScalarAdapters): Operation.Data {
    var data = MapWriter().let {
        it.beginObject()
        serialize(it, customScalarAdapters)
        it.endObject()
        it.root()
    }
    @Suppress("UNCHECKED_CAST")
    return Operation.Data(data as Map<String, Any?>)
}
