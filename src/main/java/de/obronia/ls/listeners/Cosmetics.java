/*
 * Handles the lobby cosmetics: right-clicking the named chest opens the menu through Invs, and
 * each click in that menu is cancelled and then matched by display name. A match can equip dyed or
 * undyed leather armour, strip all armour, turn the page, or put a gadget into hotbar slot 5. The
 * gadget handlers swap slot 5 to a firework-charge placeholder for 80 ticks so the gadget can't be
 * reused until then. The grappling-hook handler pulls the player toward where the hook landed.
 * Slot 5 is the shared state: JoinQuit fills it with the barrier and every gadget branch
 * overwrites it.
 */
package de.obronia.ls.listeners;

import de.obronia.ls.main.Main;
import de.obronia.ls.methods.Invs;
import de.obronia.ls.utils.ItemUtils;
import de.obronia.ls.utils.Manager;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.util.Vector;

/**
 * Listener for the lobby cosmetics chest, its click menus and the gadget items. Menu entries (in
 * the menu titled Cosmetics.InventorName) and gadgets are recognised by display name, so a name
 * changed here must also change wherever the item is built.
 */
public class Cosmetics implements Listener {

	/**
	 * Holds the configured Prefix with every & turned into §, the Minecraft colour-code character;
	 * it is read once, so later config changes don't reach it.
	 */
	public String prefix;
	public String noPerm;

	/**
	 * Main.instance and its cfg must be set before this listener is built, because the prefix is
	 * read here.
	 */
	public Cosmetics() {
		prefix = Main.instance.cfg.getString("Prefix").replaceAll("&", "§");
		noPerm = prefix + "§cDazu hast du keine Rechte!";
	}

