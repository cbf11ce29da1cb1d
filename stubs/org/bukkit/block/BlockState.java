// Stand-in of the server API (Bukkit 1.8.8), not the real interface: the state of a block.
package org.bukkit.block;

public class BlockState {
}
