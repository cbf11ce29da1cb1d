// Stand-in of the CoinsAPI plug-in's API, not the real one: balances by UUID, kept in memory
// while the server runs.
package de.NeonnBukkit.CoinsAPI.API;

import java.util.HashMap;
import java.util.Map;

public class CoinsAPI {

	private static final Map<String, Integer> COINS = new HashMap<>();

	public static void addCoins(String uuid, int amount) {
		COINS.merge(uuid, amount, Integer::sum);
	}

	public static int getCoins(String uuid) {
		return COINS.getOrDefault(uuid, 0);
	}
}
