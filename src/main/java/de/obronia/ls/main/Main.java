/*
 * Acts as the plugin entry point: it prepares the configuration and then wires up the commands and
 * event listeners. onEnable runs setupConfig, which stores the static instance, registers
 * defaults, writes missing keys to the config file and reloads it; only after that are the
 * executors and listeners created. The order matters because PlayerHider, PremiumChat and
 * SettingsMenu read Main.instance.cfg in their field initialisers, which would fail while instance
 * is still null. Other classes reach the plugin and its settings through the static instance or
 * through getInstance.
 */
package de.obronia.ls.main;

import de.obronia.ls.commands.Afk;
import de.obronia.ls.commands.Build;
import de.obronia.ls.commands.ChatClear;
import de.obronia.ls.commands.Fly;
import de.obronia.ls.commands.GameModeSS;
import de.obronia.ls.commands.GetCookieHead;
import de.obronia.ls.commands.GutscheinCode;
import de.obronia.ls.commands.Links;
import de.obronia.ls.commands.List;
import de.obronia.ls.commands.LobbySystem;
import de.obronia.ls.commands.RemoveWarp;
import de.obronia.ls.commands.SetSpawn;
import de.obronia.ls.commands.SetWarp;
import de.obronia.ls.commands.Spawn;
import de.obronia.ls.commands.Warp;
import de.obronia.ls.listeners.BauEvent;
import de.obronia.ls.listeners.ChatEvent;
import de.obronia.ls.listeners.CompassMenu;
import de.obronia.ls.listeners.CookieClicker;
import de.obronia.ls.listeners.Cosmetics;
import de.obronia.ls.listeners.JoinQuit;
import de.obronia.ls.listeners.JumpPads;
import de.obronia.ls.listeners.MainListener;
import de.obronia.ls.listeners.PlayerHider;
import de.obronia.ls.listeners.PremiumChat;
import de.obronia.ls.listeners.ScoreboardManager;
import de.obronia.ls.listeners.SettingsMenu;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	//Config
	public FileConfiguration cfg = getConfig();
	
	//Instance
	public static Main instance;
	

	public void onEnable() {
		System.out.println("----------------------"); //Aktivierung in der Console
		System.out.println("Aktiviert ~ LobbySystem");
		System.out.println("----------------------");
		
		// setupConfig must come first because it assigns instance, and the registrations below
		// construct listeners that read configuration values through it.
		setupConfig();
		registerCommands();
		registerListeners();
	}
	
	public void onDisable() {
		System.out.println("----------------------"); //Deaktivierung in der Console
		System.out.println("Deaktiviert ~ LobbySystem");
		System.out.println("----------------------");
	}
	
	public void registerCommands() {
		// getCommand returns null for a name missing from the plugin description file, so each
		// name here needs a matching entry there, or enabling stops with a NullPointerException.
		getCommand("build"). setExecutor(new Build());
		getCommand("setspawn").setExecutor(new SetSpawn());
		getCommand("spawn"). setExecutor(new Spawn());
		getCommand("afk").setExecutor(new Afk());
		getCommand("gamemode").setExecutor(new GameModeSS());
		getCommand("fly").setExecutor(new Fly());
		getCommand("warp").setExecutor(new Warp());
		getCommand("setwarp").setExecutor(new SetWarp());
		getCommand("removewarp").setExecutor(new RemoveWarp());
		getCommand("getcookiehead").setExecutor(new GetCookieHead());
		getCommand("lobbysystem").setExecutor(new LobbySystem());
		getCommand("chatclear").setExecutor(new ChatClear());
		getCommand("links").setExecutor(new Links());
		// List here is this plugin's command class, imported under that name in place of
		// java.util.List.
		getCommand("list").setExecutor(new List());
		getCommand("code").setExecutor(new GutscheinCode());
	}
	
	public void registerListeners() {
		// Each listener is a fresh instance, and those that read config in field initialisers
		// capture their values at this moment, so later config edits only apply after a reload.
		getServer().getPluginManager().registerEvents(new ChatEvent(), this);
		getServer().getPluginManager().registerEvents(new ScoreboardManager(), this);
		getServer().getPluginManager().registerEvents(new JoinQuit(), this);
		getServer().getPluginManager().registerEvents(new PremiumChat(), this);
		// Build is also constructed as the build executor above; these are two separate objects,
		// so instance fields are not shared between the command and the listener.
		getServer().getPluginManager().registerEvents(new Build(), this);
		getServer().getPluginManager().registerEvents(new BauEvent(), this);
		getServer().getPluginManager().registerEvents(new MainListener(), this);
		getServer().getPluginManager().registerEvents(new Cosmetics(), this);
		// SettingsMenu reads PlayerHider.invanish, which is static, so the shared state does not
		// depend on this particular PlayerHider object.
		getServer().getPluginManager().registerEvents(new PlayerHider(), this);
		getServer().getPluginManager().registerEvents(new JumpPads(), this);
		getServer().getPluginManager().registerEvents(new CookieClicker(), this);
		getServer().getPluginManager().registerEvents(new SettingsMenu(), this);
		getServer().getPluginManager().registerEvents(new CompassMenu(), this);
	}

	
	/* Config setup */
	public void setupConfig() {
		//Instance
		instance = this;

		//Config-Header
		getConfig().options().header("Plugin by ExampleDev | Copright (C) 2018 - ExampleDev | Placeholders: %player% - Spieler / %serverip% - Die Server IP/Domain / Ideen?");
		
		//Chat
		getConfig().addDefault("Prefix", "&eDeinServer &8| ");
		// addDefault only registers a fallback: values already in the file take precedence, and
		// copyDefaults below decides whether the defaults are also written out. The listeners put
		// Prefix in front of these messages.
		getConfig().addDefault("Message.Join", "&aDer Spieler &e%player% &ahat den Server betreten!");
		getConfig().addDefault("Message.Quit", "&aDer Spieler &e%player% &ahat den Server verlassen!");
		// PremiumChat sends this text after Prefix when it cancels a chat message.
		getConfig().addDefault("Message.NotChat", "&cDu darfst den Chat nicht benutzen!");
		getConfig().addDefault("Message.NotFound", "&cDieser Command existiert nicht!");

		//GameModeCmd
		getConfig().addDefault("Message.GM0", "&aDu bist nun im GameMode 0!");
		getConfig().addDefault("Message.GM1", "&aDu bist nun im GameMode 1!");
		getConfig().addDefault("Message.GM2", "&aDu bist nun im GameMode 2!");
		getConfig().addDefault("Message.GM3", "&aDu bist nun im GameMode 3!");
		
		//FlyCmd
		getConfig().addDefault("Message.NoFly", "&aDu kannst nun fliegen!");
		getConfig().addDefault("Message.Fly", "&aDu kannst nun nicht mehr fliegen!");
		
		//Shortcut-Befehle
		getConfig().addDefault("Links.TS", "&eDeinServer.de");
		getConfig().addDefault("Links.Forum", "&ehttp://DeinServer.de/");
		getConfig().addDefault("Links.Website", "&ehttp://DeinServer.de/");
		getConfig().addDefault("Links.ServerIP", "&eDeinServer.de");
		getConfig().addDefault("Links.Vote", "&ehttp://DeinServer.de/vote.html");

		//Cookie Clicker
		getConfig().addDefault("CookieClicker.Name", "QuadratCookie");
		
		//Scoreboard
		//Titel
		getConfig().addDefault("Scoreboard.Title", "&8\u00BB &eDeinServer &8\u00AB");
		
		//Coins
		getConfig().addDefault("Scoreboard.1", "&0");
		// Scoreboard.1 to Scoreboard.16 are numbered lines, and the spacer lines use different
		// colour codes or spacing, so no two spacer values are the same text.
		getConfig().addDefault("Scoreboard.2", "&7Coins:");
		// Because the whole string is the value, the # note is saved and read back as text, not
		// treated as a YAML comment.
		getConfig().addDefault("Scoreboard.3", " &3\u00BB # Diese Zeile ist nicht editierbar!");
		
		//Online
		getConfig().addDefault("Scoreboard.4", "&e ");
		getConfig().addDefault("Scoreboard.5", "&7Online:");
		getConfig().addDefault("Scoreboard.6", " &8\u00BB # Diese Zeile ist nicht editierbar!");
		
		//Name
		getConfig().addDefault("Scoreboard.7", "&1 ");
		getConfig().addDefault("Scoreboard.8", "&7Name:");
		getConfig().addDefault("Scoreboard.9", " \u00a78\u00BB &e%player%");
		
		//Team
		getConfig().addDefault("Scoreboard.10", "&1");
		getConfig().addDefault("Scoreboard.11", "&7Teamspeak:");
		getConfig().addDefault("Scoreboard.12", " \u00a78\u00BB &eDeinServer.de");
		
		//Forum
		getConfig().addDefault("Scoreboard.13", "&3");
		getConfig().addDefault("Scoreboard.14", "&7Forum:");
		getConfig().addDefault("Scoreboard.15", " &8\u00BB &ehttp://deinserver.de");
		
		getConfig().addDefault("Scoreboard.16", "&4");
		
		//Chat
		/* Syntax: %player% , %msg% */
		getConfig().addDefault("Chat.1", "&4Owner &8| &4%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.2", "&4Admin &8| &4%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.3", "&bDeveloper &8| &b%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.4", "&cSrModerator &8| &c%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.5", "&cModerator &8| &c%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.6", "&9Supporter &8| &9%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.7", "&eBuilder &8| &e%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.8", "&5YouTuber &8| &5%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.9", "&eHero &8| &e%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.10", "&9Diamond &8| &9%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.11", "&6Gold &8| &6%player% &7\u00BB %msg%");
		getConfig().addDefault("Chat.12", "&8Spieler &8| &8%player% &7\u00BB %msg%");
		
		//Chat Permission
		getConfig().addDefault("Chat.Permission1", "lb.owner");
		// Chat.PermissionN and Tab.PermissionN share the numbering 1 to 12 with the format keys,
		// and entries 1 to 11 hold the same nodes in both groups.
		getConfig().addDefault("Chat.Permission2", "lb.admin");
		getConfig().addDefault("Chat.Permission3", "lb.dev");
		getConfig().addDefault("Chat.Permission4", "lb.srmod");
		getConfig().addDefault("Chat.Permission5", "lb.mod");
		getConfig().addDefault("Chat.Permission6", "lb.sup");
		getConfig().addDefault("Chat.Permission7", "lb.builder");
		getConfig().addDefault("Chat.Permission8", "lb.yter");
		getConfig().addDefault("Chat.Permission9", "lb.hero");
		getConfig().addDefault("Chat.Permission10", "lb.diamond");
		getConfig().addDefault("Chat.Permission11", "lb.gold");
		// Unlike Tab.Permission12, this value is a note rather than a permission node.
		getConfig().addDefault("Chat.Permission12", "# Spieler brauchen keine Permission!");
		
		//Tablist sortieren
		getConfig().addDefault("Tab.1", "&4Owner &8| &4");
		getConfig().addDefault("Tab.2", "&4Admin &8| &4");
		getConfig().addDefault("Tab.3", "&bDev &8| &b");
		getConfig().addDefault("Tab.4", "&cSrMod &8| &c");
		getConfig().addDefault("Tab.5", "&cMod &8| &c");
		getConfig().addDefault("Tab.6", "&9Sup &8| &9");
		getConfig().addDefault("Tab.7", "&eBuilder &8| &e");
		getConfig().addDefault("Tab.8", "&5YTer &8| &5");
		getConfig().addDefault("Tab.9", "&eHero &8| &e");
		getConfig().addDefault("Tab.10", "&9Diamond &8| &9");
		getConfig().addDefault("Tab.11", "&6Gold &8| &6");
		getConfig().addDefault("Tab.12", "&8Spieler &8| &8");
		
		//Tablist Permissions
		getConfig().addDefault("Tab.Permission1", "lb.owner");
		getConfig().addDefault("Tab.Permission2", "lb.admin");
		getConfig().addDefault("Tab.Permission3", "lb.dev");
		getConfig().addDefault("Tab.Permission4", "lb.srmod");
		getConfig().addDefault("Tab.Permission5", "lb.mod");
		getConfig().addDefault("Tab.Permission6", "lb.sup");
		getConfig().addDefault("Tab.Permission7", "lb.builder");
		getConfig().addDefault("Tab.Permission8", "lb.yter");
		getConfig().addDefault("Tab.Permission9", "lb.hero");
		getConfig().addDefault("Tab.Permission10", "lb.diamond");
		getConfig().addDefault("Tab.Permission11", "lb.gold");
		getConfig().addDefault("Tab.Permission12", "lb.spieler");
		
		
		//BuildCommand
		getConfig().addDefault("Build.On", "&aDer &eBau-Modus &awurde erfolgreich aktiviert!");
		getConfig().addDefault("Build.Off", "&aDer &eBau-Modus &awurde erfolgreich deaktiviert!");
		getConfig().addDefault("Build.Syntax", "&cSyntax: /build");
		
		//Compass
		getConfig().addDefault("Compass.Community.HeadOwner", "ExampleDev");
		
		//Compass - Anzeigenamen
		getConfig().addDefault("Compass.Name.1", "&f&lSpawn");
		// Compass.Name, Compass.WarpName and Compass.Lore share the numbers 1 to 9.
		getConfig().addDefault("Compass.Name.2", "&c&lBedWars");
		getConfig().addDefault("Compass.Name.3", "&e&lSkyWars");
		getConfig().addDefault("Compass.Name.4", "&e&lGunGame");
		getConfig().addDefault("Compass.Name.5", "&6&lCommunity");
		getConfig().addDefault("Compass.Name.6", "&4&lTTT");
		getConfig().addDefault("Compass.Name.7", "&b&lCores");
		getConfig().addDefault("Compass.Name.8", "&a&lSurvivalGames");
		getConfig().addDefault("Compass.Name.9", "&4&lJumpLeague");
		
		//Compass - Warpnamen
		getConfig().addDefault("Compass.WarpName.1", "# Der Warp zum Spawn kann nicht geändert werden!");
		// WarpName.1 holds a note instead of a warp name, and entries 2 to 9 repeat the display
		// names without their colour codes.
		getConfig().addDefault("Compass.WarpName.2", "BedWars");
		getConfig().addDefault("Compass.WarpName.3", "SkyWars");
		getConfig().addDefault("Compass.WarpName.4", "GunGame");
		getConfig().addDefault("Compass.WarpName.5", "Community");
		getConfig().addDefault("Compass.WarpName.6", "TTT");
		getConfig().addDefault("Compass.WarpName.7", "Cores");
		getConfig().addDefault("Compass.WarpName.8", "SurvivalGames");
		getConfig().addDefault("Compass.WarpName.9", "JumpLeague");
		
		//Compass - Lore
		getConfig().addDefault("Compass.Lore.1", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.2", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.3", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.4", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.5", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.6", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.7", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.8", "&7Klicke hier um dich zu teleportieren.");
		getConfig().addDefault("Compass.Lore.9", "&7Klicke hier um dich zu teleportieren.");
		
		//Join Items - Namen
		getConfig().addDefault("JoinItems.Name.Compass", "&b&lCompass");
		// PlayerHider compares held item names against these two after colour conversion, ignoring
		// case, and swaps the item between them on each toggle.
		getConfig().addDefault("JoinItems.Name.PlayerHider.On", "&a&lAlle Spieler sichtbar");
		getConfig().addDefault("JoinItems.Name.PlayerHider.Off", "&c&lKeine Spieler sichtbar");
		getConfig().addDefault("JoinItems.Name.Cosmetics", "&l&6Cosmetics \u00A77/ \u00A7l\u00A76Gadgets");
		// SettingsMenu matches the comparator against this name. By default it equals
		// SettingsMenu.InventorName, but the two keys are read separately, so changing one leaves
		// the other as it was.
		getConfig().addDefault("JoinItems.Name.SettingsMenu", "&c&lEinstellungen");
		getConfig().addDefault("JoinItems.Name.NoGadget", "&c\u00A7lKein Gadget ausgewählt!");
		
		//Inventar-Namen 
		getConfig().addDefault("Compass.InventorName", "&b&lCompass");
		// SettingsMenu.onClick compares each clicked inventory's title with this converted value
		// to decide whether the click belongs to its menu.
		getConfig().addDefault("SettingsMenu.InventorName", "&c&lEinstellungen");
		getConfig().addDefault("Cosmetics.InventorName", "&l&6Cosmetics \u00A77/ \u00A7l\u00A76Gadgets");
		
		//PremiumChat
		getConfig().addDefault("PremiumChat.Permission", "lb.chat");
		
		//Gutschein-Codes
		getConfig().addDefault("Code.1", "9103-9313-8692-2913");
		getConfig().addDefault("Code.2", "8103-9313-8852-2913");
		getConfig().addDefault("Code.3", "2103-9213-8892-2913");
		getConfig().addDefault("Code.4", "1103-9363-8892-2913");
		getConfig().addDefault("Code.5", "6103-9213-8892-2913");
		
		// With copyDefaults(true), saveConfig writes each missing default key, together with the
		// header set above, into the file; reloadConfig then reads the file back.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	} //Config-End
	
	//Instanz
	public static Main getInstance() {
		// Returns null if called before setupConfig has run.
		return instance;
	}

	//Reloader
	public static void reload() {
		// Bukkit.reload reloads every plugin on the server, not only this one; on the following
		// enable, setupConfig assigns instance again.
		Bukkit.reload(); //Reloadet den gesamten Server.
	}


} //<-------------------- Main-End