	@EventHandler
	public void onInt(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Read from config on every event, so it matches the chest name JoinQuit builds from the
		// same key; the comparison ignores case.
		String cosmeticsName = Main.instance.cfg.getString("JoinItems.Name.Cosmetics").replaceAll("&", "§");
		if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			// The material is checked first, so only a chest in hand reaches the display-name
			// check.
			if (p.getItemInHand().getType() == Material.CHEST) {
				if (cosmeticsName.equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
					Invs.openGadgets(p);
				}
			}
		}
	}

	/**
	 * Dispatches on the clicked item's display name through one else-if chain, and the first
	 * matching name wins. Armour entries need their own permission or lb.cosmetics.*; gadget,
	 * paging and removal entries check none. Each equip builds a fresh piece with the menu entry's
	 * name and lore and replaces whatever sits in that armour slot.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();

		// Only clicks in the cosmetics menu count, and none takes its items out.
		if (!e.getInventory().getTitle().equals(Main.instance.cfg.getString("Cosmetics.InventorName").replaceAll("&", "§"))) {
			return;
		}
		// Cancelling before any name check means even clicks that match no entry can't move items
		// in this menu.
		e.setCancelled(true);
		// Empty slots and unnamed items match none of the menu entries
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
				|| !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLeder Helm - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.helm") || (p.hasPermission("lb.cosmetics.*"))) {
				// These four undyed pieces use plain ItemMeta and keep the default leather colour.
				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				ItemMeta helmetMeta = helmet.getItemMeta();
				helmetMeta.setDisplayName("§bLeder Helm - Bekleidung");
				helmetMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				helmet.setItemMeta(helmetMeta);
				p.getInventory().setHelmet(helmet);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§bLeder Brustpanzer - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.brustpanzer") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				ItemMeta chestplateMeta = chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§bLeder Brustpanzer - Bekleidung");
				chestplateMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				chestplate.setItemMeta(chestplateMeta);
				p.getInventory().setChestplate(chestplate);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLeder Hose - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.hose") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				ItemMeta leggingsMeta = leggings.getItemMeta();
				leggingsMeta.setDisplayName("§bLeder Hose - Bekleidung");
				leggingsMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				leggings.setItemMeta(leggingsMeta);
				p.getInventory().setLeggings(leggings);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLeder Schuhe - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.schuhe") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				ItemMeta bootsMeta = boots.getItemMeta();
				bootsMeta.setDisplayName("§bLeder Schuhe - Bekleidung");
				bootsMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				boots.setItemMeta(bootsMeta);
				p.getInventory().setBoots(boots);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBekleidung entfernen!")) {
			// Clears all four armour slots, whether or not the pieces came from this menu.
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			// Reads Prefix from config again here rather than using the field.
			p.sendMessage(
					Main.instance.cfg.getString("Prefix").replaceAll("&", "§") + "§aDu hast erfolgreich alles enfernt!");
			p.closeInventory();
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lZur nächsten Seite.")) {
			// The menu isn't closed here, unlike the equip branches, so the next page replaces it.
			Manager.getCosmeticsNextPage(p);
			// ROTE ITEMZ
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Helm - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.red.helm") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				// Leather armour carries LeatherArmorMeta, so the cast holds and setColor becomes
				// available; the §c pieces are dyed red and the §9 pieces blue.
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) helmet.getItemMeta();
				helmetMeta.setDisplayName("§cLeder Helm - Bekleidung");
				helmetMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				helmetMeta.setColor(Color.RED);
				helmet.setItemMeta(helmetMeta);
				p.getInventory().setHelmet(helmet);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§cLeder Brustpanzer - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.red.brustpanzer") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§cLeder Brustpanzer - Bekleidung");
				chestplateMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				chestplateMeta.setColor(Color.RED);
				chestplate.setItemMeta(chestplateMeta);
				p.getInventory().setChestplate(chestplate);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Hose - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.red.hose") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				leggingsMeta.setDisplayName("§cLeder Hose - Bekleidung");
				leggingsMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				leggingsMeta.setColor(Color.RED);
				leggings.setItemMeta(leggingsMeta);
				p.getInventory().setLeggings(leggings);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Schuhe - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.red.schuhe") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				bootsMeta.setDisplayName("§cLeder Schuhe - Bekleidung");
				bootsMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				bootsMeta.setColor(Color.RED);
				boots.setItemMeta(bootsMeta);
				p.getInventory().setBoots(boots);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} // BLAUE ITEMZ
		else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Leder Helm - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.blue.helm") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) helmet.getItemMeta();
				helmetMeta.setDisplayName("§9Leder Helm - Bekleidung");
				helmetMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				helmetMeta.setColor(Color.BLUE);
				helmet.setItemMeta(helmetMeta);
				p.getInventory().setHelmet(helmet);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§9Leder Brustpanzer - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.blue.brustpanzer") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				chestplateMeta.setDisplayName("§9Leder Brustpanzer - Bekleidung");
				chestplateMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				chestplateMeta.setColor(Color.BLUE);
				chestplate.setItemMeta(chestplateMeta);
				p.getInventory().setChestplate(chestplate);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Leder Hose - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.blue.hose") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				leggingsMeta.setDisplayName("§9Leder Hose - Bekleidung");
				leggingsMeta.setLore(Arrays.asList(new String[] { "§9Das feinste vom feinsten!" }));
				leggingsMeta.setColor(Color.BLUE);
				leggings.setItemMeta(leggingsMeta);
				p.getInventory().setLeggings(leggings);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Leder Schuhe - Bekleidung")) {
			if (p.hasPermission("lb.cosmetics.blue.schuhe") || (p.hasPermission("lb.cosmetics.*"))) {
				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				bootsMeta.setDisplayName("§9Leder Schuhe - Bekleidung");
				bootsMeta.setLore(Arrays.asList(new String[] { "§7Das feinste vom feinsten!" }));
				bootsMeta.setColor(Color.BLUE);
				boots.setItemMeta(bootsMeta);
				p.getInventory().setBoots(boots);
				p.closeInventory();
			} else {
				p.sendMessage(noPerm);
			}
			// GADGET MENU
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eBooster")) {
			// Each gadget goes into hotbar slot 5, replacing the join barrier or an earlier
			// gadget; the gadget handlers below recognise it by material plus this exact name.
			p.getInventory().setItem(5, ItemUtils.getItem(Material.SLIME_BALL, "§eBooster",
					"§7Mit diesem Item kannst du dich durch die Lobby hüpfen lassen.", 0, 1));
			p.closeInventory();
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eEnderperle")) {
			p.getInventory().setItem(5, ItemUtils.getItem(Material.ENDER_PEARL, "§eEnderperle",
					"§7Wirft eine Enderperle, worauf du sitzen kannst!", 0, 1));
			p.closeInventory();
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eEnterhaken")) {
			p.getInventory().setItem(5, ItemUtils.getItem(Material.FISHING_ROD, "§eEnterhaken",
					"§7Der klassische Enterhaken!", 0, 1));
			p.closeInventory();
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lZur 1. Seite")) {
			// Returns to the first page through the same call the cosmetics chest uses.
			Invs.openGadgets(p);
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cGadgets entfernen!")) {
			// Puts back the same barrier JoinQuit places on join, built from the same NoGadget
			// config key; the menu stays open.
			String noGadgetName = Main.instance.cfg.getString("JoinItems.Name.NoGadget").replaceAll("&", "§");
			p.getInventory().setItem(5, ItemUtils.getItem(Material.BARRIER, noGadgetName,
					"§7Hier kannst du mit Rechtsklick deine Gadgets entfernen.", 0, 1));
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lZur nächsten Seite.")) {
			Manager.getCosmeticsNextPage(p);
		}
	}

	/**
	 * Right-clicking the Booster slime ball launches the player and starts a cooldown. The item is
	 * swapped for a §cBooster firework charge, so the material check fails until the slime ball
	 * comes back 80 ticks (about 4 seconds) later.
	 */
	@EventHandler
	public void onBooster(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			if (p.getItemInHand().getType() == Material.SLIME_BALL) {
				if ("§eBooster".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
					p.getInventory().setItem(5, ItemUtils.getItem(Material.FIREWORK_CHARGE, "§cBooster",
							"§7Mit diesem Item kannst du dich durch die Lobby hüpfen lassen.", 0, 1));
					p.updateInventory();
					// The facing direction is doubled and its height is forced to 1. For example,
					// looking level north, (0, 0, -1) becomes (0, 1, -2).
					Vector v = p.getLocation().getDirection().multiply(2.0D).setY(1);
					p.setVelocity(v);
					// A fall distance of -500 means about the next 500 blocks of falling add no
					// fall damage, so landing after the boost doesn't hurt.
					p.setFallDistance(-500.0F);
					p.playSound(p.getLocation(), Sound.SILVERFISH_IDLE, 1.0F, 1.0F);

					// The restore writes into slot 5 after the delay, whatever that slot holds by
					// then.
					Bukkit.getScheduler().runTaskLater(Main.instance, new Runnable() {
						@Override
						public void run() {
							p.getInventory().setItem(5, ItemUtils.getItem(Material.SLIME_BALL, "§eBooster",
									"§7Mit diesem Item kannst du dich durch die Lobby hüpfen lassen.", 0, 1));
							p.updateInventory();
						}
					}, 80L);
				}
			}
		}
	}

	@EventHandler
	public void onEnderPearl(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			if (p.getItemInHand().getType() == Material.ENDER_PEARL) {
				if ("§eEnderperle".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
					// Cancelling the interaction stops the normal throw, so the item isn't used up
					// and only the pearl launched below flies.
					e.setCancelled(true);
					p.getInventory().setItem(5, ItemUtils.getItem(Material.FIREWORK_CHARGE, "§cEnderperle",
							"§7Wirft eine Enderperle, worauf du sitzen kannst!", 0, 1));
					p.updateInventory();

					EnderPearl ep = p.launchProjectile(EnderPearl.class);
					// Mounting the player on the launched pearl makes them ride it until it lands.
					ep.setPassenger(p);

					Bukkit.getScheduler().runTaskLater(Main.instance, new Runnable() {
						@Override
						public void run() {
							p.getInventory().setItem(5, ItemUtils.getItem(Material.ENDER_PEARL, "§eEnderperle",
									"§7Wirft eine Enderperle, worauf du sitzen kannst!", 0, 1));
							p.updateInventory();
						}
					}, 80L);
				}
			}
		}
	}

	/**
	 * HIGH priority runs this after lower-priority listeners, and ignoreCancelled skips events
	 * that one of them has already cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onFish(PlayerFishEvent e) {
		Player p = e.getPlayer();
		// Only a rod named exactly like the Enterhaken gadget (case ignored) pulls the player.
		if ("§eEnterhaken".equalsIgnoreCase(p.getInventory().getItemInHand().getItemMeta().getDisplayName())) {
			Fish hook = e.getHook();
			// Only reacts when the line is reeled in with the hook stuck in the ground, on an
			// entity, or after a failed catch.
			if ((e.getState() == PlayerFishEvent.State.IN_GROUND)
					|| (e.getState().equals(PlayerFishEvent.State.CAUGHT_ENTITY))
					|| (e.getState().equals(PlayerFishEvent.State.FAILED_ATTEMPT))) {
				World world = Bukkit.getWorld(e.getPlayer().getWorld().getName());
				// Checks the block directly beneath the hook; if it is air, nothing happens, so a
				// hook hanging in mid-air gives no pull.
				Material materialBelowEntity = world.getBlockAt(hook.getLocation().getBlockX(),
						hook.getLocation().getBlockY() - 1, hook.getLocation().getBlockZ()).getType();
				if (materialBelowEntity != Material.AIR) {
					Location lc = p.getLocation();
					Location to = e.getHook().getLocation();
					// Lifting the player by 0.5 before setting the velocity gets them off the
					// ground so the launch isn't lost to ground contact.
					lc.setY(lc.getY() + 0.5D);
					p.teleport(lc);

					// Example: the player after the lift is at (0, 64.5, 0) and the hook at (10,
					// 64.5, 0), so distance is 10. Then v_x = 1.7 * 10 / 10 = 1.7, v_y = 1.3 * 0 /
					// 10 + 0.04 * 10 = 0.4, and v_z = 0. The gravity term adds height that grows
					// with distance.
					double gravity = -0.08D;
					double distance = to.distance(lc);
					double v_x = (1.0D + 0.07D * distance) * (to.getX() - lc.getX()) / distance;
					double v_y = (1.0D + 0.03D * distance) * (to.getY() - lc.getY()) / distance - 0.5D * gravity * distance;
					double v_z = (1.0D + 0.07D * distance) * (to.getZ() - lc.getZ()) / distance;

					Vector v = p.getVelocity();
					// Resetting durability to 0 each pull keeps the rod from wearing out.
					p.getInventory().getItemInHand().setDurability((short) 0);
					v.setX(v_x);
					v.setY(v_y);
					v.setZ(v_z);
					p.setVelocity(v);
				}
			}
		}
	}
}
