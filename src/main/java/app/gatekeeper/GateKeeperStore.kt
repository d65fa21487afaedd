/*
 * Keeps gatekeeper lists per app id in nested concurrent maps; each replace builds a fresh inner
 * map keyed by name and swaps it in whole.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val gateKeepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()

    /**
     * Returns null for an unknown app id; the list follows the inner map's iteration order, not
     * insertion order.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? = gateKeepers[appId]?.values?.toList()

    fun replaceGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Entries sharing a name collapse to one, and the later entry in the list wins.
        gateKeepers[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach { gateKeeper ->
                this[gateKeeper.name] = gateKeeper
            }
        }
    }
}
