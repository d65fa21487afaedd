/*
 * Holds one literal resource id whose name spells its value in hex.
 */
package app.resources;

public final class ResourceIdsTertiary {

    public static int ID_7F120005 = 2131886085;
}
