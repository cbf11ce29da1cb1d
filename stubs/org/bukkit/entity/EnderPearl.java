// Stand-in of the server API (Bukkit 1.8.8), not the real interface: a thrown ender pearl.
package org.bukkit.entity;

public class EnderPearl extends Projectile {
}
