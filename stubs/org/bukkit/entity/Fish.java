// Stand-in of the server API (Bukkit 1.8.8), not the real interface: a fishing hook.
package org.bukkit.entity;

public class Fish extends Projectile {
}
