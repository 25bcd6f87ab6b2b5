/*
 * Looks up a regex match group by name; collections without named lookup throw instead.
 */
@file:JvmName("GroupLookupKt")

package app.groups

@SinceKotlin("1.2")
fun MatchGroupCollection.findGroup(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection) {
        return this.get(name)
    }
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
