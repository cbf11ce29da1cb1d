// Stand-in of the server API (Bukkit 1.8.8), not the real interface: the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
