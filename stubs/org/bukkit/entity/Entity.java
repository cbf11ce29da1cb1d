// Stand-in of the server API (Bukkit 1.8.8), not the real interface: something in a world with a
// location, velocity, fall distance and passenger. The stand-in moves nothing by itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;
	private Entity vehicle;

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		// Always succeeds here; the server returns false for an entity that carries a passenger.
		location = to.clone();
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public boolean setPassenger(Entity passenger) {
		passenger.vehicle = this;
		return true;
	}

	public Entity getVehicle() {
		return vehicle;
	}
}
