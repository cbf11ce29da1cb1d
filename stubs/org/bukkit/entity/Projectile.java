// Stand-in of the server API (Bukkit 1.8.8), not the real interface: a thrown entity.
package org.bukkit.entity;

public class Projectile extends Entity {
}
